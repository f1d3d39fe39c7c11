package com.dalsavel.reader.ad.model.api;

import b.a.y;

import com.dalsavel.reader.ad.model.response.AdResponse;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;

import g.c.f_2;
import g.c.t;

/**
 * Retrofit-style service interface; each path below is resolved against HOST.
 */
public interface AdServerApi {
    /**
     * Trailing slash is kept so the relative paths below join onto it correctly.
     */
    String HOST = "https://reader.example/";

    @f_2(a = "api/v1/init-adv")
    y<AdResponse> getAdResponse(@t(a = "gender") String gender);

    @f_2(a = "api/v1/reader-adv/book-adv")
    y<ReaderAdResponse> getBookDetailAdResponse();

    @f_2(a = "api/v1/reader-adv/my-adv")
    y<ReaderAdResponse> getMyAdResponse();

}

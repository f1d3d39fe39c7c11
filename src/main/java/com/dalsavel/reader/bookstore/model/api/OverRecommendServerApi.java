package com.dalsavel.reader.bookstore.model.api;

import b.a.y;

import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;

import g.c.f_2;
import g.c.t;

/**
 * Book city endpoints. HOST is the base address that request paths resolve against.
 */
public interface OverRecommendServerApi {
    String HOST = "https://reader.example/";

    /**
     * Paged listing: page is sent as an int, gender and name as plain query strings.
     */
    @f_2(a = "api/v2/book-city/index")
    y<BookcaseResponse> getOverBooks(@t(a = "gender") String gender, @t(a = "name") String name, @t(a = "page") int page);
}

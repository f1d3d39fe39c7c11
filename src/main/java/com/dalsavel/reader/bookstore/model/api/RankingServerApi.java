package com.dalsavel.reader.bookstore.model.api;

import b.a.y;

import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;

import g.c.f_2;
import g.c.t;

/**
 * Ranking endpoints. Both take the ranking type and the is_girl flag as strings.
 */
public interface RankingServerApi {
    String HOST = "https://reader.example/";

    /**
     * 获取排行信息
     */
    @f_2(a = "api/v2/leader-board-books/index")
    y<ClassifyResponse> getRankingInfo(@t(a = "type") String channel, @t(a = "is_girl") String is_girl);

    /**
     * The id argument is sent as the type query parameter.
     */
    @f_2(a = "api/v2/leader-board-books/get-list-by-type")
    y<ClassifyResponse> getRightRanking(@t(a = "type") String id, @t(a = "is_girl") String is_girl);

}

/*
 * Body for the recommendation request: the ids to leave out and a gender value. Both are kept
 * exactly as passed in.
 */
package com.dalsavel.reader.bookshelf.model.entity;

import java.util.List;

public class BookRecommendRequest {
    public List<String> exclude_ids;
    public String gender;

    public BookRecommendRequest(List<String> excludeIds, String gender) {
        this.exclude_ids = excludeIds;
        this.gender = gender;
    }
}

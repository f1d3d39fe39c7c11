/*
 * Reply for the bookshelf ad slots: a list of banner entities under data.book_shelf_adv, which may
 * be null if the server leaves it out.
 */
package com.dalsavel.reader.bookshelf.model.response;

import com.dalsavel.reader.ad.model.entity.BannerEntity;
import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 书架广告位
 */
public class BookshelfADResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<BannerEntity> book_shelf_adv;

        public List<BannerEntity> getBook_shelf_adv() {
            return book_shelf_adv;
        }
    }
}

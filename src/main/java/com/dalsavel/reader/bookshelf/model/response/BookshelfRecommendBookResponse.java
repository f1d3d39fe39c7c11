/*
 * Reply for the single recommended book at the top of the bookshelf, with its id, title,
 * description and cover link. It is the only reply here with a setData, so a caller can replace or
 * clear the data object.
 */
package com.dalsavel.reader.bookshelf.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

/**
 * 书架顶部推荐的一本书
 */
public class BookshelfRecommendBookResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String book_id;

        private String book_title;

        private String description;

        private String image_link;

        public String getBook_id() {
            return book_id;
        }

        public String getBook_title() {
            return book_title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage_link() {
            return image_link;
        }
    }
}

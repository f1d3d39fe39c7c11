/*
 * Holds the default books offered at setup: Data wraps a list of Book entries, each giving an id,
 * type, title and cover link.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 初始化默认配置接口结构
 */
public class InitConfigResponse extends BaseResponse {


    /**
     * Book and Data are inner, non-static classes, so building them by hand needs an enclosing
     * InitConfigResponse instance.
     */
    public class Book {

        public String id;

        public String type;

        public String title;

        public String image_link;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getImage_link() {
            return image_link;
        }
    }

    public class Data {
        public List<Book> default_books;

        public List<Book> getDefaultBooks() {
            return default_books;
        }
    }

    public Data data;

    public Data getData() {
        return data;
    }
}

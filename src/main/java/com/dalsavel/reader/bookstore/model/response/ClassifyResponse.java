/*
 * Holds a list of classify sections, each with its own catalog of entries. CatalogBean is
 * Serializable, so a single entry can be written through Java serialization, for example to pass
 * it whole.
 */
package com.dalsavel.reader.bookstore.model.response;

import android.text.TextUtils;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ClassifyResponse extends BaseResponse {

    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String type;
        public String title;
        public String read_code;
        public String update_time;
        public String update_tips;
        public List<CatalogBean> catalog;

        public static class CatalogBean implements Serializable {

            public String id;

            public String title;
            public String sub_title;
            public String book_tag;
            public String num;
            public String hot;
            public String image_link;
            public String read_code;

            /**
             * Returns "" for both a null and an empty sub_title, so callers never see null.
             */
            public String getSub_title() {
                return TextUtils.isEmpty(sub_title) ? "" : sub_title;
            }

        }

    }

}

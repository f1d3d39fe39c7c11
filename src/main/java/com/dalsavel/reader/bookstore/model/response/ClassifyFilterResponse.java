package com.dalsavel.reader.bookstore.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * Describes the filter options for one category. Each SecondCategorysItems group carries a filter
 * key, a hidden flag and its selectable items, and each item records whether it is checked.
 */
public class ClassifyFilterResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {

        public String type;
        public String id;
        public String title;
        public List<SecondCategorysItems> second_categorys;

    }

    public static class SecondCategorysItems {
        public int is_hidden;
        public String filter_key;
        public List<SecondCategorysBean> items;
    }

    public static class SecondCategorysBean {

        public String id;
        public String title;
        public String statistic_code;
        /**
         * 是否选中，1：选中、0：未选中
         */
        public int is_checked;

        /**
         * Only the value 1 means checked; 0 or any other number reads as unchecked.
         */
        public boolean isChecked() {
            return is_checked == 1;
        }

    }
}

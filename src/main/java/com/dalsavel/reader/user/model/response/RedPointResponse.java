/*
 * Models the personal-center red-dot reply as data, then a list of RedList entries. Each level is
 * a plain field that stays null when the response omits it, so callers check data and list before
 * iterating.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

/**
 * 个人中心入口的红点: my_center_type 对应入口的 type; type 为 "1" 时显示数字 num
 */
public class RedPointResponse extends BaseResponse {

    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        List<RedList> list;

        public List<RedList> getList() {
            return list;
        }

        public void setList(List<RedList> list) {
            this.list = list;
        }
    }

    public static class RedList {

        String my_center_type;

        /**
         * Unlike the other RedList fields, type is public and has no getter; num is kept as a
         * string, so whoever shows the count has to parse it.
         */
        public String type;

        String num;

        public String getMy_center_type() {
            return my_center_type;
        }

        public String getNum() {
            return num;
        }
    }
}

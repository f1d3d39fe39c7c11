/*
 * Response body of a report call. On top of BaseResponse it adds a data object with public fields:
 * a next_show int, an adv_id and three salt strings. Both classes give a toString text form.
 */
package com.dalsavel.reader.ad.newad.entity.zhike;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class ZhiKeReportResponse extends BaseResponse {

    public ZhikeAdData data;

    public static class ZhikeAdData {
        public int next_show;
        public String adv_id;
        public String salt;
        public String show_salt;
        public String click_salt;

        @Override
        public String toString() {
            return "ZhikeAdData{" +
                    "next_show='" + next_show + '\'' +
                    ", adv_id='" + adv_id + '\'' +
                    ", salt='" + show_salt + '\'' +
                    ", salt='" + click_salt + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ZhiKeResponse{" +
                "data=" + data +
                '}';
    }
}

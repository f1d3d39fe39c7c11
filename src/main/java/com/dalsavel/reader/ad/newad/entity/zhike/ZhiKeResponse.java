/*
 * Response body of a feed request that, on top of BaseResponse, carries its ApiFeedAd entries in
 * data.list. The outer toString nests the inner one, which prints the list's own text.
 */
package com.dalsavel.reader.ad.newad.entity.zhike;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

public class ZhiKeResponse  extends BaseResponse {

    public ZhikeAdData data;

    public static class ZhikeAdData {
        public List<ApiFeedAd> list;

        @Override
        public String toString() {
            return "ZhikeAdData{" +
                    "list=" + list +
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

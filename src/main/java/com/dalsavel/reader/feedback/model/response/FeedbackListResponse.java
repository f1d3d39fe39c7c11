/*
 * Gson shape of the user's feedback list: an id, a type, page_total, and entries whose status,
 * content, id and creation date are all strings.
 */
package com.dalsavel.reader.feedback.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

public class FeedbackListResponse extends BaseResponse {

    public DataEntity data;

    public static class DataEntity {

        public String id;

        public String type;

        /**
         * Stays 0 when absent, and list is null rather than empty when its key is missing.
         */
        public int page_total;

        public List<FeedBackListEntity> list;

        public static class FeedBackListEntity {

            public String status;

            public String content;

            public String id;

            public String cdate;
        }
    }

}

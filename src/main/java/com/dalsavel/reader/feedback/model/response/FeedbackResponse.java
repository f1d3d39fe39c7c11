/*
 * Gson shape of the submit result. It exposes data's type, title, result flag and id through
 * getters only.
 */
package com.dalsavel.reader.feedback.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class FeedbackResponse extends BaseResponse {

    public class Data {

        private String type;

        private String title;

        /**
         * These private fields have no setters, so Gson writes them by reflection. result is false
         * when its key is absent.
         */
        private boolean result;

        private String id;

        public String getId(){
            return id;
        }

        public boolean isResult() {
            return result;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

    }

    private Data data;

    public Data getData(){
        return data;
    }

}

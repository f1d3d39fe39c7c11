/*
 * Gson shape of the issue category list. data carries an int id, a type and a list of categories,
 * each with a name, icon, String id and its questions. Each question has text, an answer, a
 * display type, a detail URL, a statistics code and an int id. All fields are private with getters
 * only, so Gson fills them by reflection.
 */
package com.dalsavel.reader.feedback.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

import java.util.List;

public class IssueListResponse extends BaseResponse {

    public class IssueList {

        private String class_name;

        private String icon;

        private String id;

        /**
         * Read back through getList, not through a getter named after question_list.
         */
        private List<SubIssueList> question_list;

        public class SubIssueList {

            private String question;

            private int show_type;

            private String detail_url;

            /**
             * An int here, while the category id and IssueAnswerEntity.id are Strings.
             */
            private int id;

            private String answer;

            private String statistics_code;

            public String getAnswer() {
                return answer;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public int getId() {
                return id;
            }

            public String getQuestion() {
                return question;
            }

            public int getShow_type() {
                return show_type;
            }

            public String getStatisticsCode() {
                return statistics_code;
            }
        }

        public String getClass_name() {
            return class_name;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public List<SubIssueList> getList() {
            return question_list;
        }

    }

    public class Data {

        /**
         * An int here, unlike the String id on the data of FeedbackListResponse.
         */
        private int id;

        private String type;

        private List<IssueList> list;

        public List<IssueList> getList() {
            return list;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }

    private Data data;

    public Data getData(){
        return data;
    }

}

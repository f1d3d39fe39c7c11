/*
 * Carries a single activation record whose is_active flag is kept as a string, not a boolean.
 */
package com.dalsavel.reader.user.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class ActiveRecordResponse extends BaseResponse{
    public Data data;


    public class Data{
        public String type;
        public String id;
        public String is_active;
    }
}

/*
 * Response body whose data object carries a single long time field.
 */
package com.dalsavel.reader.base.model.response;

/**
 * 获取服务器时间
 */
public class ServerTimeResponse extends BaseResponse {

    Data data;
    public Data getData(){
        return data;
    }

    public static class Data{
        long time;

    }
}

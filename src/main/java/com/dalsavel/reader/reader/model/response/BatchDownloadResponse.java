/*
 * Response carrying one data block; getData() and both fields return null until they are filled.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

/**
 * 整本下载: 返回整本书压缩包的下载地址和书的 id
 */
public class BatchDownloadResponse extends BaseResponse {

    DATA data;

    public DATA getData() {
        return data;
    }

    public static class DATA {

        String link;

        String id;

        public String getLink() {
            return link;
        }

        public String getId() {
            return id;
        }
    }
}

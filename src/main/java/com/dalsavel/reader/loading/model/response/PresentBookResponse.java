/*
 * Response wrapper that carries a PresentBookEntity under data. It offers only a getter, which
 * returns null when nothing filled the field.
 */
package com.dalsavel.reader.loading.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.loading.model.entity.PresentBookEntity;

public class PresentBookResponse extends BaseResponse {

    private PresentBookEntity data;

    public PresentBookEntity getData() {
        return data;
    }
}

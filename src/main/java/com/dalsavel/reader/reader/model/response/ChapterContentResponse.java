/*
 * Wraps one ChapterContentEntity payload over BaseResponse; getData returns the field as is, so it
 * is null until the field is filled.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.reader.model.entity.ChapterContentEntity;

public class ChapterContentResponse extends BaseResponse {

    ChapterContentEntity data;

    public ChapterContentEntity getData() {
        return data;
    }
}

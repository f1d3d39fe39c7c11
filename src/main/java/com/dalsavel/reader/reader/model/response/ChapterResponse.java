/*
 * Wraps one ChapterEntity payload over BaseResponse; the field has no setter, so getData is
 * read-only.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.reader.model.entity.ChapterEntity;

public class ChapterResponse extends BaseResponse {

    ChapterEntity data;

    public ChapterEntity getData() {
        return data;
    }
}

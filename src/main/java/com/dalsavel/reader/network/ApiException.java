/*
 * Throwable that carries the server's error block, so ErrorConsumer can recognise it and act on
 * its code and title.
 */
package com.dalsavel.reader.network;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class ApiException extends Throwable {

    public BaseResponse.Errors errors;

    public ApiException(BaseResponse.Errors errors) {
        this.errors = errors;
    }

    public BaseResponse.Errors getErrors() {
        return errors;
    }

}

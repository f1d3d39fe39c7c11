/*
 * Wraps a nested DATA holding isOpen as a string, not a boolean, so callers must compare its text;
 * getters return null while unfilled.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;

public class TimingRewardSwitchResponse extends BaseResponse {

    DATA data;

    public DATA getData() {
        return data;
    }

    public static class DATA {
        String isOpen;

        public String getIsOpen() {
            return isOpen;
        }
    }
}

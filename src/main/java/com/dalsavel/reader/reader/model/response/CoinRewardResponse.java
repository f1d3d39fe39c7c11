/*
 * Wraps the CoinRewardEntity that GoldCoinFloatViewController reads after each timing reward
 * request; getData may return null.
 */
package com.dalsavel.reader.reader.model.response;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.reader.model.entity.CoinRewardEntity;

public class CoinRewardResponse extends BaseResponse {

    CoinRewardEntity data;

    public CoinRewardEntity getData() {
        return data;
    }
}

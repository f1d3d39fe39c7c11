/*
 * Factory for WeChat payments: createPay builds a WeixinPay from the activity and order string
 * given to that call.
 */
package com.km.pay.weixin;

import android.app.Activity;

import com.km.pay.KMPay;
import com.km.pay.PayCreator;

/**
 * Creates WeixinPay instances for KMPayManager.
 */
public class WeixinCreator extends PayCreator {

    public WeixinCreator(Activity activity) {
        super(activity);
    }

    @Override
    public KMPay createPay(Activity activity, String order) {
        return new WeixinPay(activity, order);
    }
}

/*
 * Base factory that stores an Activity and supplies it to the subclass's createPay for each order
 * string. The static createOrder passes data through PayUtils.strDeCode, then maps the result into
 * clazz with a shared Gson and lets any failure propagate.
 */
package com.km.pay;

import android.app.Activity;

import com.google.gson.Gson;
import com.km.pay.utils.PayUtils;

public abstract class PayCreator {
    static Gson GSON = new Gson();
    private Activity activity;

    public PayCreator(Activity activity) {
        this.activity = activity;
    }

    public KMPay createPay(String order) {
        return createPay(activity, order);
    }

    protected abstract KMPay createPay(Activity activity, String order);

    public static <T> T createOrder(Class<T> clazz, String data) {
        return GSON.fromJson(PayUtils.strDeCode(data), clazz);
    }
}

/*
 * PayCreator that builds an AliPay for each order string, using the Activity it was constructed
 * with.
 */
package com.km.pay.ali;

import android.app.Activity;

import com.km.pay.KMPay;
import com.km.pay.PayCreator;

public class AliPayCreator extends PayCreator {
    public AliPayCreator(Activity activity) {
        super(activity);
    }

    @Override
    public KMPay createPay(Activity activity, String order) {
        return new AliPay(activity, order);
    }
}

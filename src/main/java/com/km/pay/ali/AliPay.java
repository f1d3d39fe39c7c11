/*
 * Alipay flow for KMPay. The order string is parsed into an AliPayOrder, and its getOrder text
 * goes to the SDK's blocking PayTask.payV2, which KMPay runs off the main thread.
 */
package com.km.pay.ali;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.km.pay.KMPay;
import com.km.pay.Order;
import com.km.pay.PayCreator;
import com.km.pay.PayException;
import com.km.pay.R;

import java.util.Map;

public class AliPay extends KMPay {

    public AliPay(Activity activity, String data) {
        super(activity, data);
    }

    @Override
    protected Order createOrder(String dataStr) throws PayException {
        AliPayOrder aliPayOrder;
        try {
            // Any parse failure, including a Gson error, is reported with the pay_order_error
            // text.
            aliPayOrder = PayCreator.createOrder(AliPayOrder.class, dataStr);
        } catch (Exception e) {
            throw new PayException(activity.getResources().getString(R.string.pay_order_error));
        }
        return aliPayOrder;
    }

    @Override
    protected void pay(Order order) throws PayException {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(order.getOrder(), true);
        if (result != null) {
            String resultStatus = null;
            // Only the resultStatus entry decides the outcome, and other entries in the result map
            // are ignored.
            for (String key : result.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = result.get(key);
                }
            }
            // 9000 is the only status that returns normally and lets KMPay report success. 6001
            // maps to the pay_cancel text, and any other status or a null map gives pay_error.
            if ("9000".equals(resultStatus)) {
                return;
            }
            if ("6001".equals(resultStatus)) {
                throw new PayException(activity.getResources().getString(R.string.pay_cancel));
            }
        }
        throw new PayException(activity.getResources().getString(R.string.pay_error));
    }
}

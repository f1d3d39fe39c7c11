/*
 * WeChat payment in two steps. createOrder parses the order string into a WeixinOrder and rejects
 * it when appId or prepayId is missing. pay then registers that appId with the WeChat SDK and
 * sends a PayReq copied field by field. pay casts its argument to WeixinOrder, so it needs an
 * order produced by createOrder, and every failure becomes a PayException with a localised
 * message.
 */
package com.km.pay.weixin;

import android.app.Activity;
import android.text.TextUtils;

import com.km.pay.KMPay;
import com.km.pay.Order;
import com.km.pay.PayCreator;
import com.km.pay.PayException;
import com.km.pay.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把订单发给微信，支付结果由 WXPayEntryActivity 收到
 */
public class WeixinPay extends KMPay {

    public WeixinPay(Activity activity, String order) {
        super(activity, order);
    }

    @Override
    protected Order createOrder(String data) throws PayException {
        WeixinOrder order;
        try {
            order = PayCreator.createOrder(WeixinOrder.class, data);
        } catch (Exception e) {
            // Any parse failure, including malformed JSON, becomes the order-error message, and
            // the cause is not kept.
            throw new PayException(activity.getResources().getString(R.string.pay_order_error));
        }
        // A null result, or one without appId or prepayId, gets the parameter-error message; the
        // other fields are not checked here.
        if (order == null || TextUtils.isEmpty(order.appId) || TextUtils.isEmpty(order.prepayId)) {
            throw new PayException(activity.getResources().getString(R.string.pay_parameter_error));
        }
        return order;
    }

    @Override
    protected void pay(Order data) throws PayException {
        WeixinOrder order = (WeixinOrder) data;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appId);
        // Checked before registerApp, so on a device without WeChat the not-supported error is
        // thrown and nothing is registered.
        if (!api.isWXAppInstalled()) {
            throw new PayException(activity.getResources().getString(R.string.pay_not_support_error));
        }
        api.registerApp(order.appId);
        PayReq req = new PayReq();
        req.appId = order.appId;
        req.partnerId = order.partnerId;
        req.prepayId = order.prepayId;
        req.packageValue = order.packageValue;
        req.nonceStr = order.nonceStr;
        req.timeStamp = order.timeStamp;
        req.sign = order.sign;
        // false means the request never reached WeChat; true only means it was sent, and the
        // payment outcome arrives separately.
        if (!api.sendReq(req)) {
            throw new PayException(activity.getResources().getString(R.string.pay_error));
        }
    }
}

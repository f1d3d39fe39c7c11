/*
 * Gson model of a WeChat pay order: each package-private field is bound to the lower-case key in
 * its annotation, and WeixinPay copies them into a PayReq. getOrder identifies the order by
 * prepayId.
 */
package com.km.pay.weixin;

import com.google.gson.annotations.SerializedName;
import com.km.pay.Order;

/**
 * 微信支付订单，字段与微信 PayReq 一一对应
 */
public class WeixinOrder extends Order {

    @SerializedName("appid")
    String appId;
    @SerializedName("partnerid")
    String partnerId;
    @SerializedName("prepayid")
    String prepayId;
    @SerializedName("package")
    String packageValue;
    @SerializedName("noncestr")
    String nonceStr;
    @SerializedName("timestamp")
    String timeStamp;
    @SerializedName("sign")
    String sign;

    @Override
    public String getOrder() {
        return prepayId;
    }
}

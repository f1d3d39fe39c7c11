/*
 * getOrder returns the private order field as it is; nothing in this class assigns it.
 */
package com.km.pay.ali;

import com.km.pay.Order;

/**
 * 支付宝订单：order 为交给支付宝 SDK 的订单串
 */
public class AliPayOrder extends Order {

    private String order;

    @Override
    public String getOrder() {
        return order;
    }
}

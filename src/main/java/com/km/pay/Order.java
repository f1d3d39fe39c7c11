/*
 * Abstract order. AliPay passes its getOrder text to PayTask.payV2.
 */
package com.km.pay;

public abstract class Order {

    public abstract String getOrder();
}

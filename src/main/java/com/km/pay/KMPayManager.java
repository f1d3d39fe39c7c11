/*
 * Fluent builder for one payment. pay() asks the stored creator for a KMPay bound to the order,
 * attaches the callback and starts it. payCreator must be set first, or pay() throws
 * NullPointerException. Each call starts a new KMPay.
 */
package com.km.pay;

public class KMPayManager {

    private PayCreator payCreator;
    private String order;
    private PayCallback callback;

    public KMPayManager payCreator(PayCreator creator) {
        this.payCreator = creator;
        return this;
    }

    public KMPayManager order(String order) {
        this.order = order;
        return this;
    }

    public KMPayManager callback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    public void pay() {
        payCreator.createPay(order)
                .payCallback(callback)
                .pay();
    }

    public interface PayCallback {
        void payStart();

        void paySuccess();

        void payError(String msg);
    }
}

/*
 * Checked exception whose message KMPay reports unchanged through payError.
 */
package com.km.pay;

public class PayException extends Exception {
    public PayException(String message) {
        super(message);
    }
}

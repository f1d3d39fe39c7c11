/*
 * Holder of a token string and its signature, read only through getters.
 */
package com.km.encryption.api;

public class Token {

    String token;
    String signature;

    public String getToken() {
        return token;
    }

    public String getSignature() {
        return signature;
    }
}

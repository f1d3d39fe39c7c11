/*
 * Static holder for an optional request signer and a lazily created shared Gson. sign returns its
 * input unchanged until setSigner installs a signer. getGson builds a default Gson, which omits
 * null fields.
 */
package com.km.network.util;

import com.google.gson.Gson;
import com.km.network.RequestParams;

public class ApiUtils {

    private static RequestParams signer;
    private static Gson gson;

    public static void setSigner(RequestParams sign) {
        signer = sign;
    }

    public static String sign(String data) {
        if (signer != null) {
            return signer.sign(data);
        } else {
            return data;
        }
    }

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

}

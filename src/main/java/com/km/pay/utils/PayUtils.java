/*
 * strDeCode Base64-decodes with DEFAULT flags and reads the bytes as UTF-8; malformed input makes
 * Base64.decode throw IllegalArgumentException.
 */
package com.km.pay.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 支付参数的编解码：服务端下发的订单为 Base64 编码的 JSON
 */
public class PayUtils {

    public static String strDeCode(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), Charset.forName("UTF-8"));
    }
}

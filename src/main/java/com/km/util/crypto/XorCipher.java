/*
 * A reversible encoding for URL parameters. encode XORs the UTF-8 bytes with the repeating key
 * bytes and then Base64-encodes them; decode undoes the two steps in reverse order.
 */
package com.km.util.crypto;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 异或加解密：文本按 UTF-8 取字节，与密钥字节循环异或，再做 URL 安全的 Base64（无换行、无填充）。
 * 空密钥时只做 Base64。
 */
public class XorCipher {

    /** 分享、跳转链接参数所用的默认密钥 */
    public static final String DEFAULT_KEY = "km";

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Both directions share these flags, so the alphabet and padding match.
     */
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static String encode(String key, String text) {
        // text must be non-null.
        return Base64.encodeToString(xor(text.getBytes(UTF8), key), FLAGS);
    }

    public static String decode(String key, String encoded) {
        return new String(xor(Base64.decode(encoded, FLAGS), key), UTF8);
    }

    /** 用默认密钥解出链接参数 */
    public static String decodeUrlSafe(String encoded) {
        return decode(DEFAULT_KEY, encoded);
    }

    private static byte[] xor(byte[] data, String key) {
        byte[] k = key == null ? new byte[0] : key.getBytes(UTF8);
        if (k.length == 0) {
            return data;
        }
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key bytes repeat: with a 2-byte key, data bytes 0, 2 and 4 use key byte 0, and
            // bytes 1, 3 and 5 use key byte 1. XORing with the same key twice restores the input,
            // which is why one method serves both directions.
            out[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return out;
    }
}

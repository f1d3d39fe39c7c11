/*
 * Hashes text as UTF-8 with MessageDigest MD5 and returns the digest as lowercase hex.
 */
package com.km.util.crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class Md5Utils {

    /**
     * @return 32 位小写十六进制；输入为 null 时按空串计算
     */
    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Each byte gives two hex digits, high nibble first. Masking with 0xf removes the
                // sign extension, so byte -1 yields "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as MD5 being unavailable, yields an empty string.
            return "";
        }
    }
}

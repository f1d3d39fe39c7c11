/*
 * A null-safe emptiness check; text made only of whitespace counts as non-empty.
 */
package com.km.skin.util;

/**
 * CharSequence 判空
 */
public class CharSequenceUtil {

    /** null 或长度为 0 */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

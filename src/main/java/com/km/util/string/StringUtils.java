/*
 * Adds numeric and emptiness checks to the inherited string helpers, plus other names that
 * delegate to the inherited orDefault and notNull.
 */
package com.km.util.string;

import android.text.TextUtils;

/**
 * The helpers of {@link com.km.util.text.StringUtils}, under the name some callers use, with the
 * names these callers add.
 */
public class StringUtils extends com.km.util.text.StringUtils {

    /** 非空且全为数字 */
    public static boolean isNumeric(String s) {
        // Null and empty strings are not numeric.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.isDigit accepts any Unicode decimal digit, so full-width digits pass. A
            // sign, decimal point or space fails, so "-1" and "1.5" both return false.
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    public static String valueOrDefault(String s, String defaultValue) {
        return orDefault(s, defaultValue);
    }

    public static String getOrDefault(String s, String defaultValue) {
        return orDefault(s, defaultValue);
    }

    public static String nullToDefault(String s, String defaultValue) {
        return notNull(s, defaultValue);
    }

    /**
     * Passes an empty-string default to notNull.
     */
    public static String toSafeText(String s) {
        return notNull(s, "");
    }
}

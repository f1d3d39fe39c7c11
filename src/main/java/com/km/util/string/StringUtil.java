package com.km.util.string;

/**
 * The helpers of {@link StringUtils}, under the name some callers use.
 */
public class StringUtil extends StringUtils {
}

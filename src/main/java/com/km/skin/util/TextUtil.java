package com.km.skin.util;

/**
 * Same check as {@link CharSequenceUtil}, under the name some callers use.
 */
public class TextUtil extends CharSequenceUtil {
}

/*
 * Estimates a line height from a text size; for example, 14 px gives 16.8, which rounds to 17.
 */
package com.km.ui.util;

/**
 * 文字尺寸工具
 */
public class TextSizeUtils {

    /** 行高约为字号的 1.2 倍（像素，取整） */
    public static int toLineHeight(float textSize) {
        return Math.round(textSize * 1.2f);
    }
}

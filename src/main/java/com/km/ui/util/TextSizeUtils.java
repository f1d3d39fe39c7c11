package com.km.ui.util;

/**
 * 文字尺寸工具
 */
public class TextSizeUtils {

    /** 行高约为字号的 1.2 倍 */
    public static float toLineHeight(float textSize) {
        return textSize * 1.2f;
    }
}

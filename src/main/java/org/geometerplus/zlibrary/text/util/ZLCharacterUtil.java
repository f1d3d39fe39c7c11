/*
 * Sorts a single char into digit, letter, symbol, space or katakana classes, in single-byte and
 * double-byte forms, by comparing its code value with fixed ranges or a fixed table. It also maps
 * a double-byte symbol to its single-byte form by subtracting a constant offset. All methods are
 * static and keep no state, but the two symbol checks and the question-mark check write one debug
 * log line on every call.
 */
package org.geometerplus.zlibrary.text.util;

import com.dalsavel.reader.util.LogUtil;

/**
 * 全半角工具类
 */
public class ZLCharacterUtil {
    static private final int DOUBLE_BYTE_SPACE_END = 12288;
    static private final int SINGLE_BYTE_SPACE_END = 32;

    /**
     * Subtracting the offset used in DoubleToSingle maps this range, 65281 to 65374, onto 33 to
     * 126, which is the single-byte symbol range without its first value.
     */
    static private final int DOUBLE_BYTE_SYMBOL_START = 65281;
    static private final int DOUBLE_BYTE_SYMBOL_END = 65374;
    static private final int SINGLE_BYTE_SYMBOL_START = 32;
    static private final int SINGLE_BYTE_SYMBOL_END = 126;

    /**
     * 21 code values, checked one by one in isChineseUnicodeSymbol; their order does not affect
     * the result.
     */
    static private final int[] ChineseSymbolUnicode = {
            8211, 8212, 8216, 8217, 8220, 8221, 8230, 12289, 12290, 12296, 12297,
            12298, 12299, 12300, 12301, 12302, 12303, 12304, 12305, 12308, 12309
    };
    static private final int UNICODE_FULL_STOP = 12290;
    static private final int UNICODE_QUESTION_MARK = 65311;

    static private final int DOUBLE_BYTE_KATAKANA_START = 12448;
    static private final int DOUBLE_BYTE_KATAKANA_END = 12543;
    static private final int SINGLE_BYTE_KATAKANA_START = 65377;
    static private final int SINGLE_BYTE_KATAKANA_END = 65439;

    /**
     * 判断是否为单字节数字
     */
    public static boolean isSingleByteDigit(char c) {
        return '0' <= c && c <= '9';
    }

    /**
     * 判断是否为双字节数字
     */
    public static boolean isDoubleByteDigit(char c) {
        return '０' <= c && c <= '９';
    }

    /**
     * 判断是否为单字节英文字母
     */
    public static boolean isSingleByteAlpha(char c) {
        return ('a' <= c && c <= 'z') || ('A' <= c && c <= 'Z');
    }

    /**
     * 判断是否为双字节英文字母
     */
    public static boolean isDoubleByteAlpha(char c) {
        return ('ａ' <= c && c <= 'ｚ') || ('Ａ' <= c && c <= 'Ｚ');
    }

    /**
     * 判断是否为单字节符号
     */
    public static boolean isSingleByteSymbol(char c) {
        LogUtil.debug("kaiwen", "isSingleByteSymbol c:" + (int) c);
        // The range runs from 32 to 126 with letters and digits removed. For example, 33 is in
        // range and is neither, so it is true; 65 is dropped by the letter check; 32, the space,
        // is the lower bound, so it also counts as a symbol.
        return SINGLE_BYTE_SYMBOL_START <= c && c <= SINGLE_BYTE_SYMBOL_END && !isSingleByteAlpha(c) && !isSingleByteDigit(c);
    }

    /**
     * 判断是否为双字节符号
     */
    public static boolean isDoubleByteSymbol(char c) {
        LogUtil.debug("kaiwen", "isDoubleByteSymbol c:" + (int) c);
        // Double-byte digits and letters fall inside 65281 to 65374, so they are excluded and only
        // the other values in that range count as symbols.
        return DOUBLE_BYTE_SYMBOL_START <= c && c <= DOUBLE_BYTE_SYMBOL_END && !isDoubleByteAlpha(c) && !isDoubleByteDigit(c);
    }

    /**
     * 判断是否为列表中的中文标点符号
     */
    public static boolean isChineseUnicodeSymbol(char c) {
        int i;
        boolean is_contain = false;
        // Stops at the first match, so a char costs at most 21 comparisons.
        for (i = 0; i < ChineseSymbolUnicode.length; i++) {
            if (c == ChineseSymbolUnicode[i]) {
                is_contain = true;
                break;
            }
        }
        return is_contain;
    }

    /**
     * 判断是否为全角句号
     */
    public static boolean isUnicodeFullStop(char c) {
        return UNICODE_FULL_STOP == (int) c;
    }

    /**
     * 判断是否为全角问号
     */
    public static boolean isUnicodeQuestionMark(char c) {
        LogUtil.debug("kaiwen", "isUnicodeQuestionMark c:" + (int) c);

        return UNICODE_QUESTION_MARK == (int) c;
    }

    /**
     * 判断是否为半角片假名
     */
    public static boolean isSingleByteKatakana(char c) {
        return SINGLE_BYTE_KATAKANA_START <= c && c <= SINGLE_BYTE_KATAKANA_END;
    }

    /**
     * 判断是否为全角片假名
     */
    public static boolean isDoubleByteKatakana(char c) {
        return DOUBLE_BYTE_KATAKANA_START <= c && c <= DOUBLE_BYTE_KATAKANA_END;
    }

    /**
     * 判断是否为单字节空格
     */
    public static boolean isSingleByteSpace(char c) {
        return c == 32;
    }

    /**
     * 判断是否为双字节空格
     */
    public static boolean isDoubleByteSpace(char c) {
        return c == 12288;
    }

    /**
     * 全角转半角
     */
    public static char DoubleToSingle(char DBC) {
        // No range check. For example, 65281 gives 65281 - 65248 = 33. A char below 65248 gives a
        // negative int, and the cast wraps it to a large char, so callers should pass only values
        // from the double-byte symbol range.
        return (char) (DBC - 65248);
    }

}

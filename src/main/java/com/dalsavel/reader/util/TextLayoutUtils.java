/*
 * Lays out text against a pixel width with a Paint: it splits a string into lines, shortens it
 * with '...', measures wrapped height, and removes chosen characters from a range. Splitting and
 * height measurement call Paint.breakText, which returns how many leading characters fit in the
 * width, and cut the text there. The truncation methods compare widths from measureTextWidth. Null
 * or empty text, or a null or empty vector, yields null, 0 or an empty string.
 */
package com.dalsavel.reader.util;

import android.graphics.Paint;
import android.text.TextUtils;

import com.km.ui.util.TextSizeUtils;

import java.util.Vector;

public class TextLayoutUtils {
    private static final String LOG_TAG = "BookStringInfo";

    public TextLayoutUtils() {
    }

    /**
     * Split the string into lines according to the setted width.
     * @param stringPaint
     * 画笔
     * @param orginalString
     * 原始字符串
     * @param drawWidth
     * 字符串显示的宽度
     * @return 分行后的字符串，参数无效时为null
     */
    public static Vector<String> splitTitleLines(Paint stringPaint, String orginalString, float drawWidth) {
        if(stringPaint != null && orginalString != null && !orginalString.equals("")) {
            // The title marks are added before splitting, so they take width and land on the first
            // and last lines.
            String tmpString = "《"+orginalString+"》";
            Vector splitedStringVector = new Vector();

            while(tmpString.length() > 0) {
                // Each line is cut where the fitting characters end, and the rest is split again.
                // Example: 10 characters with 4 fitting per line give lines of 4, 4 and 2.
                int lineCount = stringPaint.breakText(tmpString, true, drawWidth, null);
                if(lineCount > 0) {
                    if(lineCount > tmpString.length()) {
                        splitedStringVector.add(tmpString.substring(0, tmpString.length()));
                        break;
                    }

                    splitedStringVector.add(tmpString.substring(0, lineCount));
                    tmpString = tmpString.substring(lineCount);
                }
            }

            return splitedStringVector;
        } else {
            return null;
        }
    }

    /**
     * Same splitting as splitTitleLines, with the author label prefixed instead of the title
     * marks.
     */
    public static Vector<String> splitAuthorLines(Paint stringPaint, String orginalString, float drawWidth) {
        if(stringPaint != null && orginalString != null && !orginalString.equals("")) {
            String tmpString = "作者："+orginalString;
            Vector splitedStringVector = new Vector();

            while(tmpString.length() > 0) {
                int lineCount = stringPaint.breakText(tmpString, true, drawWidth, null);
                if(lineCount > 0) {
                    if(lineCount > tmpString.length()) {
                        splitedStringVector.add(tmpString.substring(0, tmpString.length()));
                        break;
                    }

                    splitedStringVector.add(tmpString.substring(0, lineCount));
                    tmpString = tmpString.substring(lineCount);
                }
            }

            return splitedStringVector;
        } else {
            return null;
        }
    }

    public static Vector<String> splitLines(Paint stringPaint, String orginalString, float drawWidth) {
        if(stringPaint != null && orginalString != null && !orginalString.equals("")) {
            String tmpString = orginalString;
            Vector splitedStringVector = new Vector();

            while(tmpString.length() > 0) {
                int lineCount = stringPaint.breakText(tmpString, true, drawWidth, null);
                if(lineCount > 0) {
                    if(lineCount > tmpString.length()) {
                        splitedStringVector.add(tmpString);
                        break;
                    }

                    splitedStringVector.add(tmpString.substring(0, lineCount));
                    tmpString = tmpString.substring(lineCount);
                }
            }

            return splitedStringVector;
        } else {
            return null;
        }
    }

    /**
     * Returns one element: the text unchanged if it is narrower than drawWidth or only 4 or fewer
     * characters fit. Otherwise it returns the fitting part minus its last 4 characters, plus
     * '...'. Example: 20 characters with 12 fitting give the first 8 and '...'. The vector is
     * empty if nothing fits.
     */
    public static Vector<String> ellipsizeSingleLine(Paint textPaint, String originalString, float drawWidth) {
        if (textPaint == null || originalString == null || originalString.equals("")) {
            return null;
        }
        Vector<String> splitStrings = new Vector<String>();
        int count = textPaint.breakText(originalString, true, drawWidth, null);
        if (count > 0) {
            if (measureTextWidth(textPaint, originalString) >= drawWidth && originalString.substring(0, count).length() > 4) {
                splitStrings.add(originalString.substring(0, count - 4) + "...");
            } else {
                splitStrings.add(originalString);
            }
        }
        return splitStrings;
    }

    /**
     * Adds toLineHeight of the text size for each wrapped line, plus half of it after every line
     * but the last. Example: line height 20 and three lines give 30 + 30 + 20 = 80.
     */
    public static int measureTextHeight(Paint stringPaint, String orginalString, float drawWidth) {
        if(stringPaint != null && orginalString != null && !orginalString.equals("")) {
            int stringNameY = 0;
            String tmpString = orginalString;
            Vector splitedStringVector = new Vector();

            while(tmpString.length() > 0) {
                int lineCount = stringPaint.breakText(tmpString, true, drawWidth, null);
                if(lineCount > 0) {
                    if(lineCount >= tmpString.length()) {
                        splitedStringVector.add(tmpString.substring(0, tmpString.length()));
                        stringNameY += TextSizeUtils.toLineHeight(stringPaint.getTextSize());
                        break;
                    }

                    splitedStringVector.add(tmpString.substring(0, lineCount));
                    tmpString = tmpString.substring(lineCount);
                    stringNameY = stringNameY + TextSizeUtils.toLineHeight(stringPaint.getTextSize()) + TextSizeUtils.toLineHeight(stringPaint.getTextSize()) / 2;
                }
            }

            LogUtil.warnFormat("BookStringInfo", "stringNameY:" + stringNameY);
            return stringNameY;
        } else {
            return 0;
        }
    }

    /**
     * Uses the raw text size: one size for the first line and 1.5 sizes for each later line, each
     * step cast back to int. Example: size 20 and three lines give 20 + 30 + 30 = 80.
     */
    public static int measureLinesHeight(Paint stringPaint, Vector<String> stringVector) {
        if(stringPaint == null || stringVector == null || stringVector == null || stringVector.size() <= 0) {
            return 0;
        }
        int stringNameY = 0;
        for (int i = 0; i < stringVector.size(); i++) {
            if (i == 0) {
                stringNameY += stringPaint.getTextSize();
            } else {
                stringNameY += stringPaint.getTextSize() + stringPaint.getTextSize() / 2f;
            }
        }
        return stringNameY;
    }

    public static int measureTextWidth(Paint stringPaint, String orginalString) {
        // The float width is truncated to int.
        return stringPaint != null && orginalString != null && !orginalString.equals("")?(int)stringPaint.measureText(orginalString):0;
    }

    public static String ellipsizeMiddle(Paint textPaint, String sourceString, float draWidth) {
        if (TextUtils.isEmpty(sourceString)) {
            return "";
        }
        // Text wider than half of draWidth is cut to half of what fits, less two characters, plus
        // '...'. Example: 12 fitting characters give the first 4 and '...'. If fewer than 4 fit,
        // the text is returned unchanged.
        if (measureTextWidth(textPaint, sourceString) > draWidth / 2f) {
            int count = textPaint.breakText(sourceString, true, draWidth, null);
            if (count >= 4) {
                return sourceString.substring(0, count / 2 - 2) + "...";
            }
        }
        return sourceString;
    }

    /**
     * 处理超出显示范围部分并显示'...'
     * @param srcStr
     * 原始字符串
     * @param paint
     * 画笔
     * @param lines
     * 指定显示行数(可选),若设置0则显示一行
     * @param lineWidth
     * 每一行的最大宽度(必需)
     * @return 截断后的字符串
     */
    public static String truncateToLines(String srcStr, Paint paint, int lines, int lineWidth) {
        if (srcStr == null || srcStr.isEmpty()) {
            return "";
        }
        if (lines <= 0) {
            lines = 1;
        }
        StringBuffer ellipsStr = new StringBuffer();
        int strLength = srcStr.length();
        int singleWidth;
        int maxTotalWidth = lines * lineWidth;
        float dotWidth = measureTextWidth(paint, "...");
        // Character widths are summed one by one until the sum passes lines * lineWidth less the
        // width of '...'. The index where it passes, minus one, is how many leading characters are
        // kept. Example: budget 100, '...' 12, six characters of 20: the sum passes 88 at index 4,
        // so three characters are kept before '...'.
        if (measureTextWidth(paint, srcStr) > maxTotalWidth) {
            int totalWidth = 0;
            int displayLength = 0;
            boolean isReservedEnough = false;
            for (int i = 0; i < strLength; i++) {
                singleWidth = measureTextWidth(paint, String.valueOf(srcStr.charAt(i)));
                totalWidth += singleWidth;
                if (totalWidth > maxTotalWidth - dotWidth) {
                    displayLength = i <= 0 ? 0 : i - 1;
                    isReservedEnough = true;
                    break;
                }
            }
            // If no sum passes the limit, displayLength is still 0, so only '...' is returned.
            if (isReservedEnough == false) {
                displayLength = displayLength <= 0 ? 0 : displayLength - 1;
            }
            ellipsStr.append(srcStr.subSequence(0, displayLength));
            ellipsStr.append("...");
        } else {
            ellipsStr.append(srcStr.substring(0, strLength));
        }

        return ellipsStr.toString();
    }

    /**
     * 剔除srcStr中指定区间内的特定字符
     * @param srcStr
     * @param chars 所要剔除的特定字符数组
     * @param fores
     * 起始位置，小于0时按0处理
     * @param backs
     * 结束位置（不含）
     * @return 剔除后的字符串，参数无效时返回原字符串
     */
    public static String removeChars(String srcStr, char[] chars, int fores, int backs) {
        if (srcStr == null || srcStr.isEmpty()) {
            return "";
        }
        if (fores < 0) {
            fores = 0;
        }
        int strLength = srcStr.length();
        int length = chars.length;
        // With no characters to remove, fores past the end, or backs zero or negative, the text
        // comes back unchanged.
        if (length == 0 || fores > strLength || backs <= 0) {
            return srcStr;
        }
        StringBuffer forsBuffer = new StringBuffer(srcStr.substring(0, fores));
        char[] charArray = srcStr.toCharArray();
        boolean canAdd;
        // Only characters in the range from fores up to backs (exclusive) are checked. Text
        // before fores or from backs onward is kept as it is. backs beyond the length is capped
        // at the end of the string.
        while (fores < backs && fores < strLength) {
            canAdd = true;
            for (int i = 0; i < length; i++) {
                if (charArray[fores] == chars[i]) {
                    canAdd = false;
                    break;
                }
            }
            if (canAdd) {
                forsBuffer.append(charArray[fores]);
            }
            fores++;
        }
        // Example: removing '-' from "a-b-c" with fores 0 and backs 3 keeps "ab" from the loop
        // plus the untouched "-c", giving "ab-c".
        return forsBuffer.append(srcStr.substring(fores)).toString();
    }
}

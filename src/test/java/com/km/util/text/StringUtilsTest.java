/*
 * Checks the text helpers of two StringUtils classes: highlighting with spans, turning HTML into a
 * plain description, defaulting of empty strings, and validation of phone numbers and numerals.
 */
package com.km.util.text;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void highlightMarksEveryMatchIgnoringCase() {
        // Matching ignores case, so in "Java和java书" both "Java" at 0–4 and "java" at 5–9 get a
        // span; 和 is the single char at index 4.
        Spanned s = (Spanned) StringUtils.highlight("Java和java书", "JAVA", 0xFFFF0000);
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0, s.getSpanStart(spans[0]));
        assertEquals(4, s.getSpanEnd(spans[0]));
        assertEquals(5, s.getSpanStart(spans[1]));
        assertEquals(0xFFFF0000, spans[1].getForegroundColor());
        // An empty keyword marks nothing.
        assertEquals(0, ((Spanned) StringUtils.highlight("abc", "", 1)).getSpans(0, 3, Object.class).length);
    }

    @Test
    public void descriptionLosesTagsAndRunsOfBlanks() {
        // Tags are removed and &nbsp; and &amp; are decoded. Every run of blanks, newlines and
        // full-width spaces collapses to one space, and the trailing blank is trimmed.
        assertEquals("第一章 开始 & 结束", StringUtils.formatDescription("<p>第一章\n\n　开始</p>&nbsp;&amp; <b>结束</b> "));
        assertEquals("", StringUtils.formatDescription(null));
        // orDefault treats an empty string as missing, while notNull replaces only null.
        assertEquals("d", StringUtils.orDefault("", "d"));
        assertEquals("", StringUtils.notNull("", "d"));
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOneAndThreeToNine() {
        assertTrue(StringUtils.isPhoneNumber("13800138000"));
        // Surrounding spaces are trimmed before the check. The second digit must be 3 to 9, and
        // exactly 11 digits are required.
        assertTrue(StringUtils.isPhoneNumber(" 19912345678 "));
        assertFalse(StringUtils.isPhoneNumber("12800138000"));
        assertFalse(StringUtils.isPhoneNumber("1380013800"));
        assertFalse(StringUtils.isPhoneNumber(null));
        assertFalse(StringUtils.isNotEmpty(Collections.emptyList()));
        assertTrue(com.km.util.string.StringUtils.isNumeric("0123"));
        assertFalse(com.km.util.string.StringUtils.isNumeric("12a"));
        assertFalse(com.km.util.string.StringUtils.isNumeric(""));
    }
}

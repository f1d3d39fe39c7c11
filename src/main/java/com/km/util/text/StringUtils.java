/*
 * Static text helpers for reader strings that take null input without failing: default
 * substitution, HTML tag and entity stripping, whitespace collapsing, mainland mobile number
 * matching, case-insensitive keyword coloring through spans, and clipboard copy. formatDescription
 * runs stripHtml and then normalize, so an entity decoded to a space is also collapsed. The only
 * shared state is the three precompiled patterns, which are immutable.
 */
package com.km.util.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Collection;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final Pattern HTML_TAG = Pattern.compile("<[^>]*>");
    /**
     * Includes the ideographic space U+3000 and the no-break space U+00A0 because Java's default
     * \s matches only ASCII whitespace.
     */
    private static final Pattern BLANKS = Pattern.compile("[\\s\\u3000\\u00a0]+");
    /**
     * Anchored at both ends: exactly 11 digits, a leading 1, and a second digit from 3 to 9.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 为 null 或空串时返回 defaultValue */
    public static String orDefault(String s, String defaultValue) {
        return TextUtils.isEmpty(s) ? defaultValue : s;
    }

    /** 为 null 时返回 defaultValue */
    public static String notNull(String s, String defaultValue) {
        return s == null ? defaultValue : s;
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }

    /** 去掉首尾空白，null 变为空串 */
    public static String formatText(String s) {
        return s == null ? "" : s.trim();
    }

    /** 去掉 html 标签和常见实体 */
    public static String stripHtml(String s) {
        if (s == null) {
            return "";
        }
        // Tags are removed before entities are decoded, so an encoded "&lt;b&gt;" survives as the
        // text "<b>" instead of being stripped. &amp; is replaced last so each entity is decoded
        // only once: "&amp;lt;" becomes "&lt;", not "<".
        return HTML_TAG.matcher(s).replaceAll("").replace("&nbsp;", " ").replace("&lt;", "<")
                .replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    /** 连续空白（含换行、全角空格）合并为一个空格，并去掉首尾空白 */
    public static String normalize(String s) {
        if (s == null) {
            return "";
        }
        return BLANKS.matcher(s).replaceAll(" ").trim();
    }

    /** 简介：去标签后合并空白 */
    public static String formatDescription(String s) {
        return normalize(stripHtml(s));
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** 11 位大陆手机号 */
    public static boolean isPhoneNumber(String s) {
        // The input is trimmed first, so " 13812345678 " matches.
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    /**
     * 把 text 中所有 keyword（不区分大小写）标为 color
     */
    public static CharSequence highlight(String text, String keyword, int color) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return span;
        }
        // Locale.ROOT keeps case folding independent of the device language, so locale-specific
        // rules such as the Turkish dotless i do not apply. Matching runs on the lower-cased
        // copies, while spans are set on the original text.
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        while ((index = lower.indexOf(key, from)) >= 0) {
            // Each match needs its own span object, because setting the same span object again
            // moves it instead of adding a second range.
            span.setSpan(new ForegroundColorSpan(color), index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the whole match, so matches never overlap: text "aaa" with
            // keyword "aa" colors only indices 0 to 2.
            from = index + key.length();
        }
        return span;
    }

    public static CharSequence highlightKeyword(String text, String keyword, int color) {
        return highlight(text, keyword, color);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no error is raised.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}

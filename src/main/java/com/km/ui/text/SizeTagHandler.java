/*
 * Html.TagHandler that gives text wrapped in a size tag one fixed size: the opening tag records
 * the output length, and the closing tag covers everything appended since then with an
 * AbsoluteSizeSpan.
 */
package com.km.ui.text;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import com.km.ui.util.DensityUtil;

import org.xml.sax.XMLReader;

/**
 * 设置文字大小的tag
 */

public class SizeTagHandler implements Html.TagHandler {

    private int textSize;
    private Context context;

    /**
     * textSize is in dp; it is converted to pixels when a span is applied, because
     * AbsoluteSizeSpan(int) takes pixels.
     */
    public SizeTagHandler(Context context, int textSize) {
        this.textSize = textSize;
        this.context = context;
    }

    private int start = 0;
    private int end = 0;
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Tag names are compared after lowercasing, so SIZE and size both match; any other tag
        // passed here is ignored.
        if (tag.toLowerCase().equals("size")) {
            if (opening) {
                start = output.length();
            } else {
                end = output.length();
                output.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(context,textSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}

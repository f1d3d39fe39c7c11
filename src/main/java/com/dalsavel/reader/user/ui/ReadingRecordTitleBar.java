/*
 * Title bar for the reading-record screens, built on the primary title bar, that always shows the
 * back-arrow left button and places the left text beside it.
 */
package com.dalsavel.reader.user.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.km.ui.titlebar.KMPrimaryTitleBar;
import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;

public class ReadingRecordTitleBar extends KMPrimaryTitleBar {
    public ReadingRecordTitleBar(Context context) {
        super(context);
    }

    public ReadingRecordTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadingRecordTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        super.onInit(context);
        this.mLeftButton.setBackgroundResource(R.drawable.km_ui_title_bar_selector_nav_back);
        // 0 is View.VISIBLE, so the left button is shown whatever state the parent onInit left it
        // in.
        this.mLeftButton.setVisibility(0);
        // Moves the left text 58dp from the bar's start, converted to pixels for the device
        // density, so it sits to the right of the back button.
        this.mTbLeftText.setX(DensityUtil.dpToPx(context, 58.0f));
    }

    @Override
    public void setLeftText(int leftText) {
        // Setting the text here also makes it visible; call setLeftTextVisibility afterwards to
        // hide it.
        this.mTbLeftText.setText(leftText);
        this.mTbLeftText.setVisibility(0);
    }

    public void setLeftTextVisibility(int visibility) {
        this.mTbLeftText.setVisibility(visibility);
    }
}

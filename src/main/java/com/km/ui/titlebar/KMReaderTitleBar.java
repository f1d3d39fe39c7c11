/*
 * A reader-screen title bar on KMBaseTitleBar. In onInit it inflates km_ui_title_bar_reader_view
 * and binds its views with ButterKnife, and once attached it tints the status-bar view with the
 * reader sub-primary background color. The right slot holds either text or an image button: each
 * setter shows one of them and hides the other. mRightType records the last choice so
 * setRightVisibility toggles only that view. Clicks are forwarded to the base class's onLeftClick
 * and onRightClick, the latter with the current right type.
 */
package com.km.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.util.StatusBarUtils;
import com.dalsavel.reader.R;

public class KMReaderTitleBar extends KMBaseTitleBar {

    /**
     * This is the value onInit sets, and while it holds, setRightVisibility changes nothing.
     */
    private static final int RIGHT_TYPE_EMPTY = -1;

    private static final int RIGHT_TYPE_TEXT = 1;

    private static final int RIGHT_TYPE_RESOURCE = 2;

    @BindView(R.color.latest_update_line_color)
    ImageButton mBack;

    @BindView(com.km.ui.R.color.km_ui_viewpager_text_color_tabstrip_title)
    TextView mCenterName;

    @BindView(com.km.ui.R.color.material_blue_grey_950)
    TextView mRightTextView;

    @BindView(com.km.ui.R.color.material_blue_grey_800)
    ImageButton mRightButton;

    @BindView(com.km.ui.R.color.material_deep_teal_500)
    View mStatusBar;

    @BindView(com.km.ui.R.color.km_ui_color_three)
    LinearLayout mRootLayout;

    /**
     * Set to RIGHT_TYPE_EMPTY in onInit and updated by setRightText and setRightResource. It is
     * passed to onRightClick.
     */
    private int mRightType;

    public KMReaderTitleBar(Context context) {
        super(context);
    }

    public KMReaderTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KMReaderTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInit(Context context) {
        View view = LayoutInflater.from(context).inflate(com.km.ui.R.layout.km_ui_title_bar_reader_view, this);
        ButterKnife.bind(this, view);
        mRightType = RIGHT_TYPE_EMPTY;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The cast requires an Activity context; any other context throws ClassCastException.
        Activity activity = (Activity) getContext();
        StatusBarUtils.setStatusBarColors(activity, mStatusBar, activity.getResources().getColor(com.km.ui.R.color.km_ui_title_bar_background_sub_primary_reader), activity.getResources().getColor(com.km.ui.R.color.km_ui_title_bar_background_sub_primary_reader));
    }

    @Override
    public void setTitleBarName(String name) {
        mCenterName.setText(name);
    }

    @Override
    public void setIsRemind(boolean isRemind) {
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
        mRightTextView.setVisibility(VISIBLE);
        mRightButton.setVisibility(GONE);
        mRightType = RIGHT_TYPE_TEXT;
    }

    public void setRightResource(int resId) {
        mRightButton.setBackgroundResource(resId);
        mRightButton.setVisibility(VISIBLE);
        mRightTextView.setVisibility(GONE);
        mRightType = RIGHT_TYPE_RESOURCE;
    }

    public String getRightText() {
        // Returns the text even while the text view is hidden or the image button is the active
        // right view.
        return mRightTextView.getText().toString();
    }

    /**
     * Example: after setRightResource(id), setRightVisibility(GONE) hides only mRightButton and
     * leaves mRightTextView as it was.
     */
    public void setRightVisibility(int visibility) {
        if (mRightType == RIGHT_TYPE_TEXT) {
            mRightTextView.setVisibility(visibility);
        } else if (mRightType == RIGHT_TYPE_RESOURCE) {
            mRightButton.setVisibility(visibility);
        }
    }

    @OnClick(2131493025)
    void onLeftButtonClick(View view) {
        onLeftClick(view);
    }

    @OnClick(2131493028)
    void onRightTextClick(View view) {
        // Both right-side views report the same mRightType, so the handler can tell text from
        // image by type rather than by view.
        onRightClick(view, mRightType);
    }

    @OnClick(2131493026)
    void onRightButtonClick(View view) {
        onRightClick(view, mRightType);
    }
}

/*
 * Asks the user to confirm leaving the feedback screen. The left button finishes the owning
 * activity, and the right one only closes the dialog. The content text is centred with extra
 * vertical padding, and both it and the button names come from string resources.
 */
package com.dalsavel.reader.feedback.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.km.ui.dialog.AbstractNormalDialog;
import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;

public class ExitRemindDialog extends AbstractNormalDialog {

    public ExitRemindDialog(Activity context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        setOnClickListener(new DialogClickListener() {

            @Override
            public void onLeftClick(View v) {
                mContext.finish();
            }

            @Override
            public void onRightClick(View v) {
                dismissDialog();
            }

        });
        mTVContent.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only the top and bottom padding change, to 42 dp and 20 dp converted to device pixels;
        // the left and right padding are kept as they were.
        mTVContent.setPadding(mTVContent.getPaddingLeft(), DensityUtil.dpToPx(mContext, 42.0F), mTVContent.getPaddingRight(),
                DensityUtil.dpToPx(mContext, 20.0F));
    }

    @Override
    protected String getTitle() {
        return ""; // 默认值
    }

    @Override
    protected String getContent() {
        return mContentView.getResources().getString(R.string.feedback_exit_remind);
    }

    @Override
    protected String[] getBottomBtnNames() {
        return new String[]{mContentView.getResources().getString(R.string.feedback_giveup_submit), mContentView.getResources().getString(R.string.cancel)};
    }

}

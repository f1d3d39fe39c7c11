/*
 * Single-button notice built on AbstractNormalDialog whose title and message are the new-user
 * bonus failure resource strings.
 */
package com.dalsavel.reader.activities.ui;

import android.app.Activity;
import android.view.View;

import com.km.ui.dialog.AbstractNormalDialog;
import com.dalsavel.reader.R;

public class NewUserBonusFailDialog extends AbstractNormalDialog {

    public NewUserBonusFailDialog(Activity context) {
        super(context);
        initData();
    }

    private void initData() {
        // The left button dismisses; the right-button handler is empty, and getBottomBtnNames
        // supplies a single label.
        setOnClickListener(new DialogClickListener() {
            @Override
            public void onLeftClick(View v) {
                dismissDialog();
            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    protected String getTitle() {
        return mContext.getResources().getString(R.string.bonus_new_user_fail_title);
    }

    @Override
    protected String getContent() {
        return mContext.getResources().getString(R.string.bonus_new_user_fail_reason);
    }

    @Override
    protected String[] getBottomBtnNames() {
        return new String[]{"知道了"};
    }

}

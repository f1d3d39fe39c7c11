/*
 * Asks the user to confirm signing out. The first button reports a confirm event, closes the
 * dialog, clears stored user data and broadcasts the user-exit event. The second reports a cancel
 * event and just closes. The content text comes from a string resource and is centered with extra
 * vertical padding.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.km.ui.dialog.AbstractNormalDialog;
import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.CommonMethod;

public class ExitAccountDialog extends AbstractNormalDialog{
    public ExitAccountDialog(Activity context) {
        super(context);
        // Runs after super(context), so the inherited context and content text view are already in
        // place when the listener and padding are set.
        initData();
    }

    private void initData() {
        //设置点击监听
        setOnClickListener(new AbstractNormalDialog.DialogClickListener() {
            @Override
            public void onLeftClick(View view) {
                CommonMethod.reportClickEvent(mContext,"settingss_logout_confirm");
                dismissDialog();
                UserModel.clearUserInfo();
                EventBusManager.sendUserExitAppEvent();
            }

            @Override
            public void onRightClick(View view) {
                CommonMethod.reportClickEvent(mContext,"settingss_logout_cancel");
                dismissDialog();
            }
        });
        mTVContent.setGravity(Gravity.CENTER_HORIZONTAL);
        // Keeps the existing left and right padding and sets 42 dp above and 20 dp below the text,
        // converted to pixels for the screen density.
        mTVContent.setPadding(mTVContent.getPaddingLeft(), DensityUtil.dipToPx(mContext,42),mTVContent.getPaddingRight(),DensityUtil.dipToPx(mContext,20));
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    protected String getContent() {
        return mContentView.getResources().getString(R.string.user_exit_app_account_remind);
    }

    @Override
    protected String[] getBottomBtnNames() {
        return new String[]{"确认退出","取消"};
    }
}

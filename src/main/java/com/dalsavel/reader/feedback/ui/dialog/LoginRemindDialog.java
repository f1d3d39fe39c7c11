/*
 * Prompts the user to log in. The left button closes the dialog, and the right one opens the login
 * screen through Router and then closes it. Each tap reports its own click event name.
 */
package com.dalsavel.reader.feedback.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.km.ui.dialog.AbstractNormalDialog;
import com.dalsavel.reader.R;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;

public class LoginRemindDialog extends AbstractNormalDialog {

    public LoginRemindDialog(Activity context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        setOnClickListener(new DialogClickListener() {

            @Override
            public void onLeftClick(View v) {
                dismissDialog();
                CommonMethod.reportClickEvent(mContext, "help&feedback_feedback_loggedout_cancel");
            }

            @Override
            public void onRightClick(View v) {
                // The login screen is started from the dialog's activity before the dialog is
                // dismissed.
                Router.startLoginActivity(mContext);
                dismissDialog();
                CommonMethod.reportClickEvent(mContext, "help&feedback_feedback_loggedout_login");
            }

        });
    }

    @Override
    protected String getTitle() {
        return ""; // 默认值
    }

    @Override
    protected String getContent() {
        return mContext.getResources().getString(R.string.feedback_login_remind);
    }

    @Override
    protected String[] getBottomBtnNames() {
        // Unlike the content text, these labels are literal strings rather than resources, so they
        // do not change with the app's locale.
        return new String[]{"取消", "立即登录"};
    }

}

/*
 * Shows a two-button notice that the login token is invalid. Both buttons dismiss the dialog and
 * clear the stored user info. The left button then sends the exit-app event, and the right button
 * opens the login screen. No click events are reported, and all text, button labels included,
 * comes from string resources.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.km.ui.dialog.AbstractNormalDialog;
import com.dalsavel.reader.R;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;

public class TokenInvalidDialog extends AbstractNormalDialog {
    public TokenInvalidDialog(Activity activity) {
        super(activity);
        initData();
    }

    private void initData() {
        setOnClickListener(new DialogClickListener() {
            @Override
            public void onLeftClick(View v) {
                dismissDialog();
                UserModel.clearUserInfo();
                EventBusManager.sendUserExitAppEvent();
            }

            @Override
            public void onRightClick(View v) {
                dismissDialog();
                UserModel.clearUserInfo();
                Router.startLoginActivity(mContext);
            }
        });
    }

    @Override
    protected String getTitle() {
        return mContext.getResources().getString(R.string.user_token_invalid_title);
    }

    @Override
    protected String getContent() {
        return mContext.getResources().getString(R.string.user_token_invalid_remind);
    }

    @Override
    protected String[] getBottomBtnNames() {
        // Cancel is listed first and login-again second, pairing with the left handler that exits
        // and the right handler that opens login.
        return new String[]{mContext.getResources().getString(R.string.cancel)
                , mContext.getResources().getString(R.string.user_login_again)};
    }
}

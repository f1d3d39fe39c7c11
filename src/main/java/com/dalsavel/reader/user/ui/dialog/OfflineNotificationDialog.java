/*
 * Shows a two-button notice that the user has gone offline. Both buttons dismiss the dialog and
 * clear the stored user info first. The left button then sends the exit-app event, and the right
 * button opens the login screen. Each button reports its own click event name.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.km.ui.dialog.AbstractNormalDialog;
import com.dalsavel.reader.R;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.CommonMethod;

public class OfflineNotificationDialog extends AbstractNormalDialog {
    public OfflineNotificationDialog(Activity activity) {
        super(activity);
        // The listener is registered in the constructor, so it is in place before the caller can
        // show the dialog.
        initData();
    }

    private void initData() {
        setOnClickListener(new DialogClickListener() {
            @Override
            public void onLeftClick(View v) {
                dismissDialog();
                UserModel.clearUserInfo();
                EventBusManager.sendUserExitAppEvent();
                CommonMethod.reportClickEvent(mContext, "offline_logout");
            }

            @Override
            public void onRightClick(View v) {
                dismissDialog();
                UserModel.clearUserInfo();
                Router.startLoginActivity(mContext);
                CommonMethod.reportClickEvent(mContext, "offline_relogin");
            }
        });
    }

    @Override
    protected String getTitle() {
        return mContext.getResources().getString(R.string.user_offline_notification_title);
    }

    @Override
    protected String getContent() {
        return mContext.getResources().getString(R.string.user_offline_notification_content);
    }

    @Override
    protected String[] getBottomBtnNames() {
        // These are literal labels given left then right, matching onLeftClick and onRightClick.
        // Unlike the title and content, they are not read from resources.
        return new String[]{"退出", "重新登录"};
    }
}

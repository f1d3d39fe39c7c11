/*
 * Shows a one-button notice that the signed-in account is abnormal. The button signs the user out:
 * it closes the dialog, clears stored user data, broadcasts the user-exit event and reports a
 * click event. The title comes from a string resource.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.km.ui.dialog.AbstractNormalDialog;
import com.dalsavel.reader.R;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.util.CommonMethod;

public class AbnormalAccountDialog extends AbstractNormalDialog{
    public AbnormalAccountDialog(Activity context) {
        super(context);

        initData();
    }

    private void initData() {
        //设置点击监听
        setOnClickListener(new AbstractNormalDialog.DialogClickListener() {
            @Override
            public void onLeftClick(View view) {
                dismissDialog();
                UserModel.clearUserInfo();
                EventBusManager.sendUserExitAppEvent();
                CommonMethod.reportClickEvent(mContext, "unusual_gotit");
            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }
    @Override
    protected String getTitle() {
        return mContext.getResources().getString(R.string.user_account_abnormal);
    }

    @Override
    protected String getContent() {
        return null;
    }

    @Override
    protected String[] getBottomBtnNames() {
        return new String[]{mContext.getResources().getString(R.string.known)};
    }
}

/*
 * Shows a one-button notice that binding the WeChat account failed, with the title and reason
 * taken from string resources; the one handled click just closes it.
 */
package com.dalsavel.reader.user.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.km.ui.dialog.AbstractNormalDialog;
import com.dalsavel.reader.R;

public class BindWeixinFailDialog extends AbstractNormalDialog{
    public BindWeixinFailDialog(Activity context) {
        super(context);

        initData();
    }

    private void initData() {
        //设置点击监听
        setOnClickListener(new AbstractNormalDialog.DialogClickListener() {
            @Override
            public void onLeftClick(View view) {
                dismissDialog();
            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }
    @Override
    protected String getTitle() {
        return mContext.getResources().getString(R.string.user_bind_account_fail);
    }

    @Override
    protected String getContent() {
        return mContext.getResources().getString(R.string.user_bind_weixin_fail_reaseon);
    }

    @Override
    protected String[] getBottomBtnNames() {
        return new String[]{"我知道了"};
    }
}

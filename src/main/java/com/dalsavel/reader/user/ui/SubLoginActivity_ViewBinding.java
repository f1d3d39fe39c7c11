/*
 * Extends the parent login binding with click listeners for the WeChat login button and for the
 * user and privacy policy links, each calling the matching SubLoginActivity method. The parent
 * constructor binds the inherited views from the same source view first, so this class only adds
 * its three listeners. Unbind detaches them and then delegates to the parent.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class SubLoginActivity_ViewBinding extends LoginActivity_ViewBinding {
    private SubLoginActivity target;
    private View weixinLoginView2;
    private View userPolicyView2;
    private View privacyPolicyView;

    @UiThread
    public SubLoginActivity_ViewBinding(SubLoginActivity target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public SubLoginActivity_ViewBinding(final SubLoginActivity target2, View source) {
        // The parent binds from the same source view, so both sets of bindings refer to one
        // layout.
        super(target2, source);
        this.target = target2;
        View view = Utils.findRequiredView(source, R.id.bt_login_weixin, "method 'clickWeixinLogin'");
        this.weixinLoginView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.clickWeixinLogin();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_app_phone_user_policy, "method 'showUserPolicy'");
        this.userPolicyView2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.showUserPolicy();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_app_phone_privacy_policy, "method 'showPrivacyPolicy'");
        this.privacyPolicyView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.showPrivacyPolicy();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws before reaching the parent, so this path runs
        // the parent unbind at most once.
        if (this.target != null) {
            this.target = null;
            this.weixinLoginView2.setOnClickListener(null);
            this.weixinLoginView2 = null;
            this.userPolicyView2.setOnClickListener(null);
            this.userPolicyView2 = null;
            this.privacyPolicyView.setOnClickListener(null);
            this.privacyPolicyView = null;
            // The parent unbind runs only after this class's own listeners are removed.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

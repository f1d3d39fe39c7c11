/*
 * Settings page bound from a layout with ButterKnife. onLoadData sets the night-mode switch from
 * the shared night-mode state, and onResume refreshes the update hint and the exit row. The click
 * handlers route to other screens, sending logged-out users to login for the account entries. The
 * exit dialog must be registered in initDialog before exitApp can show it.
 */
package com.dalsavel.reader.setting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.dialog.DialogManager;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.reader.ui.SwitchButton;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.user.ui.dialog.ExitAccountDialog;
import com.dalsavel.reader.util.CommonMethod;

/**
 * 设置：基本信息、账号管理、夜间模式、关于（有新版本时提示）、退出登录。
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.ll_base_info)
    LinearLayout mBaseInfoLayout;
    @BindView(R.id.ll_account_manager)
    LinearLayout mAccountManagerLayout;
    @BindView(R.id.ll_about_app)
    LinearLayout mAboutAppLayout;
    @BindView(R.id.ll_exit_app)
    LinearLayout mExitAppLayout;
    @BindView(R.id.tv_have_update)
    TextView mTVHaveUpdate;
    @BindView(R.id.setting_night_mode_switch)
    SwitchButton setting_night_mode_switch;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
    }

    @Override
    protected View createSuccessView() {
        View view = LayoutInflater.from(this).inflate(R.layout.setting_activity, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.setting_title_name);
    }

    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @Override
    protected void initDialog(DialogManager dialogManager) {
        super.initDialog(dialogManager);
        dialogManager.addDialog(ExitAccountDialog.class);
    }

    @Override
    protected void onLoadData() {
        // The switch is set without animation, so it does not visibly toggle when the page opens.
        setting_night_mode_switch.setCheckedImmediately(AppNightModeObservable.getInstance().isNightMode());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint is checked on every resume, so it reflects an update check made elsewhere, such
        // as on the about page.
        mTVHaveUpdate.setText(CommonMethod.hasUpdate() ? "有新版本" : "");
        // 未登录时没有账号可退出
        mExitAppLayout.setVisibility(CommonMethod.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ll_base_info)
    void showBaseInfo() {
        // The base info and account manager entries follow the same rule: logged-out users go to
        // login instead.
        if (CommonMethod.isLoggedIn()) {
            Router.startBaseInfoActivity(this, false);
        } else {
            Router.startLoginActivity(this);
        }
    }

    @OnClick(R.id.ll_account_manager)
    void showAccountManager() {
        if (CommonMethod.isLoggedIn()) {
            Router.startAccountManager(this);
        } else {
            Router.startLoginActivity(this);
        }
    }

    @OnClick(R.id.ll_about_app)
    void showAboutApp() {
        Router.startAboutApp(this);
    }

    @OnClick(R.id.ll_exit_app)
    void exitApp() {
        getDialogHelper().showDialog(ExitAccountDialog.class);
    }

    /**
     * 夜间模式开关：与阅读器菜单相同，夜间为背景序号 3，日间恢复为默认背景 0
     */
    @OnClick(R.id.setting_night_mode_switch)
    void nightChange() {
        // When the click handler runs, isChecked already holds the new state, because
        // CompoundButton toggles before it calls click listeners.
        int bgIndex = setting_night_mode_switch.isChecked() ? 3 : 0;
        // The index is saved under bg_index so the choice persists, then passed to the shared
        // night-mode observable.
        MainApplication.mApplicationComponent.cacheManager().saveInt("bg_index", bgIndex);
        AppNightModeObservable.getInstance().setBgMode(bgIndex);
    }
}

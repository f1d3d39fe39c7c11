/*
 * Shows and hides an exit-confirmation view inside a BaseDialog and fills it from a LogoutSetting.
 * createDialogView inflates the layout and binds the fields and click handlers through
 * ButterKnife. showDialog refreshes texts and images from logoutSetting before making the view
 * visible, so setLogoutSetting has to run before the first show. Confirm exits the app, cancel
 * only hides, and the content row opens a link chosen by the same showStyle; each reports a named
 * click event through CommonMethod.
 */
package com.dalsavel.reader.home.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.ui.dialog.BaseDialog;
import com.km.ui.util.DensityUtil;
import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.user.model.response.DelayConfigResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

public class HomeExitDialog extends BaseDialog {

    @BindView(R.id.view_dialog_bonus)
    View mLLBackground;
    @BindView(R.id.exit_title_relativelayout)
    RelativeLayout exit_title_relativelayout;
    @BindView(R.id.exit_title)
    TextView exit_title;
    @BindView(R.id.home_activity_exit_content)
    RelativeLayout home_activity_exit_content;
    @BindView(R.id.user_fragment_icon)
    KMImageView user_fragment_icon;
    @BindView(R.id.user_fragment_title)
    TextView user_fragment_title;
    @BindView(R.id.join_ok)
    TextView join_ok;
    @BindView(R.id.join_cancel)
    TextView join_cancel;

    /**
     * Toggled by showDialog and dismissDialog, which both do nothing while it is null, that is
     * before createDialogView has run.
     */
    protected View dialogView;

    private ExitActionListener mListener;

    /**
     * Read without a null check by the switch in refreshContent and jump, so it must be set before
     * showDialog or a tap on the content row.
     */
    DelayConfigResponse.LogoutSetting logoutSetting;

    public HomeExitDialog(Activity context) {
        super(context);
        initView();
    }

    public void setLogoutSetting(DelayConfigResponse.LogoutSetting logoutSetting1){
        logoutSetting = logoutSetting1;
    }

    @Override
    protected View createDialogView(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // any container.
        dialogView = inflater.inflate(R.layout.home_activity_exit_dialog, null);
        ButterKnife.bind(this, dialogView);

        // Runs after bind because the binding's setOnClickListener marks the view clickable;
        // turning it off again keeps the background from consuming touches.
        mLLBackground.setClickable(false);

        return dialogView;
    }

    @Override
    public void showDialog() {
        // Content is refreshed before the view becomes visible, so every show reflects the current
        // logoutSetting.
        if (dialogView != null) {
            refreshContent();
            dialogView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissDialog() {
        if (dialogView != null) {
            dialogView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the layout by showStyle. Style 0 hides the content row and gives the title bar 80dp.
     * Styles 1 and 2 use a 45dp title bar and show the content row only when that style's title is
     * non-empty, otherwise falling back to the default title string. Any other value leaves the
     * views as they were.
     */
    private void refreshContent() {
        LogUtil.doNothing();
        switch (logoutSetting.showStyle) {
            case 0: //只有标题
                home_activity_exit_content.setVisibility(View.GONE);
                // The cast requires the title bar's parent in home_activity_exit_dialog to be a
                // LinearLayout; any other parent type throws ClassCastException here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) exit_title_relativelayout.getLayoutParams();
                params.height = DensityUtil.dpToPx(mContext,80);
                exit_title_relativelayout.setLayoutParams(params);
                if (logoutSetting != null && !TextUtils.isEmpty(logoutSetting.title)) {
                    exit_title.setText(logoutSetting.title);
                } else {
                    exit_title.setText(mContext.getResources().getString(R.string.home_activity_default_title));
                }
                break;
            case 1: //新设备未登录
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) exit_title_relativelayout.getLayoutParams();
                params2.height = DensityUtil.dpToPx(mContext,45);
                exit_title_relativelayout.setLayoutParams(params2);
                // Icon, info and title are filled only together; an empty title hides the whole
                // content row even when an icon or info text is present.
                if (logoutSetting != null && !TextUtils.isEmpty(logoutSetting.new_device_nologin_title)) {
                    home_activity_exit_content.setVisibility(View.VISIBLE);
                    user_fragment_icon.setImageURI(logoutSetting.new_device_nologin_icon);
                    user_fragment_title.setText(logoutSetting.new_device_nologin_info);
                    exit_title.setText(logoutSetting.new_device_nologin_title);
                } else {
                    home_activity_exit_content.setVisibility(View.GONE);
                    exit_title.setText(mContext.getResources().getString(R.string.home_activity_default_title));
                }
                break;
            case 2: //已登录未签到
                LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) exit_title_relativelayout.getLayoutParams();
                params3.height = DensityUtil.dpToPx(mContext,45);
                exit_title_relativelayout.setLayoutParams(params3);
                if (logoutSetting != null && !TextUtils.isEmpty(logoutSetting.login_nocheckin_title)) {
                    home_activity_exit_content.setVisibility(View.VISIBLE);
                    user_fragment_icon.setImageURI(logoutSetting.login_nocheckin_icon);
                    user_fragment_title.setText(logoutSetting.login_nocheckin_info);
                    exit_title.setText(logoutSetting.login_nocheckin_title);
                } else {
                    home_activity_exit_content.setVisibility(View.GONE);
                    exit_title.setText(mContext.getResources().getString(R.string.home_activity_default_title));
                }
                break;
        }
    }

    public void setListener(ExitActionListener listener) {
        this.mListener = listener;
    }

    /**
     * Empty, so a background tap neither dismisses the view nor exits.
     */
    @OnClick(R.id.view_dialog_bonus)
    public void onBgClicked() {

    }

    /**
     * Hides the view, asks AppManager to exit, then reports the confirm event.
     */
    @OnClick(R.id.join_ok)
    public void exits() {
        dismissDialog();
        AppManager.getInstance().exitApp(mContext);
        CommonMethod.reportClickEvent(mContext, "shelf_exitconfirm_exit");
    }

    @OnClick(R.id.join_cancel)
    public void canceled() {
        dismissDialog();
        CommonMethod.reportClickEvent(mContext, "shelf_exitconfirm_cancel");
    }

    /**
     * Reports the generic link event for every style. Styles 1 and 2 also dispatch that style's
     * link URL through WebViewUriDispatcher and report a second, style-specific event. Style 0
     * only hides the view.
     */
    @OnClick(R.id.home_activity_exit_content)
    public void jump() {
        dismissDialog();
        CommonMethod.reportClickEvent(mContext, "shelf_exitconfirm_link");
        switch (logoutSetting.showStyle) {
            case 0: //只有标题
                break;
            case 1: //新设备未登录
                WebViewUriDispatcher.create(mContext, false, false).handle(logoutSetting.new_device_nologin_link_url);
                CommonMethod.reportClickEvent(mContext, "shelf_exitconfirm_login");
                break;
            case 2: //已登录未签到
                WebViewUriDispatcher.create(mContext, false, false).handle(logoutSetting.login_nocheckin_link_url);
                CommonMethod.reportClickEvent(mContext, "shelf_exitconfirm_signin");
                break;
        }
    }

    public interface ExitActionListener {

        void onShown(View view);

        void onDismissed(View view);
    }
}

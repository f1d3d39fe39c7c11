/*
 * Shows a bonus prompt whose image URL comes from shared preferences, sends taps on the image
 * toward a login flow, and reports click statistics keyed by the home tab currently selected.
 * showDialog registers the dialog on the default EventBus and dismissDialog unregisters it, so
 * while shown the dialog hides itself when a sync-info success event arrives. Each dismissal also
 * posts a home event, whatever caused it.
 */
package com.dalsavel.reader.activities.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.km.ui.dialog.BaseDialog;
import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.home.ui.HomeActivity;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.WechatLoginHelper;
import com.dalsavel.reader.webview.action.WebViewCallbacks;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewUserBonusDialog extends BaseDialog {
    /**
     * Root view inflated in createDialogView; showDialog and dismissDialog do nothing while it is
     * null, and they toggle its visibility instead of calling the base class show and dismiss.
     */
    protected View mDialogView;
    /**
     * Both view fields are filled by NewUserBonusDialog_ViewBinding from the inflated layout.
     */
    @BindView(R.id.tv_new_user_bonus_title3)
    TextView mTVBonusAmount;
    @BindView(R.id.rl_bonus_image)
    KMImageView mImageView;

    public NewUserBonusDialog(Activity context) {
        super(context);
        initView();
    }

    @Override
    protected View createDialogView(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mDialogView = inflater.inflate(R.layout.activities_dialog_new_user_bonus, null);
        return mDialogView;
    }


    @Override
    public void showDialog() {
        if (mDialogView == null) {
            return;
        }

        // An empty or missing image URL leaves the dialog hidden and unregistered for events.
        String bonusImagePic = MainApplication.mApplicationComponent.getSharedPreferences()
                .getString("KEY_HOME_BONUS_IMG", "");
        if (TextUtils.isEmpty(bonusImagePic)) {
            return;
        }
        mImageView.setImageURI(bonusImagePic);
        mDialogView.setVisibility(View.VISIBLE);

        // Registering lets onEventMainThread dismiss the dialog when user info sync succeeds.
        EventBus.getDefault().register(this);

    }

    @Override
    public void dismissDialog() {
        if (mDialogView == null) {
            return;
        }
        mDialogView.setVisibility(View.GONE);
        // Posted on every dismissal: the close button, the sync-success event and direct calls
        // alike.
        EventBusManager.sendHomeEvent(EventBusManager.HomeEvent.HOME_CODE_SHOW_RED_BONUS_EVENT, null);
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.img_close_dialog)
    public void closeDialog() {
        dismissDialog();
        // Statistics are reported only when hosted by HomeActivity; the event names pair tab 0
        // with the shelf and tab 1 with the bookstore, while the task and my tabs are matched
        // through HomeActivity's position fields, and the total close event fires for any tab,
        // even one matching none of the four.
        if (mContext instanceof HomeActivity) {
            int currentTab = ((HomeActivity) mContext).getCurrentTab();
            if (currentTab == 0) {
                CommonMethod.reportClickEvent(mContext, "shelf_redpacket_close");
            } else if (currentTab == 1) {
                CommonMethod.reportClickEvent(mContext, "bookstore_redpacket_close");
            } else if (currentTab == HomeActivity.taskTabPosition) {
                CommonMethod.reportClickEvent(mContext, "task_redpacket_close");
            } else if (currentTab == HomeActivity.myTabPosition) {
                CommonMethod.reportClickEvent(mContext, "my_redpacket_close");
            }
            CommonMethod.reportClickEvent(mContext, "redpacket_totalclose");
        }
    }

    /**
     * Empty handler, so a tap on the backdrop neither dismisses the dialog nor reports anything.
     */
    @OnClick(R.id.view_dialog_bonus)
    public void clickDialogBg() {
    }

    @OnClick(R.id.rl_bonus_image)
    public void login() {
        // When isRapidClick reports a repeated tap, nothing happens, statistics included.
        if (!CommonMethod.isRapidClick()) {
            // If isLoginRedBonus is true, WeChat login is tried first and the login activity opens
            // only when loginWithWechat returns false; otherwise the login activity opens
            // directly, in both cases with USER_EVENTBUS_CODE_GET_BONUS_FAIL.
            if(CommonMethod.isLoginRedBonus()){
                if(!WechatLoginHelper.getInstance((WebViewCallbacks.Callback) null).loginWithWechat(NewUserBonusDialog.class.getName(), mContext,false)){
                    Router.startLoginActivity(mContext, EventBusManager.USER_EVENTBUS_CODE_GET_BONUS_FAIL, false);
                }
            }else{
                Router.startLoginActivity(mContext, EventBusManager.USER_EVENTBUS_CODE_GET_BONUS_FAIL, false);
            }

            if (mContext instanceof HomeActivity) {
                // The total-login statistic code can be overridden through preferences and falls
                // back to redpacket_totallogin.
                String statisticalCode = MainApplication.mApplicationComponent.getSharedPreferences()
                        .getString("KEY_HOME_BONUS_BACKDROP_STATISTICAL_CODE", "redpacket_totallogin");
                int currentTab = ((HomeActivity) mContext).getCurrentTab();
                if (currentTab == 0) {
                    CommonMethod.reportClickEvent(mContext, "shelf_redpacket_login");
                } else if (currentTab == 1) {
                    CommonMethod.reportClickEvent(mContext, "bookstore_redpacket_login");
                } else if (currentTab == HomeActivity.taskTabPosition) {
                    CommonMethod.reportClickEvent(mContext, "task_redpacket_login");
                } else if (currentTab == HomeActivity.myTabPosition) {
                    CommonMethod.reportClickEvent(mContext, "my_redpacket_login");
                }
                CommonMethod.reportClickEvent(mContext, statisticalCode);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(EventBusManager messageEvent) {
        switch (messageEvent.getEventType()) {
            case EventBusManager.USER_EVENTBUS_CODE_SYNC_INFO_SUCCESS:
                dismissDialog();
                break;
            default:
                break;
        }
    }
}

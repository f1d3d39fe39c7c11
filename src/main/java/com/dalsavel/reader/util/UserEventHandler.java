/*
 * Shows user-account dialogs in response to app state and event-bus messages. showNewUserBonus
 * reads the stored new-user bonus and, when profit caching is on and either figure is positive,
 * shows it through the invite-code dialog. handleAccountEvent lets only the foreground activity
 * react to an account event. Depending on the event type it clears the stored user info, shows the
 * matching dialog through the activity's dialog helper, and reports a click event.
 */
package com.dalsavel.reader.util;

import android.app.Activity;

import com.km.ui.dialog.AbstractNormalDialog;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.AppManager;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.setting.model.VersionControl;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.response.InviteCodeResponse;
import com.dalsavel.reader.user.ui.dialog.AbnormalAccountDialog;
import com.dalsavel.reader.user.ui.dialog.BindWeixinFailDialog;
import com.dalsavel.reader.user.ui.dialog.InviteCodeDialog;
import com.dalsavel.reader.user.ui.dialog.OfflineNotificationDialog;
import com.dalsavel.reader.user.ui.dialog.TokenInvalidDialog;

public class UserEventHandler {
    /**
     * 新用户奖励
     * <p/>
     * 金额和金币都为0的情况下，不会弹出提示
     */
    public static void showNewUserBonus(Activity activity) {
        // When profit caching is off, no bonus dialog is shown, whatever the stored amounts.
        if (!CommonMethod.isProfitCacheEnabled()) {
            return;
        }

        String amount = UserModel.getNewBonusAmount();
        String coin = UserModel.getNewBonusCoins();
        boolean bonusAmount = CommonMethod.isPositiveNumber(amount);
        boolean bonusCoin = CommonMethod.isPositiveNumber(coin);

        // Either figure alone is enough. For example, amount "0" with coin "100" still shows the
        // dialog.
        if (bonusAmount || bonusCoin) {
            InviteCodeResponse.Meta meta = new InviteCodeResponse.Meta();
            meta.amount = amount;
            meta.coin = coin;
            meta.title = activity.getResources().getString(R.string.bonus_new_user);
            meta.isNewBonus = true;
            InviteCodeDialog inviteCodeDialog = new InviteCodeDialog(activity, UserModel.getInviteUrl());
            // The dialog is shown first and then switched to its success state with the bonus
            // meta, flagged isNewBonus so it presents as the new-user reward.
            inviteCodeDialog.show();
            inviteCodeDialog.showSuccess(meta);

            CommonMethod.reportClickEvent(MainApplication.getContext(), "newuserredpacket");
        }
    }

    public static void handleAccountEvent(BaseActivity classActivity, EventBusManager eventMessage) {

        // Returns unless the calling activity is the current top activity. Matching is by local
        // class name, not by instance, so the event is handled by the foreground screen and
        // ignored by activities behind it.
        if (AppManager.getInstance().getTopActivity() == null
                ||!classActivity.getLocalClassName().equals(AppManager.getInstance().getTopActivity().getLocalClassName())) {
            return;
        }
        switch (eventMessage.getEventType()) {
            case EventBusManager.USER_EVENTBUS_CODE_TOKEN_INVALID: // token invalid
                // Stored user info is cleared before the dialog appears, so the session is already
                // gone when the user sees it.
                UserModel.clearUserInfo();
                classActivity.getDialogHelper().showDialog(TokenInvalidDialog.class);
                break;
            case EventBusManager.USER_EVENTBUS_CODE_ACCOUNT_ABNORMAL: // abnormal account
                UserModel.clearUserInfo();
                classActivity.getDialogHelper().showDialog(AbnormalAccountDialog.class);
                // Looks up the dialog just shown so its text can be replaced. The event payload is
                // cast to String, so the message text must come with this event.
                AbstractNormalDialog abstractNormalDialog = (AbstractNormalDialog) classActivity.getDialogHelper().findDialog(AbnormalAccountDialog.class);
                abstractNormalDialog.setContent((String) eventMessage.getObject());
                CommonMethod.reportClickEvent(MainApplication.getContext(), "unusual");
                break;
            // Handled like the abnormal-account case, including the payload text, but without the
            // click report.
            case EventBusManager.USER_EVENTBUS_CODE_ACCOUNT_FORBID_LOGIN: // abnormal account, not reported
                UserModel.clearUserInfo();
                classActivity.getDialogHelper().showDialog(AbnormalAccountDialog.class);
                AbstractNormalDialog abstractNormalDialogView = (AbstractNormalDialog) classActivity.getDialogHelper().findDialog(AbnormalAccountDialog.class);
                abstractNormalDialogView.setContent((String) eventMessage.getObject());
                break;
            case EventBusManager.USER_EVENTBUS_CODE_OFFLINE_NOTIFICATION: // offline notification
                UserModel.clearUserInfo();
                classActivity.getDialogHelper().showDialog(OfflineNotificationDialog.class);
                CommonMethod.reportClickEvent(MainApplication.getContext(), "offline");
                break;
            case EventBusManager.USER_EVENTBUS_CODE_WECHAT_ACCOUNT_HAVE_BIND: // binding weixin failed
                // Unlike the cases above, a failed WeChat binding leaves the stored user info in
                // place.
                classActivity.getDialogHelper().showDialog(BindWeixinFailDialog.class);
                break;
            case EventBusManager.USER_EVENTBUS_CODE_FOUCE_VERSION_UPDATE: // check version update
                // The version check's subscription is handed to the activity through
                // addSubscription rather than kept here.
                classActivity.addSubscription(VersionControl.checkVersionUpdate(classActivity));
                break;
            default:
                break;
        }
    }
}

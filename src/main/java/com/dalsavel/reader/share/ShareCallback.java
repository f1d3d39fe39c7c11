/*
 * Share-panel listener that ties one Activity to a numeric share type. Platform and QR-code clicks
 * are reported as analytics events whose names depend on the type: 1 maps to daily-task events, 2
 * to invitation events and 4 to withdraw-invite events, and any other type reports nothing. A
 * successful share logs the type, notifies the backend through InviteCallbackHelper and shows a
 * toast. Errors show the message passed in, and cancels are ignored.
 */
package com.dalsavel.reader.share;

import android.app.Activity;

import com.km.social.SocialShareManager;
import com.km.social.entity.KMShareEntity;
import com.dalsavel.reader.R;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;

public class ShareCallback implements SocialShareManager.ShareListener {
    /**
     * Used as the Context both for event reporting and for opening the QR-code web page.
     */
    private Activity activity;
    private int shareType;
    public  ShareCallback(Activity activity, int shareType){
        this.activity=activity;
        this.shareType=shareType;
    }
    @Override
    public void onPlatformClick(String platform) {
        // Platform keys not listed here, and share types other than 1, 2 and 4, fall through
        // without reporting any event.
        switch (platform){
            case "QQ":
                if (shareType == 1) {
                    CommonMethod.reportClickEvent(activity, "task_daily_share_qq");
                } else if (shareType == 4) {
                    CommonMethod.reportClickEvent(activity, "withdraw_invite_qq");
                } else if (shareType == 2) {
                    // 邀请有礼分享
                    CommonMethod.reportClickEvent(activity,"invitation_invite_qq");
                }
                break;
            case "QZONE":
                if (shareType == 1) {
                    CommonMethod.reportClickEvent(activity, "task_daily_share_qqzone");
                } else if (shareType == 4) {
                    CommonMethod.reportClickEvent(activity, "withdraw_invite_qqzone");
                } else if (shareType == 2) {
                    // 邀请有礼分享---qq空间
                    CommonMethod.reportClickEvent(activity,"invitation_invite_qqzone");
                }
                break;
            case "WEIXIN":
                if (shareType == 1) {
                    CommonMethod.reportClickEvent(activity, "task_daily_share_wechat");
                } else if (shareType == 4) {
                    CommonMethod.reportClickEvent(activity, "withdraw_invite_wechat");
                } else if (shareType == 2) {
                    // 邀请有礼分享---微信好友
                    CommonMethod.reportClickEvent(activity, "invitation_invite_wechat");
                }
                break;
            case "WEIXIN_CIRCLE":
                if (shareType == 1) {
                    CommonMethod.reportClickEvent(activity, "task_daily_share_moments");
                } else if (shareType == 4) {
                    CommonMethod.reportClickEvent(activity, "withdraw_invite_moments");
                } else if (shareType == 2) {
                    // 邀请有礼分享---朋友圈
                    CommonMethod.reportClickEvent(activity, "invitation_invite_moment");
                }
                break;
        }
    }

    @Override
    public void onShareSuccess(String platform) {
        LogUtil.debugObject("share_from " + shareType);
        // Runs for every share type, not only for invitations. The returned Disposable is not
        // kept, so the request cannot be cancelled from here.
        InviteCallbackHelper.sendInviteCallback(shareType);
        ToastUtil.showRes(R.string.share_success);
    }

    @Override
    public void onShareError(String platform, String error, Throwable exception) {
        // Shows the error string passed in by the share manager; the exception itself is not
        // logged.
        ToastUtil.showText(error);


    }

    @Override
    public void onCancel(String platform) {

    }

    @Override
    public void onQrcodeShare(KMShareEntity shareEntity) {
        // The QR-code option opens the entity's link in an in-app web page instead of sharing to a
        // platform, and then reports the matching event.
        Router.startWebActivity(activity, shareEntity.getLink(), false, false);
        if (shareType == 1) {
            CommonMethod.reportClickEvent(activity, "task_daily_share_qrcode");
        }else if (shareType == 4) {
            CommonMethod.reportClickEvent(activity, "withdraw_invite_qrcode");
        }else if(shareType==2){
            // 邀请有礼分享---二维码
            CommonMethod.reportClickEvent(activity,"invitation_invite_qrcode");
        }
    }
}

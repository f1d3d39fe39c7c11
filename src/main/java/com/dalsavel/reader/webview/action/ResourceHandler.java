/*
 * Handles URIs that NativeWidgetMatcher maps to codes 3001 to 3005: sharing, invite sharing, a
 * version check, a notification permission dialog and an invite code dialog. The share entities
 * come ready-made from the match result. The cases that show UI need an Activity context; with any
 * other context they do nothing but still return true. Other codes go to the next handler, or to
 * the base fallback, which returns false.
 */
package com.dalsavel.reader.webview.action;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.km.social.SocialShareManager;
import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;
import com.dalsavel.reader.R;
import com.dalsavel.reader.share.ShareCallback;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.setting.model.VersionControl;
import com.dalsavel.reader.user.ui.dialog.InviteCodeDialog;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;
import com.dalsavel.reader.webview.matcher.IUriMatcher;
import com.dalsavel.reader.webview.matcher.NativeWidgetMatcher;
import com.dalsavel.reader.webview.matcher.UriMatchResult;
import com.dalsavel.reader.webview.matcher.UriMatcherJson;

/**
 * 资源类处理
 */
public class ResourceHandler extends BaseUriHandler {
    private final IUriMatcher matcher;

    public ResourceHandler(Context context) {
        super(context);
        this.matcher = new NativeWidgetMatcher();
    }

    @Override
    public boolean handle(Uri uri) {
        // The initial false is overwritten in every branch of the switch.
        boolean result = false;
        UriMatchResult matchResult = matcher.match(uri);
        int matchCode = matchResult.code;
        UriMatcherJson matcherJson = matchResult.matcherJson;
        KMShareEntity shareEntity = matchResult.shareEntity;
        KMInviteShareEntity shareDataEntity = matchResult.inviteDataEntity;
        switch (matchCode) {
            case 3001: // 分享功能
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    shareEntity(activity, shareEntity);
                }
                result = true;
                break;
            case 3002: // 邀请好友分享
                if (context instanceof Activity) {
                    Activity mActivity = (Activity) context;
                    shareInviteEntity(mActivity, shareDataEntity);
                }
                result = true;
                break;
            case 3003: // 检测版本更新
                VersionControl.checkVersionUpdate(context);
                result = true;
                break;
            case 3004: { // 打开通知权限
                // The else belongs to the inner payload check. A non-Activity context shows
                // nothing, and an Activity with no payload gets an empty type.
                if (context instanceof Activity)
                    if (matcherJson != null)
                        CommonMethod
                            .showPushPermissionDialog((Activity) context, context.getString(R.string.withdraw_permission_notification), 1, matcherJson.type);
                    else {
                        CommonMethod
                            .showPushPermissionDialog((Activity) context, context.getString(R.string.withdraw_permission_notification), 1, "");
                    }
                result = true;
                break;
            }
            case 3005: {
                // A logged-out user is sent to login. A logged-in user gets the dialog only with a
                // payload whose type is non-empty and an Activity context; the dialog URL comes
                // from buildWebviewUrl applied to the payload url.
                if (!CommonMethod.isLoggedIn()) {
                    Router.startLoginActivity(context);
                } else if ((matcherJson != null) && !TextUtils.isEmpty(matcherJson.type) && (context instanceof Activity)) {
                    InviteCodeDialog dialog = new InviteCodeDialog((Activity) context, CommonMethod.buildWebviewUrl(matcherJson.url));
                    dialog.setType(matcherJson.type);
                    dialog.setShowInput(true);
                    dialog.show();
                }
                result = true;
                break;
            }
            default:
                if (getNextHandler() != null) {
                    result = getNextHandler().handle(uri);
                } else {
                    result = super.handle(uri);
                }
        }
        return result;
    }

    /**
     * A null entity shows share_error, and a negative share_from shows the missing-source toast.
     * Otherwise the share runs with a ShareCallback keyed by share_from.
     */
    private void shareEntity(Activity activity, KMShareEntity shareEntity) {
        if (shareEntity == null) {
            ToastUtil.showRes(R.string.share_error);
        } else {
            if (shareEntity.getShare_from() < 0) {
                ToastUtil.showRes(R.string.share_error_miss_from);
            } else {
                SocialShareManager.getInstance().share(activity, shareEntity, new ShareCallback(activity, shareEntity.getShare_from()));
            }
        }
    }

    private void shareInviteEntity(Activity activity, KMInviteShareEntity shareEntity) {
        // The invite share also needs a non-empty share list and passes the current night-mode
        // flag to the share manager.
        if (shareEntity == null || shareEntity.getShare_list() == null || shareEntity.getShare_list().size() < 1) {
            ToastUtil.showRes(R.string.share_error);
        } else {
            if (shareEntity.getShare_from() < 0) {
                ToastUtil.showRes(R.string.share_error_miss_from);
            } else {
                SocialShareManager.getInstance().shareInvite(activity, shareEntity, new ShareCallback(activity, shareEntity.getShare_from()), AppNightModeObservable.getInstance().isNightMode());
            }
        }
    }

}

/*
 * Shows a share dialog of platforms and, on a choice, hands the content to WeChat or QQ through an
 * ACTION_SEND intent aimed at that app's package. Both entry points build two parallel lists,
 * platform keys and one entity per key, so row i of the dialog shares entities.get(i) to
 * platforms.get(i). The image comes from a configured file or from a drawable written once to
 * external storage. A QR-code row never leaves the app and is handed back to the listener.
 */
package com.km.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.km.social.entity.KMInviteShareEntity;
import com.km.social.entity.KMShareEntity;
import com.km.util.system.IntentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 分享：弹出平台面板，选中的平台经系统分享交给对应应用（微信、QQ）；二维码项交回调用方处理
 */
public class SocialShareManager {

    /**
     * Platform keys; invite entities carry these same strings in share_type to pick their rows.
     */
    public static final String WEIXIN = "WEIXIN";
    public static final String WEIXIN_CIRCLE = "WEIXIN_CIRCLE";
    public static final String QQ = "QQ";
    public static final String QZONE = "QZONE";
    public static final String QRCODE = "QRCODE";

    /**
     * 分享过程的回调。调用方实现的方法名有两套，各方法都有空的默认实现，两套同时回调：
     * 选平台 onPlatformClick / onStart，成功 onShareSuccess / onResult，失败 onShareError / onError，
     * 取消 onCancel，二维码 onQrcodeShare / onQrCodeClick / onShareData。
     */
    public interface ShareListener {
        default void onPlatformClick(String platform) {
        }

        default void onStart(String platform) {
        }

        default void onShareSuccess(String platform) {
        }

        default void onResult(String platform) {
        }

        default void onShareError(String platform, String error, Throwable e) {
        }

        default void onError(String platform, String error, Throwable e) {
        }

        default void onCancel(String platform) {
        }

        default void onQrcodeShare(KMShareEntity entity) {
        }

        default void onQrCodeClick(KMShareEntity entity) {
        }

        default void onShareData(KMShareEntity entity) {
        }
    }

    /**
     * Sets the row order of the plain share dialog; QRCODE is absent, so only invite lists can
     * offer it.
     */
    private static final List<String> DEFAULT_PLATFORMS = Arrays.asList(WEIXIN, WEIXIN_CIRCLE, QQ, QZONE);
    /**
     * Eagerly created singleton; the image settings below are shared by every caller, so a setter
     * affects all later shares.
     */
    private static final SocialShareManager INSTANCE = new SocialShareManager();

    /**
     * Zero means no fallback drawable, and shareImageUri then skips the resource branch.
     */
    private int shareImageRes;
    /**
     * Joined to the file name with no separator, so it needs a trailing slash; for example "app/"
     * gives "app/share_<id>.png".
     */
    private String imageDirectory;
    /**
     * Takes precedence over shareImageRes whenever the file exists at share time.
     */
    private String shareImagePath;

    public static SocialShareManager getInstance() {
        return INSTANCE;
    }

    /** 没有下载好的分享图时用的图片资源 */
    public void setShareImage(int resId) {
        this.shareImageRes = resId;
    }

    /** 分享图片存放目录（外部存储下的相对路径） */
    public void setImageDirectory(String directory) {
        this.imageDirectory = directory;
    }

    /** 已下载好的分享图 */
    public void setShareImagePath(String path) {
        this.shareImagePath = path;
    }

    /** 同一内容分享到用户选的平台 */
    public void share(Activity activity, KMShareEntity entity, ShareListener listener) {
        // Copied so the constant list is never handed out; one entity per platform keeps the
        // indices aligned as in the invite path.
        List<String> platforms = new ArrayList<>(DEFAULT_PLATFORMS);
        List<KMShareEntity> entities = new ArrayList<>();
        for (int i = 0; i < platforms.size(); i++) {
            entities.add(entity);
        }
        showPanel(activity, platforms, entities, listener, false);
    }

    public void share(Activity activity, KMInviteShareEntity entity, ShareListener listener, boolean night) {
        shareInvite(activity, entity, listener, night);
    }

    /** 邀请分享：各平台用 share_list 中对应的内容 */
    public void shareInvite(Activity activity, KMInviteShareEntity entity, ShareListener listener, boolean night) {
        List<String> platforms = new ArrayList<>();
        List<KMShareEntity> entities = new ArrayList<>();
        // A null entity or share_list leaves both lists empty, and showPanel then returns with no
        // dialog and no callback.
        if (entity != null && entity.getShare_list() != null) {
            for (KMShareEntity item : entity.getShare_list()) {
                // Entries without a share_type are dropped together with their entity, so both
                // lists keep the same length; an unknown type still gets a row labelled with its
                // raw value.
                if (item != null && !TextUtils.isEmpty(item.getShare_type())) {
                    platforms.add(item.getShare_type());
                    entities.add(item);
                }
            }
        }
        showPanel(activity, platforms, entities, listener, night);
    }

    private void showPanel(final Activity activity, final List<String> platforms, final List<KMShareEntity> entities,
                           final ShareListener listener, boolean night) {
        // Returns with no listener callback when the activity is missing or finishing, or when
        // there are no platforms.
        if (activity == null || activity.isFinishing() || platforms.isEmpty()) {
            return;
        }
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platformName(platforms.get(i));
        }
        // night chooses the dark or light device-default alert theme through the builder's theme
        // constructor.
        new AlertDialog.Builder(activity, night ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, valid for both lists because they were filled
                        // together.
                        shareTo(activity, platforms.get(which), entities.get(which), listener);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            // Passes null as the platform because no row was chosen; tapping a row
                            // dismisses the dialog without calling this.
                            listener.onCancel(null);
                        }
                    }
                })
                .show();
    }

    /**
     * 分享到一个平台：二维码交回调用方；其他平台用系统分享发给对应应用，未安装时回调出错
     */
    void shareTo(Activity activity, String platform, KMShareEntity entity, ShareListener listener) {
        // A QR row fires the three QR callbacks and returns before the start callbacks, so no
        // start, success or error follows.
        if (QRCODE.equals(platform)) {
            if (listener != null) {
                listener.onQrcodeShare(entity);
                listener.onQrCodeClick(entity);
                listener.onShareData(entity);
            }
            return;
        }
        // Start callbacks fire before the install check, so a failed share still sees start
        // followed by an error.
        if (listener != null) {
            listener.onPlatformClick(platform);
            listener.onStart(platform);
        }
        String pkg = targetPackage(platform);
        // An unknown platform has no package and is handled like an uninstalled app; the message
        // is 未安装 plus platformName, for example 未安装微信 for WEIXIN.
        if (pkg == null || !IntentUtils.isAppAvailable(activity, pkg)) {
            String error = "未安装" + platformName(platform);
            if (listener != null) {
                listener.onShareError(platform, error, null);
                listener.onError(platform, error, null);
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Restricts the send to that app, so no chooser appears and ActivityNotFoundException is
        // how a missing target shows up.
        intent.setPackage(pkg);
        intent.putExtra(Intent.EXTRA_SUBJECT, entity == null ? "" : entity.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, shareText(entity));
        Uri image = shareImageUri(activity);
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onShareError(platform, "分享失败", e);
                listener.onError(platform, "分享失败", e);
            }
            return;
        }
        // Success only means the target activity started; whether the user finished sharing is not
        // known here.
        if (listener != null) {
            listener.onShareSuccess(platform);
            listener.onResult(platform);
        }
    }

    /**
     * Joins title, description and link with newlines and skips empty parts; for example, title
     * "A", an empty description and link "L" give "A\nL", and a null entity gives "".
     */
    static String shareText(KMShareEntity entity) {
        if (entity == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{entity.getTitle(), entity.getDesc(), entity.getLink()}) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private Uri shareImageUri(Context context) {
        File file = null;
        // A configured path is used only if the file exists now; otherwise the drawable branch
        // runs, and if neither applies no image is attached.
        if (!TextUtils.isEmpty(shareImagePath) && new File(shareImagePath).exists()) {
            file = new File(shareImagePath);
        } else if (shareImageRes != 0 && imageDirectory != null) {
            // The resource id is part of the name, so each drawable is written once and reused,
            // and a changed drawable under the same id keeps the old file.
            file = new File(Environment.getExternalStorageDirectory(), imageDirectory + "share_" + shareImageRes + ".png");
            // writeResource runs only when the file is missing, and a failed write clears file so
            // the share falls back to text.
            if (!file.exists() && !writeResource(context, shareImageRes, file)) {
                file = null;
            }
        }
        if (file == null) {
            return null;
        }
        // An IllegalArgumentException from uriForFile downgrades the share to text only instead of
        // failing it.
        try {
            return IntentUtils.uriForFile(context, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean writeResource(Context context, int resId, File file) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        // Fails when the resource cannot be decoded as a bitmap or the parent directory cannot be
        // created; the file was built with a parent, so getParentFile is not null.
        if (bitmap == null || (!file.getParentFile().exists() && !file.getParentFile().mkdirs())) {
            return false;
        }
        // try-with-resources closes the stream on every path; PNG is lossless, so quality 100 has
        // no effect, and any exception, such as missing storage permission, returns false.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * WEIXIN and WEIXIN_CIRCLE map to one package and QQ and QZONE to another; any other key,
     * QRCODE included, yields null.
     */
    private static String targetPackage(String platform) {
        if (WEIXIN.equals(platform) || WEIXIN_CIRCLE.equals(platform)) {
            return "com.tencent.mm";
        }
        if (QQ.equals(platform) || QZONE.equals(platform)) {
            return "com.tencent.mobileqq";
        }
        return null;
    }

    private static String platformName(String platform) {
        if (WEIXIN.equals(platform)) {
            return "微信";
        }
        if (WEIXIN_CIRCLE.equals(platform)) {
            return "朋友圈";
        }
        if (QQ.equals(platform)) {
            return "QQ";
        }
        if (QZONE.equals(platform)) {
            return "QQ空间";
        }
        if (QRCODE.equals(platform)) {
            return "二维码";
        }
        // Unknown keys are shown as their raw value, so share types from the server still get a
        // row label.
        return platform;
    }
}

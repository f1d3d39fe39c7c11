/*
 * Posts download-progress notifications on one low-importance channel, keyed by notifyId. show
 * records the params and posts them. update first copies the small icon and ticker, if not given,
 * from the params last recorded for that id, then posts again. Both paths end in notify, which
 * creates the channel if needed and shows a progress bar while the download runs. Once progress
 * reaches 100 and a callback link or file path is set, notify also attaches a tap action. The
 * shown map lives on the single instance and is shared by all calls.
 */
package com.km.util.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.km.util.system.IntentUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 下载进度通知：show 建立通知，update 按同一 id 更新；进度到 100 且有文件路径时点击打开文件
 */
public class NotificationHelper {

    /**
     * All notifications share this channel id. init creates the channel only if it does not exist
     * yet.
     */
    private static final String CHANNEL_ID = "km_download";
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    /** 每个通知 id 上次显示的参数，更新时沿用其中未给出的项 */
    private final Map<Integer, NotificationParams> shown = new HashMap<>();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /** 建立下载通知的渠道 */
    public void init(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The API level is checked before getNotificationChannel, which needs API 26. The
        // existing-channel check means repeat calls have no effect.
        if (nm != null && Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void show(Context context, NotificationParams params) {
        shown.put(params.notifyId, params);
        notify(context, params);
    }

    public void showNotification(Context context, NotificationParams params) {
        show(context, params);
    }

    public void update(Context context, NotificationParams params) {
        // This is the entry from the most recent show or update for this id, since both overwrite
        // it. Missing fields are copied into the caller's params object itself.
        NotificationParams first = shown.get(params.notifyId);
        if (first != null) {
            // Zero and null mean "not given", so an update can leave out the icon and ticker and
            // keep the earlier ones. Title and content are not carried over.
            if (params.smallIcon == 0) {
                params.smallIcon = first.smallIcon;
            }
            if (params.ticker == null) {
                params.ticker = first.ticker;
            }
        }
        shown.put(params.notifyId, params);
        notify(context, params);
    }

    public void updateNotification(Context context, NotificationParams params) {
        update(context, params);
    }

    private void notify(Context context, NotificationParams params) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        // Calling init here ensures the channel exists before the first post, even if the caller
        // never called init.
        init(context);
        // If no icon is given, the app's own icon from its ApplicationInfo is used.
        int icon = params.smallIcon != 0 ? params.smallIcon : context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(params.title)
                .setContentText(params.content)
                .setTicker(params.ticker)
                .setOnlyAlertOnce(true);
        // done needs progress of at least 100 plus a callback or a file path. At 100 with neither,
        // the notification only becomes dismissable, with no tap action.
        boolean done = params.progress >= 100 && (!TextUtils.isEmpty(params.filePath) || !TextUtils.isEmpty(params.callback));
        // The bar and the ongoing flag appear only while 0 <= progress < 100 and the state is
        // running. The default progress of -1, a failed state and completion all take the
        // auto-cancel branch, so the user can swipe the notification away.
        if (params.progress >= 0 && params.progress < 100 && params.state == NotificationParams.STATE_RUNNING) {
            builder.setProgress(100, params.progress, false).setOngoing(true);
        } else {
            builder.setAutoCancel(true);
        }
        if (done) {
            builder.setContentIntent(openFileIntent(context, params));
        }
        // Posting under the same notifyId replaces the earlier notification, which is how updates
        // reach the same entry.
        nm.notify(params.notifyId, builder.build());
    }

    private PendingIntent openFileIntent(Context context, NotificationParams params) {
        // A callback link takes priority over a file path. It is opened as a view intent limited
        // to this app's own package.
        if (!TextUtils.isEmpty(params.callback)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.callback));
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Using notifyId as the request code keeps each notification's PendingIntent separate.
            // FLAG_UPDATE_CURRENT updates an existing one for the same id instead of creating
            // another.
            return PendingIntent.getActivity(context, params.notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        File file = new File(params.filePath);
        Uri uri = IntentUtils.uriForFile(context, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only paths ending in .apk get the package-archive type, so tapping them opens the
        // installer. Any other file is offered to viewers with a wildcard type.
        String type = params.filePath.endsWith(".apk") ? "application/vnd.android.package-archive" : "*/*";
        intent.setDataAndType(uri, type);
        // The read grant lets the receiving app open the content URI produced by uriForFile.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return PendingIntent.getActivity(context, params.notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}

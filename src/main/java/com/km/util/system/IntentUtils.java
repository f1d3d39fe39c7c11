/*
 * Builds and starts intents that install an apk or launch another installed app, checks whether a
 * package is installed, and turns files into URIs other apps can open. NotificationHelper also
 * uses uriForFile for its open-file tap action.
 */
package com.km.util.system;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装、启动应用
 */
public class IntentUtils {

    /** 打开系统安装界面安装 apk */
    public static void installApk(Context context, String path) {
        File file = new File(path);
        // A missing file returns without any signal to the caller.
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 the apk is passed as a content URI, which the installer can read only
            // with this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uriForFile(context, file), "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** 文件交给其他应用时的地址：Android 7.0 起经本应用的 FileProvider */
    public static Uri uriForFile(Context context, File file) {
        // The authority is the package name plus .fileprovider, so the app must declare a
        // FileProvider with that authority. Below API 24 a plain file URI is returned.
        return Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file)
                : Uri.fromFile(file);
    }

    /** 是否已安装该包名的应用 */
    public static boolean isAppAvailable(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }
        try {
            // Flags of 0 ask only for basic package info. NameNotFoundException means the package
            // is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 启动该包名的应用 */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package that is not installed or has no launcher entry gives false.
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}

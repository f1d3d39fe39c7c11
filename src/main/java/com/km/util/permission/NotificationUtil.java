/*
 * Checks and requests runtime permissions, opens the app's settings page, shows a permission
 * explanation dialog, checks the notification switch, and builds a tip naming refused permissions.
 * Permission requests and settings launches go through a headless ResultFragment, found or added
 * under one tag. That fragment holds a single pending callback of each kind; when the system
 * returns a result there, it clears the callback and then dispatches it. Because only one callback
 * of each kind is held, a second request made before the first returns replaces the first
 * callback.
 */
package com.km.util.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限：检查、申请（结果经一个不可见的 Fragment 收回）、打开设置页，以及通知权限的检查
 */
public class NotificationUtil {

    /**
     * Tag used to find and reuse the headless fragment, so at most one is added per activity.
     */
    private static final String FRAGMENT_TAG = "km_permission_fragment";
    /**
     * These request codes let the fragment tell a permission result from a settings return. It
     * ignores any other code.
     */
    private static final int REQUEST_PERMISSIONS = 0x4b4d;
    private static final int REQUEST_SETTINGS = 0x4b4e;

    /**
     * 申请结果与权限弹窗的回调；各方法都有空的默认实现，调用方按需覆盖
     */
    public interface PermissionCallback {
        default void onPermissionsGranted(List<String> permissions) {
        }

        default void onPermissionsDenied(List<String> permissions) {
        }

        /** 被拒绝且勾选了“不再询问” */
        default void onPermissionsDeniedForever(List<String> permissions) {
        }

        /** 权限弹窗点了确认 */
        default void onConfirm(int what) {
        }

        /** 权限弹窗点了取消 */
        default void onCancel() {
        }
    }

    /**
     * 从设置页返回
     */
    public interface SettingsCallback {
        void onResult(int resultCode);

        /** 无法打开设置页 */
        default void onFailed() {
        }

        default void onCancel() {
        }
    }

    /**
     * 权限弹窗的内容
     */
    public static class PermissionDialogConfig {
        /**
         * PermissionDialog uses nightMode for the theme and content for the message. It uses
         * positiveText for the confirm button, with a default when null, and showNegative to
         * decide whether a cancel button appears.
         */
        public final int type;
        public final String content;
        public final String positiveText;
        public final boolean nightMode;
        public final boolean showNegative;

        public PermissionDialogConfig(int type, String content, String positiveText, boolean nightMode, boolean showNegative) {
            this.type = type;
            this.content = content;
            this.positiveText = positiveText;
            this.nightMode = nightMode;
            this.showNegative = showNegative;
        }
    }

    /**
     * Returns true only if every listed permission is granted. With no permissions given, it
     * returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkPermissions(Context context, String[] permissions) {
        return hasPermissions(context, permissions);
    }

    /**
     * 申请权限，结果回调到 callback；已全部授予时直接回调 onPermissionsGranted
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        // Only permissions not yet granted are sent to the system.
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // Below API 23 permissions are granted at install. The callback then gets the full
        // requested list at once, the same as when nothing is missing.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
            callback.onPermissionsGranted(asList(permissions));
            return;
        }
        // The fragment must be attached before it can request permissions, which is why attach
        // runs pending transactions.
        ResultFragment fragment = attach(activity);
        fragment.permissionCallback = callback;
        // The result comes back to ResultFragment.onRequestPermissionsResult under
        // REQUEST_PERMISSIONS.
        fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    /** 打开本应用的设置页，返回后回调 callback.onResult */
    public static void openAppSettings(SettingsCallback callback, Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        ResultFragment fragment = attach(activity);
        fragment.settingsCallback = callback;
        try {
            // The settings page's return arrives in ResultFragment.onActivityResult. If no
            // activity handles the intent, the callback is cleared so a later return cannot reach
            // it, and onFailed is called instead.
            fragment.startActivityForResult(intent, REQUEST_SETTINGS);
        } catch (ActivityNotFoundException e) {
            fragment.settingsCallback = null;
            callback.onFailed();
        }
    }

    public static void openPermissionSettings(SettingsCallback callback, Activity activity) {
        openAppSettings(callback, activity);
    }

    /**
     * 弹出权限说明弹窗；确认后打开对应的设置页（type 1、2、3、4：系统设置修改权限）
     */
    public static void showPermissionDialog(final Activity activity, PermissionDialogConfig config, final int what) {
        showPermissionDialog(activity, config, what, null);
    }

    public static void showPermissionDialog(final Activity activity, PermissionDialogConfig config, final int what,
                                            final PermissionCallback callback) {
        new PermissionDialog.DialogBuilder(activity)
                .setConfig(config)
                .setPositiveListener(new PermissionDialog.DialogListener() {
                    @Override
                    public void onClick() {
                        // On API 23 and above the button opens this package's page for modifying
                        // system settings; below that it opens the app details page. config.type
                        // does not change this choice.
                        Intent intent = Build.VERSION.SDK_INT >= 23
                                ? new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()))
                                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                        // A missing settings activity is only logged, and onConfirm still runs
                        // with what unchanged.
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onConfirm(what);
                        }
                    }
                })
                .setNegativeListener(new PermissionDialog.DialogListener() {
                    @Override
                    public void onClick() {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * 被拒权限的说明，如“请在设置中开启存储、电话权限”
     */
    public static String getPermissionTips(Context context, List<String> permissions) {
        // A LinkedHashSet merges permissions that share a display name and keeps them in
        // first-seen order. For example, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and CAMERA
        // give 存储 and 相机, joined with 、 inside one sentence.
        Set<String> names = new LinkedHashSet<>();
        // A null list gives the sentence with no names in it.
        if (permissions != null) {
            for (String p : permissions) {
                names.add(permissionName(p));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(n);
        }
        return "请在设置中开启" + sb + "权限，以正常使用功能";
    }

    /**
     * Same result as getPermissionTips under another name, as is getPermissionMessage below.
     */
    public static String getPermissionTip(Context context, List<String> permissions) {
        return getPermissionTips(context, permissions);
    }

    public static String getPermissionMessage(Context context, List<String> permissions) {
        return getPermissionTips(context, permissions);
    }

    public static boolean isNotificationEnabled(Context context) {
        // Reports the user's app-level notification switch through the support library.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Storage and location each cover two permissions. Any other permission shows the part after
     * its last dot, so android.permission.RECORD_AUDIO gives RECORD_AUDIO; a string with no dot is
     * used whole.
     */
    private static String permissionName(String permission) {
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            case Manifest.permission.READ_PHONE_STATE:
                return "电话";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.ACCESS_FINE_LOCATION:
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return "位置";
            default:
                return permission.substring(permission.lastIndexOf('.') + 1);
        }
    }

    /**
     * Copies into a new ArrayList, so callbacks get a list they can change without touching the
     * caller's array.
     */
    private static List<String> asList(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            list.add(p);
        }
        return list;
    }

    /**
     * Reuses a fragment already added under FRAGMENT_TAG, so the callback set on it is the one the
     * system result reaches.
     */
    private static ResultFragment attach(Activity activity) {
        FragmentManager fm = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            // commitAllowingStateLoss lets this run even after the activity has saved its state.
            // executePendingTransactions attaches the fragment right away, so requestPermissions
            // or startActivityForResult can be called on it next.
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * 不可见的 Fragment，收取权限申请与设置页返回的结果
     */
    public static class ResultFragment extends Fragment {
        /**
         * Each pending callback is set just before a request and cleared when its result is
         * delivered, so every result is dispatched at most once.
         */
        PermissionCallback permissionCallback;
        SettingsCallback settingsCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Results with another request code, or with no pending callback, are dropped.
            if (requestCode != REQUEST_PERMISSIONS || permissionCallback == null) {
                return;
            }
            PermissionCallback callback = permissionCallback;
            // Clearing before dispatch lets a callback start a new request and set a fresh
            // callback without it being wiped.
            permissionCallback = null;
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            List<String> forever = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // A missing entry in grantResults counts as not granted.
                if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permissions[i]);
                } else if (shouldShowRequestPermissionRationale(permissions[i])) {
                    denied.add(permissions[i]);
                } else {
                    forever.add(permissions[i]);
                }
            }
            // onPermissionsDeniedForever runs first, with only those permissions.
            // onPermissionsDenied then runs with all refusals, including the forever ones.
            // onPermissionsGranted runs only when nothing was refused. Example: CAMERA granted and
            // storage refused forever gives DeniedForever([storage]) then Denied([storage]), with
            // no Granted call.
            if (!forever.isEmpty()) {
                callback.onPermissionsDeniedForever(forever);
            }
            denied.addAll(forever);
            if (!denied.isEmpty()) {
                callback.onPermissionsDenied(denied);
            } else {
                // granted holds only the permissions sent in this request, not those that were
                // already granted before it.
                callback.onPermissionsGranted(granted);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // resultCode is passed on exactly as the settings activity returned it, and the
            // callback is cleared before it runs.
            if (requestCode == REQUEST_SETTINGS && settingsCallback != null) {
                SettingsCallback callback = settingsCallback;
                settingsCallback = null;
                callback.onResult(resultCode);
            }
        }
    }
}

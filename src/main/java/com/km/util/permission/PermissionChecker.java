/*
 * Reports whether the app may modify system settings, through one shared instance.
 */
package com.km.util.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 护眼模式所需的“修改系统设置”权限检查
 */
public class PermissionChecker {

    private static final PermissionChecker INSTANCE = new PermissionChecker();

    public static PermissionChecker getInstance() {
        return INSTANCE;
    }

    public boolean check(Context context) {
        // Below API 23 this permission is granted at install, so the check is always true there.
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
    }
}

/*
 * Tells whether the system sets a particular ROM version property, read by reflection on the
 * hidden SystemProperties class.
 */
package com.km.util.permission.rom;

import java.lang.reflect.Method;

/**
 * 定制系统判断：MIUI 上“修改系统设置”页需单独引导
 */
public class RomUtil {

    /** 标准授权页可用的系统（非 MIUI） */
    public static boolean isSupportedRom() {
        // A non-empty value for the property marks the ROM as unsupported.
        return getSystemProperty("ro.miui.ui.version.name").isEmpty();
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}

/*
 * Static accessors that return the device's brand, model and Android release string unchanged from
 * Build.
 */
package com.km.util.device.info;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** 系统版本名，如 "9"、"P" */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}

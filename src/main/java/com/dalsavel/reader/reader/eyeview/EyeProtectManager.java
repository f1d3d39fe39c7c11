/*
 * Process-wide singleton that adds or removes one full-screen tinted window through WindowManager.
 * The overlay field is the only state: non-null means a window is attached, so repeated show() or
 * hide() calls have no further effect. setContext may supply a context first; otherwise the
 * application context is used.
 */
package com.dalsavel.reader.reader.eyeview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.dalsavel.reader.app.MainApplication;

/**
 * 护眼模式：在屏幕最上层盖一层不接收触摸的暖色半透明浮层（需要悬浮窗权限，无权限时不显示）。
 */
public class EyeProtectManager {

    /**
     * 浮层颜色：偏黄的半透明色，滤去部分蓝光
     */
    private static final int EYE_PROTECT_COLOR = 0x33FFB400;

    private static final EyeProtectManager INSTANCE = new EyeProtectManager();

    private Context context;
    private View overlay;

    public static EyeProtectManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEyeProtect(boolean eyeProtect) {
        if (eyeProtect) {
            show();
        } else {
            hide();
        }
    }

    public void show() {
        if (overlay != null) {
            return;
        }
        // Falls back to the application context when setContext was never called.
        Context appContext = context != null ? context : MainApplication.getContext();
        View view = new View(appContext);
        view.setBackgroundColor(EYE_PROTECT_COLOR);
        // API 26 and later need TYPE_APPLICATION_OVERLAY, while older versions use
        // TYPE_SYSTEM_ALERT. The window is neither focusable nor touchable, so input reaches the
        // windows below it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        try {
            ((WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE)).addView(view, params);
            // Set only after addView succeeds, so a failed attempt leaves overlay null and a later
            // show() tries again.
            overlay = view;
        } catch (RuntimeException e) {
            // 没有悬浮窗权限
        }
    }

    public void hide() {
        if (overlay == null) {
            return;
        }
        // Removal goes through the WindowManager of the overlay's own context, which may differ
        // from a context set later.
        try {
            ((WindowManager) overlay.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
        } catch (RuntimeException e) {
            // 浮层已被移除
        }
        // Cleared even if removal threw, so the next show() adds a fresh view.
        overlay = null;
    }
}

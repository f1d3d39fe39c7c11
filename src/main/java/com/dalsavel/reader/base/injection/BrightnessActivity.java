/*
 * Makes any screen opened from the reader use the reader's own screen brightness each time it
 * comes to the foreground. The day or night brightness settings are chosen by the current
 * background index, and the system brightness switch is read from the cache manager. A level is
 * read from the reader library's options, and the window either follows the system brightness or
 * takes that fixed level.
 */
package com.dalsavel.reader.base.injection;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.data.model.cache.ICacheManager;

import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

/**
 * 从阅读器打开的页面：沿用阅读器的屏幕亮度（日间/夜间、系统亮度开关与 MenuPopup 相同）。
 */
public abstract class BrightnessActivity extends BaseActivity {

    @Override
    protected void onResume() {
        // The call runs on every resume, so a screen coming back from the reader or from settings
        // picks up whatever brightness is current at that moment.
        super.onResume();
        ICacheManager cacheManager = MainApplication.mApplicationComponent.cacheManager();
        // bg_index 3 为夜间模式
        boolean night = CommonMethod.getBgIndex() == 3;
        // A missing key defaults to true, so on a fresh install the window follows the system
        // brightness.
        boolean useSystem = cacheManager.getBoolean(night ? "is_sys_night_brightness" : "is_sys_brightness", true);
        ZLAndroidLibrary library = (ZLAndroidLibrary) ZLAndroidLibrary.Instance();
        // Example: day mode, is_sys_brightness stored false, day level 120 gives
        // setBrightness(this, 120); in night mode the night switch and night level are used
        // instead.
        int brightnessLevel = night ? library.ScreenNightBrightnessLevelOption.getValue()
                : library.ScreenDayBrightnessLevelOption.getValue();
        // 0 表示使用系统亮度
        if (useSystem || brightnessLevel == 0) {
            DensityUtil.useSystemBrightness(this);
        } else {
            DensityUtil.setBrightness(this, brightnessLevel);
        }
    }
}

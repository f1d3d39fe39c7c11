/*
 * Reader settings ViewModel that reads and writes display and input preferences from three places:
 * ReadSettingModel for screen-off time and eye protection, the ZLAndroidLibrary status bar option,
 * and a ZLKeyBindings instance for volume-key paging. The page-turn animation is read from the
 * current ZLApplication view.
 */
package com.dalsavel.reader.reader.viewmodel;

import android.view.KeyEvent;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.reader.model.ReadSettingModel;

import javax.inject.Inject;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.application.ZLKeyBindings;
import org.geometerplus.zlibrary.core.options.Config;
import org.geometerplus.zlibrary.core.view.ZLViewEnums.CustomAnimation;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

/**
 * 阅读设置viewmodel
 */

public class ReadSettingViewModel extends BaseViewModel {

    ReadSettingModel model;
    /**
     * Volume-key bindings are read and written through this one instance.
     */
    ZLKeyBindings keyBindings = new ZLKeyBindings();
    /**
     * Captured once at construction; the cast expects the library singleton to be a
     * ZLAndroidLibrary.
     */
    ZLAndroidLibrary androidLibrary = (ZLAndroidLibrary) ZLAndroidLibrary.Instance();

    @Inject
    public ReadSettingViewModel(ReadSettingModel model) {
        super(model);
        this.model = model;
    }

    /**
     * 读取屏幕息屏时间
     *
     * @return int
     */
    public int getScreenCloseTime() {
        return model.getScreenCloseTime();
    }

    /**
     * 设置息屏时间
     *
     * @param time
     */
    public void setScreenCloseTime(int time) {
        model.setScreenCloseTime(time);
    }

    /**
     * 获取翻页效果
     *
     * @return
     */
    public CustomAnimation getCustomAnimation() {
        // Slide is returned when there is no application instance or no current view.
        CustomAnimation type = CustomAnimation.slide;
        if (ZLApplication.Instance() != null && ZLApplication.Instance().getCurrentView() != null) {
            type = ZLApplication.Instance().getCurrentView().getCustomAnimationType();
        }
        return type;
    }

    /**
     * 当前是否开启护眼模式
     *
     * @return
     */
    public boolean isEyeProtect() {
        return model.isEyeProtect();
    }

    /**
     * 设置护眼模式
     *
     * @param eyeProtect
     */
    public void setEyeProtect(boolean eyeProtect) {
        model.setEyeProtect(eyeProtect);
    }


    /**
     * 状态栏是否显示
     *
     * @return
     */
    public boolean isStatusBarShown() {
        // A missing option reads as false instead of throwing.
        return androidLibrary.ShowStatusBarOption != null ? androidLibrary.ShowStatusBarOption.getValue() : false;
    }

    /**
     * 设置状态栏显示
     */
    public void setStatusBarShown(final boolean statusBarShown) {
        // The option is set inside a Runnable handed to Config.runOnConnect rather than directly
        // in this call.
        Config.Instance().runOnConnect(new Runnable() {
            @Override
            public void run() {
                androidLibrary.ShowStatusBarOption.setValue(statusBarShown);
            }
        });
    }

    /**
     * 音量键翻页是否启用
     *
     * @return
     */
    public boolean isVolumeKeyScrollEnabled() {
        // True only when volume-down is bound to volumeKeyScrollForward and volume-up to
        // volumeKeyScrollBackward, both looked up with the flag false; a match on just one key
        // gives false.
        return keyBindings.getBinding(KeyEvent.KEYCODE_VOLUME_DOWN, false).equals("volumeKeyScrollForward") &&
                keyBindings.getBinding(KeyEvent.KEYCODE_VOLUME_UP, false).equals("volumeKeyScrollBackward");
    }

    /**
     * 设置音量键翻页
     *
     * @param volumeKeyScroll
     */
    public void setVolumeKeyScroll(boolean volumeKeyScroll) {
        // Enabling binds both keys to the actions isVolumeKeyScrollEnabled checks; disabling binds
        // both to "none", so that check then returns false.
        if (volumeKeyScroll) {
            keyBindings.bindKey(KeyEvent.KEYCODE_VOLUME_DOWN, false, "volumeKeyScrollForward");
            keyBindings.bindKey(KeyEvent.KEYCODE_VOLUME_UP, false, "volumeKeyScrollBackward");
        } else {
            keyBindings.bindKey(KeyEvent.KEYCODE_VOLUME_DOWN, false, "none");
            keyBindings.bindKey(KeyEvent.KEYCODE_VOLUME_UP, false, "none");
        }
    }




}

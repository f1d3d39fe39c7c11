/*
 * Reads and stores reader display preferences through the injected general cache, which must be
 * set before any getter or setter here runs.
 */
package com.dalsavel.reader.reader.model;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.util.CommonMethod;

import javax.inject.Inject;

public class ReadSettingModel extends BaseModel {

    @Inject
    public ReadSettingModel() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * 获取屏幕关闭时间
     */
    public int getScreenCloseTime() {
        // Passes 1 as the fallback for when nothing has been saved.
        return mGeneralCache.getInt("read_light_time", 1);
    }

    /**
     * 保存屏幕关闭时间
     */
    public void setScreenCloseTime(int screenCloseTime) {
        mGeneralCache.saveInt("read_light_time", screenCloseTime);
        // The value is stored before it is applied, so a later getScreenCloseTime() returns what
        // was passed here.
        CommonMethod.setScreenOffTime(screenCloseTime);
    }

    public boolean isEyeProtect() {
        return mGeneralCache.getBoolean("is_eye_protect", false);
    }

    public void setEyeProtect(boolean isEyeProtect) {
        mGeneralCache.saveBoolean("is_eye_protect", isEyeProtect);
    }
}

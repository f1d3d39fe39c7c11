/*
 * Holds the app-wide background mode as a lazily created singleton and pushes changes to
 * java.util.Observer listeners. It reports whether the current mode counts as night or dark.
 */
package com.dalsavel.reader.setting.model;

import com.dalsavel.reader.util.CommonMethod;

import java.util.Observable;

public class AppNightModeObservable extends Observable {

    /**
     * Starts from CommonMethod.getBgIndex() when the singleton is created and afterwards changes
     * only through setBgMode.
     */
    private int mBgMode;

    private AppNightModeObservable() {
        mBgMode = CommonMethod.getBgIndex();
    }

    public static AppNightModeObservable getInstance() {
        return Single.instance;
    }

    public int getBgMode() {
        return mBgMode;
    }

    public void setBgMode(int bgMode) {
        // Setting the same value again does nothing, so observers hear only real changes.
        if (mBgMode != bgMode) {
            mBgMode = bgMode;
            // java.util.Observable ignores notifyObservers unless setChanged was called first, so
            // this order is required.
            setChanged();
            notifyObservers(bgMode);
        }
    }

    /**
     * 是否是夜间模式
     * @return
     */
    public boolean isNightMode() {
        return mBgMode == 3;
    }

    /**
     * 是否是暗色模式
     * @return
     */
    public boolean isDarkMode() {
        // The dark set contains the night value 3, so going from 3 to 5 turns isNightMode false
        // while isDarkMode stays true.
        return (mBgMode == 5 || mBgMode == 6 || mBgMode == 3);
    }

    /**
     * Holder class: the JVM creates the instance when Single is first initialised, which happens
     * on the first getInstance call, and class initialisation runs only once across threads.
     */
    private static class Single {
        public static volatile AppNightModeObservable instance = new AppNightModeObservable();
    }

}

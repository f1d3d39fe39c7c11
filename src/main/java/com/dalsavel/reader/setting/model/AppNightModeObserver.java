package com.dalsavel.reader.setting.model;

import java.util.Observable;
import java.util.Observer;

/**
 * 判断夜间模式为 bgtype = 3，
 * 判断暗色模式为 bgtype = 3 || bgtype = 5 || bgtype = 6
 */
public interface AppNightModeObserver extends Observer {

    @Override
    void update(Observable o, Object arg);
}

/*
 * GoldCoinManager implements this contract; show and hide only toggle visibility, separately from
 * whether the ring is ticking.
 */
package com.dalsavel.reader.reader.model.reward;

/**
 * 金币管理接口，跟随FBReader生命周期回调
 */
public interface ICoinManager {

    /**
     * FBReader->onResume
     */
    void onResume();

    /**
     * FBReader->onPause
     */
    void onPause();

    /**
     * FBReader->onDestroy
     */
    void onDestroy();

    /**
     * FBReader->onCreate
     */
    void onCreate();

    /**
     * 内容页刷新延迟计时器
     */
    void newCountDown();

    void show();

    void hide();
}

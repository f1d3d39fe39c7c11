/*
 * Callbacks for an ad's lifecycle. Most receive a from string naming the source, while
 * onCountdownTick receives the remaining milliseconds.
 */
package com.dalsavel.reader.ad;

/**
 * 广告事件监听
 */
public interface AdEventListener {
    void onAdShow(String from);
    void onAdError(String from, AdErrorInfo errorInfo);
    void onAdClick(String from);
    void onAdClose(String from);
    void onCountdownTick(long millisUntilFinished);
    void onAdSkip(String from);
    //广告加载成功
    void onAdLoaded(String from);

    void onAdFailed(String from);
}

/*
 * Gives every AdEventListener callback an empty body, so a subclass overrides only the events it
 * needs. Because the class is abstract, it must be subclassed, even anonymously, before use.
 */
package com.dalsavel.reader.ad;

public abstract class AdEventListenerAdapter implements AdEventListener {
    @Override
    public void onAdShow(String from) {}

    @Override
    public void onAdError(String from, AdErrorInfo errorInfo) {}

    @Override
    public void onAdClick(String from) {}

    @Override
    public void onAdClose(String from) {}

    @Override
    public void onCountdownTick(long millisUntilFinished) {}

    @Override
    public void onAdSkip(String from) {}

    @Override
    public void onAdLoaded(String from) {}

    @Override
    public void onAdFailed(String from) {}
}

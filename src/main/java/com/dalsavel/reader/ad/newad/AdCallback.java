/*
 * Reports the outcome of an ad load: onLoaded with the loaded ad, or onEmpty when none came back.
 */
package com.dalsavel.reader.ad.newad;

public interface AdCallback<T> {
    void onLoaded(T nativeUnifiedADData);
    void onEmpty();
}

/*
 * Baidu splash type that only passes its arguments to BDAd, so its init, onLoad and onShow are the
 * empty inherited ones.
 */
package com.dalsavel.reader.ad.newad.ad.baidu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

public class BDSplashAd extends BDAd {

    public BDSplashAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);

    }
}

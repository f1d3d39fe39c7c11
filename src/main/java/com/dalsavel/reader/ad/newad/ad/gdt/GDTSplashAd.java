/*
 * GDT splash type that only passes its arguments to GDTAd, so it keeps the empty inherited init,
 * onLoad and onShow.
 */
package com.dalsavel.reader.ad.newad.ad.gdt;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

public class GDTSplashAd extends GDTAd {


    public GDTSplashAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }
}

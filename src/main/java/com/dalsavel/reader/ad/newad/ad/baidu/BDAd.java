/*
 * Abstract base for the Baidu ad classes: it hands the activity, container and entity to BaseAd
 * and gives init, onLoad and onShow empty bodies, so subclasses override just the steps they need.
 */
package com.dalsavel.reader.ad.newad.ad.baidu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

public abstract class BDAd extends BaseAd {


    public BDAd(@NonNull Activity activity, @NonNull ViewGroup viewGroup, @NonNull AdDataEntity entity) {
        super(activity, viewGroup, entity);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onLoad() {

    }

    @Override
    protected void onShow() {

    }
}

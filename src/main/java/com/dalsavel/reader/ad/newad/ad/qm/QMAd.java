/*
 * Concrete ad that passes its arguments to BaseAd and leaves init, loading and showing as empty
 * hooks, so loading or showing it does no SDK work.
 */
package com.dalsavel.reader.ad.newad.ad.qm;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

/**
 * QM广告基类
 */

public class QMAd extends BaseAd {
    public QMAd(@NonNull Activity activity, @NonNull ViewGroup placeHolder, @NonNull AdDataEntity entity) {
        super(activity, placeHolder, entity);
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

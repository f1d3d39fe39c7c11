/*
 * Builds a ZKAd only when the entity's ad style is "3". Any other style, including null or empty,
 * yields null, so callers must handle a missing ad.
 */
package com.dalsavel.reader.ad.newad.ad.zhike;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

public class ZKAdFactory {


    @Nullable
    public static ZKAd create(Activity activity, @NonNull AdDataEntity entity, ViewGroup container) {
        String adstyle = entity.getAdvStyle();
        if (!TextUtils.isEmpty(adstyle) && "3".equals(adstyle)) {
            return new ZKAd(activity, container, entity);
        }

        return null;

    }
}

/*
 * Picks the bytedance ad class for an entity's style code and returns null when none matches.
 */
package com.dalsavel.reader.ad.newad.ad.toutiao;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

/**
 * 穿山甲广告工厂
 */

public class TTAdFactory {

    @Nullable
    public static TTAd createAd(Activity activity, @NonNull AdDataEntity adDataEntity, ViewGroup placeHolder) {
        // Null is returned for an empty style, for "4", and for any code other than "1", "3" or
        // "5". Unlike the GDT factory, "6" also yields null here.
        TTAd ad = null;
        String style = adDataEntity.getAdvStyle();
        if (!TextUtils.isEmpty(style)) {
            if ("1".equals(style)) {
                ad = new TTNativeFAd(activity, placeHolder, adDataEntity);
            } else if ("3".equals(style)) {
                ad = new TTExpressAd(activity, placeHolder, adDataEntity);
            } else if ("4".equals(style)) {
                // 样式4不在此创建广告
            } else if ("5".equals(style)) {
                ad = new TTRewardsVideoAd(activity, placeHolder, adDataEntity);
            }
        }
        return ad;
    }
}

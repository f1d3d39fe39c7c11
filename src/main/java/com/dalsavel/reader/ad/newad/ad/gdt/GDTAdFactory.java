/*
 * Maps an ad entity's style code to one of the GDT ad classes. Each class is built from the same
 * activity, placeholder and entity, and the caller gets null when no class matches.
 */
package com.dalsavel.reader.ad.newad.ad.gdt;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

/**
 * 广点通广告生产工厂
 */

public class GDTAdFactory {

    @Nullable
    public static GDTAd createAd(@NonNull Activity activity, @NonNull AdDataEntity adDataEntity, @NonNull ViewGroup placeHolder) {
        // Stays null for an empty or null style, for style "4", and for any unlisted code, so
        // callers must handle a null result. For example, "2" falls through every branch.
        GDTAd ad = null;
        String style = adDataEntity.getAdvStyle();
        if (!TextUtils.isEmpty(style)) {
            if ("1".equals(style)) {
                ad = new GDTNativeAd(activity, placeHolder, adDataEntity);
            } else if ("3".equals(style)) {
                ad = new GDTExpressAd(activity, placeHolder, adDataEntity);
            } else if ("4".equals(style)) {
                // 样式4不在此创建广告
            } else if ("5".equals(style)) {
                ad = new GDTRewardVideoAd(activity, placeHolder, adDataEntity);
            } else if ("6".equals(style)) {
                ad = new GDTNativeUnifiedAd(activity, placeHolder, adDataEntity);
            }
        }
        return ad;
    }
}

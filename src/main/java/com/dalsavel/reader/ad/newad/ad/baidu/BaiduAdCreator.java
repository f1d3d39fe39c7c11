/*
 * Maps an entity's advStyle string to a Baidu ad object: "1" gives BDNativeAd, "3" BDExpressAd and
 * "5" BDRewardVideoAd. A null or empty style, "4" or any other value returns null, which callers
 * must handle.
 */
package com.dalsavel.reader.ad.newad.ad.baidu;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.entity.AdDataEntity;

public class BaiduAdCreator {
    @Nullable
    public static BDAd create(Activity activity, @NonNull AdDataEntity adEntity, ViewGroup adContainer) {

        BDAd bdAd = null;
        // Matched with equals against exact string literals, so values such as " 1" or "01" match
        // nothing.
        String identifier = adEntity.getAdvStyle();
        if (!TextUtils.isEmpty(identifier)) {
            if ("1".equals(identifier)) {
                bdAd = new BDNativeAd(activity, adContainer, adEntity);
            } else if ("3".equals(identifier)) {
                bdAd = new BDExpressAd(activity, adContainer, adEntity);
            } else if ("4".equals(identifier)) {
                // style "4" creates no ad
            } else if ("5".equals(identifier)) {
                bdAd = new BDRewardVideoAd(activity, adContainer, adEntity);
            }
        }
        return bdAd;
    }

}

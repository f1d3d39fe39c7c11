/*
 * Turns a list of ad configuration entries into platform ad objects, choosing the GDT, TT, Baidu
 * or ZK factory from each entry's advertiser code. Entries that produce no ad are skipped, and
 * some inputs end the loop early, returning whatever was built so far.
 */
package com.dalsavel.reader.ad.newad;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.newad.ad.baidu.BaiduAdCreator;
import com.dalsavel.reader.ad.newad.ad.gdt.GDTAdFactory;
import com.dalsavel.reader.ad.newad.ad.toutiao.TTAdFactory;
import com.dalsavel.reader.ad.newad.ad.zhike.ZKAdFactory;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.List;

public class AdFactory {
    @Nullable
    public static List<BaseAd> createAds(Activity activity,@NonNull List<AdDataEntity> list, ViewGroup container) {
        // Empty input gives null rather than an empty list.
        if (list.isEmpty()) return null;
        List<BaseAd> ads = new ArrayList<>();
        for (AdDataEntity entity : list) {
            // A null entry ends the loop; entries after it are never built.
            if (entity == null) break;
            String advertiser = entity.getAdvertiser();
            BaseAd ad = null;
            // Codes "1" and "6" build nothing but let the loop continue with the next entry.
            if ("1".equals(advertiser)) {
                //不创建广告
            } else if ("2".equals(advertiser)) {
                //广告类型 广点通
                if (CommonMethod.isSupportedDevice()) {
                    // Code "2" builds only when CommonMethod.isSupportedDevice approves; otherwise
                    // ad stays null and is skipped.
                    ad = GDTAdFactory.createAd(activity,entity,container);
                }
            } else if ("3".equals(advertiser)) {
                //广告类型 穿山甲
                ad = TTAdFactory.createAd(activity,entity,container);
            } else if ("4".equals(advertiser)) {
                //广告类型 百度
                ad = BaiduAdCreator.create(activity,entity,container);
            } else if ("6".equals(advertiser)){
                //不创建广告
            } else if("5".equals(advertiser)){
                //知客
                ad = ZKAdFactory.create(activity,entity,container);
            }else {
                // An advertiser code outside "1" to "6" stops the loop and returns the ads built
                // so far.
                break;
            }
            // A factory may return null, which is dropped rather than added.
            if (ad != null)
                ads.add(ad);
        }
        return ads;
    }
}

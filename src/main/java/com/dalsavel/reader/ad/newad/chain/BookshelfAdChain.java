/*
 * Turns the first loaded item of a bookshelf ad into a plain view entity and passes it to a
 * callback, instead of caching or showing it. request replaces the base behaviour: it records the
 * raw item and the ad's data entity so callers can read them later, then converts the item
 * according to its SDK type. Four item types are recognised; any other type yields an entity with
 * no fields set. Nothing is delivered until setCallback has been called.
 */
package com.dalsavel.reader.ad.newad.chain;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.dalsavel.reader.ad.newad.BaseAd;
import com.dalsavel.reader.ad.newad.adloader.BookshelfAdLoader;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.entity.AdViewEntity;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.List;

public class BookshelfAdChain extends AdChain {

    private AdDataEntity adData;
    private Object adObject;
    private BookshelfAdLoader.AdViewListener callback;

    public BookshelfAdChain(List<BaseAd> ads) {
        super(ads);
    }

    @Override
    public void request(BaseAd ad) {
        List<?> list = ad.getAds();
        // With no callback or no items, nothing changes and the previously stored item and data
        // remain.
        if (callback != null && list != null && list.size() > 0) {
            adObject = list.get(0);
            adData = ad.getEntity();
            // The data entity's advertiser string becomes the view entity's advertiser for every
            // recognised type.
            AdViewEntity entity = toViewEntity(adObject, adData.getAdvertiser());
            callback.onAdViewReady(entity);
        }
    }

    public void setCallback(BookshelfAdLoader.AdViewListener callback) {
        this.callback = callback;
    }

    private AdViewEntity toViewEntity(Object adObject, String from) {
        AdViewEntity entity = new AdViewEntity();
        if (adObject instanceof NativeADDataRef) {
            NativeADDataRef ad = (NativeADDataRef) adObject;
            entity.setImageUrl1(ad.getImgUrl());
            entity.setTitle(ad.getTitle());
            entity.setDescription(ad.getDesc());
            entity.setAdvertiser(from);
        } else if (adObject instanceof TTFeedAd) {
            TTFeedAd ad = (TTFeedAd) adObject;
            // Uses the first image when the list has one; otherwise no image is set.
            if (ad.getImageList() != null && ad.getImageList().size() > 0) {
                entity.setImageUrl1(((TTImage) ad.getImageList().get(0)).getImageUrl());
            }
            entity.setTitle(ad.getTitle());
            entity.setDescription(ad.getDescription());
            entity.setAdvertiser(from);
        } else if (adObject instanceof com.baidu.mobad.feeds.NativeResponse) {
            com.baidu.mobad.feeds.NativeResponse ad = (com.baidu.mobad.feeds.NativeResponse) adObject;
            // Prefers the single image URL; if it is empty, falls back to the first multi-picture
            // URL, and otherwise sets no image.
            if (!TextUtils.isEmpty(ad.getImageUrl())) {
                entity.setImageUrl1(ad.getImageUrl());
            } else if (ad.getMultiPicUrls() != null && ad.getMultiPicUrls().size() > 0) {
                entity.setImageUrl1((String) ad.getMultiPicUrls().get(0));
            }
            entity.setTitle(ad.getTitle());
            entity.setDescription(ad.getDesc());
            entity.setAdvertiser(from);
        } else if (adObject instanceof NativeUnifiedADData) {
            NativeUnifiedADData ad = (NativeUnifiedADData) adObject;
            entity.setImageUrl1(ad.getImgUrl());
            entity.setTitle(ad.getTitle());
            entity.setDescription(ad.getDesc());
            entity.setAdvertiser(from);
        }
        return entity;
    }

    /**
     * Both getters return what the last delivered request stored, or null before any.
     */
    public AdDataEntity getAdData() {
        return adData;
    }

    public Object getAdObject() {
        return adObject;
    }
}

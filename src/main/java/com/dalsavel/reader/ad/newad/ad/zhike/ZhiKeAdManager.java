/*
 * Holds the current cache and forwards calls to it. Every call is a no-op, or returns null, until
 * the first response is set.
 */
package com.dalsavel.reader.ad.newad.ad.zhike;

import com.dalsavel.reader.ad.newad.entity.zhike.ApiFeedAd;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeReportResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeResponse;
import com.dalsavel.reader.util.LogUtil;

import java.util.List;

public class ZhiKeAdManager {

    ZhiKeAdCache cache;

    public void setResponse(ZhiKeResponse response) {
        // Each response replaces the cache, which reloads show records from preferences. Records
        // not yet written with save are lost.
        cache = new ZhiKeAdCache(response);
        LogUtil.doNothing();
    }

    public List<ApiFeedAd> getAdList() {
        // Returns null before any response; after that, a list of zero or one ad.
        return cache == null ? null : cache.getNextAds();
    }

    public void markShown(ApiFeedAd ad) {
        if (cache != null) {
            cache.recordShown(ad);
        }
    }

    public void updateReport(ZhiKeReportResponse response) {
        if (cache != null) {
            cache.updateReport(response);
        }
    }

    public void save() {
        if(cache != null){
            cache.saveAdInfo();
        }
    }

}

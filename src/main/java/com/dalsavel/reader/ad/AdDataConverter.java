/*
 * Converts reader ad response entries into the two ad models, AdData and AdDataEntity, and wraps
 * single items or lists of AdData into lists of AdDataEntity. isNightMode reads the app's
 * background mode for ad styling. All methods are static and keep no state; each conversion builds
 * new objects from its argument, which must not be null.
 */
package com.dalsavel.reader.ad;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.setting.model.AppNightModeObservable;

import java.util.ArrayList;
import java.util.List;

public class AdDataConverter {

    /**
     * Queries the observable singleton once per comparison, up to three times, and returns true
     * only for the three listed modes.
     */
    public static boolean isNightMode() {
        return AppNightModeObservable.getInstance().getBgMode() == 5 ||
                AppNightModeObservable.getInstance().getBgMode() == 6 ||
                AppNightModeObservable.getInstance().getBgMode() == 3;
    }

    /**
     * ReaderAdResponse.ReaderAdEntity广告响应数据实体
     * 转换为 AdData
     */
    @NonNull
    public static AdData toAdData(ReaderAdResponse.ReaderAdEntity ad) {
        // Refresh seconds are copied as the response's string here, unlike in toAdDataEntity,
        // which parses them.
        AdData adData = new AdData();
        adData.setAppid(ad.getAppid());
        adData.setAdv_type(ad.getAdvType());
        adData.setStatistical_code(ad.getStatisticalCode());
        adData.setRefresh_seconds(ad.getRefreshSeconds());
        adData.setType(ad.getType());
        adData.setAdvertiser(ad.getAdvertiser());
        adData.setPlacementId(ad.getPlacementId());
        adData.setAdv_style(ad.getAdv_style());
        return adData;
    }

    /**
     * ReaderAdResponse.ReaderAdEntity广告响应数据实体
     * 转换为 AdDataEntity内部实体
     */
    @NonNull
    public static AdDataEntity toAdDataEntity(ReaderAdResponse.ReaderAdEntity ad) {
        AdDataEntity adDataEntity = new AdDataEntity();
        adDataEntity.setAppId(ad.getAppid());
        adDataEntity.setAdvType(ad.getAdvType());
        adDataEntity.setStatisticalCode(ad.getStatisticalCode());
        // Parsed only when present, so an empty value leaves the entity's default; a non-numeric
        // value throws NumberFormatException.
        if (!TextUtils.isEmpty(ad.getRefreshSeconds())) {
            adDataEntity.setRefreshSeconds(Integer.valueOf(ad.getRefreshSeconds()));
        }
        adDataEntity.setType(ad.getType());
        adDataEntity.setAdvertiser(ad.getAdvertiser());
        adDataEntity.setPlacementId(ad.getPlacementId());
        adDataEntity.setAdvStyle(ad.getAdv_style());
        return adDataEntity;
    }

    /**
     * 转换为{@link AdDataEntity} 广告内部数据实体列表
     *
     * @param ad 单体，用于封装为List<AdDataEntity>
     */
    public static List<AdDataEntity> singleAdDataToList(AdData ad) {
        // Returns a new mutable list of size one, built with the AdDataEntity(AdData) constructor.
        AdDataEntity dataEntity = new AdDataEntity(ad);
        List<AdDataEntity> entities = new ArrayList<>();
        entities.add(dataEntity);
        return entities;
    }

    /**
     * 转换为{@link AdDataEntity} 广告内部数据实体列表
     *
     * @param list List<AdData>
     */
    public static List<AdDataEntity> adDataListToEntities(List<AdData> list) {
        List<AdDataEntity> adDataEntities = new ArrayList<>();
        // Keeps the input order. An empty list gives an empty result, and a null list throws
        // NullPointerException.
        for (int i = 0; i < list.size(); i++) {
            AdDataEntity e = new AdDataEntity(list.get(i));
            adDataEntities.add(e);
        }
        return adDataEntities;
    }

    /**
     * 将单个转换为List
     */
    public static List<AdDataEntity> singleEntityToList(AdDataEntity ad){
        // The entity itself is stored rather than a copy, so later changes to ad show through the
        // list; a null ad yields a list holding null.
        List<AdDataEntity> list = new ArrayList<>();
        list.add(ad);
        return list;
    }
}

/*
 * Keeps the feed ads from one response and hands them out one at a time in rotation. Ads are
 * skipped when their show count reached their own limit, when `next_show` is non-zero, or when
 * their minimum interval has not passed. Show records are read once from preferences as JSON,
 * stamped with the current day's "startSeconds:endSeconds" span, and dropped when the clock leaves
 * that span. recordShown and updateReport change only the in-memory record; saveAdInfo must be
 * called to persist it.
 */
package com.dalsavel.reader.ad.newad.ad.zhike;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.km.util.helper.DateUtils2;
import com.dalsavel.reader.ad.newad.entity.zhike.ApiFeedAd;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeReportResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeSpEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZhiKeAdCache {
    List<ApiFeedAd> adList = new ArrayList<>();
    /**
     * Position of the next candidate in `adList`, wrapped to 0 at the end.
     */
    int index = 0;
    ZhiKeSpEntity.ZhikeSpAdInfoList adInfoList;

    public ZhiKeAdCache(ZhiKeResponse response) {
        if(response != null && response.data != null && response.data.list !=null && response.data.list.size() > 0){
            setAdList(response.data.list);
        }
    }

    public void setAdList(List<ApiFeedAd> list) {
        LogUtil.doNothing();
        if(list == null || list.size() == 0){
            return;
        }
        // An empty or null list returns early and keeps the previous ads and index.
        adList.clear();
        index = 0;
        loadAdInfoList();
        // A `next_show` of -1 is turned into 0 here. It therefore blocks an ad only until the next
        // list is set, while other non-zero values keep blocking.
        resetNextShow();

        for (ApiFeedAd ad : list) {
            if(!isFrequencyCapped(ad)){
                adList.add(ad);
            }
        }
    }

    /**
     * Returns a list of zero or one ad. For example, with three ads and index 1: ad 1 is capped,
     * so the index moves to 2 and the method recurses; ad 2 is limited, so the index wraps to 0
     * and an empty list is returned. A call stops at the wrap, so ads before the starting index
     * are not checked until the next call.
     */
    public synchronized List<ApiFeedAd> getNextAds(){
        List<ApiFeedAd> aList = new ArrayList<>();
        if(adList == null || adList.size() == 0){
            return aList;
        }

        if(index >= adList.size()){
            index = 0;
        }
        ApiFeedAd ad = adList.get(index);
        if(ad == null){
            return aList;
        }
        if(isFrequencyCapped(ad) || isIntervalLimited(ad)){
            advanceIndex();
            return index == 0 ? aList : getNextAds();
        }
        advanceIndex();
        aList.add(ad);
        return aList;
    }

    private void advanceIndex() {
        index ++;
        if(index >= adList.size()){
            index = 0;
        }
    }

    /**
     * The field is filled from preferences only while it is null; later calls reuse the in-memory
     * copy. An empty stored string yields null from Gson, and malformed JSON is logged and also
     * leaves it null.
     */
    public ZhiKeSpEntity.ZhikeSpAdInfoList loadAdInfoList() {
        if (adInfoList == null) {
            String json = MainApplication.mApplicationComponent.preferenceHelper().getString("KEY_AD_ZHIKE_FEED_AD_INFO", "");
            try {
                Gson gson = MainApplication.mApplicationComponent.gson();
                adInfoList = gson.fromJson(json, ZhiKeSpEntity.ZhikeSpAdInfoList.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        if (adInfoList != null) {
            if (isExpired(adInfoList.getSaveTimeValue())) {
                // An expired day record is erased both in preferences and in memory, so counts
                // restart each day.
                MainApplication.mApplicationComponent.preferenceHelper().saveString("KEY_AD_ZHIKE_FEED_AD_INFO", "");
                adInfoList = null;
            }
        }
        return adInfoList;
    }

    /**
     * Only updates an existing record for the reported ad id, it never creates one. The report's
     * `next_show` then caps that ad through isFrequencyCapped when it is non-zero.
     */
    public void updateReport(ZhiKeReportResponse response) {
        if (response == null) {
            return;
        }
        adInfoList = loadAdInfoList();
        if (adInfoList == null) {
            return;
        }
        for (ZhiKeSpEntity.ZhikeFeedAdInfo adInfo : adInfoList.getZhikeFeedAdInfos()) {
            if (adInfo.getAdv_id().equals(response.data.adv_id)) {
                adInfo.setInterval_time(System.currentTimeMillis());
                adInfo.setNext_show(response.data.next_show);
                adInfo.setShow_frequency(adInfo.getShow_frequency() + 1);
                break;
            }
        }
    }

    /**
     * Starts a new record for today when none is loaded. It then bumps the matching ad's count and
     * last-shown time, or adds the ad with count 1.
     */
    public void recordShown(ApiFeedAd s) {
        if (s == null) {
            return;
        }
        adInfoList = loadAdInfoList();
        if (adInfoList == null) {
            adInfoList = new ZhiKeSpEntity.ZhikeSpAdInfoList();
            String time = DateUtils2.getStartOfDaySeconds() + ":" + DateUtils2.getEndOfDaySeconds();
            adInfoList.setSaveTimeValue(time);
            adInfoList.setZhikeFeedAdInfos(new ArrayList<ZhiKeSpEntity.ZhikeFeedAdInfo>());
        }

        ZhiKeSpEntity.ZhikeFeedAdInfo aInfo = null;
        for (ZhiKeSpEntity.ZhikeFeedAdInfo adInfo : adInfoList.getZhikeFeedAdInfos()) {
            if (adInfo.getAdv_id().equals(s.getAdv_id())) {
                adInfo.setInterval_time(System.currentTimeMillis());
                adInfo.setShow_frequency(adInfo.getShow_frequency() + 1);
                aInfo = adInfo;
                break;
            }
        }

        if (aInfo == null) {
            aInfo = new ZhiKeSpEntity.ZhikeFeedAdInfo();
            aInfo.setAdv_id(s.getAdv_id());
            aInfo.setShow_frequency(1);
            aInfo.setInterval_time(System.currentTimeMillis());
            adInfoList.getZhikeFeedAdInfos().add(aInfo);
        }

    }


    private void addFeedAdInfo(ZhiKeSpEntity.ZhikeFeedAdInfo feedAdInfo) {
        if (feedAdInfo == null) {
            return;
        }
        adInfoList = loadAdInfoList();
        if (adInfoList == null) {
            adInfoList = new ZhiKeSpEntity.ZhikeSpAdInfoList();
            String time = DateUtils2.getStartOfDaySeconds() + ":" + DateUtils2.getEndOfDaySeconds();
            adInfoList.setSaveTimeValue(time);
            adInfoList.setZhikeFeedAdInfos(new ArrayList<ZhiKeSpEntity.ZhikeFeedAdInfo>());
        }
        adInfoList.getZhikeFeedAdInfos().add(feedAdInfo);
    }

    public void saveAdInfo(){
        adInfoList = loadAdInfoList();
        saveAdInfoList(adInfoList);
    }

    public void saveAdInfoList(ZhiKeSpEntity.ZhikeSpAdInfoList adInfoList) {
        if (adInfoList == null) {
            return;
        }
        String json = null;
        try {
            Gson gson = MainApplication.mApplicationComponent.gson();
            json = gson.toJson(adInfoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A serialization failure stores an empty string, which later loads as no record.
        if (json == null) {
            json = "";
        }
        MainApplication.mApplicationComponent.preferenceHelper().saveString("KEY_AD_ZHIKE_FEED_AD_INFO", json);
    }

    /**
     * format time: startSeconds:endSeconds
     */
    private boolean isExpired(String timeValue) {
        boolean isExpired = false;
        // An empty value never expires. A value that does not split into two numbers leaves start
        // or end at 0, so it counts as expired. For example, "abc" fails parsing, gives 0:0, and
        // any current time is greater than 0.
        if (!TextUtils.isEmpty(timeValue)) {
            long currentSecond = System.currentTimeMillis() / 1000;
            String[] timeArray = new String[2];
            String[] timeTemp = timeValue.split(":");
            if (null != timeTemp && 2 == timeTemp.length) {
                timeArray[0] = timeTemp[0];
                timeArray[1] = timeTemp[1];
            }
            long startTime = 0;
            long endTime = 0;
            try {
                startTime = Long.valueOf(timeArray[0]);
                endTime = Long.valueOf(timeArray[1]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if (currentSecond < startTime || currentSecond > endTime) {
                isExpired = true;
            }
        }
        return isExpired;
    }

    public boolean isFrequencyCapped(ApiFeedAd advs) {   //true:条数到了
        adInfoList = loadAdInfoList();
        LogUtil.debugObject(advs);
        LogUtil.errorObjects(adInfoList);
        if (adInfoList == null || adInfoList.getZhikeFeedAdInfos() == null || adInfoList.getZhikeFeedAdInfos().size() == 0) {
            return false;
        }
        for (ZhiKeSpEntity.ZhikeFeedAdInfo adInfo : adInfoList.getZhikeFeedAdInfos()) {
            if (advs.getAdv_id().equals(adInfo.getAdv_id()) ) {
                // An ad with limit 3 and a stored count of 3 is capped. An ad with no stored
                // record is never capped.
                if(adInfo.getShow_frequency() >= advs.getShow_frequency() || adInfo.getNext_show() != 0){
                    return true;
                }
            }
        }
        return false;
    }

    private void resetNextShow(){
        LogUtil.debugObject(adInfoList);
        if (adInfoList == null || adInfoList.getZhikeFeedAdInfos() == null || adInfoList.getZhikeFeedAdInfos().size() == 0) {
            return;
        }
        boolean needSave = false;
        for(ZhiKeSpEntity.ZhikeFeedAdInfo adInfo : adInfoList.getZhikeFeedAdInfos()){
            if(adInfo.getNext_show() == -1){
                adInfo.setNext_show(0);
                needSave = true;
            }
        }
        if(needSave){
            LogUtil.errorObjects(adInfoList);
        }

    }

    public boolean isIntervalLimited(ApiFeedAd advs) {  //true: 未到时间间隔
        adInfoList = loadAdInfoList();
        LogUtil.debugObject(advs);
        LogUtil.debugObject(adInfoList);
        if (adInfoList == null || adInfoList.getZhikeFeedAdInfos() == null || adInfoList.getZhikeFeedAdInfos().size() == 0) {
            return false;
        }

        for (ZhiKeSpEntity.ZhikeFeedAdInfo adInfo : adInfoList.getZhikeFeedAdInfos()) {
            if (advs.getAdv_id().equals(adInfo.getAdv_id())
                    && Math.abs(System.currentTimeMillis() - adInfo.getInterval_time()) < advs.getInterval_time() * 1000 * 60) {
                return true;
            }
        }

        return false;
    }


    private boolean randomHit(int percent) {
        Random random = new Random();
        int r = random.nextInt(100);
        if(r <= percent){
            return true;
        } else {
            return false;
        }
    }
}

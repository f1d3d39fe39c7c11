/*
 * Process-wide ad helper that keeps its data in an injected cache manager: a serialized copy of
 * the last ad response, the time and interval of the splash ad, and one daily show counter per ad
 * type. Each counter is stored as "start:end#count", where start and end bound the current day in
 * seconds. checkAndRecordShow reads a counter and resets it for a new day, while
 * updateTodayShowTimes moves the count by one inside the stored window. The class also locates
 * downloaded ad images and applies the VIP close-button styles chosen by CommonMethod.
 */
package com.dalsavel.reader.ad;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.km.skin.util.CharSequenceUtil;
import com.km.util.crypto.Md5Utils;
import com.km.util.file.FileUtils;
import com.km.util.helper.DateUtils2;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.model.response.AdResponse;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 广告工具类
 */

public class AdManager {
    private static final String TAG = "AdManager";
    private static volatile AdManager INSTANCE;
    /**
     * Static, so the flag is shared no matter which instance's accessors set it.
     */
    public static boolean adShowing = false;
    /**
     * Cache key of the serialized ad response used by saveAdResponse and getAdResponse.
     */
    private final String KEY_AD_RESPONSE = "SCREEN_AD_KEY_NEW_TWO";
    /**
     * Counter key for any ad type code without its own key, including a null type.
     */
    public static final String KEY_TODAY_TIMES_NEW = "SCREEN_AD_TODAY_TIMES_NEW";
    public static final String KEY_TODAY_TIMES_GDT = "SCREEN_AD_TODAY_TIMES_GDT_NEW";
    public static final String KEY_TODAY_TIMES_TOUTIAO = "SCREEN_AD_TODAY_TIMES_TOU_TIAO";
    public static final String KEY_TODAY_TIMES_ACTIVITY = "SCREEN_AD_TODAY_TIMES_ACTIVITY";
    public static final String KEY_TODAY_TIMES_TOTAL = "SCREEN_AD_TODAY_TIMES_TOTAL";
    public static final String KEY_TODAY_TIMES_ACTIVITY_TOTAL = "SCREEN_AD_TODAY_TIMES_ACTIVITY_TOTAL";
    @Inject
    Gson gson;
    @Inject
    @Named("general")
    ICacheManager cacheManager;


    /**
     * Double-checked locking; the volatile field makes the fully constructed instance visible to
     * other threads.
     */
    public static AdManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AdManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Fields are filled by the application component here, so
     * MainApplication.mApplicationComponent must be set before the first call. The constructor is
     * public, so direct construction creates a separate instance.
     */
    public AdManager() {
        MainApplication.mApplicationComponent.inject(this);
    }

    /**
     * The cached file is named by the MD5 of the URL plus its extension inside the ad directory. A
     * file: Uri is returned only if that file exists; otherwise the result is null, including for
     * an empty URL.
     */
    public Uri getCachedAdUri(String iconUrl) {
        Uri imageUri = null;
        if (!TextUtils.isEmpty(iconUrl)) {
            String savePath = StoragePaths.DownloadPaths.AD_DIR + Md5Utils.md5(iconUrl) + "." +
                    FileUtils.getFileExtension(iconUrl);
            File saveFile = new File(savePath);

            if (saveFile.exists()) {
                imageUri = Uri.parse("file:" + savePath);
            }
        }
        return imageUri;
    }

    /**
     * Types 5 and 6 count up, while every other type counts down and stops at 0. The day window is
     * written back unchanged, so "100:200#3" for type 2 becomes "100:200#2".
     */
    public void updateTodayShowTimes(String advType) {
        String[] splitDate = new String[3];
        // Slots stay null when nothing valid is stored.
        readTodayShowTimes(advType, splitDate);
        long startTime = 0;
        long endTime = 0;
        int frequency = 0;
        // Parsing stops at the first failure, such as a null slot, so later values stay 0. A
        // missing record is therefore written back as "0:0#1" for types 5 and 6, or "0:0#0"
        // otherwise.
        try {
            startTime = Long.valueOf(splitDate[0]);
            endTime = Long.valueOf(splitDate[1]);
            frequency = Integer.valueOf(splitDate[2]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if ("5".equals(advType) || "6".equals(advType)) {
            frequency++;
        } else {
            if (frequency > 0) {
                --frequency;
            }
        }
        String todayTimes = startTime + ":" + endTime + "#" + frequency;
        if ("2".equals(advType)) {
            saveStringToCache(KEY_TODAY_TIMES_GDT, todayTimes);
        } else if ("1".equals(advType)) {
            saveStringToCache(KEY_TODAY_TIMES_ACTIVITY, todayTimes);
        } else if ("4".equals(advType)) {
            saveStringToCache(KEY_TODAY_TIMES_TOUTIAO, todayTimes);
        } else if ("6".equals(advType)) {
            saveStringToCache(KEY_TODAY_TIMES_ACTIVITY_TOTAL, todayTimes);
        } else if ("5".equals(advType)) {
            saveStringToCache(KEY_TODAY_TIMES_TOTAL, todayTimes);
        } else {
            saveStringToCache(KEY_TODAY_TIMES_NEW, todayTimes);
        }
    }


    public void saveLongToCache(String key, long value) {
        cacheManager.saveLong(key, value);
    }

    /**
     * 是否处于开屏广告间隔内
     */
    public boolean isSplashAdWithinInterval() {
        // Without a stored time the default is now, and without a stored interval the default is 1
        // minute, so the result is true when neither is stored. The interval is in minutes: an ad
        // shown 10 minutes ago with interval 30 gives 600000 < 1800000, which is true. Math.abs
        // also treats a stored time in the future as close. A stored time of 0 or less always
        // gives false.
        long adTime = cacheManager.getLong("SPLASH_ACTIVITY_AD_TIME", System.currentTimeMillis());
        long adInterval = cacheManager.getLong("SPLASH_ACTIVITY_AD_INVATE_TIME", 1);
        if (adTime > 0 && Math.abs(System.currentTimeMillis() - adTime) < adInterval * 1000 * 60) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 返回当天已经展示次数
     */
    public int checkAndRecordShow(AdData adData) {
        // Returns 0 for a null adData without touching the cache.
        int todayShowTime = 0;
        if (adData == null) {
            LogUtil.debugObject(todayShowTime);
            return todayShowTime;
        }
        String[] splitDate = new String[3];
        readTodayShowTimes(adData.getAdvType(), splitDate);
        // Stored windows are in seconds, so the clock is converted before comparing.
        long currentTimeInSeconds = System.currentTimeMillis() / 1000;
        long startTime = 0;
        long endTime = 0;
        try {
            startTime = Long.valueOf(splitDate[0]);
            endTime = Long.valueOf(splitDate[1]);
            todayShowTime = Integer.valueOf(splitDate[2]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A missing or unparsable record leaves start and end at 0, so any current time counts as
        // outside and the counter is rebuilt. Inside the window, the stored count is returned
        // unchanged; nothing is incremented here.
        if (currentTimeInSeconds < startTime || currentTimeInSeconds > endTime) {
            //全部换成新的
            todayShowTime = adData.getShow_frequency();
            // On a new day, the count restarts from the ad's show frequency, and the window
            // becomes today's start and end in seconds.
            String todayTimes = DateUtils2.getStartOfDaySeconds() + ":" + DateUtils2.getEndOfDaySeconds() + "#" + todayShowTime;
            if ("2".equals(adData.getAdvType())) {
                saveStringToCache(KEY_TODAY_TIMES_GDT, todayTimes);
            } else if ("1".equals(adData.getAdvType())) {
                saveStringToCache(KEY_TODAY_TIMES_ACTIVITY, todayTimes);
            } else if ("4".equals(adData.getAdvType())) {
                saveStringToCache(KEY_TODAY_TIMES_TOUTIAO, todayTimes);
            } else if ("5".equals(adData.getAdvType())) {
                saveStringToCache(KEY_TODAY_TIMES_TOTAL, todayTimes);
            } else if ("6".equals(adData.getAdvType())) {
                saveStringToCache(KEY_TODAY_TIMES_ACTIVITY_TOTAL, todayTimes);
            } else {
                saveStringToCache(KEY_TODAY_TIMES_NEW, todayTimes);
            }
        }
        LogUtil.debugObject(todayShowTime);
        return todayShowTime;
    }

    public int getTotalShowTimes() {
        // A throwaway AdData carries only the type code, so checkAndRecordShow reads the type-5
        // counter and resets it on a new day.
        AdData adData = new AdData();
        adData.setAdv_type("5");
        return checkAndRecordShow(adData);
    }

    /**
     * 总次数（只加不减）
     */
    public int getActivityTotalShowTimes() {
        // Same as getTotalShowTimes but for the type-6 counter, which updateTodayShowTimes only
        // ever increments.
        AdData adData = new AdData();
        adData.setAdv_type("6");
        return checkAndRecordShow(adData);
    }

    public void saveStringToCache(String todayTimesKey, String value) {
        cacheManager.saveString(todayTimesKey, value);
    }


    /**
     * 获取广告当天已经展示的次数
     */
    private void readTodayShowTimes(String advType, String[] date) {
        // The caller's array is filled in place and must have exactly three slots: start, end and
        // count.
        if (date == null || date.length != 3) {
            return;
        }
        String todayDate = "";
        if ("2".equals(advType)) {
            todayDate = cacheManager.getString(KEY_TODAY_TIMES_GDT, "");
        } else if ("4".equals(advType)) {
            todayDate = cacheManager.getString(KEY_TODAY_TIMES_TOUTIAO, "");
        } else if ("1".equals(advType)) {
            todayDate = cacheManager.getString(KEY_TODAY_TIMES_ACTIVITY, "");
        } else if ("5".equals(advType)) {
            todayDate = cacheManager.getString(KEY_TODAY_TIMES_TOTAL, "");
        } else if ("6".equals(advType)) {
            todayDate = cacheManager.getString(KEY_TODAY_TIMES_ACTIVITY_TOTAL, "");
        } else {
            todayDate = cacheManager.getString(KEY_TODAY_TIMES_NEW, "");
        }
        LogUtil.debugObject("getTodayShowTimesFromSp type = " + advType + " " + todayDate);
        // Only a value shaped "a:b#c" fills all three slots; for example, "100:200#4" gives start
        // 100, end 200 and count 4. With a valid '#' but a bad time part, only the count is set,
        // and any other value leaves the slots untouched.
        if (!TextUtils.isEmpty(todayDate)) {
            String[] splitDate = todayDate.split("#");
            if (splitDate != null && 2 == splitDate.length) {
                date[2] = splitDate[1];
                String [] timeArray = splitDate[0].split(":");
                if (timeArray != null && 2 == timeArray.length) {
                    date[0] = timeArray[0];
                    date[1] = timeArray[1];
                }
            }
        }
    }

    public boolean isAdShowing() {
        return adShowing;
    }

    public void setAdShowing(boolean adShowing) {
        AdManager.adShowing = adShowing;
    }

    /**
     * Style codes 1, 2 and 3 each pick a background and text colour, with separate night-mode
     * resources, and any other code hides the view. The style is re-read for each comparison, and
     * no branch sets the view visible again.
     */
    public void applyVipRemindStyle(TextView tvAdCloseTime, boolean isVipRemindNightMode) {
        if (isVipRemindNightMode) {
            if ("1".equals(CommonMethod.getAdCloseStyle())) {
                tvAdCloseTime.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_shape_vip_remind_orange_dark_bg));
                tvAdCloseTime.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_vip_ad_close_orange_dark_text));
            } else if ("2".equals(CommonMethod.getAdCloseStyle())) {
                tvAdCloseTime.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_shape_vip_remind_gray_solid_dark_bg));
                tvAdCloseTime.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_vip_ad_close_gray_solid_dark_text));
            } else if ("3".equals(CommonMethod.getAdCloseStyle())) {
                tvAdCloseTime.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_shape_vip_remind_gray_dark_bg));
                tvAdCloseTime.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_vip_ad_close_gray_dark_text));
            } else {
                tvAdCloseTime.setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(CommonMethod.getAdCloseStyle())) {
                tvAdCloseTime.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_shape_vip_remind_orange_bg));
                tvAdCloseTime.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_vip_ad_close_orange_text));
            } else if ("2".equals(CommonMethod.getAdCloseStyle())) {
                tvAdCloseTime.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_shape_vip_remind_gray_solid_bg));
                tvAdCloseTime.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_vip_ad_close_gray_solid_text));
            } else if ("3".equals(CommonMethod.getAdCloseStyle())) {
                tvAdCloseTime.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_shape_vip_remind_gray_bg));
                tvAdCloseTime.setTextColor(MainApplication.getContext().getResources().getColor(R.color.reader_vip_ad_close_gray_text));
            } else {
                tvAdCloseTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Codes 1 and 2 set a fill or line background in its day or night form, and code 3 hides the
     * view; any other code leaves the view as it is.
     */
    public void applyVipInsertStyle(ImageView mIvVipRemove, boolean isNightMode) {
        if (isNightMode) {
            if ("1".equals(CommonMethod.getReaderAdCloseStyle())) {
                mIvVipRemove.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_insert_vip_fill_night));
            } else if ("2".equals(CommonMethod.getReaderAdCloseStyle())) {
                mIvVipRemove.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_insert_vip_line_night));
            } else if ("3".equals(CommonMethod.getReaderAdCloseStyle())) {
                mIvVipRemove.setVisibility(View.GONE);
            }
        } else {
            if ("1".equals(CommonMethod.getReaderAdCloseStyle())) {
                mIvVipRemove.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_insert_vip_fill_daytime));
            } else if ("2".equals(CommonMethod.getReaderAdCloseStyle())) {
                mIvVipRemove.setBackground(MainApplication.getContext().getResources().getDrawable(R.drawable.ad_insert_vip_line_daytime));
            } else if ("3".equals(CommonMethod.getReaderAdCloseStyle())) {
                mIvVipRemove.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null response leaves the cache as it was. If serialization throws, an empty string is
     * stored, so the previous response is not kept.
     */
    public void saveAdResponse(AdResponse adResponse) {
        if (adResponse != null) {
            cacheManager.saveString(KEY_AD_RESPONSE, "");
            String cacheString = null;
            try {
                cacheString = gson.toJson(adResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (cacheString == null) {
                cacheString = "";
            }
            cacheManager.saveString(KEY_AD_RESPONSE, cacheString);
        }
    }

    /**
     * Returns null when nothing is cached or when the cached JSON cannot be parsed.
     */
    public AdResponse getAdResponse() {
        AdResponse adResponse = null;
        String cacheString = cacheManager.getString(KEY_AD_RESPONSE, "");
        if (!CharSequenceUtil.isEmpty(cacheString)) {
            try {
                adResponse = gson.fromJson(cacheString, AdResponse.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return adResponse;
    }
}

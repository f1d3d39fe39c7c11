/*
 * Decides whether the loading screen shows a splash ad, and which one, before it calls
 * LoadingActivity.proceedToMain. requestAd fetches the ad configuration through AdViewModel and
 * stores it in AdManager. handleAdResponse then picks an ad using advertiser codes, show counts,
 * percentages and a time window. A chosen ad is shown through a main-thread Handler that builds an
 * OrdinaryAdPloy, either at once or after its image finishes downloading in
 * SplashDownloadListener. Delayed handler messages act as timers: one falls back to the cached
 * response, others give up and go to the main screen. The flags cacheChecked, timedOut and skipAd
 * decide whether a late result may still show an ad.
 */
package com.dalsavel.reader.ad;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;

import com.km.util.crypto.Md5Utils;
import com.km.util.download.entity.DownloadEntity;
import com.km.util.download.listener.DownloadListener2;
import com.km.util.download.DownloadManager;
import com.km.util.download.service.KMDownloadService;
import com.km.util.file.FileUtils;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.model.response.AdResponse;
import com.dalsavel.reader.ad.ploy.OrdinaryAdPloy;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * Holds per-launch state, so each LoadingActivity needs its own instance; the fields below are
 * filled by handleAdResponse and read by the show and download paths.
 */
public class SplashAdHelper {

    private LoadingActivity activity;
    private AdViewModel adViewModel;
    /**
     * Read once at construction; requestAd skips ads for network types 0 and 2.
     */
    private int networkType;
    private RelativeLayout adContainer;

    /**
     * Combined show limit from the response, where -1 means unlimited; in the single own-ad case
     * it is replaced by that ad's own frequency.
     */
    private int adShowTotal = -1;
    private long requestStartMs = 0;
    private long downloadStartMs = 0;

    /**
     * Ad that MSG_SHOW_AD will display; set by handleAdResponse before any show message is sent.
     */
    private AdData currentAd;

    /**
     * Percent chances used by pickAd: openPercent when the first listed ad has advertiser "1",
     * coopPercent otherwise.
     */
    private int coopPercent;
    private int openPercent;


    /**
     * Last ad with advertiser "1" seen in the response; it needs a locally cached image before it
     * can be shown.
     */
    private AdData activityAd;

    /**
     * Set through setFromBackground; when true, network results are only cached and never
     * displayed, because the cached response is shown instead.
     */
    private boolean fromBackground;

    private List<AdData> adList;

    /**
     * Once true, handleAdResponse returns at once and finishWithoutAd does nothing, so a response
     * is handled at most once after the cache check has run.
     */
    private boolean cacheChecked = false;
    private final int forceShowDelayMs = 1000;
    /**
     * How long an ad found in the cache may wait for its image before MSG_FORCE_SHOW sends the
     * user on.
     */
    private final int responseDelayMs = 1500; //有广告的情况展示时长

    /**
     * Set when a timeout or force-show message fires, so a download that ends later does not show
     * an ad.
     */
    private boolean timedOut = false;

    private final int timeoutMs = 3000; //启动超时时间

    private SplashDownloadListener downloadListener;
    private DownloadManager downloadManager;
    /**
     * When true, late paths such as download completion and finishWithoutAd do not act.
     */
    private boolean skipAd = false;
    /**
     * Last ad whose advertiser is not "1"; used as the alternative when the own ad is out of its
     * window or over its limit.
     */
    private AdData gdtAd = null;

    private AdEventListener adShowListener;

    /**
     * Message codes for the handler: show currentAd, fall back to the cached response, and give up
     * after a timeout.
     */
    public static final int MSG_SHOW_AD = 999;
    public static final int MSG_CHECK_CACHE = 998;
    public static final int MSG_TIMEOUT = 997;

    public static final int MSG_FORCE_SHOW = 1000;

    public void setFromBackground(boolean fromBackground) {
        this.fromBackground = fromBackground;
    }

    /**
     * requestStartMs starts here, so every elapsed time logged later counts from construction, not
     * from requestAd.
     */
    public SplashAdHelper(AdViewModel adViewModel, AdEventListener adListener, LoadingActivity activity, RelativeLayout adContainer, boolean skipAd) {
        adShowListener = adListener;
        this.activity = activity;
        this.adContainer = adContainer;
        requestStartMs = System.currentTimeMillis();
        this.adViewModel = adViewModel;
        networkType = NetworkUtil.getNetworkType(activity);
        this.skipAd = skipAd;
        downloadManager = KMDownloadService.getDownloadManager(activity);
        downloadListener = new SplashDownloadListener();
    }

    /**
     * Runs on the main looper, so ad views are attached and navigation happens on the UI thread
     * whatever thread posts the message.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A null message is treated as a reason to leave the splash screen.
            if (msg == null) {
                jumpToMain();
                return;
            }

            switch (msg.what) {
                case MSG_SHOW_AD:
                    showPendingAd();
                    break;
                case MSG_CHECK_CACHE:
                    // The cache check replaces the 3 s timeout; from here MSG_FORCE_SHOW becomes
                    // the deadline, 1.5 s later.
                    handler.removeMessages(MSG_TIMEOUT);
                    AdResponse adResponse = AdManager.getInstance().getAdResponse();
                    if (adResponse != null) {
                        // The deadline is posted before handling so that a show path can cancel it
                        // with removeMessages if an ad is ready at once.
                        handler.sendEmptyMessageDelayed(MSG_FORCE_SHOW, responseDelayMs);// delay 1.5s
                        handleAdResponse(adResponse, true);
                        // Set after handleAdResponse, because its cacheChecked guard would
                        // otherwise make it return without doing anything.
                        cacheChecked = true;
                    } else {
                        cacheChecked = true;
                        jumpToMain();
                    }
                    break;
                case MSG_TIMEOUT:
                // Both timers end the same way; timedOut stops a download that finishes later from
                // showing the ad.
                case MSG_FORCE_SHOW:
                    timedOut = true;
                    jumpToMain();
                    break;
            }
        }
    };

    private void jumpToMain() {
        activity.proceedToMain();
    }

    @SuppressLint("CheckResult")
    public void requestAd(boolean fromBackground) {

        if (fromBackground) {
            // With network type 0 or 2, or no connection, no ad is tried and the request is
            // skipped entirely.
            if (networkType == 2 || networkType == 0
                    || !NetworkUtil.isNetworkAvailable(activity)) {
                jumpToMain();
                return;
            }
            // Coming back from the background uses the stored response right away, with a 1.5 s
            // limit, while the network request below only refreshes the cache.
            if (this.fromBackground) {
                LogUtil.debugFormat(" 后台到前台，使用缓存 ");
                AdResponse response = AdManager.getInstance().getAdResponse();
                if (response != null) {
                    handler.sendEmptyMessageDelayed(MSG_FORCE_SHOW, responseDelayMs);// delay 1.5s
                    handleAdResponse(response, true);
                } else {
                    jumpToMain();
                }
            } else {
                LogUtil.debugFormat(" 设置超时time ");
                // Two timers race: the cache fallback at 1 s and the hard timeout at 3 s; a
                // network result that arrives first cancels the cache check in handleAdResponse.
                handler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMs);// 3s
                handler.sendEmptyMessageDelayed(MSG_CHECK_CACHE, 1000);// 1s
            }
        }
        CommonMethod.reportClickEvent(activity, "adconfig_request");
        // The disposable is handed to the activity so the request is tied to its lifecycle.
        Disposable disposable = adViewModel.loadLoadingAd().subscribe(new Consumer<AdResponse>() {
            @Override
            public void accept(AdResponse adResponse) throws Exception {
                CommonMethod.reportClickEvent(activity, "adconfig_request_succeed");
                if (adResponse != null) {
                    AdManager.getInstance().saveAdResponse(adResponse);
                    // Saves the response's interval time in AdManager's cache under this key.
                    AdManager.getInstance().saveLongToCache("SPLASH_ACTIVITY_AD_INVATE_TIME", adResponse.getInterval_time());
                }

                // In background mode the fresh result was only saved for next time; the ad already
                // came from the cache above.
                if (!SplashAdHelper.this.fromBackground) {
                    handleAdResponse(adResponse, false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.errorObjects(throwable);
                CommonMethod.reportClickEvent(activity, "adconfig_request_fail");
                // No navigation is attempted once the activity is finishing or destroyed;
                // isDestroyed exists only from API 17.
                if (activity == null || activity.isFinishing())
                    return;
                if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
                    return;
                }
                LogUtil.debugFormat("拉取数据失败 总耗时 " + (System.currentTimeMillis() - requestStartMs) + " ms");
                if (!SplashAdHelper.this.fromBackground) {
                    finishWithoutAd();
                }
            }
        });
        activity.addSubscription(disposable);
    }

    /**
     * Goes to main only when no cache fallback has run and ads are not skipped; the pending cache
     * and timeout messages are removed first so they cannot navigate a second time.
     */
    private void finishWithoutAd() {
        if (!cacheChecked && !skipAd) {
            handler.removeMessages(MSG_CHECK_CACHE);
            handler.removeMessages(MSG_TIMEOUT);
            jumpToMain();
        }
    }

    /**
     * Makes sure the KmxsReader folder and its image subfolder exist under ROOT_DIR before the
     * image path is checked.
     */
    private void createCacheDirs() {
        File cacheFolder = new File(StoragePaths.DownloadPaths.ROOT_DIR + "/KmxsReader");
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        File imageFolder = new File(StoragePaths.DownloadPaths.ROOT_DIR + "/KmxsReader/image");
        if (!imageFolder.exists()) {
            imageFolder.mkdirs();
        }
    }

    /**
     * With a show_frequency of -1 there is no limit; otherwise the ad shows only while the stored
     * count is below it, for example a count of 2 with frequency 3 shows, and 3 goes to main.
     */
    public void checkFrequencyAndShow() {
        if (activityAd == null) {
            LogUtil.debugObject( "activityAd is null ");
            jumpToMain();
            return;
        }
        int activityTotalShowTimes = AdManager.getInstance().getActivityTotalShowTimes();
        LogUtil.debugObject( activityTotalShowTimes );
        if (activityAd.getShow_frequency() == -1) {
            LogUtil.debugObject( "没有次数限制");
            showIfImageCached();
        } else if (activityAd.getShow_frequency() != -1) {
            if (activityTotalShowTimes < activityAd.getShow_frequency()) {
                LogUtil.debugObject( "次数够了");
                showIfImageCached();
            } else {
                LogUtil.debugObject( "次数不够");
                jumpToMain();
            }
        }
    }

    // a missing ad counts as cached, so nothing gets downloaded for it
    private boolean isImageCached(AdData ad) {
        if (ad == null)
            return true;
        createCacheDirs();

        // The cache file name is the MD5 of the image URL plus the URL's extension, the same name
        // downloadImage builds, so the two must stay in step.
        String imageMd5Name = Md5Utils.md5(ad.getImage_url());
        String suffix = FileUtils.getFileExtension(ad.getImage_url());
        String imagePath_name = imageMd5Name + "." + suffix;

        File imageFile = new File(StoragePaths.DownloadPaths.IMAGE_DIR + imagePath_name);
        return imageFile.exists();
    }

    private void showIfImageCached() {
        if (isImageCached(activityAd)) {
            LogUtil.debugObject( "图片存在");
            showAd(activityAd);
        } else {
            LogUtil.debugObject( "图片不存在");
            jumpToMain();
        }
    }

    /**
     * Called only through MSG_SHOW_AD, so currentAd must be set before that message is sent.
     */
    private void showPendingAd() {
            showAd(currentAd);
    }

    private void showAd(AdData ad) {
        Log.d("SplashADHelperTwo", "begin show ad " + ad.getAdvertiser());
        // Ads not from advertiser "1" shown while coming from the background are counted in a
        // separate event.
        if (!"1".equals(ad.getAdvertiser()) && fromBackground) {
            CommonMethod.reportClickEvent(activity, "launchimage_foreground_totalrequests");
        }

        // OrdinaryAdPloy receives the container, the ad and the listener, and register is called
        // last, after all three are set.
        OrdinaryAdPloy ploy = new OrdinaryAdPloy(activity);
        ploy.setContainer(adContainer).setAdData(ad)
                .setListener(adShowListener).register();
    }

    private void downloadImage(AdData adData, boolean downloadTwo) {

        String imageMd5Name = Md5Utils.md5(adData.getImage_url());
        String suffix = FileUtils.getFileExtension(adData.getImage_url());
        String imagePath_name = imageMd5Name + "." + suffix;

        // Only the own-ad path passes the listener, so only that download can trigger a show; a
        // prefetch passes null and just fills the cache.
        downloadManager.startDownload(adData.getImage_url(), downloadTwo ? downloadListener : null);
        downloadManager.isFileDownloadedAt(adData.getImage_url(), imagePath_name, StoragePaths.DownloadPaths.IMAGE_DIR);
    }

    /**
     * Expects at least two entries and returns index 0 or 1; for example, if entry 0 is advertiser
     * "1" with openPercent 30, a hit returns entry 0 and a miss returns entry 1.
     */
    public AdData pickAd(List<AdData> adList) {

        AdData smaAd = adList.get(0);

        int showPercent = "1".equals(smaAd.getAdvertiser()) ? openPercent : coopPercent;

        if (isPercentHit(showPercent)) {
            return adList.get(0);
        } else {
            return adList.get(1);
        }
    }

    /**
     * Draws a value from 0 to 99 and hits when it is at most percent, so a percent of 30 hits on
     * 31 of the 100 values.
     */
    private boolean isPercentHit(int percent) {
        int value = new Random().nextInt(100);
        return value <= percent;
    }

    /**
     * Synchronized because both the network callback and the cache paths call it; the cacheChecked
     * check is the first step so a result handled after the fallback is dropped.
     */
    private synchronized void handleAdResponse(AdResponse adResponse, boolean fromBackground) {
        if (cacheChecked) //cache time out 处理过了
            return;

        if (activity == null || activity.isFinishing())
            return;
        if (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()) {
            return;
        }
        LogUtil.debugFormat("拉取数据成功 总耗时 " + (System.currentTimeMillis() - requestStartMs) + " ms");

        // Any real result cancels the pending cache fallback, but it leaves the timeout in place
        // until an ad is actually shown.
        handler.removeMessages(MSG_CHECK_CACHE);

        if (adResponse == null) {
            LogUtil.debugFormat("没有广告 总耗时 " + (System.currentTimeMillis() - requestStartMs) + " ms");
            finishWithoutAd();
            return;
        }

        // These values are stored in fields because pickAdByFrequency and pickAd read them rather
        // than taking parameters.
        this.adList = adResponse.getData();
        adShowTotal = adResponse.getTotal();
        coopPercent = adResponse.getCoopen_percent();
        openPercent = adResponse.getOpen_percent();

        AdData selectedAd = null;

        // If several ads share a category, the later one in the list wins activityAd or gdtAd.
        if (adList != null && adList.size() > 0) {
            for (AdData adData : adList) {
                if ("1".equals(adData.getAdvertiser())) {
                    activityAd = adData;
                } else {
                    gdtAd = adData;
                }
            }

            // Converted to seconds because begin_time and end_time are compared in seconds.
            long curTime = System.currentTimeMillis() / 1000;
            LogUtil.debugFormat(" activityAd " + activityAd);
            LogUtil.debugObject( " gdtAd " + gdtAd);

            // A choice is made only with two or more ads and an own ad among them; in background
            // mode an own ad outside its window gives gdtAd without a draw.
            if (adList.size() > 1 && activityAd != null) {
                if (fromBackground) { // from background
                    if (curTime >= activityAd.getBegin_time() && curTime <= activityAd.getEnd_time()) {
                        selectedAd = pickAdByFrequency();
                    } else {// 开屏无效，选广点通
                        LogUtil.debugFormat(" 开屏无效  ");
                        selectedAd = gdtAd;
                    }
                } else {
                    selectedAd = pickAdByFrequency();
                }
            } else {
                // With one ad, or with no own ad, the first entry is used; only an own ad is then
                // checked against its count, and in background mode also against its time window.
                selectedAd = adList.get(0);
                int activityShowTimes = AdManager.getInstance().getActivityTotalShowTimes();
                if (fromBackground) { // from background
                    if ("1".equals(selectedAd.getAdvertiser())) {
                        if ((selectedAd.getShow_frequency() != -1 && activityShowTimes >= selectedAd.getShow_frequency())
                                || curTime < activityAd.getBegin_time() || curTime > activityAd.getEnd_time()
                                ) {
                            LogUtil.debugFormat( " 开屏超过限制 or 开屏无效 ， home");
                            finishWithoutAd();
                            return;
                        } else {
                            LogUtil.debugFormat( " ，只有开屏，  ");
                            // With only an own ad, its frequency becomes the total stored on the
                            // ad.
                            adShowTotal = selectedAd.getShow_frequency();
                        }
                    }
                } else {
                    if ("1".equals(selectedAd.getAdvertiser())) {
                        if ((selectedAd.getShow_frequency() != -1 && activityShowTimes >= selectedAd.getShow_frequency())) {
                            LogUtil.debugFormat( " 开屏超过限制 ， home");
                            finishWithoutAd();
                            return;
                        } else {
                            LogUtil.debugFormat( " ，只有开屏，  ");
                            adShowTotal = selectedAd.getShow_frequency();
                        }
                    }
                }
            }

            // pickAdByFrequency can return null when its checks fail, which leads here to
            // finishWithoutAd.
            if (selectedAd != null) {
                currentAd = selectedAd;
                currentAd.setAdShowTotal(adShowTotal);
                // Advertisers "2", "3" and "4" show at once; "1" needs its image first, and any
                // other code does nothing further here.
                if (!"2".equals(selectedAd.getAdvertiser())
                        && !"3".equals(selectedAd.getAdvertiser())
                        && !"4".equals(selectedAd.getAdvertiser())) {
                    if ("1".equals(selectedAd.getAdvertiser())) {
                        // Without a cached image the ad shows only after
                        // SplashDownloadListener.taskEnd, if no timer has fired first.
                        if (!isImageCached(selectedAd)) {// 没有开屏图片、需要下载
                            LogUtil.debugFormat( " 开始下载推荐图片 2 ");
                            downloadStartMs = System.currentTimeMillis();
                            downloadImage(selectedAd, true);
                        } else {//存在开屏图  并且选中
                            // Timers are cleared before the show message so a timeout cannot
                            // navigate away while the ad is on screen.
                            if (!cacheChecked && !skipAd) {
                                handler.removeMessages(MSG_FORCE_SHOW);
                                handler.removeMessages(MSG_TIMEOUT);
                                handler.sendEmptyMessage(MSG_SHOW_AD);
                            } else {
                                LogUtil.debugFormat( "pull ad is ourselfes  , but timeout ");
                            }
                        }
                    }
                } else {
                    // Another advertiser's ad is shown at once, and any own-ad image is fetched in
                    // the background without a listener so it is ready next launch.
                    if (!cacheChecked && !skipAd) {
                        handler.removeMessages(MSG_FORCE_SHOW);
                        handler.removeMessages(MSG_TIMEOUT);
                        handler.sendEmptyMessage(MSG_SHOW_AD);

                        if (!isImageCached(activityAd)) {// 没有开屏图片、需要下载
                            LogUtil.debugFormat( " 开始下载推荐图片 1 ");
                            downloadStartMs = System.currentTimeMillis();
                            downloadImage(activityAd, false);
                        }
                    } else {
                        LogUtil.debugFormat( "pull ad is " + selectedAd.getAdvertiser() + "  , but timeout ");
                    }
                }

            } else {
                finishWithoutAd();
            }

        } else {
            LogUtil.debugFormat("没有广告 总耗时 " + (System.currentTimeMillis() - requestStartMs) + " ms");
            finishWithoutAd();
        }
    }

    /**
     * Picks by comparing stored show counts with both limits, where -1 is unlimited: a reached
     * own-ad limit gives gdtAd, a reached total limit gives activityAd, and otherwise pickAd
     * draws.
     */
    private AdData pickAdByFrequency() {
        AdData selectedAd = null;
        int totalShowTimes = AdManager.getInstance().getTotalShowTimes();
        int activityShowTimes = AdManager.getInstance().getActivityTotalShowTimes();
        if (activityAd.getShow_frequency() == -1 && adShowTotal == -1) {// 没有限制，按概率取
            LogUtil.debugFormat( " 没有限制， 按概率取 ");
            selectedAd = pickAd(adList);
        } else if (activityAd.getShow_frequency() != -1 && adShowTotal == -1) {// 开屏有限制，联盟没有限制
            if (activityShowTimes < activityAd.getShow_frequency()) {
                LogUtil.debugFormat( " 联盟没有限制，开屏限制， 按概率取 ");
                selectedAd = pickAd(adList);
            } else {
                LogUtil.debugFormat( " 联盟没有限制，开屏到了次数 ");
                selectedAd = gdtAd;
            }
        } else if (activityAd.getShow_frequency() == -1 && adShowTotal != -1) {// 开屏没有限制，联盟有限制
            // For example, a total limit of 5 with 5 shows recorded falls to activityAd, while 4
            // shows still draws with pickAd.
            if (totalShowTimes < adShowTotal) {
                LogUtil.debugFormat( " 开屏没有限制，联盟限制， 按概率取 ");
                selectedAd = pickAd(adList);
            } else {
                LogUtil.debugFormat( " 开屏没有限制，联盟到次 ");
                selectedAd = activityAd;
            }
        } else if (activityAd.getShow_frequency() != -1 && adShowTotal != -1) { // 都有限制
            // Checked in order: both under limit draws, only the own ad capped gives gdtAd, only
            // the total capped gives activityAd, and both capped gives gdtAd.
            if (totalShowTimes < adShowTotal
                    && activityShowTimes < activityAd.getShow_frequency()) {// 都没有到

                LogUtil.debugFormat( " 联盟限制，开屏限制， 按概率取 ");
                selectedAd = pickAd(adList);
            } else if (totalShowTimes < adShowTotal
                    && activityShowTimes >= activityAd.getShow_frequency()) {
                LogUtil.debugFormat( " 联盟限制，开屏限制，开屏到次数 ");
                selectedAd = gdtAd;
            } else if (totalShowTimes >= adShowTotal
                    && activityShowTimes < activityAd.getShow_frequency()) {
                LogUtil.debugFormat( " 联盟限制，开屏限制，联盟到次数 ");
                selectedAd = activityAd;
            } else {
                LogUtil.debugFormat( " 联盟限制，开屏限制 ");
                selectedAd = gdtAd;
            }
        }
        return selectedAd;
    }

    /**
     * Used only for own-ad downloads started with a listener; it detaches itself when the task
     * ends or fails.
     */
    class SplashDownloadListener implements DownloadListener2 {
        @Override
        public void pending(DownloadEntity downloadEntity) {
        }

        @Override
        public void taskStart(DownloadEntity downloadEntity) {
            LogUtil.debugObject(downloadEntity);
        }

        @Override
        public void progress(DownloadEntity downloadEntity) {
        }

        /**
         * Shows the ad only if no timeout or force-show has fired and ads are not skipped;
         * otherwise a late finish is reported with the failure event.
         */
        @Override
        public void taskEnd(DownloadEntity downloadEntity) {
            LogUtil.errorObjects(downloadEntity);
            downloadManager.removeListener(downloadListener);
            LogUtil.debugFormat("图片下载成功  从拉数据到下载图片总耗时 " + (System.currentTimeMillis() - requestStartMs) + " ms");
            LogUtil.debugFormat("图片下载成功  单独下载图片耗时 " + (System.currentTimeMillis() - downloadStartMs) + " ms");
            if (!timedOut && !skipAd) {
                CommonMethod.reportClickEvent(activity, "kaiping_downloadpic_succeed ");
                handler.removeMessages(MSG_TIMEOUT);
                handler.removeMessages(MSG_FORCE_SHOW);
                handler.sendEmptyMessage(MSG_SHOW_AD);
            } else if (!skipAd) {
                CommonMethod.reportClickEvent(activity, "kaiping_downloadpic_failed");
            }
        }

        @Override
        public void taskError(DownloadEntity downloadEntity) {
            downloadManager.removeListener(downloadListener);
            LogUtil.debugFormat("图片下载失败  从拉数据到下载图片总耗时 " + (System.currentTimeMillis() - requestStartMs) + " ms");
            LogUtil.debugFormat("图片下载失败  单独下载图片耗时 " + (System.currentTimeMillis() - downloadStartMs) + " ms");
            CommonMethod.reportClickEvent(activity, "kaiping_downloadpic_failed");
        }

        @Override
        public void warn(DownloadEntity downloadEntity) {
        }

        @Override
        public void pause(DownloadEntity downloadEntity) {

        }
    }
}

/*
 * Shows a locally cached launch image with a skip countdown that ticks once per second, and acts
 * on taps on the image. start() fills and animates the container, then starts a Timer whose task
 * posts MSG_TICK to the handler, so the countdown text changes on the handler's thread. The
 * listener's onAdShow("1") ends the splash, either when the count drops below zero or when skip is
 * tapped. A tap may open a link, launch or install an app, or start a download, possibly after a
 * network confirmation dialog. Every path that leaves the splash pauses through cancelTimers(),
 * which nulls the timer and task so that a later MSG_START builds fresh ones and continues the
 * count.
 */
package com.dalsavel.reader.ad.ui.launch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.km.skin.util.CharSequenceUtil;
import com.km.ui.util.DensityUtil;
import com.km.util.crypto.Md5Utils;
import com.km.util.file.FileUtils;
import com.km.util.helper.NetworkUtil;
import com.km.util.system.IntentUtils;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.AdManager;
import com.dalsavel.reader.ad.ElasticInterpolator;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.ui.SplashAdView;
import com.dalsavel.reader.ad.ui.dialog.NetWorkTipsDialog;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.download.DownLoadIntentService;
import com.dalsavel.reader.loading.ui.LoadingActivity;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;
import com.dalsavel.reader.webview.matcher.BusinessMatcher;
import com.dalsavel.reader.webview.matcher.UriMatchResult;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页大图广告
 */

public class LaunchImageAd extends SplashAdView {


    /**
     * Handler message codes: MSG_TICK advances the countdown, and MSG_START restarts the timer
     * after a pause.
     */
    public static final int MSG_TICK = 2016032910;
    public static final int MSG_START = 2016032900;


    /**
     * Set by the network dialog's confirm button; once true, later downloads in this instance skip
     * the prompt.
     */
    private boolean mobileDownloadAllowed = false;


    /**
     * Seconds left, read from the ad's show_time; it is never reset when the countdown restarts,
     * so a resumed count continues from its last value.
     */
    public int remainingSeconds = 0;


    Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread, so it only posts a message and leaves all view work
     * to the handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            Message message = handler.obtainMessage();
            message.what = MSG_TICK;
            handler.sendMessage(message);
        }
    };

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg == null) {
                cancelTimers();
                if (listener != null) {
                    listener.onAdShow("1");
                }
                return;
            }

            switch (msg.what) {
                case MSG_START:
                    startCountdown();
                    break;

                case MSG_TICK:
                    // The text shows the value before the decrement. With show_time 3, ticks at 0,
                    // 1, 2 and 3 seconds show 3, 2, 1 and 0; the fourth tick leaves -1, so the
                    // timers stop and the splash ends about three seconds after the first tick.
                    updateCountdownText(remainingSeconds);
                    remainingSeconds--;
                    if (remainingSeconds < 0) {
                        cancelTimers();
                        if (listener != null) {
                            listener.onAdShow("1");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * True while the user has been sent to another app or to an installer; resume() then clears it
     * and restarts the countdown.
     */
    private boolean downloading;

    public LaunchImageAd(Activity activity, ViewGroup container, AdData adData, AdEventListener listener) {
        super(activity, container, adData, listener);
        remainingSeconds = adData.getShow_time();
    }


    @Override
    public void start() {
        // The ad is shown only if its image is already cached; otherwise the listener receives an
        // error with style "1" and nothing is displayed.
        Uri localUri = AdManager.getInstance().getCachedAdUri(adData.getImage_url());
        if (adData != null && localUri != null) {
            // Ticks begin at once, so the first tick, at zero delay, writes the full count into
            // the skip text.
            timer.schedule(timerTask, 0, 1000);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                    .setFadeDuration(800)
                    .build();
            adImage.setHierarchy(hierarchy);

            adImage.setImageURI(localUri);
            container.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.VISIBLE);
            if (skipView != null) {
                skipView.setVisibility(View.VISIBLE);
            }
            if (splashContainer != null) {
                splashContainer.setVisibility(View.GONE);
            }

            if (activity instanceof LoadingActivity) {
                ((LoadingActivity) activity).showBottomAdLayout();
            }

            // 统计展示率
            AdManager.getInstance().updateTodayShowTimes("1");
            //启动页总展示率
            AdManager.getInstance().updateTodayShowTimes("6");

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                LogUtil.errorFormat(e.toString());
            }

            int statusBarHeight = DensityUtil.getStatusBarHeight(activity);
            // The container slides up from an offset of 110 dp minus the status bar height. For
            // example, if dpToPx gives 330 px and the status bar is 75 px, it starts 255 px low
            // and settles at its laid-out place over 800 ms.
            int contentHeight = DensityUtil.dpToPx(activity, 110) - statusBarHeight;
            TranslateAnimation ap = new TranslateAnimation(0, 0, contentHeight, 0);

            ap.setDuration(800);
            ap.setFillAfter(true);
            ap.setFillEnabled(false);
            ap.setInterpolator(new ElasticInterpolator());

            container.startAnimation(ap);
            // An empty statistical code only drops the per-ad events; the generic show and click
            // events are always sent.
            final String statisticalCode = adData.getStatisticalCode();
            if (!TextUtils.isEmpty(statisticalCode)) {
                CommonMethod.reportClickEvent(activity, statisticalCode + "_show");
            }
            CommonMethod.reportClickEvent(activity, "launchimage_activity_show");
            adImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated fast taps are ignored, and so is any tap when the ad has no link.
                    if (CommonMethod.isRapidClick()) {
                        return;
                    }
                    if (TextUtils.isEmpty(adData.getLink())) {
                        return;
                    }
                    if (!TextUtils.isEmpty(statisticalCode)) {
                        CommonMethod.reportClickEvent(activity, statisticalCode);
                    }
                    CommonMethod.reportClickEvent(activity, "launchimage_activity_click");
                    // Download-scheme links go to openLink, and the countdown keeps running unless
                    // that path pauses it. Any other link is offered to the web view dispatcher;
                    // when it accepts, the timers stop and this activity finishes with a slide
                    // transition, and when it rejects, the link is only logged.
                    if (adData.getLink() != null && adData.getLink().startsWith("freereader://download_addown")) {
                        LaunchImageAd.this.openLink(activity, adData.getLink());
                    } else if (WebViewUriDispatcher.create(activity, false, false).handle(adData.getLink())) {
                        cancelTimers();
                        activity.overridePendingTransition(R.anim.ad_loading_in_from_right, R.anim.ad_loading_out_to_left);
                        activity.finish();
                    } else {
                        LogUtil.errorFormat("参数错误");
                    }
                }
            });


            skipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skip stops the countdown first, so no later tick can send a second onAdShow.
                    cancelTimers();
                    if (listener != null) {
                        listener.onAdShow("1");
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onAdError("1", new AdErrorInfo());
            }
        }

    }

    public void startCountdown() {
        LogUtil.doNothing();
        // Recreates the timer and task when cancelTimers() has nulled them. Scheduling a TimerTask
        // twice, or on a cancelled Timer, throws IllegalStateException, so MSG_START is only sent
        // after cancelTimers() has run.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    sendMessage(MSG_TICK);
                }
            };
        }
        timer.schedule(timerTask, 0, 1000);
        LogUtil.doNothing();
    }

    public void updateCountdownText(int countdown) {
        if (skipView != null) {
            // Formats the given count into the jump string resource.
            skipView.setText(String.format(activity.getResources().getString(R.string.jump), countdown));
        }
    }

    @Override
    public void stop() {

    }

    /**
     * Handles only links that BusinessMatcher codes 1004, treating the URI path as a package name.
     * An installed app is launched directly, after the countdown is paused and downloading is
     * marked so that resume() restarts it; otherwise the download path takes over. Links with
     * other codes are ignored.
     */
    protected void openLink(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        String packageName = uri.getPath();
        BusinessMatcher matcher = new BusinessMatcher();
        UriMatchResult result = matcher.match(uri);
        LogUtil.doNothing();

        if (result.code == 1004) {
            if (!CharSequenceUtil.isEmpty(packageName) && IntentUtils.isAppAvailable(context, packageName)) {
                downloading = true;
                cancelTimers();
                IntentUtils.launchApp(context, packageName);
            } else {
                startDownloadOrPrompt(context, result, packageName);
            }
        }
    }

    protected void startDownloadOrPrompt(Context context, UriMatchResult result, String downloadType) {

        // Downloads are keyed by the MD5 of the URL plus its file extension, so a file already
        // fetched for the same URL is handed to the installer instead of being downloaded again.
        String filePath = StoragePaths.DownloadPaths.DOWNLOAD_DIR + "/" + Md5Utils.md5(result.matcherJson.url) + "." + FileUtils.getFileExtension(result.matcherJson.url);

        if (new File(filePath).exists()) {
            downloading = true;
            cancelTimers();
            IntentUtils.installApk(activity, filePath);
            LogUtil.debugObject("had download");
        } else {
            // Network types 5 and 0 skip the confirmation, as does an earlier confirmation in this
            // instance; any other type pauses the countdown and shows the dialog.
            int type = NetworkUtil.getNetworkType(activity);
            // 当前网络类型下需先提示用户确认下载
            if (type != 5 && type != 0 && !mobileDownloadAllowed) {

                cancelTimers();

                // The dialog and its listeners are built once and reused; both buttons restart the
                // countdown, and only confirm starts the download.
                if (networkDialog == null) {
                    networkDialog = new NetWorkTipsDialog(activity);

                    networkDialog.setSubmitListener(new NetWorkTipsDialog.ClickListener() {
                        @Override
                        public void onClick() {
                            LogUtil.debugObject("ok");
                            mobileDownloadAllowed = true;
                            sendMessage(MSG_START);
                            startDownloadService(context, result, downloadType);
                        }
                    });

                    networkDialog.setCancelListener(new NetWorkTipsDialog.ClickListener() {
                        @Override
                        public void onClick() {
                            LogUtil.debugObject("cancel");
                            mobileDownloadAllowed = false;
                            sendMessage(MSG_START);
                        }
                    });
                }

                LogUtil.doNothing();
                networkDialog.show();
            } else {
                startDownloadService(context, result, downloadType);
            }
        }
    }

    private NetWorkTipsDialog networkDialog;

    /**
     * Hands the download to DownLoadIntentService with the URL, file name, callback and download
     * type as extras; the URI path from openLink arrives here as that type.
     */
    protected void startDownloadService(Context context, UriMatchResult result, String downloadType) {
        LogUtil.doNothing();
        Intent intent = new Intent(context, DownLoadIntentService.class);
        intent.putExtra("download_url", result.matcherJson.url);
        intent.putExtra("download_filename", result.matcherJson.file_name);
        intent.putExtra("download_callback", result.matcherJson.call_back);
        intent.putExtra("download_type", downloadType);
        context.startService(intent);
    }

    /**
     * Posts through the handler so the message is processed on its thread, in order with the
     * ticks.
     */
    private void sendMessage(int type) {
        Message message = handler.obtainMessage();
        message.what = type;
        handler.sendMessage(message);
    }

    @Override
    public void resume() {
        // Restarts the countdown only after a launch or install has sent the user away; the
        // remaining seconds carry on from where they stopped.
        if (downloading) {
            downloading = false;
            sendMessage(MSG_START);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Stops the ticking, so no further ticks are scheduled or left pending after destruction.
        cancelTimers();
    }

    private void cancelTimers() {
        // Pending messages are removed first, so a tick that was already posted cannot run after
        // the pause. The timer and task are nulled because cancelled ones cannot be reused, which
        // lets startCountdown() build new ones.
        handler.removeCallbacksAndMessages(null);

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public View getView() {
        return null;
    }
}

/*
 * Loads a reward video ad from a list of ad entries and reports the outcome to a RewardCallback.
 * loadRewardVideo shows a loading view, converts each entry to AdData for a RewardVideoAdLoader,
 * attaches a listener, marks the play status "0" in preferences and starts loading. Listener
 * events that touch the UI are posted to a Handler of the calling thread. onShow clears the
 * loading view and reports success, onClick clears it and shows the ad, onAdLoaded clears it with
 * a retry toast and reports failure, and onFailed marks the status "1".
 */
package com.dalsavel.reader.util;

import android.app.Activity;
import android.os.Handler;

import com.km.ui.flowlayout.NetToViewMapper;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.model.entity.AdData;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.AdListener;
import com.dalsavel.reader.ad.newad.adloader.RewardVideoAdLoader;
import com.dalsavel.reader.app.MainApplication;

import java.util.List;

import org.geometerplus.android.util.UIUtil;

public class RewardVideoHelper {

    public void loadRewardVideo(final Activity activity, List<ReaderAdResponse.ReaderAdEntity> adEntities, final RewardCallback callback) {
        // The Handler binds to the calling thread's Looper, so this method must be called on a
        // thread that has one.
        final Handler handler = new Handler();
        final RewardVideoAdLoader loader = new RewardVideoAdLoader(activity);
        if (!LoadingDialogUtil.hasLoadingView()) {
            UIUtil.addLoadingView(activity);
        }
        loader.setAdDataItems(new NetToViewMapper<ReaderAdResponse.ReaderAdEntity, AdData>() {
            @Override
            public AdData mappingNetToView(ReaderAdResponse.ReaderAdEntity readerAdEntity) {
                return AdDataConverter.toAdData(readerAdEntity);
            }
        }.mappingListNetToView(adEntities));

        loader.setRewardListener(new AdListener() {
            @Override
            public void onAdLoaded(String platform, AdErrorInfo errorInfo) {
                // The toast appears only while LoadingDialogUtil still shows its overlay;
                // callback.onFail runs either way, directly on the listener's thread.
                if (LoadingDialogUtil.hasLoadingView()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            UIUtil.removeLoadingView();
                            ToastUtil.showText(activity.getString(R.string.net_connect_error_retry));
                        }
                    });
                }
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onShow(String platform) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        UIUtil.removeLoadingView();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onClick(String platform) {
                if (LoadingDialogUtil.hasLoadingView()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            UIUtil.removeLoadingView();
                            loader.showAd();
                        }
                    });
                }
            }

            @Override
            public void onFailed(String platform) {
                // Records failure under the same key that is reset to "0" just before loading
                // starts.
                MainApplication.mApplicationComponent.getPreferences().saveString("KEY_REWARD_VIDEO_PLAY_STATUS", "1");

            }

            @Override
            public void onClose(String platform) {
            }
        });
        // Reset before loadAds, so any earlier status is cleared; onFailed overwrites it with "1".
        MainApplication.mApplicationComponent.getPreferences().saveString("KEY_REWARD_VIDEO_PLAY_STATUS", "0");
        loader.loadAds();
    }

    public interface RewardCallback {
        void onSuccess();

        void onFail();
    }
}

/*
 * Decides whether each of four home tabs shows a full-screen popup, a floating ad, or neither.
 * Per-tab config fetched through the view model is stored in maps. showScreenPopup filters on the
 * enabled flag, the interval since the last show, the show cap, the time window, the channel and
 * the version, then picks one popup by a weighted random draw. showFloatAd applies VIP, channel,
 * A/B and close-count checks and binds the first ad entry into a supplied layout. Show counts,
 * close counts and the last show time are persisted in the cache manager and zeroed on the first
 * open of the day. When a fetch fails or showScreenPopup shows nothing, tryShowExitDialog consumes
 * the pending flag set by attachViewModel.
 */
package com.dalsavel.reader.home.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.km.skin.util.CharSequenceUtil;
import com.km.ui.dialog.DialogManager;
import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;
import com.dalsavel.reader.activities.ui.ScreenPopupDialog;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.app.ScreenTimeoutState;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.home.viewmodel.HomeViewModel;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.user.model.UserModel;
import com.dalsavel.reader.user.model.response.ScreenPopupResponse;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

import java.util.HashMap;
import java.util.List;

public class HomeScreenPopupManager {

    private final String TAG = "HomeScreenPopupManager";


    private Activity activity;
    private HomeViewModel viewModel;


    /**
     * Wall-clock milliseconds of the last popup shown, persisted under KEY_HOME_SCREEN_POPUP_TIME;
     * 0 makes the interval check pass.
     */
    private long lastShowTime;

    /**
     * Server interval in seconds times 1000; it stays 0 until a response is stored, so the
     * interval check passes before then.
     */
    private int intervalMillis;

    /**
     * Popups shown per tab key today, restored from cache or zeroed in the constructor.
     */
    HashMap<String, Integer> showCounts = new HashMap<>();

    /**
     * Filled only by storePopupGroups; until a fetch succeeds every lookup is null and
     * showScreenPopup falls back to tryShowExitDialog.
     */
    HashMap<String, ScreenPopupResponse.ScreenPopupGroup> popupGroups = new HashMap<>();

    /**
     * These keys are also suffixes of the cache keys for counts, so renaming one leaves its stored
     * count unread.
     */
    public String bookShelfKey = "book_shelf";
    public String bookStoreKey = "book_store";
    public String welfareCenterKey = "welfare_center";
    public String myCenterKey = "my_center";


    /**
     * Checked only by showScreenPopup; showFloatAd ignores it.
     */
    private boolean enabled = true;


    /**
     * Taken from attachViewModel's hasPopup and cleared by the first tryShowExitDialog call, so
     * the bonus dialog is attempted at most once per attach.
     */
    private boolean pendingExitPopup;


    /**
     * Floating-ad closes per tab, checked against the group's show_max_count in
     * isWithinCloseLimit.
     */
    HashMap<String, Integer> closeCounts = new HashMap<>();
    HashMap<String, ScreenPopupResponse.ScreenPopupGroup> floatAdGroups = new HashMap<>();
    /**
     * Set true when an ad is bound during a request pass and false when the user closes it; a
     * false entry keeps the ad hidden on later non-request calls.
     */
    HashMap<String, Boolean> floatAdShown = new HashMap<>();
    /**
     * Replaced wholesale by each stored response; null until then, which isFloatAdAllowed treats
     * as no restriction.
     */
    List<ScreenPopupResponse.AdHideChannelEntity> adHideChannels;
    List<Integer> floatAdAbTests;
    /**
     * Last tab passed to showScreenPopup, used by the fetch callback to show that tab's popup once
     * data arrives. While it is still empty, the popupGroups lookup misses and the exit-dialog
     * path runs.
     */
    private String currentPosition = "";


    public HomeScreenPopupManager(Activity context) {
        this.activity = context;

        // First open of the day zeroes the counts in cache and memory; otherwise the counts and
        // last show time are restored from cache.
        if (CommonMethod.isFirstOpenToday()) {
            resetCounts();
        } else {
            ICacheManager cacheManager = MainApplication.mApplicationComponent.getCacheManager();
            lastShowTime = cacheManager.getLong("KEY_HOME_SCREEN_POPUP_TIME", 0);

            showCounts.put(bookShelfKey, cacheManager.getInt("KEY_HOME_SCREEN_POPUP_COUNT_" + bookShelfKey, 0));
            showCounts.put(bookStoreKey, cacheManager.getInt("KEY_HOME_SCREEN_POPUP_COUNT_" + bookStoreKey, 0));
            showCounts.put(welfareCenterKey, cacheManager.getInt("KEY_HOME_SCREEN_POPUP_COUNT_" + welfareCenterKey, 0));
            showCounts.put(myCenterKey, cacheManager.getInt("KEY_HOME_SCREEN_POPUP_COUNT_" + myCenterKey, 0));

            closeCounts.put(bookShelfKey, cacheManager.getInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + bookShelfKey, 0));
            closeCounts.put(bookStoreKey, cacheManager.getInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + bookStoreKey, 0));
            closeCounts.put(welfareCenterKey, cacheManager.getInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + welfareCenterKey, 0));
            closeCounts.put(myCenterKey, cacheManager.getInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + myCenterKey, 0));


        }

    }

    /**
     * 更新ViewModel引用，立即获取弹窗
     */
    public void attachViewModel(HomeViewModel viewModel, boolean requestPopup, boolean hasPopup, DialogManager dialogManager) {
        // Both fields are set before fetching because the fetch callbacks read viewModel and
        // pendingExitPopup.
        this.viewModel = viewModel;
        this.pendingExitPopup = hasPopup;

        fetchScreenPopups(requestPopup, dialogManager);
    }

    /**
     * 立即获取弹窗内容
     */
    @SuppressLint("CheckResult")
    public void fetchScreenPopups(boolean requestPopup, DialogManager dialogManager) {

        // With no view model nothing is fetched and pendingExitPopup stays set.
        if (viewModel != null) {

            viewModel.getScreenPopups()
                    .subscribe(
                            new ResponseConsumer() {

                                @Override
                                public void onErrors(BaseResponse response) {
                                    // A server-side error response only triggers the exit-dialog
                                    // attempt; stored config is left as it was.
                                    handleFailure((ScreenPopupResponse) response);
                                }

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    handleResponse((ScreenPopupResponse) response);
                                }

                                public void handleResponse(ScreenPopupResponse response) {
                                    // A response with null data does nothing: no popup, no float
                                    // ad, and the pending flag is left untouched.
                                    if (response.getData() != null) {
                                        storeResponse(response);

                                        // The popup is shown only when requested and a dialog
                                        // manager is supplied, but the float ad refresh below runs
                                        // after every successful store.
                                        if (requestPopup && dialogManager != null) {
                                            showScreenPopup(currentPosition, dialogManager);
                                        }

                                        notifyHomeActivity(currentPosition, true);
                                    }
                                }

                                public void handleFailure(ScreenPopupResponse response) {
                                    tryShowExitDialog();
                                }
                            },
                            new ErrorConsumer() {
                                @Override
                                protected void onError(Throwable throwable) {
                                    // A transport or parse failure is handled the same way as an
                                    // error response.
                                    tryShowExitDialog();
                                }
                            }
                    );
        }
    }

    private void storeResponse(ScreenPopupResponse response) {
        storePopupGroups(response);
        storeFloatAds(response);
    }

    private void storePopupGroups(ScreenPopupResponse response) {
        if (response.getData() != null) {
            popupGroups.put(bookShelfKey, response.getData().getBook_shelf());
            popupGroups.put(bookStoreKey, response.getData().getBook_store());
            popupGroups.put(welfareCenterKey, response.getData().getWelfare_center());
            popupGroups.put(myCenterKey, response.getData().getMy_center());
            // For example, an interval of 30 gives 30000 ms between popups.
            intervalMillis = response.getData().getInterval() * 1000;
        }
    }

    private void storeFloatAds(ScreenPopupResponse response) {
        if (response.getData() != null) {
            // The shelf ad variant is chosen by gender at store time; a later gender change takes
            // effect only after the next fetch.
            if (CommonMethod.isFemale()) {
                floatAdGroups.put(bookShelfKey, response.getData().getBookShelfFemaleAd());
            } else {
                floatAdGroups.put(bookShelfKey, response.getData().getBookShelfMaleAd());
            }
            floatAdGroups.put(bookStoreKey, response.getData().getBookStoreAd());
            floatAdGroups.put(welfareCenterKey, response.getData().getWelfareCenterAd());
            floatAdGroups.put(myCenterKey, response.getData().getMyCenterAd());
            adHideChannels = response.getData().getFloatAdHideConfig();
            floatAdAbTests = response.getData().getFloatAdAbTest();
        }
    }


    /**
     * Entry point for a tab switch: the popup check runs first, then the float ad refresh with
     * requestPopup false.
     */
    public void showPopup(String origin, DialogManager dialogManager) {
        showScreenPopup(origin, dialogManager);
        notifyHomeActivity(origin, false);
    }


    public void showScreenPopup(String origin, DialogManager dialogManager) {

        // Recorded before any check, so a fetch that completes later targets this tab even if this
        // call is rejected.
        currentPosition = origin;

        // Every rejection path below calls tryShowExitDialog, so a pending exit dialog is not lost
        // when no popup appears.
        if (!isEnabled() || !isIntervalElapsed()) {
            tryShowExitDialog();
            return;
        }

        if (popupGroups == null || popupGroups.get(origin) == null) {
            tryShowExitDialog();
            return;
        }


        ScreenPopupResponse.ScreenPopupGroup group = popupGroups.get(origin);
        List<ScreenPopupResponse.ScreenPopupEntity> popups = popupGroups.get(origin).getPopups();

        if (!isWithinShowLimit(group, origin)) {
            tryShowExitDialog();
            return;
        }

        if (popups.size() > 0) {
            // Math.random() is in [0,1), so randomNum is a whole number from 1 to 100.
            int randomNum = (int) (Math.random() * 100 + 1);
            int sum = 0;

            // Eligible popups add their show_percent cumulatively, and the first one whose running
            // sum reaches randomNum wins. For example, with 30 and 50, a draw of 1–30 picks the
            // first, 31–80 the second, and 81–100 picks none. Filtered-out popups add nothing to
            // the sum.
            for (int i = 0; i < popups.size(); i++) {
                ScreenPopupResponse.ScreenPopupEntity popup = popups.get(i);
                if (!isWithinTimeRange(popup)) continue;
                if (!isChannelAllowed(popup)) continue;
                if (!isVersionAllowed(popup)) continue;

                sum += popup.getShow_percent();

                if (randomNum <= sum) {
                    // The dialog is shown before its content is set, and it is looked up again by
                    // class to bind the chosen popup.
                    dialogManager.showDialog(ScreenPopupDialog.class);
                    ((ScreenPopupDialog) dialogManager.findDialog(ScreenPopupDialog.class)).setContentView(popup);

                    // The count and time are updated in memory and in cache together, so the cap
                    // and the interval both hold across restarts.
                    int count = showCounts.get(origin) + 1;
                    showCounts.put(origin, count);

                    lastShowTime = System.currentTimeMillis();
                    MainApplication.mApplicationComponent.getCacheManager().saveLong("KEY_HOME_SCREEN_POPUP_TIME", lastShowTime);
                    MainApplication.mApplicationComponent.getCacheManager().saveInt("KEY_HOME_SCREEN_POPUP_COUNT_" + origin, count);

                    return;
                }
            }
        }


        tryShowExitDialog();
    }


    public void showFloatAd(String origin, RelativeLayout relativeLayout, boolean requestPopup) {
        // VIP state "1" always hides the ad before any other check.
        if ("1".equals(UserModel.getUserVipState())) {
            hideLayout(relativeLayout);
            return;
        }

        if (!isFloatAdAllowed(adHideChannels)) {
            hideLayout(relativeLayout);
            return;
        }

        // A non-empty A/B list requires an active transition, and the entry at index
        // getScreenOffTime must not be 0. For example, with list [1,0] and index 1 the ad is
        // hidden. An out-of-range index does not block the ad.
        if (floatAdAbTests != null && !floatAdAbTests.isEmpty()) {
            ScreenTimeoutState state = ScreenTimeoutState.getInstance();
            if (!state.isTransitionActive()) {
                hideLayout(relativeLayout);
                return;
            }
            int index = state.getScreenOffTime();
            if (index >= 0 && index < floatAdAbTests.size()
                    && floatAdAbTests.get(index) == 0) {
                if (relativeLayout != null && View.GONE != relativeLayout.getVisibility()) {
                    relativeLayout.setVisibility(View.GONE);
                }
                return;
            }
        }

        // The ad continues only when the screen-off time is positive or UserModel.isShowAd() is
        // true.
        if (ScreenTimeoutState.getInstance().getScreenOffTime() > 0 || UserModel.isShowAd()) {
            // On a plain tab switch, an ad the user closed on this tab stays hidden.
            if (!requestPopup && floatAdShown.containsKey(origin) && !floatAdShown.get(origin)) {
                hideLayout(relativeLayout);
                return;
            }

            if (!CommonMethod.isLoggedIn() || relativeLayout == null) {
                relativeLayout.setVisibility(View.GONE);
                return;
            }

            if (floatAdGroups == null || floatAdGroups.get(origin) == null) {
                relativeLayout.setVisibility(View.GONE);
                return;
            }

            ScreenPopupResponse.ScreenPopupGroup group = floatAdGroups.get(origin);
            List<ScreenPopupResponse.ScreenPopupEntity> popups = group.getPopups();

            // Hidden once the closes reach show_max_count; -1 means unlimited.
            if (!isWithinCloseLimit(group, origin)) {
                relativeLayout.setVisibility(View.GONE);
                return;
            }

            if (popups.size() > 0) {
                // Only the first entry of the group is considered; no random pick is made here.
                final ScreenPopupResponse.ScreenPopupEntity popup = popups.get(0);
                if (!isWithinTimeRange(popup)) {
                    relativeLayout.setVisibility(View.GONE);
                    return;
                }
                if (!isChannelAllowed(popup)) {
                    relativeLayout.setVisibility(View.GONE);
                    return;
                }
                if (!isVersionAllowed(popup)) {
                    relativeLayout.setVisibility(View.GONE);
                    return;
                }

                KMImageView kmImageView = relativeLayout.findViewById(R.id.home_screen_ad_img);
                ImageView closeImg = relativeLayout.findViewById(R.id.home_screen_ad_close);
                if (kmImageView != null) {
                    kmImageView.setImageURI(popup.getImage());
                    // Marked as shown only on a request pass, so a plain tab switch never creates
                    // the entry.
                    if (requestPopup) {
                        floatAdShown.put(origin, true);
                    }
                    kmImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The rapid-click guard stops repeated taps from dispatching the link
                            // twice.
                            if (CommonMethod.isRapidClick()) return;

                            WebViewUriDispatcher.create(activity, false, false).handle(popup.getLink());

                            String reportKey1 = popup.getType() + "_float_click";
                            CommonMethod.reportClickEvent(activity, reportKey1);

                            String reportKey2 = popup.getStatistical_code();
                            CommonMethod.reportClickEvent(activity, reportKey2);

                        }
                    });
                }
                if (closeImg != null) {
                    closeImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Closing hides the ad, marks the tab as closed, and persists the
                            // incremented close count, which feeds the close cap.
                            relativeLayout.setVisibility(View.GONE);

                            floatAdShown.put(origin, false);

                            int count = closeCounts.get(origin) + 1;
                            closeCounts.put(origin, count);

                            MainApplication.mApplicationComponent.getCacheManager().saveInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + origin, count);

                            String reportKey = popup.getType() + "_float_close";
                            CommonMethod.reportClickEvent(activity, reportKey);

                        }
                    });
                }

                // Visibility is set and the show event reported on every bind, including repeat
                // tab switches.
                relativeLayout.setVisibility(View.VISIBLE);
                String reportKey3 = popup.getType() + "_float_show";
                CommonMethod.reportClickEvent(activity, reportKey3);

                return;
            }

            relativeLayout.setVisibility(View.GONE);
        } else {
            hideLayout(relativeLayout);
        }

    }

    /**
     * Null-safe, and it skips setVisibility when the view is already GONE.
     */
    public void hideLayout(RelativeLayout relativeLayout) {
        if (relativeLayout != null && View.GONE != relativeLayout.getVisibility()) {
            relativeLayout.setVisibility(View.GONE);
        }
    }


    // ========== 辅助方法 ==========

    private boolean isIntervalElapsed() {
        // For example, with an interval of 30000 and a last show 10 s ago, the difference is 10000
        // and the check is false.
        return (System.currentTimeMillis() - lastShowTime) >= intervalMillis;
    }


    private boolean isChannelAllowed(ScreenPopupResponse.ScreenPopupEntity popup) {
        String showChannels = popup.getShow_channels();
        String hideChannels = popup.getHide_channels();
        String channel = MainApplication.UMENG_CHANNEL;

        // The show list takes precedence: when it is non-empty, only listed channels pass.
        // Otherwise the hide list excludes the listed channels. Entries are split on commas and
        // compared exactly with no trimming, so "a, b" does not match "b".
        if (CharSequenceUtil.isEmpty(showChannels) && CharSequenceUtil.isEmpty(hideChannels)) {
            return true;
        }

        if (!CharSequenceUtil.isEmpty(showChannels)) {
            String[] channels = showChannels.split(",");
            for (int i = 0; i < channels.length; i++) {
                if (channel.equals(channels[i])) {
                    return true;
                }
            }
            return false;
        }

        if (!CharSequenceUtil.isEmpty(hideChannels)) {
            String[] channels = hideChannels.split(",");
            for (int i = 0; i < channels.length; i++) {
                if (channel.equals(channels[i])) {
                    return false;
                }
            }
            return true;
        }

        return false;
    }


    private boolean isVersionAllowed(ScreenPopupResponse.ScreenPopupEntity popup) {
        boolean result = true;
        // Bounds are compared against the fixed value 30000, inclusive at both ends, and 0 means
        // unset. For example, min 20000 and max 29999 rejects the popup. A negative bound with no
        // positive bound falls through to false.
        int currentVersion = 30000;
        int minVersion = popup.getMin_version();
        int maxVersion = popup.getMax_version();

        if (minVersion == 0 && maxVersion == 0) {
            return result;
        }

        if (minVersion > 0 && maxVersion > 0) {
            if (currentVersion < minVersion || currentVersion > maxVersion) {
                result = false;
            }
            return result;
        }

        if (minVersion > 0) {
            if (currentVersion < minVersion) {
                result = false;
            }
            return result;
        }

        if (maxVersion > 0) {
            if (currentVersion > maxVersion) {
                result = false;
            }
            return result;
        }

        return false;
    }


    private boolean isWithinShowLimit(ScreenPopupResponse.ScreenPopupGroup group, String origin) {
        // -1 means unlimited. A missing key, or a count that has reached the max, blocks the
        // popup; for example, max 2 blocks after two shows, and max 0 blocks every time.
        if (group.getShow_max_count() == -1) {
            return true;
        } else if (!showCounts.containsKey(origin) || showCounts.get(origin) >= group.getShow_max_count()) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private boolean isWithinCloseLimit(ScreenPopupResponse.ScreenPopupGroup group, String origin) {
        // Same rule as isWithinShowLimit, but against the close counts.
        if (group.getShow_max_count() == -1) {
            return true;
        } else if (!closeCounts.containsKey(origin) || closeCounts.get(origin) >= group.getShow_max_count()) {
            return false;
        } else {
            return true;
        }
    }

    private boolean isFloatAdAllowed(List<ScreenPopupResponse.AdHideChannelEntity> floatAdHideConfigs) {
        if (floatAdHideConfigs == null || floatAdHideConfigs.size() == 0) {
            return true;
        }

        String channel = MainApplication.UMENG_CHANNEL;
        for (int i = 0; i < floatAdHideConfigs.size(); i++) {
            ScreenPopupResponse.AdHideChannelEntity config = floatAdHideConfigs.get(i);
            // An entry hides the ad when its channel matches and its version is 30000 or 0, or
            // when its version is 30000 and its channel is this one or "all". An "all" entry with
            // version 0 hides nothing.
            if ((channel.equals(config.getChannel())
                    && (30000 == (config.getVersion())
                    || config.getVersion() == 0))
                    || (30000 == (config.getVersion())
                    && (channel.equals(config.getChannel()) || "all".equals(config.getChannel())))) {
                return false;
            }
        }
        return true;
    }

    private boolean isWithinTimeRange(ScreenPopupResponse.ScreenPopupEntity popup) {
        boolean result = true;
        long startTime = popup.getStart_time();
        long endTime = popup.getEnd_time();
        // Start and end times are compared in epoch seconds, inclusive at both ends. 0 means
        // unset, with the same fall-through rule as isVersionAllowed.
        long currentTime = System.currentTimeMillis() / 1000;

        if (startTime == 0 && endTime == 0) {
            return result;
        }

        if (startTime > 0 && endTime > 0) {
            if (currentTime < startTime || currentTime > endTime) {
                result = false;
            }
            return result;
        }

        if (startTime > 0) {
            if (currentTime < startTime) {
                result = false;
            }
            return result;
        }

        if (endTime > 0) {
            if (currentTime > endTime) {
                result = false;
            }
            return result;
        }

        return false;
    }


    private void resetCounts() {
        // Re-checks the daily flag itself, so a call on a later open of the same day changes
        // nothing.
        if (CommonMethod.isFirstOpenToday()) {
            // All zeros are written through one editor and applied once, and memory is updated to
            // match.
            SharedPreferences.Editor editor = MainApplication.mApplicationComponent.getCacheManager().getEditor();
            editor.putInt("KEY_HOME_SCREEN_POPUP_COUNT_" + bookShelfKey, 0);
            editor.putInt("KEY_HOME_SCREEN_POPUP_COUNT_" + bookStoreKey, 0);
            editor.putInt("KEY_HOME_SCREEN_POPUP_COUNT_" + welfareCenterKey, 0);
            editor.putInt("KEY_HOME_SCREEN_POPUP_COUNT_" + myCenterKey, 0);
            editor.putLong("KEY_HOME_SCREEN_POPUP_TIME", 0);
            editor.putInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + bookShelfKey, 0);
            editor.putInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + bookStoreKey, 0);
            editor.putInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + welfareCenterKey, 0);
            editor.putInt("KEY_HOME_FLOAD_AD_CLOSE_COUNT_" + myCenterKey, 0);
            editor.apply();

            lastShowTime = 0;

            showCounts.put(bookShelfKey, 0);
            showCounts.put(bookStoreKey, 0);
            showCounts.put(welfareCenterKey, 0);
            showCounts.put(myCenterKey, 0);

            closeCounts.put(bookShelfKey, 0);
            closeCounts.put(bookStoreKey, 0);
            closeCounts.put(welfareCenterKey, 0);
            closeCounts.put(myCenterKey, 0);
        }
    }

    private void tryShowExitDialog() {

        // Runs only with a pending flag and a live HomeActivity. The bonus dialog additionally
        // needs a logged-out user, the profit cache enabled, and the red-packet limit not yet
        // reached.
        if (pendingExitPopup && activity != null && activity instanceof HomeActivity && !activity.isFinishing()) {
            if (!CommonMethod.isLoggedIn() && CommonMethod.isProfitCacheEnabled() && !CommonMethod.isRedPacketLimitReached()) {
                ((HomeActivity) activity).showNewUserBonusDialog(true);

                // The local red-packet count is incremented only when the bonus dialog is actually
                // requested.
                CommonMethod.incrementLocalRedPacketTimes();
            }
        }

        // Cleared on every call, so later calls do nothing until attachViewModel sets the flag
        // again.
        pendingExitPopup = false;
    }


    public void notifyHomeActivity(String origin, boolean requestPopup) {
        // Only logged-in users get the float ad refresh, and only when the activity is a
        // HomeActivity.
        if (CommonMethod.isLoggedIn() && activity != null && activity instanceof HomeActivity) {
            ((HomeActivity) activity).showHomeFloatAd(origin, requestPopup);
        }
    }
}

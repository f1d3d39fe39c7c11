/*
 * Runs the launch screen: it checks the phone-state and storage permissions, requests a splash ad,
 * then routes to a web dispatch, the reader or home, and finishes. onCreate either starts loading
 * at once or waits for the permission callbacks. A denial posts a delayed message to
 * LoadingHandler, which shows a dialog that re-requests the permissions or opens the app settings.
 * On the first guided launch a present book is loaded too: success jumps to the reader, failure
 * shows the gender guide page. Ad callbacks meet in continueAfterAd, which uses isResumed to hold
 * navigation until the activity is in the foreground.
 */
package com.dalsavel.reader.loading.ui;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.km.ui.button.KMMainButton;
import com.km.ui.imageview.KMImageView;
import com.km.ui.util.DensityCompat;
import com.km.ui.util.DensityUtil;
import com.km.util.permission.NotificationUtil;
import com.km.util.permission.PermissionDialog;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.AdErrorInfo;
import com.dalsavel.reader.ad.AdEventListener;
import com.dalsavel.reader.ad.ElasticInterpolator;
import com.dalsavel.reader.ad.SplashAdHelper;
import com.dalsavel.reader.ad.viewmodel.AdViewModel;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.loading.viewmodel.LoadingViewModel;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.shumei.ShumeiManager;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;
import com.statistic2345.log.Statistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class LoadingActivity extends BaseActivity implements View.OnClickListener, NotificationUtil.PermissionCallback,
        AdEventListener {

    /**
     * Query parameter read from the launching URI. A non-empty value makes navigateToMain hand it
     * to WebViewUriDispatcher instead of opening a book or home.
     */
    public static final String PARAM_KEY = "param";
    private static final String LOG_TAG = "LoadingActivity";
    /**
     * Intent extra for a relaunch from the background. When it is true, navigateToMain only
     * finishes, and onAdClick may report a foreground event.
     */
    public static final String FROM_BACK_TO_FRONT_KEY = "fromBackToFront";
    /**
     * The last denied permission list, kept so showPermissionDialog can build its tip text.
     */
    private List<String> permissions;
    /**
     * Present book delivered by subscribePresentBook. When set, it takes priority over the cached
     * present book in navigateToMain.
     */
    private KMBook book;

    /**
     * Preference-backed cache that exposes a SharedPreferences editor. It holds the guide,
     * version, ad and first-open flags read below.
     */
    @Inject
    @Named("general")
    ICacheManager generalCache;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    LoadingViewModel loadingViewModel;
    AdViewModel adViewModel;
    Handler handler;

    /**
     * In all three arrays index 0 is the boy option and index 1 the girl option. selectGender and
     * selectedGender use 1 and 2 for the same choices.
     */
    private LinearLayout[] genderLayouts = new LinearLayout[2];// 男0，女1
    private LinearLayout animateSelectLayout;
    private TextView[] genderTexts = new TextView[2];// 男0，女1
    private KMImageView[] genderPhotos = new KMImageView[2];// 男0，女1
    private TextView remindTextView;
    private KMMainButton enterMainButton;

    private TextView skipTextView;
    private ViewGroup splashContainer;
    private KMImageView adImage;

    private SplashAdHelper adHelper;

    private RelativeLayout adLayout;
    private ViewStub guideViewStub;
    private ViewPager guidePager;
    private boolean fromBackToFront;

    /**
     * True only when the URI carried a non-empty param. It decides both the early-finish check in
     * onCreate and the first branch of navigateToMain.
     */
    private boolean hasQueryParam;
    private Uri intentUri;
    /**
     * True while the activity is in the foreground. continueAfterAd also sets it early when an ad
     * callback arrives during a pause, so the next onResume navigates.
     */
    private boolean isResumed = false;

    /**
     * 已选择得性别，0为未选择，1为男，2为女
     */
    private int selectedGender = 0;
    private boolean isFirstGuide = false;

    /**
     * Set after a permanent denial. It switches the dialog's positive action from re-requesting
     * the permissions to opening app settings.
     */
    private boolean permissionError = false;

    /**
     * Starts empty but can become null, because getQueryParameter returns null for a missing key.
     * It is read only when hasQueryParam is true.
     */
    private String paramValue = "";

    /**
     * Both view models come from the injected viewModelFactory, so field injection must have run
     * first. Adding them as lifecycle observers lets them receive this activity's lifecycle
     * events.
     */
    @Override
    protected void inject() {

        loadingViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoadingViewModel.class);
        adViewModel = ViewModelProviders.of(this, viewModelFactory).get(AdViewModel.class);
        getLifecycle().addObserver(loadingViewModel);
        getLifecycle().addObserver(adViewModel);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate, so it is in place before any content
        // view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        CommonMethod.reportClickEvent(this, "launchapp");
        // Registration happens before the early-finish branch, so the unregister in onDestroy
        // always has a matching register.
        EventBus.getDefault().register(this);

        handler = new LoadingHandler(this);

        Intent intent = getIntent();
        fromBackToFront = intent.getBooleanExtra(FROM_BACK_TO_FRONT_KEY, false);
        intentUri = intent.getData();
        if (intentUri != null) {
            // TextUtils.isEmpty treats both null and "" as empty. For example, a URI without the
            // param leaves hasQueryParam false.
            paramValue = intentUri.getQueryParameter(PARAM_KEY);
            if (!TextUtils.isEmpty(paramValue)) {
                hasQueryParam = true;
            }
        }
        // A launch brought to front without a param finishes at once and skips DensityCompat and
        // the init below. A launch with a param still loads, so the param can later be dispatched.
        if (!hasQueryParam && ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0)) {
            finish();
            return;
        } else {

            // Without permissions the layout is still set first, so setupSplashAd can find its
            // views later. observeUserState and startLoading then wait for onPermissionsGranted or
            // the settings path in the dialog.
            if (!hasRequiredPermissions()) {
                setContentView(R.layout.loading_activity);
                NotificationUtil.requestPermissions(this, this,
                        android.Manifest.permission.READ_PHONE_STATE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                observeUserState();
                setContentView(R.layout.loading_activity);
                startLoading();
            }
        }

        DensityCompat.apply(this);

        // Runs on every create that does not finish early, whether or not permissions are already
        // held.
        ShumeiManager.init(this, MainApplication.UMENG_CHANNEL);
    }

    @Override
    protected boolean isShowAdLoading() {
        return false;
    }

    /**
     * All three permissions must be held. The same three are requested in onCreate and again from
     * the dialog.
     */
    private boolean hasRequiredPermissions() {
        return NotificationUtil.hasPermissions(this, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void initSubStatusBar() {
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onPermissionsGranted(List<String> strings) {
        LogUtil.doNothing();
        // Clears any earlier permanent-denial state, then runs the same sequence as the granted
        // branch of onCreate. The layout was already set there.
        permissionError = false;
        observeUserState();
        startLoading();
        Statistics.onResume(this);
    }

    @Override
    public void onPermissionsDenied(List<String> strings) {
        LogUtil.doNothing();
        permissions = strings;
        // Posts message 0 with a 100 ms delay. LoadingHandler turns any message into
        // showPermissionDialog while the activity is still reachable.
        handler.sendEmptyMessageDelayed(0, 100L);
        Statistics.onResume(this);
    }

    @Override
    public void onPermissionsDeniedForever(List<String> strings) {
        LogUtil.doNothing();
        // Only sets the flag. The next dialog will then send the user to app settings instead of
        // asking the system again.
        permissionError = true;
    }

    public void showPermissionDialog() {
        // Builds the tip from the denied list stored by onPermissionsDenied. The button label is
        // 设置 (settings) when permissionError is set and 确定 (OK) otherwise.
        String s = NotificationUtil.getPermissionTips(this, permissions);
        LogUtil.debugObject("isPermissionError = " + permissionError);
        NotificationUtil.PermissionDialogConfig dialogConfig;
        if (permissionError) {
            dialogConfig = new NotificationUtil.PermissionDialogConfig(-1, s, "设置",
                    false, true);
        } else {
            dialogConfig = new NotificationUtil.PermissionDialogConfig(-1, s, "确定",
                    false, true);
        }

        // This can run after a delay or on return from settings. The dialog is skipped if the
        // activity is already finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new PermissionDialog.DialogBuilder(this)
                .setConfig(dialogConfig)
                .setPositiveListener(new PermissionDialog.DialogListener() {
                    @Override
                    public void onClick() {
                        LogUtil.debugObject("ok");
                        if (permissionError) {
                            NotificationUtil.openAppSettings(new NotificationUtil.SettingsCallback() {
                                @Override
                                public void onResult(int resultCode) {
                                    // Returning from settings re-checks the permissions. If any
                                    // are still missing the dialog is shown again, so the user
                                    // loops here until all three are granted.
                                    if (!hasRequiredPermissions()) {
                                        showPermissionDialog();
                                    } else {
                                        permissionError = false;
                                        observeUserState();
                                        startLoading();
                                    }
                                }

                                @Override
                                public void onFailed() {

                                }
                            }, LoadingActivity.this);
                        } else {
                            // A plain denial, so the system request is made again, and the
                            // permission callbacks decide what follows.
                            NotificationUtil.requestPermissions(LoadingActivity.this, LoadingActivity.this,
                                    android.Manifest.permission.READ_PHONE_STATE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE);
                        }
                    }
                }).setNegativeListener(new PermissionDialog.DialogListener() {
            // The negative listener takes no action of its own.
            @Override
            public void onClick() {

            }
        }).build().show();
    }

    @Override
    protected View createSuccessView() {
        // Inflated with a null parent, so the root layout params from the XML are not applied to
        // this view.
        return LayoutInflater.from(this).inflate(R.layout.loading_activity, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isResumed can be true here only if continueAfterAd ran while paused. For example, the ad
        // finishes while the user is elsewhere, so the flag is set to true, and this resume
        // navigates. On a normal first resume the flag is false and nothing happens.
        if (isResumed) {
            continueAfterAd();
        }
        isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes an ad callback during the pause defer navigation instead of
        // starting it.
        isResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 启动加载流程
     */
    private void startLoading() {
        // Storage directories are prepared before the ad setup begins.
        loadingViewModel.ensureStorageDirs();
        setupSplashAd();
    }

    /**
     * 初始化并请求开屏广告
     */
    private void setupSplashAd() {
        // 更新后第一次进入版本，清除广告修改标记
        if (generalCache.getBoolean("is_update" + MainApplication.INNER_VERSION_CODE, true)) {
            generalCache.remove("ad_modified");
            generalCache.saveBoolean("is_update" + MainApplication.INNER_VERSION_CODE, false);
        }

        // Defaults to true, so a fresh install takes the first-guide path until completeGuide
        // stores false.
        isFirstGuide = generalCache.getBoolean("is_first_guide_km", true);
        CommonMethod.recordAppOpen();

        adLayout = findViewById(R.id.ad_layout);
        splashContainer = findViewById(R.id.gdt_splash_container);
        adImage = findViewById(R.id.ad_image);
        skipTextView = findViewById(R.id.pass);

        adHelper = new SplashAdHelper(adViewModel, this, this, adLayout, isFirstGuide);
        adHelper.setFromBackground(fromBackToFront);

        if (isFirstGuide) {
            // The first-open time is written only when the stored value is not positive (0 by
            // default). Later first-guide launches keep the original timestamp.
            long time = generalCache.getLong("KEY_FIRST_OPEN_APP_DATE", 0L);
            if (time <= 0) {
                generalCache.saveLong("KEY_FIRST_OPEN_APP_DATE", System.currentTimeMillis());
            }
            // On the first guided launch the ad is requested with false, and the present book and
            // prefetch start alongside it. Later launches only request the ad with true.
            adHelper.requestAd(false);
            subscribePresentBook();
            prefetchData();
        } else {
            adHelper.requestAd(true);
        }

        // Reports an event only when notifications are enabled for the app.
        if (NotificationUtil.isNotificationEnabled(this)) {
            CommonMethod.reportClickEvent(this, "push_turnon");
        }
    }

    /**
     * 显示引导页
     */
    private void showGuidePages() {
        // Inflates the guide stub into a one-page pager holding the gender view. A ViewStub
        // inflates only once. Any exception during setup falls back to making the stub visible.
        guideViewStub = findViewById(R.id.guide_viewstub);
        try {
            View view = guideViewStub.inflate();
            guidePager = view.findViewById(R.id.guide_pager);

            List<View> list = new ArrayList<>();

            View genderLayout = LayoutInflater.from(this).inflate(R.layout.loading_select_gender, null);
            list.add(genderLayout);
            guidePager.setAdapter(new GuidePagerAdapter(list));

            bindGenderViews(genderLayout);

            guidePager.setCurrentItem(0);
        } catch (Exception e) {
            if (guideViewStub != null) {
                guideViewStub.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each page is one of the supplied views, so every view is its own key object and
     * isViewFromObject compares by identity.
     */
    private class GuidePagerAdapter extends PagerAdapter {

        private List<View> views;

        public GuidePagerAdapter(List<View> views) {
            super();
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds and returns the same view instance. The pager later passes it back to
            // destroyItem, which removes it from the container.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

    }


    /**
     * Needs the inflated gender layout. selectGender(0) clears both options, and the animated
     * remind layout keeps its XML state until the first pick.
     */
    private void bindGenderViews(View view) {
        genderLayouts[0] = view.findViewById(R.id.choose_boy_layout);
        genderLayouts[1] = view.findViewById(R.id.choose_girl_layout);
        genderTexts[0] = view.findViewById(R.id.choose_boy_text);
        genderTexts[1] = view.findViewById(R.id.choose_girl_text);
        genderPhotos[0] = view.findViewById(R.id.photo_boy);
        genderPhotos[1] = view.findViewById(R.id.photo_girl);
        enterMainButton = view.findViewById(R.id.enter_main);
        genderLayouts[0].setOnClickListener(this);
        genderLayouts[1].setOnClickListener(this);
        enterMainButton.setOnClickListener(this);
        animateSelectLayout = view.findViewById(R.id.animate_select_layout);
        remindTextView = view.findViewById(R.id.enter_main_remind);
        selectGender(0);
    }


    /**
     * Success stores the book, marks KEY_IS_FIRST_SHELF false and completes the guide, which
     * routes to the reader with that book. Any error, including having no book, shows the gender
     * guide instead.
     */
    private void subscribePresentBook() {
        addSubscription(loadingViewModel.loadPresentBook().subscribe(new Consumer<KMBook>() {
            @Override
            public void accept(KMBook result) throws Exception {
                book = result;
                generalCache.saveBoolean("KEY_IS_FIRST_SHELF", false);
                completeGuide();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.debug(LOG_TAG, "present book error, maybe has no book...");
                showGuidePages();
            }
        }));
    }

    private void prefetchData() {
        // Runs only on the first guided launch, next to the present-book load.
        loadingViewModel.invokeBianxianMao();
    }

    /**
     * 广告展示完成
     *
     * @param adId 广告位
     */
    @Override
    public void onAdShow(String adId) {
        LogUtil.debugObject("onADDismissed");
        // Goes through continueAfterAd, so navigation waits if the activity is currently paused.
        continueAfterAd();
    }

    /**
     * 广告错误回调
     *
     * @param adId      广告位
     * @param errorInfo 错误信息
     */
    @Override
    public void onAdError(String adId, AdErrorInfo errorInfo) {
        LogUtil.debugObject(String.format("[onNoAD] error code : %d, error msg : %s",
                errorInfo.getCode(), errorInfo.getMessage()));
        // An error for ad id "1" navigates straight away. Any other id lets adHelper run
        // checkFrequencyAndShow instead.
        if (!"1".equals(adId)) {
            adHelper.checkFrequencyAndShow();
        } else {
            proceedToMain();
        }
    }

    @Override
    public void onAdClick(String adId) {
        LogUtil.debugObject("onADPresent");
        // Counts a foreground show only for ids other than "1", and only on a background-to-front
        // launch.
        if (!"1".equals(adId) && fromBackToFront) {
            CommonMethod.reportClickEvent(this, "launchimage_foreground_totalshows");
        }
    }

    @Override
    public void onAdLoaded(String adId) {
    }

    @Override
    public void onAdFailed(String adId) {
    }

    @Override
    public void onAdSkip(String adId) {
    }

    @Override
    public void onAdClose(String adId) {
        LogUtil.infoFormat("onADClicked");
    }

    /**
     * 广告倒计时
     *
     * @param millisUntilFinished 剩余倒计时时间
     */
    @Override
    public void onCountdownTick(long millisUntilFinished) {
        LogUtil.debugObject("onADTick");
    }

    /**
     * 广告回调
     */
    private void continueAfterAd() {
        // If resumed, navigate now. If paused, set isResumed so the next onResume navigates. For
        // example, an ad click that leaves the app leads to navigation once the user returns.
        if (isResumed) {
            proceedToMain();
        } else {
            isResumed = true;
        }
    }

    /**
     * 跳转主页面
     */
    public void proceedToMain() {
        navigateToMain();
    }

    /**
     * 跳转主页
     */
    public void navigateToMain() {
        // A background-to-front launch just closes this screen. None of the routing or cache
        // copying below runs.
        if (fromBackToFront) {
            finish();
            return;
        }
        // The status is copied into the cache key with commit, which writes synchronously, so the
        // value is stored before the next screen starts.
        int netProfitOpenStatus = generalCache.getInt("KEY_NET_PROFIT_OPEN_STATUS", 0);
        SharedPreferences.Editor editor = generalCache.getEditor();
        editor.putInt("KEY_NET_PROFIT_OPEN_CACHE_STATUS", netProfitOpenStatus);
        editor.commit();
        // Priority: the URI param, then this launch's present book, then a cached present book,
        // then home. Every branch finishes this activity afterwards.
        if (hasQueryParam) {
            WebViewUriDispatcher.create(this, false, true).handle(paramValue);
        } else if (book != null) {
            Router.startReaderActivity(this, book, "action.fromLoading", false);
        } else {
            KMBook presentBook = loadingViewModel.getCachedPresentBook();
            if (presentBook != null) {
                // A cached present book also clears KEY_IS_FIRST_SHELF, and it reports an event
                // keyed by its book id.
                generalCache.saveBoolean("KEY_IS_FIRST_SHELF", false);
                CommonMethod.reportClickEvent(this, "danbenshu_" + presentBook.getBookId());
                Router.startReaderActivity(this, presentBook, "action.fromLoading", false);
            } else {
                Router.startHomeActivity(this);
            }
        }
        finish();
    }

    private void completeGuide() {
        // Storing false makes later launches skip the first-guide path in setupSplashAd.
        generalCache.saveBoolean("is_first_guide_km", false);
        navigateToMain();
    }

    @Override
    public void onClick(View view) {
        // selectGender updates the views, while selectedGender records the choice that
        // saveGenderChoice reads. Entering the main screen saves whatever value is held, which is
        // 0 when nothing was picked.
        switch (view.getId()) {
            case R.id.choose_boy_layout:// 选择男
                selectGender(1);
                selectedGender = 1;
                break;
            case R.id.choose_girl_layout:// 选择女
                selectGender(2);
                selectedGender = 2;
                break;
            case R.id.enter_main:
                completeGuide();
                saveGenderChoice();
                break;
        }
    }


    /**
     * 选择性别
     *
     * @param way 选择方式，0默认全否定，1：选择男，2：选择女
     */
    private void selectGender(int way) {
        // way 1 selects array index 0 and way 2 selects index 1. Any other value, such as the 0
        // from bindGenderViews, clears both options.
        switch (way) {
            case 1:
                genderTexts[0].setSelected(true);
                genderPhotos[0].setSelected(true);
                genderTexts[1].setSelected(false);
                genderPhotos[1].setSelected(false);
                break;
            case 2:
                genderTexts[1].setSelected(true);
                genderPhotos[1].setSelected(true);
                genderTexts[0].setSelected(false);
                genderPhotos[0].setSelected(false);
                break;
            default:
                genderTexts[0].setSelected(false);
                genderPhotos[0].setSelected(false);
                genderTexts[1].setSelected(false);
                genderPhotos[1].setSelected(false);
                break;
        }
        if (way == 1 || way == 2) {
            if (way == 1) {
                remindTextView.setText("优先为你推荐男生喜欢的书籍~");
            } else {
                remindTextView.setText("优先为你推荐女生喜欢的书籍~");
            }
            // The slide-in plays only on the first pick; after that the layout is visible and
            // switching gender only changes the text. The layout starts 200 dp lower and rises
            // into place over 600 ms with an elastic interpolator.
            if (animateSelectLayout.getVisibility() != View.VISIBLE) {
                animateSelectLayout.setVisibility(View.VISIBLE);
                int translationY = DensityUtil.dpToPx(this, 200);
                TranslateAnimation animation = new TranslateAnimation(0, 0, translationY, 0);
                animation.setDuration(600);
                animation.setFillAfter(true);
                animation.setFillEnabled(false);
                animation.setInterpolator(new ElasticInterpolator(1.0f));
                animateSelectLayout.startAnimation(animation);
            }
        }
    }


    private void saveGenderChoice() {
        if (1 == selectedGender) {
            CommonMethod.reportClickEvent(this, "choosegender_male");
        } else if (2 == selectedGender) {
            CommonMethod.reportClickEvent(this, "choosegender_female");
        } else {
            LogUtil.infoFormat(LOG_TAG, "未选择性别");
        }
        LogUtil.infoFormat(LOG_TAG, "guide_ImmediateExperience");
        CommonMethod.reportClickEvent(this, "choosegender_enterbookstore");
        // Stored as text, so the value is "0", "1" or "2".
        generalCache.saveString("local_gender", String.valueOf(selectedGender));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back-press event, so back does not leave the launch screen. Only
        // repeated key events reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getTitleBarName() {
        return null;
    }

    @Override
    protected void onLoadData() {
        LogUtil.doNothing();
    }

    /**
     * 是否启用滑动返回
     */
    @Override
    protected boolean isSlidingPaneBackEnable() {
        return false;
    }

    /**
     * 是否启用标题栏中间的加载
     */
    @Override
    protected boolean isActivityLoadingEnable() {
        return false;
    }

    @SuppressLint("CheckResult")
    private void observeUserState() {
        addSubscription(loadingViewModel.loadUserState().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    public void showBottomAdLayout() {
        // Looks the layout up by id on every call, so the loading layout must already be set.
        RelativeLayout relativeLayout = findViewById(R.id.rl_loading_ad_bottom);
        relativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void unCPSubscribe() {

    }

    @Override
    protected void statisticsOnResume() {
        // Below API 23 permissions are granted at install, so the hook always runs. From API 23 on
        // it runs only once all three permissions are held; the permission callbacks call it
        // themselves.
        if (Build.VERSION.SDK_INT < 23 || this.hasRequiredPermissions()) {
            Statistics.onResume(this);
        }
    }

    /**
     * Holds only a weak reference, so a pending delayed message does not keep a finished activity
     * alive. If the activity was collected the message is dropped; otherwise any message shows the
     * permission dialog.
     */
    private static class LoadingHandler extends Handler {
        private WeakReference<LoadingActivity> activityRef;

        public LoadingHandler(LoadingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (activityRef.get() != null) {
                super.handleMessage(msg);
                activityRef.get().showPermissionDialog();
            }
        }
    }

}

/*
 * Settings screen for the reader covering volume-key page turning, status bar display, screen-off
 * timeout, page-turn animation and eye protection. onLoadData reads the current values from
 * ReadSettingViewModel and shows them in the switches and summary labels. Click handlers flip
 * local flags, write them back to the view model and report a click event. The screen-off time and
 * page-turn mode are picked in two bottom popups that fade and slide in and out; the back key or a
 * touch above a popup's bottom panel closes it. The chosen page-turn mode is kept only as the
 * label text in mTurningModeDetail and is returned to the caller in the result intent on exit.
 */
package com.dalsavel.reader.reader.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.km.util.permission.NotificationUtil;
import com.km.util.permission.PermissionChecker;
import com.km.util.permission.rom.RomUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.base.injection.BrightnessActivity;
import com.dalsavel.reader.reader.eyeview.EyeProtectManager;
import com.dalsavel.reader.reader.viewmodel.ReadSettingViewModel;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.StoragePaths;

import java.util.List;

import javax.inject.Inject;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;

public class ReadSettingActivity extends BrightnessActivity {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Built in inject() and registered as a lifecycle observer; it holds the stored settings that
     * onLoadData reads and the click handlers write.
     */
    private ReadSettingViewModel viewModel;

    /**
     * Order matters: indexes 0 to 3 are five, fifteen, thirty and system, the positions
     * selectSysTimeOption receives from updateScreenOffDetail.
     */
    @BindViews({R.id.sys_time_five_cb, R.id.sys_time_fifteen_cb, R.id.sys_time_thirty_cb, R.id.sys_time_sys_cb})
    List<TextView> mTvSysTimes;

    /**
     * Indexes 0 to 2 are overlap, smooth and simulation, the positions selectCurrentTurningMode
     * passes to selectPageTurningOption.
     */
    @BindViews({R.id.page_turning_overlap_cb, R.id.page_turning_smooth_cb, R.id.page_turning_simulation_cb})
    List<TextView> mPageTurnings;

    @BindView(R.id.book_screen_close_details)
    TextView mScreenCloseDetail;

    @BindView(R.id.page_turning_mode)
    TextView mTurningModeDetail;

    @BindView(R.id.protect_eye_mode_switch)
    SwitchButton mEyeProtectModeCB;

    @BindView(R.id.sb_other_setting_volumn_turn_page)
    SwitchButton mVolumeTurnPageCB;

    @BindView(R.id.sb_other_setting_display_statusbar)
    SwitchButton mDisplayStatusBarCB;

    @BindView(R.id.show_status_bar_layout)
    RelativeLayout mDisplayStatusBarRL;

    @BindView(R.id.sys_time_popup)
    RelativeLayout mSysTimeLayout;

    @BindView(R.id.sys_time_tv)
    TextView mSysTimeLayerTv;

    @BindView(R.id.sys_time_bottom_id)
    LinearLayout mSysTimeBottomLayout;

    @BindView(R.id.page_turning_mode_popup)
    RelativeLayout mPageTurningLayout;

    @BindView(R.id.page_turning_cover)
    TextView mPageTurningLayerTv;

    @BindView(R.id.page_turning_bottom_id)
    LinearLayout mPageTurningBottomLayout;

    /**
     * Local copy of the stored volume-key setting, overwritten in onLoadData; volumeClick flips
     * this copy and writes it back, so the switch and stored value stay in step only while changes
     * go through volumeClick.
     */
    private boolean volumeTurnPageEnabled = true;
    /**
     * Local copy of the stored status bar setting; onStatusBarClick flips it and writes it back,
     * in the same way as volumeTurnPageEnabled.
     */
    private boolean statusBarDisplayed = false;

    @Override
    protected void inject() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(ReadSettingViewModel.class);
        // Registering the view model as an observer lets it receive this activity's lifecycle
        // events.
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected View createSuccessView() {
        // Inflated with no parent; binding against rootView wires every @BindView field and
        // @OnClick/@OnTouch handler before the view is returned.
        View rootView = LayoutInflater.from(this).inflate(R.layout.reader_activity_other_setting, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected String getTitleBarName() {
        return getResources().getString(R.string.reader_other_setting);
    }

    @Override
    protected void onLoadData() {
        if (viewModel.isVolumeKeyScrollEnabled()) {
            volumeTurnPageEnabled = true;
        } else {
            volumeTurnPageEnabled = false;
        }
        // The initial state is applied directly from the stored value, before any click can flip
        // the local flag.
        mVolumeTurnPageCB.setCheckedImmediately(volumeTurnPageEnabled);

        statusBarDisplayed = viewModel.isStatusBarShown();
        mDisplayStatusBarCB.setCheckedImmediately(statusBarDisplayed);

        // Sets both the screen-off summary text and which option in the time popup is highlighted.
        updateScreenOffDetail();
        // Maps the stored animation to its label. Any other value leaves the label as the layout
        // set it, and that label is what selectCurrentTurningMode matches and setExitSwichLayout
        // returns.
        ZLViewEnums.CustomAnimation animation = viewModel.getCustomAnimation();
        if (animation == ZLViewEnums.CustomAnimation.slide) {
            mTurningModeDetail.setText(getResources().getString(R.string.reader_turn_mode_over));
        } else if (animation == ZLViewEnums.CustomAnimation.shift) {
            mTurningModeDetail.setText(getResources().getString(R.string.reader_turn_mode_smooth));
        } else if (animation == ZLViewEnums.CustomAnimation.curl) {
            mTurningModeDetail.setText(getResources().getString(R.string.reader_turn_mode_simulation));

        }
        boolean eyeProtect = viewModel.isEyeProtect();
        mEyeProtectModeCB.setCheckedImmediately(eyeProtect);

        // Called only after every view has been filled in from the view model.
        notifyLoadStatus(2);
    }




    @Override
    public void setExitSwichLayout() {
        // The caller gets the visible label text under "page_turn_mode" with result code 103, so
        // it must compare against the same string resources.
        Intent intent = new Intent(this, FBReader.class);
        intent.putExtra("page_turn_mode", mTurningModeDetail.getText());
        // The result is set before delegating to the base class, so it is in place before any exit
        // the base class performs.
        setResult(103, intent);

        super.setExitSwichLayout();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back closes the time popup first, then the page-turn popup, and leaves the screen only
        // when neither is visible; with a popup open the press returns true and the screen stays.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 对于时间设置和翻页效果悬浮框，返回键执行关闭操作
                if (mSysTimeLayout != null && mSysTimeLayout.getVisibility() == View.VISIBLE) {
                    hideSysTimePopup();
                } else if (mPageTurningLayout != null && mPageTurningLayout.getVisibility() == View.VISIBLE) {
                    hidePageTurningPopup();
                } else {
                    setExitSwichLayout();
                    result = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @OnClick({R.id.protect_eye_mode, R.id.protect_eye_mode_switch})
    public void eyeProtectClick(View v) {
        // The row toggles from the stored value, while the switch uses its own new checked state.
        // For example, stored false on a row tap gives isChecked true, so the switch is checked
        // and the mode enabled.
        switch (v.getId()) {
            case R.id.protect_eye_mode:
                boolean isChecked;
                if (!viewModel.isEyeProtect()) {
                    isChecked = true;

                } else {
                    isChecked = false;
                }
                mEyeProtectModeCB.setChecked(isChecked);
                setEyeProtectMode(isChecked);
                break;
            case R.id.protect_eye_mode_switch:
                setEyeProtectMode(mEyeProtectModeCB.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * 音量键翻页
     */
    @OnClick({R.id.sb_other_setting_volumn_turn_page, R.id.show_volume_turn_page})
    public void volumeClick(View v) {
        //防误操作
        if (!CommonMethod.isRapidClick()) {
            // Both the switch and its row route here; the rapid-click guard drops repeated taps.
            // Example: flag true becomes false, false is stored, the "off" event is reported and
            // the switch is unchecked.
            volumeTurnPageEnabled = !volumeTurnPageEnabled;
            viewModel.setVolumeKeyScroll(volumeTurnPageEnabled);
            if (volumeTurnPageEnabled) {
                CommonMethod.reportClickEvent(this, "reader_settings_volumepageturning_on");
            } else {
                CommonMethod.reportClickEvent(this, "reader_settings_volumepageturning_off");
            }
            mVolumeTurnPageCB.setChecked(volumeTurnPageEnabled);
        }
    }

    /**
     * 状态栏切换
     */
    @OnClick({R.id.sb_other_setting_display_statusbar, R.id.show_status_bar_layout})
    public void onStatusBarClick(View v) {
        // Same flip, store and report pattern as volumeClick, but the switch is updated before the
        // event is reported.
        if (!CommonMethod.isRapidClick()) {
            statusBarDisplayed = !statusBarDisplayed;
            viewModel.setStatusBarShown(statusBarDisplayed);
            mDisplayStatusBarCB.setChecked(statusBarDisplayed);
            if (statusBarDisplayed) {
                CommonMethod.reportClickEvent(this, "reader_settings_statusbar_on");
            } else {
                CommonMethod.reportClickEvent(this, "reader_settings_statusbar_off");
            }
        }
    }

    /**
     * 屏幕关闭时间设置
     */
    @OnClick({R.id.book_screen_close_layout, R.id.sys_time_five, R.id.sys_time_fifteen, R.id.sys_time_thirty, R.id.sys_time_sys})
    public void screenOffClick(View v) {
        //防误操作
        if (!CommonMethod.isRapidClick()) {
            // A row tap goes through handleEyeProtectOff, which may ask for the write-settings
            // permission before opening the popup. The options store the codes 1, 3, 5 and 7,
            // which updateScreenOffDetail reads back, so a new option must be added in both
            // places.
            switch (v.getId()) {
                case R.id.book_screen_close_layout:
                    handleEyeProtectOff();
                    CommonMethod.reportClickEvent(this, "reader_settings_screenoff");
                    break;
                case R.id.sys_time_five:
                    viewModel.setScreenCloseTime(1);
                    mScreenCloseDetail.setText(R.string.reader_bookpop_setting_sys_time_five);
                    hideSysTimePopup();
                    CommonMethod.reportClickEvent(this, "reader_settings_screenoff_5min");
                    break;
                case R.id.sys_time_fifteen:
                    viewModel.setScreenCloseTime(3);
                    mScreenCloseDetail.setText(R.string.reader_bookpop_setting_sys_time_fifteen);
                    hideSysTimePopup();
                    CommonMethod.reportClickEvent(this, "reader_settings_screenoff_15min");
                    break;
                case R.id.sys_time_thirty:
                    viewModel.setScreenCloseTime(5);
                    mScreenCloseDetail.setText(R.string.reader_bookpop_setting_sys_time_thirty);
                    hideSysTimePopup();
                    CommonMethod.reportClickEvent(this, "reader_settings_screenoff_30min");
                    break;
                case R.id.sys_time_sys:
                    viewModel.setScreenCloseTime(7);
                    mScreenCloseDetail.setText(R.string.reader_bookpop_setting_sys_time_sys);
                    hideSysTimePopup();
                    CommonMethod.reportClickEvent(this, "reader_settings_screenoff_system");
                    break;
            }
        }
    }

    /**
     * 翻页效果设置
     */
    @OnClick({R.id.page_turning_mode_layout, R.id.page_turning_overlap, R.id.page_turning_smooth, R.id.page_turning_simulation})
    public void turningModeClick(View v) {
        //防误操作
        if (!CommonMethod.isRapidClick()) {
            switch (v.getId()) {
                // Opens the popup and highlights the option whose label matches the current
                // summary text.
                case R.id.page_turning_mode_layout:
                    showPageTurningPopup();
                    //根据翻页效果选择默认的翻页方式
                    selectCurrentTurningMode();
                    CommonMethod.reportClickEvent(this, "reader_settings_pageturning");
                    break;
                // The options change only the label text and close the popup; the mode leaves this
                // screen through the result intent in setExitSwichLayout.
                case R.id.page_turning_overlap:
                    mTurningModeDetail.setText(getResources().getString(R.string.reader_turn_mode_over));
                    hidePageTurningPopup();
                    CommonMethod.reportClickEvent(this, "reader_settings_pageturning_cover");
                    break;
                case R.id.page_turning_smooth:
                    mTurningModeDetail.setText(getResources().getString(R.string.reader_turn_mode_smooth));
                    CommonMethod.reportClickEvent(this, "reader_settings_pageturning_smooth");
                    hidePageTurningPopup();
                    break;
                case R.id.page_turning_simulation:
                    mTurningModeDetail.setText(getResources().getString(R.string.reader_turn_mode_simulation));
                    CommonMethod.reportClickEvent(this, "reader_settings_pageturning_simulation");
                    hidePageTurningPopup();
                    break;
            }
        }
    }

    /**
     * 页面弹层点击处理
     */
    @OnTouch({R.id.page_turning_cover, R.id.sys_time_tv})
    public boolean layerClick(View v, MotionEvent event) {
        // Touches on the dimmed layer close the popup on ACTION_UP above the top of its bottom
        // panel. Example: panel top at 1200 and release at y=800 closes it, while y=1300 does not.
        // Every event is consumed while the panel exists, so touches never reach views below the
        // layer.
        boolean isConsumed = false;
        switch (v.getId()) {
            case R.id.sys_time_tv:
                if (mSysTimeBottomLayout != null) {
                    int bottomLayoutTop = mSysTimeBottomLayout.getTop();
                    int touchY = (int) event.getY();
                    //点击在上方
                    if (event.getAction() == MotionEvent.ACTION_UP && touchY < bottomLayoutTop) {
                        hideSysTimePopup();
                    }
                    //消费事件避免点击透传
                    isConsumed = true;
                }
                break;
            case R.id.page_turning_cover:
                if (mPageTurningBottomLayout != null) {
                    int bottomLayoutTop = mPageTurningBottomLayout.getTop();
                    int touchY = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP && touchY < bottomLayoutTop) {
                        hidePageTurningPopup();
                    }
                    //消费事件避免点击透传
                    isConsumed = true;
                }
                break;
        }

        return isConsumed;
    }

    private void handleEyeProtectOff() {
        // On API 23 and above without write-settings access (Settings.System.canWrite), a
        // permission dialog is shown instead of the time popup; below 23, or once access is
        // granted, the popup opens directly.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(ReadSettingActivity.this)) {
            // MI 4LTE 机型特殊处理
            if ("MI 4LTE".equals(android.os.Build.MODEL) || (!RomUtil.isSupportedRom())) {
                String content = "\"" + getResources().getString(R.string.app_name) + "\"" + getResources().getString(R.string.reader_setting_activity_tips);
                NotificationUtil.showPermissionDialog(ReadSettingActivity.this,
                        new NotificationUtil.PermissionDialogConfig(3, content, "去设置", true, true), 3);
            } else {
                // Other devices get a dialog with a callback. Its night-mode flag follows
                // AppNightModeObservable, and cancelling does nothing.
                NotificationUtil.showPermissionDialog(ReadSettingActivity.this,
                        new NotificationUtil.PermissionDialogConfig(4,
                                "",
                                "去设置",
                                AppNightModeObservable.getInstance().isNightMode(),
                                false),
                        2, new NotificationUtil.PermissionCallback() {
                            @Override
                            public void onConfirm(int what) {
                                LogUtil.doNothing();
                                // Access is checked again on confirm, and the popup opens only if
                                // it was actually granted.
                                if (Build.VERSION.SDK_INT >= 23 && Settings.System.canWrite(ReadSettingActivity.this)) {
                                    CommonMethod.reportClickEvent(ReadSettingActivity.this, "reader_settings_eyeprotect_off");
                                    showSysTimePopup();
                                    updateScreenOffDetail();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

            }
        } else {
            CommonMethod.reportClickEvent(ReadSettingActivity.this, "reader_settings_eyeprotect_off");
            showSysTimePopup();
            updateScreenOffDetail();
        }

    }

    private void showSysTimePopup() {
        // If any popup view is missing it returns before starting animations, so the container's
        // visibility stays as it was.
        if (mSysTimeLayout == null || mSysTimeLayerTv == null || mSysTimeBottomLayout == null) {
            return;
        }
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.read_pop_alpha_show);
        mSysTimeLayerTv.startAnimation(alphaAnimation);

        Animation transAnimation = AnimationUtils.loadAnimation(this, R.anim.read_pop_translate_show);
        mSysTimeBottomLayout.startAnimation(transAnimation);

        // The layer fades in and the bottom panel slides in while the container becomes visible.
        mSysTimeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The hide animations start at once, but the container is set to GONE only after
     * StoragePaths.Timing.DELAY, giving them time to play. The runnable hides it only if it is
     * still visible then.
     */
    private void hideSysTimePopup() {
        if (mSysTimeBottomLayout != null && mSysTimeLayerTv != null) {
            Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.read_pop_alpha_hide);
            mSysTimeLayerTv.startAnimation(alphaAnimation);

            Animation transAnimation = AnimationUtils.loadAnimation(this, R.anim.read_pop_translate_hide);
            mSysTimeBottomLayout.startAnimation(transAnimation);
        }

        // 延迟设置
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSysTimeLayout != null && mSysTimeLayout.getVisibility() == View.VISIBLE) {
                    mSysTimeLayout.setVisibility(View.GONE);
                }
            }
        }, StoragePaths.Timing.DELAY);
    }

    private void updateScreenOffDetail() {
        // Maps the stored codes 1, 3, 5 and 7 to positions 0 to 3 and their labels. Any other code
        // leaves both the highlight and the text unchanged.
        switch (viewModel.getScreenCloseTime()) {
            case 1:
                selectSysTimeOption(0);
                mScreenCloseDetail.setText(R.string.reader_bookpop_setting_sys_time_five);
                break;
            case 3:
                selectSysTimeOption(1);
                mScreenCloseDetail.setText(R.string.reader_bookpop_setting_sys_time_fifteen);
                break;
            case 5:
                selectSysTimeOption(2);
                mScreenCloseDetail.setText(R.string.reader_bookpop_setting_sys_time_thirty);
                break;
            case 7:
                selectSysTimeOption(3);
                mScreenCloseDetail.setText(R.string.reader_bookpop_setting_sys_time_sys);
                break;
            default:
                break;
        }
    }

    /**
     * Marks only the given index as selected and clears the rest. A position equal to the list
     * size passes the check but leaves every option cleared.
     */
    private void selectSysTimeOption(int position) {
        if (position <= mTvSysTimes.size()) {
            for (int i = 0; i < mTvSysTimes.size(); i++) {
                if (position == i) {
                    mTvSysTimes.get(i).setSelected(true);
                } else {
                    mTvSysTimes.get(i).setSelected(false);
                }
            }
        }
    }

    private void showPageTurningPopup() {
        if (mPageTurningLayout == null || mPageTurningLayerTv == null || mPageTurningBottomLayout == null) {
            return;
        }
        Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.read_pop_alpha_show);
        mPageTurningLayerTv.startAnimation(alphaAnimation);

        Animation transAnimation = AnimationUtils.loadAnimation(this, R.anim.read_pop_translate_show);
        mPageTurningBottomLayout.startAnimation(transAnimation);

        mPageTurningLayout.setVisibility(View.VISIBLE);
    }

    private void selectCurrentTurningMode() {
        // The current mode is recovered by matching the label text against the three string
        // resources; if none matches, the existing highlight is left alone.
        String mode = mTurningModeDetail.getText().toString();
        if (getResources().getString(R.string.reader_turn_mode_over).equals(mode)) {
            selectPageTurningOption(0);
        } else if (getResources().getString(R.string.reader_turn_mode_smooth).equals(mode)) {
            selectPageTurningOption(1);
        } else if (getResources().getString(R.string.reader_turn_mode_simulation).equals(mode)) {
            selectPageTurningOption(2);
        }
    }

    /**
     * Same selection rule as selectSysTimeOption, applied to the page-turn options.
     */
    private void selectPageTurningOption(int position) {
        if (position <= mPageTurnings.size()) {
            for (int i = 0; i < mPageTurnings.size(); i++) {
                if (position == i) {
                    mPageTurnings.get(i).setSelected(true);
                } else {
                    mPageTurnings.get(i).setSelected(false);
                }
            }
        }
    }

    /**
     * Same animation and delayed hide as hideSysTimePopup, but the delayed step is posted through
     * the application's main-thread handler.
     */
    private void hidePageTurningPopup() {
        if (mPageTurningBottomLayout != null && mPageTurningLayerTv != null) {
            Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.read_pop_alpha_hide);
            mPageTurningLayerTv.startAnimation(alphaAnimation);

            Animation transAnimation = AnimationUtils.loadAnimation(this, R.anim.read_pop_translate_hide);
            mPageTurningBottomLayout.startAnimation(transAnimation);
        }

        // 延迟设置
        MainApplication.getContext().getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPageTurningLayout != null && mPageTurningLayout.getVisibility() == View.VISIBLE) {
                    mPageTurningLayout.setVisibility(View.GONE);
                }
            }
        }, StoragePaths.Timing.DELAY);
    }

    private void setEyeProtectMode(boolean enabled) {
        // The overlay is shown or hidden through EyeProtectManager at once, before any permission
        // check.
        if (enabled) {
            CommonMethod.reportClickEvent(MainApplication.getContext(), "reader_settings_eyeprotect_on");
            EyeProtectManager.getInstance().show();

        } else {
            CommonMethod.reportClickEvent(MainApplication.getContext(), "reader_settings_eyeprotect_off");
            EyeProtectManager.getInstance().hide();

        }
        // The new state is stored even if the permission dialog below later turns it back off.
        viewModel.setEyeProtect(enabled);
        // The check also runs when disabling. If it fails, confirm checks again and turns off the
        // switch and stored flag only when still not granted, while cancel always turns them off;
        // neither callback calls EyeProtectManager.
        if (!PermissionChecker.getInstance().check(this)) {
            NotificationUtil
                    .showPermissionDialog(ReadSettingActivity.this,
                            new NotificationUtil.PermissionDialogConfig(1, "", "去设置",
                                    AppNightModeObservable.getInstance().isNightMode(), false), 1, new NotificationUtil.PermissionCallback() {
                                @Override
                                public void onConfirm(int what) {
                                    LogUtil.doNothing();
                                    if (!PermissionChecker.getInstance().check(ReadSettingActivity.this)) {
                                        mEyeProtectModeCB.setChecked(false);
                                        viewModel.setEyeProtect(false);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    LogUtil.doNothing();
                                    mEyeProtectModeCB.setChecked(false);
                                    viewModel.setEyeProtect(false);
                                }
                            });
        }

    }
}

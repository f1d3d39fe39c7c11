/*
 * Builds and drives the reader's bottom settings panel for font size, line spacing, page
 * background and screen brightness. createControlPanel inflates the layout once per activity and
 * binds its views with ButterKnife. initView then attaches the seek bar listener, and initData
 * reads the current style options and marks the matching buttons. Click handlers run named actions
 * through Application, save choices in the injected cache manager and refresh their button group.
 * Brightness keeps separate day and night levels and system-brightness flags, picked by whether
 * the color profile is defaultDark, and the seek bar shows each level minus 5.
 */
package org.geometerplus.android.fbreader;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.reader.ui.ReadFontSettingActivity;
import com.dalsavel.reader.setting.model.AppNightModeObservable;

import javax.inject.Inject;
import javax.inject.Named;

import org.geometerplus.android.util.FBReaderScreenUtils;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;
import org.geometerplus.zlibrary.text.view.style.ZLTextBaseStyle;
import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

/**
 * Typeface, Adjusting the font size, brightness of the pop-up window
 */
public class TypeFacePopup extends ButtonsPopupPanel {
    private static final String TAG = "TypeFacePopup";
    /**
     * Returned by getId as this panel's identifier.
     */
    static final String ID = "control_font_size";;

    /**
     * Current line spacing value. initData reads it from the base style's LineSpaceOption, and a
     * spacing button click replaces it with one of the three LineSpaceArray entries;
     * setupTypeFacePopup marks the button that matches it.
     */
    private int mLineSpaceSize;
    /**
     * Base style's font size option, taken in initData and null until createControlPanel has run.
     * The font size handlers read its value after running the increase or decrease action and
     * compare it with MinValue and MaxValue to grey out the limit buttons.
     */
    private ZLIntegerRangeOption mOption;
    /**
     * Holds bg_index, bg_value and the day and night system-brightness flags. It is filled by the
     * inject call in the constructor, so it is set before any handler can use it.
     */
    @Inject
    @Named("general")
    ICacheManager mCacheManager;
    @BindView(R.id.btn_font_small)
    TextView mFontSmallBtn;
    @BindView(R.id.tv_size)
    TextView mSizeTv;
    @BindView(R.id.btn_font_big)
    TextView mFontBigBtn;
    @BindView(R.id.setting_seekbar_seek)
    SeekBar mSeekBar;
    @BindView(R.id.btn_brightness_small)
    ImageButton mBrightnessMinusButton;
    @BindView(R.id.btn_brightness_big)
    ImageButton mBrightnessPlusButton;
    @BindView(R.id.btn_sys_brightness)
    TextView mSysBrightness;
    @BindView(R.id.read_menu_empty_content)
    TextView mEmptyMidContentTv;
    @BindView(R.id.font_setting)
    TextView mFontSettingView;
    /**
     * Wallpaper paths in the same order as mBgIBtns; setupSwitchBGPopup compares the profile's
     * WallpaperOption value with entry i to mark button i as selected.
     */
    private final String[] mBgs = new String[] {
            "wallpapers/default.jpg", "wallpapers/eye.png", "wallpapers/fresh.png",
            "wallpapers/yellow.png", "wallpapers/brown.png", "wallpapers/dark.png"
    };
    /**
     * Line spacing buttons, ordered to match LineSpaceArray indices 0, 1 and 2 in
     * setupTypeFacePopup.
     */
    @BindViews({
            R.id.btn_font_row_spacing_small,
            R.id.btn_font_row_spacing_middle,
            R.id.btn_font_row_spacing_big
    })
    ImageButton[] mIBtns;
    /**
     * Background buttons, ordered to match mBgs and the per-index default and selected drawables
     * in setupSwitchBGPopup.
     */
    @BindViews({
            R.id.btn_bg_default,
            R.id.btn_bg_eye,
            R.id.btn_bg_refresh,
            R.id.btn_bg_yellowish,
            R.id.btn_bg_brown,
            R.id.btn_bg_dark
    })
    ImageButton[] mBgIBtns;
    /**
     * Last screen brightness applied from this panel, kept as seek bar progress plus 5 and capped
     * at 255, so progress 0 gives 5. onStopTrackingTouch saves this value as the day or night
     * level.
     */
    private int mBrightnessLevel;
    private FBReaderApp mFbReaderApp;

    /**
     * Injection runs here so that mCacheManager is present before createControlPanel or any click
     * handler uses it.
     */
    TypeFacePopup(FBReaderApp mFbReaderApp) {
        super(mFbReaderApp);
        this.mFbReaderApp = mFbReaderApp;
        MainApplication.mApplicationComponent.inject(this);
    }

    @Override
    public String getId() {
        return ID;
    }

    /**
     * Plays the slide-out animation when the activity and window exist. It then posts the real
     * window hide to the main thread after StoragePaths.Timing.DELAY_TIME so the animation can be
     * seen, and checks the window for null again when the delayed task runs.
     */
    @Override
    protected void hide_() {
        if (mActivity != null && myWindow != null) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_out);
            myWindow.startAnimation(animation);
        }
        MainApplication.getContext().getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (myWindow != null) {
                    myWindow.hide();
                }
            }
        }, StoragePaths.Timing.DELAY_TIME);
    }

    private void hide() {
        if (myWindow != null) {
            myWindow.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the panel in; expects mActivity and myWindow to have been set by createControlPanel.
     */
    private void show() {
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in);
        myWindow.startAnimation(animation);
    }

    /**
     * Calls the base show first, then animates and re-marks the background button, so the
     * selection follows the current WallpaperOption value each time the panel opens.
     */
    @Override
    protected void show_() {
        super.show_();
        show();
        setupSwitchBGPopup();
    }

    /**
     * Builds the panel only when none exists or the activity has changed, so reopening in the same
     * activity keeps the bound views and listeners. ButterKnife.bind has to come before initView
     * and initData, because both use the bound views.
     */
    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root) {
        if (myWindow == null || activity != myWindow.getActivity()) {
            mActivity = activity;
            myWindow = new CustomPopupWindow(
                    activity, root, CustomPopupWindow.Location.BottomTopMenu
            );
            final LayoutInflater inflater = activity.getLayoutInflater();
            final View panel = inflater.inflate(R.layout.reader_book_setting_fontsize, myWindow, false);
            myWindow.addView(panel);
            ButterKnife.bind(this, panel);
            initView();
            initData();
        }
    }

    /**
     * Extra parameters are ignored; building is the same as the two-argument form.
     */
    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root, Object... params) {
        createControlPanel(activity, root);
    }

    /**
     * Rapid repeat clicks, or a missing app or activity, are ignored. Each button first applies
     * brightness for the profile it switches to, runs its named action, then saves bg_index and
     * bg_value and passes the same index to setBgMode. The saved indices are 0, 1, 2, 4, 5 and 6,
     * and the dark button saves bg_value defaultNewDark while adjusting brightness for
     * defaultDark.
     */
    @OnClick({R.id.btn_bg_default, R.id.btn_bg_eye, R.id.btn_bg_refresh, R.id.btn_bg_yellowish, R.id.btn_bg_brown, R.id.btn_bg_dark})
    public void onClickBackground(View v) {
        if (CommonMethod.isRapidClick() || mFbReaderApp == null || mActivity == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_bg_default:
            {
                // Brightness is chosen by the target profile name rather than the current one, so
                // switching into or out of defaultDark picks the night or day setting.
                adjustBrightness("defaultLight");
                CommonMethod.reportClickEvent(mActivity, "reader_option_defaultbg");
                Application.runAction("day");
                mCacheManager.saveInt("bg_index", 0);
                mCacheManager.saveString("bg_value", "defaultLight");
                AppNightModeObservable.getInstance().setBgMode(0);
                break;
            }
            case R.id.btn_bg_eye:
            {
                adjustBrightness("defaultEye");
                CommonMethod.reportClickEvent(mActivity, "reader_option_greenbg");
                Application.runAction("eye");
                mCacheManager.saveInt("bg_index", 1);
                mCacheManager.saveString("bg_value", "defaultEye");
                AppNightModeObservable.getInstance().setBgMode(1);
                break;
            }
            case R.id.btn_bg_refresh:
            {
                adjustBrightness("defaultByFresh");
                CommonMethod.reportClickEvent(mActivity, "reader_option_whitebg");
                Application.runAction("by_fresh");
                mCacheManager.saveInt("bg_index", 2);
                mCacheManager.saveString("bg_value", "defaultByFresh");
                AppNightModeObservable.getInstance().setBgMode(2);
                break;
            }
            case R.id.btn_bg_yellowish:
            {
                adjustBrightness("defaultYellow");
                CommonMethod.reportClickEvent(mActivity, "reader_option_yellowbg");
                Application.runAction("yellowish");
                mCacheManager.saveInt("bg_index", 4);
                mCacheManager.saveString("bg_value", "defaultYellow");
                AppNightModeObservable.getInstance().setBgMode(4);
                break;
            }
            case R.id.btn_bg_brown:
            {
                adjustBrightness("defaultBrown");
                CommonMethod.reportClickEvent(mActivity, "reader_option_brownbg");
                Application.runAction("brown");
                mCacheManager.saveInt("bg_index", 5);
                mCacheManager.saveString("bg_value", "defaultBrown");
                AppNightModeObservable.getInstance().setBgMode(5);
                break;
            }
            case R.id.btn_bg_dark:
            {
                adjustBrightness("defaultDark");
                CommonMethod.reportClickEvent(mActivity, "reader_option_blackbg");
                Application.runAction("dark");
                mCacheManager.saveInt("bg_index", 6);
                mCacheManager.saveString("bg_value", "defaultNewDark");
                AppNightModeObservable.getInstance().setBgMode(6);
                break;
            }
        }
        // Re-marks the selected background from the WallpaperOption value after the action has
        // run.
        setupSwitchBGPopup();
    }

    /**
     * The font entry hides the active popup and opens ReadFontSettingActivity with request code
     * 999. Each spacing button records its LineSpaceArray value, runs its spacing action, then
     * resets the view widget and asks for a repaint so the page is laid out again. The
     * setupTypeFacePopup call at the end marks the button for mLineSpaceSize; after the font entry
     * that value is unchanged.
     */
    @OnClick({R.id.font_setting, R.id.btn_font_row_spacing_small, R.id.btn_font_row_spacing_middle, R.id.btn_font_row_spacing_big})
    public void onClickFontSpace(View v) {
        if (CommonMethod.isRapidClick() || mFbReaderApp == null || mActivity == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.font_setting:
            {
                CommonMethod.reportClickEvent(mActivity, "reader_option_font");
                if (Application != null) {
                    Application.hideActivePopup();
                }
                Intent typeFaceIntent = new Intent();
                typeFaceIntent.setClass(mActivity, ReadFontSettingActivity.class);
                mActivity.startActivityForResult(
                        typeFaceIntent, 999
                );
                break;
            }
            case R.id.btn_font_row_spacing_small:
            {
                CommonMethod.reportClickEvent(mActivity, "reader_option_linewidthsmall");
                mLineSpaceSize = ZLTextBaseStyle.LineSpaceArray[0];
                Application.runAction("control_line_space_small");
                mActivity.getViewWidget().reset();
                mActivity.shouldRepaintAfterResetAnimationMode(true);
    
                break;
            }
            case R.id.btn_font_row_spacing_middle:
            {
                CommonMethod.reportClickEvent(mActivity, "reader_option_linewidthmedium");
                mLineSpaceSize = ZLTextBaseStyle.LineSpaceArray[1];
                Application.runAction("control_line_space_mid");
                mActivity.getViewWidget().reset();
                mActivity.shouldRepaintAfterResetAnimationMode(true);
                break;
            }
            case R.id.btn_font_row_spacing_big:
            {
                CommonMethod.reportClickEvent(mActivity, "reader_option_linewidthlarge");
                mLineSpaceSize = ZLTextBaseStyle.LineSpaceArray[2];
                Application.runAction("control_line_space_large");
                mActivity.getViewWidget().reset();
                mActivity.shouldRepaintAfterResetAnimationMode(true);
                break;
            }
            default:
                break;
        }
        setupTypeFacePopup(mLineSpaceSize);
    }

    /**
     * The profile name decides which state is touched: defaultDark uses the night level and
     * is_sys_night_brightness, and any other profile uses the day level and is_sys_brightness.
     */
    @OnClick({R.id.btn_brightness_small, R.id.btn_brightness_big, R.id.btn_sys_brightness})
    public void onClickBrightness(View v) {
        if (CommonMethod.isRapidClick() || mFbReaderApp == null || mActivity == null) {
            return;
        }

        String colorProfileName = mFbReaderApp.ViewOptions.ColorProfileName.getValue();
        switch (v.getId()) {
            case R.id.btn_brightness_small:
            {
                // Steps the seek bar down by 2, clamped at 0, then applies progress plus 5 to the
                // screen. Example: progress 10 becomes 8, the seek bar shows 8 and the screen gets
                // 13; progress 1 becomes 0 and the screen gets 5.
                mBrightnessLevel = mSeekBar.getProgress();

                LogUtil.debug(TAG, "brightness-- " + mBrightnessLevel);
                mBrightnessLevel -= 2;
                if (mBrightnessLevel < 0) {
                    mBrightnessLevel = 0;
                }

                mSeekBar.setProgress(mBrightnessLevel);

                mBrightnessLevel += 5;

                if (mBrightnessLevel > 255) {
                    mBrightnessLevel = 255;
                }

                // A manual step leaves system brightness: the button is shown unselected, the new
                // level is stored for the current profile and that profile's system flag is
                // cleared.
                DensityUtil.setScreenBrightness(mActivity, mBrightnessLevel);
                setSystemBrightnessUI(false);
                if ("defaultDark".equals(colorProfileName)) {
                    FBReaderScreenUtils.setFBReaderScreenNightBrightness(mBrightnessLevel);
                    mCacheManager.saveBoolean("is_sys_night_brightness", false);
                } else {
                    FBReaderScreenUtils.setFBReaderScreenDayBrightness(mBrightnessLevel);
                    mCacheManager.saveBoolean("is_sys_brightness", false);
                }
                break;
            }
            case R.id.btn_brightness_big:
            {
                // Progress is capped at 250 so that adding 5 gives at most 255. Example: progress
                // 249 becomes 250 and the screen gets 255.
                mBrightnessLevel = mSeekBar.getProgress();

                LogUtil.debug(TAG, "brig htness++ " + mBrightnessLevel);
                mBrightnessLevel += 2;
                if (mBrightnessLevel > 250) {
                    mBrightnessLevel = 250;
                }
                mSeekBar.setProgress(mBrightnessLevel);

                mBrightnessLevel += 5;

                if (mBrightnessLevel > 255) {
                    mBrightnessLevel = 255;
                }
                DensityUtil.setScreenBrightness(mActivity, mBrightnessLevel);
                setSystemBrightnessUI(false);
                if ("defaultDark".equals(colorProfileName)) {
                    FBReaderScreenUtils.setFBReaderScreenNightBrightness(mBrightnessLevel);
                    mCacheManager.saveBoolean("is_sys_night_brightness", false);
                } else {
                    FBReaderScreenUtils.setFBReaderScreenDayBrightness(mBrightnessLevel);
                    mCacheManager.saveBoolean("is_sys_brightness", false);
                }
                break;
            }
            // Toggles the system-brightness flag for the current profile; a missing flag counts as
            // true, so the first press turns system brightness off. Both flags are read and
            // inverted, but only the one for the current profile is shown and saved.
            case R.id.btn_sys_brightness:
            {
                boolean isSysBrightness = mCacheManager.getBoolean("is_sys_brightness", true);
                boolean isNightBrightness = mCacheManager.getBoolean("is_sys_night_brightness", true);

                isSysBrightness = !isSysBrightness;
                isNightBrightness = !isNightBrightness;

                LogUtil.infoFormat(
                        TAG, "getScreenBrightness(mActivity) before：" + DensityUtil.getScreenBrightness(mActivity)
                );
                if ("defaultDark".equals(colorProfileName)) {
                    setSystemBrightnessUI(isNightBrightness);
                    // A stored night level of 0 falls back to the screen's current brightness.
                    int brightness = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ScreenNightBrightnessLevelOption.getValue();

                    if (brightness == 0) {
                        brightness = DensityUtil.getScreenBrightness(mActivity);
                    }
                    // Turning system brightness on applies it and breaks out of the switch at
                    // once, so the seek bar stays where it was.
                    if (isNightBrightness) {
                        mCacheManager.saveBoolean("is_sys_night_brightness", true);
                        DensityUtil.setSystemBrightness(mActivity);
                        CommonMethod.reportClickEvent(mActivity, "reader_option_sysbrightness_on");
                        break;
                    } else {
                        mCacheManager.saveBoolean("is_sys_night_brightness", false);
                        CommonMethod.reportClickEvent(mActivity, "reader_option_sysbrightness_off");
                    }
                    // Turning it off applies the level minus 5, clamped at 0, to both the screen
                    // and the seek bar. Example: a level of 3 gives 0 for both.
                    brightness -= 5;
                    if (brightness < 0) {
                        brightness = 0;
                    }
                    DensityUtil.setScreenBrightness(mActivity, brightness);
                    mSeekBar.setProgress(brightness);
                } else {
                    setSystemBrightnessUI(isSysBrightness);
                    int brightness = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ScreenDayBrightnessLevelOption.getValue();

                    // A stored day level of 0 falls back to the screen's current brightness.
                    if (brightness == 0) {
                        brightness = DensityUtil.getScreenBrightness(mActivity);
                    }
                    // Same on and off handling as the night branch, using the day flag and level.
                    if (isSysBrightness) {
                        mCacheManager.saveBoolean("is_sys_brightness", true);
                        DensityUtil.setSystemBrightness(mActivity);
                        CommonMethod.reportClickEvent(mActivity, "reader_option_sysbrightness_on");
                        break;
                    } else {
                        mCacheManager.saveBoolean("is_sys_brightness", false);
                        CommonMethod.reportClickEvent(mActivity, "reader_option_sysbrightness_off");
                    }
                    brightness -= 5;
                    if (brightness < 0) {
                        brightness = 0;
                    }
                    DensityUtil.setScreenBrightness(mActivity, brightness);
                    mSeekBar.setProgress(brightness);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs decreaseFont or increaseFont, shows the option's new value, then resets the view widget
     * and requests a repaint. Afterwards the decrease button is greyed when the value equals
     * MinValue, and the increase button when it equals MaxValue; otherwise both use the light
     * colour. mOption must have been set by initData.
     */
    @OnClick({R.id.btn_font_small, R.id.btn_font_big})
    public void onClickFontSize(View v) {
        if (CommonMethod.isRapidClick() || mFbReaderApp == null || mActivity == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_font_small:
            {
                CommonMethod.reportClickEvent(mActivity, "reader_option_narrowfontsize");
                Application.runAction("decreaseFont");
                mSizeTv.setText("" + mOption.getValue());
                LogUtil.debugObject("pre value:" + mOption.getValue());
                mActivity.getViewWidget().reset();
                mActivity.shouldRepaintAfterResetAnimationMode(true);
                break;
            }
            case R.id.btn_font_big:
            {
                CommonMethod.reportClickEvent(mActivity, "reader_option_enlargefontsize");

                Application.runAction("increaseFont");
                mSizeTv.setText("" + mOption.getValue());
                mActivity.getViewWidget().reset();
                mActivity.shouldRepaintAfterResetAnimationMode(true);
                break;
            }
            default:
                break;
        }
        int value = mOption.getValue();
        if (mOption.MinValue == value) {
            mFontSmallBtn.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
        } else {
            mFontSmallBtn.setTextColor(mActivity.getResources().getColor(R.color.color_ebebeb));
        }
        if (mOption.MaxValue == value) {
            mFontBigBtn.setTextColor(mActivity.getResources().getColor(R.color.color_999999));
        } else {
            mFontBigBtn.setTextColor(mActivity.getResources().getColor(R.color.color_ebebeb));
        }
    }

    /**
     * Touching the empty area closes the active popup; returning false leaves the touch
     * unconsumed.
     */
    @OnTouch(R.id.read_menu_empty_content)
    public boolean onClickEmptyArea(View v, MotionEvent event) {
        if (Application != null) {
            Application.hideActivePopup();
        }
        return false;
    }

    /**
     * Initializing layout components
     */
    private void initView() {
        // Dragging applies progress plus 5 as screen brightness right away and shows system
        // brightness as off. Only user changes count, so setProgress calls made by the handlers do
        // not change the screen. Releasing the thumb saves mBrightnessLevel as the night or day
        // level, by profile, and clears the matching system flag.
        mSeekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (mFbReaderApp != null&& mActivity != null) {
                            if (fromUser) {
                                LogUtil.debug(
                                        TAG, "brightness popup , sonProgressChanged : " + "progress:" + progress + "max:" + seekBar.getMax()
                                );
                                // update view current brightness
                                mBrightnessLevel = 5 + progress;
                                DensityUtil.setScreenBrightness(mActivity, mBrightnessLevel);
                                setSystemBrightnessUI(false);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (mActivity != null) {
                            CommonMethod.reportClickEvent(mActivity, "reader_option_dragbrightnessbar");
                        }
                        String colorProfileName = mFbReaderApp.ViewOptions.ColorProfileName.getValue();
                        if ("defaultDark".equals(colorProfileName)) {
                            FBReaderScreenUtils.setFBReaderScreenNightBrightness(mBrightnessLevel);
                            mCacheManager.saveBoolean("is_sys_night_brightness", false);
                        } else {
                            FBReaderScreenUtils.setFBReaderScreenDayBrightness(mBrightnessLevel);
                            mCacheManager.saveBoolean("is_sys_brightness", false);
                        }
                    }
                }
        );
    }

    /**
     * Initialize data display
     */
    private void initData() {
        // Reads the current line spacing and font size from the base text style, then refreshes
        // all three button groups and the seek bar. The mOption set here is what onClickFontSize
        // reads later.
        mLineSpaceSize = mFbReaderApp.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption.getValue();

        mOption = mFbReaderApp.ViewOptions.getTextStyleCollection().getBaseStyle().FontSizeOption;

        mSizeTv.setText("" + mOption.getValue());

        setupTypeFacePopup(mLineSpaceSize);
        setupSwitchBGPopup();
        setupBrightnessPopup();

    }

    /**
     * Uses the selected colour and background when system brightness is on, and white with the
     * default background when it is off; does nothing without an activity.
     */
    private void setSystemBrightnessUI(boolean systemBrightness) {
        if (mActivity != null) {
            if (systemBrightness) {
                mSysBrightness.setTextColor(mActivity.getResources().getColor(R.color.app_main_color));
                mSysBrightness.setBackgroundDrawable(
                        mActivity.getResources().getDrawable(R.drawable.reader_btn_setting_short_selected)
                );
            } else {
                mSysBrightness.setTextColor(mActivity.getResources().getColor(R.color.white));
                mSysBrightness.setBackgroundDrawable(
                        mActivity.getResources().getDrawable(R.drawable.reader_btn_setting_short_default)
                );
            }
        }
    }

    /**
     * Selects exactly one spacing button. A value matching none of the three LineSpaceArray
     * entries falls back to the middle button.
     */
    private void setupTypeFacePopup(int lineSpaceSize) {
        LogUtil.debugObject("setup type face");
        if (lineSpaceSize == ZLTextBaseStyle.LineSpaceArray[0]) {
            mIBtns[0].setSelected(true);
            mIBtns[1].setSelected(false);
            mIBtns[2].setSelected(false);
        } else if (lineSpaceSize == ZLTextBaseStyle.LineSpaceArray[1]) {
            mIBtns[0].setSelected(false);
            mIBtns[1].setSelected(true);
            mIBtns[2].setSelected(false);
        } else if (lineSpaceSize == ZLTextBaseStyle.LineSpaceArray[2]) {
            mIBtns[0].setSelected(false);
            mIBtns[1].setSelected(false);
            mIBtns[2].setSelected(true);
        } else {
            mIBtns[0].setSelected(false);
            mIBtns[1].setSelected(true);
            mIBtns[2].setSelected(false);
        }
    }

    /**
     * Resets all six background buttons to their default images, then marks the one whose mBgs
     * path equals the profile's WallpaperOption value; if none matches, none is marked. Without an
     * app or activity, the first button is marked.
     */
    private void setupSwitchBGPopup() {
        mBgIBtns[0].setImageResource(R.drawable.reader_btn_kraft_default);
        mBgIBtns[1].setImageResource(R.drawable.reader_btn_eye_default);
        mBgIBtns[2].setImageResource(R.drawable.reader_btn_by_fresh_default);
        mBgIBtns[3].setImageResource(R.drawable.reader_btn_yellowish_default);
        mBgIBtns[4].setImageResource(R.drawable.reader_btn_brown_default);
        mBgIBtns[5].setImageResource(R.drawable.reader_btn_dark_default);

        if (mFbReaderApp != null && mActivity != null) {
            String currentBg = mFbReaderApp.ViewOptions.getColorProfile().WallpaperOption.getValue();
            if (currentBg.equals(mBgs[0])) {
                mBgIBtns[0].setImageResource(R.drawable.reader_btn_kraft_selected);
            } else if (currentBg.equals(mBgs[1])) {
                mBgIBtns[1].setImageResource(R.drawable.reader_btn_eye_selected);
            } else if (currentBg.equals(mBgs[2])) {
                mBgIBtns[2].setImageResource(R.drawable.reader_btn_by_fresh_selected);
            } else if (currentBg.equals(mBgs[3])) {
                mBgIBtns[3].setImageResource(R.drawable.reader_btn_yellowish_selected);
            } else if (currentBg.equals(mBgs[4])) {
                mBgIBtns[4].setImageResource(R.drawable.reader_btn_brown_selected);
            } else if (currentBg.equals(mBgs[5])) {
                mBgIBtns[5].setImageResource(R.drawable.reader_btn_dark_selected);
            }
        } else {
            mBgIBtns[0].setImageResource(R.drawable.reader_btn_kraft_selected);
        }
    }

    /**
     * Initialize brightness adjustment progress
     */
    private void setupBrightnessPopup() {
        // Sets the system button from the stored flag, which defaults to true, and sets the seek
        // bar to the saved day or night level minus 5, clamped at 0. A stored level of 0 falls
        // back to the current screen brightness. Example: a saved level of 120 shows progress 115.
        // This setProgress does not reach the screen, because the listener acts only on user
        // changes.
        if (mFbReaderApp != null && mActivity != null) {
            String colorProfileName = mFbReaderApp.ViewOptions.ColorProfileName.getValue();
            int brightness;
            if ("defaultDark".equals(colorProfileName)) {
                setSystemBrightnessUI(mCacheManager.getBoolean("is_sys_night_brightness", true));
                brightness = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ScreenNightBrightnessLevelOption.getValue();

                if (brightness == 0) {
                    brightness = DensityUtil.getScreenBrightness(mActivity);
                }
                brightness -= 5;
                if (brightness < 0) {
                    brightness = 0;
                }
            } else {
                setSystemBrightnessUI(mCacheManager.getBoolean("is_sys_brightness", true));
                brightness = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ScreenDayBrightnessLevelOption.getValue();
                if (brightness == 0) {
                    brightness = DensityUtil.getScreenBrightness(mActivity);
                }
                brightness -= 5;
                if (brightness < 0) {
                    brightness = 0;
                }
            }
            LogUtil.infoFormat(TAG, "setupNavigation：" + brightness);
            mSeekBar.setProgress(brightness);
        }
    }

    /**
     * Adjust brightness
     *
     * @param colorProfileName
     */
    private void adjustBrightness(String colorProfileName) {
        // A non-empty argument overrides the current profile name. For defaultDark the night flag
        // and level are used, and the day ones otherwise. When the flag is true (the default when
        // unset) or the saved level is 0, system brightness is followed; otherwise the saved level
        // is applied directly, without the 5 offset the seek bar uses.
        String name = mFbReaderApp.ViewOptions.ColorProfileName.getValue();

        name = TextUtils.isEmpty(colorProfileName) ? name : colorProfileName;

        if (name.equals("defaultDark")) {
            if (mCacheManager.getBoolean("is_sys_night_brightness", true)) {
                DensityUtil.setSystemBrightness(mActivity);
            } else {
                int brightnessLevel = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ScreenNightBrightnessLevelOption.getValue();
                LogUtil.infoFormat(TAG, "brightnessLevel：" + brightnessLevel);
                if (brightnessLevel == 0) {
                    DensityUtil.setSystemBrightness(mActivity);
                } else {
                    DensityUtil.setScreenBrightness(mActivity, brightnessLevel);
                }
            }
        } else {
            if (mCacheManager.getBoolean("is_sys_brightness", true)) {
                DensityUtil.setSystemBrightness(mActivity);
            } else {
                int brightnessLevel = ((ZLAndroidLibrary) ZLAndroidLibrary.Instance()).ScreenDayBrightnessLevelOption.getValue();
                if (brightnessLevel == 0) {
                    DensityUtil.setSystemBrightness(mActivity);
                } else {
                    DensityUtil.setScreenBrightness(mActivity, brightnessLevel);
                }
            }
        }
    }
}

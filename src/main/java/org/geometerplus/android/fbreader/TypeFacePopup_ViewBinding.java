/*
 * Binds the views of the popup layout to the fields of a TypeFacePopup and wires their click and
 * touch events to its handler methods. The constructor looks up each view by id in the inflated
 * source view, casts it to the expected widget type and stores it on the target. Views that get a
 * listener are also kept in this object's own fields, because the target does not hold a field for
 * every one of them. unbind later clears the target's fields and detaches those listeners.
 * Construct it once per inflated layout and call unbind at most once, since a second call throws.
 */
package org.geometerplus.android.fbreader;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

/**
 *  TypeFacePopup视图绑定类
 */
public class TypeFacePopup_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind, so a null value means the bindings were
     * already cleared.
     */
    private TypeFacePopup target;

    /**
     * Each view that receives a listener is kept here so unbind can detach the listener, including
     * views with no matching field on the target.
     */
    private View viewFontSetting;
    private View viewEmptyContent;
    private View viewSysBrightness;
    private View viewFontSmall;
    private View viewFontBig;
    private View viewBrightnessSmall;
    private View viewBrightnessBig;
    private View viewBgDefault;
    private View viewBgEye;
    private View viewBgRefresh;
    private View viewBgYellowish;
    private View viewBgBrown;
    private View viewBgDark;

    /**
     * These three views are also collected, in the same order, into the target's mIBtns array at
     * the end of the constructor.
     */
    private View viewRowSpacingSmall;
    private View viewRowSpacingMiddle;
    private View viewRowSpacingBig;

    /**
     * The lint suppression is for the touch listener on the empty content view, which handles
     * touches without calling performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public TypeFacePopup_ViewBinding(TypeFacePopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if the id is absent from source, and its
        // message uses the description string; the same view is then cast to TextView, which also
        // fails if the type does not match.
        view = Utils.findRequiredView(source, R.id.font_setting, "field 'mFontSettingView' and method 'onClickFontSpace'");
        target.mFontSettingView = Utils.castView(view, R.id.font_setting, "field 'mFontSettingView'", TextView.class);
        viewFontSetting = view;
        // The debouncing listener ignores a repeat click until it re-enables itself on the main
        // thread, so a fast double tap runs onClickFontSpace once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFontSpace(v);
            }
        });
        // mSizeTv gets no listener, so it needs no view field here and is only nulled on the
        // target in unbind.
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'mSizeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.read_menu_empty_content, "field 'mEmptyMidContentTv' and method 'onClickEmptyArea'");
        target.mEmptyMidContentTv = Utils.castView(view, R.id.read_menu_empty_content, "field 'mEmptyMidContentTv'", TextView.class);
        viewEmptyContent = view;
        // Not debounced: every touch event, not only a tap, reaches onClickEmptyArea, and its
        // return value decides whether the event is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onClickEmptyArea(v, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sys_brightness, "field 'mSysBrightness' and method 'onClickBrightness'");
        target.mSysBrightness = Utils.castView(view, R.id.btn_sys_brightness, "field 'mSysBrightness'", TextView.class);
        viewSysBrightness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrightness(v);
            }
        });
        // The small and big font buttons share onClickFontSize, so that handler must tell them
        // apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_font_small, "field 'mFontSmallBtn' and method 'onClickFontSize'");
        target.mFontSmallBtn = Utils.castView(view, R.id.btn_font_small, "field 'mFontSmallBtn'", TextView.class);
        viewFontSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFontSize(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_font_big, "field 'mFontBigBtn' and method 'onClickFontSize'");
        target.mFontBigBtn = Utils.castView(view, R.id.btn_font_big, "field 'mFontBigBtn'", TextView.class);
        viewFontBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFontSize(v);
            }
        });
        // Both brightness step buttons and the system brightness view share onClickBrightness;
        // these two are cast to ImageButton, unlike the TextView above.
        view = Utils.findRequiredView(source, R.id.btn_brightness_small, "field 'mBrightnessMinusButton' and method 'onClickBrightness'");
        target.mBrightnessMinusButton = Utils.castView(view, R.id.btn_brightness_small, "field 'mBrightnessMinusButton'", ImageButton.class);
        viewBrightnessSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrightness(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_brightness_big, "field 'mBrightnessPlusButton' and method 'onClickBrightness'");
        target.mBrightnessPlusButton = Utils.castView(view, R.id.btn_brightness_big, "field 'mBrightnessPlusButton'", ImageButton.class);
        viewBrightnessBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrightness(v);
            }
        });
        // No listener is set on the SeekBar here.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.setting_seekbar_seek, "field 'mSeekBar'", SeekBar.class);
        // The background views have no single field on the target, only a click handler, so they
        // are kept here to detach the listener later; they are also gathered into mBgIBtns below.
        viewBgDefault = Utils.findRequiredView(source, R.id.btn_bg_default, "method 'onClickBackground'");
        viewBgDefault.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackground(v);
            }
        });
        viewBgEye = Utils.findRequiredView(source, R.id.btn_bg_eye, "method 'onClickBackground'");
        viewBgEye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackground(v);
            }
        });
        viewBgRefresh = Utils.findRequiredView(source, R.id.btn_bg_refresh, "method 'onClickBackground'");
        viewBgRefresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackground(v);
            }
        });
        viewBgYellowish = Utils.findRequiredView(source, R.id.btn_bg_yellowish, "method 'onClickBackground'");
        viewBgYellowish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackground(v);
            }
        });
        viewBgBrown = Utils.findRequiredView(source, R.id.btn_bg_brown, "method 'onClickBackground'");
        viewBgBrown.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackground(v);
            }
        });
        viewBgDark = Utils.findRequiredView(source, R.id.btn_bg_dark, "method 'onClickBackground'");
        viewBgDark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBackground(v);
            }
        });
        // The row spacing buttons share onClickFontSpace with the font setting view bound first.
        viewRowSpacingSmall = Utils.findRequiredView(source, R.id.btn_font_row_spacing_small, "method 'onClickFontSpace'");
        viewRowSpacingSmall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFontSpace(v);
            }
        });
        viewRowSpacingMiddle = Utils.findRequiredView(source, R.id.btn_font_row_spacing_middle, "method 'onClickFontSpace'");
        viewRowSpacingMiddle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFontSpace(v);
            }
        });
        viewRowSpacingBig = Utils.findRequiredView(source, R.id.btn_font_row_spacing_big, "method 'onClickFontSpace'");
        viewRowSpacingBig.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFontSpace(v);
            }
        });
        // The index order is fixed: 0 small, 1 middle, 2 big; each view must also be an
        // ImageButton, or the typed lookup fails.
        target.mIBtns = Utils.arrayOf(new ImageButton[]{
                Utils.findRequiredViewAsType(source, R.id.btn_font_row_spacing_small, "field 'mIBtns'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_font_row_spacing_middle, "field 'mIBtns'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_font_row_spacing_big, "field 'mIBtns'", ImageButton.class)
        });

        // The index order is 0 default, 1 eye, 2 refresh, 3 yellowish, 4 brown, 5 dark, matching
        // the order of the background listeners above.
        target.mBgIBtns = Utils.arrayOf(new ImageButton[]{
                Utils.findRequiredViewAsType(source, R.id.btn_bg_default, "field 'mBgIBtns'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_bg_eye, "field 'mBgIBtns'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_bg_refresh, "field 'mBgIBtns'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_bg_yellowish, "field 'mBgIBtns'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_bg_brown, "field 'mBgIBtns'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.btn_bg_dark, "field 'mBgIBtns'", ImageButton.class)
        });
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @CallSuper
    @Override
    public void unbind() {
        TypeFacePopup target = this.target;
        // A second unbind throws instead of passing silently, because the view fields would
        // already be null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a call that throws partway through still counts as
        // unbound.
        this.target = null;

        // Setting the target's fields to null stops the popup from keeping references to these
        // views after unbinding.
        target.mFontSettingView = null;
        target.mSizeTv = null;
        target.mEmptyMidContentTv = null;
        target.mSysBrightness = null;
        target.mFontSmallBtn = null;
        target.mFontBigBtn = null;
        target.mBrightnessMinusButton = null;
        target.mBrightnessPlusButton = null;

        target.mSeekBar = null;

        target.mIBtns = null;
        target.mBgIBtns = null;

        // Each anonymous listener captures the target, so detaching it breaks the link from view
        // to popup before the view field is dropped.
        viewFontSetting.setOnClickListener(null);
        viewFontSetting = null;
        // This view got a touch listener rather than a click listener, so it is cleared with
        // setOnTouchListener.
        viewEmptyContent.setOnTouchListener(null);
        viewEmptyContent = null;
        viewSysBrightness.setOnClickListener(null);
        viewSysBrightness = null;
        viewFontSmall.setOnClickListener(null);
        viewFontSmall = null;
        viewFontBig.setOnClickListener(null);
        viewFontBig = null;
        viewBrightnessSmall.setOnClickListener(null);
        viewBrightnessSmall = null;
        viewBrightnessBig.setOnClickListener(null);
        viewBrightnessBig = null;

        viewBgDefault.setOnClickListener(null);
        viewBgDefault = null;
        viewBgEye.setOnClickListener(null);
        viewBgEye = null;
        viewBgRefresh.setOnClickListener(null);
        viewBgRefresh = null;
        viewBgYellowish.setOnClickListener(null);
        viewBgYellowish = null;
        viewBgBrown.setOnClickListener(null);
        viewBgBrown = null;
        viewBgDark.setOnClickListener(null);
        viewBgDark = null;

        viewRowSpacingSmall.setOnClickListener(null);
        viewRowSpacingSmall = null;
        viewRowSpacingMiddle.setOnClickListener(null);
        viewRowSpacingMiddle = null;
        viewRowSpacingBig.setOnClickListener(null);
        viewRowSpacingBig = null;
    }
}

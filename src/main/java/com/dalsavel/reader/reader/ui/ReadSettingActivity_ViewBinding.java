/*
 * Binds the reading-settings screen's views to a ReadSettingActivity and wires their listeners.
 * Each required view is looked up under the source view and cast when it is stored in an activity
 * field. It then gets either a debounced click listener or a touch listener that calls back into
 * the activity. Every view with a listener is also kept in this object's own fields, so unbind can
 * detach those listeners. unbind clears the activity's fields and the listeners, and may run only
 * once per binding.
 */
package com.dalsavel.reader.reader.ui;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class ReadSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that has already been
   * released.
   */
  private ReadSettingActivity target;

  /**
   * The fields from here down keep each view that got a listener, whether or not the activity also
   * stores it, so unbind can remove that listener.
   */
  private View viewProtectEyeModeSwitch;

  private View viewVolumeTurnPage;

  private View viewShowStatusBarLayout;

  private View viewDisplayStatusBar;

  private View viewSysTimeTv;

  private View viewPageTurningCover;

  private View viewProtectEyeMode;

  private View viewVolumeLayout;

  private View viewBookScreenCloseLayout;

  private View viewSysTimeFive;

  private View viewSysTimeFifteen;

  private View viewSysTimeThirty;

  private View viewSysTimeSys;

  private View viewPageTurningModeLayout;

  private View viewPageTurningOverlap;

  private View viewPageTurningSmooth;

  private View viewPageTurningSimulation;

  @UiThread
  public ReadSettingActivity_ViewBinding(ReadSettingActivity target) {
    // Must be called on the main thread; it searches the whole window by using the decor view as
    // the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public ReadSettingActivity_ViewBinding(final ReadSettingActivity target, View source) {
    this.target = target;

    // Reused for each lookup, so one found view can both be assigned to the activity and be kept
    // for listener removal.
    View view;
    // findRequiredView throws when the id is missing, using the description to name the field and
    // method involved; castView then throws unless the view is a SwitchButton.
    target.mEyeProtectModeCB = Utils.castView(view = Utils.findRequiredView(source, R.id.protect_eye_mode_switch,
        "field 'mEyeProtectModeCB' and method 'eyeProtectClick'"),
        R.id.protect_eye_mode_switch, "field 'mEyeProtectModeCB'", SwitchButton.class);
    viewProtectEyeModeSwitch = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts after each handled click, so rapid double taps reach eyeProtectClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eyeProtectClick(v);
      }
    });
    // The volume switch follows the same pattern and calls volumeClick.
    target.mVolumeTurnPageCB = Utils.castView(view = Utils.findRequiredView(source, R.id.sb_other_setting_volumn_turn_page, "field 'mVolumeTurnPageCB' and method 'volumeClick'"), R.id.sb_other_setting_volumn_turn_page,
        "field 'mVolumeTurnPageCB'", SwitchButton.class);
    viewVolumeTurnPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.volumeClick(v);
      }
    });
    // The status bar row and its switch below both route to onStatusBarClick, so tapping either
    // reaches the same handler.
    target.mDisplayStatusBarRL = Utils.castView(view = Utils.findRequiredView(source, R.id.show_status_bar_layout,
        "field 'mDisplayStatusBarRL' and method 'onStatusBarClick'"),
        R.id.show_status_bar_layout, "field 'mDisplayStatusBarRL'", RelativeLayout.class);
    viewShowStatusBarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusBarClick(v);
      }
    });
    target.mDisplayStatusBarCB = Utils.castView(view = Utils.findRequiredView(source, R.id.sb_other_setting_display_statusbar, "field 'mDisplayStatusBarCB' and method 'onStatusBarClick'"), R.id.sb_other_setting_display_statusbar,
        "field 'mDisplayStatusBarCB'", SwitchButton.class);
    viewDisplayStatusBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusBarClick(v);
      }
    });
    // Views bound only as fields get no listener and have no kept view here.
    target.mScreenCloseDetail = Utils.findRequiredViewAsType(source, R.id.book_screen_close_details, "field 'mScreenCloseDetail'", TextView.class);
    target.mSysTimeLayerTv = Utils.castView(view = Utils.findRequiredView(source, R.id.sys_time_tv, "field 'mSysTimeLayerTv' and method 'layerClick'"), R.id.sys_time_tv,
        "field 'mSysTimeLayerTv'", TextView.class);
    viewSysTimeTv = view;
    // Touch listeners are not debounced; the boolean from layerClick becomes the touch result, and
    // true consumes the event.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.layerClick(v, event);
      }
    });
    target.mSysTimeLayout = Utils.findRequiredViewAsType(source, R.id.sys_time_popup, "field 'mSysTimeLayout'", RelativeLayout.class);
    target.mSysTimeBottomLayout = Utils.findRequiredViewAsType(source, R.id.sys_time_bottom_id, "field 'mSysTimeBottomLayout'", LinearLayout.class);
    target.mTurningModeDetail = Utils.findRequiredViewAsType(source, R.id.page_turning_mode, "field 'mTurningModeDetail'", TextView.class);
    target.mPageTurningLayerTv = Utils.castView(view = Utils.findRequiredView(source, R.id.page_turning_cover, "field 'mPageTurningLayerTv' and method 'layerClick'"), R.id.page_turning_cover, "field 'mPageTurningLayerTv'",
        TextView.class);
    viewPageTurningCover = view;
    // Shares layerClick with the system time layer above; the handler gets the touched view as its
    // first argument.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.layerClick(v, event);
      }
    });
    target.mPageTurningBottomLayout = Utils.findRequiredViewAsType(source, R.id.page_turning_bottom_id, "field 'mPageTurningBottomLayout'", LinearLayout.class);
    target.mPageTurningLayout = Utils.findRequiredViewAsType(source, R.id.page_turning_mode_popup, "field 'mPageTurningLayout'", RelativeLayout.class);
    // From here on the views are needed only for listeners, so they are found without a cast and
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.protect_eye_mode, "method 'eyeProtectClick'");
    viewProtectEyeMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eyeProtectClick(v);
      }
    });
    // Both the volume row and the volume switch call volumeClick.
    view = Utils.findRequiredView(source, R.id.volume_layout_id, "method 'volumeClick'");
    viewVolumeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.volumeClick(v);
      }
    });
    // The screen-off row and the four timeout options below all share screenOffClick, which is
    // passed the clicked view.
    view = Utils.findRequiredView(source, R.id.book_screen_close_layout, "method 'screenOffClick'");
    viewBookScreenCloseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenOffClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_time_five, "method 'screenOffClick'");
    viewSysTimeFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenOffClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_time_fifteen, "method 'screenOffClick'");
    viewSysTimeFifteen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenOffClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_time_thirty, "method 'screenOffClick'");
    viewSysTimeThirty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenOffClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sys_time_sys, "method 'screenOffClick'");
    viewSysTimeSys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.screenOffClick(v);
      }
    });
    // In the same way, the turning-mode row and the three mode options share turningModeClick.
    view = Utils.findRequiredView(source, R.id.page_turning_mode_layout, "method 'turningModeClick'");
    viewPageTurningModeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turningModeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_turning_overlap, "method 'turningModeClick'");
    viewPageTurningOverlap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turningModeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_turning_smooth, "method 'turningModeClick'");
    viewPageTurningSmooth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turningModeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.page_turning_simulation, "method 'turningModeClick'");
    viewPageTurningSimulation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.turningModeClick(v);
      }
    });
    // Collects the four timeout check views in a fixed order: five, fifteen, thirty, then system.
    // Indexes in mTvSysTimes follow that array order.
    target.mTvSysTimes = Utils.listOf(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.sys_time_five_cb, "field 'mTvSysTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sys_time_fifteen_cb, "field 'mTvSysTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sys_time_thirty_cb, "field 'mTvSysTimes'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.sys_time_sys_cb, "field 'mTvSysTimes'", TextView.class)});
    // Collects the three turning-mode check views in the same way: overlap, smooth, simulation.
    target.mPageTurnings = Utils.listOf(new TextView[]{
        Utils.findRequiredViewAsType(source, R.id.page_turning_overlap_cb, "field 'mPageTurnings'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.page_turning_smooth_cb, "field 'mPageTurnings'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.page_turning_simulation_cb, "field 'mPageTurnings'", TextView.class)});
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadSettingActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above still trips on a repeat call even if a
    // later step threw.
    this.target = null;

    // Drops every reference the activity holds to the bound views, including both view lists.
    target.mEyeProtectModeCB = null;
    target.mVolumeTurnPageCB = null;
    target.mDisplayStatusBarRL = null;
    target.mDisplayStatusBarCB = null;
    target.mScreenCloseDetail = null;
    target.mSysTimeLayerTv = null;
    target.mSysTimeLayout = null;
    target.mSysTimeBottomLayout = null;
    target.mTurningModeDetail = null;
    target.mPageTurningLayerTv = null;
    target.mPageTurningBottomLayout = null;
    target.mPageTurningLayout = null;
    target.mTvSysTimes = null;
    target.mPageTurnings = null;

    // Each listener is removed with the same kind it was set with, before the kept reference is
    // dropped.
    viewProtectEyeModeSwitch.setOnClickListener(null);
    viewProtectEyeModeSwitch = null;
    viewVolumeTurnPage.setOnClickListener(null);
    viewVolumeTurnPage = null;
    viewShowStatusBarLayout.setOnClickListener(null);
    viewShowStatusBarLayout = null;
    viewDisplayStatusBar.setOnClickListener(null);
    viewDisplayStatusBar = null;
    // The two layer views had touch listeners, so only their touch listener is cleared.
    viewSysTimeTv.setOnTouchListener(null);
    viewSysTimeTv = null;
    viewPageTurningCover.setOnTouchListener(null);
    viewPageTurningCover = null;
    viewProtectEyeMode.setOnClickListener(null);
    viewProtectEyeMode = null;
    viewVolumeLayout.setOnClickListener(null);
    viewVolumeLayout = null;
    viewBookScreenCloseLayout.setOnClickListener(null);
    viewBookScreenCloseLayout = null;
    viewSysTimeFive.setOnClickListener(null);
    viewSysTimeFive = null;
    viewSysTimeFifteen.setOnClickListener(null);
    viewSysTimeFifteen = null;
    viewSysTimeThirty.setOnClickListener(null);
    viewSysTimeThirty = null;
    viewSysTimeSys.setOnClickListener(null);
    viewSysTimeSys = null;
    viewPageTurningModeLayout.setOnClickListener(null);
    viewPageTurningModeLayout = null;
    viewPageTurningOverlap.setOnClickListener(null);
    viewPageTurningOverlap = null;
    viewPageTurningSmooth.setOnClickListener(null);
    viewPageTurningSmooth = null;
    viewPageTurningSimulation.setOnClickListener(null);
    viewPageTurningSimulation = null;
  }
}

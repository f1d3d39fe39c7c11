/*
 * Binds the settings screen's views to SettingActivity and wires their clicks. The constructor
 * looks up each view by id in the source view, stores it in the activity's fields, keeps the
 * clickable ones in private fields, and attaches listeners that call the matching activity method.
 * unbind must then be called exactly once to undo both the fields and the listeners. The
 * one-argument constructor searches the window decor view, so it finds the views only after the
 * activity's content has been set.
 */
package com.dalsavel.reader.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.reader.ui.SwitchButton;

public class SettingActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind treats null as the marker that bindings were
	 * already cleared.
	 */
	private SettingActivity target;
	/**
	 * Clickable views are kept here, separately from the activity fields, so unbind can still
	 * detach their listeners after it has nulled those fields.
	 */
	private View viewBaseInfo;
	private View viewAccountManager;
	private View viewAboutApp;
	private View viewExitApp;
	private View viewNightMode;

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingActivity_ViewBinding(final SettingActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails with an error quoting this description if the id is absent from
		// the source view, so a layout missing any of these ids breaks the screen at bind time.
		view = Utils.findRequiredView(source, R.id.ll_base_info, "field 'mBaseInfoLayout' and method 'showBaseInfo'");
		target.mBaseInfoLayout = Utils.castView(view, R.id.ll_base_info, "field 'mBaseInfoLayout'", LinearLayout.class);
		viewBaseInfo = view;
		// DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
		// a quick double tap runs showBaseInfo only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showBaseInfo();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_account_manager, "field 'mAccountManagerLayout' and method 'showAccountManager'");
		target.mAccountManagerLayout = Utils.castView(view, R.id.ll_account_manager, "field 'mAccountManagerLayout'", LinearLayout.class);
		viewAccountManager = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showAccountManager();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_about_app, "field 'mAboutAppLayout' and method 'showAboutApp'");
		target.mAboutAppLayout = Utils.castView(view, R.id.ll_about_app, "field 'mAboutAppLayout'", LinearLayout.class);
		viewAboutApp = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.showAboutApp();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_exit_app, "field 'mExitAppLayout' and method 'exitApp'");
		target.mExitAppLayout = Utils.castView(view, R.id.ll_exit_app, "field 'mExitAppLayout'", LinearLayout.class);
		viewExitApp = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.exitApp();
			}
		});
		// The update text view only gets a field and no listener, so it has no kept view for
		// unbind to detach.
		target.mTVHaveUpdate = Utils.findRequiredViewAsType(source, R.id.tv_have_update, "field 'mTVHaveUpdate'", TextView.class);
		// The night-mode switch is cast to SwitchButton, and its click only calls nightChange on
		// the activity.
		view = Utils.findRequiredView(source, R.id.setting_night_mode_switch, "field 'setting_night_mode_switch' and method 'nightChange'");
		target.setting_night_mode_switch = Utils.castView(view, R.id.setting_night_mode_switch, "field 'setting_night_mode_switch'", SwitchButton.class);
		viewNightMode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.nightChange();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SettingActivity target = this.target;
		// A second unbind call throws here because the first call nulled target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;


		target.mBaseInfoLayout = null;
		target.mAccountManagerLayout = null;
		target.mAboutAppLayout = null;
		target.mExitAppLayout = null;
		target.mTVHaveUpdate = null;
		target.setting_night_mode_switch = null;

		
		// Detaching listeners drops the anonymous listeners' reference to the activity, which the
		// views could otherwise keep reachable.
		viewBaseInfo.setOnClickListener(null);
		viewBaseInfo = null;
		viewAccountManager.setOnClickListener(null);
		viewAccountManager = null;
		viewAboutApp.setOnClickListener(null);
		viewAboutApp = null;
		viewExitApp.setOnClickListener(null);
		viewExitApp = null;
		viewNightMode.setOnClickListener(null);
		viewNightMode = null;
	}
}

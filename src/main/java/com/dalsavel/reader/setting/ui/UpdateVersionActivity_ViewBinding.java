/*
 * Binds the update dialog's views to UpdateVersionActivity and routes the delete, cancel and
 * submit clicks to clickDel, clickCancel and clickSubmit. Views are found by id in the given
 * source, which createSuccessView supplies as the inflated layout, while the one-argument
 * constructor falls back to the window decor view. unbind reverses the work once and throws if it
 * is called again.
 */
package com.dalsavel.reader.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class UpdateVersionActivity_ViewBinding implements Unbinder {
	private UpdateVersionActivity target;
	private View viewDel;
	private View viewCancel;
	/**
	 * The submit button has no activity field, so this reference is unbind's only handle for
	 * detaching its listener.
	 */
	private View viewSubmit;

	@UiThread
	public UpdateVersionActivity_ViewBinding(UpdateVersionActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UpdateVersionActivity_ViewBinding(final UpdateVersionActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup fails at bind time, naming the field in its message, if the layout lacks the
		// id.
		target.mTVUpdateLog = Utils.findRequiredViewAsType(source, R.id.tv_version_update_log, "field 'mTVUpdateLog'", TextView.class);
		target.mTVVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_update_code, "field 'mTVVersionCode'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ib_version_update_del, "field 'mIBDel' and method 'clickDel'");
		target.mIBDel = Utils.castView(view, R.id.ib_version_update_del, "field 'mIBDel'", ImageButton.class);
		viewDel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickDel(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_version_update_cancel, "field 'mBtnCancel' and method 'clickCancel'");
		target.mBtnCancel = Utils.castView(view, R.id.btn_version_update_cancel, "field 'mBtnCancel'", TextView.class);
		viewCancel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickCancel(v);
			}
		});
		// The divider is kept as a plain View since onLoadData only changes its visibility.
		target.common_ui_dialog_vertical_line = Utils.findRequiredView(source, R.id.common_ui_dialog_vertical_line, "field 'common_ui_dialog_vertical_line'");
		view = Utils.findRequiredView(source, R.id.btn_version_update_submit, "method 'clickSubmit'");
		viewSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.clickSubmit(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UpdateVersionActivity target = this.target;
		// target doubles as the bound flag: null means unbind already ran.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;


		target.mTVUpdateLog = null;
		target.mTVVersionCode = null;
		target.mIBDel = null;
		target.mBtnCancel = null;
		target.common_ui_dialog_vertical_line = null;

		
		// Clearing listeners releases the anonymous classes' reference to the activity.
		viewDel.setOnClickListener(null);
		viewDel = null;
		viewCancel.setOnClickListener(null);
		viewCancel = null;
		viewSubmit.setOnClickListener(null);
		viewSubmit = null;
	}
}

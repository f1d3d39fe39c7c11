/*
 * Offline prompt for the reader. createControlPanel builds a CustomPopupWindow at the DialogPopup
 * location from reader_offline_panel, once per activity, and binds it with ButterKnife. After that
 * binding, the two @OnClick methods receive taps from the quit and login views and forward a
 * boolean to the activity's processOffline.
 */
package org.geometerplus.android.fbreader;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalsavel.reader.R;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class OfflinePopup extends ButtonsPopupPanel {
	final static String ID = "offline_popup";

	OfflinePopup(FBReaderApp fbreader) {
		super(fbreader);
	}

	@Override
	public void createControlPanel(FBReader activity, RelativeLayout root) {
		createControlPanel(activity, root, new Object[0]);
	}

	@Override
	public void createControlPanel(final FBReader activity, RelativeLayout root, Object... params) {
		// Same rebuild rule as DialogPopup: only when no window exists or it belongs to another
		// activity.
		if (myWindow == null || activity != myWindow.getActivity()) {
			mActivity = activity;
			myWindow = new CustomPopupWindow(activity, root, CustomPopupWindow.Location.DialogPopup);

			LayoutInflater inflater = activity.getLayoutInflater();
			View popup = inflater.inflate(R.layout.reader_offline_panel, myWindow, false);
			myWindow.addView(popup);
			// Binding happens after addView and only on a rebuild, so taps reach quit and login,
			// which use the mActivity assigned above.
			ButterKnife.bind(OfflinePopup.this, popup);
		}
	}

	@Override
	public String getId() {
		return ID;
	}

	@OnClick(R.id.fb_offline_quit)
	public void quit(View view) {
		// false means quit, true in login below means retry the chapter; processOffline receives
		// only this flag.
		mActivity.processOffline(false);
	}

	@OnClick(R.id.fb_offline_login)
	public void login(View view) {
		mActivity.processOffline(true);
	}
}

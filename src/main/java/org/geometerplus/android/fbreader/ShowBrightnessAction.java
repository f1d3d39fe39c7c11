/*
 * Action that opens the popup registered as show_control_brightness, visible only while the
 * current text view's model exists and has paragraphs.
 */
package org.geometerplus.android.fbreader;

import com.dalsavel.reader.util.LogUtil;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.ZLTextView;

class ShowBrightnessAction extends FBAndroidAction {
	ShowBrightnessAction(FBReader baseActivity, FBReaderApp fbreader) {
		super(baseActivity, fbreader);
	}

	@Override
	public boolean isVisible() {
		ZLTextModel textModel = ((ZLTextView) Reader.getCurrentView()).getModel();
		return textModel != null && textModel.getParagraphsNumber() != 0;
	}

	@Override
	protected void run(Object... params) {
		// Logs the action code string before showing the popup; params are ignored.
		LogUtil.debugObject((Object) "ActionCode.SHOW_CONTROL_BRIGHTNESS");
		BaseActivity.showPopup("show_control_brightness");
	}
}

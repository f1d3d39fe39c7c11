/*
 * Action that opens the popup registered as control_bg_popup, offered only while the current text
 * view has a model with at least one paragraph.
 */
package org.geometerplus.android.fbreader;

import com.dalsavel.reader.util.LogUtil;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.ZLTextView;

class ShowBGPopupAction extends FBAndroidAction {
	ShowBGPopupAction(FBReader baseActivity, FBReaderApp fbreader) {
		super(baseActivity, fbreader);
	}

	@Override
	public boolean isVisible() {
		// Requires the current view to be a ZLTextView, since the cast throws otherwise; a null
		// model or a model with zero paragraphs hides the action.
		ZLTextModel textModel = ((ZLTextView) Reader.getCurrentView()).getModel();
		return textModel != null && textModel.getParagraphsNumber() != 0;
	}

	@Override
	protected void run(Object... params) {
		LogUtil.debugObject("ShowBGPopupAction, ActionCode.CONTROL_BG_POPUP");
		BaseActivity.showPopup("control_bg_popup");
	}
}

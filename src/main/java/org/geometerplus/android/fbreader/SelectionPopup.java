/*
 * Shows a popup for a text selection with copy and share buttons. createControlPanel builds the
 * window once per activity and binds the buttons through ButterKnife. The variant that takes
 * params then stores the selected text from its first parameter. Both click handlers act on that
 * stored text through the activity saved at creation, and then close whichever popup is active.
 */
package org.geometerplus.android.fbreader;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.util.ToastUtil;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

/**
 * 选中文字的弹框：复制、分享。选中的文字由 createControlPanel 的参数给出
 */
public class SelectionPopup extends ButtonsPopupPanel {
    final static String ID = "SelectionPopup";

    /**
     * Starts empty, so copy and share never pass null when no text parameter was given. It also
     * keeps its value from one showing to the next when a later call passes no text.
     */
    private String mText = "";

    SelectionPopup(FBReaderApp fbreader) {
        super(fbreader);
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root) {
        // Rebuilds only when no window exists yet or the activity has changed. Repeated calls
        // reuse the inflated view and its bindings.
        if (myWindow == null || activity != myWindow.getActivity()) {
            mActivity = activity;
            myWindow = new CustomPopupWindow(activity, root, CustomPopupWindow.Location.DialogPopup);
            View popup = activity.getLayoutInflater().inflate(R.layout.reader_selection_popup, myWindow, false);
            myWindow.addView(popup);
            ButterKnife.bind(this, popup);
        }
    }

    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root, Object... params) {
        createControlPanel(activity, root);
        // A missing or null first parameter leaves the previously stored text in place.
        if (params.length > 0 && params[0] != null) {
            mText = params[0].toString();
        }
    }

    public void onClickShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, mText);
        // A null chooser title lets the system show its own default.
        mActivity.startActivity(Intent.createChooser(intent, null));
        Application.hideActivePopup();
    }

    public void onClickCopy() {
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", mText));
        ToastUtil.showText(mActivity.getString(R.string.reader_selection_copy));
        Application.hideActivePopup();
    }
}

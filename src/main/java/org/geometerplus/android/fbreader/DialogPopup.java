/*
 * Shows a modal loading overlay inside the reader. createControlPanel builds a CustomPopupWindow
 * at the DialogPopup location, inflates loading_dialog into it and keeps the loading view from
 * that layout. The show and hide overrides start or stop that view's animation after the parent
 * panel has changed the window's visibility. createControlPanel must run before any show_ or
 * hide_, because those methods read floatingLoadingView.
 */
package org.geometerplus.android.fbreader;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.km.ui.loading.KMFloatingLoadingView;
import com.dalsavel.reader.R;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class DialogPopup extends ButtonsPopupPanel {

    public final static String ID = "show_dialog_popup";

    DialogPopup(FBReaderApp reader) {
        super(reader);
    }

    /**
     * Set only in createControlPanel, in the same branch that replaces myWindow, so it tracks the
     * layout of the window that branch built.
     */
    private KMFloatingLoadingView floatingLoadingView;

    @Override
    public void createControlPanel(final FBReader activity, RelativeLayout root) {
        // Delegates with an empty params array, so both overloads share one build path.
        createControlPanel(activity, root, new Object[0]);
    }

    @Override
    public void createControlPanel(final FBReader activity, RelativeLayout root, Object... params) {
        // Rebuilds only when no window exists yet or the window belongs to a different FBReader
        // instance; repeat calls with the same activity reuse the existing window and loading
        // view.
        if (myWindow == null || activity != myWindow.getActivity()) {
            mActivity = activity;
            myWindow = new CustomPopupWindow(activity, root, CustomPopupWindow.Location.DialogPopup);

            LayoutInflater inflater = activity.getLayoutInflater();
            // Passing myWindow with false uses it only for layout params and does not attach the
            // view; it is added explicitly two lines below.
            View popup = inflater.inflate(R.layout.loading_dialog, myWindow, false);
            floatingLoadingView = (KMFloatingLoadingView) popup.findViewById(R.id.loading_view);
            myWindow.addView(popup);

            // Consume all touches so they don't reach the reader underneath.
            popup.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void show_() {
        super.show_();
        floatingLoadingView.controlAnimation(true);
    }

    @Override
    protected void show_(Object... params) {
        super.show_(params);
        floatingLoadingView.controlAnimation(true);
    }

    @Override
    public void hideActiveMenu() {
        super.hideActiveMenu();
        // Calls this class's hide_ as well, so the loading animation is stopped.
        hide_();
    }

    @Override
    protected void hide_() {
        super.hide_();
        floatingLoadingView.controlAnimation(false);
    }
}

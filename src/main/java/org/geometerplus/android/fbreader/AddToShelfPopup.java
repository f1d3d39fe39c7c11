/*
 * Shows a bottom popup in the reader that asks whether to add the current book to the shelf.
 * createControlPanel inflates the layout into a CustomPopupWindow and binds the view fields and
 * handlers through ButterKnife, building this only once per activity. show_ fades in the shade and
 * slides in the panel; hide_ plays the reverse animations and hides the window only after the
 * animation duration has passed. The OK button adds the book to the shelf, Cancel deletes it, and
 * both then run the "cancelMenu" action. Closing the popup or touching the shade hides the active
 * popup, and each action logs an analytics event.
 */
package org.geometerplus.android.fbreader;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.km.ui.util.SystemUiUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.StoragePaths;
import com.dalsavel.reader.util.ToastUtil;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

class AddToShelfPopup extends ButtonsPopupPanel {
    final static String ID = "control_show_read_exit_popup";
    
    @BindView(R.id.join_ok)
    TextView mTVOK;
    @BindView(R.id.join_cancel)
    TextView mTVCancel;
    @BindView(R.id.webview_del)
    ImageButton mIBClose;
    @BindView(R.id.exit_zzc)
    TextView mTVShade;
    @BindView(R.id.join_pop_layout)
    LinearLayout mPopLayout;

    AddToShelfPopup(FBReaderApp fbreader) {
        super(fbreader);
        // Keeps the app in the inherited mFbReaderApp field as well as passing it to the
        // superclass.
        mFbReaderApp=fbreader;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    protected void show_() {
    	super.show_();
    	FBReader mActivity = this.mActivity;
    	if (mActivity != null){
    		// Hides the status bar again whenever the activity's flag says it should not be shown.
    		if (!mActivity.getShowStatusBarFlag()) {
    		    SystemUiUtil.hideStatusBar(mActivity.getWindow());
    		} 
    	}
    	// The shade fade and the panel slide start together, so both appear at the same time.
    	Animation animation= AnimationUtils.loadAnimation(mActivity, R.anim.read_pop_alpha_show);
    	mTVShade.startAnimation(animation);
    	Animation popLayoutAnimation= AnimationUtils.loadAnimation(mActivity, R.anim.read_pop_translate_show);
    	mPopLayout.startAnimation(popLayoutAnimation);
    	CommonMethod.onEvent(mActivity, "reader_addtoshelfhint");
    }

    @Override
    protected void hide_() {
        Animation animation= AnimationUtils.loadAnimation(mActivity, R.anim.read_pop_alpha_hide);
        mTVShade.startAnimation(animation);
        Animation popLayoutAnimation= AnimationUtils.loadAnimation(mActivity, R.anim.read_pop_translate_hide);
        mPopLayout.startAnimation(popLayoutAnimation);
        // A no-argument Handler posts to the calling thread's looper. Hiding the window is delayed
        // by POPUP_ANIMATION so the exit animations can finish first; the null check covers a
        // window that was never created.
        Handler handler = new Handler();
        Runnable run = new Runnable() {
                    public void run() {
                        if (myWindow != null){
                                myWindow.hide();
                        }
                }
        };

        handler.postDelayed(run, StoragePaths.Durations.POPUP_ANIMATION);
    }

    @Override
    public void createControlPanel(FBReader activity, RelativeLayout root) {
        // Builds the window only on first use or when a different activity asks for it, for
        // example after the activity is recreated. Otherwise the existing window and its bound
        // views are reused.
        if (myWindow == null || activity != myWindow.getActivity()) {
        	this.mActivity = activity;
            myWindow = new CustomPopupWindow(activity,
                    root, CustomPopupWindow.Location.BottomTopMenu);

            View v = activity.getLayoutInflater().inflate(
                    R.layout.reader_join_bookshelf_pd, myWindow, false);
            ButterKnife.bind(this,v);
            myWindow.addView(v);
        }
    }

	/**
	 * The extra params are ignored; this overload behaves exactly like the two-argument one.
	 */
	@Override
	public void createControlPanel(FBReader activity, RelativeLayout root, Object... params) {
		createControlPanel(activity, root);
	}

    @OnClick(R.id.webview_del)
    public void close(View v){
    	CommonMethod.onEvent(v.getContext(), "reader_addtoshelfhint_close");
    	Application.hideActivePopup();
    }
    
    /**
     * The book is added before the menu-cancel action runs. The confirmation toast and the event
     * come afterwards.
     */
    @OnClick(R.id.join_ok)
	public void clickOK(View v){
		mActivity.addBookToShelf();
        Application.runAction("cancelMenu","cancelMenu",true);
        ToastUtil.showText("已加入到书架");
        CommonMethod.onEvent(v.getContext(), "reader_addtoshelfhint_confirm");
	}
    
    @OnClick(R.id.join_cancel)
	public void clickCancel(View v){
		CommonMethod.onEvent(v.getContext(), "reader_addtoshelfhint_cancel");
		// Cancel logs its event first, then deletes the book, then runs the same menu-cancel
		// action as OK.
		mActivity.deleteBook();
		Application.runAction("cancelMenu","cancelMenu",true);
	}
    
    /**
     * Any touch on the shade dismisses the popup, and returning true consumes the event.
     */
    @OnTouch(R.id.exit_zzc)
    public boolean touchShade(View v, MotionEvent event){
    	Application.hideActivePopup();
		return true;
	}
    
    /**
     * Consumes every touch on the panel itself, so the event is not passed any further.
     */
    @OnTouch(R.id.join_pop_layout)
    public boolean touchPopLayout(View v, MotionEvent event){
		return true;
	}
}

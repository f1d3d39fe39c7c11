/*
 * Connects AddToShelfPopup's five bound fields to views found under source and routes their clicks
 * and touches to its handler methods. unbind undoes all of this. Each lookup uses
 * findRequiredView, which fails when the id is missing from the layout; its description string
 * names the field and the method for that error. castView checks that the view has the declared
 * type. The view fields keep each listened-to view so unbind can detach its listener later.
 */
package org.geometerplus.android.fbreader;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class AddToShelfPopup_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddToShelfPopup target; 
  private View view2131624462; 
  private View view2131624463; 
  private View view2131624685; 
  private View view2131624684; 
  private View view2131624455; 

  /**
   * The lint warning is suppressed because the touch listeners below forward events without
   * calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AddToShelfPopup_ViewBinding(final AddToShelfPopup target, View source) {
    this.target = target;
  
    View view; 
    view = Utils.findRequiredView(source, R.id.join_ok, "field 'mTVOK' and method 'clickOK'");
    target.mTVOK = Utils.castView(view, R.id.join_ok, "field 'mTVOK'", TextView.class);
    view2131624462 = view;
    // Clicks go through a debouncing listener, so a burst of repeated clicks reaches the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOK(p0); 
      }
    });
    view = Utils.findRequiredView(source, R.id.join_cancel, "field 'mTVCancel' and method 'clickCancel'");
    target.mTVCancel = Utils.castView(view, R.id.join_cancel, "field 'mTVCancel'", TextView.class);
    view2131624463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel(p0); 
      }
    });
    view = Utils.findRequiredView(source, R.id.webview_del, "field 'mIBClose' and method 'close'");
    target.mIBClose = Utils.castView(view, R.id.webview_del, "field 'mIBClose'", ImageButton.class);
    view2131624685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0); 
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_zzc, "field 'mTVShade' and method 'touchShade'");
    target.mTVShade = Utils.castView(view, R.id.exit_zzc, "field 'mTVShade'", TextView.class);
    view2131624684 = view;
    // Returns the handler's result, so touchShade's true consumes the touch on the shade.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchShade(p0, p1); 
      }
    });
    view = Utils.findRequiredView(source, R.id.join_pop_layout, "field 'mPopLayout' and method 'touchPopLayout'");
    target.mPopLayout = Utils.castView(view, R.id.join_pop_layout, "field 'mPopLayout'", LinearLayout.class);
    view2131624455 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchPopLayout(p0, p1); 
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToShelfPopup target = this.target;
    // A second call throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVOK = null;
    target.mTVCancel = null;
    target.mIBClose = null;
    target.mTVShade = null;
    target.mPopLayout = null;

    // Detaching the listeners drops the views' references to the popup; each view field is then
    // cleared too.
    view2131624462.setOnClickListener(null);
    view2131624462 = null;
    view2131624463.setOnClickListener(null);
    view2131624463 = null;
    view2131624685.setOnClickListener(null);
    view2131624685 = null;
    view2131624684.setOnTouchListener(null);
    view2131624684 = null;
    view2131624455.setOnTouchListener(null);
    view2131624455 = null;
  }
}

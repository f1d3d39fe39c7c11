/*
 * Connects AbstractNormalDialog's fields and click handlers to the views of its inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id in the given root,
 * assigns it to the dialog's field, and gives the background, left and right views click listeners
 * that call onBackground, onLeftClick and onRightClick. unbind may run only once: it clears the
 * dialog's fields and detaches the three listeners.
 */
package com.km.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.R;

public class AbstractNormalDialog_ViewBinding implements Unbinder {
    private AbstractNormalDialog target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners.
     */
    private View backgroundView;
    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public AbstractNormalDialog_ViewBinding(AbstractNormalDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is not in the layout; the
        // description string names the field and method in that message.
        view = Utils.findRequiredView(source, R.id.ll_dialog_normal_view_bg, "field 'mLLBackground' and method 'onBackground'");
        target.mLLBackground = view;
        backgroundView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackground(v);
            }
        });
        target.mTVTitle = Utils.findRequiredViewAsType(source, R.id.common_ui_dialog_title_tv, "field 'mTVTitle'", TextView.class);
        target.mTVContent = Utils.findRequiredViewAsType(source, R.id.common_ui_dialog_content_tv, "field 'mTVContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_ui_dialog_btn_tv_left, "field 'mTVLeft' and method 'onLeftClick'");
        // castView checks that the found view is a TextView and fails with the field's name
        // otherwise.
        target.mTVLeft = Utils.castView(view, R.id.common_ui_dialog_btn_tv_left, "field 'mTVLeft'", TextView.class);
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLeftClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_ui_dialog_btn_tv_right, "field 'mTVRight' and method 'onRightClick'");
        target.mTVRight = Utils.castView(view, R.id.common_ui_dialog_btn_tv_right, "field 'mTVRight'", TextView.class);
        rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRightClick(v);
            }
        });
        target.mVerticalLine = Utils.findRequiredView(source, R.id.common_ui_dialog_vertical_line, "field 'mVerticalLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AbstractNormalDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners means neither the dialog nor this binding keeps the
        // other's views reachable after unbind.
        target.mLLBackground = null;
        target.mTVTitle = null;
        target.mTVContent = null;
        target.mTVLeft = null;
        target.mTVRight = null;
        target.mVerticalLine = null;

        backgroundView.setOnClickListener(null);
        backgroundView = null;
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}

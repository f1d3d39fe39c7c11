/*
 * Binds the reading-record screen's views into ReadingRecordActivity2 fields. Clicks on the
 * delete, add and cancel items of the edit menu all go to operateBottomMenu, which receives the
 * clicked view so the activity can tell them apart. The single-argument constructor looks views up
 * in the window's decor view, so the activity's content must already be set or the required
 * lookups throw. The three click views are kept here, apart from the target's fields, so that
 * unbind can detach their listeners. Unbind succeeds only once.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.widget.CustomViewPager;
import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.dalsavel.reader.R;

public class ReadingRecordActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and treats null as the sign that the bindings
     * were already cleared.
     */
    private ReadingRecordActivity2 target;
    private View deleteView;
    private View addView;
    private View cancelView;

    @UiThread
    public ReadingRecordActivity2_ViewBinding(ReadingRecordActivity2 target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public ReadingRecordActivity2_ViewBinding(final ReadingRecordActivity2 target2, View source) {
        this.target = target2;
        target2.mReadFragmentVp = Utils.findRequiredViewAsType(source, R.id.vp_record_viewpager, "field 'mReadFragmentVp'", CustomViewPager.class);
        target2.mReadFragmentSt = Utils.findRequiredViewAsType(source, R.id.vp_record_navigation, "field 'mReadFragmentSt'", KMViewPagerSlidingTabStrip.class);
        target2.mEditMenuLl = Utils.findRequiredViewAsType(source, R.id.ll_record_edit_menu, "field 'mEditMenuLl'", LinearLayout.class);
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.reading_record_edit_delete, "field 'mDeleteViewTx' and method 'operateBottomMenu'");
        target2.mDeleteViewTx = Utils.castView(view, R.id.reading_record_edit_delete, "field 'mDeleteViewTx'", TextView.class);
        this.deleteView = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap calls operateBottomMenu only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.operateBottomMenu(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.reading_record_edit_add, "field 'mAddViewTx' and method 'operateBottomMenu'");
        target2.mAddViewTx = Utils.castView(view2, R.id.reading_record_edit_add, "field 'mAddViewTx'", TextView.class);
        this.addView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.operateBottomMenu(p0);
            }
        });
        // The cancel item gets only a listener and no activity field, so unbind clears just its
        // listener.
        View view3 = Utils.findRequiredView(source, R.id.reading_record_edit_cancel, "method 'operateBottomMenu'");
        this.cancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.operateBottomMenu(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingRecordActivity2 target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind hits the exception above
        // instead of running this cleanup again.
        this.target = null;
        target2.mReadFragmentVp = null;
        target2.mReadFragmentSt = null;
        target2.mEditMenuLl = null;
        target2.mDeleteViewTx = null;
        target2.mAddViewTx = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.addView.setOnClickListener(null);
        this.addView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}

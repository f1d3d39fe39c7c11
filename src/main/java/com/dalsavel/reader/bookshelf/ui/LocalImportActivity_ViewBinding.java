/*
 * ButterKnife binding for LocalImportActivity. The constructor finds the tab strip and the view
 * pager by id in the source view and stores them in the activity's fields; unbind nulls both.
 * findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.ui.widget.CustomViewPager;
import com.km.ui.widget.KMViewPagerSlidingTabStrip;
import com.dalsavel.reader.R;

public class LocalImportActivity_ViewBinding implements Unbinder {
    private LocalImportActivity target;

    @UiThread
    public LocalImportActivity_ViewBinding(LocalImportActivity target) {
        // With no explicit source, the window's whole decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocalImportActivity_ViewBinding(LocalImportActivity target, View source) {
        this.target = target;

        target.mSVTabStrip = Utils.findRequiredViewAsType(source, R.id.sv_local_import_tablayout, "field 'mSVTabStrip'", KMViewPagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_local_import_viewpager, "field 'mViewPager'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalImportActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSVTabStrip = null;
        target.mViewPager = null;
    }
}

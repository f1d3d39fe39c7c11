/*
 * ButterKnife binding for LocalImportFragment. The constructor finds the header layout, path
 * label, parent button, list and the two bottom buttons by id in the given source view and stores
 * them in the fragment's fields. It also sets debouncing click listeners that call onClickDir,
 * onClickCancel and onClickOK. The three clickable views are kept here too, so unbind can detach
 * their listeners after nulling the fragment's fields. A second unbind throws.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class LocalImportFragment_ViewBinding implements Unbinder {
    private LocalImportFragment target;

    private View parentDirView;
    private View cancelView;
    private View okView;

    @UiThread
    public LocalImportFragment_ViewBinding(final LocalImportFragment target, View source) {
        this.target = target;

        target.mLLHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_local_import_head_layout, "field 'mLLHeadLayout'", LinearLayout.class);
        target.mTVCurPath = Utils.findRequiredViewAsType(source, R.id.tv_local_import_cur_path, "field 'mTVCurPath'", TextView.class);
        // The parent button is looked up once for both its field and its click handler; the string
        // names both so the error message covers both.
        View view = Utils.findRequiredView(source, R.id.tv_local_import_parent_dir, "field 'mTVParentDir' and method 'onClickDir'");
        target.mTVParentDir = Utils.castView(view, R.id.tv_local_import_parent_dir, "field 'mTVParentDir'", TextView.class);
        // Kept only so unbind can remove the listener.
        parentDirView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDir(p0);
            }
        });

        target.mRVList = Utils.findRequiredViewAsType(source, R.id.rv_base_list, "field 'mRVList'", RecyclerView.class);

        // The same local variable is reused for each clickable view, and each view is saved to its
        // own field before the variable is overwritten.
        view = Utils.findRequiredView(source, R.id.tv_local_import_cancel, "field 'mTVCancel' and method 'onClickCancel'");
        target.mTVCancel = Utils.castView(view, R.id.tv_local_import_cancel, "field 'mTVCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCancel(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.tv_local_import_ok, "field 'mTVOK' and method 'onClickOK'");
        target.mTVOK = Utils.castView(view, R.id.tv_local_import_ok, "field 'mTVOK'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOK(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        LocalImportFragment target = this.target;
        // Unbinding twice is treated as an error rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLLHeadLayout = null;
        target.mTVCurPath = null;
        target.mTVParentDir = null;
        target.mRVList = null;
        target.mTVCancel = null;
        target.mTVOK = null;

        // Detaching the listeners stops a late click from calling into a fragment whose view
        // fields are already null.
        parentDirView.setOnClickListener(null);
        parentDirView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}

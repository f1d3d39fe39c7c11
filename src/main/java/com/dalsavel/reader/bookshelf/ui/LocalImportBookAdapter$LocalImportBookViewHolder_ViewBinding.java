/*
 * ButterKnife binding for one row holder of the local import list. The constructor looks up the
 * row's seven views by id in the item view and writes them into the holder's fields. It also
 * attaches a click listener to the content layout that calls the holder's onClick. The content
 * layout is kept in itemView so unbind can detach that listener; unbind then nulls every field and
 * may run only once.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.widget.KMCheckBox;
import com.dalsavel.reader.R;

public class LocalImportBookAdapter$LocalImportBookViewHolder_ViewBinding implements Unbinder {
    private LocalImportBookAdapter.LocalImportBookViewHolder target;
    private View itemView;

    @UiThread
    public LocalImportBookAdapter$LocalImportBookViewHolder_ViewBinding(final LocalImportBookAdapter.LocalImportBookViewHolder target, View source) {
        this.target = target;

        target.mTVHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_import_Local_head_title, "field 'mTVHeadTitle'", TextView.class);
        // One lookup serves both the field and the click handler; the description string names
        // both so the error message covers both.
        View view = Utils.findRequiredView(source, R.id.rl_local_import_content_layout, "field 'mRLContentLayout' and method 'onClick'");
        target.mRLContentLayout = Utils.castView(view, R.id.rl_local_import_content_layout, "field 'mRLContentLayout'", RelativeLayout.class);
        itemView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mIVFileIcon = Utils.findRequiredViewAsType(source, R.id.iv_local_import_file_icon, "field 'mIVFileIcon'", ImageView.class);
        target.mTVFileName = Utils.findRequiredViewAsType(source, R.id.tv_local_import_file_name, "field 'mTVFileName'", TextView.class);
        target.mTVFileType = Utils.findRequiredViewAsType(source, R.id.tv_local_import_file_type, "field 'mTVFileType'", TextView.class);
        target.mCBCheck = Utils.findRequiredViewAsType(source, R.id.cb_local_import_check, "field 'mCBCheck'", KMCheckBox.class);
        target.mTVStatus = Utils.findRequiredViewAsType(source, R.id.tv_local_import_status, "field 'mTVStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalImportBookAdapter.LocalImportBookViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTVHeadTitle = null;
        target.mRLContentLayout = null;
        target.mIVFileIcon = null;
        target.mTVFileName = null;
        target.mTVFileType = null;
        target.mCBCheck = null;
        target.mTVStatus = null;

        // Detaching the listener stops clicks from reaching a holder that has been unbound.
        itemView.setOnClickListener(null);
        itemView = null;
    }
}

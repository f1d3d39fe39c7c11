/*
 * Binds the fragment's reading-record RecyclerView found under the source view, and clears it
 * again on unbind; no click handlers are involved. The lookup throws if the id is missing or the
 * view is not a RecyclerView. A second unbind() throws because the target is cleared first.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class BaseReadingRecordFragment_ViewBinding implements Unbinder {
    private BaseReadingRecordFragment target;

    @UiThread
    public BaseReadingRecordFragment_ViewBinding(BaseReadingRecordFragment target, View source) {
        this.target = target;

        target.mReadingRecordRv = Utils.findRequiredViewAsType(source, R.id.rv_reading_record, "field 'mReadingRecordRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseReadingRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReadingRecordRv = null;
    }
}

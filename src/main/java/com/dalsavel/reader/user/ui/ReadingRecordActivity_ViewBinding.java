/*
 * Binds the reading-record RecyclerView into ReadingRecordActivity's field and clears it again on
 * unbind. Views are looked up in the window's decor view unless a source view is passed, and the
 * lookup throws if the id is missing from the layout.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class ReadingRecordActivity_ViewBinding implements Unbinder {
    private ReadingRecordActivity target;

    @UiThread
    public ReadingRecordActivity_ViewBinding(ReadingRecordActivity target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    @UiThread
    public ReadingRecordActivity_ViewBinding(ReadingRecordActivity target2, View source) {
        this.target = target2;
        target2.mReadingRecordRv = Utils.findRequiredViewAsType(source, R.id.reading_record_rv, "field 'mReadingRecordRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadingRecordActivity target2 = this.target;
        // Only the first unbind succeeds; it sets target to null, so any later call falls through
        // to the exception.
        if (target2 != null) {
            this.target = null;
            target2.mReadingRecordRv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

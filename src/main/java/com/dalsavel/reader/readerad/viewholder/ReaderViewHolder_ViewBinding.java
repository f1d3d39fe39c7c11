/*
 * Binds and unbinds the two view fields of a ReaderViewHolder. The constructor looks up
 * reader_content and reader_ad under source with type checks, and unbind nulls both fields and
 * forgets the target.
 */
package com.dalsavel.reader.readerad.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.readerad.widget.ReaderWidget;

public class ReaderViewHolder_ViewBinding implements Unbinder {
    private ReaderViewHolder target;

    @UiThread
    public ReaderViewHolder_ViewBinding(ReaderViewHolder target, View source) {
        this.target = target;

        // Throws if reader_content is missing under source or is not a ReaderWidget, naming the
        // field in the message.
        target.readerWidget = Utils.findRequiredViewAsType(source, R.id.reader_content, "field 'readerWidget'", ReaderWidget.class);
        target.adFrameLayout = Utils.findRequiredViewAsType(source, R.id.reader_ad, "field 'adFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReaderViewHolder target = this.target;
        // Calling unbind twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.readerWidget = null;
        target.adFrameLayout = null;
    }
}

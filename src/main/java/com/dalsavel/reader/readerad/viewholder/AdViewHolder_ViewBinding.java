/*
 * Fills each @BindView field of an AdViewHolder from its root view and clears them again on
 * unbind. The constructor looks up every id under source, checking presence and, for typed fields,
 * the view class. unbind nulls the same fields and drops the target, so each binding object can be
 * unbound only once.
 */
package com.dalsavel.reader.readerad.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.readerad.widget.ReaderWidget;

public class AdViewHolder_ViewBinding implements Unbinder {
    private AdViewHolder target;

    @UiThread
    public AdViewHolder_ViewBinding(AdViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted field name is used in that error message.
        target.readerAdLayout = Utils.findRequiredViewAsType(source, R.id.reader_ad_root_ll, "field 'readerAdLayout'", ReaderWidget.class);
        // This field is a plain View, so only presence is checked and no cast is needed.
        target.screen_bang_hold = Utils.findRequiredView(source, R.id.view_margin_screen_bang, "field 'screen_bang_hold'");
        target.tv_chapter_name = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tv_chapter_name'", TextView.class);
        target.adFrameLayout = Utils.findRequiredViewAsType(source, R.id.reader_ad_ll, "field 'adFrameLayout'", FrameLayout.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_description_left_line = Utils.findRequiredViewAsType(source, R.id.tv_description_left_line, "field 'tv_description_left_line'", TextView.class);
        target.tv_description_right_line = Utils.findRequiredViewAsType(source, R.id.tv_description_right_line, "field 'tv_description_right_line'", TextView.class);
        target.ll_no_ad_read = Utils.findRequiredViewAsType(source, R.id.ll_no_ad_read, "field 'll_no_ad_read'", LinearLayout.class);
        target.tv_no_ad_read = Utils.findRequiredViewAsType(source, R.id.tv_no_ad_read, "field 'tv_no_ad_read'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdViewHolder target = this.target;
        // A second unbind finds target already null and throws, so repeated unbinding fails loudly
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the holder no longer references its views, and any field read
        // from it returns null.
        target.readerAdLayout = null;
        target.screen_bang_hold = null;
        target.tv_chapter_name = null;

        target.adFrameLayout = null;

        target.tv_description = null;
        target.tv_description_left_line = null;
        target.tv_description_right_line = null;
        target.ll_no_ad_read = null;
        target.tv_no_ad_read = null;
    }
}

/*
 * Binds FeedbackListActivity's list and top line views with Butter Knife, from the window's decor
 * view or a given root. unbind nulls them and throws if called twice.
 */
package com.dalsavel.reader.feedback.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class FeedbackListActivity_ViewBinding implements Unbinder {
    private FeedbackListActivity target;

    @UiThread
    public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackListActivity_ViewBinding(FeedbackListActivity target, View source) {
        this.target = target;

        target.classifyRv = Utils.findRequiredViewAsType(source, R.id.classify_rv, "field 'classifyRv'", RecyclerView.class);
        // line is declared as a plain View, so no cast is needed.
        target.line = Utils.findRequiredView(source, R.id.view_top_line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackListActivity target = this.target;
        // Clearing target first marks the binding as released, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classifyRv = null;
        target.line = null;
    }
}

/*
 * Binds IssueListActivity's views for Butter Knife. The constructor finds the recycler view and
 * the edit button inside the given root, stores the recycler in the activity and routes button
 * taps to editFeedback. unbind clears the field and the click listener and can run only once per
 * binding.
 */
package com.dalsavel.reader.feedback.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class IssueListActivity_ViewBinding implements Unbinder {

    private IssueListActivity target;

    private View editFeedbackView;

    @UiThread
    public IssueListActivity_ViewBinding(IssueListActivity target) {
        // With no root given, the window's decor view is searched, so the activity's layout must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IssueListActivity_ViewBinding(final IssueListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.feedback_issue_recycler, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_feedback_edit, "method 'editFeedback'");
        editFeedbackView = view;
        // A debouncing listener, so a quick double tap does not call editFeedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editFeedback();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IssueListActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        editFeedbackView.setOnClickListener(null);
        editFeedbackView = null;
    }
}

/*
 * Connects the views of a FeedbackInfoActivity layout to that activity's fields using Butter
 * Knife, and routes clicks on the feedback_go_ll layout to onViewClicked. A constructor looks up
 * every view, casts each to its field's type and assigns it directly into the target. unbind later
 * nulls those same fields and detaches the click listener. The target reference doubles as the
 * bound/unbound flag, so construction must come before unbind, and unbind may run only once.
 */
package com.dalsavel.reader.feedback.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

/**
 * 反馈信息界面的视图绑定
 */
public class FeedbackInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private FeedbackInfoActivity target;

    /**
     * Separate reference to the clickable layout, kept so unbind can still remove its listener
     * after target.feedbackGoLl has been nulled.
     */
    private View viewFeedbackGoLl;

    @UiThread
    public FeedbackInfoActivity_ViewBinding(FeedbackInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each view under source. A missing id, or a view of the wrong class, makes Butter
     * Knife throw with the quoted field description, so the layout must contain every one of these
     * ids.
     */
    @UiThread
    public FeedbackInfoActivity_ViewBinding(final FeedbackInfoActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, which is why its description
        // names both.
        view = Utils.findRequiredView(source, R.id.feedback_go_ll, "field 'feedbackGoLl' and method 'onViewClicked'");
        target.feedbackGoLl = Utils.castView(view, R.id.feedback_go_ll, "field 'feedbackGoLl'", LinearLayout.class);
        viewFeedbackGoLl = view;
        // Butter Knife's debouncing listener drops taps that arrive while an earlier click is
        // still being handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The remaining views are only assigned, with no listeners, and their order does not
        // matter because each lookup is independent.
        target.feedbackChatRightNameTv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_right_name_tv, "field 'feedbackChatRightNameTv'", TextView.class);
        target.feedbackChatRightTimeTv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_right_time_tv, "field 'feedbackChatRightTimeTv'", TextView.class);
        target.feedbackChatRightAvatarTv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_right_avatar_tv, "field 'feedbackChatRightAvatarTv'", KMImageView.class);
        target.feedbackChatRightTv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_right_tv, "field 'feedbackChatRightTv'", TextView.class);
        target.feedbackRemindTv = Utils.findRequiredViewAsType(source, R.id.feedback_remind_tv, "field 'feedbackRemindTv'", TextView.class);
        target.feedbackChatLeftAvatarTv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_left_avatar_tv, "field 'feedbackChatLeftAvatarTv'", KMImageView.class);
        target.feedbackChatLeftNameTv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_left_name_tv, "field 'feedbackChatLeftNameTv'", TextView.class);
        target.feedbackChatLeftTimeTv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_left_time_tv, "field 'feedbackChatLeftTimeTv'", TextView.class);
        target.feedbackChatLeftTv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_left_tv, "field 'feedbackChatLeftTv'", TextView.class);
        target.feedbckChatLeftLL = Utils.findRequiredViewAsType(source, R.id.feedback_chat_left_layout, "field 'feedbckChatLeftLL'", LinearLayout.class);
        target.feedbackChatRightImgsRv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_right_imgs_rv, "field 'feedbackChatRightImgsRv'", RecyclerView.class);
        target.feedbackChatLeftImgsRv = Utils.findRequiredViewAsType(source, R.id.feedback_chat_left_imgs_rv, "field 'feedbackChatLeftImgsRv'", RecyclerView.class);
        target.mFeedbackSmartLayout = Utils.findRequiredViewAsType(source, R.id.feedback_smart_layout, "field 'mFeedbackSmartLayout'", LinearLayout.class);
        target.mFeedbackSmartHeadTime = Utils.findRequiredViewAsType(source, R.id.feedback_smart_head_time, "field 'mFeedbackSmartHeadTime'", TextView.class);
        target.mFeedbackSmartMainText = Utils.findRequiredViewAsType(source, R.id.feedback_smart_main_text, "field 'mFeedbackSmartMainText'", TextView.class);
        target.mFeedbackSmartMainOk = Utils.findRequiredViewAsType(source, R.id.feedback_smart_main_ok, "field 'mFeedbackSmartMainOk'", TextView.class);
        target.mFeedbackSmartMainCancel = Utils.findRequiredViewAsType(source, R.id.feedback_smart_main_cancel, "field 'mFeedbackSmartMainCancel'", TextView.class);
        target.mFeedbackSmartOkText = Utils.findRequiredViewAsType(source, R.id.feedback_smart_ok_text, "field 'mFeedbackSmartOkText'", TextView.class);
        target.mFeedbackButtonView = Utils.findRequiredViewAsType(source, R.id.feedback_smart_main_button_view, "field 'mFeedbackButtonView'", LinearLayout.class);
        target.mFeedbackSmartCheckText = Utils.findRequiredViewAsType(source, R.id.feedback_smart_check_text, "field 'mFeedbackSmartCheckText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackInfoActivity target = this.target;
        // Reading target and clearing it before anything else makes a second call throw here
        // rather than repeat the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views of this layout.
        target.feedbackGoLl = null;
        target.feedbackChatRightNameTv = null;
        target.feedbackChatRightTimeTv = null;
        target.feedbackChatRightAvatarTv = null;
        target.feedbackChatRightTv = null;
        target.feedbackRemindTv = null;
        target.feedbackChatLeftAvatarTv = null;
        target.feedbackChatLeftNameTv = null;
        target.feedbackChatLeftTimeTv = null;
        target.feedbackChatLeftTv = null;
        target.feedbckChatLeftLL = null;
        target.feedbackChatRightImgsRv = null;
        target.feedbackChatLeftImgsRv = null;
        target.mFeedbackSmartLayout = null;
        target.mFeedbackSmartHeadTime = null;
        target.mFeedbackSmartMainText = null;
        target.mFeedbackSmartMainOk = null;
        target.mFeedbackSmartMainCancel = null;
        target.mFeedbackSmartOkText = null;
        target.mFeedbackButtonView = null;
        target.mFeedbackSmartCheckText = null;

        // Removing the listener also drops the anonymous listener's hold on the activity through
        // its captured target.
        viewFeedbackGoLl.setOnClickListener(null);
        viewFeedbackGoLl = null;
    }
}

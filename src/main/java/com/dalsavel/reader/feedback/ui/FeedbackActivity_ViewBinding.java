/*
 * Connects FeedbackActivity's @BindView fields and @OnClick methods to the views of a given
 * layout, and releases them again in unbind. ButterKnife.bind(this, view) in createSuccessView
 * reaches the two-argument constructor with the inflated layout as source; the one-argument form
 * searches the window's decor view instead. Each clickable view is also kept in its own field so
 * that unbind can detach its listener.
 */
package com.dalsavel.reader.feedback.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsavel.reader.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View shadeView;
    private View takePictureView;
    private View photoAlbumView;
    private View photoCancelView;
    private View submitView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field or method when the id is missing
        // or has another type, so a layout mismatch shows up at bind time.
        target.mEditTextContent = Utils.findRequiredViewAsType(source, R.id.et_edit_feedback_content, "field 'mEditTextContent'", EditText.class);
        target.mTextViewContentNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_feedback_content_num, "field 'mTextViewContentNum'", TextView.class);
        target.mRVImageGrid = Utils.findRequiredViewAsType(source, R.id.rv_edit_feedback_grid_image, "field 'mRVImageGrid'", RecyclerView.class);
        target.mEditTextQQ = Utils.findRequiredViewAsType(source, R.id.et_edit_feedback_qq, "field 'mEditTextQQ'", EditText.class);
        target.mEditTextPhone = Utils.findRequiredViewAsType(source, R.id.et_edit_feedback_phone, "field 'mEditTextPhone'", EditText.class);
        // The shade is both a bound field and a click target, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.change_photo_shade, "field 'mChangePhotoShade' and method 'onShadeClick'");
        target.mChangePhotoShade = view;
        shadeView = view;
        // DebouncingOnClickListener drops a click that follows another too closely; this comes on
        // top of the activity's own isRapidClick checks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShadeClick();
            }
        });
        target.mChangePhotoItem = Utils.findRequiredViewAsType(source, R.id.ll_change_photo_choice_item, "field 'mChangePhotoItem'", LinearLayout.class);
        target.mRLChangePhotoLayout = Utils.findRequiredViewAsType(source, R.id.rl_change_photo_layout, "field 'mRLChangePhotoLayout'", RelativeLayout.class);
        target.mTextViewImageNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_feedback_image_num, "field 'mTextViewImageNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_change_photo_take_a_picture, "method 'takePicture'");
        takePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takePicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_photo_from_photo_album, "method 'selectPhotoFromAlbum'");
        photoAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPhotoFromAlbum();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_photo_cancel, "method 'onPhotoCancel'");
        photoCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotoCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback_submit, "method 'commitFeedback'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is forwarded because commitFeedback takes a View parameter.
                target.commitFeedback(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws; the target reference is cleared first so any later call is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the bound views.
        target.mEditTextContent = null;
        target.mTextViewContentNum = null;
        target.mRVImageGrid = null;
        target.mEditTextQQ = null;
        target.mEditTextPhone = null;
        target.mChangePhotoShade = null;
        target.mChangePhotoItem = null;
        target.mRLChangePhotoLayout = null;
        target.mTextViewImageNum = null;

        // Listeners are removed so the views no longer hold listeners that call back into the
        // activity.
        shadeView.setOnClickListener(null);
        shadeView = null;
        takePictureView.setOnClickListener(null);
        takePictureView = null;
        photoAlbumView.setOnClickListener(null);
        photoAlbumView = null;
        photoCancelView.setOnClickListener(null);
        photoCancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

/*
 * Wires BaseInfoActivity's profile screen to the views found under a source view and routes clicks
 * on eleven of those views to the activity's handler methods. The constructor looks up each view
 * by id and casts it to the field's type where the field is typed. Each click-bound view is stored
 * in a private field and given a DebouncingOnClickListener that calls the matching target method.
 * unbind() reverses this once: it clears the target's view fields and detaches each stored
 * listener, and a second call throws. The one-argument constructor searches the activity's window
 * decor view, so the layout must already be set or the required lookups fail.
 */
package com.dalsavel.reader.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.ui.imageview.KMImageView;
import com.dalsavel.reader.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(); null means the bindings have already been
     * released.
     */
    private BaseInfoActivity target;

    /**
     * Click-bound views are kept here only so unbind() can detach their listeners. Five of them
     * (takePicture through selectFemale) have no matching field on the activity.
     */
    private View userHeadView;
    private View nickNameView;
    private View genderView;
    private View changePhotoShadeView;
    private View changeGenderShadeView;
    private View cancelGenderView;
    private View takePictureView;
    private View selectAlbumView;
    private View cancelPhotoView;
    private View selectMaleView;
    private View selectFemaleView;

    @UiThread
    public BaseInfoActivity_ViewBinding(BaseInfoActivity activity) {
        // Uses the decor view as the search root so any id in the window's view hierarchy can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description if the id is
        // absent. castView then throws if the view is not a LinearLayout, so a layout change that
        // swaps the view type fails here at bind time rather than at first use.
        view = Utils.findRequiredView(source, R.id.ll_user_head, "field 'mUserHeadLayout' and method 'modifyUserHead'");
        target.mUserHeadLayout = Utils.castView(view, R.id.ll_user_head, "field 'mUserHeadLayout'", LinearLayout.class);
        userHeadView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables clicking, so a quick double tap calls modifyUserHead once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyUserHead();
            }
        });
        // View-only fields like this one get no listener and no private copy, because unbind()
        // only has to null them on the target.
        target.mIVUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIVUserAvatar'", KMImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_nick_name, "field 'mNickNameLayout' and method 'modifyNickName'");
        target.mNickNameLayout = Utils.castView(view, R.id.ll_user_nick_name, "field 'mNickNameLayout'", LinearLayout.class);
        nickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.modifyNickName();
            }
        });
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_gender, "field 'mSexLayout' and method 'mofifyUserSex'");
        target.mSexLayout = Utils.castView(view, R.id.ll_user_gender, "field 'mSexLayout'", LinearLayout.class);
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mofifyUserSex();
            }
        });
        target.mTVUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'mTVUserGender'", TextView.class);
        target.mTVAccountID = Utils.findRequiredViewAsType(source, R.id.tv_account_id, "field 'mTVAccountID'", TextView.class);
        target.mChangePhotoLayout = Utils.findRequiredViewAsType(source, R.id.rl_change_photo_layout, "field 'mChangePhotoLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.change_photo_shade, "field 'mChangePhotoShade' and method 'clickChangePhotoShade'");
        // Stored as a plain View, so no cast is needed; the shade is both a field on the activity
        // and a click target that calls clickChangePhotoShade.
        target.mChangePhotoShade = view;
        changePhotoShadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChangePhotoShade();
            }
        });
        target.mChangePhotoItem = Utils.findRequiredViewAsType(source, R.id.ll_change_photo_choice_item, "field 'mChangePhotoItem'", LinearLayout.class);
        target.mChangeGenderLayout = Utils.findRequiredViewAsType(source, R.id.rl_change_gender_layout, "field 'mChangeGenderLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.change_gender_shade, "field 'mChangeGenderShade' and method 'clickChangeGenderShade'");
        target.mChangeGenderShade = view;
        changeGenderShadeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChangeGenderShade();
            }
        });
        target.mChangeGenderItem = Utils.findRequiredViewAsType(source, R.id.ll_change_gender_bottom, "field 'mChangeGenderItem'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_cancel_change_gender, "field 'mCancelLayout' and method 'cancelChangeGender'");
        target.mCancelLayout = Utils.castView(view, R.id.ll_cancel_change_gender, "field 'mCancelLayout'", LinearLayout.class);
        cancelGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelChangeGender();
            }
        });
        // From here on the views are bound only to methods, so they are looked up without a cast
        // and the activity holds no reference to them.
        view = Utils.findRequiredView(source, R.id.ll_change_photo_take_a_picture, "method 'takePicture'");
        takePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takePicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_photo_from_photo_album, "method 'selectFromAlbum'");
        selectAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectFromAlbum();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_photo_cancel, "method 'cancelChangePhoto'");
        cancelPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelChangePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_male, "method 'selectMale'");
        selectMaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectMale();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_female, "method 'selectFemale'");
        selectFemaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectFemale();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInfoActivity target = this.target;
        // this.target is cleared before anything else, so a second unbind() fails this check and
        // throws instead of working on already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set in the constructor so the activity no longer references its
        // views after unbinding.
        target.mUserHeadLayout = null;
        target.mIVUserAvatar = null;
        target.mNickNameLayout = null;
        target.tvNickname = null;
        target.mSexLayout = null;
        target.mTVUserGender = null;
        target.mTVAccountID = null;
        target.mChangePhotoLayout = null;
        target.mChangePhotoShade = null;
        target.mChangePhotoItem = null;
        target.mChangeGenderLayout = null;
        target.mChangeGenderShade = null;
        target.mChangeGenderItem = null;
        target.mCancelLayout = null;

        // Removing each listener drops the anonymous DebouncingOnClickListener, which captured the
        // final target parameter and so still points at the activity.
        userHeadView.setOnClickListener(null);
        userHeadView = null;
        nickNameView.setOnClickListener(null);
        nickNameView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        changePhotoShadeView.setOnClickListener(null);
        changePhotoShadeView = null;
        changeGenderShadeView.setOnClickListener(null);
        changeGenderShadeView = null;
        cancelGenderView.setOnClickListener(null);
        cancelGenderView = null;
        takePictureView.setOnClickListener(null);
        takePictureView = null;
        selectAlbumView.setOnClickListener(null);
        selectAlbumView = null;
        cancelPhotoView.setOnClickListener(null);
        cancelPhotoView = null;
        selectMaleView.setOnClickListener(null);
        selectMaleView = null;
        selectFemaleView.setOnClickListener(null);
        selectFemaleView = null;
    }
}

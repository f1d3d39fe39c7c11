/*
 * A DialogFragment that asks the user to confirm deleting reading records and passes the answer to
 * an OnBookDeleteListener. Callers go through showDeleteDialog, which closes any dialog already
 * shown under TAG, attaches the listener and shows the new one through showDialog. The view is
 * inflated and bound in onCreateView. It is wired to its two buttons in onViewCreated, where its
 * pop-in animator is also built; the animator starts in onResume and is cancelled in onDestroy.
 * Every way out, including the back key, ends in dismiss().
 */
package com.dalsavel.reader.user.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsavel.reader.R;

/**
 * 描述：阅读记录编辑弹框
 */
public class BookRecordDeleteDialog extends DialogFragment {

    @BindView(R.id.book_shelf_delete_cancel)
    TextView mBookShelfDeleteCancel;
    @BindView(R.id.book_shelf_delete_ok)
    TextView mBookShelfDeleteOk;
    Unbinder unbinder;

    /**
     * Optional; both buttons check it for null, so a dialog without a listener still closes
     * normally.
     */
    private OnBookDeleteListener onDeleteListener;
    /**
     * Built in onViewCreated and null if no view was given there, in which case onResume and
     * onDestroy skip it.
     */
    private ObjectAnimator mObjectAnimator;
    public static final String TAG = "BookRecordDeleteDialog";

    /**
     * deleteBooks runs on the confirm button and onCancel on the cancel button, each just before
     * the dialog dismisses itself; the back key calls neither.
     */
    public interface OnBookDeleteListener {
        void deleteBooks();

        void onCancel();
    }

    public void setOnDeleteListener(OnBookDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * 显示删除阅读记录的dialog
     */
    public static boolean showDeleteDialog(FragmentManager manager, OnBookDeleteListener listener) {
        // Returns false without showing anything when there is no manager; otherwise the result is
        // whatever showDialog reports.
        if (manager == null) {
            return false;
        }

        // A dialog already registered under the same tag is dismissed first, so two confirm
        // dialogs do not stack.
        Fragment oldFragment = manager.findFragmentByTag(TAG);
        if (oldFragment != null && oldFragment instanceof DialogFragment) {
            ((DialogFragment) oldFragment).dismiss();
        }

        BookRecordDeleteDialog dialog = new BookRecordDeleteDialog();
        dialog.setOnDeleteListener(listener);
        return dialog.showDialog(manager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Back is consumed here and only dismisses; unlike the cancel button, it never tells
            // the listener.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialogCancel();
                        return true;
                    }
                    return false;
                }
            });
        }
        //去掉dialog 头部的 title
        Window window = getDialog().getWindow();
        if (window != null) {
            // Has to run before the dialog gets its content view, which is why it sits in
            // onCreateView; the full-size layout and transparent background let the inflated
            // layout draw its own backdrop.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        View view = inflater.inflate(R.layout.reading_record_delete_dialog, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The default back and outside-touch cancelling is off, so the dialog closes only through
        // the buttons or the key listener above.
        this.setCancelable(false);


        if (view != null) {

            addAnimator(view);

            mBookShelfDeleteCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        onDeleteListener.onCancel();
                    }
                    dialogCancel();
                }
            });

            mBookShelfDeleteOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteListener != null) {
                        onDeleteListener.deleteBooks();
                    }
                    dialogCancel();
                }
            });
        } else {
            dialogCancel();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound TextViews; a second unbind would throw, since the binding drops its
        // target after the first call.
        unbinder.unbind();
    }

    public void dialogCancel() {
        dismiss();

    }

    private void addAnimator(View view) {
        if (view != null) {
            //透明度的动画
            PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("alpha",0,0.2f,0.4f,0.6f,0.8f,1f);
            // Scale goes from 0 to 1 on both axes together with the fade over 400 ms; the
            // overshoot interpolator with tension 1 lets the view grow slightly past full size
            // before it settles.
            PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleX",0,0.2f,0.4f,0.6f,0.8f,1f);
            PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("scaleY",0,0.2f,0.4f,0.6f,0.8f,1f);
            mObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,holder1,holder2,holder3).setDuration(400);
            mObjectAnimator.setInterpolator(new OvershootInterpolator(1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the pop-in replays each time the host returns to the
        // foreground.
        if (mObjectAnimator != null) {
            mObjectAnimator.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
            mObjectAnimator.removeAllListeners();
        }
    }

    public boolean showDialog(FragmentManager manager) {
        // For a freshly built dialog, as in showDeleteDialog, getActivity() is still null, so the
        // first two checks pass and the manager check decides; isDestroyed is queried only from
        // API 17, where it first exists.
        if (getActivity() == null || !getActivity().isFinishing()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || getActivity() == null || !getActivity().isDestroyed()) {
                if (manager != null && !manager.isDestroyed()) {
                    // show can throw, for example once the manager has saved its state; the
                    // exception is swallowed and the method returns false.
                    try {
                        show(manager, TAG);
                        return true;
                    } catch (Exception e) {
                    }

                }
            }
        }
        return false;
    }

}

/*
 * Shows a bottom-anchored dialog with three buttons (cancel, confirm and VIP). Each button reports
 * to an ActionListener and then closes the dialog. Callers go through showDialog, which dismisses
 * any dialog already registered under TAG, attaches the listener and shows the new one through
 * showSafely, so a finishing or destroyed host yields false instead of a crash. ButterKnife binds
 * the buttons in onCreateView and unbinds them in onDestroyView. A fade-and-scale animator is
 * built once the view exists, started on every resume and cancelled on destroy.
 */
package com.dalsavel.reader.bookshelf.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalsavel.reader.R;
import com.dalsavel.reader.router.Router;

public class BookshelfADDeleteDialog extends DialogFragment {

    public static final String TAG = "BookshelfADDeleteDialog";

    @BindView(R.id.bookshelf_delete_ad_cancel)
    TextView mBookShelfDeleteCancel;

    @BindView(R.id.bookshelf_delete_ad)
    TextView mBookShelfDeleteOk;

    @BindView(R.id.bookshelf_delete_vip)
    TextView mBookShelfVIP;

    private ObjectAnimator animator;

    /**
     * Returns false when manager is null; otherwise returns whatever showSafely reports for the
     * new instance.
     */
    public static boolean showDialog(FragmentManager manager, ActionListener listener) {
        if (manager == null) // 首先要防止空指针异常
            return false;
        Fragment fragmentDialog = manager.findFragmentByTag(TAG); // 查找是否有弹窗
        // A previous dialog under the same tag is dismissed first, so the new one is not stacked
        // on top of it.
        if (fragmentDialog != null) {
            if (fragmentDialog instanceof DialogFragment) {
                ((DialogFragment) fragmentDialog).dismiss();
            }
        }
        BookshelfADDeleteDialog dialog = new BookshelfADDeleteDialog();
        dialog.setListener(listener);
        return dialog.showSafely(manager);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    private ActionListener listener;

    public interface ActionListener {
        void onCancel();

        void onConfirm();

        void onVipClick();
    }

    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        // 界面重建后的弹窗没有监听器，确认无从执行，随之关闭
        if (listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bookshelf_delete_ad_dialog, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view == null) {
            dismissDialog();
        } else {
            initAnimator(view);
            mBookShelfVIP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The VIP button opens the VIP payment page with an empty string argument
                    // before notifying the listener and closing.
                    Router.startVipPay(getActivity(), "");
                    if (listener != null)
                        listener.onVipClick();
                    dismissDialog();
                }
            });
            mBookShelfDeleteCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onCancel();
                    dismissDialog();
                }
            });
            mBookShelfDeleteOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onConfirm();
                    dismissDialog();
                }
            });
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back is consumed and routed through dismissDialog; returning false leaves every
            // other key to its default handling.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissDialog();
                        return true;
                    }
                    return false;
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // Zero decor padding together with a width equal to the display's pixel width lets
                // the dialog span the screen edge to edge. The transparent background means only
                // the layout's own drawing shows.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    /**
     * 初始化弹窗动画
     */
    private void initAnimator(View view) {
        if (view != null) {
            PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f);
            PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f);
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1);
            // Fades alpha from 0 to 1 and scales from half size to full over 200 ms; the overshoot
            // interpolator with tension 1 pushes the scale slightly past 1 before it settles.
            animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhAlpha, pvhScaleX, pvhScaleY).setDuration(200);
            animator.setInterpolator(new OvershootInterpolator(1f));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // animator stays null if initAnimator never ran. Because this runs on every resume, the
        // entry animation replays whenever the dialog returns to the foreground.
        if (null != animator) {
            animator.start();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a still-running animation when the fragment is destroyed and detaches any
        // listeners added to it.
        if (null != animator) {
            animator.cancel();
            animator.removeAllListeners();
        }
    }


    public boolean showSafely(FragmentManager manager) {
        // A fragment not yet attached returns null from getActivity. For a fresh dialog from
        // showDialog, these host checks are therefore skipped and only the manager's state
        // decides.
        if (getActivity() != null && getActivity().isFinishing()) {
            return false;
        }
        // Activity.isDestroyed exists only from API 17, hence the version guard.
        if (Build.VERSION.SDK_INT >= 17) {
            if (getActivity() != null && getActivity().isDestroyed()) {
                return false;
            }
        }
        if (manager != null
                && !manager.isDestroyed()) {
            // show commits a fragment transaction, which can throw IllegalStateException after the
            // host has saved its state; any exception is reported as false.
            try {
                show(manager, TAG);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

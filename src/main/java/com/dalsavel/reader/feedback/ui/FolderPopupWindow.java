/*
 * Shows a full-screen popup holding a list of folders over a mask, and a tap on the mask closes
 * it. Opening and closing are animated over 300 ms: the mask fades while the list slides up from,
 * or down to, one list height below its place. The shared animating flag drops any show or dismiss
 * call that arrives while an animation runs. The real PopupWindow dismiss is reached only when the
 * slide-out ends, and once the first layout pass finishes, the list's height is capped at three
 * quarters of the content height.
 */
package com.dalsavel.reader.feedback.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

import com.dalsavel.reader.R;
import com.dalsavel.reader.feedback.model.Folder;
import com.dalsavel.reader.feedback.ui.adapter.FolderAdapter;

import java.util.List;

/**
 * 选择反馈信息所在文件夹的dialog
 */

class FolderPopupWindow extends PopupWindow implements View.OnClickListener {
    private FolderAdapter adapter;
    private RecyclerView recyclerView;
    private View maskView;
    private List<Folder> folders;
    /**
     * Set true when an animation starts and false when it ends; showAtLocation and dismiss read it
     * to ignore calls made mid-animation.
     */
    private boolean animating = false;

    FolderPopupWindow(Context context, @NonNull List<Folder> folders) {
        super(context);

        // The same list is handed to the adapter and checked by showAtLocation for emptiness.
        this.folders = folders;

        setHeight(RecyclerView.LayoutParams.MATCH_PARENT);
        setWidth(RecyclerView.LayoutParams.MATCH_PARENT);

        View view = View.inflate(context, R.layout.feedback_popupwindow_folder, null);
        recyclerView = view.findViewById(R.id.lvFolders);
        maskView = view.findViewById(R.id.masker);

        adapter = new FolderAdapter(this.folders);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        maskView.setOnClickListener(this);

        setContentView(view);

        setBackgroundDrawable(null);
        setOutsideTouchable(true);

        //Get the view after layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height cap and this in-animation run
                // once, on the first layout only.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Example: a 1600-pixel content view gives a cap of 1200; a list measured at 900
                // keeps 900, while one measured at 1500 is set to 1200.
                int parentHeight = view.getHeight() * 3 / 4;
                int height = recyclerView.getHeight();
                ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
                lp.height = height <= parentHeight ? height : parentHeight;
                recyclerView.setLayoutParams(lp);

                animateIn();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.masker) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // If an animation is running, the call is dropped; otherwise the window stays open until
        // animateOut finishes.
        if (!animating) {
            animateOut();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // With a null or empty folder list, nothing is shown and no animation starts.
        if (folders == null || folders.size() == 0) {
            return;
        }

        if (animating) {
            return;
        }

        super.showAtLocation(parent, gravity, x, y);

        animateIn();
    }

    private void animateIn() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(maskView, "alpha", 0f, 1f);
        // The list starts one list height below its resting place and slides up to 0.
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(recyclerView, "translationY", recyclerView.getHeight(), 0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(anim1, anim2);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    private void animateOut() {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(maskView, "alpha", 1f, 0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(recyclerView, "translationY", 0f, recyclerView.getHeight());
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(anim1, anim2);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
                // This is the only place super.dismiss is reached, so the popup stays on screen
                // until the slide-out completes.
                FolderPopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        set.start();
    }

    void refreshFolders() {
        // Redraws rows from the folders list; the height cap is not recomputed, because the layout
        // listener has already removed itself.
        adapter.notifyDataSetChanged();
    }

    void setOnItemClickListener(FolderAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }
}

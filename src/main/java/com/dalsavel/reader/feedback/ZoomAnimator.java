/*
 * Animates a view between a small source rectangle and its own full on-screen bounds, growing it
 * on enter and shrinking it back on exit. Both start methods read the view's global visible rect,
 * and computeScaleAndCrop derives a uniform start scale and widens the given rect in place to the
 * view's aspect ratio. X, Y and scale then animate together around a top-left pivot. Only one
 * animation runs at a time: a new start cancels the one held in currentAnimator. The listener
 * hears of an end only when no cancel came first, and it must be set before then because it is
 * called with no null check.
 */
package com.dalsavel.reader.feedback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 图片缩放动画
 */
public class ZoomAnimator {

    private static final int DURATION = 250;
    private int duration = DURATION;
    private AnimationListener listener;

    //动画
    private  Animator currentAnimator;

    /**
     * Duration in milliseconds, used by both the enter and the exit animation.
     */
    public ZoomAnimator(int duration) {
        this.duration = duration;
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    /**
     * 放大动画
     */
    public  void startEnterAnimation(final Rect spec, final View thumbView) {

        // Cancelling first makes the old set's cancel callback clear currentAnimator and suppress
        // its end notification before the new set takes its place.
        if (null != currentAnimator) {
            currentAnimator.cancel();
        }

        //缩放的最终区域
        final Rect finalBounds = new Rect();

        //屏幕原点的坐标点
        final Point globalOffset = new Point();

        //缩放view的等同与ImageView 区域
        thumbView.getGlobalVisibleRect(finalBounds,globalOffset);

        //spec 为传递过来的小图的视图，计算比例时会被就地扩展
        float startScale = computeScaleAndCrop(spec, finalBounds);

        //x,y动画是基于左上角进行的
        thumbView.setPivotX(0f);
        // With a top-left pivot, scaling never moves the corner, so the X and Y targets can be
        // plain rect corners.
        thumbView.setPivotY(0f);
        //开始动画 简单改造版
        AnimatorSet set = new AnimatorSet();

        //截至坐标就是最大图片的坐标；减去屏幕原点的偏移，换成父视图里的坐标
        set.play(ObjectAnimator.ofFloat(thumbView, View.X, spec.left - globalOffset.x, finalBounds.left - globalOffset.x))
                .with(ObjectAnimator.ofFloat(thumbView, View.Y, spec.top - globalOffset.y, finalBounds.top - globalOffset.y))
                .with(ObjectAnimator.ofFloat(thumbView, View.SCALE_X, startScale, 1f))
                .with(ObjectAnimator.ofFloat(thumbView, View.SCALE_Y, startScale, 1f));

        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after onAnimationCancel, so this flag keeps a
                // cancelled enter from reporting completion.
                if (!cancelled) {
                    listener.onEnterAnimationEnd();
                }
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                currentAnimator = null;
            }
        });

        set.start();
        currentAnimator = set;
    }

    /**
     * 缩小动画
     */
    public void startExitAnimation(final Rect exceptFullBounds, final View thumbView) {

        if (null != currentAnimator) {
            currentAnimator.cancel();
        }

        //缩放的最终区域
        final Rect finalBounds = new Rect();

        //屏幕原点的坐标点
        final Point globalOffset = new Point();

        //缩放view的等同与ImageView 区域
        thumbView.getGlobalVisibleRect(finalBounds,globalOffset);

        // exceptFullBounds is widened in place here, and the exit then targets its widened
        // top-left corner at the start scale.
        float startScale = computeScaleAndCrop(exceptFullBounds, finalBounds);

        //x,y动画是基于左上角进行的
        thumbView.setPivotX(0f);
        thumbView.setPivotY(0f);
        //开始动画 简单改造版
        AnimatorSet set = new AnimatorSet();

        // Single-value animators start from the view's current X, Y and scale, so an exit begins
        // from wherever the view is, even partway through a cancelled enter.
        set.play(ObjectAnimator.ofFloat(thumbView, View.X, exceptFullBounds.left - globalOffset.x))
                .with(ObjectAnimator.ofFloat(thumbView, View.Y, exceptFullBounds.top - globalOffset.y))
                .with(ObjectAnimator.ofFloat(thumbView, View.SCALE_X, startScale))
                .with(ObjectAnimator.ofFloat(thumbView, View.SCALE_Y, startScale));

        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    listener.onExitAnimationEnd();
                }
                currentAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                currentAnimator = null;
            }
        });
        set.start();
        currentAnimator = set;

    }


    /**
     * scale and position normal bounds for entering zoom transition.
     * 计算缩放的比例
     * @param startBounds
     *            the start region defined in thumbnail coordinate.
     * @param finalBounds
     *            the final region defined in global screen coordinate.
     * @return the start scale value.
     */
    private float computeScaleAndCrop(Rect startBounds, Rect finalBounds) {

        float startScale;

        // Compares aspect ratios. Example: start 100x100 and final 400x200 gives 2 > 1, so scale =
        // 100/200 = 0.5, start width 0.5*400 = 200 and delta 50. Left drops by 50 and right grows
        // by 50, giving a 200x100 rect with the final 2:1 shape.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {

            // Extend start bounds horizontally 水平方向扩大
            startScale = (float) startBounds.height() / finalBounds.height();

            //左右的裁剪距离
            float startWidth = startScale * finalBounds.width();

            // Half the extra size goes to each side so the widened rect stays centred on the
            // original; the int fields truncate the float, so an odd delta loses a fraction of a
            // pixel.
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;

        } else {
            // Extend start bounds vertically 垂直方向扩大

            startScale = (float) startBounds.width() / finalBounds.width();

            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }

        return startScale;
    }

    /**
     * Receives the completion of enter and exit animations that were not cancelled.
     */
    public interface AnimationListener {
        void onEnterAnimationEnd();
        void onExitAnimationEnd();
    }

}

/*
 * Draws a reward amount as text that floats upward and fades out, then hides itself again. A
 * caller passes the text to reward(), which stores it and starts the one shared RewardAnimation.
 * Before the first frame, the animation's initialize step measures that text and works out a
 * vertically centred baseline. Each frame of applyTransformation then updates the upward offset
 * and the paint alpha that onDraw reads. The listener shows the view when the animation starts and
 * hides it when it ends, so nothing is drawn between rewards.
 */
package com.dalsavel.reader.reader.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;

public class GoldCoinFloatRewardView extends View {
    /**
     * Full opacity for a Paint alpha, whose range is 0 to 255. Each run of the animation starts
     * from this value.
     */
    private final int ALPHA_MAX = 255;
    /**
     * Duration in milliseconds, applied in RewardAnimation.initialize on every start.
     */
    private final int ANIMATION_TIME = 3000;
    private Paint mPaint;
    private String mRewardCoins;
    /**
     * Y of the text baseline that centres the text vertically in this view. It is recomputed in
     * initialize for each reward.
     */
    private int mBaseline;
    private float mWidth;
    private float mHeight;
    private Rect mBounds;
    /**
     * Gap between the right edge of the text and the horizontal centre of the view. It is read
     * from attributes, with 16dp as the default.
     */
    private float mDistance;
    /**
     * One instance is reused for every reward, so calling reward() again while it runs restarts
     * the float from the bottom.
     */
    private RewardAnimation mRewardAnimation = new RewardAnimation();
    /**
     * How far, in pixels, the text has risen so far. onDraw subtracts it from mBaseline.
     */
    private int mAnimationY;
    private Animation.AnimationListener mAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Hiding at the end matters because fill-after is off: without it, the last frame's
            // text would stay on screen.
            setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public GoldCoinFloatRewardView(Context context) {
        this(context,null);
    }

    public GoldCoinFloatRewardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GoldCoinFloatRewardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The parent GoldCoinFloatView passes its own attrs, so these values come from the same
        // GoldCoinFloatView styleable. The defaults are 11dp text and a 16dp gap.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoldCoinFloatView, defStyleAttr, 0);
        int textColor = typedArray.getColor(R.styleable.GoldCoinFloatView_float_reward_text_color, ContextCompat.getColor(getContext(), R.color.reader_coin_reward_anim_text_color));
        float textSize = typedArray.getDimension(R.styleable.GoldCoinFloatView_float_reward_text_size, DensityUtil.dpToPx(getContext(),11));
        mDistance = typedArray.getDimension(R.styleable.GoldCoinFloatView_float_reward_text_spaceBetweenCoin, DensityUtil.dpToPx(getContext(), 16));
        typedArray.recycle();
        mPaint = new Paint();
        mPaint.setColor(textColor);
        mPaint.setTextSize(textSize);
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.LEFT);
        // The view starts hidden, so it is not drawn before reward() has supplied text.
        setVisibility(INVISIBLE);
        mBounds = new Rect();

        mRewardAnimation.setAnimationListener(mAnimationListener);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cached width feeds the rise distance computed in applyTransformation.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // x equals centre minus text width minus gap, so the text ends mDistance left of centre.
        // Example: a width of 200, text 30 wide and a gap of 16 give x = 100 - 30 - 16 = 54. y is
        // the baseline lifted by the current rise.
        canvas.drawText(mRewardCoins,getMeasuredWidth()/2.0f-mBounds.width()-mDistance,mBaseline-mAnimationY,mPaint);
    }

    public void reward(String rewardCoins) {
        mRewardCoins = rewardCoins;
        // The framework calls RewardAnimation.initialize before the first frame, and that step
        // needs mRewardCoins to be set first.
        startAnimation(mRewardAnimation);
    }

    public class RewardAnimation extends Animation{
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Rise equals (mWidth + text height) / 2 × t. For a width of 100, a text height of 20
            // and t = 0.5, the text is 30 pixels up.
            mAnimationY = (int) ((mWidth+mBounds.height())/2.0f*interpolatedTime);
            // Alpha falls with interpolated time, from 255 at t = 0 to 127 at t = 0.5 and 0 at the
            // end.
            mPaint.setAlpha((int) (ALPHA_MAX*(1-interpolatedTime)));
            postInvalidate();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            setDuration(ANIMATION_TIME);
            setFillAfter(false);
            mPaint.setAlpha(ALPHA_MAX);
            // The bounds are measured from the current text; their width positions the text in
            // onDraw and their height sets the rise.
            mPaint.getTextBounds(mRewardCoins,0,mRewardCoins.length(),mBounds);
            Paint.FontMetricsInt fontMetricsInt = mPaint.getFontMetricsInt();
            // This centres the text box inside the measured height. Example: height 60, top -20
            // and bottom 5 give (60 - 5 - 20) / 2 = 17, and 17 - (-20) = 37.
            mBaseline = (getMeasuredHeight()-fontMetricsInt.bottom+fontMetricsInt.top)/2-fontMetricsInt.top;
            // Deceleration makes both the rise and the fade quick at first and slow near the end.
            setInterpolator(new DecelerateInterpolator());
        }
    }
}

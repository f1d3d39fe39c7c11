/*
 * A container view that draws a coin image centred in its bounds and hosts two children that fill
 * its whole area: a progress child and the floating reward text. It serves as a
 * GoldCoinViewController. It passes seek to the child and reward to the reward view, toggles its
 * own visibility and stores a click listener; taskReward and fitSystemView do nothing here. It
 * intercepts and consumes every touch, and lifting a finger fires the stored listener. During
 * layout it also records the size of the hosting activity's content area, so its context must be
 * an Activity.
 */
package com.dalsavel.reader.reader.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.reader.model.reward.GoldCoinViewController;
import com.dalsavel.reader.util.LogUtil;

public class GoldCoinFloatView extends ViewGroup implements GoldCoinViewController {

    /**
     * The bitmap's top-left corner is placed this far left of and above the centre. The image is
     * therefore centred only when it is twice this radius on each side.
     */
    private float mOutsideRadius;
    private float mOutsideWidth;
    @ColorInt
    private int mOutsideStrokeColor;
    private Bitmap mBitmap;
    private Paint mPaint;

    private GoldCoinFloatChildView mChildView;
    private GoldCoinFloatRewardView mRewardView;

    /**
     * Read from attributes with a default of 100 and only reported through capacity().
     */
    private int mCapacity;
    private int mRootViewWidth;
    private int mRootViewHeight;

    private GoldCoinViewController.GoldCoinViewClickListener mClickListener;

    public GoldCoinFloatView(Context context) {
        this(context,null);
    }

    public GoldCoinFloatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GoldCoinFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GoldCoinFloatView, defStyleAttr, 0);
        // The defaults are a 16dp radius and a 4dp stroke width. When no src attribute is given,
        // the image falls back to the launcher icon.
        mOutsideStrokeColor = typedArray.getColor(R.styleable.GoldCoinFloatView_outside_color, ContextCompat.getColor(getContext(), R.color.reader_coin_reward_float_outside_circle1_color));
        mOutsideRadius = typedArray.getDimension(R.styleable.GoldCoinFloatView_outside_circle_radius, DensityUtil.dipToPx(getContext(),16));
        mOutsideWidth = typedArray.getDimension(R.styleable.GoldCoinFloatView_outside_circle_size, DensityUtil.dipToPx(getContext(), 4));
        mCapacity = typedArray.getInt(R.styleable.GoldCoinFloatView_capacity, 100);
        mBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(R.styleable.GoldCoinFloatView_src,R.mipmap.ic_launcher));
        typedArray.recycle();

        // Both children get the same attrs and style, so they read their settings from this view's
        // XML attributes.
        mChildView = new GoldCoinFloatChildView(getContext(),attrs,defStyleAttr);
        addView(mChildView);
        mRewardView = new GoldCoinFloatRewardView(getContext(),attrs,defStyleAttr);
        addView(mRewardView);

        mPaint = new Paint();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The children are measured with this view's own specs before this view sets its size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // The spec sizes are used whatever the mode, so wrap_content takes all the space the
        // parent offers.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // Each child is laid out over the full area in local coordinates (r - l by b - t), so
            // the children stack on top of each other and on the coin image.
            childView.layout(0, 0, r - l, b - t);
        }

        // The cast throws a ClassCastException when the view is inflated with a context that is
        // not an Activity.
        Activity activity = ((Activity) getContext());
        View parentView = activity.getWindow().getDecorView();
        View contentView = parentView.findViewById(android.R.id.content);
        // These stay 0 if the content view has not been laid out yet.
        mRootViewWidth = contentView.getWidth();
        mRootViewHeight = contentView.getHeight();

        LogUtil.debug("onLayout", "mRootViewWidth: "+mRootViewWidth);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        LogUtil.debug("KMGoldCoinFloatView", "dispatchDraw: ");
        // If the bitmap is missing or recycled, the whole draw is skipped, the children included,
        // so the reward text cannot appear either.
        if(mBitmap== null||mBitmap.isRecycled()){
            return;
        }
        float centerX = getWidth()/2.0f;
        float centerY = getHeight()/2.0f;
        mPaint.setAntiAlias(true);
        // The coin is drawn before super.dispatchDraw, so the children paint on top of it.
        canvas.drawBitmap(mBitmap, centerX-mOutsideRadius, centerY-mOutsideRadius, mPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event means the children never receive touches; this view handles
        // them all.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                if (mClickListener != null) {
                    // Any ACTION_UP counts as a click, even after the finger has moved, because no
                    // position or slop check is made.
                    mClickListener.onClick();
                }
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Builds a size-by-size ARGB image: it fills a circle first, then draws with SRC_IN so only
     * source pixels inside that circle remain. The translation is computed from mBitmap's
     * dimensions, and size / 2 uses integer division (for example, 33 gives 16).
     */
    private Bitmap createCircleImage(Bitmap source, int size) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Bitmap target = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.save();
        canvas.translate((size/2)-mBitmap.getWidth()/2.f,(size/2)-mBitmap.getHeight()/2.0f);
        // 把原来的bitmap画到现在的bitmap！！！注意这个理解
        canvas.drawBitmap(source, 0, 0, paint);
        canvas.restore();
        return target;
    }

    @Override
    public void seek(int progress) {
        // Progress goes to the child view, which handles the value.
        mChildView.seek(progress);
    }

    @Override
    public void invisible() {
        // Hides the whole widget, the coin and both children included.
        setVisibility(INVISIBLE);
    }

    @Override
    public void visible() {
        setVisibility(VISIBLE);
    }

    @Override
    public void reward(String rewardCoins) {
        mRewardView.reward(rewardCoins);
    }

    @Override
    public void taskReward(String vipIntroduction, String readingDuration, String rewardIntroduction) {

    }

    @Override
    public int capacity() {
        return mCapacity;
    }

    @Override
    public void clickAction(GoldCoinViewClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void fitSystemView(boolean isVisible, int bangHeightInPx) {

    }

}

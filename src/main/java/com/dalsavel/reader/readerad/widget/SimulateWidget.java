/*
 * Draws a curled-page turn for one reader page from the geometry and shadow drawables in a
 * SimulateAnimationProvider.SimulateState. setSnap must come before startAnimation, which
 * otherwise leaves animation off. While animating, touches are intercepted from the children, and
 * dispatchDraw swaps the plain draw for a fixed sequence of clipped passes. Those passes share
 * state: drawPathAContent builds mPath1, the curled region that every later pass clips against.
 * drawPathCContent builds mPath2 and mMatrix, which drawChildOnPathC then reuses. Only folds from
 * the top-right or bottom-right corner are drawn; stopAnimation or drawStatic returns to the flat
 * page.
 */
package com.dalsavel.reader.readerad.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalsavel.reader.readerad.animation.SimulateAnimationProvider;

/**
 * 模拟器模式下的动画效果，仿真翻页
 */
public class SimulateWidget extends ReaderWidget {

    private Path mPath1 = new Path();// 模拟翻页路径1

    private Path mPath2 = new Path();// 模拟翻页路径2

    private Path mChildPath = new Path();// 子View绘制路径

    /**
     * Values for Matrix.setValues in its 3x3 row order. drawPathCContent fills indices 0, 1, 3 and
     * 4; the translation slots stay 0 because pre/postTranslate supply the offset, and index 8
     * keeps 1.0.
     */
    private float mMatrixArray[] = {0, 0, 0, 0, 0, 0, 0, 0, 1.0f}; // 镜像变换矩阵的数值

    private Matrix mMatrix = new Matrix();

    private final Paint mPaint2 = new Paint();

    private boolean mAnimation; // 是否开始动画

    /**
     * Geometry and drawables for the current frame; every animated draw reads it, so it must be
     * set before startAnimation.
     */
    private SimulateAnimationProvider.SimulateState mSnap;

    private ColorMatrixColorFilter mColorMatrixFilter; // 背面内容的颜色过滤

    private Paint mPaint = new Paint();

    public SimulateWidget(Context context) {
        this(context, null);
    }

    public SimulateWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimulateWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ColorMatrix colorMatrix = new ColorMatrix();
        // ColorMatrix reads this as four rows of five. Red, green and blue are each scaled by 0.55
        // with 80 added, and alpha is scaled by 0.2; a channel of 255 becomes 0.55*255+80, about
        // 220.
        float array[] =
            {0.55f, 0, 0, 0, 80.0f, 0, 0.55f, 0, 0, 80.0f, 0, 0, 0.55f, 0, 80.0f, 0, 0, 0, 0.2f, 0};
        colorMatrix.set(array);
        mColorMatrixFilter = new ColorMatrixColorFilter(colorMatrix);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While animating, children receive no touch events.
        return mAnimation || super.onInterceptTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mRectF.set(0, 0, getWidth(), getHeight());
        // With no valid data nothing is drawn, children included.
        if (mViewData != null && mViewData.isValid()) {
            if (!mAnimation) {
                drawViewData(canvas, null);
                super.dispatchDraw(canvas);
            } else {
                // Exact float equality with the view size selects the corner; any other corner
                // position draws nothing this frame.
                if (mSnap.vertices.corner.x == getWidth() && mSnap.vertices.corner.y == 0) {
                    // Order matters: drawPathAContent builds mPath1 for every clip that follows,
                    // the two shadow passes overwrite mPath2, and drawPathCContent rebuilds mPath2
                    // and mMatrix just before drawChildOnPathC uses them.
                    drawPathAContent(canvas);

                    drawChildOnPathA(canvas, getPathAFromTopRight());
                    drawPathBShadow(canvas);
                    drawPathAShadow(canvas);
                    drawPathCContent(canvas);
                    drawChildOnPathC(canvas);
                } else if (mSnap.vertices.corner.x == getWidth()
                    && mSnap.vertices.corner.y == getHeight()) {
                    drawPathAContent(canvas);

                    drawChildOnPathA(canvas, getPathAFromLowerRight());
                    drawPathBShadow(canvas);
                    drawPathAShadow(canvas);
                    drawPathCContent(canvas);
                    drawChildOnPathC(canvas);
                }
            }
        }
    }

    @Override
    protected void drawInternal(Canvas canvas) {

    }

    @Override
    public void drawStatic() {
        // Replaces the base scroll reset; it only ends the animation.
        stopAnimation();
    }

    // 绘制背景，type为0时绘制图片，为1时绘制纯色
    private void drawViewData(Canvas canvas, ColorMatrixColorFilter colorMatrixFilter) {
        // Type 0 stretches the whole bitmap over mRectF with no paint, so the filter argument
        // applies only to the type 1 fill. Any other type draws nothing.
        if (mViewData.type == 0) {
            canvas.drawBitmap(mViewData.bitmap, null, mRectF, null);
        } else if (mViewData.type == 1) {
            // Reset on each call so a filter from an earlier call does not carry over.
            mPaint2.reset();
            mPaint2.setColor(mViewData.color);
            if (colorMatrixFilter != null) {
                mPaint2.setColorFilter(colorMatrixFilter);
            }
            canvas.drawRect(mRectF, mPaint2);
        }
    }

    // 绘制子view PATH A区
    private void drawChildOnPathA(Canvas canvas, Path path) {
        canvas.save();
        // Clips the children to the unfolded part of the current page.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    // 绘制子view PATH C区
    private void drawChildOnPathC(Canvas canvas) {
        canvas.save();

        // The intersection of mPath1 with the mPath2 left by drawPathCContent is the back of the
        // curl.
        canvas.clipPath(mPath1);
        canvas.clipPath(mPath2, Region.Op.INTERSECT);

        int count = canvas.save();
        // setMatrix replaces the canvas transform with the reflection from drawPathCContent, so
        // the children appear mirrored across the fold, then a translucent black fill dims them.
        canvas.setMatrix(mMatrix);

        super.dispatchDraw(canvas);
        canvas.drawColor(0x1A000000);

        // restoreToCount drops the matrix, and the outer restore drops the clips.
        canvas.restoreToCount(count);

        canvas.restore();
    }

    /* mSnap, 仿真翻页数据包 */
    public void setSnap(SimulateAnimationProvider.SimulateState paramb) {
        mSnap = paramb;
    }

    /* 是否动画，决定是否拦截事件，以及重绘的数据源 */
    public void startAnimation() {
        // Without a snap the flag stays false, so the flat page keeps being drawn.
        if (mSnap != null) {
            mAnimation = true;
            invalidate();
        } else {
            mAnimation = false;
        }
    }

    public void stopAnimation() {
        // Invalidates only when the state really changes, avoiding redundant redraws.
        if (mAnimation) {
            mAnimation = false;
            invalidate();
        }
    }

    // 绘制A路径的内容
    private void drawPathAContent(Canvas canvas) {
        // mPath1 outlines the curled corner: from bezierStart1 along the first curve to
        // bezierEnd1, to the touch point, to bezierEnd2, back along the second curve to
        // bezierStart2, and on to the corner.
        mPath1.reset();
        mPath1.moveTo(mSnap.vertices.bezierStart1.x, mSnap.vertices.bezierStart1.y);
        mPath1.quadTo(mSnap.vertices.bezierControl1.x, mSnap.vertices.bezierControl1.y, mSnap.vertices.bezierEnd1.x, mSnap.vertices.bezierEnd1.y);
        mPath1.lineTo(mSnap.vertices.touch.x, mSnap.vertices.touch.y);
        mPath1.lineTo(mSnap.vertices.bezierEnd2.x, mSnap.vertices.bezierEnd2.y);
        mPath1.quadTo(mSnap.vertices.bezierControl2.x, mSnap.vertices.bezierControl2.y, mSnap.vertices.bezierStart2.x, mSnap.vertices.bezierStart2.y);
        mPath1.lineTo(mSnap.vertices.corner.x, mSnap.vertices.corner.y);
        mPath1.close(); // 闭合

        //画背景上去
        canvas.save();
        // With the whole view as the current clip, XOR keeps everything outside mPath1, so the
        // background is drawn only where the page is not curled.
        canvas.clipPath(mPath1, Region.Op.XOR);
        drawViewData(canvas, null);
        canvas.restore();
    }

    // 绘制阴影
    private void drawPathBShadow(Canvas canvas) {
        // mPath2 here is the polygon bezierStart1, bezierVertex1, bezierVertex2, bezierStart2,
        // corner; the shadow is drawn only where it overlaps mPath1.
        mPath2.reset();
        mPath2.moveTo(mSnap.vertices.bezierStart1.x, mSnap.vertices.bezierStart1.y);
        mPath2.lineTo(mSnap.vertices.bezierVertex1.x, mSnap.vertices.bezierVertex1.y);
        mPath2.lineTo(mSnap.vertices.bezierVertex2.x, mSnap.vertices.bezierVertex2.y);
        mPath2.lineTo(mSnap.vertices.bezierStart2.x, mSnap.vertices.bezierStart2.y);
        mPath2.lineTo(mSnap.vertices.corner.x, mSnap.vertices.corner.y);
        mPath2.close();

        // The band is a quarter of the corner-to-touch distance wide: touch (700,200) and corner
        // (1000,0) give hypot(300,200) ≈ 360.6, so about 90 px.
        float hypotenuse =
            (float) Math.hypot(mSnap.vertices.touch.x - mSnap.vertices.corner.x, mSnap.vertices.touch.y
                - mSnap.vertices.corner.y);
        int left;
        int right;
        GradientDrawable mFolderShadowDrawable;
        // A top-right fold puts the band right of bezierStart1, any other fold to its left. The
        // band is 2*shadowLength tall before it is rotated by degrees around bezierStart1.
        if (mSnap.vertices.style.equals("STYLE_TOP_RIGHT")) {
            left = (int) (mSnap.vertices.bezierStart1.x);
            right = (int) (mSnap.vertices.bezierStart1.x + hypotenuse / 4);
            mFolderShadowDrawable = mSnap.colors.frontRightDrawable;
        } else {
            left = (int) (mSnap.vertices.bezierStart1.x - hypotenuse / 4);
            right = (int) (mSnap.vertices.bezierStart1.x);
            mFolderShadowDrawable = mSnap.colors.frontLeftDrawable;
        }
        mFolderShadowDrawable.setBounds(left, (int) mSnap.vertices.bezierStart1.y, right,
            (int) (mSnap.vertices.bezierStart1.y + mSnap.vertices.shadowLength * 2));
        canvas.save();
        canvas.clipPath(mPath1);
        canvas.clipPath(mPath2, Region.Op.INTERSECT);
        canvas.rotate(mSnap.vertices.degrees, mSnap.vertices.bezierStart1.x, mSnap.vertices.bezierStart1.y);
        mFolderShadowDrawable.draw(canvas);
        canvas.restore();
    }

    // 绘制阴影
    private void drawPathAShadow(Canvas canvas) {
        double degree;
        // The y difference inside atan2 is reversed between the two styles, and the sign of the
        // sin term below is reversed to match.
        if (mSnap.vertices.style.equals("STYLE_TOP_RIGHT")) {
            degree =
                Math.PI / 4 - Math.atan2(mSnap.vertices.bezierControl1.y - mSnap.vertices.touch.y, mSnap.vertices.touch.x
                    - mSnap.vertices.bezierControl1.x);
        } else {
            degree =
                Math.PI / 4 - Math.atan2(mSnap.vertices.touch.y - mSnap.vertices.bezierControl1.y, mSnap.vertices.touch.x
                    - mSnap.vertices.bezierControl1.x);
        }
        // d1为X方向上的阴影距离，d2为Y方向上的阴影距离
        double d1 = 25 * 1.414;
        double d2 = 25 * 1.414;
        // (x, y) lies 25*1.414 from the touch point in direction degree; it is the shared tip of
        // both shadow triangles built below.
        float x = (float)(mSnap.vertices.touch.x + (d1 * Math.cos(degree)));
        float y;
        if ("STYLE_TOP_RIGHT".equals(mSnap.vertices.style)) {
            y = (float)(mSnap.vertices.touch.y + (d2 * Math.sin(degree)));
        } else {
            y = (float)(mSnap.vertices.touch.y - (d2 * Math.sin(degree)));
        }

        // 绘制阴影PATH
        mPath2.reset();
        // First triangle: tip, touch point, bezierControl1, bezierStart1.
        mPath2.moveTo(x, y);
        mPath2.lineTo(mSnap.vertices.touch.x, mSnap.vertices.touch.y);
        mPath2.lineTo(mSnap.vertices.bezierControl1.x, mSnap.vertices.bezierControl1.y);
        mPath2.lineTo(mSnap.vertices.bezierStart1.x, mSnap.vertices.bezierStart1.y);
        mPath2.close();

        int left, right;
        GradientDrawable mBackShadowDrawable;
        if (mSnap.vertices.style.equals("STYLE_TOP_RIGHT")) {
            // The gradient strip is 25 px wide beside bezierControl1 with a 1 px overlap: on its
            // right for top-right folds, on its left otherwise.
            left = (int) (mSnap.vertices.bezierControl1.x - 1);
            right = (int) mSnap.vertices.bezierControl1.x + 25;
            mBackShadowDrawable = mSnap.colors.leftRightShadow;
        } else {
            left = (int) (mSnap.vertices.bezierControl1.x - 25);
            right = (int) mSnap.vertices.bezierControl1.x + 1;
            mBackShadowDrawable = mSnap.colors.rightLeftShadow;
        }
        // 绘制阴影
        canvas.save();
        canvas.clipPath(mPath1, Region.Op.XOR); // 用xor，去掉多余部分
        canvas.clipPath(mPath2, Region.Op.INTERSECT);

        // 计算角度
        canvas.rotate(
            (float) Math.toDegrees(Math.atan2(mSnap.vertices.touch.x - mSnap.vertices.bezierControl1.x,
                mSnap.vertices.bezierControl1.y - mSnap.vertices.touch.y)), mSnap.vertices.bezierControl1.x, mSnap.vertices.bezierControl1.y);
        // Before rotation the strip runs from shadowLength above bezierControl1 down to it; the
        // rotation about bezierControl1 uses the angle of the touch-to-control1 edge.
        mBackShadowDrawable.setBounds(left, (int) (mSnap.vertices.bezierControl1.y - mSnap.vertices.shadowLength), right,
            (int) (mSnap.vertices.bezierControl1.y));// 阴影绘制区域
        mBackShadowDrawable.draw(canvas);
        canvas.restore();
        mPath2.reset();
        // Second triangle shares the tip and touch point but runs to bezierControl2 and
        // bezierStart2.
        mPath2.moveTo(x, y);
        mPath2.lineTo(mSnap.vertices.touch.x, mSnap.vertices.touch.y);
        mPath2.lineTo(mSnap.vertices.bezierControl2.x, mSnap.vertices.bezierControl2.y);
        mPath2.lineTo(mSnap.vertices.bezierStart2.x, mSnap.vertices.bezierStart2.y);
        mPath2.close();

        int top, bottom;
        GradientDrawable mBackShadowDrawableLR;
        if (mSnap.vertices.style.equals("STYLE_TOP_RIGHT")) {
            top = (int) (mSnap.vertices.bezierControl2.y - 1);
            bottom = (int) (mSnap.vertices.bezierControl2.y + 25);
            mBackShadowDrawableLR = mSnap.colors.topBottomDrawable;
        } else {
            top = (int) (mSnap.vertices.bezierControl2.y - 25);
            bottom = (int) (mSnap.vertices.bezierControl2.y + 1);
            mBackShadowDrawableLR = mSnap.colors.bottomTopDrawable;
        }

        canvas.save();
        canvas.clipPath(mPath1, Region.Op.XOR);
        canvas.clipPath(mPath2, Region.Op.INTERSECT);
        canvas.rotate(
                (float) Math.toDegrees(Math.atan2(mSnap.vertices.bezierControl2.y - mSnap.vertices.touch.y, mSnap.vertices.bezierControl2.x
                        - mSnap.vertices.touch.x)), mSnap.vertices.bezierControl2.x, mSnap.vertices.bezierControl2.y);
        float leftx;
        // hmg is the distance from the origin to (bezierControl2.x, leftx); when bezierControl2.y
        // is negative, the view height is subtracted from it first.
        if (mSnap.vertices.bezierControl2.y < 0) { // 防止超出屏幕外面
            leftx = mSnap.vertices.bezierControl2.y - getHeight();
        } else {
            leftx = mSnap.vertices.bezierControl2.y;
        }
        int hmg = (int) Math.hypot(mSnap.vertices.bezierControl2.x, leftx);
        // When hmg exceeds shadowLength the strip is shifted left by hmg; otherwise it spans
        // shadowLength to the left of bezierControl2.
        if (hmg > mSnap.vertices.shadowLength) {
            mBackShadowDrawableLR.setBounds((int) (mSnap.vertices.bezierControl2.x - 25) - hmg, top,
                    (int) (mSnap.vertices.bezierControl2.x + mSnap.vertices.shadowLength) - hmg, bottom);
        } else {
            mBackShadowDrawableLR.setBounds((int) (mSnap.vertices.bezierControl2.x - mSnap.vertices.shadowLength), top,
                    (int) (mSnap.vertices.bezierControl2.x), bottom);
        }

        mBackShadowDrawableLR.draw(canvas);
        canvas.restore();
    }

    // 绘制C路径的内容
    private void drawPathCContent(Canvas canvas) {
        // di, the fold shadow width, is the smaller of two half-gaps. With bezierStart1.x 700 and
        // bezierControl1.x 600 the first is |1300/2 - 600| = 50; the y pair gives the second. Sums
        // are truncated to int before halving.
        float di =
            Math.min(Math.abs((int) (mSnap.vertices.bezierStart1.x + mSnap.vertices.bezierControl1.x)
                / 2 - mSnap.vertices.bezierControl1.x),
                Math.abs((int) (mSnap.vertices.bezierStart2.y + mSnap.vertices.bezierControl2.y)
                    / 2 - mSnap.vertices.bezierControl2.y));
        mPath2.reset();
        // mPath2 becomes the polygon bezierVertex2, bezierVertex1, bezierEnd1, touch, bezierEnd2;
        // intersected with mPath1 it is the visible back of the curled page.
        mPath2.moveTo(mSnap.vertices.bezierVertex2.x, mSnap.vertices.bezierVertex2.y);
        mPath2.lineTo(mSnap.vertices.bezierVertex1.x, mSnap.vertices.bezierVertex1.y);
        mPath2.lineTo(mSnap.vertices.bezierEnd1.x, mSnap.vertices.bezierEnd1.y);
        mPath2.lineTo(mSnap.vertices.touch.x, mSnap.vertices.touch.y);
        mPath2.lineTo(mSnap.vertices.bezierEnd2.x, mSnap.vertices.bezierEnd2.y);
        mPath2.close();
        int left, right;
        GradientDrawable mFolderShadowDrawable;
        if (mSnap.vertices.style.equals("STYLE_TOP_RIGHT")) {
            left = (int) (mSnap.vertices.bezierStart1.x - 1);
            right = (int) (mSnap.vertices.bezierStart1.x + di + 1);
            mFolderShadowDrawable = mSnap.colors.backLeftDrawable;
        } else {
            left = (int) (mSnap.vertices.bezierStart1.x - di - 1);
            right = (int) (mSnap.vertices.bezierStart1.x + 1);
            mFolderShadowDrawable = mSnap.colors.backRightDrawable;
        }
        canvas.save();
        canvas.clipPath(mPath1);
        canvas.clipPath(mPath2, Region.Op.INTERSECT);
        // f1 normalizes the vector (corner.x - bezierControl1.x, bezierControl2.y - corner.y), so
        // sin0 squared plus cos0 squared is 1.
        float f1 = (float) Math.hypot(mSnap.vertices.corner.x - mSnap.vertices.bezierControl1.x, mSnap.vertices.bezierControl2.y - mSnap.vertices.corner.y);
        // 折线方向对应的sin和cos
        float sin0 = (mSnap.vertices.corner.x - mSnap.vertices.bezierControl1.x) / f1;
        float cos0 = (mSnap.vertices.bezierControl2.y - mSnap.vertices.corner.y) / f1;
        // 构建镜像矩阵
        mMatrixArray[0] = 1 - 2 * cos0 * cos0;
        mMatrixArray[1] = 2 * cos0 * sin0;
        mMatrixArray[3] = mMatrixArray[1];
        mMatrixArray[4] = 1 - 2 * sin0 * sin0;
        mMatrix.reset();
        mMatrix.setValues(mMatrixArray);
        // 以控制点为中心进行镜像
        mMatrix.preTranslate(-mSnap.vertices.bezierControl1.x, -mSnap.vertices.bezierControl1.y);
        mMatrix.postTranslate(mSnap.vertices.bezierControl1.x, mSnap.vertices.bezierControl1.y);


        mPaint.setColorFilter(mColorMatrixFilter);
        //绘制中间亮一点的背景
        canvas.drawColor(mSnap.colors.backgroundColor);
        //绘制翻过去的背面
        canvas.save();
        // The background is redrawn through the reflection, so the back of the page shows a
        // mirrored copy over the backgroundColor fill, filtered when it is a type 1 fill.
        canvas.setMatrix(mMatrix);
        drawViewData(canvas, mColorMatrixFilter);
        canvas.restore();

        // The fold shadow, di+2 px wide from bezierStart1 and 2*shadowLength tall, is rotated
        // about bezierStart1 and stays clipped to the back region.
        canvas.rotate(mSnap.vertices.degrees, mSnap.vertices.bezierStart1.x, mSnap.vertices.bezierStart1.y);
        mFolderShadowDrawable.setBounds(left, (int) mSnap.vertices.bezierStart1.y, right,
            (int) (mSnap.vertices.bezierStart1.y + mSnap.vertices.shadowLength * 2));
        mFolderShadowDrawable.draw(canvas);
        canvas.restore();
    }

    // 从右下角翻起时A区域的路径
    private Path getPathAFromLowerRight() {
        // Rebuilds the shared mChildPath, so the returned path changes on the next call. The
        // outline runs from the top-left down the left edge to bezierStart1, around the fold
        // curves and touch point to bezierStart2, then to the top-right corner, enclosing the
        // unfolded page for a bottom-right fold.
        mChildPath.reset();
        mChildPath.lineTo(0, 0);
        mChildPath.lineTo(0, getHeight());
        mChildPath.lineTo(mSnap.vertices.bezierStart1.x, mSnap.vertices.bezierStart1.y);
        mChildPath.quadTo(mSnap.vertices.bezierControl1.x, mSnap.vertices.bezierControl1.y, mSnap.vertices.bezierEnd1.x, mSnap.vertices.bezierEnd1.y);
        mChildPath.lineTo(mSnap.vertices.touch.x, mSnap.vertices.touch.y);
        mChildPath.lineTo(mSnap.vertices.bezierEnd2.x, mSnap.vertices.bezierEnd2.y);
        mChildPath.quadTo(mSnap.vertices.bezierControl2.x, mSnap.vertices.bezierControl2.y, mSnap.vertices.bezierStart2.x, mSnap.vertices.bezierStart2.y);
        mChildPath.lineTo(getWidth(), 0);
        mChildPath.close();
        return mChildPath;
    }

    // 从右上角翻起时A区域的路径
    private Path getPathAFromTopRight() {
        // Same outline for a top-right fold: from the top-left to bezierStart1, around the fold to
        // bezierStart2, then to the bottom-right and bottom-left corners.
        mChildPath.reset();
        mChildPath.lineTo(0, 0);
        mChildPath.lineTo(mSnap.vertices.bezierStart1.x, mSnap.vertices.bezierStart1.y);
        mChildPath.quadTo(mSnap.vertices.bezierControl1.x, mSnap.vertices.bezierControl1.y, mSnap.vertices.bezierEnd1.x, mSnap.vertices.bezierEnd1.y);
        mChildPath.lineTo(mSnap.vertices.touch.x, mSnap.vertices.touch.y);
        mChildPath.lineTo(mSnap.vertices.bezierEnd2.x, mSnap.vertices.bezierEnd2.y);
        mChildPath.quadTo(mSnap.vertices.bezierControl2.x, mSnap.vertices.bezierControl2.y, mSnap.vertices.bezierStart2.x, mSnap.vertices.bezierStart2.y);
        mChildPath.lineTo(getWidth(), getHeight());
        mChildPath.lineTo(0, getHeight());
        mChildPath.close();
        return mChildPath;
    }


}

/*
 * Scrolls book pages vertically: each frame draws the current page bitmap, with its header and
 * footer strips cut off, shifted by an accumulated offset, and fills the gap with the previous
 * page above it or the next page below it. Finger movement or auto-scroll positions give a
 * per-frame delta, which computeCurrentDY may snap to fixed step sizes. drawInternal clamps that
 * delta and adds it to the running offset; when the offset reaches one content height it shifts
 * the bitmaps, tells the view the page changed and may move to another chapter.
 * startInitManuallyDown sets the content height, and until it runs, or after
 * resetAnimationStatusToInitStatic, that height is 0 and no page turn happens. The scroll mode is
 * a static field shared by all instances: setUpDownAnimationType chooses it from the text
 * position, and isVelocityScroll and getMaxMinDistance read it.
 */
package org.geometerplus.zlibrary.ui.android.view.animation;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.dalsavel.reader.util.LogUtil;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

/**
 * Offsets are pixels in bitmap coordinates: a negative accumulated offset moves content up and
 * reveals the next page, a positive one reveals the previous page.
 */
public class UpDownAnimationProvider extends SimpleAnimationProvider {
    private static final String TAG = "UpDownAnimationProvider";

    /**
     * Step sizes for upward (negative) deltas in velocity mode; computeCurrentDY snaps any delta
     * below -45 to one of -45, -60, -75 or -90.
     */
    private static final int NEXT_MAX_CURRENT_DY = -45;
    private static final int NEXT_MID_CURRENT_DY = -60;
    private static final int NEXT_MIN_CURRENT_DY = -75;
    private static final int NEXT_SUPER_MIN_CURRENT_DY = -90;
    /**
     * Step sizes for downward (positive) deltas; PRE_MIN_CURRENT_DY also bounds the first frame
     * after a page turn to the range -45..45.
     */
    private static final int PRE_MAX_CURRENT_DY = 75;
    private static final int PRE_MID_CURRENT_DY = 60;
    private static final int PRE_MIN_CURRENT_DY = 45;
    private static final int PRE_SUPER_MAX_CURRENT_DY = 90;

    private Canvas mCanvas;
    /**
     * Height of the scrolling content area, the screen minus header and footer; one page turn
     * happens each time the accumulated offset travels this far, and 0 disables clamping and
     * turning.
     */
    private int mShiftDisplayHigh = 0;
    /**
     * Accumulated vertical offset of the current page bitmap, kept within
     * -mShiftDisplayHigh..mShiftDisplayHigh by drawInternal while the height is nonzero.
     */
    private int mLastSumDY = 0;
    private int mCurrentDY = 0;
    /**
     * Finger Y at the previous frame, so its difference with myEndY gives the per-frame finger
     * movement.
     */
    private int mLastMyEndY = 0;
    private int mTurnPageCurrentBimapDY = 0;
    private boolean mHasActionUp = false;
    private boolean mIsTurnPage = false;
    //上下滚动模式时,静态图第一帧翻页时DY控制
    private boolean mIsNextFrameTurnPageDYControl = false;
    private boolean mWallPaperShouldAlpha = false;
    private boolean mIsLocalBook = false;

    private Rect mDesPreBitmapRect;
    private Rect mDesNextBitmapRect;
    private Rect mDesCurBitmapRect;
    private Rect mSrcBitmapCutRect;
    private Rect mSrcDesBitmapHeaderCutRect;
    private Rect mSrcDesBitmapFooterCutRect;

    private final Paint myPaint = new Paint();

    public static final int MARGIN_HEADERINFO_TO_TOPCONTENT = 20;
    /**
     * Static, so every instance shares the value computed by the latest constructor: the text
     * view's top margin minus MARGIN_HEADERINFO_TO_TOPCONTENT.
     */
    private static int HEADER_INFO_HEIGHT = 60;
    private static int FOOTER_INFO_HEIGHT = UpDownAnimationProvider.HEADER_INFO_HEIGHT;

    private BitmapManager bitmapManager;
    private ZLAndroidWidget mZLAndroidWidget;
    private ZLTextView mZLTextView;
    private ZLView mZLView;
    private int mUpAutoScrollCurrentY;
    private int mUpAutoScrollLastY;
    /**
     * Canvas shift applied before drawing page content, so bitmap row HEADER_INFO_HEIGHT, the
     * first row kept by the source cut, lands just under the header.
     */
    private static int TRANSLATION_Y = HEADER_INFO_HEIGHT;

    public UpDownAnimationProvider(final BitmapManager bitmapManager) {
        super(bitmapManager);
        this.bitmapManager = bitmapManager;
        mZLView = ZLApplication.Instance().getCurrentView();
        mZLTextView = (ZLTextView) mZLView;
        mZLAndroidWidget = (ZLAndroidWidget) mZLView.Application.getViewWidget();
        myDirection = ZLViewEnums.Direction.up;
        // For example, a top content margin of 80 gives header and footer strips of 60 and a
        // canvas shift of 60.
        HEADER_INFO_HEIGHT = mZLTextView.getTopContentMargin() - MARGIN_HEADERINFO_TO_TOPCONTENT;
        FOOTER_INFO_HEIGHT = HEADER_INFO_HEIGHT;
        TRANSLATION_Y = HEADER_INFO_HEIGHT;
        mSrcBitmapCutRect = new Rect(0, HEADER_INFO_HEIGHT, myWidth, myHeight - FOOTER_INFO_HEIGHT);
        mDesCurBitmapRect = new Rect(0, mLastSumDY + mCurrentDY, myWidth, myHeight - HEADER_INFO_HEIGHT - FOOTER_INFO_HEIGHT + mLastSumDY + mCurrentDY);
        this.myPaint.setAlpha(254);
    }

    @Override
    public void setSize(int w, int h) {
        super.setSize(w, h);
        // Offsets measured against the old size no longer fit the new one, so the scroll state
        // returns to rest.
        resetAnimationStatusToInitStatic();
    }

    private static final int UP_DOWN_ANIMATION_TYPE_ONE_SCREEN_SCROLL = 1;
    private static final int UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL = 2;
    //1 原先滚动方式,2 速滚方式
    private static int UP_DOWN_ANIMATION_TYPE = UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL;//default方式为速滚

    @Override
    public void doStep() {
        //上下滚动目前不需要缓慢滚动过程
    }

    @Override
    public void startInitManuallyDown(int x, int y) {
        LogUtil.infoFormat(TAG, "startInitManuallyDown：" + y);
        // During auto-scroll the mode and the start and end points are left as they are, so a
        // touch does not reset the drag origin.
        if (!myMode.Auto) {
            myMode = AnimationProvider.Mode.ManualScrolling;
            myStartX = x;
            myEndX = x;
            myStartY = y;
            myEndY = y;
        }
        myDirection = ZLViewEnums.Direction.up;
        mHasActionUp = false;
        mIsLocalBook = mZLTextView.isLocalBook();
        // For example, a height of 1000 with 60-pixel strips gives 880.
        mShiftDisplayHigh = myHeight - HEADER_INFO_HEIGHT - FOOTER_INFO_HEIGHT;//去掉头部和尾部后带刷新的高度
        //记录上次的第一Y坐标
        mLastMyEndY = myStartY;
        // Auto-scroll deltas are measured from 0 again for the new gesture.
        mUpAutoScrollCurrentY = 0;
        mUpAutoScrollLastY = 0;
        // Each touch starts in velocity mode; setUpDownAnimationType may switch it later.
        UP_DOWN_ANIMATION_TYPE = UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL;
    }

    @Override
    protected void drawInternal(Canvas canvas) {
        canvas.save();
        canvas.translate(0, TRANSLATION_Y);
        if (mCanvas == null)
            mCanvas = canvas;
        // Reset every frame and set only when this frame crosses a full page.
        mIsTurnPage = false;
        computeCurrentDY();
        ZLViewEnums.PageIndex pageToScrollTo = getPageToScrollTo();
        // While the height is still 0 (before a touch or after a reset), no clamping and no page
        // turn are done.
        if (mShiftDisplayHigh > 0) {
            //不能让移动的距离大于一个整页的高度
            int sumDY = mLastSumDY + mCurrentDY;
            // The frame's delta is trimmed so the offset stops exactly at ±mShiftDisplayHigh, or
            // at 0 when it would change sign, so one frame never shows both the previous and the
            // next page; e.g. mLastSumDY 20 with delta -45 becomes delta -20.
            if (sumDY <= -mShiftDisplayHigh) {
                mCurrentDY = -mShiftDisplayHigh - mLastSumDY;
            } else if (sumDY >= mShiftDisplayHigh) {
                mCurrentDY = mShiftDisplayHigh - mLastSumDY;
            } else if (mLastSumDY > 0 && sumDY < 0) {
                mCurrentDY = 0 - mLastSumDY;
            } else if (mLastSumDY < 0 && sumDY > 0) {
                mCurrentDY = 0 - mLastSumDY;
            }
            // The offset has travelled a full page upward, so the bitmaps shift toward
            // pageToScrollTo, the leftover becomes the new offset and the view is told the page
            // changed; e.g. H 880, mLastSumDY -860 and delta -45 clamp to -20, the sum is -880 and
            // the new offset is 0.
            if (mLastSumDY <= -mShiftDisplayHigh || mLastSumDY + mCurrentDY <= -mShiftDisplayHigh) {
                mIsTurnPage = true;
                mTurnPageCurrentBimapDY = mLastSumDY + mCurrentDY + mShiftDisplayHigh;
                mLastSumDY = mTurnPageCurrentBimapDY;
                mCurrentDY = 0;
                if (bitmapManager != null)
                    bitmapManager.shift(pageToScrollTo == ZLViewEnums.PageIndex.next);
                mZLView.onScrollingFinished(pageToScrollTo);
                //到达章节末尾时切换到下一章
                ZLTextWordCursor endCursor = mZLTextView.getEndCursor();
                // Online books only: once the new page ends the text, the cursor moves to the
                // following chapter.
                if (pageToScrollTo == ZLViewEnums.PageIndex.next && endCursor.isEndOfText() && !mIsLocalBook) {
                    LogUtil.infoFormat(TAG, "ZG updown the page need to turn next page moveCursorToNextChapter：");
                    mZLTextView.moveCursorToNextChapter();
                }
            } else if (mLastSumDY >= mShiftDisplayHigh || mLastSumDY + mCurrentDY >= mShiftDisplayHigh) {
                mIsTurnPage = true;
                mTurnPageCurrentBimapDY = mLastSumDY + mCurrentDY - mShiftDisplayHigh;
                mLastSumDY = mTurnPageCurrentBimapDY;
                mCurrentDY = 0;
                if (bitmapManager != null)
                    bitmapManager.shift(pageToScrollTo == ZLViewEnums.PageIndex.next);
                mZLView.onScrollingFinished(pageToScrollTo);
                //到达章节开头时切换到上一章
                ZLTextWordCursor startCursor = mZLTextView.getStartCursor();
                if (pageToScrollTo == ZLViewEnums.PageIndex.previous && startCursor.isStartOfText() && !mIsLocalBook) {
                    LogUtil.infoFormat(TAG, "updown the page need to turn next page moveCursorToPreChapter：");
                    mZLTextView.moveCursorToPreChapter();
                }
            }
        }
        //翻页后的下一帧需要限制DY
        if (mIsTurnPage)
            mIsNextFrameTurnPageDYControl = true;
        // Recomputed after clamping and any turn; this is the offset actually drawn.
        int sumDY =  mLastSumDY + mCurrentDY;
        LogUtil.infoFormat(TAG, "updown draw the currentBitmap moving location___" + sumDY + " mLastSumDY：" + mLastSumDY);
        // The source cut drops the header and footer strips of the page bitmap, and the
        // destination has the same height, moved by sumDY.
        mSrcBitmapCutRect.set(0, HEADER_INFO_HEIGHT, myWidth, myHeight - FOOTER_INFO_HEIGHT);
        mDesCurBitmapRect.set(0, sumDY, myWidth, myHeight - HEADER_INFO_HEIGHT - FOOTER_INFO_HEIGHT + sumDY);
        BitmapManager.drawBitmap(canvas, getBitmapCurrent(), mSrcBitmapCutRect, mDesCurBitmapRect, myPaint);

        if (sumDY > 0) {
            // The previous page sits directly above the current one, its bottom edge at sumDY;
            // e.g. sumDY 100 and H 880 give top -780.
            int top = sumDY - mShiftDisplayHigh;
            if (mDesPreBitmapRect == null) {
                mDesPreBitmapRect = new Rect(0, top, myWidth, top + mShiftDisplayHigh);
            } else {
                mDesPreBitmapRect.set(0, top, myWidth, top + mShiftDisplayHigh);
            }
            BitmapManager.drawBitmap(canvas, getBitmapPrevious(), mSrcBitmapCutRect, mDesPreBitmapRect, myPaint);
        }
        else if (sumDY < 0) {
            // The next page sits directly below, its top at sumDY + H; e.g. sumDY -100 and H 880
            // give top 780.
            int top = sumDY + mShiftDisplayHigh;
            if (mDesNextBitmapRect == null) {
                mDesNextBitmapRect = new Rect(0, top, myWidth, top + mShiftDisplayHigh);
            } else {
                mDesNextBitmapRect.set(0, top, myWidth, top + mShiftDisplayHigh);
            }
            BitmapManager.drawBitmap(canvas, getBitmapNext(), mSrcBitmapCutRect, mDesNextBitmapRect, myPaint);
        }

        //记录上次的第一Y坐标
        mLastMyEndY = myEndY;
        //记录上次的累计Y轴移动位置
        mLastSumDY += mCurrentDY;
        LogUtil.infoFormat(TAG, "updown draw the last mLastSumDY：" + mLastSumDY);
        // Restored before the header and footer are drawn, so they stay fixed in untranslated
        // coordinates over the scrolled content.
        canvas.restore();
        if (mZLAndroidWidget != null) {
            mZLAndroidWidget.onDrawHeaderFooterInfo(canvas);

            // Auto-scroll stops only when the offset rests on a page boundary and the text cannot
            // go on in the scrolling direction: at the end going forward, or at the start or cover
            // going back.
            if (mLastSumDY == 0 && myMode.Auto) {
                boolean isCover = mZLTextView.getCurrentPage().isCover();
                ZLTextWordCursor endCursor = mZLTextView.getEndCursor();
                ZLTextWordCursor startCursor = mZLTextView.getStartCursor();
                boolean endOfText = endCursor.isEndOfText();
                boolean startOfText = startCursor.isStartOfText();
                if (endOfText && pageToScrollTo != ZLViewEnums.PageIndex.previous) {
                    mZLAndroidWidget.forceStopAutoScroll(this);
                } else if ((isCover || startOfText) && pageToScrollTo != ZLViewEnums.PageIndex.next) {
                    mZLAndroidWidget.forceStopAutoScroll(this);
                }
            }
        }
    }

    @Override
    public void startAnimatedScrolling(int x, int y, int y1) {
        // Only the target Y is stored; computeCurrentDY turns its change since the last frame into
        // the delta while the mode is Auto.
        mUpAutoScrollCurrentY = y;
        mHasActionUp = true;
    }

    @Override
    public void startAnimatedScrolling(ZLViewEnums.PageIndex pageIndex, Integer xSpeed, Integer ySpeed, int speedType) {
        // The parent's animated scrolling starts only for a non-up direction; either way the
        // provider ends in manual scrolling with direction up, leaving the motion to drawInternal.
        if (myDirection != ZLViewEnums.Direction.up)
            super.startAnimatedScrolling(pageIndex, xSpeed, ySpeed, speedType);
        myMode = AnimationProvider.Mode.ManualScrolling;
        myDirection = ZLViewEnums.Direction.up;
    }

    @Override
    public ZLViewEnums.PageIndex getPageToScrollTo(int x, int y) {
        ZLViewEnums.PageIndex pageIndex;
        ZLTextWordCursor endCursor = mZLTextView.getEndCursor();
        ZLTextWordCursor startCursor = mZLTextView.getStartCursor();
        // The previous page is partly shown, the finger moved up and the text ends here, so the
        // view stays on the current page.
        if (mLastSumDY > 0 && mLastSumDY < mShiftDisplayHigh && myStartY > y && endCursor.isEndOfText()) {
            LogUtil.infoFormat(TAG, "updown the page and the next chapter need to buy and so on：");
            pageIndex = ZLViewEnums.PageIndex.current;
        } else if (mLastSumDY < 0 && mLastSumDY > -mShiftDisplayHigh && myStartY < y) {
            if (startCursor.isStartOfText()) {
                LogUtil.infoFormat(TAG, "updown the page and the previous chapter need to buy and so on：");
                return ZLViewEnums.PageIndex.current;
            } else if (mZLTextView.getCurrentPage().isCover()) {
                LogUtil.infoFormat(TAG, "updown the page and belong to the cover come in：");
                return ZLViewEnums.PageIndex.current;
            }
            pageIndex = super.getPageToScrollTo(x, y);
        } else if (mLastSumDY == 0 && mCurrentDY == 0 && myStartY == 0 && x == 0) {
            LogUtil.infoFormat(TAG, "updown the page and belong to the first come in：");
            return ZLViewEnums.PageIndex.current;
        } else {
            pageIndex = super.getPageToScrollTo(x, y);
        }
        return pageIndex;
    }

    public int getLastSumDY() {
        return mLastSumDY;
    }

    public int getShiftDisplayHigh() {
        return mShiftDisplayHigh;
    }

    public boolean isWallPaperShouldAlpha() {
        // True exactly when the direction is up, which startInitManuallyDown and
        // resetAnimationStatusToInitStatic both set.
        if (myDirection == ZLViewEnums.Direction.up)
            mWallPaperShouldAlpha = true;
        else
            mWallPaperShouldAlpha = false;
        return mWallPaperShouldAlpha;
    }

    public boolean isVelocityScroll(ZLViewEnums.PageIndex pageIndex, boolean isPreWindowShow) {
        // The mode is recomputed only when isPreWindowShow is true; otherwise the last chosen mode
        // is reported.
        if (isPreWindowShow) setUpDownAnimationType(pageIndex);
        LogUtil.infoFormat(TAG, "isVelocityScroll：" + (UP_DOWN_ANIMATION_TYPE == UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL));
        return UP_DOWN_ANIMATION_TYPE == UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL;
    }

    public boolean isVelocityScroll(ZLViewEnums.PageIndex pageIndex) {
        // Always recomputes the mode before reporting it.
        setUpDownAnimationType(pageIndex);
        return UP_DOWN_ANIMATION_TYPE == UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL;
    }

    public void resetAnimationStatusToInitStatic() {
        myEndY = 0;
        mLastMyEndY = 0;
        mCurrentDY = 0;
        mHasActionUp = false;
        // Height 0 disables clamping and turning in drawInternal until the next
        // startInitManuallyDown.
        mShiftDisplayHigh = 0;
        mLastSumDY = 0;
        myDirection = ZLViewEnums.Direction.up;
        UP_DOWN_ANIMATION_TYPE = UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL;
    }

    private void computeCurrentDY() {
        //根据手指移动以及自动滚动过程中的移动量来设定当前DY
        mCurrentDY = myEndY - mLastMyEndY;
        LogUtil.infoFormat(TAG, "updown moving currentDY___" + mCurrentDY
                + "___mUpAutoScrollLastY___" + mUpAutoScrollLastY
                + "___mUpAutoScrollCurrentY___" + mUpAutoScrollCurrentY
                + "___mLastSumDY___" + mLastSumDY
                + "___mHasActionUp___" + mHasActionUp);
        // After release in auto mode, the delta comes from the auto-scroll position instead, and
        // that position becomes the new baseline.
        if (mHasActionUp && myMode.Auto) {
            mCurrentDY = mUpAutoScrollCurrentY - mUpAutoScrollLastY;
            mUpAutoScrollLastY = mUpAutoScrollCurrentY;
            LogUtil.infoFormat(TAG, "updown auto scrolling currentDY___" + mCurrentDY + "___mLastSumDY___" + mLastSumDY);
        }
        else if (mHasActionUp) {
            LogUtil.infoFormat(TAG, "updown only the up");
        }

        // Deltas from -45 to 45 pass unchanged and larger ones snap to steps: 70 falls in 60..75
        // and becomes 60, 100 becomes 90, -50 becomes -45 and -80 becomes -75.
        if (UP_DOWN_ANIMATION_TYPE == UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL) { //控制滚动速度变慢
            // The first frame after a page turn is bounded to -45..45, and clearing the flag
            // limits only that one frame.
            if (mIsNextFrameTurnPageDYControl) {
                if (mCurrentDY < -PRE_MIN_CURRENT_DY)
                    mCurrentDY = -PRE_MIN_CURRENT_DY;
                else if (mCurrentDY > PRE_MIN_CURRENT_DY)
                    mCurrentDY = PRE_MIN_CURRENT_DY;
                mIsNextFrameTurnPageDYControl = false;
            }
            else if (mCurrentDY > PRE_MIN_CURRENT_DY) {
                if (mCurrentDY > PRE_SUPER_MAX_CURRENT_DY)
                    mCurrentDY = PRE_SUPER_MAX_CURRENT_DY;
                else if (mCurrentDY > PRE_MAX_CURRENT_DY)
                    mCurrentDY = PRE_MAX_CURRENT_DY;
                else if (mCurrentDY <= PRE_MID_CURRENT_DY)
                    mCurrentDY = PRE_MIN_CURRENT_DY;
                else
                    mCurrentDY = PRE_MID_CURRENT_DY;
            }
            else if (mCurrentDY < -PRE_MIN_CURRENT_DY) {
                if (mCurrentDY < NEXT_SUPER_MIN_CURRENT_DY)
                    mCurrentDY = NEXT_SUPER_MIN_CURRENT_DY;
                else if (mCurrentDY < NEXT_MIN_CURRENT_DY)
                    mCurrentDY = NEXT_MIN_CURRENT_DY;
                else if (mCurrentDY >= NEXT_MID_CURRENT_DY)
                    mCurrentDY = NEXT_MAX_CURRENT_DY;
                else
                    mCurrentDY = NEXT_MID_CURRENT_DY;
            }
        }
    }

    private void setUpDownAnimationType(ZLViewEnums.PageIndex pageIndex) {
        // A null index falls back to the parent's no-argument getPageToScrollTo().
        if (pageIndex == null) pageIndex = getPageToScrollTo();
        ZLTextWordCursor endCursor = mZLTextView.getEndCursor();
        ZLTextWordCursor startCursor = mZLTextView.getStartCursor();
        boolean endOfText = endCursor.isEndOfText();
        boolean startOfText = startCursor.isStartOfText();
        boolean isCover = mZLTextView.getCurrentPage().isCover();
        // One-screen mode is chosen when scrolling would pass the start or end of the text or go
        // forward from the cover, or while the view pre-paints; otherwise velocity mode. A
        // positive offset counts as heading back, a negative one as heading forward.
        if (startOfText && (pageIndex == ZLViewEnums.PageIndex.previous || mLastSumDY > 0))
            UP_DOWN_ANIMATION_TYPE = UP_DOWN_ANIMATION_TYPE_ONE_SCREEN_SCROLL;
        else if (endOfText && (pageIndex == ZLViewEnums.PageIndex.next || mLastSumDY < 0))
            UP_DOWN_ANIMATION_TYPE = UP_DOWN_ANIMATION_TYPE_ONE_SCREEN_SCROLL;
        else if (isCover && (pageIndex == ZLViewEnums.PageIndex.next || mLastSumDY < 0))
            UP_DOWN_ANIMATION_TYPE = UP_DOWN_ANIMATION_TYPE_ONE_SCREEN_SCROLL;
        //处于预绘制状态时设置静态图模式
        else if (mZLTextView.isPrePaintState()) {
            UP_DOWN_ANIMATION_TYPE = UP_DOWN_ANIMATION_TYPE_ONE_SCREEN_SCROLL;
        }
        else UP_DOWN_ANIMATION_TYPE = UP_DOWN_ANIMATION_TYPE_VELOCITY_SCROLL;
    }

    public int getMaxMinDistance(ZLViewEnums.PageIndex pageIndex) {
        int distance = 0;
        LogUtil.infoFormat(TAG, " getMaxMinDistance mShiftDisplayHigh：" + mShiftDisplayHigh + " mLastSumDY：" + mLastSumDY + " pageIndex：" + pageIndex);
        // Only one-screen mode yields a nonzero distance; velocity mode, the current page and null
        // give 0.
        if (UP_DOWN_ANIMATION_TYPE == UP_DOWN_ANIMATION_TYPE_ONE_SCREEN_SCROLL) {
            //根据当前累计位移计算滚动到整页位置所需的距离
            if (pageIndex == ZLViewEnums.PageIndex.next && mLastSumDY <= 0)
                distance = -(mShiftDisplayHigh + mLastSumDY);
            else if (pageIndex == ZLViewEnums.PageIndex.previous && mLastSumDY >= 0)
                distance = mShiftDisplayHigh - mLastSumDY;
            else if (pageIndex == ZLViewEnums.PageIndex.next)
                distance = -(mShiftDisplayHigh + mLastSumDY);
            else if (pageIndex == ZLViewEnums.PageIndex.previous)
                distance = mShiftDisplayHigh - mLastSumDY;
        }
        LogUtil.infoFormat(TAG, " getMaxMinDistance：" + distance);
        return distance;
    }

    private void onDrawHeaderFooterInfo(Canvas canvas) {
        // Copies the header and footer strips of the current page bitmap onto the same
        // coordinates, since source and destination are one rectangle.
        BitmapManager.drawBitmap(canvas, getBitmapCurrent(), mSrcDesBitmapHeaderCutRect, mSrcDesBitmapHeaderCutRect, myPaint);
        BitmapManager.drawBitmap(canvas, getBitmapCurrent(), mSrcDesBitmapFooterCutRect, mSrcDesBitmapFooterCutRect, myPaint);
    }
}

/*
 * Coordinates one pre-content chapter page that can be in one of four states: loading, error,
 * content or ad. There is one drawer per state, all sharing the same bounds. The constructor first
 * records the screen size in ReaderDimens and styles ReaderPaints, then builds the drawers,
 * because their constructors read those shared values. draw records the state it paints, and
 * onTouch later sends touches to the drawer for that recorded state. setBookModel must be called
 * before drawing the error or content state, since both read the book model.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.ToastUtil;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.android.util.FBReaderScreenUtils;
import org.geometerplus.fbreader.bookmodel.BookModel;

/**
 * Controller that coordinates loading/error/content/ad views for a pre-content chapter.
 */
public class PreDrawChapter {
    /**
     * Marks int parameters and fields that hold one of the STATE_ constants below.
     */
    public @interface DrawState {}

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_CONTENT = 3;
    public static final int STATE_AD = 4;

    private static final String TAG = "PreDrawChapter";

    @DrawState
    private int drawState = STATE_LOADING;

    private BookModel bookModel;
    /**
     * Passed to the auto-buy checkbox on every draw of the content state; it starts as true.
     */
    private Boolean canReload = true;

    /**
     * Shared text paint for the loading text and the preview text; applyPaint changes it.
     */
    private Paint paint;
    private FBReader reader;
    private LoadingDrawLayout loadingDrawer;
    private LoadFailedDrawLayout errorDrawer;
    private PreContentDrawLayout preContentDrawer;
    private AdLayout adDrawer;

    private int left;
    private int right;
    private int top;
    private int bottom;

    public PreDrawChapter(FBReader fbReader, int left, int top, int right, int bottom) {
        LogUtil.infoFormat(TAG, "left top>>>" + left + "," + top + " right bottom>>> " + right + "," + bottom);

        this.reader = fbReader;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;

        // Must run first: the drawers' constructors, and the text sizes set by initPaints, read
        // ReaderDimens values.
        initScreenMetrics();
        initPaints();

        paint = new Paint();
        loadingDrawer = new LoadingDrawLayout(left, top, right, bottom);
        errorDrawer = new LoadFailedDrawLayout(left, top, right, bottom);
        preContentDrawer = new PreContentDrawLayout(left, top, right, bottom);
        adDrawer = new AdLayout(left, top, right, bottom);

        bindErrorListener();
        bindAdListener();
    }

    private void initScreenMetrics() {
        int screenWidth = FBReaderScreenUtils.getScreenWidth();
        int screenHeight = FBReaderScreenUtils.getScreenHeight();

        LogUtil.infoFormat(TAG, "screenWidth>>>" + screenWidth + " screenHeight>>> " + screenHeight);
        ReaderDimens.setScreenSize(screenWidth, screenHeight);
    }

    private void initPaints() {
        ReaderPaints.applyStyle(ReaderPaints.MODE_NORMAL);
    }

    public void draw(Canvas canvas, @DrawState int drawState) {
        // Stored so that onTouch handles hits for the same state that was last painted.
        this.drawState = drawState;

        switch (this.drawState) {
            case STATE_LOADING:
                loadingDrawer.setPaint(paint);
                loadingDrawer.draw(canvas);
                break;
            case STATE_ERROR:
                errorDrawer.setMessageText(bookModel.getDescrBook().getErrorCode());
                errorDrawer.applyDefaultPaints();
                errorDrawer.draw(canvas);
                break;
            case STATE_CONTENT:
                // Paints and chapter data are re-applied on every draw, so changes to the book
                // model show up on the next frame.
                preContentDrawer.applyAllPaints();
                preContentDrawer.setPaint(paint);
                preContentDrawer.setBookModel(bookModel.getDescrBook());
                preContentDrawer.setChapterContent(bookModel.getDescrBook().getChapterPreContent());
                preContentDrawer.setPriceHighlight(canReload);
                preContentDrawer.draw(canvas);
                break;
            case STATE_AD:
                adDrawer.hideAd();
                adDrawer.draw(canvas);
                break;
            default:
                errorDrawer.setTextPaint(paint);
                errorDrawer.draw(canvas);
                break;
        }
    }

    public boolean onTouch(float x, float y) {
        boolean handled = false;

        LogUtil.infoFormat(TAG, "onTouch x>>>" + x + " y>>>" + y);

        // Any state value outside the four constants leaves handled false.
        switch (drawState) {
            case STATE_LOADING:
                handled = loadingDrawer.hitTest(x, y);
                break;
            case STATE_ERROR:
                handled = errorDrawer.hitTest(x, y);
                break;
            case STATE_CONTENT:
                handled = preContentDrawer.hitTest(x, y);
                break;
            case STATE_AD:
                handled = adDrawer.hitTest(x, y);
                break;
            default:
                break;
        }

        return handled;
    }

    public void resetPreContent() {
        preContentDrawer.applyAllPaints();
    }

    /**
     * Only the color is copied from the given paint, and the text size is reset to the scaled
     * small size. The new values take effect on the next draw.
     */
    public void applyPaint(Paint paint) {
        this.paint.setColor(paint.getColor());
        this.paint.setTextSize(ReaderDimens.textSizeSmall);
    }

    private void updateReloadFlag() {
        canReload = !preContentDrawer.getFixZoneLayout().getAutoBuyCheckBox().isChecked();
    }

    public void setBookModel(BookModel bookModel) {
        this.bookModel = bookModel;
    }

    private void bindErrorListener() {
        errorDrawer.getRetryButton().setClickListener(new LayoutElement.LayoutClickListener() {
            @Override
            public boolean onHit(float x, float y) {
                // The retry button reloads using the current book's description. Returning true
                // consumes the touch even when there is no reader.
                if (reader != null) {
                    reader.reloadOnTouchEvent(bookModel.getDescrBook());
                }
                return true;
            }
        });
    }

    private void bindAdListener() {
        adDrawer.setClickListener(new LayoutElement.LayoutClickListener() {
            @Override
            public boolean onHit(float x, float y) {
                // Any hit on the ad shows a toast when a reader is present. The touch is always
                // reported as handled.
                if (reader != null) {
                    ToastUtil.showText("点击了广告图片");
                }
                return true;
            }
        });
    }
}

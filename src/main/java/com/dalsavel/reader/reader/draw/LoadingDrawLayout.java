package com.dalsavel.reader.reader.draw;

import android.graphics.Paint;

import com.dalsavel.reader.reader.draw2.TextDraw;
import com.dalsavel.reader.util.LogUtil;

/**
 * Draws the centered loading text while waiting for pre-content data.
 */
public class LoadingDrawLayout extends LayoutGroup {
    private static final String TAG = "LoadingDrawLayout";
    private static final String LOADING_TEXT = "加载中...";
    /**
     * Static values are taken from ReaderDimens once, at class initialization, and do not follow a
     * later setScreenSize.
     */
    private static final int loadingHeight = ReaderDimens.loadingZoneHeight;
    private static final int TEXT_SIZE = ReaderDimens.textSizeSmall;

    private Paint paint;
    private TextDraw loadingLayout;
    private int centerY;

    public LoadingDrawLayout(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        LogUtil.infoFormat(TAG, "left top>>>" + left + "," + top + " right bottom>>> " + right + "," + bottom);

        // Half the layout height, offset by top to give an absolute coordinate: with top 100 and
        // bottom 1380 it is 740, so the text starts at y 740.
        centerY = top + (bottom - top) / 2;
        initLoadingLayout();
    }

    private void initLoadingLayout() {
        paint = new Paint();
        loadingLayout = new TextDraw(left, centerY, right, centerY + loadingHeight);

        paint.setTextSize(TEXT_SIZE);
        paint.setAntiAlias(true);

        loadingLayout.applyPaint(paint);
        loadingLayout.setCustomFont(true);
        loadingLayout.setText(LOADING_TEXT);
        addChild(loadingLayout);
    }

    public void applyDefaultPaint() {
        setPaint(ReaderPaints.hintPaint);
    }

    public void setPaint(Paint paint) {
        loadingLayout.applyPaint(paint);
    }

    public TextDraw getLoadingLayout() {
        return loadingLayout;
    }
}

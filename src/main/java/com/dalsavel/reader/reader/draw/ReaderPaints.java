/*
 * Keeps one set of shared, mutable Paint objects used by the reader's drawn layouts. The colors
 * come from app resources once, when the class is first loaded, so the application context must
 * exist by then. applyStyle sets colors, strokes and text sizes on these shared paints, so every
 * layout holding a reference sees the change.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.Paint;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;

/**
 * Holds reusable {@link Paint} instances with shared styling rules.
 */
public class ReaderPaints {

    public static final int MODE_NORMAL = 1;
    public static final int MODE_SELECTED = 2;

    /**
     * Paints are shared by reference, so changing one affects every layout that was given it.
     */
    public static Paint hintPaint = new Paint();
    public static Paint secondaryTextPaint = new Paint();
    public static Paint accentTextPaint = new Paint();
    public static Paint accentStrokePaint = new Paint();
    public static Paint accentLargeTextPaint = new Paint();
    public static Paint accentOutlinePaint = new Paint();
    public static  Paint placeholderPaint =new Paint();
    public static Paint captionPaint = new Paint();
    public static Paint whiteTextPaint = new Paint();

    /**
     * Resolved once, at class load, through the application context.
     */
    private static int appMainColor = MainApplication.getContext().getResources().getColor(R.color.app_main_color);
    private static int gray999Color = MainApplication.getContext().getResources().getColor(R.color.color_999999);
    private static int gray666Color = MainApplication.getContext().getResources().getColor(R.color.color_666666);
    private static int whiteColor = MainApplication.getContext().getResources().getColor(R.color.color_ffffff);
    private static int gray333Color = MainApplication.getContext().getResources().getColor(R.color.color_333333);
    private static int lightGrayColor = MainApplication.getContext().getResources().getColor(R.color.color_cecece);

    /**
     * Text sizes and stroke widths are read from ReaderDimens at call time, so this should run
     * after setScreenSize. Only MODE_NORMAL changes anything; any other mode leaves the paints as
     * they were.
     */
    public static void applyStyle(int mode) {
        switch (mode) {
            case MODE_NORMAL:
                hintPaint.setColor(gray999Color);
                hintPaint.setTextSize(ReaderDimens.captionTextSize);

                secondaryTextPaint.setColor(gray666Color);
                secondaryTextPaint.setTextSize(ReaderDimens.captionTextSize);

                accentTextPaint.setColor(appMainColor);
                accentTextPaint.setTextSize(ReaderDimens.captionTextSize);

                // Both stroke paints get identical settings: anti-aliased, stroke style, main
                // color and the scaled stroke width.
                accentStrokePaint.setAntiAlias(true);
                accentStrokePaint.setStyle(Paint.Style.STROKE);
                accentStrokePaint.setColor(appMainColor);
                accentStrokePaint.setStrokeWidth(ReaderDimens.strokeWidth);

                accentLargeTextPaint.setColor(appMainColor);
                accentLargeTextPaint.setTextSize(ReaderDimens.largeTextSize);

                accentOutlinePaint.setAntiAlias(true);
                accentOutlinePaint.setStyle(Paint.Style.STROKE);
                accentOutlinePaint.setColor(appMainColor);
                accentOutlinePaint.setStrokeWidth(ReaderDimens.strokeWidth);

                whiteTextPaint.setColor(whiteColor);
                whiteTextPaint.setTextSize(ReaderDimens.tinyTextSize);
                break;
        }
    }
}

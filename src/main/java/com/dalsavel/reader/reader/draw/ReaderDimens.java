/*
 * Holds pixel sizes for the reader's drawn layouts as shared static fields. Each field starts at
 * its value for a 720x1280 design. setScreenSize replaces them with values scaled by one uniform
 * ratio for the real screen. Layouts read these fields when they are built or styled, so they only
 * see scaled values if setScreenSize has already run.
 */
package com.dalsavel.reader.reader.draw;

/**
 * Centralized UI dimension configuration for reader layout elements.
 * All dimensions are in pixels, scaled from a 720x1280 design to the screen size.
 */
public class ReaderDimens {

    // Screen dimensions set at runtime
    public static int screenWidth;
    /**
     * Stays 0 until setScreenSize runs; PreContentDrawLayout treats 0 or less as unknown.
     */
    public static int screenHeight;

    // Reference design dimensions used for scaling
    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_HEIGHT = 1280;

    // Base values at the 720x1280 design size
    private static final int BASE_PADDING = 50;
    private static final int BASE_LINE_TOP = 434;
    private static final int BASE_FIX_ZONE_HEIGHT = 210;
    private static final int BASE_GAP_LARGE = 60;
    private static final int BASE_GAP_SMALL = 30;
    private static final int BASE_GAP_MEDIUM = 30;
    private static final int BASE_LOADING_HEIGHT = 350;
    private static final int BASE_TEXT_SIZE_SMALL = 36;
    private static final int BASE_FIX_OFFSET = 400;
    private static final int BASE_LINE_GAP = 7;
    private static final int BASE_BUTTON_HEIGHT = 120;
    private static final int BASE_CAPTION_TEXT_SIZE = 28;
    private static final int BASE_STROKE_WIDTH = 2;
    private static final int BASE_FIX_WIDTH = 400;
    private static final int BASE_PRICE_TEXT_SIZE = 72;
    private static final int BASE_BAR_HEIGHT = 60;
    private static final int BASE_SUB_TEXT_SIZE = 28;
    private static final int BASE_TINY_GAP = 14;
    private static final int BASE_ICON_SIZE = 25;
    private static final int BASE_ITEM_HEIGHT = 40;
    private static final int BASE_ACTION_GAP = 50;
    private static final int BASE_LIST_GAP = 60;
    private static final int BASE_TINY_TEXT_SIZE = 20;
    private static final int BASE_LARGE_TEXT_SIZE = 32;


    // Scaled values; defaults are the unscaled design values
    public static int horizontalPadding = 50;

    public static int lineTop = 434;
    public static int fixZoneHeight = 210;

    public static int gapLarge = 60;
    public static int gapSmall = 30;
    public static int gapMedium = 30;

    public static int loadingZoneHeight = 350;

    public static int textSizeSmall = 36;

    public static int fixZoneOffset = 400;
    public static int lineGap = 7;
    public static int buttonHeight = 120;
    public static int captionTextSize = 28;
    public static int strokeWidth = 2;
    /**
     * Keeps this default only until setScreenSize runs. After that it is measured from the
     * screen's width rather than scaled from a base value.
     */
    public static int rightBound = 400;
    public static  int fixZoneWidth=400;
    public static int priceTextSize = 72;
    public static  int barHeight = 60;
    public static  int subTextSize = 28;
    public static int largeTextSize = 32;
    public static int tinyTextSize = 20;
    public static  int tinyGap=14;
    public static  int iconSize=25;
    public static  int itemHeight=40;
    public static  int actionGap=50;
    public static  int listGap=60;

    public static void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;


        // Takes the smaller of the two axis ratios so scaled sizes fit both dimensions. For
        // 1080x2340, the ratios are 1.5 and about 1.83, so 1.5 is used. If either dimension is 0,
        // the ratio is 0 and every scaled size below becomes 0.
        float ratio = Math.min(screenWidth * 1.0f / DESIGN_WIDTH, screenHeight * 1.0f / DESIGN_HEIGHT);

        // The int casts truncate: with ratio 1.5, the padding becomes 75 and lineGap becomes 10
        // (10.5 cut down).
        horizontalPadding = (int) (BASE_PADDING * ratio);

        lineTop = (int) (BASE_LINE_TOP * ratio);
        fixZoneHeight = (int) (BASE_FIX_ZONE_HEIGHT * ratio);

        gapLarge = (int) (BASE_GAP_LARGE * ratio);
        gapSmall = (int) (BASE_GAP_SMALL * ratio);
        gapMedium = (int) (BASE_GAP_MEDIUM * ratio);

        loadingZoneHeight = (int) (BASE_LOADING_HEIGHT * ratio);

        textSizeSmall = (int) (BASE_TEXT_SIZE_SMALL * ratio);

        fixZoneOffset = (int) (BASE_FIX_OFFSET * ratio);
        lineGap = (int) (BASE_LINE_GAP * ratio);
        buttonHeight = (int) (BASE_BUTTON_HEIGHT * ratio);
        captionTextSize = (int) (BASE_CAPTION_TEXT_SIZE * ratio);
        strokeWidth = (int) (BASE_STROKE_WIDTH * ratio);

        // This is an x coordinate inset from the right edge, not a width: for a 1080-wide screen
        // at ratio 1.5 it is 1080 − 90 = 990.
        rightBound = (int) (screenWidth - BASE_GAP_LARGE * ratio);
        fixZoneWidth= (int) (BASE_FIX_OFFSET * ratio);
        priceTextSize = (int) (BASE_PRICE_TEXT_SIZE * ratio);
        barHeight = (int) (BASE_BAR_HEIGHT * ratio);
        subTextSize = (int) (BASE_SUB_TEXT_SIZE * ratio);
        tinyGap = (int) (BASE_TINY_GAP * ratio);
        iconSize = (int) (BASE_ICON_SIZE * ratio);
        itemHeight = (int) (BASE_ITEM_HEIGHT * ratio);
        actionGap = (int) (BASE_ACTION_GAP * ratio);
        listGap = (int) (BASE_LIST_GAP * ratio);

        largeTextSize = (int) (BASE_LARGE_TEXT_SIZE * ratio);
        tinyTextSize = (int) (BASE_TINY_TEXT_SIZE * ratio);
    }
}

/*
 * Builds an ad block inside a rectangle of the reader page. Its height picks no ad, a small one or
 * a large one, and for the last two it adds an image loaded from the app's assets plus a caption
 * text as children. The caption spans the image's vertical range and is painted with the secondary
 * text paint; hideAd repaints it with the hint paint.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.IntDef;

import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.reader.draw2.ImageDraw;
import com.dalsavel.reader.reader.draw2.TextDraw;
import com.dalsavel.reader.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * 广告
 */
public class AdLayout extends LayoutGroup {
    /**
     * Values computeAdMode returns; MODE_NONE means setupViews creates no children.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_SMALL = 1;
    private static final int MODE_LARGE = 2;
    /**
     * Pixel heights: the rectangle must be at least SMALL_HEIGHT tall for any ad and LARGE_HEIGHT
     * tall for the large one, and the same value becomes the image height.
     */
    private static final int LARGE_HEIGHT = 450;
    private static final int SMALL_HEIGHT = 150;
    /**
     * Width, in pixels, at which the ad image is centred.
     */
    private static final int AD_WIDTH = 600;
    private static final int MARGIN = 15;
    private static final String TAG = "AdDrawLayout";


    @IntDef({MODE_NONE,MODE_SMALL,MODE_LARGE})
    public @interface AdMode{}

    private ImageDraw adImage;
    private TextDraw adText;
    private ImageDraw adBody;
    private int adHeight;
    private int mode;

    public AdLayout(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        // setupViews relies on the bounds already set by super, because computeAdMode reads
        // getBounds.
        setupViews();
    }

    private void setupViews() {
        // computeAdMode also stores adHeight, which the setCenteredSize call below depends on; for
        // example, a rectangle 300 high is below 450, so adHeight becomes 150 with MODE_SMALL.
        if (computeAdMode() != MODE_NONE) {
            // 广告图片
            adImage = new ImageDraw(left,top,right,bottom);
            // If the asset cannot be opened, the stack trace is printed, setBitmap is skipped and
            // construction continues.
            try {
                InputStream inputStream = MainApplication.getContext().getAssets().open("common_use.png");
                adImage.setBitmap(BitmapFactory.decodeStream(inputStream));
            } catch (IOException e) {
                e.printStackTrace();
            }
            adImage.setCenteredSize(AD_WIDTH,adHeight);

            // 广告文案
            RectF imageBounds = adImage.getBounds();
            int textTop = (int) imageBounds.top;
            int textBottom = (int) imageBounds.bottom;
            LogUtil.debug(TAG, "mAdImage >>>" + imageBounds.left + " " + imageBounds.top + " " + imageBounds.right + " " + imageBounds.bottom);

            // The caption spans the full layout width but only the image's top-to-bottom range, so
            // it overlaps the image.
            adText = new TextDraw(left,textTop,right,textBottom);
            String adStr = "广告是为了发展";
            adText.setText(adStr);
            adText.applyPaint(ReaderPaints.secondaryTextPaint);

            addChild(adImage);
            addChild(adText);

        }
    }

    public ImageDraw getAdImage() {
        return adImage;
    }

    /**
     * Does nothing when setupViews created no caption, that is in MODE_NONE.
     */
    public void applyPaint(Paint paint) {
        if (adText != null)
            adText.applyPaint(paint);
    }

    public void hideAd() {
        applyPaint(ReaderPaints.hintPaint);
    }

    /**
     * 计算广告模式
     */
    @AdMode
    public int computeAdMode() {
        RectF bounds = getBounds();
        int left = (int) bounds.left;
        int top = (int) bounds.top;
        int right = (int) bounds.right;
        // Height is bottom minus top after truncation to int, and it alone decides the mode.
        int height = (int) bounds.bottom - top;
        
        final int mode;
        // Example: height 100 gives MODE_NONE and leaves adHeight untouched; 450 or more gives
        // MODE_LARGE with adHeight 450.
        if (height < SMALL_HEIGHT) {
            mode = MODE_NONE;
        } else if (height < LARGE_HEIGHT) {
            adHeight = SMALL_HEIGHT;
            mode = MODE_SMALL;
        } else {
            adHeight = LARGE_HEIGHT;
            mode = MODE_LARGE;
        }
        return mode;
    }
}

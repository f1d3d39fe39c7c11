/*
 * Builds a pre-content page from two stacked children: a multi-line text block for the chapter
 * preview, and a purchase zone below it that shows price, balance and batch options. Both children
 * are sized in the constructor from the screen height held in ReaderDimens, so
 * ReaderDimens.setScreenSize must run before construction. After that, setChapterContent fills the
 * preview text and the price fields. applyAllPaints spreads the shared ReaderPaints instances over
 * the purchase zone's parts. Touches go to whichever child's bounds contain the point.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.Paint;
import android.text.TextUtils;

import com.dalsavel.reader.reader.book.BookChapterContent;
import com.dalsavel.reader.reader.draw2.MultiLineTextDraw;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;
import com.dalsavel.reader.util.LogUtil;

/**
 * Container layout that composes the text block and the bottom purchase zone.
 */
public class PreContentDrawLayout extends LayoutGroup {
    private static final String TAG = "LoadPreContentDrawLayout";
    private static final String LOADING_TEXT = "加载中...";
    private static final int TEXT_SIZE = ReaderDimens.textSizeSmall;

    private Paint textPaint;
    private MultiLineTextDraw lineTextLayout;
    private ChapterPurchaseLayout fixZoneLayout;

    private DescrBookWithBookModel bookModel;
    private BookChapterContent.ChapterPreContent preContent;

    /**
     * Read once when the instance is built, so it holds the scaled line gap only if the screen
     * size was set beforehand.
     */
    private int topOffset = ReaderDimens.lineGap;
    private int fixZoneTop;
    private int lineOffset;

    public PreContentDrawLayout(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        LogUtil.infoFormat(TAG, "left top>>>" + left + "," + top + " right bottom>>> " + right + "," + bottom);

        initLayoutSizes();
        initViews();
    }

    @Override
    public boolean hitTest(float x, float y) {
        // With no children nothing can take the touch, so it is reported as unhandled.
        if (getChildren() == null || getChildren().isEmpty()) {
            return false;
        }

        // Children are checked in the order they were added, text block first. The first child
        // whose bounds contain the point decides the result, even if its own hitTest returns
        // false. The parent's hitTest runs only when no child contains the point.
        for (LayoutElement layoutElement : getChildren()) {
            if (layoutElement.getBounds().contains(x, y)) {
                return layoutElement.hitTest(x, y);
            }
        }

        return super.hitTest(x, y);
    }

    @Override
    public boolean hitTestSelf(float x, float y) {
        LogUtil.infoFormat(TAG, "onTouch x>>>" + x + " y>>>" + y);
        return false;
    }

    private void initLayoutSizes() {
        // If the screen height is unknown, fixed design offsets are used. Otherwise both children
        // meet near the vertical middle of the screen. With a 1080x1920 screen, lineGap is 10 and
        // midY is 960, so the purchase zone starts at 970. With top at 100, lineOffset is 860 and
        // the text block spans 100 to 960.
        if (ReaderDimens.screenHeight <= 0) {
            fixZoneTop = ReaderDimens.fixZoneOffset;
            lineOffset = ReaderDimens.loadingZoneHeight;
        } else {
            int midY = ReaderDimens.screenHeight / 2;
            fixZoneTop = midY + topOffset;
            lineOffset = midY - top;
        }
    }

    private void initViews() {
        textPaint = new Paint();

        LogUtil.infoFormat(TAG, "LineTextDraw>>>" + top + " locationY>>> " + (top + lineOffset));
        // The text block's bottom is top + lineOffset, which is the screen midpoint in the
        // non-fallback case.
        lineTextLayout = new MultiLineTextDraw(left, top, right, top + lineOffset);

        LogUtil.infoFormat(TAG, "FixZoneDrawLayout>>>" + fixZoneTop + " locationY>>> " + bottom);
        // The purchase zone fills from fixZoneTop down to this layout's bottom edge.
        fixZoneLayout = new ChapterPurchaseLayout(left, fixZoneTop, right, bottom);

        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setAntiAlias(true);

        lineTextLayout.applyPaint(textPaint);
        lineTextLayout.setCustomFont(true);
        // Placeholder text stays until setChapterContent supplies preview text.
        lineTextLayout.setText(LOADING_TEXT);

        addChild(lineTextLayout);
        addChild(fixZoneLayout);
    }

    private void setText(String text) {
        lineTextLayout.setText(text);
    }

    private void bindPriceInfo(BookChapterContent.ChapterPreContent preChapterContent) {
        int price = preChapterContent.getCurrency();
        int remain = 0;
        if (0 == price || 0 >= price) {
            remain = price;
        }

        // With no promotion, only the current price is shown. With a promotion, the original price
        // goes in the price text, and the current price goes into the coin info together with the
        // promotion description.
        if (TextUtils.isEmpty(preChapterContent.getPromotionDesc())) {
            fixZoneLayout.setPriceText(String.valueOf(preChapterContent.getPrice()) + "阅读币");
        } else {
            fixZoneLayout.setPriceText(String.valueOf(preChapterContent.getOriginPrice()) + "阅读币");
            fixZoneLayout.setPriceEnabled(true);
            fixZoneLayout.setCoinInfo(preChapterContent.getPrice(), preChapterContent.getPromotionDesc());
        }

        fixZoneLayout.setBalanceText(String.valueOf(remain) + "阅读币");
        // The same batch configuration feeds both the after-count and the discount displays.
        fixZoneLayout.setAfterCounts(preChapterContent.getBatchConfig());
        fixZoneLayout.setDiscounts(preChapterContent.getBatchConfig());
    }

    public void setPaint(Paint paint) {
        lineTextLayout.applyPaint(paint);
    }

    public MultiLineTextDraw getTextLayout() {
        return lineTextLayout;
    }

    public ChapterPurchaseLayout getFixZoneLayout() {
        return fixZoneLayout;
    }

    public void setBookModel(DescrBookWithBookModel bookModel) {
        this.bookModel = bookModel;
    }

    /**
     * A null preContent leaves the layout unchanged. A null preview string keeps the previous text
     * but still rebinds the price fields. The text is trimmed before display.
     */
    public void setChapterContent(BookChapterContent.ChapterPreContent preContent) {
        this.preContent = preContent;
        if (this.preContent != null) {
            if (this.preContent.getPreContent() != null) {
                setText(this.preContent.getPreContent().trim());
            }
            bindPriceInfo(preContent);
        }
    }

    public void setPriceHighlight(boolean highlight) {
        // Sets the checked state of the purchase zone's auto-buy checkbox.
        fixZoneLayout.getAutoBuyCheckBox().setChecked(highlight);
    }

    /**
     * Each helper below forwards one shared paint to exactly one purchase-zone setter. The names
     * of the helpers do not match the setters they call, so check the helper body before changing
     * a mapping. The hint paint goes to the background and the title; the secondary paint goes to
     * most labels and values; the accent paints go to coin, buy-hint, batch and note parts.
     */
    public void applyAllPaints() {
        applyTitlePaint(ReaderPaints.hintPaint);
        applyHintPaint(ReaderPaints.hintPaint);

        applySubtitlePaint(ReaderPaints.secondaryTextPaint);
        applyAccentPaint(ReaderPaints.secondaryTextPaint);
        applyStrokePaint(ReaderPaints.secondaryTextPaint);

        applyAccentLargePaint(ReaderPaints.accentTextPaint);
        applyMainPaint(ReaderPaints.secondaryTextPaint);
        applyOutlinePaint(ReaderPaints.secondaryTextPaint);

        applyCaptionPaint(ReaderPaints.secondaryTextPaint);
        applyBoldPaint(ReaderPaints.accentTextPaint);
        applyLinkPaint(ReaderPaints.accentStrokePaint);
        applyDividerPaint(ReaderPaints.secondaryTextPaint);
        applyBadgePaint(ReaderPaints.accentLargeTextPaint);
        applyFooterPaint(ReaderPaints.accentOutlinePaint);

        applyWhitePaint(ReaderPaints.whiteTextPaint);
    }

    private void applyTitlePaint(Paint paint) {
        fixZoneLayout.setBgPaint(paint);
    }

    private void applyHintPaint(Paint paint) {
        fixZoneLayout.setTitlePaint(paint);
    }

    private void applySubtitlePaint(Paint paint) {
        fixZoneLayout.setPriceLabelPaint(paint);
    }

    private void applyAccentPaint(Paint paint) {
        fixZoneLayout.setPriceValuePaint(paint);
    }

    private void applyStrokePaint(Paint paint) {
        fixZoneLayout.setBalanceValuePaint(paint);
    }

    private void applyAccentLargePaint(Paint paint) {
        fixZoneLayout.setCoinPaint(paint);
    }

    private void applyMainPaint(Paint paint) {
        fixZoneLayout.setBalanceLabelPaint(paint);
    }

    private void applyOutlinePaint(Paint paint) {
        fixZoneLayout.setAutoBuyPaint(paint);
    }

    private void applyCaptionPaint(Paint paint) {
        fixZoneLayout.setBuyChapterPaint(paint);
    }

    private void applyBoldPaint(Paint paint) {
        fixZoneLayout.setBuyChapterHintPaint(paint);
    }

    private void applyLinkPaint(Paint paint) {
        fixZoneLayout.setBatchDownloadPaint(paint);
    }

    private void applyDividerPaint(Paint paint) {
        fixZoneLayout.setAfterButtonPaint(paint);
    }

    private void applyBadgePaint(Paint paint) {
        fixZoneLayout.setCoinNotePaint(paint);
    }

    private void applyFooterPaint(Paint paint) {
        fixZoneLayout.setAfterButtonHintPaint(paint);
    }

    private void applyWhitePaint(Paint paint) {
        fixZoneLayout.setDiscountTagPaint(paint);
    }
}

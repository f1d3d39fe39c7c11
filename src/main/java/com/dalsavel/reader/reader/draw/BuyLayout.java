/*
 * Lays out a purchase prompt inside a rectangle: a support line across the top flanked by two
 * divider lines, then a download button and a batch-buy button stacked below with fixed pixel
 * spacing. All five parts are children of this group, so drawing and hit testing go through
 * LayoutGroup. Paint setters store the paint and push it to the matching child, and the getters
 * expose both buttons so callers can attach click listeners or change labels.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.Paint;

import com.dalsavel.reader.reader.draw2.ButtonDraw;
import com.dalsavel.reader.reader.draw2.LineDraw;
import com.dalsavel.reader.reader.draw2.TextDraw;

/**
 *购买布局
 */
public class BuyLayout extends LayoutGroup {
    private static final String SUPPORT_TEXT = "支持正版阅读，激励作者创作";
    private static final String DOWNLOAD_CHAPTER_TEXT = "下载本章";
    private static final String BATCH_BUY_TEXT = "批量购买";
    private TextDraw supportText;
    private LineDraw leftDivider,rightDivider;
    private ButtonDraw downloadButton,batchBuyButton;
    private Paint supportPaint,downloadPaint,batchBuyPaint;
    private Paint downloadStrokePaint, batchBuyStrokePaint;

    // 布局尺寸常量
    private static final int PADDING_SMALL = 10;
    private static final int PADDING_MEDIUM = 40;
    private static final int PADDING_TINY = 20;
    private static final int BUTTON_HEIGHT = 100;
    private static final int BUTTON_OFFSET = 50;

    public BuyLayout(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        // initLayout must run first, because setButtonTexts writes into the buttons it creates.
        initLayout();
        setButtonTexts();
    }

    private void initLayout() {
        // 支持文案
        supportText = new TextDraw(left, top, right, top + BUTTON_OFFSET);
        supportText.setText(SUPPORT_TEXT);

        // 分割线
        leftDivider = new LineDraw(left,
                (int)supportText.getBounds2().top,
                (int) (supportText.getBounds2().left - PADDING_SMALL),
                (int)supportText.getBounds2().top);

        rightDivider = new LineDraw(
                (int) (supportText.getBounds2().right + PADDING_SMALL),
                (int)supportText.getBounds2().top,
                right,
                (int)supportText.getBounds2().top
                );

        // 下载按钮
        int downloadTop = top + BUTTON_OFFSET + PADDING_MEDIUM;
        // Both buttons span the full layout width.
        downloadButton = new ButtonDraw(left, downloadTop, right, downloadTop + BUTTON_HEIGHT);

        // 批量购买按钮
        int batchBuyTop = downloadTop + BUTTON_HEIGHT + PADDING_TINY;
        batchBuyButton = new ButtonDraw(left, batchBuyTop, right, batchBuyTop + BUTTON_HEIGHT);

        addChild(supportText);
        addChild(leftDivider);
        addChild(rightDivider);
        addChild(downloadButton);
        addChild(batchBuyButton);
    }

    private void setButtonTexts() {
        downloadButton.setText(DOWNLOAD_CHAPTER_TEXT);
        batchBuyButton.setText(BATCH_BUY_TEXT);
    }

    // 设置画笔样式
    public void setSupportPaint(Paint paint) {
        this.supportPaint = paint;
        supportText.applyPaint(paint);
    }

    public void setDownloadPaint(Paint paint) {
        this.downloadPaint = paint;
        downloadButton.setPaint(paint);
    }

    /**
     * This and setDownloadPaint both hand their paint to the same setPaint of downloadButton.
     */
    public void setDownloadStrokePaint(Paint paint) {
        this.downloadStrokePaint = paint;
        downloadButton.setPaint(paint);
    }

    public void setBatchBuyPaint(Paint paint) {
        this.batchBuyPaint = paint;
        batchBuyButton.setPaint(paint);
    }

    public void setBatchBuyStrokePaint(Paint paint) {
        this.batchBuyStrokePaint = paint;
        batchBuyButton.setPaint(paint);
    }

    /**
     * Replaces the download label set at construction.
     */
    public void setDownloadText(String text) {
        downloadButton.setText(text);
    }

    public ButtonDraw getDownloadButton() {
        return downloadButton;
    }

    public ButtonDraw getBatchBuyButton() {
        return batchBuyButton;
    }
}

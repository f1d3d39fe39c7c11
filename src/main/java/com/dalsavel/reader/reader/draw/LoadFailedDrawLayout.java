/*
 * Draws a load-failure panel: an error icon, a message line and a retry button stacked vertically.
 * The constructor computes the vertical positions first and then builds the children from them;
 * createViews reads the fields that computeLayout sets, so the two must run in that order.
 * Positions are worked out bottom-up from the button's top, which is derived from the screen
 * height, and the whole stack is pushed down if the icon would rise to or above the panel's top. A
 * touch goes to the first child that contains the point.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.BitmapFactory;
import android.graphics.Paint;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.reader.draw2.ButtonDraw;
import com.dalsavel.reader.reader.draw2.ImageDraw;
import com.dalsavel.reader.reader.draw2.TextDraw;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;
import com.dalsavel.reader.util.LogUtil;

public class LoadFailedDrawLayout extends LayoutGroup {
    private static final String TAG = "LoadFailedDrawLayout";
    private static final String LOAD_FAILED_TEXT = "加载失败，点击重试";
    private static final String RETRY_TEXT = "重试";

    private static final int ICON_GAP = ReaderDimens.tinyGap;
    private static final int TEXT_GAP = ReaderDimens.iconSize;

    private static final int BUTTON_WIDTH = ReaderDimens.fixZoneWidth;
    private static final int BUTTON_HEIGHT = ReaderDimens.priceTextSize;
    private static final int BUTTON_TEXT_GAP = ReaderDimens.gapLarge;

    private static final int TOP_MARGIN = ReaderDimens.horizontalPadding;
    private static final int SIDE_MARGIN = ReaderDimens.lineTop;
    private static final int BOTTOM_MARGIN = ReaderDimens.fixZoneHeight;

    private static final float RATIO = SIDE_MARGIN / BOTTOM_MARGIN;
    private static final int TEXT_SIZE = ReaderDimens.textSizeSmall;

    private Paint paint;
    private ImageDraw iconView;
    private TextDraw messageView;
    private ButtonDraw retryButton;
    private DescrBookWithBookModel descrModel;
    private BuyLayout touchHandler;

    private int messageBottom;
    private int buttonTop;
    private int iconBottom;
    private int iconTop;
    private int iconLeft;
    private int messageTop;

    private int iconWidth = SIDE_MARGIN;
    private int iconHeight = BOTTOM_MARGIN;
    private int buttonSpacing = ReaderDimens.buttonHeight;

    public LoadFailedDrawLayout(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        LogUtil.infoFormat(TAG, "left top>>>" + left + "," + top + " right bottom>>> " + right + "," + bottom);
        computeLayout();
        createViews();
    }

    /**
     * Returns the result of the first child whose bounds contain the point, without trying other
     * children. It falls back to super only when no child contains the point, and returns false
     * when there are no children.
     */
    @Override
    public boolean hitTest(float x, float y) {
        if (getChildren() == null || getChildren().isEmpty()) {
            return false;
        }
        for (LayoutElement element : getChildren()) {
            if (element.getBounds().contains(x, y)) {
                return element.hitTest(x, y);
            }
        }
        return super.hitTest(x, y);
    }

    /**
     * Logs the point and returns false, so the panel's own area does not claim a touch.
     */
    @Override
    public boolean hitTestSelf(float x, float y) {
        LogUtil.infoFormat(TAG, "onTouch x>>>" + x + " y>>>" + y);
        return false;
    }

    /**
     * With a known screen height, the button top is half the screen height plus buttonSpacing, and
     * the stack is built upward from it. Example: screenHeight 2000, buttonSpacing 100, ICON_GAP
     * 8, TOP_MARGIN 40, TEXT_GAP 30 and BOTTOM_MARGIN 120 give buttonTop 1100, a message from 1052
     * to 1092 and an icon from 902 to 1022.
     */
    private void computeLayout() {
        // 屏幕高度未知时使用默认位置
        if(ReaderDimens.screenHeight <= 0){
            buttonTop = ReaderDimens.fixZoneOffset;
            iconLeft = ReaderDimens.loadingZoneHeight;
        }else {
            int bottom = ReaderDimens.screenHeight / 2 + buttonSpacing;
            buttonTop = bottom;
            iconLeft = ReaderDimens.screenHeight / 2 - top;
        }

        messageBottom = buttonTop - ICON_GAP;
        messageTop = messageBottom - TOP_MARGIN;
        iconBottom = messageTop - TEXT_GAP;
        iconTop = iconBottom - BOTTOM_MARGIN;

        // 上方块比较小的情况
        if (iconTop <= top) {
            iconTop = top;
            iconBottom = iconTop + BOTTOM_MARGIN;
            messageTop = iconBottom + TEXT_GAP;
            messageBottom = messageTop + TOP_MARGIN;
            buttonTop = messageBottom + ICON_GAP;
        }
    }

    /**
     * Every child spans the full width from left to right; setCenteredSize narrows the icon and
     * the button inside that width. The message starts with a fresh antialiased paint at
     * TEXT_SIZE, which applyDefaultPaints replaces.
     */
    private void createViews() {
        paint = new Paint();

        iconView = new ImageDraw(left, iconTop, right, iconBottom);
        iconView.setBitmap(BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.drawable.empty_remind_ic_network_error));
        iconView.setCenteredSize(iconWidth, iconHeight);

        messageView = new TextDraw(left, messageTop, right, messageBottom);
        retryButton = new ButtonDraw(left, buttonTop, right, buttonTop + BUTTON_HEIGHT);
        retryButton.setText(RETRY_TEXT);
        retryButton.setCenteredSize(BUTTON_WIDTH, BUTTON_HEIGHT);
        retryButton.setRadius(BUTTON_TEXT_GAP);

        paint.setTextSize(TEXT_SIZE);
        paint.setAntiAlias(true);
        messageView.applyPaint(paint);
        messageView.setCustomFont(true);
        messageView.setText(LOAD_FAILED_TEXT);

        addChild(iconView);
        addChild(messageView);
        addChild(retryButton);
    }

    public void setDescrModel(DescrBookWithBookModel descrModel) {
        this.descrModel = descrModel;
    }

    public void setTextPaint(Paint paint) {
        messageView.applyPaint(paint);
    }

    public TextDraw getMessageView() {
        return messageView;
    }

    public ButtonDraw getRetryButton() {
        return retryButton;
    }

    public BuyLayout getTouchHandler() {
        return touchHandler;
    }

    public void setMessageText(String text) {
        messageView.setText(text);
    }

    private void setRetryPaint(Paint paint) {
        retryButton.applyPaint(paint);
    }

    private void setRetryHintPaint(Paint paint) {
        retryButton.setPaint(paint);
    }

    /**
     * Uses the same hint paint, accent text paint and accent stroke paint pairing as the chapter
     * purchase button's defaults.
     */
    public void applyDefaultPaints() {
        setTextPaint(ReaderPaints.hintPaint);
        setRetryPaint(ReaderPaints.accentTextPaint);
        setRetryHintPaint(ReaderPaints.accentStrokePaint);
    }
}

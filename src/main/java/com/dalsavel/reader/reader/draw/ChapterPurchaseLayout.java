/*
 * Draws a chapter purchase panel onto a canvas: a title flanked by two rules, a price row with
 * coin info, a balance row, an auto-buy check box, a buy-this-chapter button, a batch download
 * caption, and a two-by-two grid of batch buttons, each with a discount tag at its top-right
 * corner. Construction places every child top to bottom by advancing one running cursor, then
 * fills in the default button labels. Afterwards callers restyle parts through the paint setters
 * and fill in prices, balance, counts and discounts. Each value view is placed from its label's
 * getBounds2().right, so changing a label's paint re-anchors the value beside it.
 */
package com.dalsavel.reader.reader.draw;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.reader.book.entity.XSDiscountInfoEntity;
import com.dalsavel.reader.reader.draw2.ButtonDraw;
import com.dalsavel.reader.reader.draw2.CheckDraw;
import com.dalsavel.reader.reader.draw2.ImageDraw;
import com.dalsavel.reader.reader.draw2.LineDraw;
import com.dalsavel.reader.reader.draw2.TextDraw;

import java.util.List;

public class ChapterPurchaseLayout extends LayoutGroup {
    private static final String SUPPORT_HINT = "支持正版阅读，激励作者创作";
    private static final String PRICE_LABEL = "价格：";
    private static final String BALANCE_LABEL = "余额：";
    private static final String AUTO_BUY_NEXT = "自动购买下一章";
    private static final String BATCH_BUY = "批量购买";
    private static final String BUY_CHAPTER = "购买本章";
    private static final String BATCH_DOWNLOAD = "批量下载（可离线阅读，已购章节不会重复扣费）";
    private static final String AFTER_10 = "后10章";
    private static final String AFTER_50 = "后50章";
    private static final String AFTER_100 = "后100章";
    private static final String AFTER_200 = "后200章";

    /**
     * Horizontal gap in pixels between the title text and each of the two flanking rules.
     */
    private static final int TEXT_MARGIN = 10;

    private static final int GAP_LARGE = ReaderDimens.iconSize;
    private static final int GAP_SMALL = ReaderDimens.itemHeight;
    private static final int GAP_BUTTON = ReaderDimens.listGap;

    private static final int PADDING_SMALL = ReaderDimens.rightBound;
    private static final int BUTTON_HEIGHT = ReaderDimens.priceTextSize;
    private static final int BUTTON_ROUND = ReaderDimens.gapLarge;

    private static final int ICON_MARGIN = ReaderDimens.barHeight;
    private static final int ICON_HEIGHT = ReaderDimens.subTextSize;
    private static final int SALE_ICON_MARGIN = ReaderDimens.tinyGap;

    private static final int LABEL_MARGIN = ReaderDimens.tinyGap;

    /**
     * Both rules sit at the title's top edge: topLine runs from the panel's left edge to just
     * before the title text, and bottomLine runs from just after it to the right edge.
     */
    private LineDraw topLine;
    private LineDraw bottomLine;
    private TextDraw titleView;
    private TextDraw priceView;
    private TextDraw priceValueView;
    private TextDraw coinView;
    private TextDraw coinNoteView;
    private TextDraw balanceLabelView;
    private TextDraw balanceValueView;
    private TextDraw batchDownloadView;
    private CheckDraw autoBuyCheckBox;
    private ButtonDraw buyChapterButton;
    private ButtonDraw baseButton;
    private ButtonDraw after10Button;
    private ButtonDraw after50Button;
    private ButtonDraw after100Button;
    private ButtonDraw after200Button;
    private ButtonDraw spareButton;

    private TextDraw discountTagView1;
    private TextDraw discountTagView2;
    private TextDraw discountTagView3;
    private TextDraw discountTagView4;
    /**
     * Holds the four tags in grid order (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right),
     * so setDiscounts can write to them by list index.
     */
    private TextDraw[] discountViews = new TextDraw[4];


    private ImageDraw saleBuyButton;

    private int saleTop;

    /**
     * Defaults come from shared ReaderPaints instances; each setter swaps the field and pushes the
     * new paint into the matching child.
     */
    private Paint bgPaint = ReaderPaints.hintPaint;
    private Paint titlePaint = ReaderPaints.hintPaint;
    private Paint priceLabelPaint = ReaderPaints.secondaryTextPaint;
    private Paint priceValuePaint = ReaderPaints.secondaryTextPaint;
    private Paint coinPaint = ReaderPaints.secondaryTextPaint;
    private Paint coinNotePaint = ReaderPaints.accentTextPaint;
    private Paint balanceLabelPaint = ReaderPaints.secondaryTextPaint;
    private Paint balanceValuePaint = ReaderPaints.secondaryTextPaint;
    private Paint autoBuyPaint = ReaderPaints.secondaryTextPaint;
    private Paint buyChapterPaint = ReaderPaints.accentTextPaint;
    private Paint buyChapterHintPaint = ReaderPaints.accentStrokePaint;
    private Paint afterButtonPaint = ReaderPaints.accentLargeTextPaint;
    private Paint afterButtonHintPaint = ReaderPaints.accentOutlinePaint;
    private Paint batchDownloadPaint = ReaderPaints.placeholderPaint;
    private Paint captionPaint = ReaderPaints.captionPaint;
    private Paint discountTagPaint = ReaderPaints.whiteTextPaint;

    /**
     * initViews must run first because setDefaultTexts writes into the buttons it creates.
     */
    public ChapterPurchaseLayout(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
        initViews();
        setDefaultTexts();
    }

    private void initViews() {
        // Row height comes from the default title paint's full font height, rounded up, because
        // field initializers run before the constructor body; a later setTitlePaint does not redo
        // this layout. Most rows use half of this value as their height.
        int textHeight = (int) Math.ceil(measureTextHeight(titlePaint));

        // currentTop is the running cursor; each block below advances it past its own height plus
        // a gap.
        int currentTop = top + textHeight / 2;
        titleView = new TextDraw(left, top, right, currentTop);
        titleView.applyPaint(titlePaint);
        titleView.setText(SUPPORT_HINT);
//        初始化titleView的左右边线的宽高
        topLine = new LineDraw(left,(int)(titleView.getBounds2().top),(int) (titleView.getBounds2().left-TEXT_MARGIN),(int)(titleView.getBounds2().top));
        bottomLine = new LineDraw((int) (titleView.getBounds2().right+TEXT_MARGIN),(int)(titleView.getBounds2().top),right,(int)(titleView.getBounds2().top));
        currentTop += GAP_SMALL;
        // The price label, price value, coin count and coin note all share this row. Only the
        // value is offset past the label here; coinView and coinNoteView start at left until
        // updateCoinInfo chains them after the value.
        priceView = new TextDraw(left, currentTop, right, currentTop + textHeight / 2);
        priceView.setGravity(LayoutDirection.ALIGN_NONE);
        priceView.setText(PRICE_LABEL);
        priceValueView = new TextDraw((int) priceView.getBounds2().right + LABEL_MARGIN, currentTop, right, currentTop + textHeight / 2);
        priceValueView.setGravity(LayoutDirection.ALIGN_NONE);
        coinView = new TextDraw(left, currentTop, right, currentTop + textHeight / 2);
        coinView.setGravity(LayoutDirection.ALIGN_NONE);
        coinNoteView = new TextDraw(left, currentTop, right, currentTop + textHeight / 2);
        coinNoteView.setGravity(LayoutDirection.ALIGN_NONE);
        // Steps past the price row and GAP_LARGE to reach the balance row.
        currentTop += textHeight / 2 + GAP_LARGE;
        balanceLabelView = new TextDraw(left, currentTop, right, currentTop + textHeight / 2);
        balanceLabelView.setGravity(LayoutDirection.ALIGN_NONE);
        balanceLabelView.setText(BALANCE_LABEL);
        balanceValueView = new TextDraw((int) (balanceLabelView.getBounds2().right + LABEL_MARGIN),
                currentTop, right, currentTop + textHeight / 2);
        balanceValueView.setGravity(LayoutDirection.ALIGN_NONE);
        // middleX splits the panel into two columns; checkWidth is half the text height and serves
        // both as the check box height unit and as the gutter between button columns.
        int middleX = (left + right) / 2;
        int checkWidth = textHeight / 2;
        // Example: with textHeight 40 and GAP_BUTTON 10, checkWidth is 20 and the cursor moves
        // down by 50; the box spans from old cursor + 20 to old cursor + 50 on the left half, so
        // it is checkWidth + GAP_BUTTON tall.
        currentTop += checkWidth + checkWidth + GAP_BUTTON;
        autoBuyCheckBox = new CheckDraw(left, currentTop - checkWidth - GAP_BUTTON, middleX, currentTop);
        autoBuyCheckBox.applyPaint(autoBuyPaint);
        autoBuyCheckBox.setAutoSize(true);
        autoBuyCheckBox.setText(AUTO_BUY_NEXT);
        currentTop += GAP_LARGE;
        buyChapterButton = new ButtonDraw(left, currentTop, right,
                currentTop + BUTTON_HEIGHT);
        buyChapterButton.setCenteredSize(PADDING_SMALL, BUTTON_HEIGHT);
        buyChapterButton.setRadius(BUTTON_ROUND);
        currentTop += BUTTON_HEIGHT + GAP_LARGE;
        batchDownloadView = new TextDraw(left, currentTop, right, currentTop + textHeight / 2);
        batchDownloadView.setGravity(LayoutDirection.ALIGN_NONE);
        batchDownloadView.setText(BATCH_DOWNLOAD);
        currentTop += textHeight / 2 + GAP_LARGE;
        // Saved so the first-row tags line up with the first button row after the cursor has moved
        // on.
        int firstRowTop = currentTop;
        // Right edge of the left column; the right column starts at middleX + checkWidth / 2.
        // Example: left 0, right 1000, checkWidth 20 gives middleX 500, a left column of 0..490, a
        // right column of 510..1000 and width 490.
        int seventyFive = middleX - (checkWidth / 2);
        int width  = seventyFive - left;
        // Reduces to BUTTON_HEIGHT.
        int height = (currentTop + BUTTON_HEIGHT) - currentTop;
        // A corner radius of 10 dp converted to pixels through the application context; it is
        // shared by all four batch buttons.
        int round = DensityUtil.dpToPx(MainApplication.getContext(), 10f);
        after10Button = new ButtonDraw(left, currentTop, seventyFive, currentTop + BUTTON_HEIGHT);
        after10Button.setRadius(round);
        after10Button.setCenteredSize(width,height);
        after50Button = new ButtonDraw(middleX + (checkWidth / 2), currentTop,
                right, currentTop + BUTTON_HEIGHT);
        after50Button.setRadius(round);
        after50Button.setCenteredSize(width,height);
        // The second row starts textHeight / 2 below the first row's bottom.
        currentTop += textHeight / 2 + BUTTON_HEIGHT;
        after100Button = new ButtonDraw(left, currentTop, seventyFive,
                currentTop + BUTTON_HEIGHT);
        after100Button.setRadius(round);
        after100Button.setCenteredSize(width,height);
        after200Button = new ButtonDraw(middleX + (checkWidth / 2), currentTop,
                right, currentTop + BUTTON_HEIGHT);
        after200Button.setRadius(round);
        after200Button.setCenteredSize(width,height);

        // Tags are 48 by 14 dp, anchored at each button's top-right corner: horizontally they span
        // columnRight minus the tag width up to columnRight, and vertically they start at the row
        // top.
        int discountTagWidth = DensityUtil.dpToPx(MainApplication.getContext(),48);
        int discountTagHeight = DensityUtil.dpToPx(MainApplication.getContext(),14);

        discountTagView1 = new TextDraw(seventyFive - discountTagWidth ,firstRowTop,seventyFive,firstRowTop+discountTagHeight);
        discountTagView1.setBackgroundBounds(seventyFive - discountTagWidth ,firstRowTop,seventyFive,firstRowTop+discountTagHeight);
        // BitmapFactory.decodeResource returns a new bitmap on each call, so every tag holds its
        // own decoded copy of the sale background.
        discountTagView1.setBackground(BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.drawable.reader_sale_bg));

        discountTagView2 = new TextDraw(right - discountTagWidth ,firstRowTop,right,firstRowTop+discountTagHeight);
        discountTagView2.setBackgroundBounds(right - discountTagWidth ,firstRowTop,right,firstRowTop+discountTagHeight);
        discountTagView2.setBackground(BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.drawable.reader_sale_bg));

        discountTagView3 = new TextDraw(seventyFive - discountTagWidth ,currentTop ,seventyFive ,currentTop + discountTagHeight);
        discountTagView3.setBackgroundBounds(seventyFive - discountTagWidth ,currentTop ,seventyFive ,currentTop+discountTagHeight);
        discountTagView3.setBackground(BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.drawable.reader_sale_bg));

        discountTagView4 = new TextDraw(right - discountTagWidth ,currentTop ,right ,currentTop + discountTagHeight);
        discountTagView4.setBackgroundBounds(right - discountTagWidth ,currentTop ,right ,currentTop+discountTagHeight);
        discountTagView4.setBackground(BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.drawable.reader_sale_bg));

        discountViews[0] = discountTagView1;
        discountViews[1] = discountTagView2;
        discountViews[2] = discountTagView3;
        discountViews[3] = discountTagView4;

        addChild(titleView);//支持正版阅读
        addChild(topLine);
        addChild(bottomLine);
        addChild(priceView);//价格
        addChild(priceValueView);
        addChild(coinNoteView);
        addChild(balanceLabelView);// 余额
        addChild(balanceValueView);// 余额值
        addChild(autoBuyCheckBox);//是否现在开启自动购买
        addChild(buyChapterButton);//购买本章
        addChild(batchDownloadView);//批量下载
        addChild(after10Button);
        addChild(after50Button);
        addChild(after100Button);
        addChild(after200Button);
        addChild(coinView);//阅读币
        addChild(discountTagView1);
        addChild(discountTagView2);
        addChild(discountTagView3);
        addChild(discountTagView4);
    }

    /**
     * The four batch labels set here are replaced by setAfterCounts when counts arrive.
     */
    private void setDefaultTexts() {
        buyChapterButton.setText(BUY_CHAPTER);
        after10Button.setText(AFTER_10);
        after50Button.setText(AFTER_50);
        after100Button.setText(AFTER_100);
        after200Button.setText(AFTER_200);
    }

    private void addSaleButton() {
        int left = (int) (baseButton.getBounds2().right + SALE_ICON_MARGIN);
        int right = left + ICON_MARGIN;
        int bottom = saleTop + ICON_HEIGHT;
        saleBuyButton = new ImageDraw(left, saleTop, right, bottom);
        saleBuyButton.setBitmap(BitmapFactory.decodeResource(MainApplication.getContext().getResources(), R.drawable.reader_btn_buy_sale));
        saleBuyButton.setCenteredSize(ICON_MARGIN, ICON_HEIGHT);
        addChild(saleBuyButton);
    }

    private void updateSaleButton() {
        int left = (int) (baseButton.getBounds2().right + SALE_ICON_MARGIN);
        int right = left + ICON_MARGIN;
        int bottom = saleTop + ICON_HEIGHT;
        saleBuyButton.setBounds(left, saleTop, right, bottom);
    }

    /**
     * Re-anchors the price value LABEL_MARGIN past the label's current right edge, keeping the
     * label's top and bottom and extending to the panel's right edge. It is needed whenever the
     * label's width can change, as in setPriceLabelPaint.
     */
    private void layoutPriceValue() {
        RectF labelRect = priceView.getBounds();
        priceValueView.setBounds(
                (int) (priceView.getBounds2().right + LABEL_MARGIN),
                (int) labelRect.top,
                this.right,
                (int) labelRect.bottom
        );
    }

    /**
     * Chains value, coin count and note left to right, each starting LABEL_MARGIN after the
     * previous view's right edge. coinView gets its text before its bounds are read, so the note
     * lands after the real coin text. Example: coinCount 30 gives the coin text "30阅读币", and the
     * note text is wrapped in full-width parentheses. Positions are computed only here, so a later
     * setPriceText does not move the coin views.
     */
    private void updateCoinInfo(int coinCount, String text) {
        RectF rect = priceValueView.getBounds();
        coinView.setBounds(
                (int) priceValueView.getBounds2().right + LABEL_MARGIN,
                (int) rect.top,
                this.right,
                (int) rect.bottom
        );
        coinView.setText(coinCount + "阅读币");
        RectF coinRect = coinView.getBounds();
        coinNoteView.setBounds(
                (int) coinView.getBounds2().right + LABEL_MARGIN,
                (int) coinRect.top,
                this.right,
                (int) coinRect.bottom
        );
        coinNoteView.setText("（" + text + "）");
    }

    /**
     * Same anchoring as layoutPriceValue, for the balance row.
     */
    private void layoutBalanceValue() {
        RectF labelRect = balanceLabelView.getBounds();
        balanceValueView.setBounds(
                (int) (balanceLabelView.getBounds2().right + LABEL_MARGIN),
                (int) labelRect.top,
                this.right,
                (int) labelRect.bottom
        );
    }

    /**
     * Full line height from font metrics, bottom minus top, which includes the descent below the
     * baseline.
     */
    private float measureTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.bottom - metrics.top;
    }

    /**
     * Applies only to the two title rules.
     */
    public void setBgPaint(Paint paint) {
        bgPaint = paint;
        topLine.applyPaint(paint);
        bottomLine.applyPaint(paint);
    }

    public void setTitlePaint(Paint paint) {
        titlePaint = paint;
        titleView.applyPaint(paint);
    }

    /**
     * Re-lays the price value because a new paint can change the label's width. The coin views
     * keep their place until the next setCoinInfo.
     */
    public void setPriceLabelPaint(Paint paint) {
        priceLabelPaint = paint;
        priceView.applyPaint(paint);
        layoutPriceValue();
    }

    public void setPriceValuePaint(Paint paint) {
        priceValuePaint = paint;
        priceValueView.applyPaint(paint);
    }

    public void setPriceEnabled(boolean enabled) {
        priceValueView.setStrikeThrough(true);
    }

    /**
     * Re-lays the balance value for the same reason as setPriceLabelPaint.
     */
    public void setBalanceLabelPaint(Paint paint) {
        balanceLabelPaint = paint;
        balanceLabelView.applyPaint(paint);
        layoutBalanceValue();
    }

    public void setBalanceValuePaint(Paint paint) {
        balanceValuePaint = paint;
        balanceValueView.applyPaint(paint);
    }

    public void setCoinPaint(Paint paint) {
        this.coinPaint = paint;
        coinView.applyPaint(paint);
    }

    public void setCoinNotePaint(Paint paint) {
        this.coinNotePaint = paint;
        coinNoteView.applyPaint(paint);
    }

    public void setAutoBuyPaint(Paint paint) {
        autoBuyPaint = paint;
        autoBuyCheckBox.applyPaint(paint);
    }

    public void setBuyChapterPaint(Paint paint) {
        buyChapterPaint = paint;
        buyChapterButton.applyPaint(paint);
    }


    public void setBuyChapterHintPaint(Paint paint) {
        buyChapterHintPaint = paint;
        buyChapterButton.setPaint(paint);
    }

    public void setBatchDownloadPaint(Paint paint) {
        batchDownloadView.applyPaint(paint);
    }

    /**
     * One paint is applied to all four batch buttons.
     */
    public void setAfterButtonPaint(Paint paint) {
        afterButtonPaint = paint;
        after10Button.applyPaint(paint);
        after50Button.applyPaint(paint);
        after100Button.applyPaint(paint);
        after200Button.applyPaint(paint);
    }

    public void setAfterButtonHintPaint(Paint paint) {
        afterButtonHintPaint = paint;
        after10Button.setPaint(paint);
        after50Button.setPaint(paint);
        after100Button.setPaint(paint);
        after200Button.setPaint(paint);
    }

    public void setDiscountTagPaint(Paint paint){
        discountTagPaint = paint;

        discountTagView1.applyPaint(paint);
        discountTagView2.applyPaint(paint);
        discountTagView3.applyPaint(paint);
        discountTagView4.applyPaint(paint);
    }

    public void setPriceText(String text) {
        priceValueView.setText(text);
    }

    public void setCoinInfo(int coinCount, String text) {
        updateCoinInfo(coinCount, text);
    }

    public void setBalanceText(String text) {
        balanceValueView.setText(text);
    }

    /**
     * Maps list position to button: 0 to after10, 1 to after50, 2 to after100, and every later
     * index to after200, each labelled "后" + count + "章". A null or empty list changes nothing,
     * and a null entry stops the loop, so later buttons keep their previous labels. Example:
     * counts [20, 60] relabel only the first two buttons, as "后20章" and "后60章".
     */
    public void setAfterCounts(List<XSDiscountInfoEntity> listDiscount){
        if(listDiscount != null && !listDiscount.isEmpty()){
            int size = listDiscount.size();

            for(int i = 0;i< size;i++){
                XSDiscountInfoEntity xsDiscountInfoEntity = listDiscount.get(i);
                if(xsDiscountInfoEntity == null){
                    return;
                }
                if(i == 0) {
                    after10Button.setText("后" + xsDiscountInfoEntity.getCount() + "章");
                }else if(i == 1){
                    after50Button.setText("后" + xsDiscountInfoEntity.getCount() + "章");
                }else if(i == 2){
                    after100Button.setText("后" + xsDiscountInfoEntity.getCount() + "章");
                }else {
                    after200Button.setText("后" + xsDiscountInfoEntity.getCount() + "章");
                }

            }
        }
    }

    /**
     * Entry i drives discountViews[i], and null entries are skipped. The discount is turned into
     * text with String.valueOf; "0" or "0.0" hides that tag, and any other value is shown with "折"
     * appended, for example 8.5 becomes "8.5折".
     */
    public void setDiscounts(List<XSDiscountInfoEntity> listDiscount){
        if(listDiscount != null && !listDiscount.isEmpty()){
            int size = listDiscount.size();

            for(int i = 0;i< size;i++){
                XSDiscountInfoEntity xsDiscountInfoEntity = listDiscount.get(i);
                if(xsDiscountInfoEntity == null){
                    continue;
                }
                String discountStr =  String.valueOf(xsDiscountInfoEntity.getDiscount());

                if(!"0.0".equals(discountStr) && !"0".equals(discountStr)){
                    discountViews[i].setText( discountStr + "折");
                }else {
                    discountViews[i].setShown(false);
                }

            }
        }
    }


    public void setClickListener(ButtonDraw buyDraw) {}

    /**
     * Replaces the default label set in setDefaultTexts.
     */
    public void setBuyChapterText(String text){
        buyChapterButton.setText(text);
    }

    /**
     * These getters expose the live child objects, so callers can act on them directly.
     */
    public TextDraw getPriceValueView() {
        return priceValueView;
    }

    public TextDraw getBalanceValueView() {
        return balanceValueView;
    }

    public CheckDraw getAutoBuyCheckBox() {
        return autoBuyCheckBox;
    }

    public ButtonDraw getBuyChapterButton() {
        return buyChapterButton;
    }

    public ButtonDraw getAfter10Button() {
        return after10Button;
    }

    public ButtonDraw getAfter50Button() {
        return after50Button;
    }

    public ButtonDraw getAfter100Button() {
        return after100Button;
    }

    public ButtonDraw getAfter200Button() {
        return after200Button;
    }
}

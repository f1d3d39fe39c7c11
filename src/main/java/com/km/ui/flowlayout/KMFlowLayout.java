/*
 * A ViewGroup that places its children left to right and wraps them onto new lines. It stops after
 * maxLines lines, so later children are neither measured nor laid out. setViewData builds those
 * children itself: it maps a caller's list to FlowItem objects and makes one single-line TextView
 * per item, styled from the attributes read in the constructor. It pre-packs the tags into lines
 * using text widths measured with a Paint, and can pull later, narrower tags forward to fill gaps.
 * Each tag carries its item id as its view tag, and a click reports its child index, the index the
 * updateViewData overloads take. Style setters only store values, so they take effect on the next
 * setViewData call.
 */
package com.km.ui.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.km.ui.R;
import com.km.ui.util.DensityUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 自动流式布局控件，支持最大行数控制，多余的会被裁剪
 */
public class KMFlowLayout extends ViewGroup {
    /**
     * 默认的行间距
     */
    private static final int LINE_SPACE_DEFAULT = 10;

    /**
     * 标签默认最大长度
     */
    private static final int DEFAULT_TEXT_LENGTH = 10;

    /**
     * 字体默认大小
     */
    private static final int DEFAULT_TEXT_SIZE = 12;

    /**
     * 最大行数
     */
    private static final int MAX_LINE_DEFAULT = 1;

    /**
     * Replaced by each setViewData call that has items; click handlers read this field at click
     * time, so the latest listener is the one notified.
     */
    private OnTagClickListener onTagClickListener;

    /**
     * 标签文本背景
     */
    private @DrawableRes
    int textBackground;

    /**
     * 标签文本内容默认最大长度
     */
    private @DimenRes
    int tagTextLength;

    /**
     * Stored in sp and applied with TextView.setTextSize, which treats the number as sp.
     */
    private int textSize;
    /**
     * Color resource ids, not color values; tagTextChosen resolves them with getColor each time a
     * tag is styled.
     */
    private @ColorRes
    int defaultTextColor;
    private @ColorRes
    int selectTextColor;

    /**
     * 行间距
     */
    private int lineSpacing = LINE_SPACE_DEFAULT;

    /**
     * 最大行数
     */
    private int maxLines = MAX_LINE_DEFAULT;

    /**
     * Padding resource ids for each tag, resolved to pixels by getValueFromResource at the start
     * of setViewData.
     */
    private @DimenRes
    int leftPaddingDimen;
    private @DimenRes
    int rightPaddingDimen;
    private @DimenRes
    int bottomPaddingDimen;
    private @DimenRes
    int topPaddingDimen;

    /**
     * Margin resource ids, resolved in setViewData and written into mTVLayoutParams.
     */
    private @DimenRes
    int leftMargin;
    private @DimenRes
    int rightMargin;
    private @DimenRes
    int topMargin;
    private @DimenRes
    int bottomMargin;

    /**
     * 设置标签文本最小宽度
     */
    private @DimenRes
    int textMinWidth;

    /**
     * 是否开启标签的自动调整排序
     */
    private boolean isAdjustItemSortOrder;

    /**
     * 标签最小的宽度（px）
     */
    private int textMinWidthPx;

    /**
     * One params object passed to addView for every tag; setViewData overwrites its margins on
     * each call.
     */
    private MarginLayoutParams mTVLayoutParams;

    /**
     * 构造函数
     */
    public KMFlowLayout(Context context) {
        this(context, null);
    }

    public KMFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every dimension and color attribute is stored as a resource id and resolved when the
        // tags are built, except line spacing, which is read in pixels now, and text size, read in sp.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KMFlowLayout);
        // The value is in pixels, and the fallback 10 is returned as raw pixels, not dp.
        lineSpacing = a.getDimensionPixelSize(R.styleable.KMFlowLayout_tag_line_spacing, LINE_SPACE_DEFAULT);
        maxLines = a.getInt(R.styleable.KMFlowLayout_tag_max_line, MAX_LINE_DEFAULT);
        // Goes through setMaxLines so that a zero or negative attribute becomes the 32767 cap.
        setMaxLines(maxLines);
        // Read as a plain character count; 0 or less turns truncation off in setViewData.
        tagTextLength = a.getInt(R.styleable.KMFlowLayout_tag_max_text_length, DEFAULT_TEXT_LENGTH);
        // 0 when the attribute is unset, and setBackgroundResource(0) then leaves tags with no
        // background.
        textBackground = a.getResourceId(R.styleable.KMFlowLayout_tag_tag_background, 0);
        selectTextColor = a.getResourceId(R.styleable.KMFlowLayout_tag_select_text_color, R.color.km_ui_flowlayout_text_color);
        // The text size is read from the attribute's dimension and stored in sp, with 12 as the
        // fallback.
        textSize = a.hasValue(R.styleable.KMFlowLayout_tag_text_size)
                ? Math.round(a.getDimension(R.styleable.KMFlowLayout_tag_text_size, 0)
                / context.getResources().getDisplayMetrics().scaledDensity)
                : DEFAULT_TEXT_SIZE;
        defaultTextColor = a.getResourceId(R.styleable.KMFlowLayout_tag_text_default_color, R.color.km_ui_flowlayout_text_color);

        leftPaddingDimen = a.getResourceId(R.styleable.KMFlowLayout_tag_text_padding_left, R.dimen.km_ui_flowlayout_default_dimen);
        rightPaddingDimen = a.getResourceId(R.styleable.KMFlowLayout_tag_text_padding_right, R.dimen.km_ui_flowlayout_default_dimen);
        bottomPaddingDimen = a.getResourceId(R.styleable.KMFlowLayout_tag_text_padding_bottom, R.dimen.km_ui_flowlayout_default_dimen);
        topPaddingDimen = a.getResourceId(R.styleable.KMFlowLayout_tag_text_padding_top, R.dimen.km_ui_flowlayout_default_dimen);

        // Tags wrap their content; the margins are filled in later by setViewData.
        mTVLayoutParams = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        leftMargin = a.getResourceId(R.styleable.KMFlowLayout_tag_text_margin_left, R.dimen.km_ui_flowlayout_default_dimen);
        rightMargin = a.getResourceId(R.styleable.KMFlowLayout_tag_text_margin_right, R.dimen.km_ui_flowlayout_default_dimen);
        topMargin = a.getResourceId(R.styleable.KMFlowLayout_tag_text_margin_top, R.dimen.km_ui_flowlayout_default_dimen);
        bottomMargin = a.getResourceId(R.styleable.KMFlowLayout_tag_text_margin_bottom, R.dimen.km_ui_flowlayout_default_dimen);

        textMinWidth = a.getResourceId(R.styleable.KMFlowLayout_tag_text_min_width, R.dimen.km_ui_flowlayout_default_dimen);
        // Defaults to true: a tag too wide for the rest of a line is skipped so that later,
        // narrower tags can fill the gap.
        isAdjustItemSortOrder = a.getBoolean(R.styleable.KMFlowLayout_tag_adjust_sort_order, true);
        // Computed once here. setTextMinWidth later changes only the resource id while setViewData
        // reads this pixel value, so setTextMinWidthPx is what changes the minimum after
        // construction.
        textMinWidthPx = DensityUtil.toPx(getContext(), getResources().getDimension(textMinWidth));
        a.recycle();
    }

    /**
     * Only the stored count changes and no relayout is requested, so the new limit shows on the
     * next measure and layout pass and, for packing, on the next setViewData.
     */
    public void setMaxLines(int maxLines) {
        if(maxLines <= 0){
            // 32767 serves as the cap when no positive limit is given.
            this.maxLines = 32767;
        }else{
            this.maxLines = maxLines;
        }
    }

    /**
     * Turns a dimension resource id into pixels, truncating the fraction; if the id cannot be
     * resolved as a dimension, the exception is caught and 0 is used.
     */
    private int getValueFromResource(int val) {
        try {
            return (int) getContext().getResources().getDimension(val);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Runs the same wrapping as onLayout to find the height, reusing paddingTop as the running top
     * of the current line. Example: width 300, padding 10 all round, lineSpacing 10, three
     * children 40 high whose widths with margins are 150, 150 and 100. The first child gives
     * 20+150=170; the second wraps because 320>300, so the top becomes 10+10+40=60; the third fits
     * at 170+100=270, and the height is 60+40+10=110.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 行宽从左右内边距开始累计
        int lineWidth = paddingLeft + paddingRight;
        int lineHeight = 0;
        // mColumCount holds the 1-based number of the line being filled; the loop stops once it
        // passes maxLines.
        int mColumCount = 1;

        int count = getChildCount();
        for (int i = 0; i < count && mColumCount <= maxLines; i++) {
            View child = getChildAt(i);
            // GONE children take no space and never start a new line.
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childHorizontalMargin = 0;
            int childVerticalMargin = 0;
            // 如果子view有margin，要纳入正常布局中去计算
            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                // The running line top is passed as height already used, so each child's height
                // spec shrinks as lines accumulate.
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, paddingTop);
                MarginLayoutParams margin = (MarginLayoutParams) layoutParams;
                childHorizontalMargin = margin.leftMargin + margin.rightMargin;
                childVerticalMargin = margin.topMargin + margin.bottomMargin;
            } else {
                // Without margin params the child is measured against the full specs and adds no
                // margins.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            int childWidth = child.getMeasuredWidth() + childHorizontalMargin;
            int childHeight = child.getMeasuredHeight() + childVerticalMargin;

            // 上一子view宽度+当前子view宽度如果超过计算宽度,视为超行
            if (lineWidth + childWidth > sizeWidth) {
                mColumCount++;
                if(mColumCount > maxLines){
                    // The child that would open line maxLines+1 and every child after it stay
                    // unmeasured.
                    break;
                }
                // 高度累计新一行
                paddingTop += lineSpacing + lineHeight;
                lineWidth = paddingLeft + paddingRight;
                lineHeight = 0;
            }
            // A line is as tall as its tallest child, vertical margins included.
            lineHeight = Math.max(lineHeight, childHeight);
            lineWidth += childWidth;
        }

        // The width is always the spec size. Only an EXACTLY height is used as given; otherwise
        // the height is the top of the last line plus its height plus the bottom padding.
        setMeasuredDimension(sizeWidth,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : paddingTop + lineHeight + paddingBottom);
    }
    /**
     * Repeats the onMeasure wrapping against the content width, the view width minus horizontal
     * padding, so lineWidth starts at 0 here instead of at the padding. The two passes must stay
     * in step, or the measured height would not match where children are actually placed.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int paddingTop = getPaddingTop();

        int lineWidth = 0;
        int lineHeight = 0;
        int width = right - left - paddingLeft - paddingRight;
        int x = paddingLeft;
        int y = paddingTop;
        int childCount = getChildCount();
        int mColumCount = 1;
        for (int i = 0; i < childCount && mColumCount <= maxLines; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // Measured sizes exclude margins; the margins are added separately to the line width
            // and line height.
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childHorizontalMargin = 0;
            int childVerticalMargin = 0;
            int marginLeft = 0;
            int marginTop = 0;
            LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof MarginLayoutParams) {
                MarginLayoutParams margin = (MarginLayoutParams) layoutParams;
                childHorizontalMargin = margin.leftMargin + margin.rightMargin;
                childVerticalMargin = margin.topMargin + margin.bottomMargin;
                marginLeft = margin.leftMargin;
                marginTop = margin.topMargin;
            }
            // 超行后重新初始化下一行参数
            if (lineWidth + childHorizontalMargin + childWidth > width) {
                mColumCount++;
                if(mColumCount > maxLines){
                    // Children beyond the last allowed line get no position from this pass.
                    break;
                }
                x = paddingLeft;
                y += lineHeight + lineSpacing;
                lineHeight = 0;
                lineWidth = 0;
            }
            // The child's box is offset by its left and top margins; the right and bottom margins
            // only push the next child along and add to the line height.
            int childLeft = x + marginLeft;
            int childTop = y + marginTop;
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            lineHeight = Math.max(lineHeight, childVerticalMargin + childHeight);
            lineWidth += childHorizontalMargin + childWidth;
            x += childHorizontalMargin + childWidth;
        }
    }

    public <N> void setViewData(List<N> list, NetToViewMapper<N, FlowItem> mapper, OnTagClickListener listener) {
        List<FlowItem> itemList = mapper.mappingListNetToView(list);

        // An empty mapped list returns before anything changes: the existing tags and the previous
        // listener stay.
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        setOnTagClickListener(listener);
        removeAllViews();

        // The resource ids are resolved here, so values given through the padding and margin
        // setters take effect now.
        final int textHorizontalPadding = getValueFromResource(leftPaddingDimen);
        final int textBottomPadding = getValueFromResource(bottomPaddingDimen);
        final int textRightPadding = getValueFromResource(rightPaddingDimen);
        final int textTopPadding = getValueFromResource(topPaddingDimen);

        // The same params object goes to every addView below, so all tags share these margins.
        mTVLayoutParams.setMargins(getValueFromResource(leftMargin), getValueFromResource(topMargin),
                getValueFromResource(rightMargin), getValueFromResource(bottomMargin));

        // One Paint measures every title; its size is set for each tag from that TextView's pixel
        // text size.
        Paint p = new Paint();
        Set<String> tmpSet = new HashSet<String>();

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int CONTENT_WIDTH = screenWidth - getPaddingLeft() - getPaddingRight();

        // i is the next child index. It advances only when a tag is added, so it numbers tags in
        // placement order, which can differ from list order when adjustment moves tags forward.
        int i = 0;
        final int LINES = maxLines;

        for (int l = 0; l < LINES; ++l) {
            int sumWidth = 0;
            int availableWidth = CONTENT_WIDTH;
            for (int j = 0, size = itemList.size(); j < size; ++j) {
                // 显示过的标签跳过
                if (tmpSet.contains(String.valueOf(j))) {
                    continue;
                }

                final FlowItem item = itemList.get(j);
                String title = item.getValue();
                final String itemId = item.getId();
                boolean isChosen = item.isChosen();

                // Items with null or empty text are never placed, so they are checked again, and
                // skipped, on every line.
                if (TextUtils.isEmpty(title)) {
                    continue;
                }
                // Truncation keeps tagTextLength - 1 characters plus "...": with the default 10, a
                // 15-character title shows 9 characters and the ellipsis.
                if (title.length() > tagTextLength && tagTextLength > 0) {
                    title = title.substring(0, tagTextLength - 1) + "...";
                }

                // A TextView is built for every candidate, including one that then does not fit
                // this line; that view is dropped and the item is rebuilt on a later pass.
                TextView tv = new TextView(getContext());
                tv.setBackgroundResource(textBackground);
                tv.setPadding(textHorizontalPadding, textTopPadding, textRightPadding, textBottomPadding);
                tagTextChosen(tv, isChosen);
                // tv.getTextSize() below returns this size converted to pixels, which is what the
                // measuring Paint needs.
                tv.setTextSize(textSize);
                tv.setGravity(Gravity.CENTER);
                tv.setLines(1);
                tv.setText(title);
                tv.setTag(itemId);

                p.setTextSize(tv.getTextSize());
                // Estimated width is the measured, possibly truncated, title plus horizontal
                // padding; margins are added separately in the checks below.
                int textWidth = (int) p.measureText(title) + tv.getPaddingLeft() + tv.getPaddingRight();
                // A tag narrower than the minimum is widened, and its TextView is fixed at that
                // pixel width.
                if(textWidth < textMinWidthPx){
                    textWidth = textMinWidthPx;
                    tv.setWidth(textWidth);
                }
                /**
                 * 标签宽度超出本行剩余宽度：未开启自动调整则结束本行，否则跳过它。
                 */
                if(mTVLayoutParams.leftMargin + mTVLayoutParams.rightMargin + textWidth > availableWidth){
                    // With adjustment off, a tag wider than the whole content width stays the
                    // first unplaced item and so ends every line, and no later tag is placed; with
                    // it on, that tag is skipped on every line.
                    if(!isAdjustItemSortOrder){ break; }else { continue; }
                }
                /**
                 * totalLength即加上当前标签后本行所有标签的总宽度
                 */
                int totalLength = sumWidth + mTVLayoutParams.leftMargin + textWidth
                        + mTVLayoutParams.rightMargin;
                if (totalLength > CONTENT_WIDTH) {
                    continue;
                }
                sumWidth = totalLength;
                // Recorded by list index so later lines skip this item.
                tmpSet.add(String.valueOf(j));

                // Captured per tag: the click reports this child index together with the FlowItem
                // itself.
                final int position = i;
                tv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (onTagClickListener != null) {
                            onTagClickListener.onTagClick(position, item);
                        }
                    }
                });
                addView(tv, i++, mTVLayoutParams);
                // What is left of the current line; it resets to the full content width at the
                // start of the next line.
                availableWidth = CONTENT_WIDTH - sumWidth;
            }
        }
    }
    /**
     * 设置标签是否被选中的状态
     */
    private void tagTextChosen(TextView textView, boolean chosen) {
        // Setting the selected state lets a state-list background react, and the text color
        // switches between the two color resources.
        if (chosen) {
            textView.setSelected(true);
            textView.setTextColor(getResources().getColor(selectTextColor));
        } else {
            textView.setSelected(false);
            textView.setTextColor(getResources().getColor(defaultTextColor));
        }
    }
    /**
     * 根据标签的位置设置标签新的内容
     */
    public void updateViewData(int post,String newText){
        // post is a child index, as reported to onTagClick; an out-of-range index gives null and
        // nothing changes.
        View view = getChildAt(post);
        if(getChildAt(post) == null || !(view instanceof TextView)){
            return;
        }
        TextView textView = (TextView) view;
        // The new text is shown as given, without the truncation setViewData applies.
        textView.setText(newText);
    }
    /**
     * 根据标示id设置标签的选中状态
     */
    public void updateViewData(String id,boolean isSelect){
        // Matches the item id stored as the view tag; if ids repeat, only the first tag found is
        // changed.
        View view = findViewWithTag(id);
        if(view == null || !(view instanceof TextView)){
            return;
        }
        TextView textView = (TextView) view;
        tagTextChosen(textView,isSelect);
    }
    /**
     * 根据标签的位置改变它的状态
     */
    public void updateViewData(int position,boolean isSelect){
        // position is a child index, the same one passed to onTagClick; the other tags keep their
        // state.
        View view = getChildAt(position);
        if(view == null || !(view instanceof TextView)){
            return;
        }
        TextView textView = (TextView) view;
        tagTextChosen(textView,isSelect);
    }
    /**
     * 单选模式
     * 根据标签的位置改变它的状态
     */
    public void updateViewData(int selectPosition){
        // Only the tag at selectPosition ends up selected and every other TextView child is
        // deselected; an index outside the children deselects all of them.
        int childSize = getChildCount();
        for (int count = 0; count < childSize; count++) {
            View view = getChildAt(count);
            if(view == null || !(view instanceof TextView)){
                continue;
            }
            TextView textView = (TextView) view;
            if(count == selectPosition){
                tagTextChosen(textView,true);
            }else{
                tagTextChosen(textView,false);
            }
        }
    }

    private void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /**
     * Like the other style setters, this only stores the value; existing tags keep their look
     * until setViewData rebuilds them.
     */
    public void setTextBackground(int textBackground) {
        this.textBackground = textBackground;
    }

    /**
     * A character count; 0 or less turns truncation off.
     */
    public void setTagTextLength(int maxTextLength) {
        this.tagTextLength = maxTextLength;
    }

    /**
     * Takes a color resource id, not a color value, as does setDefaultTextColor.
     */
    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setDefaultTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }

    /**
     * In sp, like the attribute value read in the constructor.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * In pixels; onMeasure and onLayout use it on their next pass, and no relayout is requested
     * here.
     */
    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public int getTextBackground() {
        return textBackground;
    }

    public int getTagTextLength() {
        return tagTextLength;
    }

    public int getLeftPaddingDimen() {
        return leftPaddingDimen;
    }

    /**
     * The padding and margin setters take dimension resource ids, which are resolved at the next
     * setViewData.
     */
    public void setLeftPaddingDimen(int leftPaddingDimen) {
        this.leftPaddingDimen = leftPaddingDimen;
    }

    public int getRightPaddingDimen() {
        return rightPaddingDimen;
    }

    public void setRightPaddingDimen(int rightPaddingDimen) {
        this.rightPaddingDimen = rightPaddingDimen;
    }

    public int getTopPaddingDimen() {
        return topPaddingDimen;
    }

    public void setTopPaddingDimen(int topPaddingDimen) {
        this.topPaddingDimen = topPaddingDimen;
    }

    public int getBottomPaddingDimen() {
        return bottomPaddingDimen;
    }

    public void setBottomPaddingDimen(int bottomPaddingDimen) {
        this.bottomPaddingDimen = bottomPaddingDimen;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public MarginLayoutParams getmTVLayoutParams() {
        return mTVLayoutParams;
    }

    /**
     * setViewData overwrites this object's margins from the margin resource ids, so margins set on
     * it directly do not survive a rebuild.
     */
    public void setmTVLayoutParams(MarginLayoutParams mTVLayoutParams) {
        this.mTVLayoutParams = mTVLayoutParams;
    }

    public int getSelectTextColor() {
        return selectTextColor;
    }

    public int getDefaultTextColor() {
        return defaultTextColor;
    }

    public int getTextMinWidth() {
        return textMinWidth;
    }

    /**
     * Changes only the resource id; the pixel minimum that setViewData uses comes from
     * textMinWidthPx.
     */
    public void setTextMinWidth(int textMinWidth) {
        this.textMinWidth = textMinWidth;
    }

    public boolean isAdjustItemSortOrder() {
        return isAdjustItemSortOrder;
    }

    /**
     * Affects packing only from the next setViewData call.
     */
    public void setAdjustItemSortOrder(boolean adjustItemSortOrder) {
        isAdjustItemSortOrder = adjustItemSortOrder;
    }

    public int getTextMinWidthPx() {
        return textMinWidthPx;
    }

    /**
     * Pixel minimum that setViewData reads directly.
     */
    public void setTextMinWidthPx(int textMinWidthPx) {
        this.textMinWidthPx = textMinWidthPx;
    }

    public int getTextSize() {
        return textSize;
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    public int getMaxLines() {
        return maxLines;
    }

    /**
     * 标签被点击监听器
     */
    public interface OnTagClickListener {
        /**
         * position is the tag's child index in the layout, not its index in the source list; item
         * is the FlowItem the tag was built from.
         */
        void onTagClick(int position, FlowItem item);
    }
}

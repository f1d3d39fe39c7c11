/*
 * A horizontal tab row bound to a ViewPager. notifyDataSetChanged builds one equally weighted
 * TextView per adapter page, titled by getPageTitle; clicking a tab switches the pager and then
 * notifies the callback. A page-change listener keeps currentPosition and offset in step with
 * scrolling and selection, and onDraw uses them to slide an underline between tabs. setViewPager
 * must run before notifyDataSetChanged, which dereferences viewPager.
 */
package com.km.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：标题取自 PagerAdapter.getPageTitle，选中项变色并画下划线，点击切页
 */
public class KMViewPagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnItemClickCallBack {
        void onItemClick(int currentItem);
    }

    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFFF9744;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private OnItemClickCallBack callBack;
    /**
     * The page the underline starts from, and the fraction (0 to 1) of the way toward the next
     * tab; both are written by the page listener.
     */
    private int currentPosition;
    private float offset;

    public KMViewPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public KMViewPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width so the weight-1 tabs split it evenly.
        setFillViewport(true);
        // ViewGroups skip onDraw unless this flag is cleared, and the underline is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setOnItemClickCallBack(OnItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Each call adds another listener to the pager; none is removed here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // 切页未经滑动时（无滚动回调）下划线也移到选中项
                currentPosition = position;
                offset = 0;
                updateTabStyles(position);
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    /** 按 adapter 重建标签 */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 12dp of horizontal padding, converted to pixels and truncated.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title shows as an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                    if (callBack != null) {
                        callBack.onItemClick(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // After a rebuild, resyncs the underline and the colors with the pager's current page.
        currentPosition = viewPager.getCurrentItem();
        updateTabStyles(currentPosition);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            child.setSelected(i == selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Interpolates toward the next tab while a swipe is in progress; the last tab has no next
        // one to move toward.
        if (offset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + offset * (next.getLeft() - left);
            right = right + offset * (next.getRight() - right);
        }
        // The underline is a third of the interpolated tab width, centered, and 3dp high at the
        // bottom. For example, tabs at 0-100 and 100-200 with offset 0.5 give an interpolated span
        // of 50-150, so the bar runs from about 83.3 to 116.7.
        float width = (right - left) / 3;
        float center = (left + right) / 2;
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(center - width / 2, getHeight() - height, center + width / 2, getHeight(), indicatorPaint);
    }
}

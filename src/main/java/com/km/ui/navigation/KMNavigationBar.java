/*
 * Builds a horizontal bar of equal-width items in code from parallel arrays of titles and icon
 * resources, and keeps each item's icon, title and dot in lists indexed by position. setData
 * rebuilds everything and then applies the selection. selectPosition restyles every item: it gives
 * one item the selected icon and color and gives the rest the normal or night set. Clicks reach
 * the listener with the item's position but do not change the selection themselves, so the caller
 * must call selectPosition.
 */
package com.km.ui.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：每项一个图标和标题，选中项换选中图标和颜色，右上角可显示红点
 */
public class KMNavigationBar extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFFFF9744;
    private static final int COLOR_NIGHT = 0xFF666666;

    /**
     * The three lists hold one entry per item in the same order, so one index addresses an item's
     * icon, title and dot.
     */
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> titles = new ArrayList<>();
    private final List<View> hintPoints = new ArrayList<>();
    /**
     * These arrays are kept from setData for selectPosition. Each must have at least as many
     * entries as there are titles, or the indexing in selectPosition fails.
     */
    private int[] iconsDefault;
    private int[] iconsSelected;
    private int[] iconsNight;
    private boolean night;
    /**
     * The value stays -1 until a valid position has been selected.
     */
    private int selected = -1;

    public KMNavigationBar(Context context) {
        this(context, null);
    }

    public KMNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * @param iconsNight 夜间图标，可为 null
     * @param night      是否夜间模式
     */
    public void setData(int selectedPosition, String[] titleTexts, int[] iconsDefault, int[] iconsSelected,
                        int[] iconsNight, boolean night, final OnItemClickListener listener) {
        // Clearing the views and the lists together keeps the lists aligned with the rebuilt items
        // when setData is called again.
        removeAllViews();
        icons.clear();
        titles.clear();
        hintPoints.clear();
        this.iconsDefault = iconsDefault;
        this.iconsSelected = iconsSelected;
        this.iconsNight = iconsNight;
        this.night = night;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titleTexts.length; i++) {
            // The index is copied to a final local so that each click listener keeps its own
            // index.
            final int position = i;
            FrameLayout item = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            column.addView(icon, new LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(titleTexts[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            title.setGravity(Gravity.CENTER);
            column.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            View point = new View(getContext());
            point.setBackgroundResource(com.km.ui.R.drawable.km_ui_navigation_shape_oval_red);
            point.setVisibility(GONE);
            // The 8 dp dot is centered horizontally, then pushed 14 dp right by its left margin.
            // That is past the icon's 12 dp half-width, so the dot sits over the icon's upper
            // right corner.
            FrameLayout.LayoutParams pointParams = new FrameLayout.LayoutParams((int) (8 * density), (int) (8 * density),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            pointParams.leftMargin = (int) (14 * density);
            pointParams.topMargin = (int) (4 * density);
            item.addView(point, pointParams);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            // A width of 0 with weight 1 splits the bar equally; with 4 titles, each item takes a
            // quarter.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            titles.add(title);
            hintPoints.add(point);
        }
        // The selection is reset so that a position out of range for the new items leaves no stale
        // selection behind.
        selected = -1;
        selectPosition(selectedPosition);
    }

    /** 选中第 position 项 */
    public void selectPosition(int position) {
        // Out-of-range positions are ignored, and the current selection stays unchanged.
        if (position < 0 || position >= icons.size()) {
            return;
        }
        selected = position;
        for (int i = 0; i < icons.size(); i++) {
            boolean isSelected = i == position;
            // Night icons are used only when night mode is on and a night array was given;
            // otherwise the default array is used.
            int[] normal = night && iconsNight != null ? iconsNight : iconsDefault;
            icons.get(i).setImageResource(isSelected ? iconsSelected[i] : normal[i]);
            // The selected title takes COLOR_SELECTED even at night; the other titles take the
            // night color or the normal color.
            titles.get(i).setTextColor(isSelected ? COLOR_SELECTED : night ? COLOR_NIGHT : COLOR_NORMAL);
            icons.get(i).setSelected(isSelected);
            titles.get(i).setSelected(isSelected);
        }
    }

    public int getSelectedPosition() {
        return selected;
    }

    /** 第 position 项的红点 */
    public void setHintPoint(int position, boolean show) {
        // Positions outside the current items are ignored.
        if (position >= 0 && position < hintPoints.size()) {
            hintPoints.get(position).setVisibility(show ? VISIBLE : GONE);
        }
    }
}

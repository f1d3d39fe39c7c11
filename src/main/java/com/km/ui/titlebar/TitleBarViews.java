/*
 * Creates in code the view tree shared by all title bars and appends it to the given bar. The tree
 * is a white vertical root holding a zero-height status bar spacer and a 48 dp title row. The row
 * holds a left button, an optional left text, a centered title, a right text, a right button and
 * an optional remind dot, each with a fixed id. The left button id and the two flags let each bar
 * type choose its variant, and every size is a dp value multiplied by the screen density and
 * truncated.
 */
package com.km.ui.titlebar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.km.ui.R;

/**
 * 建立标题栏的共同视图：状态栏占位、高 48dp 的标题行（左按钮、左文字、居中标题、右文字、右按钮）
 */
final class TitleBarViews {

    private TitleBarViews() {
    }

    /**
     * @param leftButtonId 左按钮的 id
     * @return 标题行
     */
    static RelativeLayout build(LinearLayout bar, int leftButtonId, boolean withLeftText, boolean withRemind) {
        Context context = bar.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setId(R.id.tb_root_layout);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        bar.addView(root, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View statusBar = new View(context);
        statusBar.setId(R.id.tb_status_bar);
        // The spacer's height is 0, so nothing shows until StatusBarUtils sets it to the status
        // bar height.
        root.addView(statusBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));

        RelativeLayout title = new RelativeLayout(context);
        title.setId(R.id.tb_title_view);
        // For example, at density 2.0 the title row is 96 px tall.
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        ImageButton left = new ImageButton(context);
        // The caller picks this id, so each bar type can give its left button a different id.
        left.setId(leftButtonId);
        left.setBackgroundResource(R.drawable.km_ui_title_bar_selector_nav_back);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams((int) (40 * density), (int) (40 * density));
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        leftParams.leftMargin = (int) (8 * density);
        title.addView(left, leftParams);

        // The left text is added only for bars that ask for it, and it stays hidden until a caller
        // sets text.
        if (withLeftText) {
            TextView leftText = text(context, R.id.tb_left_text, 15);
            leftText.setVisibility(View.GONE);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            p.leftMargin = (int) (16 * density);
            title.addView(leftText, p);
        }

        TextView center = text(context, R.id.tb_center_name, 18);
        center.setTextColor(0xFF222222);
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The title is centered in the whole row rather than between the side views, so it stays
        // in the middle whatever the sides show.
        centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.addView(center, centerParams);

        // The right text and the right button both align to the row's right edge and start hidden;
        // the bars' setters show one at a time.
        TextView rightText = text(context, R.id.tb_right_text, 15);
        rightText.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rightTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rightTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightTextParams.rightMargin = (int) (16 * density);
        title.addView(rightText, rightTextParams);

        ImageButton right = new ImageButton(context);
        right.setId(R.id.tb_right_button);
        right.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams((int) (40 * density), (int) (40 * density));
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.rightMargin = (int) (8 * density);
        title.addView(right, rightParams);

        // The remind dot is 8 dp, placed 10 dp from the top and right edges of the row, and starts
        // hidden.
        if (withRemind) {
            TextView remind = text(context, R.id.tb_right_remind, 10);
            remind.setTextColor(0xFFFFFFFF);
            remind.setBackgroundResource(R.drawable.km_ui_navigation_shape_oval_red);
            remind.setVisibility(View.GONE);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams((int) (8 * density), (int) (8 * density));
            p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            p.topMargin = (int) (10 * density);
            p.rightMargin = (int) (10 * density);
            title.addView(remind, p);
        }
        // The title row is returned, but the callers shown here ignore it.
        return title;
    }

    /**
     * This is the common text setup: centered, sized in sp so that it follows the user's font
     * scale, with a default color that the center title and the remind dot override.
     */
    private static TextView text(Context context, int id, int sp) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(0xFF333333);
        return view;
    }
}

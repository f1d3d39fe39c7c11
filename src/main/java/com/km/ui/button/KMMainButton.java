/*
 * Draws a rounded, colored button background in code, choosing fill, stroke and text colors from
 * the style type and the enabled state. The constructor, setStyleType and setEnabled all rebuild
 * the drawable through applyStyle, so the look always follows the latest of the two.
 */
package com.km.ui.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 主按钮：圆角。样式 1 橙底白字（默认），2 灰底白字，3 橙色描边橙字，4 灰色描边灰字；不可用时为样式 2
 */
public class KMMainButton extends TextView {

    public static final int STYLE_PRIMARY = 1;
    public static final int STYLE_DISABLED = 2;
    public static final int STYLE_OUTLINE = 3;
    public static final int STYLE_OUTLINE_GRAY = 4;

    private static final int ORANGE = 0xFFFF9744;
    private static final int GRAY = 0xFFBBBBBB;
    private static final int WHITE = 0xFFFFFFFF;

    private int styleType = STYLE_PRIMARY;
    private final boolean ownBackground;

    public KMMainButton(Context context) {
        this(context, null);
    }

    public KMMainButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KMMainButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setClickable(true);
        // Read once after the XML attributes are applied: a background given in XML or by the
        // default style is kept, and applyStyle then only changes the text color.
        ownBackground = getBackground() == null;
        applyStyle();
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
        applyStyle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        applyStyle();
    }

    private void applyStyle() {
        // A disabled button always draws style 2, whatever style was chosen; any unknown style
        // number draws like style 1.
        int style = isEnabled() ? styleType : STYLE_DISABLED;
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        // 22 dp corner radius, which is 66 px at density 3.
        bg.setCornerRadius(22 * density);
        switch (style) {
            case STYLE_OUTLINE:
                bg.setColor(WHITE);
                // The stroke is density px wide but never below 1: density 0.75 gives 1, and 3
                // gives 3.
                bg.setStroke((int) Math.max(1, density), ORANGE);
                setTextColor(ORANGE);
                break;
            case STYLE_OUTLINE_GRAY:
                bg.setColor(WHITE);
                bg.setStroke((int) Math.max(1, density), GRAY);
                setTextColor(GRAY);
                break;
            case STYLE_DISABLED:
                bg.setColor(GRAY);
                setTextColor(WHITE);
                break;
            default:
                bg.setColor(ORANGE);
                setTextColor(WHITE);
                break;
        }
        if (ownBackground) {
            setBackground(bg);
        }
    }
}

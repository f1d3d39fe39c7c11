/*
 * Draws a solid bar across the full width at the bottom of a TextView. Its height and color come
 * from the UnderlineTextView styleable attributes read in the constructor. setPadding adds the bar
 * height to the bottom padding so the text sits above the bar.
 */
package com.km.ui.textview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.km.ui.R;

@SuppressLint("AppCompatCustomView")
public class UnderlineTextView extends TextView {

    private final Paint paint = new Paint();
    private int underlineHeight = 0;
    private int underlineColor = -1;

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView);
        // COMPLEX_UNIT_PX leaves 2 unchanged, so the fallback height is 2 raw pixels and is not
        // scaled by density. The int cast truncates a fractional dimension.
        underlineHeight = (int) params.getDimension(R.styleable.UnderlineTextView_underline_height, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 2, getResources().getDisplayMetrics()));
        // As a color int, -1 is opaque white (0xFFFFFFFF), so an explicit white underline color
        // looks the same as an unset one and follows the text color.
        underlineColor = params.getColor(R.styleable.UnderlineTextView_underline_color, -1);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom + underlineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -1 means: use the text color for the underline
        if (underlineColor == -1) {
            paint.setColor(getPaint().getColor());
        } else {
            paint.setColor(underlineColor);
        }
        // Example: a view 40 high with underlineHeight 2 fills rows 38 to 40 across its width,
        // drawn after the text so it lies on top.
        canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), paint);
    }

}

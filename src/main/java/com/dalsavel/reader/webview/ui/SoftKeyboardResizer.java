/*
 * Resizes the activity's root content view when the soft keyboard shrinks the visible window, so
 * focused page fields stay above the keyboard. It is one shared instance bound to the first child
 * of android.R.id.content of the activity that created it. attach registers a global layout
 * listener, each layout compares the visible frame height with the first height seen, and detach
 * removes the listener and drops the instance.
 */
package com.dalsavel.reader.webview.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {

    /**
     * -1 until the first layout, then the content height captured once and used as the reference.
     */
    private int fullHeight = -1;
    private int prevVisibleHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private static SoftKeyboardResizer instance;
    /**
     * The activity is only used when the instance is created; later calls return the existing
     * instance until detach clears it.
     */
    public static SoftKeyboardResizer getInstance(Activity context) {
        if (instance == null) {
            synchronized (SoftKeyboardResizer.class) {
                if (instance == null) {
                    instance = new SoftKeyboardResizer(context);
                }
            }
        }
        return instance;
    }

    private SoftKeyboardResizer(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Assumes the activity has already set its content, since it takes the first child of the
        // content frame.
        contentView = content.getChildAt(0);
    }

    public void attach() {
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (-1 == fullHeight) {
                    fullHeight = contentView.getHeight();
                }
                possiblyResizeContent();
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void detach() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        instance = null;
    }

    /**
     * Resizes the content view when the soft keyboard changes the visible height.
     */
    private void possiblyResizeContent() {
        int visibleHeight = computeVisibleHeight();
        if (visibleHeight != prevVisibleHeight) {
            // Example: with fullHeight 2000, visible 1200 and top 60, portion 800 exceeds 500, so
            // height becomes 1260; with visible 1900, portion 100 is under the quarter threshold
            // and the height returns to 2000.
            int portion = fullHeight - visibleHeight;
            if (portion > fullHeight / 4) {
                contentParams.height = fullHeight - portion + getVisibleTop();
            } else {
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            prevVisibleHeight = visibleHeight;
        }
    }

    private int computeVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    private int getVisibleTop() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.top;
    }
}

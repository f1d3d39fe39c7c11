/*
 * Resizes the activity's root content view so it fits inside the window's visible display frame
 * when that frame shrinks, such as when a soft keyboard covers part of the window. One shared
 * instance holds the first child of android.R.id.content. enable() installs a global layout
 * listener that records the view's first measured height and then recomputes the view's height on
 * every layout pass. disable() removes that listener and clears the shared instance, so the next
 * getInstance call binds to whatever activity it is given.
 */
package com.dalsavel.reader.web.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 已废弃
 */
@Deprecated
public class SoftKeyboardHelper {

    /**
     * Built on the first getInstance call and kept until disable() clears it; until then,
     * activities passed to later calls are ignored.
     */
    private static SoftKeyboardHelper instance;

    private View contentView;

    private FrameLayout.LayoutParams contentLayoutParams;

    /**
     * -1 means no height has been measured yet; the first global layout replaces it and it is
     * never updated again.
     */
    private int fullHeight = -1;

    /**
     * Starts at 0, so the first layout pass always differs from it and sets the height.
     */
    private int previousUsableHeight;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private SoftKeyboardHelper(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
    }

    public static SoftKeyboardHelper getInstance(Activity activity) {
        if (instance == null) {
            synchronized (SoftKeyboardHelper.class) {
                if (instance == null) {
                    instance = new SoftKeyboardHelper(activity);
                }
            }
        }
        return instance;
    }

    /**
     * The content view's layout params must be FrameLayout.LayoutParams, or the cast throws;
     * resizeContent edits this same params object in place.
     */
    public void enable() {
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The height from the first layout pass is taken as the full, unobscured height
                // that every later pass compares against.
                if (-1 == fullHeight) {
                    fullHeight = contentView.getHeight();
                }
                resizeContent();
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void disable() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        // Clearing the singleton lets a later getInstance build a helper for a new activity
        // instead of reusing this view.
        instance = null;
    }

    private void resizeContent() {
        int usableHeight = computeUsableHeight();
        // requestLayout below triggers another global layout; this check stops that pass from
        // resizing again when nothing changed.
        if (usableHeight != previousUsableHeight) {
            int hiddenHeight = fullHeight - usableHeight;
            // Only a loss of more than a quarter of the full height counts as covered: full 2000,
            // usable 1200 gives hidden 800 > 500, so height = 2000 − 800 + top (say 60) = 1260;
            // usable 1900 gives hidden 100, so the full 2000 is restored.
            if (hiddenHeight > (fullHeight / 4)) {
                contentLayoutParams.height = fullHeight - hiddenHeight + computeVisibleTop();
            }
            else {
                contentLayoutParams.height = fullHeight;
            }
            contentView.requestLayout();
            previousUsableHeight = usableHeight;
        }
    }

    private int computeUsableHeight() {
        Rect displayFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(displayFrame);
        return displayFrame.bottom - displayFrame.top;
    }

    private int computeVisibleTop() {
        Rect displayFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(displayFrame);
        return displayFrame.top;
    }
}

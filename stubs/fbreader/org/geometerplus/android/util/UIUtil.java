/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.android.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

/** A progress spinner over the whole activity while a task runs. */
public final class UIUtil {
    private static WeakReference<View> ourLoadingView;

    public static void addLoadingView(Activity activity) {
        removeLoadingView();
        final FrameLayout overlay = new FrameLayout(activity);
        overlay.setClickable(true);
        overlay.addView(new ProgressBar(activity),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ourLoadingView = new WeakReference<View>(overlay);
    }

    public static void removeLoadingView() {
        final View view = ourLoadingView != null ? ourLoadingView.get() : null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ourLoadingView = null;
    }
}

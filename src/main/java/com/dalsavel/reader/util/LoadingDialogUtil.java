/*
 * Shows a single full-screen loading overlay over an activity and removes it again, with all state
 * held in static fields so only one overlay exists at a time. show inflates the overlay, tags it,
 * adds it to the activity's content frame, starts its animation and hides the soft keyboard. hide
 * stops the animation, detaches the overlay and clears the static references. hasLoadingView
 * reports whether the remembered content frame still holds a child with the tag.
 */
package com.dalsavel.reader.util;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.km.ui.loading.KMFloatingLoadingView;
import com.dalsavel.reader.R;

public class LoadingDialogUtil {
    private static FrameLayout loadingContainer;
    private static KMFloatingLoadingView loadingView;
    /**
     * Tag set on the overlay in show and matched by hasLoadingView to find it among the content
     * frame's children.
     */
    private static String loadingTag = "tag_frame_layout";
    private static ViewGroup contentParent;

    public static void show(Activity activity, String message) {
        if (activity == null) {
            return;
        }
        if (loadingContainer == null) {
            loadingContainer = (FrameLayout)activity.getLayoutInflater().inflate(R.layout.loading_dialog, null);
            loadingView = (KMFloatingLoadingView) loadingContainer.findViewById(R.id.loading_view);
        }
        // If an overlay is still attached from an earlier show, it is taken down first so the
        // frame never holds two.
        if (hasLoadingView()) {
            hide();
        }
        // hide() nulls the container and its animation view, so both are taken again here.
        if (loadingContainer == null) {
            loadingContainer = (FrameLayout)activity.getLayoutInflater().inflate(R.layout.loading_dialog, null);
            loadingView = (KMFloatingLoadingView) loadingContainer.findViewById(R.id.loading_view);
        }
        loadingContainer.setTag(loadingTag);
        contentParent = findContentView(activity);
        contentParent.addView(loadingContainer);
        if (loadingView != null) {
            loadingView.controlAnimation(true);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard from the focused view; skipped when no view has focus, since
        // there would be no window token to pass.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
}

    public static void hide() {
        if (loadingContainer != null && contentParent != null) {
            if (loadingView != null) {
                loadingView.controlAnimation(false);
            }
            contentParent.removeView(loadingContainer);
            loadingContainer = null;
            contentParent = null;
            loadingView = null;
        }
    }

    private static ViewGroup findContentView(Activity activity) {
        return activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
    }

    public static boolean hasLoadingView() {
        // After hide, or before any show, contentParent is null, so this returns false without
        // scanning.
        if (contentParent == null) {
            return false;
        }
        for (int i = 0; i < contentParent.getChildCount(); i++) {
            if (contentParent.getChildAt(i).getTag() != null && contentParent.getChildAt(i).getTag().equals(loadingTag)) {
                return true;
            }
        }
        return false;
    }
}

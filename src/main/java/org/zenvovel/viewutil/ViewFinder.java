/*
 * findView is the core lookup; the typed variants cast its result, and setViewText writes text
 * only when the view exists.
 */
package org.zenvovel.viewutil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 根据ID查找View的工具，查找结果（包括未找到）缓存在根View的tag中。
 */
public class ViewFinder {
    /**
     * A sentinel that marks a cached miss, kept distinct from null, which means the id has never
     * been looked up.
     */
    private static final Object NO_VIEW = new Object();

    public static View findView(final View rootView, final int id) {
        Object cached = rootView.getTag(id);
        if (cached == null) {
            cached = rootView.findViewById(id);
            // Tags are keyed by the view id itself. A miss stays cached, so a view added later
            // under that id is not found through this root.
            rootView.setTag(id, cached != null ? cached : NO_VIEW);
        }
        return cached != NO_VIEW ? (View)cached : null;
    }

    public static TextView findTextView(final View rootView, final int id) {
        // A null result passes through the cast; a view of another type throws ClassCastException.
        return (TextView)findView(rootView, id);
    }

    public static ImageView findImageView(final View rootView, final int id) {
        return (ImageView)findView(rootView, id);
    }

    public static void setViewText(final View rootView, final int id, final String text) {
        final TextView view = findTextView(rootView, id);
        if (view != null) {
            view.setText(text);
        }
    }
}

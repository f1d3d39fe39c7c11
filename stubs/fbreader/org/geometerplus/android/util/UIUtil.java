/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.android.util;

import android.app.Activity;

import com.dalsavel.reader.util.LoadingDialogUtil;

/**
 * A loading overlay over the whole activity while a task runs: the app's one overlay, which its
 * callers check with {@link LoadingDialogUtil#hasLoadingView()}.
 */
public final class UIUtil {

    public static void addLoadingView(Activity activity) {
        LoadingDialogUtil.show(activity, null);
    }

    public static void removeLoadingView() {
        LoadingDialogUtil.hide();
    }
}

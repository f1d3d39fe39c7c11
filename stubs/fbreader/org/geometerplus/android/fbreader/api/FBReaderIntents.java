/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.android.fbreader.api;

import android.content.Intent;

import org.geometerplus.fbreader.book.Bookmark;

public final class FBReaderIntents {
    private static final String BOOKMARK_KEY = "fbreader.bookmark";

    public static void putBookmarkExtra(Intent intent, Bookmark bookmark) {
        intent.putExtra(BOOKMARK_KEY, bookmark);
    }

    public static Bookmark getBookmarkExtra(Intent intent) {
        return (Bookmark) intent.getSerializableExtra(BOOKMARK_KEY);
    }
}

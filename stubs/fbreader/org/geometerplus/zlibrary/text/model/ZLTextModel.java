/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A chapter's (or a book's) text: a list of paragraphs, cached on disk. */
public final class ZLTextModel {
    private final List<String> myParagraphs;
    private final CachedCharStorage myStorage;

    /** Writes the paragraphs to cacheDirectory; throws CachedCharStorageException if it can't. */
    public ZLTextModel(List<String> paragraphs, String cacheDirectory) {
        myParagraphs = Collections.unmodifiableList(new ArrayList<String>(paragraphs));
        myStorage = new CachedCharStorage(cacheDirectory, ".ncache");
        myStorage.write(myParagraphs);
    }

    public int getParagraphsNumber() {
        return myParagraphs.size();
    }

    /**
     * This gives plain text; FBReader's getParagraph gives a ZLTextParagraph whose entries are
     * read through an iterator.
     */
    public String getParagraph(int index) {
        return myParagraphs.get(index);
    }

    public CachedCharStorage getCachedCharStorage() {
        return myStorage;
    }
}

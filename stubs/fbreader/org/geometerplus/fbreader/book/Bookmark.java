/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.book;

import org.geometerplus.zlibrary.text.view.ZLTextPosition;

import java.io.Serializable;
import java.util.Date;

/** A place in a chapter of a book, with the text found there. */
public final class Bookmark implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String myBookId;
    private final int myChapterIndex;
    private final int myParagraphIndex;
    private final int myElementIndex;
    private final String myText;
    private final String myProgress;
    private final long myCreationTime;

    public Bookmark(String bookId, int chapterIndex, ZLTextPosition position, String text, String progress) {
        this(bookId, chapterIndex, position.getParagraphIndex(), position.getElementIndex(), text, progress,
                System.currentTimeMillis());
    }

    public Bookmark(String bookId, int chapterIndex, int paragraphIndex, int elementIndex, String text, String progress, long creationTime) {
        myBookId = bookId;
        myChapterIndex = chapterIndex;
        myParagraphIndex = paragraphIndex;
        myElementIndex = elementIndex;
        myText = text;
        myProgress = progress;
        myCreationTime = creationTime;
    }

    public String getBookId() {
        return myBookId;
    }

    public int getChapterIndex() {
        return myChapterIndex;
    }

    public int getParagraphIndex() {
        return myParagraphIndex;
    }

    public int getElementIndex() {
        return myElementIndex;
    }

    public String getText() {
        return myText;
    }

    public String getProgress() {
        return myProgress;
    }

    public Date getCreationDate() {
        return new Date(myCreationTime);
    }
}

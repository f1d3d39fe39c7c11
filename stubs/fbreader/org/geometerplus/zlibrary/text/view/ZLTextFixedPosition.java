/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.view;

/** A stored place in a text (a saved reading position). */
public final class ZLTextFixedPosition extends ZLTextPosition {
    private final int myParagraphIndex;
    private final int myElementIndex;

    /**
     * This takes no char index; FBReader's constructor also takes one.
     */
    public ZLTextFixedPosition(int paragraphIndex, int elementIndex) {
        myParagraphIndex = paragraphIndex;
        myElementIndex = elementIndex;
    }

    @Override
    public int getParagraphIndex() {
        return myParagraphIndex;
    }

    @Override
    public int getElementIndex() {
        return myElementIndex;
    }
}

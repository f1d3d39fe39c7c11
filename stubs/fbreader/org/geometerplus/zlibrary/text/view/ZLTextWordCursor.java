/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.view;

import org.geometerplus.zlibrary.text.model.ZLTextModel;

/** A fixed place in a model; a cursor without a model is null (a page with no text). */
public final class ZLTextWordCursor extends ZLTextPosition {
    private final ZLTextModel myModel;
    private final int myParagraphIndex;
    private final int myElementIndex;

    ZLTextWordCursor(ZLTextModel model, int paragraphIndex, int elementIndex) {
        myModel = model;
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

    public boolean isNull() {
        return myModel == null;
    }

    public boolean isStartOfText() {
        return myModel == null || myModel.getParagraphsNumber() == 0
                || (myParagraphIndex == 0 && myElementIndex == 0);
    }

    public boolean isEndOfText() {
        if (myModel == null || myModel.getParagraphsNumber() == 0) {
            return true;
        }
        final int last = myModel.getParagraphsNumber() - 1;
        return myParagraphIndex > last
                || (myParagraphIndex == last && myElementIndex >= myModel.getParagraph(last).length());
    }
}

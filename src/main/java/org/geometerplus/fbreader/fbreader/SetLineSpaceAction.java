/*
 * Sets the base line spacing to the LineSpaceArray entry chosen by a fixed index (0 to 2 as
 * registered). It then clears text caches and repaints so the pages are laid out again.
 */
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.text.view.style.ZLTextBaseStyle;

/**
 * 行间距：小、中、大（ZLTextBaseStyle.LineSpaceArray）
 */
class SetLineSpaceAction extends FBAction {
    private final int myIndex;

    SetLineSpaceAction(FBReaderApp fbreader, int index) {
        super(fbreader);
        myIndex = index;
    }

    @Override
    protected void run(Object... params) {
        // The index is not checked here; a value outside LineSpaceArray throws
        // ArrayIndexOutOfBoundsException on run.
        Reader.ViewOptions.getTextStyleCollection().getBaseStyle().LineSpaceOption.setValue(ZLTextBaseStyle.LineSpaceArray[myIndex]);
        Reader.clearTextCaches();
        Reader.repaintWidget();
    }
}

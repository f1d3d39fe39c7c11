/*
 * Changes the base font size by a fixed step (plus or minus 2 as registered in FBReaderApp). It
 * then clears the text and font caches and repaints, so pages are laid out again.
 */
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.options.ZLIntegerRangeOption;

/**
 * 字号加减
 */
class ChangeFontSizeAction extends FBAction {
    private final int myDelta;

    ChangeFontSizeAction(FBReaderApp fbreader, int delta) {
        super(fbreader);
        myDelta = delta;
    }

    @Override
    protected void run(Object... params) {
        final ZLIntegerRangeOption option = Reader.ViewOptions.getTextStyleCollection().getBaseStyle().FontSizeOption;
        // Reads the current value on every run, so repeated runs add up: 18 becomes 20, then 22.
        option.setValue(option.getValue() + myDelta);
        Reader.clearTextCaches();
        Reader.repaintWidget();
    }
}

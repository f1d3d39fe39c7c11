/*
 * Turns one page forward or back through the widget's animated scroll, when a volume-key action
 * runs it. Nothing happens if no widget exists or the text view cannot scroll that way.
 */
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;

/**
 * 音量键翻页
 */
class VolumeKeyTurnPageAction extends FBAction {
    private final boolean myForward;

    VolumeKeyTurnPageAction(FBReaderApp fbreader, boolean forward) {
        super(fbreader);
        myForward = forward;
    }

    @Override
    protected void run(Object... params) {
        final ZLViewEnums.PageIndex index = myForward ? ZLViewEnums.PageIndex.next : ZLViewEnums.PageIndex.previous;
        final ZLViewWidget widget = Reader.getViewWidget();
        // Going next on the last page of the last chapter makes BookTextView.canScroll post the
        // end-of-book event, and no scroll starts.
        if (widget != null && Reader.getTextView().canScroll(index)) {
            // Both directions pass leftToRight and speed 0; only the page index tells them apart.
            widget.startAnimatedScrolling(index, ZLViewEnums.Direction.leftToRight, 0);
        }
    }
}

/*
 * Passes each font name given as an action parameter to the custom font manager, then clears the
 * cached text and resets and repaints the view widget so the text is laid out again with the new
 * font.
 */
package org.geometerplus.fbreader.fbreader;

import com.dalsavel.reader.reader.model.CustomFontManager;

import org.geometerplus.zlibrary.core.view.ZLViewWidget;

/**
 *  修改字体动作类
 */
class ChangeFontAction extends FBAction {
    ChangeFontAction(FBReaderApp baseActivity) {
        super(baseActivity);
    }

    @Override
    protected void run(Object ... params) {
        // Each parameter must be a String or the cast throws; with no parameters the caches are
        // still cleared and the view still repainted.
        for (Object param : params) {
            CustomFontManager.getInstance().setFont((String) param);
        }

        Reader.clearTextCaches();
        final ZLViewWidget viewWidget = Reader.getViewWidget();
        if (viewWidget != null) {
            viewWidget.reset();
            viewWidget.repaint();
        }
    }
}

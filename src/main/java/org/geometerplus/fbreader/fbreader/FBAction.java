/*
 * Base for reader actions: it keeps the FBReaderApp that subclasses reach through Reader when they
 * run.
 */
package org.geometerplus.fbreader.fbreader;

import org.geometerplus.zlibrary.core.application.ZLApplication;

/**
 * 阅读器动作基类：持有所属的 FBReaderApp
 */
public abstract class FBAction extends ZLApplication.ZLAction {
    protected final FBReaderApp Reader;

    public FBAction(FBReaderApp fbreader) {
        Reader = fbreader;
    }
}

/*
 * Base for FBAction subclasses that also need the reader activity; it keeps that activity in
 * BaseActivity next to the FBReaderApp it passes to super.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBAction;
import org.geometerplus.fbreader.fbreader.FBReaderApp;

/**
 * 需要阅读页面 Activity 的动作基类
 */
abstract class FBAndroidAction extends FBAction {
    protected final FBReader BaseActivity;

    FBAndroidAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(fbreader);
        BaseActivity = baseActivity;
    }
}

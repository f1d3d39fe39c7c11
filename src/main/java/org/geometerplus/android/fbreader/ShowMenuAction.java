/*
 * Opens the reading menu popup by its ID whenever the action runs; it ignores its parameters and
 * checks nothing.
 */
package org.geometerplus.android.fbreader;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

/**
 * 点击页面中部：显示阅读菜单
 */
class ShowMenuAction extends FBAndroidAction {
    ShowMenuAction(FBReader baseActivity, FBReaderApp fbreader) {
        super(baseActivity, fbreader);
    }

    @Override
    protected void run(Object... params) {
        BaseActivity.showPopup(MenuPopup.ID);
    }
}

/*
 * Base for reader popups that FBReader stores by id. Before FBReaderApp shows a popup, FBReader
 * calls createControlPanel so the subclass can build its view in the reader root. show_ and hide_
 * only toggle the CustomPopupWindow that a subclass keeps in myWindow, so both do nothing until a
 * window exists. removeWindow detaches that window when its owning activity is destroyed. The
 * variadic show_ ignores its parameters.
 */
package org.geometerplus.android.fbreader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;

/**
 * 阅读页弹框基类：按 id 注册到 FBReaderApp，由阅读页创建视图后显示
 */
abstract class ButtonsPopupPanel extends ZLApplication.PopupPanel implements View.OnClickListener {
    protected FBReaderApp mFbReaderApp;
    protected FBReader mActivity;
    protected CustomPopupWindow myWindow;

    ButtonsPopupPanel(FBReaderApp fbReader) {
        super(fbReader);
        mFbReaderApp = fbReader;
    }

    public abstract void createControlPanel(FBReader activity, RelativeLayout root);

    public abstract void createControlPanel(FBReader activity, RelativeLayout root, Object... params);

    public FBReaderApp getReader() {
        return mFbReaderApp;
    }

    @Override
    protected void show_() {
        if (myWindow != null) {
            myWindow.show();
        }
    }

    protected void show_(Object... params) {
        show_();
    }

    @Override
    protected void hide_() {
        if (myWindow != null) {
            myWindow.hide();
        }
    }

    @Override
    protected void update() {
    }

    /**
     * 关闭当前显示的弹框
     */
    public void hideActiveMenu() {
        Application.hideActivePopup();
    }

    /**
     * 阅读页销毁时移除弹框视图
     */
    protected void removeWindow(Activity activity) {
        // Comparing with the window's activity ensures that a destroyed FBReader does not remove a
        // window that belongs to another reader instance.
        if (myWindow != null && activity == myWindow.getActivity()) {
            final ViewGroup root = (ViewGroup) myWindow.getParent();
            myWindow.hide();
            if (root != null) {
                root.removeView(myWindow);
            }
            // Clearing the reference turns show_ and hide_ into no-ops until a new window is
            // assigned.
            myWindow = null;
        }
    }

    @Override
    public void onClick(View view) {
    }
}

/*
 * Full-screen RelativeLayout that adds itself to the given reader root when constructed and starts
 * hidden; show and hide switch visibility between VISIBLE and GONE. DialogPopup centers its
 * children, while BottomTopMenu keeps the default gravity. It stores the creating FBReader so
 * ButtonsPopupPanel.removeWindow can check which activity owns it.
 */
package org.geometerplus.android.fbreader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 阅读页弹框的容器：加在阅读页根布局上，默认隐藏，show/hide 切换显示
 */
public class CustomPopupWindow extends RelativeLayout {
    /**
     * 弹框位置：上下菜单铺满整个阅读页；对话框居中
     */
    public enum Location {
        BottomTopMenu,
        DialogPopup
    }

    private final FBReader myActivity;

    public CustomPopupWindow(FBReader activity, RelativeLayout root, Location location) {
        super(activity);
        myActivity = activity;
        setFocusable(false);
        if (location == Location.DialogPopup) {
            setGravity(android.view.Gravity.CENTER);
        }
        final RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(this, p);
        // GONE rather than INVISIBLE, so the hidden window takes no layout space.
        setVisibility(View.GONE);
    }

    public FBReader getActivity() {
        return myActivity;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

/*
 * Base popup that builds its content in the constructor and adds helpers for showing it centered
 * or below an anchor. The content comes from getLayoutId when that returns a positive id,
 * otherwise from createContentView; the chosen view is bound with ButterKnife, set as the content
 * and passed to onContentViewCreated. These hooks run from this constructor, before any subclass
 * constructor body. The dropdown overloads funnel into the four-argument showAsDropDown, with
 * start and top gravity by default.
 */
package com.km.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * 弹出层的基类
 */
public abstract class BasePopupWindow extends PopupWindow {

    /**
     * Holds the runtime subclass's simple name, not this base class's.
     */
    public final String simpleName = getClass().getSimpleName();
    protected Activity activity;
    protected Context context;
    private View contentRoot;
    protected ViewGroup container;

    public BasePopupWindow(Context context, int width, int height) {
        // Created focusable with no content view; the content is set below once it exists.
        super(null, width, height, true);
        this.context = context;
        if (this.context instanceof Activity) {
            this.activity = (Activity) this.context;
        }
        // A background drawable together with outside touchability lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        int id = getLayoutId();
        if (id > 0) {
            contentRoot = LayoutInflater.from(this.context).inflate(id, null, false);
        } else if (createContentView() != null) {
            contentRoot = createContentView();
        }

        // If neither hook supplies a view, no content is set and onContentViewCreated is not
        // called.
        if (contentRoot != null) {
            ButterKnife.bind(this, contentRoot);
            setContentView(contentRoot);
            onContentViewCreated(contentRoot);
        }
    }

    public BasePopupWindow(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 初始化布局内容
     */
    protected abstract void init();

    /**
     * 布局id，如果有需要在{@link PopupWindow}中填充布局，需要重写此方法；
     * 如果使用{@link PopupWindow#setContentView(View)}方法设置布局，则重写
     * {@link this#createContentView()}
     *
     * @return PopupWindow的布局资源id（先执行，优先级高）
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract View createContentView();

    /**
     * 布局填充完成
     */
    protected abstract void onContentViewCreated(View rootView);

    @Nullable
    public final Activity getActivity() {
        return activity;
    }

    public void showCenter() {
        // Only works when the popup was created with an Activity context; otherwise nothing is
        // shown.
        if (activity != null) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoffOfAchor, int yoff) {
        // Start and top gravity matches PopupWindow's own default alignment to the anchor.
        showAsDropDown(anchor, xoffOfAchor, yoff, Gravity.START | Gravity.TOP);
    }

    /**
     * 显示到anchor下方；API 24及以上先把高度设为anchor底部到屏幕底部的距离。
     */
    public void showAsDropDownFitScreen(View anchor) {
        // Example: a 1920 px tall screen with the anchor's visible area ending at 400 px gives a
        // height of 1520 px. The new height stays set for later shows, and below API 24 the
        // existing height is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }

        showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}

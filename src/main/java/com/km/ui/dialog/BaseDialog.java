/*
 * Base for dialogs that live as a child view of the activity's content area rather than in their
 * own window. The constructor records the runtime class name as the dialog's key, builds the view
 * through createDialogView, and looks up android.R.id.content. A subclass then calls initView to
 * attach the view hidden and bind it. Showing and dismissing only switch visibility, and isShow
 * reads that visibility back.
 */
package com.km.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 弹窗基类
 * 使用时继承此类，弹窗View通过ButterKnife绑定
 */
public abstract class BaseDialog<T> implements DismissibleDialog {

    protected Activity mContext;
    /**
     * 弹窗所需的数据
     */
    protected T mData;
    protected String mDialogName;
    protected View mDialogView;
    protected ViewGroup mContentView;
    boolean mIsShow = false;

    public BaseDialog(Activity context) {
        mContext = context;
        // DialogManager matches dialogs by this name against the class names it is given, so each
        // class counts as one dialog.
        mDialogName = getClass().getName();
        // Called from the constructor, so an override runs before the subclass's own field
        // initializers.
        mDialogView = createDialogView(mContext);
        init();
    }

    protected abstract View createDialogView(Activity context);

    private void init() {
        // With a null activity mContentView stays null and initView does nothing.
        if (mContext != null) {
            mContentView =
                    (ViewGroup) ((ViewGroup) mContext.getWindow().getDecorView()).findViewById(android.R.id.content);
        }
    }

    /**
     * 把弹窗View加入页面内容区域（默认隐藏）并绑定View
     * 可以单个弹窗重写
     */
    protected void initView() {
        if (mContentView != null && mDialogView != null) {
            // The check keeps a repeated initView from adding the same view twice, which addView
            // would reject because the view already has a parent.
            if (mContentView.indexOfChild(mDialogView) == -1) {
                mContentView.addView(mDialogView);
                mDialogView.setVisibility(View.GONE);
            }
            ButterKnife.bind(this, mDialogView);
        }
    }


    /**
     * 展示弹窗的方法
     */
    @Override
    public void showDialog() {
        if (mDialogView != null) {
            mDialogView.setVisibility(View.VISIBLE);
            mIsShow = true;
        }
    }

    /**
     * 取消弹窗的方法
     */
    @Override
    public void dismissDialog() {
        if (mDialogView != null) {
            mDialogView.setVisibility(View.GONE);
            mIsShow = false;
        }
    }

    /**
     * 自己传数据的地方
     */
    public void setData(T data) {
        this.mData = data;
    }

    public String getDialogName() {
        return mDialogName;
    }

    /**
     * Visibility decides first, so a view hidden directly counts as not shown even while mIsShow
     * is still true.
     */
    public boolean isShow() {
        if (mDialogView != null) {
            int state = mDialogView.getVisibility();
            if (state == View.VISIBLE) {
                return true;
            } else if (state == View.GONE || state == View.INVISIBLE) {
                return false;
            }
            return mIsShow;
        }
        return false;
    }

    public View getDialogView() {
        return mDialogView;
    }
}

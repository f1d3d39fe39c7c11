/*
 * Lets a subclass supply the layout resource id for a list's load-more footer.
 */
package com.km.ui.loadmore;

/**
 * 列表底部“加载更多”的视图；布局由子类给出
 */
public abstract class BaseLoadMoreView {

    public abstract int getLayoutId();
}

/*
 * Maps each data item to the view type that BaseQuickAdapter passes to onCreateViewHolder.
 */
package com.km.ui.adapter;

/**
 * 多种条目时按数据决定条目类型
 */
public abstract class MultiTypeDelegate<T> {

    protected abstract int getItemType(T entity);
}

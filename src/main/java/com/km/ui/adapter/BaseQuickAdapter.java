/*
 * Turns a list of items into RecyclerView rows, wrapping it with an optional header row, footer
 * row, empty-state row and a trailing load-more row. getItemCount and getItemViewType lay rows out
 * as header, data, footer, load-more, or as header, empty, footer when the list is empty and an
 * empty view is set. onCreateViewHolder hands back the shared header, footer and empty layouts as
 * plain holders, and builds data holders through a hook chain that can fall back to reflection on
 * the subclass's VH type. Binding data rows and the load-more row both feed autoLoadMore, which
 * moves the load-more state and calls the listener; callers then report the outcome through
 * loadMoreComplete, loadMoreFail or loadMoreEnd.
 */
package com.km.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 通用列表适配器：数据列表加可选的头部、尾部、空视图和“加载更多”。
 * 条目视图由 layoutResId 建立（或子类的 createItemViewHolder / onCreateDefViewHolder），
 * 数据在 onBindViewHolder(VH, T, int) / convert / bindItem / bindViewHolder 中绑定（子类覆盖其中之一）。
 */
public abstract class BaseQuickAdapter<T, VH extends BookViewHolder> extends BaseRecyclerAdapter<VH> {

    /**
     * Callback fired once per load-more cycle from autoLoadMore; the two interfaces below are
     * adapted into this one by the setOnLoadMoreListener overloads.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** Same job as {@link RequestLoadMoreListener}, under the name some callers use. */
    public interface OnLoadMoreListener {
        void loadMore();
    }

    /** Same job as {@link RequestLoadMoreListener}, under the name some callers use. */
    public interface LoadMoreListener {
        void loadNextPage();
    }

    /**
     * Receives the data index, already shifted past the header row, of a clicked data row or of a
     * child view registered through BookViewHolder.addOnClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * View types of the four non-data rows; onCreateViewHolder maps these values to special rows,
     * so a MultiTypeDelegate must return other values for data items.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    /** 加载更多的状态 */
    public static final int LOAD_MORE_DEFAULT = 1;
    public static final int LOAD_MORE_LOADING = 2;
    public static final int LOAD_MORE_FAIL = 3;
    public static final int LOAD_MORE_END = 4;

    /**
     * Backing list, which the constructors and setNewData never leave null; it is the caller's
     * list object itself, so edits made to it elsewhere show only after a notify call.
     */
    protected List<T> mData;
    /**
     * Both context fields hold the same value, set when the adapter is attached and on each
     * onCreateViewHolder; they are null until then.
     */
    protected Context mContext;
    protected Context context;
    protected int mLayoutResId;

    /**
     * All header views live inside this one vertical layout, so the headers take a single adapter
     * position; the same holds for the footer layout below.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    /**
     * Wrapper for the empty view; whether it exists decides whether an empty list shows one empty
     * row.
     */
    private FrameLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The load-more row exists only while a listener is set, loading is enabled and the list is
     * non-empty; see getLoadMoreViewCount.
     */
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    /**
     * Moves from DEFAULT to LOADING in autoLoadMore, then back to DEFAULT, or to FAIL or END,
     * through the caller's report; only DEFAULT lets a new request start.
     */
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;
    /**
     * With END, true removes the load-more row instead of showing the end text.
     */
    private boolean mLoadMoreEndGone;
    /**
     * How many rows from the end binding must reach to start loading; 1 means only binding the
     * last row, which is the load-more row itself.
     */
    private int mPreLoadNumber = 1;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    /**
     * With a layoutResId of 0 the default createItemViewHolder has no layout to inflate, so such
     * subclasses build their item views themselves.
     */
    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    public boolean hasData() {
        return mData != null && !mData.isEmpty();
    }

    /** 换成新的数据列表，加载更多回到初始状态 */
    public void setNewData(@Nullable List<T> data) {
        // Takes the list object as is; null becomes a fresh empty list so later calls can use
        // mData without checks.
        this.mData = data == null ? new ArrayList<T>() : data;
        // Loading is switched back on only when a listener exists, undoing an earlier
        // setEnableLoadMore(false) for the new data set.
        if (mLoadMoreListener != null) {
            mLoadMoreEnable = true;
        }
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyDataSetChanged();
    }

    public void setData(@Nullable List<T> data) {
        setNewData(data);
    }

    /** 保留列表对象，替换其中内容 */
    public void replaceData(@Nullable Collection<? extends T> data) {
        // Passing the backing list itself skips the clear, which would otherwise empty the source
        // before addAll copies it; the rows are still refreshed.
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(@Nullable Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(newData);
        // Going from empty to non-empty removes the empty row and may add the load-more row, which
        // a range insert would not describe, so the whole set is refreshed.
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            // Adapter positions are data indexes shifted by the header row; with one header, 10
            // items and 5 new ones, this notifies positions 11 to 15.
            notifyItemRangeInserted(start + getHeaderLayoutCount(), newData.size());
        }
    }

    public void addData(T item) {
        mData.add(item);
        // A size of 1 means the list was empty before, so the same full refresh as in the
        // collection overload applies.
        if (mData.size() == 1) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(mData.size() - 1 + getHeaderLayoutCount());
        }
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** 按数据下标刷新一项 */
    public void refreshNotifyItemChanged(int position) {
        // Converts a data index to an adapter position: index 3 with a header row is position 4.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> delegate) {
        this.mMultiTypeDelegate = delegate;
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    // ---------------------------------------------------------------- header / footer / empty

    public void addHeaderView(View header) {
        // The header layout is created lazily from the first header's context and is kept even
        // after removeAllHeaderView.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view can have only one parent, so the header is detached from wherever it was before
        // being added.
        removeFromParent(header);
        mHeaderLayout.addView(header);
        // Only the first child changes the header row count from 0 to 1; later headers grow the
        // existing row in place and need no notify.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public boolean hasHeaderView() {
        return getHeaderLayoutCount() > 0;
    }

    public void removeAllHeaderView() {
        if (hasHeaderView()) {
            mHeaderLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }

    public int getHeaderLayoutCount() {
        // Counts the header row, not the header views: the result is 0 or 1 however many views
        // were added.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        removeFromParent(footer);
        mFooterLayout.addView(footer);
        if (mFooterLayout.getChildCount() == 1) {
            notifyDataSetChanged();
        }
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** 数据为空时显示的视图 */
    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        removeFromParent(emptyView);
        // Only one empty view is kept; setting a new one replaces the old one, and it fills the
        // whole list area, centered.
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        // The empty row shows only when an empty view was set and there is no data; in that case
        // getItemCount leaves out the load-more row.
        return mEmptyLayout != null && mData.isEmpty();
    }

    private static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // ---------------------------------------------------------------- load more

    /**
     * 滑到末尾（还剩 preLoadNumber 项）时回调 listener.onLoadMoreRequested；
     * 之后须调 loadMoreComplete / loadMoreFail / loadMoreEnd 之一
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.mLoadMoreListener = listener;
        this.mLoadMoreEnable = true;
        this.mLoadMoreStatus = LOAD_MORE_DEFAULT;
        // If the RecyclerView already uses this adapter, onAttachedToRecyclerView has stored it;
        // otherwise it is kept here so load requests can be posted to it.
        if (recyclerView != null && recyclerView.getAdapter() != this) {
            mRecyclerView = recyclerView;
        }
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener listener, RecyclerView recyclerView) {
        // Adapts the caller's listener to RequestLoadMoreListener; the overload below does the
        // same for LoadMoreListener.
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                listener.loadMore();
            }
        }, recyclerView);
    }

    public void setOnLoadMoreListener(final LoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                listener.loadNextPage();
            }
        }, recyclerView);
    }

    public void setEnableLoadMore(boolean enable) {
        // Compares whether the load-more row is shown before and after the change, and refreshes
        // only when it appears or disappears.
        boolean before = getLoadMoreViewCount() == 1;
        mLoadMoreEnable = enable;
        if (before != (getLoadMoreViewCount() == 1)) {
            notifyDataSetChanged();
        }
    }

    public void setPreLoadNumber(int preLoadNumber) {
        // Values of 1 or less are ignored, so the current number stays; 3 lets loading start when
        // binding reaches the third row from the end.
        if (preLoadNumber > 1) {
            mPreLoadNumber = preLoadNumber;
        }
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /** 本次加载完成，还可以继续加载 */
    public void loadMoreComplete() {
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyLoadMoreChanged();
    }

    /** 本次加载失败，点击底部可重试 */
    public void loadMoreFail() {
        mLoadMoreStatus = LOAD_MORE_FAIL;
        notifyLoadMoreChanged();
    }

    /** 没有更多数据 */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * @param gone true 时不显示“没有更多”
     */
    public void loadMoreEnd(boolean gone) {
        mLoadMoreStatus = LOAD_MORE_END;
        mLoadMoreEndGone = gone;
        // A full refresh is needed because with gone true the load-more row disappears and the
        // item count shrinks.
        notifyDataSetChanged();
    }

    public void setLoadMoreEnd(boolean gone) {
        loadMoreEnd(gone);
    }

    private void notifyLoadMoreChanged() {
        if (getLoadMoreViewCount() == 1) {
            // The load-more row is always the last adapter position, so it is rebound there when
            // it is shown.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    int getLoadMoreViewCount() {
        // There is no row without a listener, while loading is disabled, or when the list is
        // empty, so an empty list never triggers loading.
        if (mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (mLoadMoreStatus == LOAD_MORE_END && mLoadMoreEndGone) {
            return 0;
        }
        return 1;
    }

    private void autoLoadMore(int position) {
        // Requests start only from DEFAULT, so binding more rows while a request is out, after a
        // failure or after the end does not fire again.
        if (getLoadMoreViewCount() == 0 || mLoadMoreStatus != LOAD_MORE_DEFAULT) {
            return;
        }
        // Example: with one header, 10 items and the load-more row, getItemCount is 12; with
        // mPreLoadNumber 1 only position 11 passes, and with 3, positions 9 to 11 pass.
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        // The state is set before the callback, so a rebind during the request is stopped by the
        // check above.
        mLoadMoreStatus = LOAD_MORE_LOADING;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMoreRequested();
                }
            }
        };
        // Posting moves the callback out of the current bind pass, so a listener that changes the
        // data does not notify while RecyclerView is laying out; without a stored RecyclerView it
        // runs at once.
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    private void bindLoadMoreView(View view) {
        TextView text = (TextView) view;
        switch (mLoadMoreStatus) {
            case LOAD_MORE_FAIL:
                text.setText("加载失败，点击重试");
                break;
            case LOAD_MORE_END:
                text.setText("没有更多了");
                break;
            // DEFAULT and LOADING both show the loading text: in DEFAULT, binding this row is
            // itself what starts the request.
            default:
                text.setText("正在加载…");
                break;
        }
    }

    // ---------------------------------------------------------------- item click

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    void dispatchItemClick(BookViewHolder holder, View view) {
        // Removes the header offset; a holder no longer in the adapter reports NO_POSITION (-1),
        // and that value and any non-data row fall outside 0..size-1 and are ignored.
        int position = holder.getAdapterPosition() - getHeaderLayoutCount();
        if (position < 0 || position >= mData.size()) {
            return;
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, view, position);
        }
        // The base class listener is called too, so both listener kinds set on this adapter
        // receive the same data index.
        onItemClicked(view, position);
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // An empty list with an empty view gives header, empty row and footer; for example 1 + 1 +
        // 0 = 2.
        if (showsEmptyView()) {
            return getHeaderLayoutCount() + 1 + getFooterLayoutCount();
        }
        // Otherwise, for example, 1 header, 10 items, 1 footer and the load-more row give 13.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        if (showsEmptyView()) {
            // In the empty layout, every position after the empty row is the footer.
            return position == headers ? EMPTY_VIEW : FOOTER_VIEW;
        }
        int index = position - headers;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        index -= mData.size();
        // Past the data the footer comes first; the one remaining position is the load-more row.
        return index < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** 数据项的类型，默认 0；设了 MultiTypeDelegate 时由它决定 */
    protected int getDefItemViewType(int position) {
        // position is a data index here, not an adapter position.
        return mMultiTypeDelegate != null ? mMultiTypeDelegate.getItemType(mData.get(position)) : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the context before any hook runs, so subclass creation code can use it.
        mContext = parent.getContext();
        context = mContext;
        View special = null;
        switch (viewType) {
            case HEADER_VIEW:
                special = mHeaderLayout;
                break;
            case FOOTER_VIEW:
                special = mFooterLayout;
                break;
            case EMPTY_VIEW:
                special = mEmptyLayout;
                break;
            case LOADING_VIEW:
                special = createLoadMoreView(parent);
                break;
            default:
                break;
        }
        if (special != null) {
            // Header, footer and empty layouts are single shared views, so they are detached from
            // any holder that may still own them before a new holder wraps them. These holders get
            // no adapter reference and no click listener.
            removeFromParent(special);
            return (VH) new BookViewHolder(special);
        }
        final VH holder = onCreateDefViewHolder(parent, viewType);
        // The reference lets BookViewHolder.addOnClickListener route child clicks through
        // dispatchItemClick.
        holder.adapter = this;
        // Replaces any click listener the creation hooks set on the item view itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchItemClick(holder, v);
            }
        });
        return holder;
    }

    private View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        // The load-more row is 44 dp high, which is 132 px at density 3.
        int height = (int) (44 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking acts only after a failure: returning to DEFAULT and rebinding the last
                // row runs autoLoadMore again, which retries the request.
                if (mLoadMoreStatus == LOAD_MORE_FAIL) {
                    mLoadMoreStatus = LOAD_MORE_DEFAULT;
                    notifyLoadMoreChanged();
                }
            }
        });
        return view;
    }

    /** 建立数据项的 ViewHolder；默认交给 createItemViewHolder */
    public VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /** 默认用 layoutResId 建立条目视图，再按泛型参数 VH 建立 ViewHolder */
    public VH createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, since RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        // If no concrete VH class can be found, or it is BookViewHolder itself, a plain
        // BookViewHolder is built.
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BookViewHolder.class) {
            try {
                // A non-static inner holder class needs its enclosing instance as the first
                // constructor argument, and the adapter itself is passed as that instance.
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                    Constructor<?> c = holderClass.getDeclaredConstructor(holderClass.getDeclaringClass(), View.class);
                    c.setAccessible(true);
                    return (VH) c.newInstance(this, view);
                }
                // Other holder classes need a constructor taking a single View; setAccessible
                // allows a private one.
                Constructor<?> c = holderClass.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return (VH) c.newInstance(view);
            } catch (Exception e) {
                // Any reflection failure, such as a missing constructor, becomes an
                // IllegalStateException naming the holder class.
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (VH) new BookViewHolder(view);
    }

    /** 子类声明的 VH 类型 */
    private static Class<?> findHolderClass(Class<?> clazz) {
        // Walks up from the runtime class to the class whose generic superclass is
        // BaseQuickAdapter itself. For example, with class A extends BaseQuickAdapter<Book,
        // MyHolder> and B extends A, it stops at A and returns MyHolder.
        while (clazz != null && clazz != BaseQuickAdapter.class) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) type;
                if (p.getRawType() == BaseQuickAdapter.class) {
                    // Index 1 is VH; index 0 is T.
                    Type arg = p.getActualTypeArguments()[1];
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                    if (arg instanceof ParameterizedType) {
                        return (Class<?>) ((ParameterizedType) arg).getRawType();
                    }
                    // A type variable or wildcard gives no usable class, so the default holder is
                    // used.
                    return null;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Uses the holder's view type, not the position, to pick the row kind.
        int type = holder.getItemViewType();
        if (type == LOADING_VIEW) {
            bindLoadMoreView(holder.itemView);
            autoLoadMore(position);
            return;
        }
        if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        // For data rows, the adapter position minus the header row gives the index into mData.
        int index = position - getHeaderLayoutCount();
        onBindViewHolder(holder, mData.get(index), index);
        // Data rows also call autoLoadMore, so that a mPreLoadNumber above 1 can start loading
        // before the load-more row is bound.
        autoLoadMore(position);
    }

    /** 绑定第 position 项（数据下标）；默认交给 convert */
    protected void onBindViewHolder(VH holder, T item, int position) {
        // The hooks onBindViewHolder, convert, bindItem and bindViewHolder each pass to the next;
        // a subclass overrides any one of them, and overriding an earlier one skips the later
        // ones.
        convert(holder, item, position);
    }

    /** 默认交给 bindItem */
    protected void convert(VH holder, T item, int position) {
        bindItem(holder, item, position);
    }

    /** 默认交给 bindViewHolder */
    protected void bindItem(VH holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }

    /**
     * The end of the chain does nothing, so a subclass that overrides no binding hook shows its
     * rows unbound.
     */
    protected void bindViewHolder(VH holder, T item, int position) {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so load-more requests can be posted to the view.
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        context = mContext;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            // Header, footer, empty and load-more rows take the full grid width; data rows keep
            // the span size of the lookup that was set before.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    // Without a previous lookup, each data row takes one span.
                    return old == null ? 1 : old.getSpanSize(position);
                }
            });
        }
    }
}

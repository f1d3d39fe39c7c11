/*
 * Shows a user's reading records in a RecyclerView and lets the user open a book, add records to
 * the bookshelf, or select and delete records in edit mode. createContentView inflates and binds
 * the view, then builds a ReadingRecordAdapter2 whose item callbacks do one of three things: open
 * a detail page, forward edit-mode events to an optional PageActionListener, or call
 * ReadingRecordViewModel to add a record to the shelf or fetch its shelf book. Bulk actions
 * (select all, add to shelf, delete) are called from outside and work on the adapter's data, and
 * delete goes through the subclass's buildDeleteObservable. Subclasses also decide whether paging
 * is enabled and whether loading waits until the page is visible.
 */
package com.dalsavel.reader.user.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BaseQuickAdapter;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.user.model.entity.ReadingRecordEntity;
import com.dalsavel.reader.user.ui.adapters.ReadingRecordAdapter2;
import com.dalsavel.reader.user.ui.adapters.ReadingRecordPagerAdapter;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 阅读记录页抽象类
 */
public abstract class BaseReadingRecordFragment extends LazyLoadFragment implements BaseQuickAdapter.LoadMoreListener {

    /**
     * Set by ButterKnife in createContentView; it is null until then and is read by
     * setupRecyclerView.
     */
    @BindView(R.id.rv_reading_record)
    RecyclerView mReadingRecordRv;

    /**
     * needsInjection returns true, and initParams hands this factory to ViewModelProviders to
     * build the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Scoped to this fragment by ViewModelProviders.of(this, ...), so the same instance is
     * returned across configuration changes of this fragment.
     */
    protected ReadingRecordViewModel viewModel;
    /**
     * Created in setupRecyclerView. Each public action null-checks it because any of them can be
     * called before the view exists.
     */
    protected ReadingRecordAdapter2 adapter;
    /**
     * Optional receiver of edit, select-all, shelf and delete events. Every use is null-checked,
     * so leaving it unset is allowed.
     */
    private ReadingRecordPagerAdapter.PageActionListener editListener;

    /**
     * Reports whether the list is in edit mode, and is false until setupRecyclerView has created
     * the adapter; isEditing and onViewCreated both rely on it.
     */
    @Override
    protected boolean createRootLayout() {
        return adapter != null && adapter.isEditMode();
    }

    @Override
    protected void initParams() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ReadingRecordViewModel.class);
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        // attachToRoot is false because the returned view is handed back to the caller to attach.
        View view = LayoutInflater.from(activity).inflate(R.layout.reading_record_fragment, container, false);
        // Binding must come before setupRecyclerView, which reads mReadingRecordRv.
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    /**
     * 设置 Fragment 编辑事件监听
     *
     * @param listener 监听器
     */
    public void setEditListener(ReadingRecordPagerAdapter.PageActionListener listener) {
        this.editListener = listener;
    }

    /**
     * Fragment 是否处于编辑状态
     *
     * @return 是否处于编辑状态
     */
    public boolean isEditing() {
        return createRootLayout();
    }

    /**
     * 设置全选/全不选状态
     *
     * @param all 是否全选或全不选
     */
    public void setAllSelected(boolean all) {
        if (adapter != null) {
            if (all) {
                adapter.selectAll();
            } else {
                adapter.deselectAll();
            }
        }
    }

    /**
     * 全选
     */
    public void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    /**
     * 全不选
     */
    public void unselectAll() {
        if (adapter != null) {
            adapter.deselectAll();
        }
    }

    /**
     * 将选中的阅读记录加入到书架
     */
    public void addToBookshelf() {
        if (adapter != null) {
            // Only entries flagged isChoose are sent. If none are chosen, the list is empty and is
            // still passed to the view model.
            List<ReadingRecordEntity> items = adapter.getData();
            List<ReadingRecordEntity> records = new ArrayList<>();
            for (ReadingRecordEntity entity : items) {
                if (entity.isChoose) {
                    records.add(entity);
                }
            }
            // Registered with addDisposable so the base class can dispose the subscription. A
            // false result and a generic error both show the add-error toast, while a
            // BookshelfException shows its own message.
            addDisposable(viewModel.addRecordsToShelf(records)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            if (success) {
                                // 加入书架成功
                                if (adapter != null) {
                                    // Flags the selected rows as in-shelf, then tells the listener
                                    // through onShelfRequested.
                                    adapter.markSelectedInShelf();
                                }
                                if (editListener != null) {
                                    editListener.onShelfRequested();
                                }
                                ToastUtil.showRes(R.string.user_reading_record_add_success);
                            } else {
                                ToastUtil.showRes(R.string.user_reading_record_add_error);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // 加入书架失败
                            if (throwable instanceof ReadingRecordViewModel.BookshelfException) {
                                ToastUtil.showText(throwable.getMessage());
                            } else {
                                ToastUtil.showRes(R.string.user_reading_record_add_error);
                            }
                        }
                    }));
        }
    }

    /**
     * 删除选中的阅读记录
     */
    public void deleteSelected() {
        // Does nothing outside edit mode. The adapter's full data list, not just the chosen
        // entries, goes to the subclass's buildDeleteObservable.
        if (adapter != null && adapter.isEditMode()) {
            buildDeleteObservable(adapter.getData())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) throws Exception {
                            if (success) {
                                // 删除阅读记录成功
                                if (adapter != null) {
                                    // Rows leave the adapter only after the subclass reports
                                    // success, so a failed or false delete leaves the list
                                    // unchanged; success also fires onShelfRequested, as adding
                                    // does.
                                    adapter.removeSelected();
                                }
                                if (editListener != null) {
                                    editListener.onShelfRequested();
                                }
                                ToastUtil.showRes(R.string.user_reading_record_delete_success);
                            } else {
                                // 删除阅读记录失败
                                ToastUtil.showRes(R.string.user_reading_record_delete_error);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // 删除阅读记录失败
                            if (throwable instanceof ReadingRecordViewModel.BookshelfException) {
                                ToastUtil.showText(throwable.getMessage());
                            } else {
                                ToastUtil.showRes(R.string.user_reading_record_delete_error);
                            }
                        }
                    });
        }
    }

    /**
     * 获取阅读记录总数
     *
     * @return 阅读记录总数
     */
    public int getRecordCount() {
        // Returns 0 when the adapter or its data is null, for example before the view has been
        // created.
        return adapter != null && adapter.getData() != null ? adapter.getData().size() : 0;
    }

    /**
     * 删除事件
     */
    public void notifyListenerCancel() {
        // Forwards to onDeleteRequested on the listener, if one is set.
        if (editListener != null) {
            editListener.onDeleteRequested();
        }
    }

    private void setupRecyclerView() {
        // A new adapter is made on each call, so recreating the view replaces the old adapter
        // together with its data.
        adapter = new ReadingRecordAdapter2();
        // Routes adapter events: edit-mode and select-all changes go to editListener, a row click
        // opens the detail page by bookId, and the row's action either adds the book to the shelf
        // or opens it.
        adapter.setListener(new ReadingRecordItemListener() {
            @Override
            public void onEditModeEntered() {
                if (editListener != null) {
                    editListener.onEditStarted();
                }
            }

            @Override
            public void onSelectAllChanged(boolean selectAll) {
                if (editListener != null) {
                    editListener.onSelectAllChanged(selectAll);
                }
            }

            @Override
            public void onItemClicked(ReadingRecordEntity entity) {
                // 进入详情页
                Router.startDetailActivity(activity, entity.bookId);
            }

            @Override
            public void onItemActionClicked(final ReadingRecordEntity entity, final int position) {
                // 如果未加入书架，把阅读记录加入书架
                // 如果加入书架，直接打开相应书籍
                if (!entity.inBookshelf) {
                    // A single-entry list lets the per-row action reuse the bulk addRecordsToShelf
                    // path.
                    List<ReadingRecordEntity> records = new ArrayList<>();
                    records.add(entity);
                    addDisposable(viewModel.addRecordsToShelf(records)
                            .subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean success) throws Exception {
                                    if (success) {
                                        // 加入书架成功
                                        entity.inBookshelf = true;
                                        // The flag is set on the entity first, so the rebind at
                                        // the click-time position draws the in-shelf state; the
                                        // next tap on the same row then takes the open-book
                                        // branch.
                                        adapter.notifyItemChanged(position);
                                        CommonMethod.reportClickEvent(activity, "my_history_addtoshelf");
                                        ToastUtil.showRes(R.string.user_reading_record_add_success);
                                    } else {
                                        ToastUtil.showRes(R.string.user_reading_record_add_error);
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // 加入书架失败
                                    if (throwable instanceof ReadingRecordViewModel.BookshelfException) {
                                        ToastUtil.showText(throwable.getMessage());
                                    } else {
                                        ToastUtil.showRes(R.string.user_reading_record_add_error);
                                    }
                                }
                            }));
                } else {
                    // The record is already on the shelf, so the view model looks up the stored
                    // KMBook and the reader opens with it; any lookup error shows the open-error
                    // toast.
                    addDisposable(viewModel.queryBookInBookshelf(entity)
                            .subscribe(new Consumer<KMBook>() {
                                @Override
                                public void accept(KMBook book) throws Exception {
                                    // 打开阅读页
                                    Router.startReaderActivity(activity, book, "action.fromBookStore", false);
                                    CommonMethod.reportClickEvent(activity, "my_history_open");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // 打开书籍失败
                                    ToastUtil.showRes(R.string.user_reading_record_open_error);
                                }
                            }));
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mReadingRecordRv.setLayoutManager(layoutManager);
        mReadingRecordRv.setAdapter(adapter);
        // Paging is opt-in; when enabled, the adapter calls back this fragment, which implements
        // LoadMoreListener.
        if (needsLoadMore()) {
            adapter.setOnLoadMoreListener(this, mReadingRecordRv);
        }
    }

    /**
     * Receives the adapter's whole list and must emit true when deletion succeeded; deleteSelected
     * removes the selected rows only on true.
     */
    protected abstract Flowable<Boolean> buildDeleteObservable(List<ReadingRecordEntity> entities);

    /**
     * When true, setupRecyclerView registers this fragment as the adapter's load-more listener.
     */
    protected abstract boolean needsLoadMore();

    /**
     * false 时视图创建后即加载，不等到页面可见
     */
    protected abstract boolean loadIfVisible();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: loadIfVisible() false, page not yet visible (hint false) and not editing, so
        // loadData() runs now. If the hint is already true or edit mode is on, this branch does
        // not load.
        if (!loadIfVisible() && !getUserVisibleHint() && !createRootLayout()) {
            loadData();
        }
    }

    /**
     * Implemented inside setupRecyclerView and given to the adapter, which reports edit-mode
     * entry, select-all changes, row clicks and row action clicks (with position) through it.
     */
    public interface ReadingRecordItemListener {

        void onEditModeEntered();

        void onSelectAllChanged(boolean allSelected);

        void onItemClicked(ReadingRecordEntity entity);

        void onItemActionClicked(ReadingRecordEntity entity, int position);
    }
}

/*
 * Shows bookshelf reading records page by page. loadData fetches the page in pageIndex through the
 * view model and takes the total page count from the first entity returned. loadNextPage then
 * requests further pages only while that count allows, driving the adapter's load-more states.
 * Every callback, success or error, ends with notifyListenerCancel, and deletion goes to
 * viewModel.syncSelectedRecords.
 */
package com.dalsavel.reader.user.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.user.model.entity.ReadingRecordEntity;
import com.dalsavel.reader.user.viewmodel.ReadingRecordViewModel;
import com.dalsavel.reader.util.ToastUtil;

import java.util.List;

import io.reactivex.Flowable;

/**
 * <p>描述：书架书籍阅读记录页</p>
 */

public class PagedReadingRecordFragment extends BaseReadingRecordFragment {

    /**
     * Total page count taken from the first loaded entity and clamped to at least 1; it starts at
     * 1, so no further page is requested before a load succeeds.
     */
    private int pages = 1;
    /**
     * One-based index of the most recently requested page.
     */
    private int pageIndex = 1;

    /**
     * Returns a new instance with an empty arguments Bundle.
     */
    public static BaseReadingRecordFragment setupRecyclerView() {
        Bundle bundle = new Bundle();
        PagedReadingRecordFragment fragment = new PagedReadingRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean createRootLayout() {
        return false;
    }

    @Override
    protected void loadData() {
        // 加载状态：2 有数据，3 无数据，4 加载失败
        addDisposable(viewModel.loadBookshelfRecords(pageIndex).subscribe(new io.reactivex.functions.Consumer<List<ReadingRecordEntity>>() {
            @Override
            public void accept(List<ReadingRecordEntity> readingRecordEntities) throws Exception {
                if (readingRecordEntities != null && !readingRecordEntities.isEmpty()) {
                    notifyLoadStatus(2);
                    adapter.addData(readingRecordEntities);
                    // Only the first entity's count is read and it is clamped: getPages() of 0 or
                    // -2 becomes 1, and 5 stays 5.
                    pages = readingRecordEntities.get(0).getPages();
                    pages = pages > 1 ? pages : 1;
                } else {
                    notifyLoadStatus(3);
                    // Reset so loadNextPage will not page past an empty first result.
                    pages = 1;
                }
                notifyListenerCancel();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A BookshelfException shows the no-data state plus a toast with its message; any
                // other error shows the failure state.
                if (throwable instanceof ReadingRecordViewModel.BookshelfException) {
                    notifyLoadStatus(3);
                    ToastUtil.showText(throwable.getMessage());
                } else {
                    notifyLoadStatus(4);
                }
                notifyListenerCancel();
            }
        }));
    }

    @Override
    protected boolean needsLoadMore() {
        return true;
    }

    @Override
    public void loadNextPage() {
        // Fetch only if another page exists: with pages 3 and pageIndex 2, the check 3 >= 3 passes
        // and page 3 is requested; at pageIndex 3, 3 >= 4 fails and load-more ends.
        if (pages >= pageIndex + 1) {
            // pageIndex moves forward before the request completes and is rolled back on
            // failure, so a retry after loadMoreFail asks for the same page again.
            pageIndex++;
            //加载下一页
            addDisposable(viewModel.loadBookshelfRecords(pageIndex).subscribe(new io.reactivex.functions.Consumer<List<ReadingRecordEntity>>() {
                @Override
                public void accept(List<ReadingRecordEntity> readingRecordEntities) throws Exception {
                    if (readingRecordEntities != null  &&  !readingRecordEntities.isEmpty()) {
                        adapter.addData(readingRecordEntities);
                        adapter.loadMoreComplete();
                    } else {
                        // A null or empty page ends load-more even when pages suggested more.
                        adapter.loadMoreEnd();
                    }
                    notifyListenerCancel();
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    pageIndex--;
                    adapter.loadMoreFail();
                    notifyListenerCancel();
                }
            }));
        } else {
            adapter.loadMoreEnd();
            notifyListenerCancel();
        }

    }

    @Override
    protected Flowable<Boolean> buildDeleteObservable(List<ReadingRecordEntity> entities) {
        return viewModel.syncSelectedRecords(entities);
    }

    @Override
    protected boolean loadIfVisible() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup viewGroup) {
        return super.createContentView(viewGroup);
    }
}

/*
 * Shows all browsing records in one list with no paging. loadData asks the view model for every
 * record entity at once and sets the load state; needsLoadMore is false and loadNextPage does
 * nothing. loadIfVisible returns false, unlike the paged variant, and deletion goes through
 * viewModel.deleteSelectedRecords.
 */
package com.dalsavel.reader.user.ui;

import android.os.Bundle;

import com.dalsavel.reader.user.model.entity.ReadingRecordEntity;

import java.util.List;

import io.reactivex.Flowable;

/**
 * <p>描述：浏览记录页</p>
 */

public class SimpleReadingRecordFragment extends BaseReadingRecordFragment {


    /**
     * Returns a new instance with an empty arguments Bundle.
     */
    public static BaseReadingRecordFragment setupRecyclerView() {
        Bundle bundle = new Bundle();
        SimpleReadingRecordFragment fragment = new SimpleReadingRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean loadIfVisible() {
        return false;
    }

    @Override
    protected void loadData() {
        // 加载状态：2 有数据，3 无数据，4 加载失败
        addDisposable(viewModel.getAllRecordEntities().subscribe(new io.reactivex.functions.Consumer<List<ReadingRecordEntity>>() {
            @Override
            public void accept(List<ReadingRecordEntity> entities) throws Exception {
                // Null and empty results both show the no-data state and add nothing to the
                // adapter.
                if (entities != null && entities.size() > 0) {
                    notifyLoadStatus(2);
                    adapter.addData(entities);
                } else {
                    notifyLoadStatus(3);
                }
                notifyListenerCancel();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Every error maps to the failure state with no toast, unlike the paged list's
                // special handling of BookshelfException.
                notifyLoadStatus(4);
                notifyListenerCancel();
            }
        }));
    }

    @Override
    protected Flowable<Boolean> buildDeleteObservable(List<ReadingRecordEntity> entities) {
        // With no adapter, an Observable from Flowable.empty() is returned in place of a deletion call.
        return adapter != null ? viewModel.deleteSelectedRecords(entities) : Flowable.<Boolean>empty();
    }


    @Override
    protected boolean needsLoadMore() {
        return false;
    }

    @Override
    public void loadNextPage() {
        //no_op
    }
}

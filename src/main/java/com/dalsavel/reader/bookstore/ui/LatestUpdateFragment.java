/*
 * Shows one gender tab of latest-updated books as a paged list. loadData loads page 1, the
 * adapter's load-more callback asks for the next page until page reaches totalPage, and
 * loadIfVisible reloads page 1 from the top. Each reply is flattened from its sections into one
 * book list: page 1 replaces the adapter data and switches to the content state, while later pages
 * are appended. page and totalPage change only after a successful reply, so after a failed request
 * the next load-more asks for the same page again.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.adapter.BaseQuickAdapter;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.LazyLoadFragment;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.bookstore.model.entity.BookcasePagingData;
import com.dalsavel.reader.bookstore.model.entity.BookcaseSection;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.bookstore.model.response.LatestUpdateResponse;
import com.dalsavel.reader.bookstore.ui.adapter.LatestUpdateFragmentAdapter;
import com.dalsavel.reader.bookstore.viewmodel.LatestUpdateViewModel;
import com.dalsavel.reader.network.ApiConnect;
import com.dalsavel.reader.network.ResponseConsumer;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * 最近更新的一页（男生/女生）：GET api/v2/book-city/index 分页加载，点击进入书籍详情。
 */
public class LatestUpdateFragment extends LazyLoadFragment {

    private static final String ARG_TAB_KEY = "TAB_KEY";

    @Inject
    LatestUpdateApiConnect apiConnect;
    @Inject
    ApiConnect networkHelper;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private LatestUpdateViewModel viewModel;
    private LatestUpdateFragmentAdapter adapter;
    private RecyclerView recyclerView;
    private String tabKey;
    /**
     * Last page loaded successfully; it starts at 1.
     */
    private int page = 1;
    /**
     * Page count from the last reply; starting at 1 means no load-more request is made until a
     * reply reports more pages.
     */
    private int totalPage = 1;

    public static LatestUpdateFragment newInstance(String tabKey) {
        Bundle args = new Bundle();
        args.putString(ARG_TAB_KEY, tabKey);
        LatestUpdateFragment fragment = new LatestUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean createRootLayout() {
        // Returns true only once the adapter exists and already holds books.
        return adapter != null && adapter.hasData();
    }

    @Override
    protected void initParams() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LatestUpdateViewModel.class);
        // Without arguments, tabKey stays null, which loadPage treats as gender "1".
        if (getArguments() != null) {
            tabKey = getArguments().getString(ARG_TAB_KEY);
        }
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LatestUpdateFragmentAdapter(activity);
        adapter.setSourceTag("serialize_totalclick");
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 2 of 5 the next scroll asks for page 3; once page equals
                // totalPage, the adapter is told the list has ended.
                if (page < totalPage) {
                    loadPage(page + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    protected void loadData() {
        loadPage(1);
    }

    /**
     * 当前页可见时重新加载第一页
     */
    public void loadIfVisible() {
        // Reloads only when the view exists and this tab is the visible one; otherwise the call
        // does nothing.
        if (viewCreated && getUserVisibleHint()) {
            if (recyclerView != null) {
                // Scrolls to the top first, so the page-1 data that replaces the list is shown
                // from its first row.
                recyclerView.scrollToPosition(0);
            }
            loadPage(1);
        }
    }

    private void loadPage(final int requestPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("name", "latest");
        // Only "girl" gives gender "2"; every other key, null included, gives "1".
        params.put("gender", "girl".equals(tabKey) ? "2" : "1");
        params.put("page", String.valueOf(requestPage));
        params.put("imei_ip", CommonMethod.getImeiIp());
        addDisposable(viewModel.loadLatestUpdates(params).subscribe(new ResponseConsumer<LatestUpdateResponse>() {
            @Override
            public void onSuccess(LatestUpdateResponse response) {
                // A null response or null data yields an empty book list instead of failing here.
                BookcasePagingData data = response == null ? null : response.getData();
                List<BookstoreBookEntity> books = new ArrayList<>();
                if (data != null && data.getSections() != null) {
                    for (BookcaseSection section : data.getSections()) {
                        if (section.getBooks() != null) {
                            books.addAll(section.getBooks());
                        }
                    }
                }
                // An empty page 1 reports status 3 and leaves page and totalPage unchanged. An
                // empty later page appends nothing and still completes the load-more.
                if (requestPage == 1) {
                    if (books.isEmpty()) {
                        notifyLoadStatus(3);
                        return;
                    }
                    // 内容视图在状态 2 时才创建
                    notifyLoadStatus(2);
                    adapter.setNewData(books);
                } else {
                    adapter.addData(books);
                    adapter.loadMoreComplete();
                }
                page = requestPage;
                // total_page arrives as a string. If data is null or the value is not a number,
                // the parse throws and totalPage becomes page, so the next load-more ends the
                // list. For example, "4" after page 1 allows pages 2 to 4.
                try {
                    totalPage = Integer.parseInt(data.getTotal_page());
                } catch (Exception e) {
                    totalPage = page;
                }
            }

            @Override
            public void onErrors(LatestUpdateResponse response) {
                showError(requestPage);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showError(requestPage);
            }
        }));
    }

    private void showError(int requestPage) {
        // A failure beyond page 1 only marks the load-more as failed and keeps the list. A page-1
        // failure switches to status 5 and sets the error text and retry button text on its
        // empty-data view.
        if (requestPage > 1) {
            adapter.loadMoreFail();
            return;
        }
        notifyLoadStatus(5);
        getLoadStatusView().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
        getLoadStatusView().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
    }
}

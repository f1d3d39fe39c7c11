/*
 * Base screen for category and tag book lists. It reads the title and keyword from the intent and
 * shows a RecyclerView with infinite paging. Subclasses supply the page request through
 * createBookListObservable. loadBooks fetches page 1 and flips the load state to content, and
 * scrolling asks for the next page while page is below totalPage. When a subclass calls
 * loadFilters, each filter group becomes a horizontal row in a shared header. The selection is
 * kept in filters, and picking an item reloads from page 1.
 */
package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.km.ui.adapter.BaseQuickAdapter;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyFilterResponse;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyBookListAdapter;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyFilterAdapter;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.router.Router;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * 分类/标签书单：标题取自 TITLE，关键字取自 FILTERID，子类给出分页请求，点击书籍进入详情。
 * 有筛选时（loadFilters）每组筛选一行排在书单上方，选中项随书单请求发出（filters）。
 */
public abstract class BaseClassifyBookListActivity extends BaseActivity implements ClassifyFilterAdapter.OnFilterSelectedListener {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    protected ClassifyViewModel viewModel;
    protected String keyword;
    private ClassifyBookListAdapter adapter;
    /**
     * Last page loaded successfully; starts at 1 and changes only after a reply with books.
     */
    private int page = 1;
    /**
     * Upper bound for "load more"; starts at 1, so nothing past page 1 is requested until a reply
     * sets it.
     */
    private int totalPage = 1;
    /**
     * Selected filter id per filter key. Subclasses read it when building a request, since
     * loadPage itself puts only the page number.
     */
    protected final HashMap<String, String> filters = new HashMap<>();
    /**
     * Filter adapters by filter key, so onFilterSelected can update the right row.
     */
    private final HashMap<String, ClassifyFilterAdapter> filterAdapters = new HashMap<>();
    private LinearLayout filterRows;

    public abstract Flowable<ClassifyBookListResponse> createBookListObservable(HashMap<String, String> params);

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
        // Uses the injected viewModelFactory, so that field must be set before this runs. Adding
        // the view model as a lifecycle observer lets it follow this activity's lifecycle.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ClassifyViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Override
    protected void initData() {
        super.initData();
        keyword = getIntent().getStringExtra("FILTERID");
    }

    @Override
    protected String getTitleBarName() {
        return getIntent().getStringExtra("TITLE");
    }

    @Override
    protected View createSuccessView() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassifyBookListAdapter();
        adapter.setItemClickListener(new ClassifyBookListAdapter.OnBookItemClickListener() {
            @Override
            public void onItemClick(BookstoreBookEntity item) {
                Router.startDetailActivity(BaseClassifyBookListActivity.this, item.getId());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: page 2 and totalPage 3 requests page 3; after it arrives, page is 3 and
                // the next call ends loading.
                if (page < totalPage) {
                    loadPage(page + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // The header is added now even if it is empty, so filter rows that arrive later show up
        // without touching the adapter.
        adapter.addHeaderView(filterRows());
        return recyclerView;
    }

    protected void loadFilters(HashMap<String, String> params) {
        addSubscription(viewModel.loadClassifyFilter(params).subscribe(new Consumer<ClassifyFilterResponse>() {
            @Override
            public void accept(ClassifyFilterResponse response) throws Exception {
                // A reply without groups adds no rows, and filters stays empty.
                if (response.data == null || response.data.second_categorys == null) {
                    return;
                }
                for (ClassifyFilterResponse.SecondCategorysItems group : response.data.second_categorys) {
                    ClassifyFilterAdapter filterAdapter = new ClassifyFilterAdapter(BaseClassifyBookListActivity.this,
                            group.items, BaseClassifyBookListActivity.this, group.filter_key);
                    // Items marked checked by the server start selected and go into filters. If
                    // several in one group are checked, the last one wins in both places.
                    for (int i = 0; i < group.items.size(); i++) {
                        if (group.items.get(i).isChecked()) {
                            filterAdapter.setSelectedPosition(i);
                            filters.put(group.filter_key, group.items.get(i).id);
                        }
                    }
                    filterAdapters.put(group.filter_key, filterAdapter);
                    RecyclerView row = new RecyclerView(BaseClassifyBookListActivity.this);
                    row.setLayoutManager(new LinearLayoutManager(BaseClassifyBookListActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    row.setAdapter(filterAdapter);
                    // Each group adds one more row to the shared header, in server order; calling
                    // loadFilters again would append further rows.
                    filterRows().addView(row);
                }
            }
        }, new Consumer<Throwable>() {
            // Failures are ignored; the book list still works without filter rows.
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    /** 筛选行在书单之前或之后到来都放在同一个表头里 */
    private LinearLayout filterRows() {
        // Created on first use, so whichever of createSuccessView or loadFilters runs first makes
        // the single header.
        if (filterRows == null) {
            filterRows = new LinearLayout(this);
            filterRows.setOrientation(LinearLayout.VERTICAL);
        }
        return filterRows;
    }

    @Override
    public void onFilterSelected(String filterKey, ClassifyFilterResponse.SecondCategorysBean bean, int position) {
        // The key comes from the adapter built in loadFilters, so the map lookup finds that row's
        // adapter.
        ClassifyFilterAdapter filterAdapter = filterAdapters.get(filterKey);
        filterAdapter.setSelectedPosition(position);
        filterAdapter.notifyDataSetChanged();
        filters.put(filterKey, bean.id);
        // A new filter restarts from page 1, and setNewData then replaces the list.
        loadPage(1);
    }

    protected void loadBooks() {
        loadPage(1);
    }

    private void loadPage(final int requestPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        addSubscription(createBookListObservable(params).subscribe(new Consumer<ClassifyBookListResponse>() {
            @Override
            public void accept(ClassifyBookListResponse response) throws Exception {
                // Missing data, or an empty first page, counts as "no content". A later page with
                // a non-null empty list goes on to addData.
                if (response == null || response.data == null || response.data.books == null
                        || (requestPage == 1 && response.data.books.isEmpty())) {
                    if (requestPage == 1) {
                        // An empty first page switches to state 3; for a later page, the load-more
                        // footer simply ends.
                        notifyLoadStatus(3);
                    } else {
                        adapter.loadMoreEnd();
                    }
                    return;
                }
                if (requestPage == 1) {
                    // 内容视图在状态 2 时才创建
                    notifyLoadStatus(2);
                    adapter.setNewData(response.data.books);
                } else {
                    adapter.addData(response.data.books);
                    // Marks this load-more round done so the adapter can ask again at the list
                    // end.
                    adapter.loadMoreComplete();
                }
                // page advances only after a successful reply, so a failed load-more retries the
                // same page number.
                page = requestPage;
                // With no meta, totalPage becomes the current page. Example: page 2 with meta null
                // sets totalPage 2, so the next scroll calls loadMoreEnd.
                totalPage = response.data.meta == null ? page : response.data.meta.total_pages;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (requestPage > 1) {
                    // A failed later page keeps the loaded books and lets the footer offer a
                    // retry.
                    adapter.loadMoreFail();
                    return;
                }
                // A failed first page shows state 5, and the empty view is given the error text
                // and the retry button label.
                notifyLoadStatus(5);
                getLoadStatusLayout().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                getLoadStatusLayout().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
            }
        }));
    }
}

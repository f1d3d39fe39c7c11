package com.dalsavel.reader.bookstore.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.km.ui.adapter.BaseQuickAdapter;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.bookstore.ui.adapter.ClassifyBookListAdapter;
import com.dalsavel.reader.bookstore.viewmodel.ClassifyViewModel;
import com.dalsavel.reader.router.Router;

import java.util.HashMap;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

/**
 * 分类/标签书单：标题取自 TITLE，关键字取自 FILTERID，子类给出分页请求，点击书籍进入详情。
 */
public abstract class BaseClassifyBookListActivity extends BaseActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    protected ClassifyViewModel viewModel;
    protected String keyword;
    private ClassifyBookListAdapter adapter;
    private int page = 1;
    private int totalPage = 1;

    public abstract Flowable<ClassifyBookListResponse> createBookListObservable(HashMap<String, String> params);

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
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

    protected void loadBooks() {
        loadPage(1);
    }

    private void loadPage(final int requestPage) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(requestPage));
        addSubscription(createBookListObservable(params).subscribe(new Consumer<ClassifyBookListResponse>() {
            @Override
            public void accept(ClassifyBookListResponse response) throws Exception {
                if (response == null || response.data == null || response.data.books == null
                        || (requestPage == 1 && response.data.books.isEmpty())) {
                    if (requestPage == 1) {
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
                    adapter.loadMoreComplete();
                }
                page = requestPage;
                totalPage = response.data.meta == null ? page : response.data.meta.total_pages;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (requestPage > 1) {
                    adapter.loadMoreFail();
                    return;
                }
                notifyLoadStatus(5);
                getLoadStatusLayout().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                getLoadStatusLayout().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
            }
        }));
    }
}

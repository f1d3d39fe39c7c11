/*
 * Shows the user's own feedback entries as a paged list, fetches pages through FeedbackViewModel
 * and opens a detail screen on tap. createSuccessView binds the layout and configures the
 * RecyclerView and adapter. onLoadData, load-more requests and onNewIntent all go through
 * loadData, which asks for currentPage and advances it on success. currentPage and totalPages are
 * the shared paging state: a page loads only while currentPage is not past totalPages. On finish,
 * the adapter's items, with any status changes made on tap, are handed back to the view model.
 */
package com.dalsavel.reader.feedback.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.emptyview.KMMainEmptyDataView;
import com.km.ui.widget.DividerItemDecoration;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.feedback.ui.adapter.FeedbackListAdapter;
import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.CommonMethod;

import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * 我的反馈，反馈列表界面
 */
public class FeedbackListActivity extends BaseActivity {

    @BindView(R.id.classify_rv)
    RecyclerView classifyRv;
    @BindView(R.id.view_top_line)
    View line;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FeedbackViewModel viewModel;
    private FeedbackListAdapter adapter;
    /**
     * Next page to request, starting at 1. It is incremented only after a page loads successfully,
     * so a failed page is asked for again.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the last response; it stays 1 until the first reply arrives.
     */
    private int totalPages = 1;


    @Override
    protected void inject() {
        // ViewModelProviders keeps one FeedbackViewModel per activity across configuration
        // changes; viewModelFactory must already be injected when this runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedbackViewModel.class);
    }

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected View createSuccessView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.single_load_more_view, null);
        // Binding has to come before setupViews, which dereferences classifyRv and line.
        ButterKnife.bind(this, contentView);
        setupViews();
        return contentView;
    }

    private void setupViews() {
        line.setVisibility(View.VISIBLE);
        adapter = new FeedbackListAdapter();
        classifyRv.addItemDecoration(new DividerItemDecoration(this, 1, 1));
        classifyRv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(new KMMainEmptyDataView(this));
        classifyRv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page_total 3, after pages 1 to 3 load currentPage is 4, so 4 > 3
                // ends loading instead of requesting a fourth page.
                if (currentPage > totalPages) {
                    adapter.loadMoreEnd();
                } else {
                    onLoadData();
                }
            }
        }, classifyRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                FeedbackListResponse.DataEntity.FeedBackListEntity item = (FeedbackListResponse.DataEntity.FeedBackListEntity) baseQuickAdapter.getData().get(position);
                // An entry with status "1" is switched to "2" in memory and its row redrawn before
                // the detail screen opens.
                if ("1".equals(item.status)) {
                    item.status = "2";
                    adapter.refreshNotifyItemChanged(position);
                }
                Router.startFeedbackInfoActivity(FeedbackListActivity.this, item.id, false);
                if ("0".equals(item.status)) {
                    CommonMethod.onEvent(FeedbackListActivity.this, "myfeedback_details_notreplied");
                } else if ("1".equals(item.status)) {
                    CommonMethod.onEvent(FeedbackListActivity.this, "myfeedback_details_replied_unread");
                } else {
                    CommonMethod.onEvent(FeedbackListActivity.this, "myfeedback_details_replied_read");
                }
                // This general event is logged on every tap, after the status-specific one.
                CommonMethod.onEvent(FeedbackListActivity.this, "myfeedback_details");
            }
        });
    }

    @Override
    protected String getTitleBarName() {
        return getString(R.string.feedback_info_title);
    }

    @Override
    protected void onLoadData() {
        loadData();

    }

    /**
     * 请求数据
     */
    private void loadData() {
        HashMap<String, String> requestParams = new HashMap<>(1);
        // The page number travels as a string, for example "2" for the second page.
        requestParams.put("page", currentPage + "");
        addSubscription(viewModel
                .getFeedbackList(requestParams)
                .subscribe(new Consumer<FeedbackListResponse.DataEntity>() {
                    @Override
                    public void accept(FeedbackListResponse.DataEntity dataEntity) throws Exception {
                        totalPages = dataEntity.page_total;
                        adapter.setPreLoadNumber(20);
                        // Later pages are appended and the load-more footer is marked complete.
                        // Page 1 replaces all data through setNewData, so a reload never
                        // duplicates rows.
                        if (currentPage > 1) {
                            adapter.addData((Collection) dataEntity.list);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(dataEntity.list);
                        }
                        notifyLoadStatus(2);
                        currentPage++;
                    }
                }, new ErrorConsumer() {
                    @Override
                    protected void onError(Throwable throwable) {
                        // During load-more, a failure only marks the footer failed. On page 1 the
                        // whole screen switches to an error state: 5 with error text and a retry
                        // label when the network is reachable, and 4 when it is not.
                        if (currentPage > 1)
                            adapter.loadMoreFail();
                        else if (NetworkUtil.isNetworkAvailable(FeedbackListActivity.this)) {
                            notifyLoadStatus(5);
                            getLoadStatusLayout().getEmptyDataView().setEmptyDataText(getString(R.string.bookstore_error_message));
                            getLoadStatusLayout().getEmptyDataView().setEmptyDataButton(getString(R.string.bookstore_retry));
                        } else {
                            notifyLoadStatus(4);
                        }
                    }
                }));
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() and passes the same item objects the list shows, so status
        // changes made on tap reach the view model.
        viewModel.updateFeedbackList(adapter.getData());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // currentPage is reset here, so the next request asks for the first page again.
        currentPage = 1;
        adapter.clearData();
        // With currentPage back at 1 the success path takes setNewData; totalPages keeps its old
        // value until this response overwrites it.
        loadData();
    }
}

/*
 * Shows the help page's common-issue list. createSuccessView inflates the layout, binds views and
 * puts an IssueAdapter into a vertical RecyclerView, then onLoadData subscribes to
 * FeedbackViewModel.getIssueList. On success the load status is set, the entities go to the
 * adapter, and the list may jump to a category named by the launching intent; on failure the
 * status depends on network availability. Tapping a row with a detail URL opens it as a web page,
 * and the bottom bar opens the feedback editor. viewModel must be obtained in inject() before
 * onLoadData uses it.
 */
package com.dalsavel.reader.feedback.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseActivity;
import com.dalsavel.reader.feedback.model.entity.IssueAnswerEntity;
import com.dalsavel.reader.feedback.ui.adapter.IssueAdapter;
import com.dalsavel.reader.feedback.viewmodel.FeedbackViewModel;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.router.Router;

import java.util.List;

import javax.inject.Inject;

/**
 * 帮助与反馈：常见问题列表，底部进入意见反馈
 */
public class IssueListActivity extends BaseActivity {

    @BindView(R.id.feedback_issue_recycler)
    RecyclerView mRecyclerView;

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FeedbackViewModel viewModel;
    private IssueAdapter adapter;

    @Override
    protected boolean needInject() {
        return true;
    }

    @Override
    protected void inject() {
        // Needs viewModelFactory already injected; viewModel stays null until this runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedbackViewModel.class);
    }

    @Override
    protected View createSuccessView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.feedback_activity_issue_list, null);
        ButterKnife.bind(this, contentView);
        adapter = new IssueAdapter();
        adapter.setOnIssueClickListener(new IssueAdapter.OnIssueClickListener() {
            @Override
            public void onIssueClick(View view, IssueAnswerEntity entity, int position) {
                // Rows whose detail URL is null or empty do nothing when tapped.
                if (!TextUtils.isEmpty(entity.getDetailUrl())) {
                    Router.startWebActivity(IssueListActivity.this, entity.getDetailUrl(), false);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        return contentView;
    }

    @Override
    protected String getTitleBarName() {
        return "帮助与反馈";
    }

    @Override
    protected void onLoadData() {
        addSubscription(viewModel.getIssueList().subscribe(new Consumer<List<IssueAnswerEntity>>() {
            @Override
            public void accept(List<IssueAnswerEntity> entities) throws Exception {
                notifyLoadStatus(2);
                adapter.addEntities(entities);
                // Runs after addEntities so the target row already exists when the list scrolls.
                scrollToIssueClass(entities);
            }
        }, new ErrorConsumer() {
            @Override
            protected void onError(Throwable throwable) {
                // Status 5 when a network is available, 4 when it is not.
                notifyLoadStatus(NetworkUtil.isNetworkAvailable(IssueListActivity.this) ? 5 : 4);
            }
        }));
    }

    /**
     * Router 的 extra issue_position 指定先显示第几个问题分类
     */
    private void scrollToIssueClass(List<IssueAnswerEntity> entities) {
        String position = getIntent().getStringExtra("issue_position");
        // A missing, empty or non-numeric extra, including a negative one such as "-1", leaves the
        // list at the top.
        if (TextUtils.isEmpty(position) || !TextUtils.isDigitsOnly(position)) {
            return;
        }
        int classIndex = Integer.parseInt(position);
        for (int i = 0; i < entities.size(); i++) {
            // Only rows with a non-empty class name are counted, because the && short-circuit
            // keeps question rows from decrementing. With rows [header A, q, q, header B, q] and
            // "1", the test at i=0 sees 1 and drops it to 0, and the test at i=3 sees 0 and
            // scrolls to row 3. An index past the last header scrolls nowhere.
            if (!TextUtils.isEmpty(entities.get(i).getClassName()) && classIndex-- == 0) {
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @OnClick(R.id.rl_feedback_edit)
    void editFeedback() {
        Router.startFeedbackActivity(this, false);
    }
}

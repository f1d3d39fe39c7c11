/*
 * Shows the search start page with hot words and search history. onAttach keeps the hosting
 * SearchActivity, initParams creates the view model, createContentView builds both lists and the
 * clear button, and loadData requests hot words and history. History reloads whenever the fragment
 * is shown again, and clicks call back into the activity to search. Every request is registered
 * through addDisposable, and each section's title and list are shown only when there is data.
 */
package com.dalsavel.reader.search.ui;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.search.adapter.SearchHisAdapter;
import com.dalsavel.reader.search.adapter.SearchHotAdapter;
import com.dalsavel.reader.search.model.response.SearchHotResponse;
import com.dalsavel.reader.search.viewmodel.SearchViewModel;

import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;

/**
 * 搜索首页：热门搜索（前 8 个）与搜索历史，点击历史词搜索，点击热词按类型跳转。
 */
public class SearchHomeFragment extends BaseFragment {


    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ICacheManager cacheManager;

    RecyclerView mSearchHomeHotView;
    LinearLayout mSearchHomeHisTitle;
    RecyclerView mSearchHomeHisView;
    TextView deleteBt;
    TextView hotTitleView;
    View bottomView;

    private SearchViewModel viewModel;
    private SearchActivity searchActivity;
    private SearchHotAdapter hotAdapter;
    private SearchHisAdapter hisAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // searchActivity stays null when another activity is the host. Every use checks it, so
        // clicks then do nothing instead of crashing.
        if (context instanceof SearchActivity) {
            searchActivity = (SearchActivity) context;
        }
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected void initParams() {
        // Uses the injected factory, which injection must set before initParams runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
    }

    @Override
    protected boolean isLoadingFirst() {
        return false;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.search_home_fragment, container, false);
        ButterKnife.bind(this, rootView);
        hotAdapter = new SearchHotAdapter();
        // Hot word clicks go through openHotWord, which tries the result page's routing first and
        // falls back to a keyword search.
        hotAdapter.setListener(new SearchHotAdapter.OnHotItemClickListener() {
            @Override
            public void onItemClick(int position, SearchHotResponse.SearchHotWord hotWord) {
                openHotWord(hotWord);
            }
        });
        mSearchHomeHotView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchHomeHotView.setAdapter(hotAdapter);
        hisAdapter = new SearchHisAdapter();
        hisAdapter.setListener(new SearchHisAdapter.OnHisItemClickListener() {
            @Override
            public void onItemClick(String searchWord) {
                if (searchActivity != null) {
                    searchActivity.search(searchWord, false, false);
                }
            }
        });
        mSearchHomeHisView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchHomeHisView.setAdapter(hisAdapter);
        deleteBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is cleared and the section hidden only after the view model emits.
                // The Boolean is not checked, so any emitted value clears the list. On error the
                // old history stays on screen.
                addDisposable(viewModel.clearHistoryWords().subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        hisAdapter.clearHistory();
                        showHistory(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
            }
        });
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 从结果页回到首页时刷新历史
        if (!hidden && hisAdapter != null) {
            loadHistory();
        }
    }

    @Override
    protected void loadData() {
        // The status is reported before any request finishes, so the page shows at once and each
        // section fills in as its data arrives.
        notifyLoadStatus(2);
        addDisposable(viewModel.loadHotWords().subscribe(new Consumer<List<SearchHotResponse.SearchHotWord>>() {
            @Override
            public void accept(List<SearchHotResponse.SearchHotWord> hotWords) throws Exception {
                // A null list and an empty list are treated the same: the hot title and bottom
                // view are hidden and the adapter keeps whatever it already had.
                boolean hasHot = hotWords != null && !hotWords.isEmpty();
                hotTitleView.setVisibility(hasHot ? View.VISIBLE : View.GONE);
                bottomView.setVisibility(hasHot ? View.VISIBLE : View.GONE);
                if (hasHot) {
                    if (searchActivity != null) {
                        // The list goes to the activity only when it is non-empty, and before the
                        // adapter is updated.
                        searchActivity.setHotWords(hotWords);
                    }
                    hotAdapter.replaceData(hotWords);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hotTitleView.setVisibility(View.GONE);
                bottomView.setVisibility(View.GONE);
            }
        }));
        // History is requested alongside the hot words, not after they finish.
        loadHistory();
    }

    private void loadHistory() {
        addDisposable(viewModel.loadHistoryWords().subscribe(new Consumer<Queue<String>>() {
            @Override
            public void accept(Queue<String> history) throws Exception {
                hisAdapter.updateHistory(history);
                // The adapter is updated even for a null or empty queue, and in that case the
                // history section is hidden.
                showHistory(history != null && !history.isEmpty());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showHistory(false);
            }
        }));
    }

    private void showHistory(boolean show) {
        mSearchHomeHisTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        mSearchHomeHisView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 与结果页相同地打开热词；其他类型按热词搜索
     */
    private void openHotWord(SearchHotResponse.SearchHotWord hotWord) {
        // openHotWord returns false when it did not handle the word's type. The title is then used
        // as the search keyword.
        if (!SearchResultFragment.openHotWord(getActivity(), hotWord) && searchActivity != null) {
            searchActivity.search(hotWord.title, false, false);
        }
    }
}

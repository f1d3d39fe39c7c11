/*
 * Shows one page of search results at a time for a keyword, with an optional tag or category
 * header, and falls back to a list of hot words when nothing is found. search() stores the keyword
 * and flags, then posts a task that resets paging and calls loadResults for the first page. Later
 * pages come from loadMore, which the adapter's load-more listener triggers until currentPage
 * passes totalPages. Hot words are shared with the host SearchActivity, so each source fills them
 * at most once. Both the first load and each later page report click events and route taps through
 * Router.
 */
package com.dalsavel.reader.search.ui;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import com.km.ui.adapter.BaseQuickAdapter;
import com.km.ui.button.KMMainButton;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.bookstore.model.entity.BookstoreBookEntity;
import com.dalsavel.reader.data.model.cache.ICacheManager;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.search.adapter.SearchHotAdapter;
import com.dalsavel.reader.search.adapter.SearchResultAdapter;
import com.dalsavel.reader.search.model.response.SearchHotResponse;
import com.dalsavel.reader.search.model.response.SearchResultResponse;
import com.dalsavel.reader.search.viewmodel.SearchViewModel;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SearchResultFragment extends BaseFragment {

    /**
     * With a value of 10, a tap on position 9 reports "search_resultlist_10", and a tap on
     * position 10 reports only the total-clicks event.
     */
    private static final int MAX_CLICK_RANK = 10; //搜索结果可以上报的最大点击排名

    /**
     * This is read in createContentView for the help-link flag and the recommended book count, so
     * it must be injected before the view is built.
     */
    @Inject
    @Named("general")
    protected ICacheManager cacheManager;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * This stays null when the fragment is attached to any other activity.
     */
    private SearchActivity searchActivity;
    private SearchViewModel viewModel;
    private RecyclerView resultRecyclerView;
    private RecyclerView emptyRecyclerView;
    private View headView;
    private TextView tagNameView;
    private LinearLayout tagView;
    private View failHeadView;
    private TextView emptyTitleView;
    private KMMainButton emptyButton;
    private TextView bottomTitleView;
    private TextView bottomInfoView;
    private LinearLayout bottomView;
    private SearchResultAdapter resultAdapter;
    private SearchHotAdapter hotAdapter;
    /**
     * The last query and its flags are kept so that loadData and loadMore can repeat the request.
     */
    private String keyword;
    private boolean isExact;
    private boolean isFuzzy;

    /**
     * This is the next page to request, not the page on screen: after page 1 is shown it becomes
     * 2.
     */
    private int currentPage = 1;  //当前页数
    private int totalPages = 1;   //总页数
    /**
     * This is set once per view build from the cache and controls which empty-state button is
     * shown and whether the bottom bar is shown.
     */
    private boolean showHelpLink; //是否显示搜索帮助链接

    /**
     * The host is stored only when it is a SearchActivity, so the code below can call its
     * setSearchText and hot-word methods.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SearchActivity) {
            searchActivity = (SearchActivity) activity;
        }
    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    protected void initParams() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it survives a view rebuild but not the
        // fragment itself.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.search_result_fragment, container, false);
        resultRecyclerView = rootView.findViewById(R.id.search_result_view);
        emptyRecyclerView = rootView.findViewById(R.id.search_result_empty_recycler);
        bottomTitleView = rootView.findViewById(R.id.search_result_bottom_title);
        bottomInfoView = rootView.findViewById(R.id.search_result_bottom_info);
        bottomView = rootView.findViewById(R.id.search_result_bottom_view);

        // Both head views are inflated without a parent because they are attached later as adapter
        // headers: this one in showResults, and the fail head in onViewCreated.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.search_results_success_head, null);
        tagNameView = headView.findViewById(R.id.search_result_tag_name);
        tagView = headView.findViewById(R.id.search_result_tag_view);

        failHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.search_results_fail_head, null);
        emptyTitleView = failHeadView.findViewById(R.id.search_result_empty_title);
        emptyButton = failHeadView.findViewById(R.id.search_result_empty_bt);

        resultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The flag is true only when the cached string is exactly "1"; a missing key falls back to
        // "", which leaves the flag false.
        String link = cacheManager.getString("KEY_SEARCH_HELP_LINK", "");
        showHelpLink = !TextUtils.isEmpty(link) && "1".equals(link);
        bottomTitleView.setText(Html.fromHtml(getString(R.string.search_result_bottom)));

        // With the help link enabled, the empty-state button opens the view model's web page;
        // otherwise it finishes this activity and opens the home screen with the argument 1.
        if (showHelpLink) {
            emptyTitleView.setText(getString(R.string.search_result_none_net));
            emptyButton.setText(getString(R.string.search_result_find_net));
            emptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonMethod.reportClickEvent(getActivity(),"search_noresult_findbook");
                    Router.startWebActivity(getActivity(),viewModel.getH5Url(),false,false);
                }
            });
        } else {
            emptyTitleView.setText(getString(R.string.search_result_none_store));
            emptyButton.setText(getString(R.string.search_result_find_store));
            emptyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonMethod.reportClickEvent(getActivity(),"search_noresult_bookstore");
                    getActivity().finish();
                    Router.startHomeActivity(getActivity(), new Integer[]{1});
                }
            });
        }

        // The info line is shown only for a positive cached count; with the default of 0 it keeps
        // its layout visibility.
        int bookNum = cacheManager.getInt("BOOKSHELF_RECOMMEND_BOOK_NUM", 0);
        if (bookNum>0){
            bottomInfoView.setText(Html.fromHtml(getString(R.string.search_bottom_info_bar,bookNum)));
            bottomInfoView.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resultAdapter = new SearchResultAdapter();
        hotAdapter = new SearchHotAdapter();
        // The hot-word adapter is only used for the empty-result list below the fail header.
        hotAdapter.setCompact(true);

        resultAdapter.setListener(new SearchResultAdapter.OnResultItemClickListener() {
            @Override
            public void onItemClick(int position, BookstoreBookEntity book) {
                CommonMethod.reportClickEvent(getActivity(), "search_resultlist_totalclicks");
                // Positions start at 0, so rank is position plus one, and only ranks 1 to
                // MAX_CLICK_RANK get their own event.
                int clickRank = position + 1;
                if (clickRank <= MAX_CLICK_RANK) {
                    CommonMethod.reportClickEvent(getActivity(), "search_resultlist_" + clickRank);
                }
                Router.startDetailActivity(getActivity(), book.id);
            }
        });

        hotAdapter.setListener(new SearchHotAdapter.OnHotItemClickListener() {
            @Override
            public void onItemClick(int position, SearchHotResponse.SearchHotWord hotWord) {
                // Each hot word reports its one-based position and a total, then the tap is passed
                // to openHotWord.
                CommonMethod.reportClickEvent(getActivity(),"search_noresult_hot_"+(position+1));
                CommonMethod.reportClickEvent(getActivity(),"search_noresult_hot_totalclicks");
                // Unknown hot-word types are ignored here.
                openHotWord(getActivity(), hotWord);
            }
        });

        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethod.reportClickEvent(getActivity(),"search_resultlist_findbook");
                Router.startWebActivity(getActivity(),viewModel.getH5Url(),false,false);
            }
        });

        // When the next page is already past the total (for example currentPage 4 with totalPages
        // 3), the list is ended without a request.
        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (currentPage > totalPages) {
                    resultAdapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        },resultRecyclerView);

        resultRecyclerView.setAdapter(resultAdapter);
        emptyRecyclerView.setAdapter(hotAdapter);

        // The fail header stays attached for the life of this view, so the empty list always shows
        // it above the hot words.
        hotAdapter.addHeaderView(failHeadView);
    }

    /**
     * Results load only through an explicit search call or loadData, never by themselves when
     * shown.
     */
    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    /**
     * This repeats the last search with its stored flags, and does nothing until a keyword has
     * been set.
     */
    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(keyword)) {
            search(isExact, isFuzzy, keyword);
        }
    }

    /** 执行搜索*/
    public synchronized void search(final boolean isExact, final boolean isFuzzy, final String keyword) {
        // An empty keyword is ignored. The fields are set at once, but the reset and the request
        // run later, in the posted task, on the looper of the thread that calls this method.
        if(TextUtils.isEmpty(keyword)){
            return;
        }
        this.keyword = keyword;
        this.isExact = isExact;
        this.isFuzzy = isFuzzy;
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                searchActivity.setSearchText(keyword, true);
                //添加历史搜索词
                addDisposable(viewModel.addHistoryWord(keyword).subscribe());
                // Paging resets before the first request so that a new keyword always starts from
                // page 1.
                currentPage = 1;
                totalPages = 1;
                notifyLoadStatus(1);
                emptyRecyclerView.setVisibility(View.GONE);
                resultRecyclerView.setVisibility(View.GONE);
                // The list is scrolled to the top only when results from an earlier query are
                // still in it.
                if (resultAdapter.hasData()) {
                    resultRecyclerView.scrollToPosition(0);
                }
                loadResults();
            }
        });
    }

    public synchronized void loadResults() {
        // A total of zero or less left by an earlier response is raised to 1 before the request is
        // made.
        if (totalPages < 1) {
            totalPages = 1;
        }
        addDisposable(viewModel.searchResults(currentPage, keyword, isExact, isFuzzy).subscribe(new Consumer<SearchResultResponse>() {
            @Override
            public void accept(SearchResultResponse response) throws Exception {
                notifyLoadStatus(2);
                if (response != null && response.data != null) {
                    if (response.data.meta != null) {
                        // The total is taken from the first page's meta and later drives the
                        // load-more checks; it is kept unchanged when meta is missing.
                        totalPages = response.data.meta.total_pages;
                    }
                    boolean hasTag = response.data.category_tag != null;
                    boolean hasBooks = response.data.books != null && response.data.books.size() > 0;
                    // The result counts as empty only when there is neither a tag nor at least one
                    // book; a tag with no books still goes to showResults.
                    if (!hasTag && !hasBooks) {
                        //并无内容
                        showEmptyResult();
                    } else {
                        showResults(response.data.category_tag,response.data.books);
                        // The page counter advances only after content is shown, so an empty
                        // response leaves it at 1.
                        currentPage += 1;
                    }
                } else {
                    //没有返回数据
                    showEmptyResult();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Connection failures, HTTP errors and all other errors pass distinct status codes
                // (4, 5 and 3) to the base fragment.
                if (throwable instanceof ConnectException) {
                    //网络问题
                    notifyLoadStatus(4);
                } else if (throwable instanceof HttpException) {
                    notifyLoadStatus(5);
                } else {
                    notifyLoadStatus(3);
                }
            }
        }));
    }

    /** 显示空结果 */
    private void showEmptyResult() {
        // The empty state hides both the result list and the bottom bar, and reports
        // "search_noresult" on each call.
        emptyRecyclerView.setVisibility(View.VISIBLE);
        resultRecyclerView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        CommonMethod.reportClickEvent(getActivity(), "search_noresult");
        // Hot words loaded once are reused for later empty results in this view.
        if (hotAdapter.hasData()) {
            return;
        }
        // The activity's cached hot words are preferred, and a request is made only when that list
        // is missing or empty.
        if (searchActivity != null && searchActivity.hotWords != null && searchActivity.hotWords.size() > 0) {
            hotAdapter.replaceData(searchActivity.hotWords);
        } else {
            addDisposable(viewModel.loadHotWords().subscribe(new Consumer<List<SearchHotResponse.SearchHotWord>>() {
                @Override
                public void accept(List<SearchHotResponse.SearchHotWord> hotWords) throws Exception {
                    if (hotWords != null && hotWords.size() > 0) {
                        // Fetched words are stored in the activity so that later empty results can
                        // skip the request.
                        searchActivity.setHotWords(hotWords);
                        hotAdapter.replaceData(hotWords);
                    }
                }
            }, new ErrorConsumer() {
                @Override
                protected void onError(Throwable e) {
                    LogUtil.error("SearchResult", e.getMessage());
                }
            }));
        }
    }

    /**
     * This fills the list with the first page. A tag adds the head view once; no tag removes every
     * header.
     */
    private void showResults(final SearchResultResponse.SearchResultTag tag, List<BookstoreBookEntity> books) {
        emptyRecyclerView.setVisibility(View.GONE);
        if (tag != null) {
            if (!resultAdapter.hasHeaderView()) {
                resultAdapter.addHeaderView(headView);
            }
            // A tag id of "0" marks a plain tag, which opens the tag list by title; any other id
            // opens the category list with the tag's type, title and id.
            boolean isTag = "0".equals(tag.id);
            if (isTag) {
                tagNameView.setText(Html.fromHtml(getString(R.string.search_result_tag, tag.title)));
            } else {
                tagNameView.setText(Html.fromHtml(getString(R.string.search_result_category, tag.title)));
            }
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isTag) {
                        CommonMethod.reportClickEvent(getActivity(), "search_resultlist_tag");
                        Router.startTagListActivity(getActivity(), tag.title, tag.title);
                    } else {
                        CommonMethod.reportClickEvent(getActivity(), "search_resultlist_category");
                        Router.startClassifyListActivity(getActivity(), tag.type, tag.title,tag.id);
                    }
                }
            });
        } else {
            resultAdapter.removeAllHeaderView();
        }
        if (books != null && books.size() > 0) {
            resultAdapter.setNewData(books);
            // A first page of fewer than 10 books is treated as the last one. For example, 7 books
            // end loading at once, and 12 books leave load-more active.
            if (books.size() < 10) {
                resultAdapter.loadMoreEnd();
            }
        } else {
            resultAdapter.clearData();
        }
        resultRecyclerView.setVisibility(View.VISIBLE);
        // The bottom help bar appears with results only when the cached help-link flag is on.
        bottomView.setVisibility(showHelpLink?View.VISIBLE:View.GONE);
    }

    /**
     * This requests currentPage with the stored query and appends the books. It is reached only
     * from the load-more listener, which checks currentPage against totalPages first.
     */
    public synchronized void loadMore() {
        if (totalPages < 1) {
            totalPages = 1;
        }

        CommonMethod.reportClickEvent(getActivity(), "search_totalrequest");
        // The keyword is captured so that a reply for an older query is dropped after a new search
        // has started.
        final String requestKeyword = keyword;
        addDisposable(viewModel.searchResults(currentPage, keyword, isExact, isFuzzy).subscribe(new Consumer<SearchResultResponse>() {
            @Override
            public void accept(SearchResultResponse response) throws Exception {
                // A dropped reply changes neither the list nor currentPage.
                if (!TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                if (response != null && response.data != null && response.data.books != null && response.data.books.size() > 0) {
                    resultAdapter.addData(response.data.books);
                    resultAdapter.loadMoreComplete();
                } else {
                    resultAdapter.loadMoreEnd();
                }
                // The counter advances even on an empty page. With totalPages 3, the reply to page
                // 3 makes it 4, which ends load-more here.
                currentPage += 1;
                if(currentPage > totalPages){
                    resultAdapter.loadMoreEnd();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures for an older keyword are ignored, so the adapter's fail state only
                // reflects the current query.
                if (!TextUtils.equals(requestKeyword, keyword)) {
                    return;
                }
                resultAdapter.loadMoreFail();
            }
        }));
    }

    /**
     * Opens a hot word: 1 the book's page, 2 the tag's list, 3 the category's list, 4 and 5 a link
     * through the web URI dispatcher. Returns false for any other type, which the caller handles.
     */
    static boolean openHotWord(Activity context, SearchHotResponse.SearchHotWord hotWord) {
        // Type 3 passes type_location as the list type, and types 4 and 5 both send mark to the
        // dispatcher.
        switch (hotWord.type) {
            case 1:
                Router.startDetailActivity(context, hotWord.id);
                return true;
            case 2:
                Router.startTagListActivity(context, hotWord.mark, hotWord.mark);
                return true;
            case 3:
                Router.startClassifyListActivity(context, hotWord.type_location, hotWord.mark, hotWord.id);
                return true;
            case 4:
            case 5:
                WebViewUriDispatcher.create(context, false, false).handle(hotWord.mark);
                return true;
            default:
                return false;
        }
    }
}

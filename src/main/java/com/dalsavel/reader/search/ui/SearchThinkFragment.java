/*
 * Shows search-as-you-type suggestions in two lists, each with its own adapter: shelf books
 * returned by loadThinkShelfBooks and associated words from loadThinkWords. The host
 * SearchActivity passes the current keyword through searchDelayed or requestAssociate. The shelf
 * query runs first, and its books, or null on error, go to showResult. showResult then loads the
 * word list and drops any word whose id equals one of those books' ids. Filtered word lists are
 * kept per keyword in resultCache, so a repeated keyword skips the request. Taps on either list
 * report analytics events, then open the reader, open a category or tag list, or send the title
 * back to the activity as a new search.
 */
package com.dalsavel.reader.search.ui;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.km.ui.widget.DividerItemDecoration;
import com.dalsavel.reader.R;
import com.dalsavel.reader.base.injection.BaseFragment;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.network.ErrorConsumer;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.search.adapter.SearchThinkResultAdapter;
import com.dalsavel.reader.search.adapter.SearchThinkShelfAdapter;
import com.dalsavel.reader.search.model.entity.SearchThinkEntity;
import com.dalsavel.reader.search.viewmodel.SearchViewModel;
import com.dalsavel.reader.util.CommonMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class SearchThinkFragment extends BaseFragment {
    /**
     * These view fields are filled when createContentView binds the layout and set back to null
     * when onDestroyView unbinds, which is why several callbacks below check them for null first.
     */
    @BindView(R.id.search_think_shelf)
    RecyclerView mSearchThinkShelf;
    @BindView(R.id.search_think_result)
    RecyclerView mSearchThinkResult;
    @BindView(R.id.search_think_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.search_think_shelf_bottom)
    View bottomView;
    /**
     * Handle returned by ButterKnife.bind in createContentView; onDestroyView calls unbind on it,
     * so the view must have been created first.
     */
    Unbinder unbinder;
    /**
     * Set by injection; onCreate needs it present to build the SearchViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private SearchThinkShelfAdapter shelfAdapter;
    private SearchThinkResultAdapter resultAdapter;
    /**
     * Maps a keyword to its filtered word list. It is created lazily by cacheResult, so it stays
     * null until the first word response arrives. An empty list stored here records that the
     * keyword had no words.
     */
    private Map<String, List<SearchThinkEntity>> resultCache;
    /**
     * Set only when the host is a SearchActivity; result taps that start a new search go through
     * it.
     */
    private SearchActivity searchActivity;

    private SearchViewModel viewModel;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SearchActivity) {
            searchActivity = (SearchActivity) activity;
        }
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected boolean needsInjection() {
        return true;
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and built with the injected factory; it must
        // exist before onViewCreated, whose click handlers and loaders all use it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters are rebuilt for each new view, so a recreated view starts with empty lists.
        // resultCache lives on the fragment and keeps its entries across that.
        shelfAdapter = new SearchThinkShelfAdapter(getActivity());
        resultAdapter = new SearchThinkResultAdapter(getActivity());
        mSearchThinkShelf.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchThinkShelf.addItemDecoration(new DividerItemDecoration(getActivity(), 1, true, true, 1));
        mSearchThinkResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSearchThinkResult.addItemDecoration(new DividerItemDecoration(getActivity(), 1, true, true, 1));
        mSearchThinkShelf.setAdapter(shelfAdapter);
        mSearchThinkResult.setAdapter(resultAdapter);

        // Both lists sit inside a NestedScrollView, so their own nested scrolling is turned off
        // and the outer view scrolls them as one page.
        mSearchThinkShelf.setNestedScrollingEnabled(false);
        mSearchThinkResult.setNestedScrollingEnabled(false);
        shelfAdapter.setClickListener(new SearchThinkShelfAdapter.OnBookClickListener() {
            @Override
            public void onBookClick(int position, KMBook book) {
                // When isRapidClick reports a repeated tap, the tap is ignored entirely, including
                // its analytics events.
                if (!CommonMethod.isRapidClick()) {
                    // Only the first row reports the extra shelf-book event; every accepted tap
                    // also reports the total-clicks event.
                    if (position == 0) {
                        CommonMethod.reportClickEvent(getActivity(), "search_associate_shelfbook");
                    }
                    CommonMethod.reportClickEvent(getActivity(), "search_associate_shelfbook_totalclicks");
                    // The book is reloaded by id so the reader opens with the fetched record. A
                    // null result opens nothing. A failed lookup opens the reader with the
                    // adapter's own book instead.
                    addDisposable(viewModel.loadBookById(book.getBookId())
                        .subscribe(new Consumer<KMBook>() {
                            @Override
                            public void accept(KMBook result) throws Exception {
                                if (result != null) {
                                    Router.startReaderActivity(getActivity(), result, "action.fromShelf", false);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                Router.startReaderActivity(getActivity(), book, "action.fromShelf", false);
                            }
                        }));
                }
            }
        });

        resultAdapter.setListener(new SearchThinkResultAdapter.OnThinkItemClickListener() {
            @Override
            public void onItemClick(int position, SearchThinkEntity entity) {
                if (!CommonMethod.isRapidClick()) {
                    CommonMethod.reportClickEvent(getActivity(), "search_associate_totalclicks");
                    // Row positions are reported 1-based, so a tap on position 2 sends the event
                    // with suffix 3.
                    CommonMethod.reportClickEvent(getActivity(), "search_associate_result_m_" + (position + 1));
                    // The entity's type picks the action. Type 1 reports the writer event and
                    // searches with the second flag true. Type 3 opens the classify list with
                    // categoryType, title and id. Type 4 opens the tag list, passing the title for
                    // both text arguments. Any other type runs a plain search with the title.
                    if (entity.type == 1) {
                        CommonMethod.reportClickEvent(getActivity(), "search_associate_writer");
                        searchActivity.search(entity.title, true, false);
                    } else if (entity.type == 3) {//分类
                        CommonMethod.reportClickEvent(getActivity(), "search_associate_category");
                        Router.startClassifyListActivity(getActivity(), entity.categoryType, entity.title, entity.id);
                    }else if (entity.type == 4){//标签
                        CommonMethod.reportClickEvent(getActivity(), "search_associate_tag");
                        Router.startTagListActivity(getActivity(),entity.title,entity.title);
                    }else {
                        searchActivity.search(entity.title, false, false);
                    }
                }
            }
        });

        // loadData only passes status 2 to notifyLoadStatus; suggestions are requested when a
        // keyword arrives through searchDelayed or requestAssociate.
        loadData();
    }

    /**
     * The null checks let the activity call this before the view is bound or after it is unbound
     * without failing.
     */
    public void hideThinkViews() {
        if (mSearchThinkShelf != null) {
            mSearchThinkShelf.setVisibility(View.GONE);
        }
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
        }
        if (mSearchThinkResult != null) {
            mSearchThinkResult.setVisibility(View.GONE);
        }
    }


    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    protected View createContentView(@Nullable ViewGroup container) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.search_think_fragment, container, false);
        // The returned unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void loadData() {
        notifyLoadStatus(2);
    }

    /**
     * A Handler built with no Looper argument uses the calling thread's looper. The request is
     * posted with no delay, so it runs once the current message has been handled rather than
     * inline.
     */
    public void searchDelayed(final String keyword) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestAssociate(keyword);
            }
        });
    }

    /**
     * Each call counts one request in analytics, then starts the two-step load: shelf books first,
     * then showResult for the word list, whatever the shelf outcome.
     */
    public void requestAssociate(final String keyword) {
        CommonMethod.reportClickEvent(getActivity(), "search_associate_totalrequest");

        addDisposable(viewModel.loadThinkShelfBooks(keyword)
            .subscribe(new Consumer<List<KMBook>>() {

                @Override
                public void accept(List<KMBook> books) throws Exception {
                    handleSearchResult(books);
                }

                private void handleSearchResult(List<KMBook> books) throws Exception {
                    // A non-empty shelf result shows the shelf list and its bottom view. A null or
                    // empty result hides both and reports the no-result event. Either way the word
                    // list is loaded next, with these books as the filter source.
                    if (books != null && books.size() > 0) {
                        mSearchThinkShelf.setVisibility(View.VISIBLE);
                        bottomView.setVisibility(View.VISIBLE);
                        shelfAdapter.updateSearchResult(keyword, books);
                    } else {
                        CommonMethod.reportClickEvent(getActivity(), "search_associate_noresult");
                        mSearchThinkShelf.setVisibility(View.GONE);
                        bottomView.setVisibility(View.GONE);
                    }
                    showResult(books, keyword);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    handleRequestError(e);
                }

                private void handleRequestError(Throwable e) throws Exception {
                    // The null checks cover a failure that arrives after the view was unbound;
                    // passing null to showResult still loads the word list, with no shelf
                    // filtering.
                    if (mSearchThinkShelf != null) {
                        mSearchThinkShelf.setVisibility(View.GONE);
                    }
                    if (bottomView != null) {
                        bottomView.setVisibility(View.GONE);
                    }
                    showResult(null, keyword);
                }
            }));

    }

    public void showResult(final List<KMBook> shelfBooks, final String keyword) {
        // A cached entry skips the request. The word request runs only when the cache does not
        // exist yet, lacks the keyword, or maps it to null.
        if (resultCache == null || !resultCache.containsKey(keyword) || resultCache.get(keyword) == null) {
            addDisposable(viewModel.loadThinkWords(keyword)
                .subscribe(new Consumer<List<SearchThinkEntity>>() {
                    @Override
                    public void accept(List<SearchThinkEntity> thinkWords) throws Exception {
                        handleThinkWords(thinkWords);
                    }

                    private void handleThinkWords(List<SearchThinkEntity> thinkWords) throws Exception {
                        if (thinkWords != null && thinkWords.size() > 0) {
                            mSearchThinkResult.setVisibility(View.VISIBLE);
                            // Word entries whose id matches a shown shelf book's id are dropped,
                            // so a book already in the shelf list is not repeated. For example,
                            // shelf ids a, b and word ids b, c leave only c.
                            if (shelfBooks != null && shelfBooks.size() > 0){
                                List<String> shelfBookIds = new ArrayList<>();
                                for (KMBook kmBook : shelfBooks) {
                                    shelfBookIds.add(kmBook.getBookId());
                                }
                                if (shelfBookIds.size() > 0) {
                                    List<SearchThinkEntity> filterResult = new ArrayList<>();
                                    for (SearchThinkEntity searchThinkEntity : thinkWords) {
                                        if (!shelfBookIds.contains(searchThinkEntity.id)) {
                                            filterResult.add(searchThinkEntity);
                                        }
                                    }
                                    // The cached copy is the filtered one, so later hits for this
                                    // keyword reuse the filter computed against this call's shelf
                                    // books.
                                    cacheResult(keyword, filterResult);
                                    resultAdapter.updateData(keyword, filterResult);
                                } else {
                                    cacheResult(keyword, thinkWords);
                                    resultAdapter.updateData(keyword, thinkWords);
                                }
                            }else {
                                cacheResult(keyword, thinkWords);
                                resultAdapter.updateData(keyword, thinkWords);
                            }
                        }else {
                            // An empty list is cached to record that the keyword has no words, so
                            // the cache branch below hides the list without another request.
                            cacheResult(keyword, Collections.<SearchThinkEntity>emptyList());
                            mSearchThinkResult.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorConsumer() {
                    // Failures are not cached, so the next call for the same keyword requests
                    // again.
                    @Override
                    protected void onError(Throwable e) {
                        if (mSearchThinkResult != null) {
                            mSearchThinkResult.setVisibility(View.GONE);
                        }
                    }
                }));
        } else {
            // On a cache hit, the stored list is shown when it has entries, and the result view is
            // hidden when it is empty.
            if (resultCache.get(keyword).size() > 0) {
                mSearchThinkResult.setVisibility(View.VISIBLE);
                resultAdapter.updateData(keyword, resultCache.get(keyword));
            } else {
                mSearchThinkResult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The map is created on first use with initial capacity 64. If it already holds more than 64
     * keywords, it is emptied before the put. Entries therefore climb to 65, and the next put
     * clears the map, leaving only the new keyword.
     */
    private void cacheResult(String keyword, List<SearchThinkEntity> data) {
        if (resultCache == null) {
            resultCache = new ConcurrentHashMap<>(64);
        }
        if (resultCache.size() > 64) {
            resultCache.clear();
        }
        resultCache.put(keyword, data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields because the fragment outlives its view; callbacks that
        // arrive afterwards see those fields as null.
        unbinder.unbind();
    }

}

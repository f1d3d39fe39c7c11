/*
 * Provides the search screen's data streams by delegating each call to the injected SearchModel.
 * History reads and writes, shelf-book suggestions and search results get the IO and Android
 * main-thread schedulers through RxTransformers.applySchedulers. Hot words, suggestion words, book
 * lookup and the H5 URL are returned as the model gives them, so their threading is whatever that
 * model or the subscriber sets.
 */
package com.dalsavel.reader.search.viewmodel;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.search.model.SearchModel;
import com.dalsavel.reader.search.model.entity.SearchThinkEntity;
import com.dalsavel.reader.search.model.response.SearchHotResponse;
import com.dalsavel.reader.search.model.response.SearchResultResponse;
import com.dalsavel.reader.util.RxTransformers;

import java.util.List;
import java.util.Queue;

import javax.inject.Inject;

/**
 * 搜索相关的 {@link BaseViewModel}
 *
 */
public class SearchViewModel extends BaseViewModel {

    /**
     * Kept in its own typed field as well as handed to the base class, so the search-specific
     * model methods can be called without a cast.
     */
    private SearchModel searchModel;

    @Inject
    public SearchViewModel(SearchModel searchModel) {
        // The base view model receives the same model instance that every method here delegates
        // to.
        super(searchModel);
        this.searchModel = searchModel;
    }

    /**
     * 加载热词
     * @return
     */
    public Flowable<List<SearchHotResponse.SearchHotWord>> loadHotWords() {
        // No schedulers are applied here, unlike the history and result methods, so the subscriber
        // decides where this stream runs and is observed.
        return searchModel.getHotWords();
    }

    /**
     * 加载历史记录词
     * @return
     */
    public Flowable<Queue<String>> loadHistoryWords() {
        // The model's history stream is handed to applySchedulers together with Schedulers.io()
        // and the main-thread scheduler, so storage work and UI delivery get separate threads.
        return RxTransformers.applySchedulers(searchModel.getHisWords(), Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 清理历史记录
     * @return
     */
    public Flowable<Boolean> clearHistoryWords() {
        // Emits the model's Boolean result for the delete, under the same IO and main-thread
        // pairing as loading history.
        return RxTransformers.applySchedulers(searchModel.deleteHisWords(), Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 添加一条历史记录
     * @return
     */
    public Flowable<Boolean> addHistoryWord(String word) {
        // The word is passed unchanged to the model; no trimming or empty check happens here.
        return RxTransformers.applySchedulers(searchModel.addHisWords(word), Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 关键字联想词
     * @param word
     * @return
     */
    public Flowable<List<SearchThinkEntity>> loadThinkWords(String word) {
        // Returned without schedulers, so a subscriber that updates views must pick its own
        // threads.
        return searchModel.getThinkWords(word);
    }

    /**
     * 联想书架书籍
     * @param word
     * @return
     */
    public Flowable<List<KMBook>> loadThinkShelfBooks(String word) {
        // Matches the typed word against shelf books through the model, with IO and main-thread
        // schedulers applied.
        return RxTransformers.applySchedulers(searchModel.getThinkShelfBooks(word), Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 搜索结果
     * @param type
     * @param word
     * @return
     */
    public Flowable<SearchResultResponse> searchResults(int type, String word, boolean isOnlyVip, boolean isOnlyFinish) {
        // All four filters go to the model as given; type is an int whose values are interpreted
        // by the model, not here.
        return RxTransformers.applySchedulers(searchModel.getResults(type, word, isOnlyVip, isOnlyFinish), Schedulers.io(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 获取h5 Url
     * @return
     */
    public String getH5Url() {
        // Synchronous pass-through with no stream and no scheduling.
        return searchModel.getH5Url();
    }

    /**
     * 根据bookId获取书籍
     * @return
     */
    public Flowable<KMBook> loadBookById(String bookId) {
        // Returned without schedulers, like the other direct pass-throughs.
        return searchModel.getBookById(bookId);
    }
}

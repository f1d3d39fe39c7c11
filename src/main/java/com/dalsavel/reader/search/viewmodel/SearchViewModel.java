package com.dalsavel.reader.search.viewmodel;

import b.a.k_2;
import b.a.m.a_2;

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

    private SearchModel searchModel;

    @Inject
    public SearchViewModel(SearchModel searchModel) {
        super(searchModel);
        this.searchModel = searchModel;
    }

    /**
     * 加载热词
     * @return
     */
    public k_2<List<SearchHotResponse.SearchHotWord>> loadHotWords() {
        return searchModel.getHotWords();
    }

    /**
     * 加载历史记录词
     * @return
     */
    public k_2<Queue<String>> loadHistoryWords() {
        return RxTransformers.applySchedulers(searchModel.getHisWords(), a_2.b(), b.a.a.b.a_2.a());
    }

    /**
     * 清理历史记录
     * @return
     */
    public k_2<Boolean> clearHistoryWords() {
        return RxTransformers.applySchedulers(searchModel.deleteHisWords(), a_2.b(), b.a.a.b.a_2.a());
    }

    /**
     * 添加一条历史记录
     * @return
     */
    public k_2<Boolean> addHistoryWord(String word) {
        return RxTransformers.applySchedulers(searchModel.addHisWords(word), a_2.b(), b.a.a.b.a_2.a());
    }

    /**
     * 关键字联想词
     * @param word
     * @return
     */
    public k_2<List<SearchThinkEntity>> loadThinkWords(String word) {
        return searchModel.getThinkWords(word);
    }

    /**
     * 联想书架书籍
     * @param word
     * @return
     */
    public k_2<List<KMBook>> loadThinkShelfBooks(String word) {
        return RxTransformers.applySchedulers(searchModel.getThinkShelfBooks(word), a_2.b(), b.a.a.b.a_2.a());
    }

    /**
     * 搜索结果
     * @param type
     * @param word
     * @return
     */
    public k_2<SearchResultResponse> searchResults(int type, String word, boolean isOnlyVip, boolean isOnlyFinish) {
        return RxTransformers.applySchedulers(searchModel.getResults(type, word, isOnlyVip, isOnlyFinish), a_2.b(), b.a.a.b.a_2.a());
    }

    /**
     * 获取h5 Url
     * @return
     */
    public String getH5Url() {
        return searchModel.getH5Url();
    }

    /**
     * 根据bookId获取书籍
     * @return
     */
    public k_2<KMBook> loadBookById(String bookId) {
        return searchModel.getBookById(bookId);
    }
}

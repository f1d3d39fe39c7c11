/*
 * Supplies the search screen's data as Flowables from three sources. Network calls through
 * mSearchApiConnect give hot words, suggestions and result pages. The mOtherCache preference store
 * holds a search history of up to eight words, kept as JSON under SEARCH_HIS_KEY.
 * mBookProxyManager gives matching books on the shelf. onCreate registers the search API and
 * onDestroy unregisters it; mApiConnect and mOtherCache come from BaseModel and are filled by
 * injection.
 */
package com.dalsavel.reader.search.model;

import android.text.TextUtils;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import com.google.gson.reflect.TypeToken;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.data.model.database.BookProxyManager;
import com.dalsavel.reader.data.model.database.entity.KMBook;
import com.dalsavel.reader.search.model.api.SearchApiConnect;
import com.dalsavel.reader.search.model.entity.SearchThinkEntity;
import com.dalsavel.reader.search.model.response.SearchHotResponse;
import com.dalsavel.reader.search.model.response.SearchResultResponse;
import com.dalsavel.reader.search.model.response.SearchThinkNetResponse;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.util.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import javax.inject.Inject;

public class SearchModel extends BaseModel {

    /**
     * Preference key that addHisWords writes the JSON history to, getHisWords reads and
     * deleteHisWords removes.
     */
    public static final String SEARCH_HIS_KEY = "SEARCH_HIS_KEY";

    @Inject
    SearchApiConnect mSearchApiConnect;

    @Inject
    BookProxyManager mBookProxyManager;

    @Inject
    public SearchModel() {
    }

    /**
     * 获取热搜词
     */
    public Flowable<List<SearchHotResponse.SearchHotWord>> getHotWords() {
        Map<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("imei_ip", CommonMethod.getImeiIp());
        return mApiConnect.request(mSearchApiConnect.getApiService().getHotWords(paramsMap)).compose(RxTransformers.baseResponseTransformer()).map(new Function<SearchHotResponse, List<SearchHotResponse.SearchHotWord>>() {
            @Override
            public List<SearchHotResponse.SearchHotWord> apply(SearchHotResponse response) throws Exception {
                // A missing response, data or list yields an empty list. Otherwise at most the
                // first eight words are kept: 12 words give indices 0 to 7, and 5 words give all
                // 5. subList returns a view backed by the response list.
                return response != null && response.data != null && response.data.list != null ? response.data.list.subList(0, Math.min(response.data.list.size(), 8)) : Collections.<SearchHotResponse.SearchHotWord>emptyList();
            }
        });
    }

    /**
     * 获取搜索记录
     */
    public Flowable<Queue<String>> getHisWords() {
        // The stored string is read when this method is called but parsed only on subscription; an
        // empty or absent value gives a new empty queue with capacity 8.
        return Flowable.just(mOtherCache.getString(SEARCH_HIS_KEY, "")).map(new Function<String, Queue<String>>() {
            @Override
            public Queue<String> apply(String s) throws Exception {
                return TextUtils.isEmpty(s) ? new ArrayBlockingQueue<String>(8) : (Queue<String>) mOtherCache.getGson().fromJson(s, new TypeToken<ArrayBlockingQueue<String>>(){}.getType());
            }
        });
    }

    /**
     * 删除搜索记录
     */
    public Flowable<Boolean> deleteHisWords() {
        // The removal is committed synchronously when the method is called, whether or not the
        // returned Flowable is subscribed.
        mOtherCache.getSharedPreferences().edit().remove(SEARCH_HIS_KEY).commit();
        return Flowable.just(true);
    }

    /**
     * 添加一个搜索记录
     */
    public Flowable<Boolean> addHisWords(String word) {
        // A null or empty word returns false and nothing is stored.
        if (TextUtils.isEmpty(word)) {
            return Flowable.just(false);
        }

        word = word.trim();
        LogUtil.debug("XK Add His --> ", word);
        String search_key = mOtherCache.getString(SEARCH_HIS_KEY, "");
        Queue<String> data = null;
        if (TextUtils.isEmpty(search_key)) {
            data = new ArrayBlockingQueue<String>(8);
        } else {
            data = mOtherCache.getGson().fromJson(search_key, new TypeToken<ArrayBlockingQueue<String>>(){}.getType());
        }

        if (data != null) {
            // A repeated word is removed first, so adding it again moves it to the tail, the
            // newest end.
            if (data.contains(word)) {
                data.remove(word);
            }
            // With eight or more entries the head, the oldest word, is dropped. Example: a full
            // queue of eight loses its oldest, leaving seven, and the new word brings it back to
            // eight.
            if (data.size() > 7) {
                data.remove();
            }
            data.add(word);
        }

        // Committed synchronously at call time, as in deleteHisWords.
        if (data != null && data.size() > 0) {
            String jsonData = mOtherCache.getGson().toJson(data);
            mOtherCache.getSharedPreferences().edit().putString(SEARCH_HIS_KEY, jsonData).commit();
        }

        return Flowable.just(true);
    }

    public Flowable<List<SearchThinkEntity>> getThinkWords(String keyword) {
        // An empty keyword returns a Flowable that completes without emitting, so no request is
        // made.
        if (TextUtils.isEmpty(keyword)) {
            return Flowable.empty();
        } else {
            Map<String, String> paramsMap = new HashMap<>(2);
            paramsMap.put("wd", keyword);
            paramsMap.put("imei_ip", CommonMethod.getImeiIp());
            // Unlike in getHotWords, the response transformer and the map run inside the
            // mApiConnect.request wrapper, and baseResponseSingleTransformer is used.
            return mApiConnect.request(mSearchApiConnect.getApiService().getSearchThink(paramsMap).compose(RxTransformers.baseResponseSingleTransformer())
                    .map(new Function<SearchThinkNetResponse, List<SearchThinkEntity>>() {
                        @Override
                        public List<SearchThinkEntity> apply(SearchThinkNetResponse response) throws Exception {
                            List<SearchThinkEntity> entityList;
                            // Entries are ordered category tag, then author, then books. Example:
                            // a tag with id 5, one author and two books give types 3, 1, 2, 2. A
                            // null response or null data gives an empty list.
                            if (response != null && response.data != null) {
                                entityList = new ArrayList<>();
                                if (response.data.category_tag != null) {
                                    // A category tag whose id is "0" becomes a type 4 entry
                                    // without the tag type; any other id becomes type 3 and
                                    // carries its type.
                                    if ("0".equals(response.data.category_tag.id)) {
                                        entityList.add(new SearchThinkEntity(4, response.data.category_tag.id, response.data.category_tag.title));
                                    } else {
                                        entityList.add(new SearchThinkEntity(3, response.data.category_tag.id, response.data.category_tag.title, response.data.category_tag.type));
                                    }
                                }

                                if (response.data.authors != null) {
                                    entityList.add(new SearchThinkEntity(1, response.data.authors.id, response.data.authors.title));
                                }


                                if (response.data.books != null && response.data.books.size() > 0) {
                                    for (SearchThinkNetResponse.SearchThinkNet net : response.data.books) {
                                        entityList.add(new SearchThinkEntity(2, net.id, net.title));
                                    }
                                }
                            } else {
                                entityList = Collections.emptyList();
                            }
                            return entityList;
                        }
                    }));
        }
    }

    public Flowable<List<KMBook>> getThinkShelfBooks(String keyword) {
        return mBookProxyManager.findBooksLike(keyword);
    }

    /**
     * 获取搜索结果列表
     */

    public Flowable<SearchResultResponse> getResults(int pageNo, String keyword, boolean isAuthorClicked, boolean isTagClicked) {
        Map<String, String> paramsMap = new HashMap<>(3);
        paramsMap.put("wd", keyword);
        paramsMap.put("page", String.valueOf(pageNo));
        paramsMap.put("imei_ip", CommonMethod.getImeiIp());
        // The author flag takes precedence: with both flags set the type is "a", and with neither
        // no type parameter is sent.
        if (isAuthorClicked) {
            paramsMap.put("type", "a");
        } else if (isTagClicked) {
            paramsMap.put("type", "t");
        }
        // This call skips the mApiConnect.request wrapper that the other network methods use.
        return mSearchApiConnect.getApiService().getSearchResult(paramsMap).compose(RxTransformers.baseResponseTransformer());
    }

    public String getH5Url(){
        return "https://api.example/h5/v1/search-book/index?force_auto_finish=true";
    }

    public Flowable<KMBook> getBookById(String bookId) {
        return mBookProxyManager.findBookInShelf(bookId);
    }

    @Override
    public void onCreate() {
        // Paired with the unRegister call in onDestroy.
        mSearchApiConnect.register("https://api.example/");
    }

    @Override
    public void onDestroy() {
        mSearchApiConnect.unRegister();
    }
}

/*
 * Loads the book list of one category. onLoadData fetches the filter options and the first list
 * with the same category parameters, and every later list request rebuilds them. categoryParams
 * fills "id" from the inherited keyword, adds "over" and "type" from the intent only when they are
 * non-empty, and always adds the device field.
 */
package com.dalsavel.reader.bookstore.ui;

import android.text.TextUtils;

import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.util.CommonMethod;

import java.util.HashMap;

import io.reactivex.Flowable;

/**
 * 分类书单：Router 给出 TYPE、FILTERID（分类 id）、TITLE 与可选的 OVER（完结筛选）；筛选取自 menu2。
 */
public class ClassifyBookListActivity extends BaseClassifyBookListActivity {

    @Override
    protected void onLoadData() {
        loadFilters(categoryParams(new HashMap<String, String>()));
        loadBooks();
    }

    @Override
    public Flowable<ClassifyBookListResponse> createBookListObservable(HashMap<String, String> params) {
        // Category parameters go in first and the chosen filters are added after them, so a filter
        // with the same key wins; for example, a filter "over" replaces the intent's OVER.
        categoryParams(params).putAll(filters);
        return viewModel.loadClassifyBookList(params);
    }

    private HashMap<String, String> categoryParams(HashMap<String, String> params) {
        params.put("id", keyword);
        String over = getIntent().getStringExtra("OVER");
        if (!TextUtils.isEmpty(over)) {
            params.put("over", over);
        }
        String type = getIntent().getStringExtra("TYPE");
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("imei_ip", CommonMethod.getImeiIp());
        return params;
    }
}

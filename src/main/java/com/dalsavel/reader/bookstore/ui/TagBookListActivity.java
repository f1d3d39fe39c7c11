/*
 * Builds a tag book list request by adding the keyword, a type of t and the value of
 * CommonMethod.getImeiIp() to the parameters, then asks the view model for the tag list.
 */
package com.dalsavel.reader.bookstore.ui;

import io.reactivex.Flowable;

import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.util.CommonMethod;

import java.util.HashMap;

public class TagBookListActivity extends BaseClassifyBookListActivity {

    @Override
    protected void onLoadData() {
        loadBooks();
    }

    @Override
    public Flowable<ClassifyBookListResponse> createBookListObservable(HashMap<String,String> params) {
        // The params map passed in is changed in place.
        params.put("wd", keyword);
        params.put("type", "t");
        params.put("imei_ip", CommonMethod.getImeiIp());
        return viewModel.loadTagBookList(params);
    }
}

/*
 * Fetches a book list for a tab from the service behind mRecommendApiConnect, which is registered
 * in onCreate and unregistered in onDestroy. This model skips mApiConnect.request, applies its own
 * threading and returns an Observable.
 */
package com.dalsavel.reader.bookstore.model;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookstore.model.api.OverRecommendApiConnect;
import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;

import javax.inject.Inject;

public class OverRecommendModel extends BaseModel {

    @Inject
    OverRecommendApiConnect mRecommendApiConnect;


    @Inject
    public OverRecommendModel() {
    }

    public Observable<BookcaseResponse> getClassifyEntity(String tabType) {
        // A null or empty tabType falls back to "2". Passing "" sends "2", while "5" is sent
        // unchanged.
        if (TextUtils.isEmpty(tabType)) {
            tabType = "2";
        }
        // The request subscribes on the io scheduler and delivers results on the Android main
        // thread, and the other two arguments are the same on every call.
        return mRecommendApiConnect.getApiService().getOverBooks(tabType, "finish", 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onCreate() {
        mRecommendApiConnect.register("https://books.example/");
    }

    @Override
    public void onDestroy() {

        mRecommendApiConnect.unRegister();
    }

}

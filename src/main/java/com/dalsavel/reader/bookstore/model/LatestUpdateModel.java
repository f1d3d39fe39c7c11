/*
 * Provides one remote query, getUpdateBooks, which returns a Flowable built from the
 * mRankingApiConnect service and passed through the inherited mApiConnect.request. onCreate
 * registers that connector with a base address and onDestroy unregisters it.
 */
package com.dalsavel.reader.bookstore.model;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookstore.model.api.LatestUpdateApiConnect;
import com.dalsavel.reader.bookstore.model.response.LatestUpdateResponse;

import java.util.HashMap;

import javax.inject.Inject;

public class LatestUpdateModel extends BaseModel {

    @Inject
    LatestUpdateApiConnect mRankingApiConnect;


    @Inject
    public LatestUpdateModel() {
    }

    /**
     * The search parameter map is placed into the request unchanged.
     */
    public Flowable<LatestUpdateResponse> getUpdateBooks(HashMap<String, String> searchBookParam) {
        return mApiConnect.request(mRankingApiConnect.getApiService().getUpdateBooks(searchBookParam));
    }

    @Override
    public void onCreate() {
        mRankingApiConnect.register("https://books.example/");
    }

    @Override
    public void onDestroy() {

        mRankingApiConnect.unRegister();
    }

}

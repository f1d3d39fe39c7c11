/*
 * Fetches ad data from the ad server: the loading ad for the user's gender, and the reader ads for
 * book detail and for the user's own page. Each method builds a Retrofit Observable through
 * adApiConnect and hands it to the inherited mApiConnect, which returns a Flowable. onCreate
 * registers adApiConnect against AdServerApi.HOST, and onDestroy unregisters it.
 */
package com.dalsavel.reader.ad.model;

import io.reactivex.Flowable;

import com.google.gson.Gson;
import com.dalsavel.reader.ad.model.api.AdApiConnect;
import com.dalsavel.reader.ad.model.api.AdServerApi;
import com.dalsavel.reader.ad.model.response.AdResponse;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.user.model.UserModel;

import javax.inject.Inject;

public class AdModel extends BaseModel {

    @Inject
    AdApiConnect adApiConnect;

    @Inject
    Gson gson;

    @Inject
    public AdModel() {
    }

    public Flowable<ReaderAdResponse> getBookDetailAdResponse() {
        return mApiConnect.request(adApiConnect.getApiService().getBookDetailAdResponse());
    }

    public Flowable<ReaderAdResponse> getMyAdResponse() {
        return mApiConnect.request(adApiConnect.getApiService().getMyAdResponse());
    }

    public Flowable<AdResponse> getLoadingAdResponse() {
        // The gender is read again on every call, so a change in UserModel applies to the next
        // request.
        String gender = UserModel.getGender();
        return mApiConnect.request(adApiConnect.getApiService().getAdResponse(gender));
    }

    @Override
    public void onCreate() {
        adApiConnect.register(AdServerApi.HOST);
    }

    @Override
    public void onDestroy() {
        adApiConnect.unRegister();
    }
}

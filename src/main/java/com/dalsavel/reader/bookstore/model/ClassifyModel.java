/*
 * Exposes classify-related remote queries as Flowables. Each query method builds a call from the
 * service returned by classifyApiConnect and hands it to the inherited mApiConnect.request.
 * classifyApiConnect is registered with a base address in onCreate and unregistered in onDestroy,
 * so the connector's registration spans the model's lifecycle.
 */
package com.dalsavel.reader.bookstore.model;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookstore.model.api.ClassifyApiConnect;
import com.dalsavel.reader.bookstore.model.response.ClassifyBookListResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyFilterResponse;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;

import java.util.HashMap;

import javax.inject.Inject;

public class ClassifyModel extends BaseModel {
    @Inject
    ClassifyApiConnect classifyApiConnect;

    @Inject
    public ClassifyModel() {
    }

    public Flowable<ClassifyResponse> getClassifyEntity() {
        return mApiConnect.request(classifyApiConnect.getApiService().getClassifyInfo());
    }

    /**
     * The map goes into the request unchanged, and neither this method nor the two below check it
     * for null or empty.
     */
    public Flowable<ClassifyFilterResponse> getClassifyFilterEntity(HashMap<String, String> map) {
        return mApiConnect.request(classifyApiConnect.getApiService().getClassifyFilterEntity(map));
    }

    public Flowable<ClassifyBookListResponse> getClassifyBookList(HashMap<String, String> classifyBookSearchParam) {
        return mApiConnect.request(classifyApiConnect.getApiService().getClassifyBookList(classifyBookSearchParam));
    }

    public Flowable<ClassifyBookListResponse> getTagBookList(HashMap<String, String> classifyBookSearchParam) {
        return mApiConnect.request(classifyApiConnect.getApiService().getTagBookList(classifyBookSearchParam));
    }

    @Override
    public void onCreate() {
        classifyApiConnect.register("https://books.example/");
    }

    @Override
    public void onDestroy() {
        classifyApiConnect.unRegister();
    }
}

/*
 * Sends book-detail requests through the inherited mApiConnect, using the service exposed by the
 * injected bookDetailApiConnect. onCreate registers that connector with a base URL and onDestroy
 * unregisters it, so requests belong between those calls. Detail lookups return a Flowable for the
 * caller to subscribe to; click reports are subscribed at once.
 */
package com.dalsavel.reader.bookstore.model;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookstore.model.api.BookDetailApiConnect;
import com.dalsavel.reader.bookstore.model.response.BookDetailResponse;

import okhttp3.ResponseBody;

import java.util.HashMap;

import javax.inject.Inject;

public class BookDetailModel extends BaseModel {
    @Inject
    BookDetailApiConnect bookDetailApiConnect;

    @Inject
    public BookDetailModel() {
    }

    public Flowable<BookDetailResponse> getBookDetailInfo(HashMap<String, String> hashMap) {
        // The parameter map is passed to the service call unchanged; nothing is sent until the
        // returned Flowable is subscribed.
        return this.mApiConnect.request(this.bookDetailApiConnect.getApiService().getBookDetailInfo(hashMap));
    }

    // Fire-and-forget: both the response and any error are ignored
    public void bookClickRequest(HashMap<String, String> hashMap) {
        // Passing an error consumer, even an empty one, stops a failed request from raising
        // RxJava's missing-error-handler exception.
        this.mApiConnect.request(this.bookDetailApiConnect.getApiService().bookClickRequest(hashMap)).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody response) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override // com.dalsavel.reader.base.model.BaseModel
    public void onCreate() {
        this.bookDetailApiConnect.register("https://api.example/");
    }

    @Override // com.dalsavel.reader.base.model.BaseModel
    public void onDestroy() {
        this.bookDetailApiConnect.unRegister();
    }
}

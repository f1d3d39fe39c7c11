/*
 * Passes the over-recommend request for a given gender to OverRecommendModel and returns the
 * model's stream to the screen.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import io.reactivex.Observable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookstore.model.OverRecommendModel;
import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;

import javax.inject.Inject;

public class OverRecommendViewModel extends BaseViewModel {
    private OverRecommendModel overRecommendModel;

    @Inject
    public OverRecommendViewModel(OverRecommendModel overRecommendModel) {
        super(overRecommendModel);
        this.overRecommendModel = overRecommendModel;
    }

    /**
     * Unlike BookstoreViewModel, no subscribeOn or observeOn is applied, so threading is left to
     * the model or the subscriber.
     */
    public Observable<BookcaseResponse> loadOverRecommend(String gender) {
        return overRecommendModel.getClassifyEntity(gender);
    }
}

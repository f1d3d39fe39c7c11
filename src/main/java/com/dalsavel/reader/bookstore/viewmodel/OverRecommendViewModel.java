package com.dalsavel.reader.bookstore.viewmodel;

import b.a.y;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookstore.model.OverRecommendModel;
import com.dalsavel.reader.bookstore.model.response.BookcaseResponse;

import javax.inject.Inject;

/**
 * Provides the recommendations shown after a book is finished.
 */
public class OverRecommendViewModel extends BaseViewModel {
    private OverRecommendModel overRecommendModel;

    @Inject
    public OverRecommendViewModel(OverRecommendModel overRecommendModel) {
        super(overRecommendModel);
        this.overRecommendModel = overRecommendModel;
    }

    /**
     * The request goes to the model's getClassifyEntity for the given gender.
     */
    public y<BookcaseResponse> loadOverRecommend(String gender) {
        return overRecommendModel.getClassifyEntity(gender);
    }
}

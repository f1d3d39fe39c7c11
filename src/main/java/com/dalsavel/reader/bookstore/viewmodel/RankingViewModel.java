/*
 * Passes ranking requests, keyed by gender and ranking type, to RankingModel and returns the
 * model's stream.
 */
package com.dalsavel.reader.bookstore.viewmodel;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.bookstore.model.RankingModel;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;

import javax.inject.Inject;

public class RankingViewModel extends BaseViewModel {

    private RankingModel rankingModel;

    @Inject
    public RankingViewModel(RankingModel rankingModel) {
        super(rankingModel);
        this.rankingModel = rankingModel;
    }

    /**
     * Both arguments go to the model unchanged; no scheduler or transformer is applied.
     */
    public Flowable<ClassifyResponse> loadRanking(String gender, String type) {
        return rankingModel.getClassifyEntity(gender, type);
    }

}

/*
 * Model for ranking lists. It binds the RankingApiConnect service to a host in onCreate, releases
 * it in onDestroy, and in between turns ranking requests into a Flowable through the inherited
 * mApiConnect.
 */
package com.dalsavel.reader.bookstore.model;

import android.text.TextUtils;

import io.reactivex.Flowable;

import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.bookstore.model.api.RankingApiConnect;
import com.dalsavel.reader.bookstore.model.response.ClassifyResponse;

import javax.inject.Inject;

public class RankingModel extends BaseModel {

    @Inject
    RankingApiConnect mRankingApiConnect;

    @Inject
    public RankingModel() {
    }

    @Override
    public void onCreate() {
        // The service must be registered here before getClassifyEntity calls getApiService(), and
        // unRegister in onDestroy undoes it.
        mRankingApiConnect.register("https://books.example/");
    }

    @Override
    public void onDestroy() {
        mRankingApiConnect.unRegister();
    }

    /**
     * 榜单请求
     *
     * @param type 排行榜榜单种类
     */
    public Flowable<ClassifyResponse> getClassifyEntity(String type, String sex) {
        // Null and empty inputs both get defaults. For example, getClassifyEntity(null, "")
        // requests type "hotList" with sex "2".
        if (TextUtils.isEmpty(type)) {
            type = "hotList";
        }
        if(TextUtils.isEmpty(sex)){
            sex = "2";
        }
        // The call built by the ranking service is passed to the inherited mApiConnect, whose
        // request gives the Flowable returned here.
        return mApiConnect.request(mRankingApiConnect.getApiService().getRankingInfo(type, sex));
    }
}

/*
 * Exposes the feedback endpoints as reactive streams: list, detail, issue list, multipart
 * submission and a signed form post. The first four go through the inherited mApiConnect.request
 * wrapper. postSmartFeedback instead sets its own threads, subscribing on the IO scheduler and
 * delivering on the Android main thread. feedbackApiConnect must be injected and registered with
 * the base URL in onCreate before any request, and it is unregistered in onDestroy.
 */
package com.dalsavel.reader.feedback.model;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackResponse;
import com.dalsavel.reader.feedback.model.response.IssueListResponse;

import okhttp3.MultipartBody;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class FeedbackModel extends BaseModel {
    @Inject
    FeedbackApiConnect feedbackApiConnect;
    @Inject
    public FeedbackModel() {
    }

    public Flowable<FeedbackListResponse> getFeedbackList(HashMap<String, String> params){
        return mApiConnect.request(feedbackApiConnect.getApiService().getFeedbackList(params));
    }

    public Flowable<FeedbackInfoResponse> getFeedbackInfo(HashMap<String, String> params){
          return mApiConnect.request(feedbackApiConnect.getApiService().getFeedbackInfo(params));
    }

    @Override
    public void onCreate() {
        feedbackApiConnect.register("https://reader.example/");
    }

    public Flowable<IssueListResponse> getIssueList(){
        return mApiConnect.request(feedbackApiConnect.getApiService().getIssueList());
    }

    public Flowable<FeedbackResponse> commitFeedback(List<MultipartBody.Part> formParts){
        return mApiConnect.request(feedbackApiConnect.getApiService().commitFeedback(formParts));
    }

    public io.reactivex.Observable<BaseResponse> postSmartFeedback(SignedFormBody signedFormBody){
        // Not passed through mApiConnect.request, so its threading is chosen here and it returns
        // an Observable rather than a Flowable.
        return feedbackApiConnect.getApiService().postSmartFeedback(signedFormBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroy() {
        feedbackApiConnect.unRegister();
    }
}

package com.dalsavel.reader.feedback.model;

import b.a.a.b.a_2;
import b.a.k_2;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.base.model.BaseModel;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.feedback.model.api.FeedbackApiConnect;
import com.dalsavel.reader.feedback.model.api.FeedbackServiceApi;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackResponse;
import com.dalsavel.reader.feedback.model.response.IssueListResponse;

import e.y;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Feedback requests go through the service registered in onCreate; calling any request before
 * onCreate or after onDestroy uses an unregistered connection.
 */
public class FeedbackModel extends BaseModel {
    @Inject
    FeedbackApiConnect feedbackApiConnect;
    @Inject
    public FeedbackModel() {
    }

    public k_2<FeedbackListResponse> getFeedbackList(HashMap<String, String> params){
        // Requests are wrapped by mApiConnect from BaseModel, while the service itself comes from
        // the feedback-specific connection.
        return mApiConnect.request(((FeedbackServiceApi) feedbackApiConnect.getApiService()).getFeedbackList(params));
    }

    public k_2<FeedbackInfoResponse> getFeedbackInfo(HashMap<String, String> params){
          return mApiConnect.request(((FeedbackServiceApi) feedbackApiConnect.getApiService()).getFeedbackInfo(params));
    }

    @Override
    public void onCreate() {
        // Binds the feedback service to this base URL for as long as the model lives; it is paired
        // with unRegister in onDestroy.
        feedbackApiConnect.register("https://reader.example/");
    }

    public k_2<IssueListResponse> getIssueList(){
        return mApiConnect.request(((FeedbackServiceApi) feedbackApiConnect.getApiService()).getIssueList());
    }

    public k_2<FeedbackResponse> commitFeedback(List<y.b_2> formParts){
        return mApiConnect.request(((FeedbackServiceApi) feedbackApiConnect.getApiService()).commitFeedback(formParts));
    }

    public b.a.y<BaseResponse> postSmartFeedback(SignedFormBody signedFormBody){
        // Unlike the other calls, this is not wrapped by mApiConnect and applies its own scheduler
        // chain instead.
        return ((FeedbackServiceApi)feedbackApiConnect.getApiService()).postSmartFeedback(signedFormBody).c(b.a.m.a_2.b()).a(a_2.a());
    }

    @Override
    public void onDestroy() {
        feedbackApiConnect.unRegister();
    }
}

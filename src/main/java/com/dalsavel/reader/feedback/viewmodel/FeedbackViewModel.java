package com.dalsavel.reader.feedback.viewmodel;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.feedback.model.FeedbackModel;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackResponse;
import com.dalsavel.reader.util.RxTransformers;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.MultipartBody;

/**
 * 意见反馈: 提交反馈, 我的反馈列表, 反馈详情和"是否解决"
 */
public class FeedbackViewModel extends BaseViewModel {

    /**
     * 提交成功后这段时间内不能再次提交(毫秒)
     */
    static final long SUBMIT_INTERVAL = 60 * 1000;

    /**
     * 上次提交成功的时间, 跨页面共享
     */
    private static long lastSubmitTime;

    private final FeedbackModel feedbackModel;

    private List<FeedbackListResponse.DataEntity.FeedBackListEntity> feedbackList;

    public FeedbackViewModel(FeedbackModel feedbackModel) {
        super(feedbackModel);
        this.feedbackModel = feedbackModel;
    }

    public Flowable<FeedbackResponse> submitFeedback(List<MultipartBody.Part> parts) {
        return feedbackModel.commitFeedback(parts);
    }

    public boolean canSubmit() {
        return lastSubmitTime == 0 || System.currentTimeMillis() - lastSubmitTime >= SUBMIT_INTERVAL;
    }

    public void markSubmitted() {
        lastSubmitTime = System.currentTimeMillis();
    }

    /**
     * 一页反馈; 服务端返回错误时走 onError
     */
    public Flowable<FeedbackListResponse.DataEntity> getFeedbackList(HashMap<String, String> params) {
        return feedbackModel.getFeedbackList(params)
                .compose(RxTransformers.<FeedbackListResponse>baseResponseTransformer())
                .map(new Function<FeedbackListResponse, FeedbackListResponse.DataEntity>() {
                    @Override
                    public FeedbackListResponse.DataEntity apply(FeedbackListResponse response) throws Exception {
                        return response.data;
                    }
                });
    }

    /**
     * 列表页关闭时交回当前列表(含本地改为已读的状态)
     */
    public void updateFeedbackList(List<FeedbackListResponse.DataEntity.FeedBackListEntity> list) {
        feedbackList = list;
    }

    public Flowable<FeedbackInfoResponse> getFeedbackInfo(HashMap<String, String> params) {
        return feedbackModel.getFeedbackInfo(params);
    }

    public Observable<BaseResponse> updateSolveStatus(SignedFormBody formBody) {
        return feedbackModel.postSmartFeedback(formBody);
    }
}

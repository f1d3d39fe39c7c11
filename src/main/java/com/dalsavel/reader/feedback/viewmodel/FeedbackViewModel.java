/*
 * Gives the feedback screens their data by delegating to FeedbackModel: submitting feedback as
 * multipart parts, paging the user's feedback list, loading one feedback's details, posting
 * whether it was solved, and building the help page's issue list. Submit throttling is kept in a
 * static timestamp, so it spans every instance. Callers check canSubmit() first and call
 * markSubmitted() themselves after a successful submit, because submitFeedback never records the
 * time. The list and issue calls pass through baseResponseTransformer before their data is
 * extracted or reshaped.
 */
package com.dalsavel.reader.feedback.viewmodel;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.base.viewmodel.BaseViewModel;
import com.dalsavel.reader.feedback.model.FeedbackModel;
import com.dalsavel.reader.feedback.model.entity.IssueAnswerEntity;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackResponse;
import com.dalsavel.reader.feedback.model.response.IssueListResponse;
import com.dalsavel.reader.util.RxTransformers;

import java.util.ArrayList;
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

    public FeedbackViewModel(FeedbackModel feedbackModel) {
        super(feedbackModel);
        this.feedbackModel = feedbackModel;
    }

    public Flowable<FeedbackResponse> submitFeedback(List<MultipartBody.Part> parts) {
        // Returns the model's stream unchanged; nothing here throttles or records the time.
        return feedbackModel.commitFeedback(parts);
    }

    public boolean canSubmit() {
        // Zero means nothing has been submitted in this process yet. If marked at time t, a check
        // at t+59,999 ms returns false and one at t+60,000 ms returns true.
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
                        // Only the data payload reaches subscribers; the response wrapper is
                        // dropped.
                        return response.data;
                    }
                });
    }

    /**
     * 列表页关闭时交回当前列表(含本地改为已读的状态)；没有页面再读它，无须保留
     */
    public void updateFeedbackList(List<FeedbackListResponse.DataEntity.FeedBackListEntity> list) {
    }

    public Flowable<FeedbackInfoResponse> getFeedbackInfo(HashMap<String, String> params) {
        return feedbackModel.getFeedbackInfo(params);
    }

    public Observable<BaseResponse> updateSolveStatus(SignedFormBody formBody) {
        return feedbackModel.postSmartFeedback(formBody);
    }

    /**
     * 帮助页的常见问题: 每个分类一行标题, 其后是该分类的问题
     */
    public Flowable<List<IssueAnswerEntity>> getIssueList() {
        return feedbackModel.getIssueList()
                .compose(RxTransformers.<IssueListResponse>baseResponseTransformer())
                .map(new Function<IssueListResponse, List<IssueAnswerEntity>>() {
                    @Override
                    public List<IssueAnswerEntity> apply(IssueListResponse response) throws Exception {
                        // Flattens the categories into one list: a header entity for each category
                        // (class name, icon, id), followed by that category's questions. Two
                        // categories holding two and zero questions give four entries: header,
                        // question, question, header.
                        List<IssueAnswerEntity> entities = new ArrayList<>();
                        if (response.getData() == null || response.getData().getList() == null) {
                            // A missing data block or list gives an empty list rather than an
                            // error.
                            return entities;
                        }
                        for (IssueListResponse.IssueList issueClass : response.getData().getList()) {
                            IssueAnswerEntity header = new IssueAnswerEntity();
                            header.setClassName(issueClass.getClass_name());
                            header.setIcon(issueClass.getIcon());
                            header.setId(issueClass.getId());
                            entities.add(header);
                            // A category without questions still contributes its header row.
                            if (issueClass.getList() == null) {
                                continue;
                            }
                            for (IssueListResponse.IssueList.SubIssueList question : issueClass.getList()) {
                                IssueAnswerEntity entity = new IssueAnswerEntity();
                                // Question ids are converted with String.valueOf to fit the
                                // entity's string id.
                                entity.setId(String.valueOf(question.getId()));
                                entity.setQuestion(question.getQuestion());
                                entity.setAnswer(question.getAnswer());
                                entity.setDetailUrl(question.getDetail_url());
                                entity.setShowType(question.getShow_type());
                                entity.setStatisticsCode(question.getStatisticsCode());
                                entities.add(entity);
                            }
                        }
                        return entities;
                    }
                });
    }
}

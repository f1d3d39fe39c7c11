package com.dalsavel.reader.feedback.model.api;

import b.a.y;

import com.dalsavel.reader.base.model.response.BaseResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackInfoResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackListResponse;
import com.dalsavel.reader.feedback.model.response.FeedbackResponse;
import com.dalsavel.reader.feedback.model.response.IssueListResponse;
import com.km.network.util.SignedFormBody;

import e.y.b_2;

import g.c.a_2;
import g.c.f_2;
import g.c.l;
import g.c.o;
import g.c.q;
import g.c.u;

import java.util.List;
import java.util.Map;

public interface FeedbackServiceApi {

    /**
     * Base address the relative paths below resolve against.
     */
    String HOST = "https://api.example/";

    /**
     * 提交反馈
     */
    @l
    @o(a = "api/v1/feedback/save")
    y<FeedbackResponse> commitFeedback(@q List<b_2> imgFiles);

    /**
     * 获取问题分类
     */
    @f_2(a = "api/v1/feedback/answer-list")
    y<IssueListResponse> getIssueList();

    /**
     * 获取反馈列表
     */
    @f_2(a = "api/v1/feedback/index")
    y<FeedbackListResponse> getFeedbackList(@u Map<String,String> params);

    /**
     * 获取答疑详情
     */
    @f_2(a = "api/v1/feedback/detail")
    y<FeedbackInfoResponse> getFeedbackInfo(@u Map<String,String> params);


    /**精准反馈**/
    @o(a = "api/v1/feedback/choose-solve")
    y<BaseResponse> postSmartFeedback(@a_2 SignedFormBody body);

}

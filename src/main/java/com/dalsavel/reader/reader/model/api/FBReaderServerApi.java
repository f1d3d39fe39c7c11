/*
 * Declares the reader's HTTP endpoints as Retrofit methods that return RxJava Observables. They
 * cover chapter lists and content, fonts, ad configuration, timed reading rewards, reading
 * statistics, bookshelf sync and preloading. Relative paths resolve against the base address the
 * holder registers. The timing-reward switch uses a fixed absolute address with a no-cache header,
 * and the three ZhiKe calls take their full address at call time. The ad-config call returns
 * Retrofit's Response wrapper, so its caller also sees the status code and headers. Most GET calls
 * send a caller-built query map, so the keys in each request depend on the caller.
 */
package com.dalsavel.reader.reader.model.api;

import io.reactivex.Observable;

import com.km.network.util.SignedFormBody;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeReportResponse;
import com.dalsavel.reader.ad.newad.entity.zhike.ZhiKeResponse;
import com.dalsavel.reader.reader.model.response.BatchDownloadResponse;
import com.dalsavel.reader.reader.model.response.ChapterContentResponse;
import com.dalsavel.reader.reader.model.response.ChapterResponse;
import com.dalsavel.reader.reader.model.response.CoinRewardResponse;
import com.dalsavel.reader.reader.model.response.FontResponse;
import com.dalsavel.reader.reader.model.response.ParticularChapterStatisticsResponse;
import com.dalsavel.reader.reader.model.response.PreloadChapterContentResponse;
import com.dalsavel.reader.reader.model.response.TimingRewardSwitchResponse;
import com.dalsavel.reader.user.model.entity.BookShelfSyncRequest;
import com.dalsavel.reader.user.model.response.BookShelfSyncResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import retrofit2.Response;

import java.util.HashMap;

public interface FBReaderServerApi {
    /**
     * Holds the same address that FBReaderModule registers, but nothing in this interface refers
     * to the constant.
     */
    String HOST = "https://api.reader.example";

    /**
     * Each map entry becomes one query parameter, and an empty map sends the bare path.
     */
    @GET("/api/v1/chapter/chapter-list")
    Observable<ChapterResponse> loadChapterList(@QueryMap HashMap<String, String> parmas);

    @GET("/api/v1/download/fonts")
    Observable<FontResponse> downloadFont();

    /**
     * 获取书籍阅读广告配置
     */
    @GET("/api/v1/reader-adv")
    Observable<Response<ReaderAdResponse>> loadReaderAdConfig();


    /**
     * 批量下载章节
     */
    @GET("/api/v1/book/batch-download-chapter")
    Observable<BatchDownloadResponse> bookBatchDownload(@QueryMap HashMap<String, String> parmas);

    /**
     * 获取章节内容
     */
    @GET("/api/v1/chapter/content")
    Observable<ChapterContentResponse> loadChapterContent(@QueryMap HashMap<String, String> parmas);

    /**
     * 获计时奖励任务开关
     */
    @GET("https://img.reader.example/bookimg/free/api/v1/home/timing-reward.json")
    @Headers("Cache-Control: no-cache")
    Observable<TimingRewardSwitchResponse> getTimingRewardSwitch();

    /**
     * 计时奖励请求
     */
    @POST("/api/v1/task/timing-reward")
    Observable<CoinRewardResponse> timingCoinReward(@Body SignedFormBody coinRewardRequest);

    /**
     * 特定章节阅读统计
     */
    @GET("/api/v1/reader-chapter/first-chapter-click")
    Observable<ParticularChapterStatisticsResponse> recordUserReaderChapter(@QueryMap HashMap<String, String> parmas);
    //记录书籍阅读历史
    @POST("/api/v1/bookshelf/sync")
    Observable<BookShelfSyncResponse> syncBookshelfRecord(@Body BookShelfSyncRequest bookShelfSyncRequest);

    /**
     * 预加载章节内容
     */
    @GET("/api/v1/chapter/preload-chapter-content")
    Observable<PreloadChapterContentResponse> preloadChapterContent(@QueryMap HashMap<String, String> params);

    @GET
    Observable<ZhiKeResponse> getZhiKeAdResponse(@Url String url, @QueryMap HashMap<String, String> parmas);

    /**
     * Uses the same dynamic-address pattern as getZhiKeAdResponse, with the body read as a
     * ZhiKeReportResponse.
     */
    @GET
    Observable<ZhiKeReportResponse> getZhikeReporInfo(@Url String url, @QueryMap HashMap<String, String> parmas);

    /**
     * Has the same argument shape and response type as getZhikeReporInfo, so the address the
     * caller passes decides which server action runs.
     */
    @GET
    Observable<ZhiKeReportResponse> zhikeDataReporting(@Url String url, @QueryMap HashMap<String, String> parmas);


}

/*
 * Builds analytics event names from an ad entity's placement type, advertiser and style and sends
 * each through CommonMethod.reportClickEvent. The bind and register methods attach platform SDK
 * listeners for TT, GDT and Baidu ads that call reportClick and reportExposure, while BaseAd.load
 * calls reportRequest. Most events go out twice: once under a general name, and once through
 * report or reportExpress with a placement-id suffix, but only for reader placement types. The
 * express methods cover GDT express ads, naming them by getExpressTypeName instead of source and
 * style.
 */
package com.dalsavel.reader.ad.newad;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.km.util.helper.NetworkUtil;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.util.LogUtil;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告事件上报：请求、展示、曝光、点击。
 */
public class AdReporter {
    /**
     * Created lazily by the first registerFeedViews call; new Handler() binds to that thread's
     * looper, which then serves every later call.
     */
    static Handler handler;

    /**
     * The single view is used as both the clickable list and the creative list.
     */
    public static void registerFeedView(final TTFeedAd feedAd, final ViewGroup container, View view, final AdDataEntity entity) {
        List<View> views = new ArrayList<>();
        views.add(view);
        registerFeedViews(feedAd, container, views, views, entity);
    }

    public static void registerFeedViews(
            final TTFeedAd feedAd, final ViewGroup container,
            final List<View> clickViews,
            final List<View> creativeViews,
            final AdDataEntity entity) {
        if (handler == null) {
            handler = new Handler();
        }
        // Registration runs 300 ms later on the handler's thread; until then the SDK holds no
        // interaction listener from this method.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //可以被点击的view, 也可以把convertView放进来意味item可被点击
                //创意按钮 也可被点击
                feedAd.registerViewForInteraction(
                        container,
                        clickViews,
                        creativeViews,
                        new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                // Both a plain click and a creative-button click are reported as
                                // the same click event.
                                reportClick(entity);
                                LogUtil.debug("XK - TT", entity.getAdvertiser());
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                reportClick(entity);
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                reportExposure(entity);
                            }
                        }
                );
            }
        }, 300);




    }

    public static void bindGdtAd(Context context, NativeUnifiedADData data, NativeAdContainer container, View view, final AdDataEntity entity) {
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(view);
        // The params end with width and height 0, replacing the WRAP_CONTENT values given to the
        // constructor.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.width = 0;
        params.height = 0;
        data.bindAdToView(context, container, params, clickableViews);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                reportClick(entity);
            }

            @Override
            public void onADError(AdError error) {
                LogUtil.debug("AdEventManger", "onADError error code:" + error.getErrorCode() + " error msg:" + error.getErrorMsg());
            }

            @Override
            public void onADExposed() {
                reportExposure(entity);
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // The show event is sent at bind time, while exposure waits for the SDK's onADExposed
        // callback.
        reportShow(entity);
    }


    public static void bindBaiduAd(final com.baidu.mobad.feeds.NativeResponse baidu, final View view, final AdDataEntity entity) {
        // Unlike GDT and TT, the Baidu impression and the exposure event are both sent immediately
        // at bind time.
        baidu.recordImpression(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded to the Baidu SDK before it is reported here.
                baidu.handleClick(view);
                reportClick(entity);
                LogUtil.debug("XK - Baidu", entity.getAdvertiser());
            }
        });
        reportExposure(entity);
    }


    public static void countTotalClick(AdDataEntity entity) {
        // Skipped when the entity's type has no mapped name, avoiding an event named only
        // "_totaladclicks".
        if (!TextUtils.isEmpty(getTypeName(entity)))
            CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + "_totaladclicks");
    }

    /**
     * 广告请求
     */
    public static void reportRequest(AdDataEntity entity) {
        //广告渠道5不在此上报
        if (!"5".equals(entity.getAdvertiser())) {
            // GDT ads with style "3" take the express path; advertiser "5" skips both branches.
            // For example, type "down", advertiser "3", style "1" sends "reader_csjnative_request"
            // and then, via report, the same name with "_" and the placement id appended.
            if ("2".equals(entity.getAdvertiser()) && "3".equals(entity.getAdvStyle())) {
                reportExpressRequest(entity);
            } else {
                CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + getSourceName(entity) + getStyleName(entity) + "_request");
                report(entity, "request");
            }
        }
        //联网时按广告位上报请求
        if(NetworkUtil.isNetworkAvailable(MainApplication.getContext())&&!TextUtils.isEmpty(entity.getPlacementId())){
            CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity)+"_request_online_"+entity.getPlacementId());
        }
    }

    /**
     * 广告展示
     */
    public static void reportShow(AdDataEntity entity) {
        CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + getSourceName(entity) + getStyleName(entity) + "_show");
        report(entity, "show");
    }

    /**
     * 广告曝光
     */
    public static void reportExposure(AdDataEntity entity) {
        CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + getSourceName(entity) + getStyleName(entity) + "_exposure");
        report(entity, "exposure");
    }


    /**
     * 广告点击
     */
    public static void reportClick(AdDataEntity entity) {
        // A click also increments the per-type total-click counter.
        countTotalClick(entity);
        CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + getSourceName(entity) + getStyleName(entity) + "_click");
        report(entity, "click");


    }


    public static void reportExpressRequest(AdDataEntity entity) {
        // Both names must be non-empty, e.g. type "end" with ad type "9" gives
        // "reader_chapterend_gdtexpress_upimg_request".
        if (!TextUtils.isEmpty(getTypeName(entity)) && !TextUtils.isEmpty(getExpressTypeName(entity))) {
            CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + "_" + getExpressTypeName(entity) + "_request");
            reportExpress(entity, "request");
        }
    }

    public static void reportExpressShow(AdDataEntity entity) {
        if (!TextUtils.isEmpty(getTypeName(entity)) && !TextUtils.isEmpty(getExpressTypeName(entity))) {
            CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + "_" + getExpressTypeName(entity) + "_show");
            reportExpress(entity, "show");
        }
    }

    public static void reportExpressClick(AdDataEntity entity) {
        countTotalClick(entity);
        if (!TextUtils.isEmpty(getTypeName(entity)) && !TextUtils.isEmpty(getExpressTypeName(entity))) {
            CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + "_" + getExpressTypeName(entity) + "_click");
            reportExpress(entity, "click");
        }
    }

    private static String getSourceName(AdDataEntity entity) {
        // Other codes give "unknown" with no leading underscore, e.g. "readerunknownnative_show";
        // the trailing + "" adds nothing.
        return "2".equals(entity.getAdvertiser()) ? "_gdt" : "3".equals(entity.getAdvertiser()) ? "_csj" : "4".equals(entity.getAdvertiser()) ? "_baidu" : "unknown" + "";
    }

    public static String getStyleName(AdDataEntity entity) {
        // Other styles give an empty string, so the name joins the type and source directly to the
        // event suffix.
        return "1".equals(entity.getAdvStyle()) ? "native" : "3".equals(entity.getAdvStyle()) ? "feed" : "6".equals(entity.getAdvStyle()) ? "native2" : "";
    }

    public static String getTypeName(AdDataEntity entity) {
        // Maps placement type codes to report names; any unlisted type gives an empty string.
        return "down".equals(entity.getType()) ? "reader" : "up".equals(entity.getType()) ? "reader_functionbar" : "book_detail".equals(entity.getType()) ? "bookdetails" : "user".equals(entity.getType()) ? "my" : "end".equals(entity.getType()) ? "reader_chapterend" : "splash".equals(entity.getType()) ? "launchimage" : "end_page".equals(entity.getType()) ? "reader_chapterinsert" : "middle_page".equals(entity.getType()) ? "reader_inchapter" : "bookshelf_top".equals(entity.getType()) ? "shelf_top" : "bookshelf".equals(entity.getType()) ? "shelf" : "";
    }

    //插页广告类型
    public static String getExpressTypeName(AdDataEntity entity) {
        return "8".equals(entity.getAdvType()) ? "gdtexpress_leftimg" : "9".equals(entity.getAdvType()) ? "gdtexpress_upimg" : "10".equals(entity.getAdvType()) ? "gdtexpress_3img" : "11".equals(entity.getAdvType()) ? "gdtexpress_floatlayer" : "";
    }

    /**
     * The name is built only from the given type and advName, with no placement suffix.
     */
    public static void reportShowEvent(AdDataEntity entity, String type, String advName) {
        CommonMethod.reportClickEvent(MainApplication.getContext(), type + "_" + advName + "_show");
    }

    public static void reportExposureEvent(AdDataEntity entity, String type, String advName) {
        CommonMethod.reportClickEvent(MainApplication.getContext(), type + "_" + advName + "_exposure");
    }

    /**
     * Sends a total-click event and a click event, matching what reportClick does through
     * countTotalClick.
     */
    public static void reportClickEvent(AdDataEntity entity, String type, String advName) {
        CommonMethod.reportClickEvent(MainApplication.getContext(), type + "_" + advName + "_totaladclicks");
        CommonMethod.reportClickEvent(MainApplication.getContext(), type + "_" + advName + "_click");
    }





    /**
     * Sends "<type>_request_failed" for any type; reportMiddlePageRequestFailed below uses
     * "_requestfailed" and only two types.
     */
    public static void reportRequestFailed(AdDataEntity entity) {
        CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + "_request_failed");
    }

    /**
     * Only "middle_page" and "down" placements are reported here.
     */
    public static void reportMiddlePageRequestFailed(AdDataEntity entity) {
        if ("middle_page".equals(entity.getType()) || "down".equals(entity.getType())) {
            CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + "_requestfailed");
        }
    }

    /**
     * Adds a placement-suffixed copy of an event, but only for the reader types accepted by
     * isReportable.
     */
    private static void report(AdDataEntity entity, String event) {
        if (isReportable(entity) && !TextUtils.isEmpty(event)) {
            CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + getSourceName(entity) + getStyleName(entity) + "_" + event + getPlacementSuffix(entity));
        }
    }

    private static void reportExpress(AdDataEntity entity, String event) {
        if (isReportable(entity) && !TextUtils.isEmpty(event)) {
            CommonMethod.reportClickEvent(MainApplication.getContext(), getTypeName(entity) + "_" + getExpressTypeName(entity) + "_" + event + getPlacementSuffix(entity));
        }
    }

    private static boolean isReportable(AdDataEntity entity) {
        // Accepts exactly four reader placement types: down, end, middle_page and end_page.
        return "down".equals(entity.getType()) || "end".equals(entity.getType()) || "middle_page".equals(entity.getType()) || "end_page".equals(entity.getType());
    }

    private static String getPlacementSuffix(AdDataEntity entity) {
        // Gives "_" plus the placement id, or an empty string when no id is set.
        return !TextUtils.isEmpty(entity.getPlacementId()) ? "_" + entity.getPlacementId() : "";
    }

}

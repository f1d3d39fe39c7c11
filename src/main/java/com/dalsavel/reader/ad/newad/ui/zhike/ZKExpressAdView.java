/*
 * Shows one API feed ad as a large express ad inside the reader. fillAdData casts the data, copies
 * the title and description, picks one image from the ad's image list and stores its URL.
 * updateView marks the ad shown through the host activity, sets the label, click handler, action
 * text and image height, then reports a show event. Attaching to a window reports exposure, and a
 * click reports the click and then opens a web page or starts a download. fillAdData must run
 * before updateView, attachment or a click, because they all read apiFeedAd, imageInfos and
 * randomPos.
 */
package com.dalsavel.reader.ad.newad.ui.zhike;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.ad.newad.AdReporter;
import com.dalsavel.reader.ad.newad.entity.zhike.ApiFeedAd;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdLargeView;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.util.LogUtil;
import com.dalsavel.reader.webview.dispatch.UrlDownloadHelper;

import java.util.List;
import java.util.Random;

import org.geometerplus.android.fbreader.FBReader;

public class ZKExpressAdView extends ExpressAdLargeView{

    /**
     * Ad set by fillAdData; every later method reads it without a null check.
     */
    ApiFeedAd apiFeedAd;
    /**
     * Index into imageInfos, chosen once per fillAdData, so the show, exposure and click reports
     * all name the same image code.
     */
    int randomPos;
    List<ApiFeedAd.ImageInfo> imageInfos;

    public ZKExpressAdView(@NonNull Context context) {
        super(context);
    }

    public ZKExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZKExpressAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void fillAdData(Object adData) {
        apiFeedAd = (ApiFeedAd) adData;
        adViewEntity.setTitle(apiFeedAd.getTitle());
        adViewEntity.setDescription(apiFeedAd.getDesc());
        randomPos();
        // Relies on randomPos() having assigned imageInfos and randomPos from a non-empty image
        // list; randomPos() assigns them only in that case.
        adViewEntity.setImageUrl1(imageInfos.get(randomPos).getImage_url());
    }

    @Override public void updateView() {
        super.updateView();

        ((FBReader) mContext).getmZKAdManager().markShown(apiFeedAd);

        adLogoImageView.setImageResource(R.drawable.ad_label_default_right);
        adParent.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                adOnClick();
            }
        });
        // The action text is set only for these three placement types: adv_type 2 gets the
        // download text, and any other type gets the detail text.
        if ("end".equals(adDataEntity.getType()) || "end_page".equals(
                adDataEntity.getType()) || "middle_page".equals(
                adDataEntity.getType())) {
            adTypeTextView.setVisibility(View.VISIBLE);
            if (apiFeedAd.getAdv_type() == 2) {
                adTypeTextView.setText(R.string.ad_click_instant_download);
            } else {
                adTypeTextView.setText(R.string.ad_check_detail);
            }
        }

        // Height-to-width ratio of the chosen image, capped at 0.92; for example, a ratio of 1.5
        // becomes 0.92, so the image is never drawn taller than 92% of its width.
        float ratio = imageInfos.get(randomPos).getHeight() / imageInfos.get(
                randomPos).getWidth();
        if (ratio > 0.92f) {
            ratio = 0.92f;
        }

        // Usable width is the screen width minus the content padding on both sides and the express
        // padding on both sides.
        int screenWidth =
                mContext.getResources().getDisplayMetrics().widthPixels - (mContext.getResources()
                        .getDimensionPixelSize(R.dimen.reader_ad_content_padding) * 2)
                        - 2 * mContext.getResources()
                        .getDimensionPixelSize(R.dimen.reader_ad_express_padding);

        int screenHeight = DensityUtil.dpToPx(mContext,140.0f);
        // Height is width times ratio, raised to at least 140dp; for example, a width of 1000px at
        // ratio 0.3 gives 300px, and on a density-3 screen 140dp is 420px, so 420 is used.
        int height = (int) (screenWidth * ratio);
        if (height < screenHeight ){
            height = screenHeight;
        }
        LogUtil.debugObject(ratio + " widthPixels " + screenWidth+" height "+ height);

        ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
        // Sizes are applied only if the image view already has layout params; layerView gets the
        // same params so the overlay matches the image.
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = height;
            adImageView.setLayoutParams(layoutParams);
            layerView.setLayoutParams(layoutParams);
        }
        adImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        adImageView.setImageURI(imageInfos.get(randomPos).getImage_url());

        AdReporter.reportShowEvent(adDataEntity, apiFeedAd.getAdv_code(),
                imageInfos.get(randomPos).getCode());
    }

    /**
     * The name argument is not used; the APK download gets the title and URL, with the flag set to
     * true.
     */
    protected void startDownloadAd(Context context, String title, String downloadUrl, String name) {
        UrlDownloadHelper.downloadApk(context,title,downloadUrl,true);
    }

    /**
     * With one image the index is 0; with more it is uniform in [0, size). If the list is null or
     * empty, neither field is touched.
     */
    private void randomPos(){
        if (apiFeedAd != null && apiFeedAd.getImage_list() != null
                && apiFeedAd.getImage_list().size() > 0){
            if (apiFeedAd.getImage_list().size() == 1 ){
                randomPos = 0;
            }else{
                randomPos = new Random().nextInt(apiFeedAd.getImage_list().size());
            }

            imageInfos = apiFeedAd.getImage_list();
        }
    }

    /**
     * Runs on every attach, so a view attached again reports exposure again. The host report key
     * is "<adv_code>_<image code>_show", sent with the ad id.
     */
    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdReporter.reportExposureEvent(adDataEntity, apiFeedAd.getAdv_code(),imageInfos.get(randomPos).getCode());
        LogUtil.debugObject("--------");
        ((FBReader) mContext).getZhikeReporInfo(
                apiFeedAd.getAdv_code() + "_" + imageInfos.get(randomPos).getCode() + "_show",
                apiFeedAd.getAdv_id());
    }

    /**
     * The click is reported before navigation. adv_type 1 opens the link URL in a web activity,
     * and any other type downloads from the link URL, titled with the app name.
     */
    private void adOnClick(){
        AdReporter.reportClickEvent(adDataEntity, apiFeedAd.getAdv_code(),imageInfos.get(randomPos).getCode());
        ((FBReader) mContext).getZhikeReporInfo(
                apiFeedAd.getAdv_code() + "_" + imageInfos.get(randomPos).getCode() + "_click",
                apiFeedAd.getAdv_id());
        LogUtil.doNothing();
        if (apiFeedAd.getAdv_type() == 1){
            Router.startZhiKeWebActivity(mContext, apiFeedAd.getLink_url(), false);
        }else{
            startDownloadAd(mContext,
                    apiFeedAd.getApp_name(),
                    apiFeedAd.getLink_url(),
                    "");
        }
    }
}

/*
 * Binds an ad banner configuration to a recycler-view banner widget. Depending on the show type,
 * it either rotates through every entry or shows one entry picked at random by weight, and it
 * hides the widget in every other case. Both modes install an image provider and a click listener
 * that capture the entries at bind time, report three click statistics and open the entry's link
 * through the web-view dispatcher. setBannerPlaying then switches autoplay and clickability
 * together.
 */
package com.dalsavel.reader.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.km.ui.widget.KMRecyclerViewBanner;
import com.dalsavel.reader.ad.model.entity.ADBannerEntity;
import com.dalsavel.reader.ad.model.entity.BannerEntity;
import com.dalsavel.reader.util.CommonMethod;
import com.dalsavel.reader.webview.dispatch.WebViewUriDispatcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Banner广告辅助类
 */

public class AdBannerHelper {
    /**
     * Source-retained marker with no members, so it leaves nothing in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerShowType {

    }

    /**
     * Show type that puts all entries into the banner and lets it rotate through them.
     */
    public static final String SHOW_TYPE_ALL = "0";
    /**
     * Show type that puts a single entry, chosen by the entries' show percentages, into the
     * banner.
     */
    public static final String SHOW_TYPE_RANDOM = "1";

    /**
     * Static and synchronized, so concurrent binds are serialized on the class lock. A null view
     * is ignored. A null entity, an empty show type, a null or empty entry list, an unknown show
     * type or a failed random pick all end with the view GONE. Visibility is only written when it
     * differs, so repeated binds with the same outcome do not set it again.
     */
    public static synchronized void bindBanner(final KMRecyclerViewBanner bannerView, final ADBannerEntity adBannerEntity) {
        if (bannerView == null) {
            return;
        }
        if (adBannerEntity == null) {
            if (bannerView.getVisibility() != View.GONE) {
                bannerView.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.isEmpty(adBannerEntity.getShow_type())) {
                if (bannerView.getVisibility() != View.GONE) {
                    bannerView.setVisibility(View.GONE);
                }
            } else {
                final List<BannerEntity> bannerEntities = adBannerEntity.getADBannerEntities();
                if (bannerEntities == null || bannerEntities.size() <= 0) {
                    if (bannerView.getVisibility() != View.GONE) {
                        bannerView.setVisibility(View.GONE);
                    }
                } else {
                    // Captured as finals for the click listeners, which report ownCode and netCode
                    // after the entry's own statistic code on every click.
                    final Context context = bannerView.getContext();
                    final String ownCode = adBannerEntity.getOwnCode();
                    final String netCode = adBannerEntity.getNetCode();
                    if (SHOW_TYPE_ALL.equals(adBannerEntity.getShow_type())) {
                        //轮询
                        if (bannerView.getVisibility() != View.VISIBLE) {
                            bannerView.setVisibility(View.VISIBLE);
                        }
                        // The widget receives the same list the listeners index into, so a
                        // position passed back by the widget maps straight to its entry.
                        bannerView.setRvBannerData(bannerEntities);
                        bannerView.setOnSwitchRvBannerListener(new KMRecyclerViewBanner.OnSwitchRvBannerListener() {
                            @Override
                            public String getBannerImage(int position) {
                                return bannerEntities.get(position).getImage();
                            }
                        });
                        bannerView.setOnRvBannerClickListener(new KMRecyclerViewBanner.OnRvBannerClickListener() {
                            @Override
                            public void onBannerClick(int position) {
                                // Rapid repeated taps are dropped. Otherwise the entry's code,
                                // ownCode and netCode are reported in that order, and a non-empty
                                // link is handed to a freshly created dispatcher.
                                if (!CommonMethod.isRapidClick()) {
                                    BannerEntity bannerEntity = bannerEntities.get(position);
                                    CommonMethod.reportClickEvent(context, bannerEntity.getStatistical_code());
                                    CommonMethod.reportClickEvent(context, ownCode);
                                    CommonMethod.reportClickEvent(context, netCode);
                                    String link = bannerEntity.getLink();
                                    if (!TextUtils.isEmpty(link)) {
                                        WebViewUriDispatcher uriDispatcher = WebViewUriDispatcher.create(context, false, true);
                                        uriDispatcher.handle(link);
                                    }
                                }
                            }
                        });
                    } else if (SHOW_TYPE_RANDOM.equals(adBannerEntity.getShow_type())) {
                        //随机
                        if (bannerView.getVisibility() != View.VISIBLE) {
                            bannerView.setVisibility(View.VISIBLE);
                        }
                        BannerEntity showBannerEntity = null;
                        int percentTotal = 0;
                        // Weighted pick: number is uniform in [0, 100), and each entry's percent
                        // is added to a running total until the total reaches number. With
                        // percents 30, 50, 20 and number 62.4, the totals are 30 then 80, so the
                        // second entry wins.
                        double number = Math.random() * 100;
                        for (BannerEntity bannerEntity : bannerEntities) {
                            String showPercent = bannerEntity.getShow_percent();
                            // Entries without a percent are never chosen and add nothing to the
                            // total. A percent that is not an integer makes Integer.valueOf throw
                            // NumberFormatException out of bindBanner.
                            if (!TextUtils.isEmpty(showPercent)) {
                                percentTotal += Integer.valueOf(showPercent);
                                if (percentTotal >= number) {
                                    showBannerEntity = bannerEntity;
                                    break;
                                }
                            }
                        }
                        // No pick happens when the percents sum below number, for example percents
                        // 20 and 30 with number 70, which leads to the GONE branch below.
                        if (showBannerEntity != null) {
                            final List<BannerEntity> showBannerEntities = new ArrayList<>();
                            showBannerEntities.add(showBannerEntity);
                            bannerView.setRvBannerData(showBannerEntities);
                            // Values are read once, so the listeners ignore position; with a
                            // one-item list, every position refers to this entry.
                            final String image = showBannerEntity.getImage();
                            final String link = showBannerEntity.getLink();
                            final String statistical_code = showBannerEntity.getStatistical_code();
                            bannerView.setOnSwitchRvBannerListener(new KMRecyclerViewBanner.OnSwitchRvBannerListener() {
                                @Override
                                public String getBannerImage(int position) {
                                    return image;
                                }
                            });
                            bannerView.setOnRvBannerClickListener(new KMRecyclerViewBanner.OnRvBannerClickListener() {
                                @Override
                                public void onBannerClick(int position) {
                                    if (!CommonMethod.isRapidClick()) {
                                        CommonMethod.reportClickEvent(context, statistical_code);
                                        CommonMethod.reportClickEvent(context, ownCode);
                                        CommonMethod.reportClickEvent(context, netCode);
                                        if (!TextUtils.isEmpty(link)) {
                                            WebViewUriDispatcher uriDispatcher = WebViewUriDispatcher.create(context, false, true);
                                            uriDispatcher.handle(link);
                                        }
                                    }
                                }
                            });
                        } else {
                            if (bannerView.getVisibility() != View.GONE) {
                                bannerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (bannerView.getVisibility() != View.GONE) {
                            bannerView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Autoplay and clickability are switched together, so a paused banner also ignores taps.
     * Unlike bindBanner, this method requires bannerView to be non-null.
     */
    public static synchronized void setBannerPlaying(KMRecyclerViewBanner bannerView, boolean isPlaying) {
        bannerView.setAutoPlaying(isPlaying);
        bannerView.setBannerCanClick(isPlaying);
    }
}

/*
 * Keeps the ad loaders for one reading screen and maps them to page content types. activate loads
 * once per active cycle. It converts each of the four response lists to AdDataEntity lists and
 * builds one loader per group: a bottom banner loader placed in the activity's banner container,
 * an in-chapter loader in readerLoaders, and end-page and scrolling loaders in contentLoaders, all
 * keyed by ContentType ordinal. The page views then call hasLoader, isAdReady and bindAd by
 * content type to attach a loaded ad to a page container. release destroys every loader and
 * empties both maps, and after deferDestroy the next activate releases instead of loading.
 */
package com.dalsavel.reader.readerad;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.ad.AdDataConverter;
import com.dalsavel.reader.ad.model.response.ReaderAdResponse;
import com.dalsavel.reader.ad.newad.adloader.BaseAdLoader;
import com.dalsavel.reader.ad.newad.adloader.ReaderAdLoader;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.km.ui.flowlayout.NetToViewMapper;

import java.util.List;

import org.geometerplus.android.fbreader.FBReader;

/**
 * 阅读器广告 管理类
 */

public class ReaderAdManager {
    /**
     * In-chapter feed loaders keyed by ContentType ordinal; loadInnerAd always uses the
     * READER_CONTENT_MID_AD key, so with several "inner" entities only the loader of the last one
     * stays in the map.
     */
    private SparseArray<ReaderAdLoader> readerLoaders;

    /**
     * Response data supplied at construction; when it is null, loadAds returns without creating
     * any loader.
     */
    private ReaderAdResponse.ReaderAdData adData;

    /**
     * key:ContentType的type,value:对应类型的ad的ReaderAdLoader
     * {@link ReaderAdController.ContentType}
     */
    private SparseArray<ReaderAdLoader> contentLoaders;
    /**
     * Bottom banner loader, created only when getList2 is non-empty; release destroys it only when
     * it is non-null.
     */
    private BaseAdLoader downLoader;

    /**
     * 文章内广告滚动的 间隔
     */
    private int scrollAdIndex = -1;

    /**
     * bindAd calls getTextViewWrapper on this for the end-of-text and in-chapter cases, so it has
     * to be set before those types are bound.
     */
    private ReaderAdController scrollHandler;

    /**
     * 阅读页是否有结束页
     */
    private boolean hasEndPage;

    /**
     * Only creates the empty maps; nothing is loaded until activate is called.
     */
    public ReaderAdManager(ReaderAdResponse.ReaderAdData adData) {
        this.adData = adData;
        readerLoaders = new SparseArray<>();
        contentLoaders = new SparseArray<>();
    }

    /**
     * 是否成功激活过广告 的标示
     */
    private boolean active = false;

    /**
     * 是否 要释放掉广告
     */
    private boolean destoryDefer = false;

    /**
     * 广告是否 已经被激活过了
     */
    public boolean isActive() {
        return active;
    }

    /**
     * 释放广告，加载好的广告,释放广告
     */
    public void release(Activity activity) {
        // Does nothing unless a load cycle is active, so calling it twice, or before activate, is
        // harmless.
        if (active) {
            if (downLoader != null) {
                downLoader.onDestroy();
            }

            // The activity must be an FBReader, because the banner container is read from it.
            ViewGroup adView = ((FBReader) activity).getBannerContainer();
            if (adView != null) {
                adView.removeAllViews();
                adView.setVisibility(View.GONE);
            }
            //清理 文章内的广告控制器
            int size = readerLoaders.size();
            for (int i = 0; i < size; i++) {
                ReaderAdLoader value = readerLoaders.valueAt(i);
                value.onDestroy();
            }
            // Emptying the maps makes hasLoader and isAdReady return false until a later activate
            // loads again.
            readerLoaders.clear();

            //清理 阅读页自身的广告控制器
            size = contentLoaders.size();
            for (int i = 0; i < size; i++) {
                ReaderAdLoader value = contentLoaders.valueAt(i);
                value.onDestroy();
            }
            contentLoaders.clear();
            /**标示 不要再使用广告控制器了 。控制器更换了一次生命周期*/
            active = false;
        }
    }

    public void activate(Activity activity) {
        // A pending deferDestroy takes precedence, so once it is set every later call releases and
        // nothing is loaded again.
        if (destoryDefer) {
            /**需要销毁时直接释放*/
            release(activity);
        } else {
            if (!active) {
                loadAds(activity);
                // active becomes true even when loadAds returned early on null data or a finishing
                // activity, so later calls do not retry until release resets it.
                active = true;
            }
        }
    }

    /**
     * 该管理类 即将失去作用，准备销毁掉
     */
    public void deferDestroy() {
        destoryDefer = true;
    }

    /**
     * 按类型加载各个广告
     */
    private void loadAds(Activity activity) {
        if (adData == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadDownAds(activity, adData.getList2());
        loadInnerAds(activity, adData.getList());
        loadEndPageAds(activity, adData.getList3());
        loadMiddleAds(activity, adData.getList4());
    }

    /**
     * 初始化阅读器结束页广告
     */
    private void loadEndPageAds(final Activity activity, List<ReaderAdResponse.ReaderAdEntity> list) {
        if (list == null || list.size() <= 0) {
            return;
        }

        NetToViewMapper<ReaderAdResponse.ReaderAdEntity, AdDataEntity> endPageLoadingMapper = new NetToViewMapper<ReaderAdResponse.ReaderAdEntity, AdDataEntity>() {
            @Override
            public AdDataEntity mappingNetToView(ReaderAdResponse.ReaderAdEntity readerAdEntity) {
                return AdDataConverter.toAdDataEntity(readerAdEntity);
            }
        };
        List<AdDataEntity> adDataLists = endPageLoadingMapper.mappingListNetToView(list);
        // One entity of type "end_page" is enough; for types ["x", "end_page"] hasEndPage becomes
        // true and the whole list's loader goes under AD_CONTENT, otherwise under
        // READER_CONTENT_END_AD.
        for (AdDataEntity entity : adDataLists) {
            if ("end_page".equals(entity.getType())) {
                hasEndPage = true;
                break;
            }
        }
        // No container is given here; the ad view is attached later through bindAd.
        final ReaderAdLoader adLoader = new ReaderAdLoader(activity, null, adDataLists);
        adLoader.loadAds();
        if (hasEndPage) {
            contentLoaders.put(ReaderAdController.ContentType.AD_CONTENT.ordinal(), adLoader);
        } else {
            contentLoaders.put(ReaderAdController.ContentType.READER_CONTENT_END_AD.ordinal(), adLoader);
        }
    }

    /**
     * 初始化文章内滚动广告
     */
    private void loadMiddleAds(final Activity activity, List<ReaderAdResponse.ReaderAdEntity> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // Only the first entity's scroll index is used; if no handler is set yet, the value stays
        // in scrollAdIndex and setScrollHandler passes it on later.
        if (scrollHandler != null) {
            scrollAdIndex = list.get(0).getIndex_ad_scroll();
            scrollHandler.setAdInterval(scrollAdIndex);
        }
        NetToViewMapper<ReaderAdResponse.ReaderAdEntity, AdDataEntity> middleAdLoadingMapper = new NetToViewMapper<ReaderAdResponse.ReaderAdEntity, AdDataEntity>() {
            @Override
            public AdDataEntity mappingNetToView(ReaderAdResponse.ReaderAdEntity readerAdEntity) {
                AdDataEntity adDataEntity = AdDataConverter.toAdDataEntity(readerAdEntity);

                return adDataEntity;
            }
        };
        List<AdDataEntity> adDataLists = middleAdLoadingMapper.mappingListNetToView(list);
        final ReaderAdLoader adLoader = new ReaderAdLoader(activity, null, adDataLists);
        adLoader.loadAds();
        contentLoaders.put(ReaderAdController.ContentType.AD_CONTENT_MIDDLE.ordinal(), adLoader);
    }

    /**
     * 初始化底部广告
     */
    private void loadDownAds(final Activity activity, List<ReaderAdResponse.ReaderAdEntity> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        NetToViewMapper<ReaderAdResponse.ReaderAdEntity, AdDataEntity> downLoadingMapper = new NetToViewMapper<ReaderAdResponse.ReaderAdEntity, AdDataEntity>() {
            @Override
            public AdDataEntity mappingNetToView(ReaderAdResponse.ReaderAdEntity readerAdEntity) {
                AdDataEntity adDataEntity = AdDataConverter.toAdDataEntity(readerAdEntity);
                // Every bottom entity gets the type "down", whatever type the response gave it.
                adDataEntity.setType("down");
                return adDataEntity;
            }
        };
        List<AdDataEntity> adDataLists = downLoadingMapper.mappingListNetToView(list);
        ViewGroup downContainer = ((FBReader) (activity)).getBannerContainer();
        // Unlike the other groups, this loader gets its container at creation and has lifecycle
        // handling enabled.
        downLoader = new BaseAdLoader(activity, downContainer, adDataLists);
        downLoader.setLifecycleEnabled(true);
        downLoader.loadAds();

    }

    /**
     * 初始化阅读器内部广告
     */
    private void loadInnerAds(Activity activity, List<ReaderAdResponse.ReaderAdEntity> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // Entities that are null or not of type "inner" are skipped.
        for (ReaderAdResponse.ReaderAdEntity entity : list) {
            if (isInnerAd(entity)) {
                loadInnerAd(entity, activity);
            }
        }
    }

    /**
     * 设置滚动监听器，并同步广告间隔
     */
    void setScrollHandler(ReaderAdController scrollListener) {
        // Passes the current interval on at once, which is still -1 if no scrolling ads have
        // loaded yet.
        this.scrollHandler = scrollListener;
        if (scrollHandler != null) {
            scrollHandler.setAdInterval(scrollAdIndex);
        }
    }


    /**
     * 把已加载的广告绑定到对应的容器上
     */
    void bindAd(ViewGroup adContainer, ReaderAdController.ContentType pageType) {
        // The loader is first looked up in contentLoaders; the in-chapter branch looks it up again
        // in readerLoaders with the same ordinal. The rect passed depends on the type: the
        // end-of-text rect for READER_CONTENT_END_AD, null for full ad pages and the ad rect for
        // in-chapter ads. If no loader exists, nothing is attached.
        ReaderAdLoader readerAdLoader = contentLoaders.get(pageType.ordinal());
        switch (pageType) {
            case READER_CONTENT_END_AD://阅读页结束页广告
                if (readerAdLoader != null) {
                    readerAdLoader.attachAdView(adContainer, scrollHandler.getTextViewWrapper().getEndOfTextRect());
                }
                break;
            case AD_CONTENT_MIDDLE: //文章内 滚动广告
            case AD_CONTENT: //阅读页结束页广告
                if (readerAdLoader != null) {
                    readerAdLoader.attachAdView(adContainer, null);
                }
                break;
            default://章内 信息流 广告
                readerAdLoader = readerLoaders.get(pageType.ordinal());
                if (readerAdLoader != null) {
                    readerAdLoader.attachAdView(adContainer, scrollHandler.getTextViewWrapper().getAdRect());
                }
                break;
        }
    }

    /**
     * 广告视图的控制器，判断某类型的广告是否加载完成
     */
    boolean isAdReady(ReaderAdController.ContentType pageType) {
        // Returns false when the map for this type is empty or has no loader for it, otherwise
        // whatever that loader's isAdReady returns.
        ReaderAdLoader readerAdLoader;
        boolean ready = false;
        switch (pageType) {
            case READER_CONTENT_END_AD://阅读页结束页广告
            case AD_CONTENT_MIDDLE:  //文章内 滚动广告
            case AD_CONTENT:  //阅读页结束页广告
                if (contentLoaders == null || contentLoaders.size() <= 0) {
                    return false;
                }
                readerAdLoader = contentLoaders.get(pageType.ordinal());
                if (readerAdLoader != null) {
                    ready = readerAdLoader.isAdReady();
                }
                break;
            case READER_CONTENT_MID_AD://章内 信息流 广告
            default:
                if (readerLoaders == null || readerLoaders.size() <= 0) {
                    return false;
                }

                readerAdLoader = readerLoaders.get(pageType.ordinal());
                if (readerAdLoader != null) {
                    ready = readerAdLoader.isAdReady();
                }
                break;
        }
        return ready;
    }

    /**
     * 广告视图的控制器，判断是否有某类型的广告控制器
     */
    boolean hasLoader(ReaderAdController.ContentType pageType) {
        // Reports only whether a loader exists for the type, not whether its ad has finished
        // loading.
        ReaderAdLoader readerAdLoader;
        boolean hasLoader = false;
        switch (pageType) {
            case READER_CONTENT_END_AD:  //阅读页结束页广告
            case AD_CONTENT_MIDDLE: //文章内 滚动广告
            case AD_CONTENT: //阅读页结束页广告
                if (contentLoaders == null || contentLoaders.size() <= 0) {
                    return false;
                }
                readerAdLoader = contentLoaders.get(pageType.ordinal());
                if (readerAdLoader != null) {
                    hasLoader = true;
                }
                break;
            case READER_CONTENT_MID_AD://章内信息流 广告
            default:
                if (readerLoaders == null || readerLoaders.size() <= 0) {
                    return false;
                }

                readerAdLoader = readerLoaders.get(pageType.ordinal());
                if (readerAdLoader != null) {
                    hasLoader = true;
                }
                break;
        }
        return hasLoader;
    }

    /**
     * 判断 当前实体类 是否是正文的广告
     */
    private boolean isInnerAd(ReaderAdResponse.ReaderAdEntity entity) {
        // Null-safe and exact: only the type string "inner" counts.
        return entity != null && "inner".equals(entity.getType());
    }

    /**
     * 加载阅读器内的广告
     */
    private void loadInnerAd(ReaderAdResponse.ReaderAdEntity data, Activity activity) {
        AdDataEntity adDataEntity = AdDataConverter.toAdDataEntity(data);
        // Each inner entity gets its own loader, fed a list holding just that one entity.
        ReaderAdLoader readerAdLoader = new ReaderAdLoader(activity, null, AdDataConverter.singleEntityToList(adDataEntity));
        readerAdLoader.loadAds();
        readerLoaders.put(ReaderAdController.ContentType.READER_CONTENT_MID_AD.ordinal(), readerAdLoader);
    }
}

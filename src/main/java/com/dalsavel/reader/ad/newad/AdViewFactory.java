/*
 * Turns a loaded ad object from one of several ad SDKs into a FrameLayout that can be placed on
 * screen. createAdView reads the entity's style and type codes to choose the native or the express
 * path. Each path then checks the ad object's runtime class, and for some SDKs its image mode,
 * pattern type or the slot type, to pick a concrete view class. Built views are kept in viewCache
 * by view class and slot type and reused on later calls. Every chosen view is given its container
 * and entity, filled with the SDK ad, updated, and set to match-parent width and wrap-content
 * height.
 */
package com.dalsavel.reader.ad.newad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dalsavel.reader.ad.newad.entity.AdDataEntity;
import com.dalsavel.reader.ad.newad.entity.zhike.ApiFeedAd;
import com.dalsavel.reader.ad.newad.ui.baidu.BDExpressAdBookshelfView;
import com.dalsavel.reader.ad.newad.ui.baidu.BDExpressAdGroupImageView;
import com.dalsavel.reader.ad.newad.ui.baidu.BDExpressAdLargeView;
import com.dalsavel.reader.ad.newad.ui.baidu.BDNativeAdView;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdGroupImageView;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdLargeView;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdSmallView;
import com.dalsavel.reader.ad.newad.ui.base.ExpressAdView;
import com.dalsavel.reader.ad.newad.ui.base.NativeAdView;
import com.dalsavel.reader.ad.newad.ui.gdt.GDTExpressAdView;
import com.dalsavel.reader.ad.newad.ui.gdt.GDTNativeAdView;
import com.dalsavel.reader.ad.newad.ui.gdt.GDTNativeUnifiedAdView;
import com.dalsavel.reader.ad.newad.ui.gdt.GDTNativeUnifiedGroupImageView;
import com.dalsavel.reader.ad.newad.ui.gdt.GDTNativeUnifiedLargeAdView;
import com.dalsavel.reader.ad.newad.ui.toutiao.TTExpressAdBookshelfView;
import com.dalsavel.reader.ad.newad.ui.toutiao.TTExpressAdGroupImageView;
import com.dalsavel.reader.ad.newad.ui.toutiao.TTExpressAdLargeVideoView;
import com.dalsavel.reader.ad.newad.ui.toutiao.TTExpressAdLargeView;
import com.dalsavel.reader.ad.newad.ui.toutiao.TTExpressAdSmallView;
import com.dalsavel.reader.ad.newad.ui.toutiao.TTNativeAdView;
import com.dalsavel.reader.ad.newad.ui.zhike.ZKExpressAdView;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;

public class AdViewFactory {
    /**
     * Holds built views under the view class's simple name joined to the slot type, e.g.
     * "TTNativeAdView" + "bookshelf_top" gives "TTNativeAdViewbookshelf_top". Each key holds one
     * view, so different view classes for the same slot get separate entries. A repeated class and
     * slot share one instance, which is refilled with the newest ad's data.
     */
    private HashMap<String, FrameLayout> viewCache = new HashMap();
    
    /**
     * 根据广告样式分发渲染view
     */
    public FrameLayout createAdView(BaseAd baseAd, Object object) {
        FrameLayout adView;
        // The entity's advStyle picks the path, and advStyle "6" splits further on advType. Any
        // other style, including null, falls to the express path; the string literal is the
        // receiver of equals, so a null style does not throw.
        AdDataEntity adDataEntity = baseAd.getEntity();
        // Style "1" always takes the native path whatever the object's class; createNativeAdView
        // handles only its four SDK object classes.
        if ("1".equals(adDataEntity.getAdvStyle())) {
            adView = createNativeAdView(baseAd, object);
        } else if ("3".equals(adDataEntity.getAdvStyle())) {
            adView = createExpressAdView(baseAd, object);
        } else if ("6".equals(adDataEntity.getAdvStyle())) {
            // Under style "6", advType "20" is always rendered natively and advType "23" is
            // decided by image count. Every other advType goes express.
            if ("20".equals(adDataEntity.getAdvType())) {
                adView = createNativeAdView(baseAd, object);
            } else if ("23".equals(adDataEntity.getAdvType())) {
                // The object is cast without an instanceof check, so for style "6" and advType
                // "23" the caller must pass a NativeUnifiedADData. Any other class throws
                // ClassCastException here.
                NativeUnifiedADData ad = (NativeUnifiedADData) object;
                // Fewer than three images goes native. A list of 2 gives the native unified view,
                // while 3 or more images, or a null list, go express, where the pattern type picks
                // the layout.
                if (ad.getImgList() != null && ad.getImgList().size() < 3) {
                    adView = createNativeAdView(baseAd, object);
                } else {
                    adView = createExpressAdView(baseAd, object);
                }
            } else {
                adView = createExpressAdView(baseAd, object);
            }
        } else {
            adView = createExpressAdView(baseAd, object);
        }

        // The express path can return null when none of its branches match, and that null is
        // passed straight to the caller.
        return adView;
    }


    /**
     * 创建nativeadview并填充数据
     */
    private NativeAdView createNativeAdView(BaseAd baseAd, Object object) {
        // Starts as null and is set only inside one of the four instanceof branches. The object
        // must therefore be a TTNativeAd, NativeADDataRef, Baidu NativeResponse or
        // NativeUnifiedADData, or no view exists when the layout step reads it.
        NativeAdView nativeAdView = null;
        Activity activity = baseAd.getActivity();
        ViewGroup viewGroup = baseAd.getContainer();
        // The entity's type string is the slot id: it forms the cache key and is checked by
        // isCacheableType.
        String adSlotId = baseAd.getEntity().getType();

        if (object instanceof TTNativeAd) {
            // A cached view is reused only when the slot is cacheable and an entry exists.
            // Otherwise a new view is built and stored; for book_detail this overwrites the entry
            // each time, so that slot always gets a fresh view.
            if (isCacheableType(adSlotId) && viewCache.get((TTNativeAdView.class.getSimpleName() + adSlotId)) != null) {
                nativeAdView = (NativeAdView) viewCache.get((TTNativeAdView.class.getSimpleName() + adSlotId));
            } else {
                nativeAdView = new TTNativeAdView(activity, null, 0, baseAd.getEntity());
                viewCache.put((TTNativeAdView.class.getSimpleName() + adSlotId), nativeAdView);
            }
            TTNativeAd ttNativeAd = (TTNativeAd) object;
            // Each branch sets the container, then the entity, passes the SDK ad to the view's own
            // fillAdData, and finally calls updateView. A reused view shows the new ad because
            // this whole sequence runs on it again.
            nativeAdView.setAdContainer(baseAd.getContainer());
            nativeAdView.setAdDataEntity(baseAd.getEntity());
            ((TTNativeAdView) nativeAdView).fillAdData(ttNativeAd);
            // Native views receive the activity in updateView, whereas the express views below
            // call updateView with no arguments.
            nativeAdView.updateView(baseAd.getActivity());
        } else if (object instanceof NativeADDataRef) {
            if (isCacheableType(adSlotId) && viewCache.get((GDTNativeAdView.class.getSimpleName() + adSlotId)) != null) {
                nativeAdView = (NativeAdView) viewCache.get((GDTNativeAdView.class.getSimpleName() + adSlotId));
            } else {
                nativeAdView = new GDTNativeAdView(activity, null, 0, baseAd.getEntity());
                viewCache.put((GDTNativeAdView.class.getSimpleName() + adSlotId), nativeAdView);
            }
            NativeADDataRef nativeADDataRef = (NativeADDataRef) object;
            nativeAdView.setAdContainer(baseAd.getContainer());
            nativeAdView.setAdDataEntity(baseAd.getEntity());
            ((GDTNativeAdView) nativeAdView).fillAdData(nativeADDataRef);
            nativeAdView.updateView(baseAd.getActivity());
        } else if (object instanceof com.baidu.mobad.feeds.NativeResponse) {
            if (isCacheableType(adSlotId) && viewCache.get((BDNativeAdView.class.getSimpleName() + adSlotId)) != null) {
                nativeAdView = (NativeAdView) viewCache.get((BDNativeAdView.class.getSimpleName() + adSlotId));
            } else {
                nativeAdView = new BDNativeAdView(activity, null, 0, baseAd.getEntity());
                viewCache.put((BDNativeAdView.class.getSimpleName() + adSlotId), nativeAdView);
            }
            com.baidu.mobad.feeds.NativeResponse nativeAd = (com.baidu.mobad.feeds.NativeResponse) object;
            nativeAdView.setAdContainer(baseAd.getContainer());
            nativeAdView.setAdDataEntity(baseAd.getEntity());
            ((BDNativeAdView) nativeAdView).fillAdData(nativeAd);
            nativeAdView.updateView(activity);
        } else if (object instanceof NativeUnifiedADData) {
            if (isCacheableType(adSlotId) && viewCache.get((GDTNativeUnifiedAdView.class.getSimpleName() + adSlotId)) != null) {
                nativeAdView = (NativeAdView) viewCache.get((GDTNativeUnifiedAdView.class.getSimpleName() + adSlotId));
            } else {
                // Unlike the other three native views, this one is constructed without the entity
                // and gets it only through setAdDataEntity below.
                nativeAdView = new GDTNativeUnifiedAdView(activity, null, 0);
                viewCache.put((GDTNativeUnifiedAdView.class.getSimpleName() + adSlotId), nativeAdView);
            }
            NativeUnifiedADData nativeAdData = (NativeUnifiedADData) object;
            nativeAdView.setAdContainer(baseAd.getContainer());
            nativeAdView.setAdDataEntity(baseAd.getEntity());
            ((GDTNativeUnifiedAdView) nativeAdView).fillAdData(nativeAdData);
            nativeAdView.updateView(activity);
        }
        // The view is sized -1 (MATCH_PARENT) wide and -2 (WRAP_CONTENT) tall. Existing params are
        // edited in place rather than replaced, so a params subclass set earlier keeps its class.
        // Unlike the express path, this path does not detach the view from a former parent.
        ViewGroup.LayoutParams layoutParam = nativeAdView.getLayoutParams();
        if (layoutParam == null) {
            layoutParam = new ViewGroup.LayoutParams(-1, -2);
        } else {
            layoutParam.width = -1;
            layoutParam.height = -2;
        }
        nativeAdView.setLayoutParams(layoutParam);

        return nativeAdView;
    }


    /**
     * 创建expressAdView并填充数据
     */
    private ExpressAdView createExpressAdView(BaseAd baseAd, Object object) {
        // Stays null when no branch matches. Examples: a NativeUnifiedADData with a pattern type
        // other than 3 or 4 on a slot that is not end-type, or a Baidu ad whose advType matches
        // none of its branches on such a slot. A TTFeedAd whose image mode is not 2, 4 or 5 in the
        // non-end branch also leaves it null.
        ExpressAdView adView = null;
        Activity activity = baseAd.getActivity();
        ViewGroup viewGroup = baseAd.getContainer();
        String adSlotId = baseAd.getEntity().getType();
        // The entity's type is the same string as adSlotId; the slot-name comparisons below read
        // it from the entity.
        AdDataEntity adDataEntity = baseAd.getEntity();
        if (object instanceof TTFeedAd) {
            TTFeedAd ttFeedAd = (TTFeedAd) object;
            // This is the only slot comparison that ignores case; the others, including the Baidu
            // ones, need an exact match. The bookshelf layout also needs image mode 3, so
            // bookshelf_top with another mode falls through to the mode checks below.
            if (("bookshelf_top".equalsIgnoreCase(adDataEntity.getType()) && ttFeedAd.getImageMode() == 3)) {
                if (isCacheableType(adSlotId) && viewCache.get((TTExpressAdBookshelfView.class.getSimpleName() + adSlotId)) != null) {
                    adView = (ExpressAdView) viewCache.get((TTExpressAdBookshelfView.class.getSimpleName() + adSlotId));
                } else {
                    adView = new TTExpressAdBookshelfView(activity);
                    viewCache.put((TTExpressAdBookshelfView.class.getSimpleName() + adSlotId), adView);
                }
                adView.setAdContainer(viewGroup);
                adView.setAdDataEntity(baseAd.getEntity());
                ((TTExpressAdBookshelfView) adView).fillAdData(ttFeedAd);
                ((TTExpressAdBookshelfView) adView).updateView();
            } else if (ttFeedAd.getImageMode() != 3 && !"end".equals(adDataEntity.getType()) &&
                    !"end_page".equals(adDataEntity.getType()) && !"middle_page".equals(adDataEntity.getType())) {
                // Reached when the image mode is not 3 and the slot is not end, end_page or
                // middle_page. Modes 4, 2 and 5 choose the group-image, small and large-video
                // views, and any other mode leaves adView null.
                if (ttFeedAd.getImageMode() == 4) {
                    if (isCacheableType(adSlotId) && viewCache.get((TTExpressAdGroupImageView.class.getSimpleName() + adSlotId)) != null) {
                        adView = (ExpressAdView) viewCache.get((TTExpressAdGroupImageView.class.getSimpleName() + adSlotId));
                    } else {
                        adView = new TTExpressAdGroupImageView(activity);
                        viewCache.put((TTExpressAdGroupImageView.class.getSimpleName() + adSlotId), adView);
                    }
                    adView.setAdContainer(viewGroup);
                    adView.setAdDataEntity(baseAd.getEntity());
                    ((TTExpressAdGroupImageView) adView).fillAdData(ttFeedAd);
                    ((ExpressAdGroupImageView) adView).updateView();
                } else if (ttFeedAd.getImageMode() == 2) {
                    if (isCacheableType(adSlotId) && viewCache.get((TTExpressAdSmallView.class.getSimpleName() + adSlotId)) != null) {
                        adView = (ExpressAdView) viewCache.get((TTExpressAdSmallView.class.getSimpleName() + adSlotId));
                    } else {
                        adView = new TTExpressAdSmallView(activity);
                        viewCache.put((TTExpressAdSmallView.class.getSimpleName() + adSlotId), adView);
                    }
                    adView.setAdContainer(viewGroup);
                    adView.setAdDataEntity(baseAd.getEntity());
                    ((TTExpressAdSmallView) adView).fillAdData(ttFeedAd);
                    ((ExpressAdSmallView) adView).updateView();
                } else if (ttFeedAd.getImageMode() == 5) {
                    if (isCacheableType(adSlotId) && viewCache.get((TTExpressAdLargeVideoView.class.getSimpleName() + adSlotId)) != null) {
                        adView = (ExpressAdView) viewCache.get((TTExpressAdLargeVideoView.class.getSimpleName() + adSlotId));
                    } else {
                        adView = new TTExpressAdLargeVideoView(activity);
                        viewCache.put((TTExpressAdLargeVideoView.class.getSimpleName() + adSlotId), adView);
                    }
                    adView.setAdContainer(viewGroup);
                    adView.setAdDataEntity(baseAd.getEntity());
                    ((TTExpressAdLargeVideoView) adView).fillAdData(ttFeedAd);
                    ((TTExpressAdLargeVideoView) adView).updateView();
                }
            } else if (ttFeedAd.getImageMode() == 5) {
                // Reached for end, end_page and middle_page slots, and for image mode 3 on a slot
                // other than bookshelf_top. Mode 5 keeps the video view here as well.
                if (isCacheableType(adSlotId) && viewCache.get((TTExpressAdLargeVideoView.class.getSimpleName() + adSlotId)) != null) {
                    adView = (ExpressAdView) viewCache.get((TTExpressAdLargeVideoView.class.getSimpleName() + adSlotId));
                } else {
                    adView = new TTExpressAdLargeVideoView(activity);
                    viewCache.put((TTExpressAdLargeVideoView.class.getSimpleName() + adSlotId), adView);
                }
                adView.setAdContainer(viewGroup);
                adView.setAdDataEntity(baseAd.getEntity());
                ((TTExpressAdLargeVideoView) adView).fillAdData(ttFeedAd);
                ((TTExpressAdLargeVideoView) adView).updateView();
            } else {
                // Everything else in this group gets the large view. For example, slot "end" with
                // image mode 2 skips the branch above because of the slot and lands here. Image
                // mode 3 on a slot that is not bookshelf_top also lands here.
                if (isCacheableType(adSlotId) && viewCache.get((TTExpressAdLargeView.class.getSimpleName() + adSlotId)) != null) {
                    adView = (ExpressAdView) viewCache.get((TTExpressAdLargeView.class.getSimpleName() + adSlotId));
                } else {
                    adView = new TTExpressAdLargeView(activity);
                    viewCache.put((TTExpressAdLargeView.class.getSimpleName() + adSlotId), adView);
                }
                adView.setAdContainer(viewGroup);
                adView.setAdDataEntity(baseAd.getEntity());
                ((TTExpressAdLargeView) adView).fillAdData(ttFeedAd);
                ((ExpressAdLargeView) adView).updateView();
            }
        } else if (object instanceof NativeExpressADView) {
            // GDT express ads use a single view class whatever the slot or style.
            if (isCacheableType(adSlotId) && viewCache.get((GDTExpressAdView.class.getSimpleName() + adSlotId)) != null) {
                adView = (GDTExpressAdView) viewCache.get((GDTExpressAdView.class.getSimpleName() + adSlotId));
            } else {
                adView = new GDTExpressAdView(activity);
                viewCache.put((GDTExpressAdView.class.getSimpleName() + adSlotId), adView);
            }

            NativeExpressADView nativeExpressADView = (NativeExpressADView) object;
            adView.setAdContainer(viewGroup);
            adView.setAdDataEntity(baseAd.getEntity());
            ((GDTExpressAdView) adView).fillAdData(nativeExpressADView);
            ((GDTExpressAdView) adView).updateView();
        } else if (object instanceof NativeUnifiedADData) {
            NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) object;
            // Pattern type 4, or any of the three end-type slots, gives the large view, even for
            // pattern type 3. Pattern type 3 on other slots gives the group-image view. Other
            // pattern types leave adView null. This is where style "6", advType "23" lands when
            // the image list is null or holds three or more images.
            if (nativeUnifiedADData.getAdPatternType() == 4 || "end".equals(adDataEntity.getType()) ||
                    "end_page".equals(adDataEntity.getType()) || "middle_page".equals(adDataEntity.getType())) {
                if (isCacheableType(adSlotId) && viewCache.get((GDTNativeUnifiedLargeAdView.class.getSimpleName() + adSlotId)) != null) {
                    adView = (GDTNativeUnifiedLargeAdView) viewCache.get((GDTNativeUnifiedLargeAdView.class.getSimpleName() + adSlotId));
                } else {
                    adView = new GDTNativeUnifiedLargeAdView(activity);
                    viewCache.put((GDTNativeUnifiedLargeAdView.class.getSimpleName() + adSlotId), adView);
                }
                adView.setAdContainer(baseAd.getContainer());
                adView.setAdDataEntity(baseAd.getEntity());
                ((GDTNativeUnifiedLargeAdView) adView).fillAdData(nativeUnifiedADData);
                ((GDTNativeUnifiedLargeAdView) adView).updateView();
            }else if (nativeUnifiedADData.getAdPatternType() == 3) {
                if (isCacheableType(adSlotId) && viewCache.get((GDTNativeUnifiedGroupImageView.class.getSimpleName() + adSlotId)) != null) {
                    adView = (GDTNativeUnifiedGroupImageView) viewCache.get((GDTNativeUnifiedGroupImageView.class.getSimpleName() + adSlotId));
                } else {
                    adView = new GDTNativeUnifiedGroupImageView(activity);
                    viewCache.put((GDTNativeUnifiedGroupImageView.class.getSimpleName() + adSlotId), adView);
                }
                adView.setAdContainer(baseAd.getContainer());
                adView.setAdDataEntity(baseAd.getEntity());
                ((GDTNativeUnifiedGroupImageView) adView).fillAdData(nativeUnifiedADData);
                ((GDTNativeUnifiedGroupImageView) adView).updateView();
            }
        } else if (object instanceof com.baidu.mobad.feeds.NativeResponse) {
            // The Baidu checks run in order. A bookshelf_top slot with advType "12" therefore gets
            // the large view, and advType "13" on an end-type slot also gets the large view rather
            // than the group image.
            if ("bookshelf_top".equals(adDataEntity.getType()) && "14".equals(adDataEntity.getAdvType())) {
                if (isCacheableType(adSlotId) && viewCache.get((BDExpressAdBookshelfView.class.getSimpleName() + adSlotId)) != null) {
                    adView = (BDExpressAdBookshelfView) viewCache.get((BDExpressAdBookshelfView.class.getSimpleName() + adSlotId));
                } else {
                    adView = new BDExpressAdBookshelfView(activity);
                    viewCache.put((BDExpressAdBookshelfView.class.getSimpleName() + adSlotId), adView);
                }
                // The Baidu express views receive the uncast object in fillAdData, unlike the
                // other SDK branches, which cast first.
                adView.setAdContainer(viewGroup);
                adView.setAdDataEntity(baseAd.getEntity());
                ((BDExpressAdBookshelfView) adView).fillAdData(object);
                ((BDExpressAdBookshelfView) adView).updateView();
            } else if ("end".equals(adDataEntity.getType()) || "end_page".equals(adDataEntity.getType()) ||
                    "middle_page".equals(adDataEntity.getType()) || "12".equals(adDataEntity.getAdvType())) {
                if (isCacheableType(adSlotId) && viewCache.get((BDExpressAdLargeView.class.getSimpleName() + adSlotId)) != null) {
                    adView = (BDExpressAdLargeView) viewCache.get((BDExpressAdLargeView.class.getSimpleName() + adSlotId));
                } else {
                    adView = new BDExpressAdLargeView(activity);
                    viewCache.put((BDExpressAdLargeView.class.getSimpleName() + adSlotId), adView);
                }
                adView.setAdContainer(viewGroup);
                adView.setAdDataEntity(baseAd.getEntity());
                ((BDExpressAdLargeView) adView).fillAdData(object);
                ((BDExpressAdLargeView) adView).updateView();
            } else if ("13".equals(adDataEntity.getAdvType())) {
                if (isCacheableType(adSlotId) && viewCache.get((BDExpressAdGroupImageView.class.getSimpleName() + adSlotId)) != null) {
                    adView = (BDExpressAdGroupImageView) viewCache.get((BDExpressAdGroupImageView.class.getSimpleName() + adSlotId));
                } else {
                    adView = new BDExpressAdGroupImageView(activity);
                    viewCache.put((BDExpressAdGroupImageView.class.getSimpleName() + adSlotId), adView);
                }
                adView.setAdContainer(viewGroup);
                adView.setAdDataEntity(baseAd.getEntity());
                ((BDExpressAdGroupImageView) adView).fillAdData(object);
                ((BDExpressAdGroupImageView) adView).updateView();
            }
        } else if (object instanceof ApiFeedAd){
            // Ads of the ApiFeedAd class use one view class for every slot, with the same cache
            // rule as the other branches.
            ApiFeedAd ZKAd = (ApiFeedAd) object;

            if (isCacheableType(adSlotId) && viewCache.get((ZKExpressAdView.class.getSimpleName() + adSlotId)) != null) {
                adView = (ExpressAdView) viewCache.get((ZKExpressAdView.class.getSimpleName() + adSlotId));
            } else {
                adView = new ZKExpressAdView(activity);
                viewCache.put((ZKExpressAdView.class.getSimpleName() + adSlotId), adView);
            }
            adView.setAdContainer(viewGroup);
            adView.setAdDataEntity(baseAd.getEntity());
            ((ZKExpressAdView) adView).fillAdData(ZKAd);
            ((ZKExpressAdView) adView).updateView();
        }

        // When no branch matched, this is skipped and null is returned; nothing was stored in the
        // cache.
        if (adView != null) {
            ViewGroup.LayoutParams layoutParam = adView.getLayoutParams();
            if (layoutParam == null) {
                layoutParam = new ViewGroup.LayoutParams(-1, -2);
            } else {
                layoutParam.width = -1;
                layoutParam.height = -2;
            }
            adView.setLayoutParams(layoutParam);
            // A cached view may still be attached from an earlier display, and Android refuses to
            // add a view that already has a parent. removeAllViews clears every child of that old
            // parent, not only this view, so the caller can add the returned view elsewhere.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeAllViews();
            }
        }

        return adView;
    }

    /**
     * 判断是否需要缓存
     */
    private boolean isCacheableType(String adSlotId){
        // Every slot except "book_detail" is cacheable. The test is exact and case-sensitive, and
        // a null slot id counts as cacheable because the literal is the receiver.
        return !"book_detail".equals(adSlotId);
    }
}

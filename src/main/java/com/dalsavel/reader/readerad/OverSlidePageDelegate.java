/*
 * Runs the same three-slot scheme as the sideways delegate, with child 0 the next page, 1 the
 * current page and 2 the previous page, but for a stacked slide. The next page stays unshifted at
 * index 0, before the current view in child order, while the previous page is shifted one view
 * width to the left. refreshAd builds the three slots, onPageLoad rotates them after a turn, and
 * onPageUpdate rebinds one slot, swapping its holder when the content type changes.
 * shouldPassTouch also lets touches through on the current page unless they land inside the ad
 * frame of a page that carries one.
 */
package com.dalsavel.reader.readerad;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.R;
import com.dalsavel.reader.readerad.ReaderAdController.ContentType;
import com.dalsavel.reader.readerad.animation.AnimationProvider;
import com.dalsavel.reader.readerad.animation.OverSlideAnimationProvider;
import com.dalsavel.reader.readerad.viewholder.AdViewHolder;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;
import com.dalsavel.reader.readerad.viewholder.ReaderViewHolder;

/**
 * DESCRIPTION: 支持上下叠加的广告委托
 */

public class OverSlidePageDelegate extends ReaderAdViewManager {

    public OverSlidePageDelegate(ReaderLayout layout) {
        super(layout);
    }

    @NonNull
    @Override
    protected AnimationProvider createAdStrategy() {
        // Supplies the overlay slide animation provider, constructed around this manager.
        return new OverSlideAnimationProvider(this);
    }

    /**
     * 当前页为正文页，或点击位置不在带广告正文页的广告区域内时返回true
     *
     * @param orgX
     * @param orgY
     * @return
     */
    @Override
    public boolean shouldPassTouch(float orgX, float orgY) {
        // A plain reader page always passes the touch. A page with a mid or end ad passes it only
        // outside the ad band. A missing current holder, or any other type, falls back to the base
        // class decision.
        BaseViewHolder currentHolder = getViewHolder(getPageView(PagePosition.PAGE_CURRENT));
        if (currentHolder != null) {
            //判断当前页是否是正文页
            if (currentHolder.viewType == ContentType.READER_CONTENT) {
                return true;
            }
            //判断点击是否在广告区域之外
            if (currentHolder.viewType == ContentType.READER_CONTENT_END_AD || currentHolder.viewType == ContentType.READER_CONTENT_MID_AD) {
                // The band's top is the ad frame's translationY and its bottom is that plus the
                // frame height, with both edges counting as outside. With height 300 and
                // translation 500 the band is 500 to 800: y = 400 and y = 800 return true, while y
                // = 600 falls through to the base class.
                int adHeight = ((ReaderViewHolder) currentHolder).adFrameLayout.getHeight();
                int adMarginTop = (int) ((ReaderViewHolder) currentHolder).adFrameLayout.getTranslationY();
                if (orgY <= adMarginTop || orgY >= (adHeight + adMarginTop)) {
                    return true;
                }
            }
        }
        return super.shouldPassTouch(orgX, orgY);
    }

    /**
     * Maps content types to the two over-slide layouts. Plain reader pages and pages with a mid ad
     * share the reader layout, and both ad page types share the ad layout. Any other type,
     * including an end-ad page, returns null.
     */
    @Override
    public BaseViewHolder newViewHolder(ViewGroup parent, PagePosition position, ContentType viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case READER_CONTENT_MID_AD:
            case READER_CONTENT:
                baseViewHolder = new ReaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_item_overslide_content, parent, false));
                break;
            case AD_CONTENT:
            case AD_CONTENT_MIDDLE:
                baseViewHolder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_item_overslide_ad, parent, false));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void refreshAd() {
        // All three slots start as plain reader content. The current view is added first, the next
        // view is inserted at index 0 and pushes current to index 1, and the previous view is
        // added after them at index 2.
        ContentType viewType = ContentType.READER_CONTENT;
        //添加当前页ViewHolder
        BaseViewHolder currentHolder = obtainViewHolder(PagePosition.PAGE_CURRENT, viewType);
        showViewHolder(currentHolder);
        View currentView = currentHolder.itemView;
        addChildView(currentView);
        measureView(currentView);
        layoutView(currentView);

        //添加下一页ViewHolder
        BaseViewHolder nextHolder = obtainViewHolder(PagePosition.PAGE_NEXT, viewType);
        View nextView = nextHolder.itemView;
        addChildViewAt(0, nextView);
        measureView(nextView);
        layoutView(nextView);
        // Unlike the sideways delegate, the next page is not shifted. It stays at x = 0, before
        // the current view in child order.
        nextView.scrollTo(0, 0);

        //添加上一页ViewHolder
        BaseViewHolder preHolder = obtainViewHolder(PagePosition.PAGE_PREVIOUS, viewType);
        View preView = preHolder.itemView;
        addChildView(preView);
        measureView(preView);
        layoutView(preView);
        // The previous page's content is shifted one view width to the left, e.g. drawn from x =
        // -1080 in a 1080-pixel-wide layout.
        preView.scrollTo(getViewWidth(), 0);
    }

    /**
     * 执行onLoad
     */
    @Override
    protected void onPageLoad(PagePosition pagePosition) {
        // After a forward load, the view at index 2 becomes the new next page at index 0. The old
        // next view moves up to index 1 (current) and the old current view to index 2 (previous).
        ContentType viewType = getPageType(pagePosition);
        if (pagePosition == PagePosition.PAGE_NEXT) {
            View prePageView = getPageView(PagePosition.PAGE_PREVIOUS);
            BaseViewHolder prePageHolder = getViewHolder(prePageView);
            if (prePageView != null) {
                removeChildView(prePageView);
            }
            // The removed view is reused when its content type already matches. Otherwise it is
            // recycled and a holder of the requested type is obtained.
            if (prePageHolder.viewType != viewType) {
                recycleView(prePageView);
                prePageHolder = obtainViewHolder(PagePosition.PAGE_NEXT, viewType);
            }
            // Set on both paths, since a reused holder still says it is the previous page.
            prePageHolder.position = PagePosition.PAGE_NEXT;
            showViewHolder(prePageHolder);
            View view = prePageHolder.itemView;
            addChildViewAt(0, view);
            measureView(view);
            layoutView(view);
            // The new next page is placed unshifted, matching the stacked layout from refreshAd.
            view.scrollTo(0, 0);

        } else if (pagePosition == PagePosition.PAGE_PREVIOUS) {
            // Mirror of the forward case. The view at index 0 is removed and appended at index 2
            // as the new previous page, while the other two views each move down one index.
            View nextPageView = getPageView(PagePosition.PAGE_NEXT);
            BaseViewHolder nextPageHolder = getViewHolder(nextPageView);
            if (nextPageView != null) {
                removeChildView(nextPageView);
            }
            if (nextPageHolder.viewType != viewType) {
                recycleView(nextPageView);
                nextPageHolder = obtainViewHolder(PagePosition.PAGE_PREVIOUS, viewType);
            }
            nextPageHolder.position = PagePosition.PAGE_PREVIOUS;
            showViewHolder(nextPageHolder);
            View view = nextPageHolder.itemView;
            addChildView(view);
            measureView(view);
            layoutView(view);
            view.scrollTo(getViewWidth(), 0);
        }
    }

    @Override
    public View getPageView(PagePosition position) {
        // Slot lookup relies on the child order kept by refreshAd and onPageLoad; any unlisted
        // position falls back to the current page at index 1.
        View view = null;
        switch (position) {
            case PAGE_PREVIOUS:
                view = getChildViewAt(2);
                break;
            case PAGE_CURRENT:
                view = getChildViewAt(1);
                break;
            case PAGE_NEXT:
                view = getChildViewAt(0);
                break;
            default:
                view = getChildViewAt(1);
                break;
        }
        return view;
    }

    @Override
    protected void onPageUpdate(PagePosition pagePosition) {

        // Rebinds the view in a single slot. The holder is flagged as temporarily detached while
        // it is rebound, and the flag is cleared on the holder that ends up in the slot.
        View view = getPageView(pagePosition);
        BaseViewHolder baseViewHolder = getViewHolder(view);
        //切换前先标记为临时分离
        baseViewHolder.markTemporaryDetached();

        ContentType viewType = getPageType(pagePosition);
        boolean isHolderRecreate = false;
        // When the content type changed, the old view is taken out and recycled and a fresh holder
        // of the new type is obtained. Otherwise the existing view keeps its index and is only
        // reloaded.
        if (viewType != baseViewHolder.viewType) {
            //将当前View从parent中移动出去
            removeChildView(view);
            //将当前ViewHolder回收
            recycleView(view);
            baseViewHolder = obtainViewHolder(pagePosition, viewType);
            isHolderRecreate = true;
        }
        baseViewHolder.position = pagePosition;
        reloadViewHolder(baseViewHolder);
        //添加进入到对应位置
        if (isHolderRecreate) {
            // Only a recreated holder is reinserted. Previous is appended at index 2 and shifted
            // one width left, current goes back to index 1, and next goes to index 0 with no
            // shift, as in the stacked layout.
            switch (pagePosition) {
                case PAGE_PREVIOUS:
                    addChildView(baseViewHolder.itemView);
                    baseViewHolder.itemView.scrollTo(getViewWidth(), 0);
                    break;
                case PAGE_CURRENT:
                    addChildViewAt(1, baseViewHolder.itemView);
                    break;
                case PAGE_NEXT:
                    addChildViewAt(0, baseViewHolder.itemView);
                    baseViewHolder.itemView.scrollTo(0, 0);
                    break;
            }
        }
        // Measure and layout run on both paths, so a reloaded view is sized and positioned again
        // even when it stayed in place.
        measureView(baseViewHolder.itemView);
        layoutView(baseViewHolder.itemView);
        //完成后清除临时分离标记
        baseViewHolder.clearTemporaryDetached();
    }

}

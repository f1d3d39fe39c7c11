/*
 * Keeps three page views as children of the reader layout for a sideways slide: child 0 holds the
 * next page, child 1 the current page and child 2 the previous page, the order getPageView reads.
 * refreshAd builds this trio with plain reader content. onPageLoad rotates it after a turn by
 * moving the view at the far end to the opposite end. onPageUpdate rebinds one slot in place and
 * swaps its holder when the content type changes. The next page's content is shifted one view
 * width to the right (scrollTo with a negative x), and the previous page's content one width to
 * the left.
 */
package com.dalsavel.reader.readerad;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.R;
import com.dalsavel.reader.readerad.ReaderAdController.ContentType;
import com.dalsavel.reader.readerad.animation.AnimationProvider;
import com.dalsavel.reader.readerad.animation.SlideAnimationProvider;
import com.dalsavel.reader.readerad.viewholder.AdViewHolder;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;
import com.dalsavel.reader.readerad.viewholder.ReaderViewHolder;

/**
 * DESCRIPTION: 支持左右平移的广告委托
 */

public class MoveSlidePageDelegate extends ReaderAdViewManager {

    public MoveSlidePageDelegate(ReaderLayout layout) {
        super(layout);
    }

    @NonNull
    @Override
    protected AnimationProvider createAdStrategy() {
        // Supplies the horizontal slide animation provider, constructed around this manager.
        return new SlideAnimationProvider(this);
    }

    /**
     * Maps content types to the two move-slide layouts. Plain reader pages and pages with a mid ad
     * share the reader layout, and both ad page types share the ad layout. Any other type, such as
     * an end-ad page, returns null.
     */
    @Override
    public BaseViewHolder newViewHolder(ViewGroup parent, PagePosition position, ContentType viewType) {
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case READER_CONTENT_MID_AD:
            case READER_CONTENT:
                baseViewHolder = new ReaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_item_moveslide_content, parent, false));
                break;
            case AD_CONTENT:
            case AD_CONTENT_MIDDLE:
                baseViewHolder = new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_item_moveslide_ad, parent, false));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void refreshAd() {
        // All three slots start as plain reader content. The insertion order builds the slot
        // layout: the current view is added first, the next view is inserted at index 0 and pushes
        // current to index 1, and the previous view is added after them at index 2.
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
        // A negative x scroll shifts the next page's content one view width to the right; in a
        // 1080-pixel-wide layout it is drawn from x = 1080.
        nextView.scrollTo(-getViewWidth(), 0);

        //添加上一页ViewHolder
        BaseViewHolder preHolder = obtainViewHolder(PagePosition.PAGE_PREVIOUS, viewType);
        View preView = preHolder.itemView;
        addChildView(preView);
        measureView(preView);
        layoutView(preView);
        preView.scrollTo(getViewWidth(), 0);
    }

    /**
     * 执行onLoad
     */
    @Override
    protected void onPageLoad(PagePosition pagePosition) {
        // After a forward load, the view in the previous slot at index 2 is removed and reinserted
        // at index 0 as the new next page. The removal and insertion shift the old next view to
        // index 1 (current) and the old current view to index 2 (previous), so no other view has
        // to move.
        ContentType viewType = getPageType(pagePosition);
        if (pagePosition == PagePosition.PAGE_NEXT) {
            View prePageView = getPageView(PagePosition.PAGE_PREVIOUS);
            BaseViewHolder prePageHolder = getViewHolder(prePageView);
            if (prePageView != null) {
                removeChildView(prePageView);
            }
            // The removed view is reused when it already has the requested content type. Otherwise
            // it is recycled and a holder of the right type is obtained for the next slot.
            if (prePageHolder.viewType != viewType) {
                recycleView(prePageView);
                prePageHolder = obtainViewHolder(PagePosition.PAGE_NEXT, viewType);
            }
            // The position is set on both paths, because a reused holder still carries its
            // previous-slot position.
            prePageHolder.position = PagePosition.PAGE_NEXT;
            showViewHolder(prePageHolder);
            View view = prePageHolder.itemView;
            addChildViewAt(0, view);
            measureView(view);
            layoutView(view);
            view.scrollTo(-getViewWidth(), 0);
        } else if (pagePosition == PagePosition.PAGE_PREVIOUS) {
            // Mirror of the forward case. The view in the next slot at index 0 is removed and
            // appended, taking index 2. The old previous view drops to index 1 and the old current
            // view to index 0.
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
            // Shifts the new previous page's content one view width to the left.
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
            // Only a recreated holder has to be reinserted, at its slot's index and offset.
            // Previous is appended at index 2 and shifted one width left, current goes back to
            // index 1, and next goes to index 0 and is shifted one width right.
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
                    baseViewHolder.itemView.scrollTo(-getViewWidth(), 0);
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

/*
 * Simulated page-turn form of the ad view manager. It keeps three child views in a fixed order:
 * index 0 is the next page, 1 the current page and 2 the previous page. refreshAd builds all three
 * as reader content. After a turn, onPageLoad takes the view that left the window, keeps or
 * replaces its view holder to match the new page type, and puts it back at the opposite end.
 * onPageUpdate rebuilds a single position in place. Pages not in front are placed with scrollTo:
 * the next page at 0, under the current one, and the previous page scrolled by the view width.
 */
package com.dalsavel.reader.readerad;

import static com.dalsavel.reader.readerad.ReaderAdController.ContentType.READER_CONTENT;
import static com.dalsavel.reader.readerad.ReaderAdController.ContentType.READER_CONTENT_END_AD;
import static com.dalsavel.reader.readerad.ReaderAdController.ContentType.READER_CONTENT_MID_AD;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsavel.reader.R;
import com.dalsavel.reader.readerad.animation.AnimationProvider;
import com.dalsavel.reader.readerad.animation.SimulateAnimationProvider;
import com.dalsavel.reader.readerad.viewholder.AdViewHolder;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;
import com.dalsavel.reader.readerad.viewholder.ReaderViewHolder;
import com.dalsavel.reader.readerad.widget.SimulateWidget;

/**
 * 模拟阅读器实现
 *
 */

public class ReaderSimulateLayout extends ReaderAdViewManager {


    public ReaderSimulateLayout(ReaderLayout readerLayout) {
        super(readerLayout);
    }

    @Override
    @NonNull
    protected AnimationProvider createAdStrategy() {
        // The animation provider is created bound to this layout.
        return new SimulateAnimationProvider(this);
    }


    @Override
    public boolean shouldPassTouch(float x, float y) {
        // Returns true for a plain READER_CONTENT page, and for end or mid ad pages when y lies
        // outside the ad frame's vertical band. Example: translationY 300 and height 200 give a
        // band from 300 to 500; y=250 returns true, while y=400 falls through to super.
        View pageView = getPageView(PagePosition.PAGE_CURRENT);
        boolean shouldCancel = false;
        BaseViewHolder viewHolder = getViewHolder(pageView);
        if (viewHolder != null) {
            if (viewHolder.viewType == READER_CONTENT) {
                shouldCancel = true;
            } else if (viewHolder.viewType == READER_CONTENT_END_AD || viewHolder.viewType == READER_CONTENT_MID_AD) {

                // The cast relies on pages of these types being held by a ReaderViewHolder.
                int height = ((ReaderViewHolder) viewHolder).adFrameLayout.getHeight();
                int topMargin = (int) ((ReaderViewHolder) viewHolder).adFrameLayout.getTranslationY();//滚动偏移量
                if (y <= topMargin
                        || y >= topMargin + height) {
                    shouldCancel = true;
                }
            }
        }
        if (shouldCancel) {
            return true;
        }
        return super.shouldPassTouch(x, y);
    }

    /**
     * 根据不同的展示类型，做不同的viewholder初始化
     *
     * @param viewType {@link  com.dalsavel.reader.readerad.ReaderAdController.ContentType}
     */
    @Override
    public BaseViewHolder newViewHolder(ViewGroup viewHost, PagePosition position, ReaderAdController.ContentType viewType) {

        // READER_CONTENT and READER_CONTENT_MID_AD share the content layout, AD_CONTENT_MIDDLE and
        // AD_CONTENT share the ad layout, and any other type returns null.
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case READER_CONTENT:
            case READER_CONTENT_MID_AD:
                View reader = LayoutInflater.from(viewHost.getContext()).inflate(R.layout.reader_item_simulate_content, viewHost, false);
                viewHolder = new ReaderViewHolder(reader);
                break;
            case AD_CONTENT_MIDDLE:
            case AD_CONTENT:
                View adView = LayoutInflater.from(viewHost.getContext()).inflate(R.layout.reader_item_simulate_ad, viewHost, false);
                viewHolder = new AdViewHolder(adView);
                break;
            default:
                break;
        }
        return viewHolder;
    }


    @Override
    public void refreshAd() {
        // Order of insertion sets the indices: current goes in at 0, next is inserted at 0
        // (current moves to 1), and previous is appended at 2.
        BaseViewHolder viewHolder = obtainViewHolder(PagePosition.PAGE_CURRENT, READER_CONTENT);
        showViewHolder(viewHolder);
        View currentView = viewHolder.itemView;
        addChildView(currentView);
        measureView(currentView);
        layoutView(currentView);

        View nextView = obtainViewHolder(PagePosition.PAGE_NEXT, READER_CONTENT).itemView;
        addChildViewAt(0, nextView);
        measureView(nextView);
        layoutView(nextView);
        nextView.scrollTo(0, 0);

        View previousView = obtainViewHolder(PagePosition.PAGE_PREVIOUS, READER_CONTENT).itemView;
        addChildView(previousView);
        measureView(previousView);
        layoutView(previousView);
        previousView.scrollTo(getViewWidth(), 0);
    }

    @Override
    protected void onPageLoad(PagePosition pagePosition) {
        final ReaderAdController.ContentType adResponseListener = getPageType(pagePosition);
        if (pagePosition == PagePosition.PAGE_NEXT) {//看下一页
            // On a forward turn the old previous view at index 2 is reused as the new next page,
            // after its animation is stopped.
            View previous = getPageView(PagePosition.PAGE_PREVIOUS);
            ((SimulateWidget) previous).stopAnimation();
            BaseViewHolder viewHolder = getViewHolder(previous);
            if (previous != null) {
                removeChildView(previous);
            }

            // The holder is replaced only when the page type changed; otherwise the same holder is
            // reused and refreshed through showViewHolder.
            if (viewHolder.viewType != adResponseListener) {//当view的类型不同的时候，需要重新获取viewholder后，更新到视图上重绘
                recycleView(previous);
                viewHolder = obtainViewHolder(PagePosition.PAGE_NEXT, adResponseListener);
            }
            viewHolder.position = PagePosition.PAGE_NEXT;
            showViewHolder(viewHolder);
            View nextView = viewHolder.itemView;
            // Inserting at 0 puts it under the other two views as the new next page.
            addChildViewAt(0, nextView);
            measureView(nextView);
            layoutView(nextView);
            nextView.scrollTo(0, 0);

        } else if (pagePosition == PagePosition.PAGE_PREVIOUS) {//看上一页
            // Mirror of the forward case: the old next view at index 0 becomes the new previous
            // page and is appended at the end.
            View next = getPageView(PagePosition.PAGE_NEXT);
            ((SimulateWidget) next).stopAnimation();
            BaseViewHolder viewHolder = getViewHolder(next);
            if (next != null) {
                removeChildView(next);
            }

            if (viewHolder.viewType != adResponseListener) {//当view的类型不同的时候，需要重新获取viewholder后，更新到视图上重绘
                recycleView(next);
                viewHolder = obtainViewHolder(PagePosition.PAGE_PREVIOUS, adResponseListener);
            }
            viewHolder.position = PagePosition.PAGE_PREVIOUS;
            showViewHolder(viewHolder);
            View nextView = viewHolder.itemView;
            addChildView(nextView);
            measureView(nextView);
            layoutView(nextView);
            nextView.scrollTo(getViewWidth(), 0);

        } else if (pagePosition == PagePosition.PAGE_CURRENT) {//没有翻页，但是view需要重绘，复原位置
            // No turn happened, so all three pages get their scroll offsets reset and their
            // animations stopped.
            View currentView = getPageView(PagePosition.PAGE_CURRENT);
            currentView.scrollTo(0, 0);
            ((SimulateWidget) currentView).stopAnimation();
            View previousView = getPageView(PagePosition.PAGE_PREVIOUS);
            previousView.scrollTo(getViewWidth(), 0);
            ((SimulateWidget) previousView).stopAnimation();
            View nextView = getPageView(PagePosition.PAGE_NEXT);
            nextView.scrollTo(getViewWidth(), 0);
            ((SimulateWidget) nextView).stopAnimation();
        }
    }

    @Override
    public View getPageView(PagePosition pagePosition) {
        // Follows the fixed child order; any other position falls back to the current page.
        View view = null;
        switch (pagePosition) {
            case PAGE_PREVIOUS: //看上一页
                view = getChildViewAt(2);
                break;
            case PAGE_CURRENT: //看当前页
                view = getChildViewAt(1);
                break;
            case PAGE_NEXT: //看下一页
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
        View view = getPageView(pagePosition);
        BaseViewHolder viewHolder = getViewHolder(view);
        // The holder stays marked as temporarily detached while it is rebuilt, and the mark is
        // cleared at the end.
        viewHolder.markTemporaryDetached();

        final ReaderAdController.ContentType adResponseListener = getPageType(pagePosition);
        boolean isViewNeedRecycle = false;

        // A type change means the old view is removed and recycled and a new holder is obtained;
        // with the same type the view keeps its place in the children.
        if (adResponseListener != viewHolder.viewType) {//当view的类型不同的时候，需要重新获取viewholder后，更新到视图上重绘
            removeChildView(view);
            recycleView(view);
            isViewNeedRecycle = true;
            viewHolder = obtainViewHolder(pagePosition, adResponseListener);
        }
        viewHolder.position = pagePosition;
        reloadViewHolder(viewHolder);

        if (isViewNeedRecycle) {
            switch (pagePosition) {
                case PAGE_PREVIOUS: //看上一页
                    addChildView(viewHolder.itemView);
                    viewHolder.itemView.scrollTo(getViewWidth(), 0);
                    break;
                case PAGE_CURRENT: //看当前页
                    // After the old current view was removed, the children are next (0) and
                    // previous (1), so inserting at 1 restores the order.
                    addChildViewAt(1,viewHolder.itemView);
                    break;
                case PAGE_NEXT: //看下一页
                    addChildViewAt(0,viewHolder.itemView);
                    viewHolder.itemView.scrollTo(0, 0);
                    break;
                default:
                    break;
            }
        }
        // Measure and layout run in both cases, so a reused holder is laid out again after its
        // content reloads.
        measureView(viewHolder.itemView);
        layoutView(viewHolder.itemView);
        viewHolder.clearTemporaryDetached();
    }
}

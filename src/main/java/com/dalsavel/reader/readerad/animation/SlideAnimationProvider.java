/*
 * Implements a push-style turn: the current page and the page beside it move together, edge to
 * edge. The offset downX - currentX drives the views. scrollToTarget places them for each frame,
 * scrollToEnd places them for the final position, and stepAnimation moves currentX along the
 * Scroller and logs it. A page about to be revealed whose holder is not bound is marked invalid,
 * shown through the host, cleared, and refreshed if it is now bound.
 */
package com.dalsavel.reader.readerad.animation;

import android.view.View;

import com.dalsavel.reader.readerad.ReaderAdViewManager;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;
import com.dalsavel.reader.util.LogUtil;

public class SlideAnimationProvider extends AnimationProvider {


    private static final String TAG = SlideAnimationProvider.class.getSimpleName();

    public SlideAnimationProvider(ReaderAdViewManager readerBase) {
        super(readerBase);
    }

    @Override
    public void scrollToTarget() {

        int dX = 0;
        // Leftward drag. With dX 200 and width 1080, the current page scrolls to 200 and the next
        // page to -880, which puts the next page's left edge at 880, right against the current
        // page's right edge.
        if (downX - currentX > 0) {
            dX = downX - currentX;
            final View nextView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_NEXT);
            BaseViewHolder nextViewHolder = pageHost.getViewHolder(nextView);
            nextViewHolder.position = ReaderAdViewManager.PagePosition.PAGE_NEXT;
            if (!nextViewHolder.isBound()) {
                nextViewHolder.markInvalid();
                pageHost.showViewHolder(nextViewHolder);
                nextViewHolder.clearInvalid();
                if (nextViewHolder.isBound()) {
                    pageHost.refreshViewHolder(nextViewHolder);
                }
            }
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            BaseViewHolder baseViewHolder = pageHost.getViewHolder(currentView);
            baseViewHolder.position = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
            currentView.scrollTo(dX, 0);
            int nextOffset = -pageHost.getViewWidth();
            nextView.scrollTo(dX + nextOffset, 0);
        } else {
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_PREVIOUS);
            BaseViewHolder preViewHolder = pageHost.getViewHolder(currentView);
            preViewHolder.position = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            if (!preViewHolder.isBound()) {
                // The previous page is bound only for a real rightward drag; a zero offset leaves
                // it unbound.
                if (downX - currentX < 0) {
                    preViewHolder.markInvalid();
                    pageHost.showViewHolder(preViewHolder);
                    preViewHolder.clearInvalid();
                    if (preViewHolder.isBound()) {
                        pageHost.refreshViewHolder(preViewHolder);
                    }
                }
            }
            // Rightward drag. With dX -300 and width 1080, the previous page scrolls to 780 and
            // the current page to -300, so the two pages meet at x = 300.
            dX = downX - currentX;
            currentView.scrollTo(pageHost.getViewWidth() + dX, 0);
            final View curView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            curView.scrollTo(dX, 0);
        }
    }

    @Override
    public void scrollToEnd() {

        if (downX - currentX > 0) {
            final View nextView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_NEXT);
            BaseViewHolder nextViewHolder = pageHost.getViewHolder(nextView);
            nextViewHolder.position = ReaderAdViewManager.PagePosition.PAGE_NEXT;
            if (!nextViewHolder.isBound()) {
                nextViewHolder.markInvalid();
                pageHost.showViewHolder(nextViewHolder);
                nextViewHolder.clearInvalid();
                if (nextViewHolder.isBound()) {
                    pageHost.refreshViewHolder(nextViewHolder);
                }
            }
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            BaseViewHolder baseViewHolder = pageHost.getViewHolder(currentView);
            baseViewHolder.position = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
            // At the forward end, the current page is fully off to the left and the next page is
            // at 0.
            currentView.scrollTo(pageHost.getViewWidth(), 0);
            nextView.scrollTo(0, 0);
        } else {
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_PREVIOUS);
            BaseViewHolder preViewHolder = pageHost.getViewHolder(currentView);
            preViewHolder.position = ReaderAdViewManager.PagePosition.PAGE_PREVIOUS;
            if (!preViewHolder.isBound()) {
                if (downX - currentX < 0) {
                    preViewHolder.markInvalid();
                    pageHost.showViewHolder(preViewHolder);
                    preViewHolder.clearInvalid();
                    if (preViewHolder.isBound()) {
                        pageHost.refreshViewHolder(preViewHolder);
                    }
                }
            }
            currentView.scrollTo(0, 0);
            final View curView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            // At the backward end, the current page is pushed a full width off to the right while
            // the previous page sits at 0.
            curView.scrollTo(-pageHost.getViewWidth(), 0);
        }
    }

    @Override
    public void stepAnimation() {
        final boolean animating = scrollState.animating;
        if (!animating) {
            return;
        }

        // When the Scroller has finished, reset returns the state to NoScrolling, and later calls
        // return early.
        if (!scroller.computeScrollOffset()) {
            reset();
            return;
        }
        currentX = scroller.getCurrX();
        LogUtil.debug(TAG, "doStepAnimating mEndX >>> " + currentX);
    }

}

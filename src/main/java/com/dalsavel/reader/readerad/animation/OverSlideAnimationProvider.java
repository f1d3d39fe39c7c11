/*
 * Implements a cover-style turn. Going forward, the current page slides off to the left over a
 * still next page; going back, the previous page slides in from the left over a still current
 * page. The offset downX - currentX drives the views: scrollToTarget places them for each frame,
 * scrollToEnd places them for the final position, and stepAnimation moves currentX along the
 * Scroller. A page about to be revealed whose holder is not bound is marked invalid, shown through
 * the host, cleared, and refreshed if it is now bound.
 */
package com.dalsavel.reader.readerad.animation;

import android.view.View;

import com.dalsavel.reader.readerad.ReaderAdViewManager;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;

public class OverSlideAnimationProvider extends AnimationProvider {


    private static final String TAG = "OverSlideAnimation";

    public OverSlideAnimationProvider(ReaderAdViewManager readerBase) {
        super(readerBase);
    }

    @Override
    public void scrollToTarget() {

        int dX = 0;
        // A positive offset is a leftward drag. View.scrollTo with a positive x moves content
        // left, so with downX 800 and currentX 600 the current page shifts 200 px left while the
        // next page stays at 0 beneath it.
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
            nextView.scrollTo(0, 0);
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            BaseViewHolder baseViewHolder = pageHost.getViewHolder(currentView);
            baseViewHolder.position = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
            currentView.scrollTo(dX, 0);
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
            // dX is negative here. With width 1080 and dX -300, the previous page scrolls to 780
            // and shows 300 px at the left edge.
            int preOffset = pageHost.getViewWidth();
            dX = downX - currentX;
            currentView.scrollTo(dX + preOffset, 0);
            final View curView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            curView.scrollTo(0, 0);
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
            nextView.scrollTo(0, 0);
            currentView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            BaseViewHolder baseViewHolder = pageHost.getViewHolder(currentView);
            baseViewHolder.position = ReaderAdViewManager.PagePosition.PAGE_CURRENT;
            // Scrolling a whole width moves the current page fully off to the left, leaving the
            // next page visible.
            currentView.scrollTo(pageHost.getViewWidth(), 0);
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
            // At the backward end, the previous page sits at 0 and covers the current page.
            currentView.scrollTo(0, 0);
            final View curView = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_CURRENT);
            curView.scrollTo(0, 0);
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
    }

}

/*
 * Keeps the reader's three page slots (previous, current, next) in a ReaderLayout and decides for
 * each whether it shows rendered book text or an ad page. Text pages are drawn into bitmaps by a
 * BitmapManager, which calls onPaintStart and onPaintEnd around each paint, and ad frames are
 * filled through a ReaderAdController made in the constructor. Holders are taken from a
 * ViewHolderRecycler first and built through the subclass's newViewHolder only when the pool has
 * none of that type. After a page turn, onPageChanged decides whether the text engine's view
 * really scrolls, shifting cached bitmaps in step, then updates the ad page count and calls the
 * subclass's onPageLoad. Subclasses supply the animation provider, the page views and the per-slot
 * update logic.
 */
package com.dalsavel.reader.readerad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.readerad.animation.AnimationProvider;
import com.dalsavel.reader.readerad.viewholder.AdViewHolder;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;
import com.dalsavel.reader.readerad.viewholder.ReaderViewHolder;
import com.dalsavel.reader.readerad.viewholder.ViewData;
import com.dalsavel.reader.reader.helper.StatusBarOffset;
import com.dalsavel.reader.router.Router;
import com.dalsavel.reader.setting.model.AppNightModeObservable;
import com.dalsavel.reader.util.CommonMethod;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.text.view.ZLTextPage;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;

public abstract class ReaderAdViewManager implements BitmapManager.PaintListener {
    private static final String TAG = "ViewManager";
    private ViewHolderRecycler recycler;
    /**
     * True only on API levels 18, 19 and 20; on those, showViewHolder follows each bind with a
     * visibility toggle on the item view.
     */
    static final boolean isLegacyApi = Build.VERSION.SDK_INT == 18 || Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 20;
    protected ReaderLayout readerLayout;
    protected ReaderAdController adManager;
    /**
     * Set by createAdStrategy as the last step of the constructor.
     */
    protected AnimationProvider adStrategy;
    /**
     * Receives this manager as its PaintListener; its size follows setViewSize.
     */
    private BitmapManager bitmapCache;
    /**
     * Page size in pixels, used to measure and lay out every page view exactly; both stay zero
     * until setViewSize is called.
     */
    private int viewWidth, viewHeight;

    public enum PagePosition {
        PAGE_PREVIOUS,
        PAGE_CURRENT,
        PAGE_NEXT;

        /**
         * Only PAGE_CURRENT moves on, to PAGE_NEXT; PAGE_NEXT and PAGE_PREVIOUS return themselves.
         */
        public PagePosition nextPosition() {
            PagePosition nextPosition = this;
            switch (this) {
                case PAGE_CURRENT:
                    nextPosition = PAGE_NEXT;
                    break;
            }
            return nextPosition;
        }
    }

    ;

    @Override
    public void onPaintStart(BaseViewHolder holder) {
        // Room for the embedded ad is kept only on a mid-ad page whose mid ad is visible at the
        // holder's position; every other page turns it off before painting.
        if (holder.viewType == ReaderAdController.ContentType.READER_CONTENT_MID_AD) {
            if (adManager.isMidAdVisible(holder.position)) {
                adManager.getTextViewWrapper().setCanShowMidAd(true);
            } else {
                adManager.getTextViewWrapper().setCanShowMidAd(false);
            }
        } else {
            adManager.getTextViewWrapper().setCanShowMidAd(false);
        }
    }

    @Override
    public void onPaintEnd(BaseViewHolder holder) {
    }

    /**
     * The recycler, bitmap cache and ad controller all exist before createAdStrategy runs, so a
     * subclass's createAdStrategy can already use getAdManager or getContext.
     */
    public ReaderAdViewManager(ReaderLayout readerLayout) {
        this.readerLayout = readerLayout;
        recycler = new ViewHolderRecycler(this);
        bitmapCache = new BitmapManager(this);
        adManager = new ReaderAdController(this);
        // The mid ad height is 160dp turned into pixels, e.g. 480 px at a density of 3.
        adManager.setMidAdHeight(DensityUtil.dpToPx(readerLayout.getContext(), 160.0F));
        // The ad listener is attached only when the layout's context is the FBReader activity;
        // otherwise the controller gets none here.
        if (readerLayout.getContext() instanceof FBReader) {
            adManager.setAdListener(((FBReader) readerLayout.getContext()).getReaderAdManager());
        }
        adStrategy = createAdStrategy();
    }

    @NonNull
    protected abstract AnimationProvider createAdStrategy();

    protected abstract void onPageLoad(PagePosition position);

    public abstract void refreshAd();

    /**
     * Also resizes the bitmap cache so captured page bitmaps match the page size.
     */
    public void setViewSize(int w, int h) {
        this.viewWidth = w;
        this.viewHeight = h;
        bitmapCache.setSize(w, h);
    }

    public int getViewWidth() {
        return this.viewWidth;
    }

    public int getViewHeight() {
        return this.viewHeight;
    }

    public Context getContext() {
        return readerLayout.getContext();
    }

    public ReaderAdController getAdManager() {
        return this.adManager;
    }

    public AnimationProvider getAdStrategy() {
        return this.adStrategy;
    }

    public abstract View getPageView(PagePosition nextPosition);

    /**
     * Returns a new ReaderLayout.LayoutParams copied from lp, picking the most specific copy
     * constructor so margins are kept whenever lp carries them.
     */
    public ReaderLayout.LayoutParams toReaderLayoutParams(ViewGroup.LayoutParams lp) {
        ReaderLayout.LayoutParams viewlp;
        if (lp instanceof ReaderLayout.LayoutParams) {
            viewlp = new ReaderLayout.LayoutParams((ReaderLayout.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            viewlp = new ReaderLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            viewlp = new ReaderLayout.LayoutParams(lp);
        }
        return viewlp;
    }

    /**
     * Updates the current slot first, then next, then previous.
     */
    public void refreshPages() {
        onPageUpdate(PagePosition.PAGE_CURRENT);
        onPageUpdate(PagePosition.PAGE_NEXT);
        onPageUpdate(PagePosition.PAGE_PREVIOUS);
    }

    protected abstract void onPageUpdate(PagePosition position);

    /**
     * The text view rechecks whether it can scroll before the application is told that repainting
     * is done.
     */
    public void repaintCurrentView() {
        ZLView zlView = ZLApplication.Instance().getCurrentView();
        if (zlView instanceof ZLTextView) {
            ((ZLTextView) zlView).checkCanScroll();
        }
        ZLApplication.Instance().onRepaintFinished();
    }

    /**
     * Returns true only when the current slot holds an ad page and the point lies outside its ad
     * frame and on no clickable view of its ad layout; a hit on the ad frame, a hit on a clickable
     * view, or any reader-side page gives false.
     */
    public boolean shouldPassTouch(float x, float y) {
        BaseViewHolder holder = getViewHolder(getPageView(PagePosition.PAGE_CURRENT));
        if (holder != null && !holder.viewType.readerSide) {
            // A holder whose type is not reader-side is taken to be an AdViewHolder.
            AdViewHolder adHolder = (AdViewHolder) holder;
            if (CommonMethod.isPointInView(adHolder.adFrameLayout, (int) x, (int) y)) {
                return false;
            }
            if (!CommonMethod.hasClickableViewAt(adHolder.readerAdLayout, (int) x, (int) y)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Builds a holder through the subclass, stamps its position and type, and stores it in the
     * item view's ReaderLayout.LayoutParams; an item view with no layout params gets no such link.
     */
    public BaseViewHolder createViewHolder(PagePosition pagePosition, ReaderAdController.ContentType type) {
        BaseViewHolder holder = newViewHolder(readerLayout, pagePosition, type);
        holder.position = pagePosition;
        holder.viewType = type;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null) {
            ReaderLayout.LayoutParams replp;
            if (lp instanceof ReaderLayout.LayoutParams) {
                replp = (ReaderLayout.LayoutParams) lp;
            } else {
                // Params of another class are converted by the layout and set back on the view, so
                // the holder reference travels with the view.
                replp = (ReaderLayout.LayoutParams) readerLayout.generateLayoutParams(lp);
                holder.itemView.setLayoutParams(replp);
            }
            replp.viewHolder = holder;
        }
        return holder;
    }

    public abstract BaseViewHolder newViewHolder(ViewGroup parent, PagePosition pagePosition, ReaderAdController.ContentType type);

    /**
     * On the API levels flagged by isLegacyApi, the bind is followed by a visibility toggle.
     */
    public void showViewHolder(BaseViewHolder holder) {
        bindViewHolder(holder);
        if (isLegacyApi)
            refreshViewHolder(holder);
    }

    public void refreshViewHolder(BaseViewHolder viewHolder) {
        refreshVisibility(viewHolder.itemView);
    }

    /**
     * Clears the holder's flags before rebinding so state from its last page does not carry over;
     * the refresh after showViewHolder runs on every API level, so on the flagged levels the
     * toggle happens twice.
     */
    protected void reloadViewHolder(BaseViewHolder holder) {
        if (holder != null) {
            holder.resetFlags();
            showViewHolder(holder);
            refreshViewHolder(holder);
        }
    }

    /**
     * Reader pages get a freshly captured page bitmap and may then have their type changed by the
     * ad controller; ad pages are styled once and get their ad on every bind.
     */
    public void bindViewHolder(BaseViewHolder holder) {
        switch (holder.viewType) {
            case READER_CONTENT:
            case READER_CONTENT_MID_AD:
                ReaderViewHolder readerHolder = (ReaderViewHolder) holder;
                ViewData viewData = createAdData(holder);
                readerHolder.readerWidget.setViewData(viewData);
                // Only valid data marks the holder bound; otherwise the data is still set on the
                // widget but the holder stays unbound.
                if(viewData != null && viewData.isValid()){
                    holder.markBound();
                    // The stored viewType is overwritten with the adjusted type, so from here on
                    // the holder is handled, and later pooled, under that type.
                    ReaderAdController.ContentType adjustType = resolveType(readerHolder.position,holder.viewType);
                    holder.viewType = adjustType;
                    if (adjustType == ReaderAdController.ContentType.READER_CONTENT_END_AD) {
                        readerHolder.adFrameLayout.removeAllViews();
                        readerHolder.adFrameLayout.setVisibility(View.VISIBLE);
                        // The frame is placed at the top-left of the text wrapper's end-of-text
                        // rect; with a rect whose left is 40 and top is 900, the frame's X and Y
                        // become 40 and 900.
                        readerHolder.adFrameLayout.setX(adManager.getTextViewWrapper().getEndOfTextRect().left);
                        readerHolder.adFrameLayout.setY(adManager.getTextViewWrapper().getEndOfTextRect().top);
                        showAdInGroup(ReaderAdController.ContentType.READER_CONTENT_END_AD, readerHolder.adFrameLayout, readerHolder.position);
                    } else if (adjustType == ReaderAdController.ContentType.READER_CONTENT_MID_AD) {
                        readerHolder.adFrameLayout.removeAllViews();
                        readerHolder.adFrameLayout.setVisibility(View.VISIBLE);
                        // The mid ad frame is placed at the top-left of the text wrapper's ad
                        // rect.
                        readerHolder.adFrameLayout.setX(adManager.getTextViewWrapper().getAdRect().left);
                        readerHolder.adFrameLayout.setY(adManager.getTextViewWrapper().getAdRect().top);
                        showAdInGroup(ReaderAdController.ContentType.READER_CONTENT_MID_AD, readerHolder.adFrameLayout, readerHolder.position);
                    } else {
                        // Any other adjusted type drops old ad views and hides the frame.
                        readerHolder.adFrameLayout.removeAllViews();
                        readerHolder.adFrameLayout.setVisibility(View.GONE);
                    }
                }else {
                    holder.clearBound();
                }
                break;
            case AD_CONTENT:
            case AD_CONTENT_MIDDLE:
                final AdViewHolder adHolder = (AdViewHolder) holder;
                // View data, colors and the click listener are set only on the first bind of a
                // holder; markInitialized makes later binds skip this block.
                if (!adHolder.isInitialized()) {
                    ViewData adData = createAdData(holder);
                    adHolder.readerAdLayout.setViewData(adData);
                    // Day or night colors are picked from the dark mode flag at the time of that
                    // first bind.
                    if (AppNightModeObservable.getInstance().isDarkMode()) {
                        adHolder.tv_description.setTextColor(getContext().getResources().getColor(R.color.reader_center_ad_des_night));
                        adHolder.tv_description_left_line.setBackgroundColor(getContext().getResources().getColor(R.color.reader_center_ad_des_arrow_night));
                        adHolder.tv_description_right_line.setBackgroundColor(getContext().getResources().getColor(R.color.reader_center_ad_des_arrow_night));
                        adHolder.tv_no_ad_read.setTextColor(getContext().getResources().getColor(R.color.reader_center_ad_no_ad_night));
                    } else {
                        adHolder.tv_description.setTextColor(getContext().getResources().getColor(R.color.reader_center_ad_des_day));
                        adHolder.tv_description_left_line.setBackgroundColor(getContext().getResources().getColor(R.color.reader_center_ad_des_arrow_day));
                        adHolder.tv_description_right_line.setBackgroundColor(getContext().getResources().getColor(R.color.reader_center_ad_des_arrow_day));
                        adHolder.tv_no_ad_read.setTextColor(getContext().getResources().getColor(R.color.reader_center_ad_no_ad_day));
                    }

                    // Once the video ad limit is reached the no-ad text is hidden and no click
                    // listener is attached.
                    if (CommonMethod.isWatchVideoAdLimitReached()) {
                        adHolder.tv_no_ad_read.setVisibility(View.GONE);
                    } else {
                        adHolder.ll_no_ad_read.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Router.startExperienceNoAd(MainApplication.getContext());
                                // The click event name depends on whether the ad frame carries the
                                // "end_page" tag.
                                if ("end_page".equals(adHolder.adFrameLayout.getTag())) {
                                    CommonMethod.reportClickEvent(getContext(), "reader_chapterinsert_noadexperience_totalclicks");
                                } else {
                                    CommonMethod.reportClickEvent(getContext(), "reader_inchapter_noadexperience_totalclicks");
                                }
                            }
                        });
                    }
                    adHolder.markInitialized();
                }
                // The bound and ignored flags are reset on every bind, reused holders included.
                adHolder.markBound();
                adHolder.clearIgnored();
                // Only a positive status bar offset sets the spacer height; zero leaves its
                // current height unchanged.
                int offset = StatusBarOffset.getInstance().getOffset();
                if (offset > 0) {
                    adHolder.screen_bang_hold.getLayoutParams().height = offset;
                }

                // Only AD_CONTENT, not AD_CONTENT_MIDDLE, shows the next chapter name, colored
                // with the text view's title paint.
                if (adHolder.viewType == ReaderAdController.ContentType.AD_CONTENT) {
                    ZLView zlView = ZLApplication.Instance().getCurrentView();
                    if (zlView instanceof ZLTextView) {
                        ZLPaintContext paintContext = ((ZLTextView) zlView).getTmpZlPaintContext();
                        if (paintContext != null && paintContext.getTitlePaint() != null) {
                            Paint titlePaint = paintContext.getTitlePaint();
                            adHolder.tv_chapter_name.setTextColor(titlePaint.getColor());
                            // The context is cast to FBReader here; the name is set and shown only
                            // when the activity returns a non-null one.
                            FBReader fbreader = (FBReader) getContext();
                            if (fbreader != null && fbreader.getNextChapterName() != null) {
                                adHolder.tv_chapter_name.setText(fbreader.getNextChapterName());
                                adHolder.tv_chapter_name.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // The no-ad description and the ad itself are refreshed on every bind, not only
                // the first.
                adHolder.tv_no_ad_read.setText(CommonMethod.getWatchVideoAdDesc());
                adHolder.adFrameLayout.removeAllViews();
                adHolder.adFrameLayout.setVisibility(View.VISIBLE);
                showAdInGroup(holder.viewType, adHolder.adFrameLayout, adHolder.position);
                break;
        }
    }

    /**
     * Despite its name, cantScroll holds true when the turn is allowed: a neighbor slot holding an
     * ad page allows the turn without asking the text view, while a missing or reader-side holder
     * defers to the text view's canScroll.
     */
    public boolean canScrollTo(PagePosition nextPosition) {
        boolean cantScroll = true;
        ZLView zlView = ZLApplication.Instance().getCurrentView();
        switch (nextPosition) {
            case PAGE_NEXT:
                BaseViewHolder toViewHolder = getViewHolder(getPageView(PagePosition.PAGE_NEXT));
                if (toViewHolder == null || toViewHolder.viewType.readerSide) {
                    cantScroll = zlView.canScroll(ZLViewEnums.PageIndex.next);
                }
                break;
            case PAGE_PREVIOUS:
                BaseViewHolder backViewHolder = getViewHolder(getPageView(PagePosition.PAGE_PREVIOUS));
                if (backViewHolder == null || backViewHolder.viewType.readerSide) {
                    cantScroll = zlView.canScroll(ZLViewEnums.PageIndex.previous);
                }
                break;
            case PAGE_CURRENT:
                cantScroll = zlView.canScroll(ZLViewEnums.PageIndex.current);
                break;
            default:
                cantScroll = false;
                break;
        }
        return cantScroll;
    }

    public BaseViewHolder getViewHolder(View pageView) {
        return readerLayout.getChildViewHolder(pageView);
    }

    /**
     * Assumes the slot's view has a holder; a null holder throws here.
     */
    public ReaderAdController.ContentType getHolderType(PagePosition nextPosition) {
        return getViewHolder(getPageView(nextPosition)).viewType;
    }

    protected void recycleView(View destPageView) {
        recycler.recycleView(destPageView);
    }

    protected void addChildView(View pageView) {
        readerLayout.addView(pageView);
    }

    protected void addChildViewAt(int index, View pageView) {
        readerLayout.addView(pageView, index);
    }

    protected void showAdInGroup(ReaderAdController.ContentType type, ViewGroup frameLayout, PagePosition pagePosition) {
        adManager.bindAdView(frameLayout, type, pagePosition);
    }

    /**
     * Gives null rather than throwing when the index is past the last child.
     */
    protected View getChildViewAt(int index) {
        return readerLayout.getChildCount() > index ? readerLayout.getChildAt(index) : null;
    }

    protected void removeChildView(View view) {
        readerLayout.removeView(view);
    }

    protected int getChildCount() {
        return readerLayout.getChildCount();
    }

    /**
     * Both dimensions use EXACTLY at the stored page size, so every page view fills the layout.
     */
    protected void measureView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(getViewWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getViewHeight(), View.MeasureSpec.EXACTLY));
    }

    protected void layoutView(View pageView) {
        pageView.layout(0, 0, getViewWidth(), getViewHeight());
    }

    protected ReaderAdController.ContentType getPageType(PagePosition pagePosition) {
        return adManager.getContentType(pagePosition);
    }

    protected ReaderAdController.ContentType resolveType(PagePosition pagePosition,ReaderAdController.ContentType source) {
        return adManager.adjustContentType(pagePosition,source);
    }

    /**
     * The pool is searched by type only; a new holder is built only when none is pooled.
     */
    protected BaseViewHolder obtainViewHolder(PagePosition position, ReaderAdController.ContentType type) {
        BaseViewHolder holder = recycler.obtainHolder(position, type);
        return holder == null ? createViewHolder(position, type) : holder;
    }

    /**
     * Returns null without drawing when prepareHolder rejects the holder.
     */
    protected Bitmap captureBitmap(BaseViewHolder holder) {
        return prepareHolder(holder)?bitmapCache.getBitmap(holder):null;
    }

    /**
     * All three slots must have holders here, since none of them is checked for null.
     */
    public void onPageChanged(PagePosition pagePosition) {
        BaseViewHolder currentViewHolder = getViewHolder(getPageView(PagePosition.PAGE_CURRENT));
        BaseViewHolder nextViewHolder = getViewHolder(getPageView(PagePosition.PAGE_NEXT));
        BaseViewHolder previousViewHolder = getViewHolder(getPageView(PagePosition.PAGE_PREVIOUS));
        switch (pagePosition) {
            case PAGE_NEXT:
                // Turning onto an ad page leaves the text where it is and marks that ad holder
                // ignored, so turning on from it advances the text.
                if (!nextViewHolder.viewType.readerSide) {
                    nextViewHolder.markIgnored();
                } else if (!currentViewHolder.viewType.readerSide) {
                    if (currentViewHolder.isIgnored()) {
                        notifyScrollFinished(pagePosition);
                        currentViewHolder.clearIgnored();
                    }
                } else if (!previousViewHolder.viewType.readerSide) {
                    notifyScrollFinished(pagePosition);
                } else {
                    notifyScrollFinished(pagePosition);
                }
                break;
            case PAGE_PREVIOUS:
                // Going back, the text scrolls only when the previous slot is a reader page, and,
                // if the current slot is an ad, only when that ad is not marked ignored.
                if (previousViewHolder.viewType.readerSide) {
                    if (!currentViewHolder.viewType.readerSide) {
                        if (!currentViewHolder.isIgnored()) {
                            notifyScrollFinished(pagePosition);
                        }
                    } else {
                        notifyScrollFinished(pagePosition);
                    }
                }
                break;
        }
        // Runs for every position, PAGE_CURRENT included, after any text scrolling.
        adManager.updatePageCount(pagePosition);
        onPageLoad(pagePosition);
    }

    /**
     * The bitmap indexes are shifted before the text view finishes scrolling, so cached bitmaps
     * follow the page indexes in the same direction.
     */
    private void notifyScrollFinished(PagePosition pagePosition) {
        ZLView zlView = ZLApplication.Instance().getCurrentView();
        switch (pagePosition) {
            case PAGE_CURRENT:
                zlView.onScrollingFinished(ZLViewEnums.PageIndex.current);
                break;
            case PAGE_NEXT:
                bitmapCache.shiftIndexes(true);
                zlView.onScrollingFinished(ZLViewEnums.PageIndex.next);
                break;
            case PAGE_PREVIOUS:
                bitmapCache.shiftIndexes(false);
                zlView.onScrollingFinished(ZLViewEnums.PageIndex.previous);
                break;

        }
    }


    /**
     * Empties the holder pool and recycles the cached bitmaps; the ad page count is reset
     * separately by releaseAds.
     */
    public void releaseResources() {
        recycler.clear();
        bitmapCache.recycle();
    }

    /**
     * Maps a slot to the text engine's page index of the same name.
     */
    static ZLViewEnums.PageIndex toPageIndex(PagePosition position) {
        ZLViewEnums.PageIndex pageIndex = ZLViewEnums.PageIndex.current;
        switch (position) {
            case PAGE_NEXT:
                pageIndex = ZLViewEnums.PageIndex.next;
                break;
            case PAGE_PREVIOUS:
                pageIndex = ZLViewEnums.PageIndex.previous;
                break;
            case PAGE_CURRENT:
                pageIndex = ZLViewEnums.PageIndex.current;
                break;
        }
        return pageIndex;
    }

    /**
     * Decides whether a page bitmap should be captured, clearing the not-recyclable flag first so
     * each call starts fresh.
     */
    private boolean prepareHolder(BaseViewHolder holder){
        holder.clearNotRecyclable();
        PagePosition pagePosition = holder.position;
        boolean invalid = holder.isInvalid();
        ZLView zlView = ZLApplication.Instance().getCurrentView();
        if (zlView instanceof ZLTextView) {
            // At the start of the text, or with a null cursor, a valid previous holder is rejected
            // so nothing is drawn; an invalid one is still drawn and kept out of recycling while
            // that page is loading or in error.
            if (pagePosition == PagePosition.PAGE_PREVIOUS) {
                ZLTextWordCursor cursor = ((ZLTextView) zlView).getStartCursor();
                if (cursor == null || cursor.isNull() || cursor.isStartOfText()) {
                    ZLTextPage page = ((ZLTextView) zlView).getPage(ZLViewEnums.PageIndex.previous);
                    if (invalid) {
                        if (page.isLoadOrErrorState()) {
                            holder.markNotRecyclable();
                        }
                    }else {
                        return false;
                    }
                }
            } else if (pagePosition == PagePosition.PAGE_NEXT) {
                ZLTextWordCursor cursor = ((ZLTextView) zlView).getEndCursor();
                // Mirrors the previous-slot case at the end of the text for the next slot.
                if (cursor == null || cursor.isNull() || cursor.isEndOfText()) {
                    ZLTextPage page = ((ZLTextView) zlView).getPage(ZLViewEnums.PageIndex.next);
                    if (invalid) {
                        if (page.isLoadOrErrorState()) {
                            holder.markNotRecyclable();
                        }
                    }else {
                        return false;
                    }
                }
            } else if (pagePosition == PagePosition.PAGE_CURRENT) {
                // The current page is always drawn; it is kept out of recycling while loading or
                // in error.
                ZLTextPage page = ((ZLTextView) zlView).getPage(ZLViewEnums.PageIndex.current);
                if (page.isLoadOrErrorState()) {
                    holder.markNotRecyclable();
                }
            }
        }
        // Views that are not text views are always accepted.
        return true;
    }

    /**
     * Sets the visibility to a different value and back, ending where it started: INVISIBLE passes
     * through VISIBLE, any other value through INVISIBLE, so the view sees a real change either
     * way.
     */
    private void refreshVisibility(final View mCurrentPageView) {
        if (mCurrentPageView.getVisibility() == View.INVISIBLE) {
            mCurrentPageView.setVisibility(View.VISIBLE);
            mCurrentPageView.setVisibility(View.INVISIBLE);
        } else {
            final int visibility = mCurrentPageView.getVisibility();
            mCurrentPageView.setVisibility(View.INVISIBLE);
            mCurrentPageView.setVisibility(visibility);
        }
    }

    public static Bitmap getCachedBitmap() {
        return BitmapManager.loadWallpaper();
    }

    /**
     * Ad pages use the wallpaper bitmap when the background mode is 0 and a solid color for any
     * other mode; reader pages wrap the captured bitmap, which may be null.
     */
    private ViewData createAdData(BaseViewHolder holder){
        ViewData viewData;
        switch (holder.viewType){
            case AD_CONTENT:
            case AD_CONTENT_MIDDLE:
                if (AppNightModeObservable.getInstance().getBgMode() == 0) {
                    viewData = new ViewData(getCachedBitmap());
                } else {
                    viewData = new ViewData(getNightBackgroundColor());
                }
                break;
            default:
                Bitmap bitmap = captureBitmap(holder);
                viewData = new ViewData(bitmap);
                break;
        }
        return viewData;
    }

    /**
     * Modes 2 to 6 each map to their own ARGB int; every other mode, 0 and 1 included, gets the
     * default.
     */
    public static int getNightBackgroundColor() {
        int bgColor = -2234427;

        switch (AppNightModeObservable.getInstance().getBgMode()) {
            case 2:
                bgColor = -1025;
                break;
            case 3:
                bgColor = -13553359;
                break;
            case 4:
                bgColor = -1121339;
                break;
            case 5:
                bgColor = -11846342;
                break;
            case 6:
                bgColor = -12960446;
                break;
        }

        return bgColor;
    }
    /**
     * Only resets the controller's page count, and does nothing when there is no controller.
     */
    public void releaseAds(){
        if(adManager != null) {
            adManager.resetPageCount();
        }
    }
}

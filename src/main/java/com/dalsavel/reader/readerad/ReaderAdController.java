/*
 * Decides what each page slot shows: a plain text page, a text page with an embedded mid ad or end
 * ad, or a full-page ad between pages or after the last page. getContentType makes a first pick
 * from a forward page counter, the ad manager's loaders and readiness, and the page holders' view
 * types. adjustContentType then corrects that pick against the laid-out text, using the
 * TextViewWrapper rectangles. updatePageCount, rewindPageCount and resetPageCount maintain the
 * counter that the periodic rules read, and bindAdView hands the chosen ad view to the manager.
 */
package com.dalsavel.reader.readerad;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.readerad.viewholder.BaseViewHolder;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;

public class ReaderAdController {
    /**
     * A text page gets an embedded mid ad when the page offset is a multiple of 3, for example on
     * forward pages 3, 6 and 9.
     */
    private static final int MID_AD_PERIOD = 3;
    /**
     * Full-page middle ads need the stored adInterval above 2. A configured 1 is stored as 2 and
     * blocks them; a configured 2 is stored as 3 and allows them.
     */
    private static final int MID_AD_THRESHOLD = 2;
    /**
     * Holds the configured interval plus one. The default -1 keeps isMiddleAdDue false until
     * setAdInterval runs. With a configured 4 (stored 5), the middle ad falls on pageCount 5, 10
     * and 15.
     */
    private int adInterval = -1;
    private ReaderAdManager adListener;
    ReaderAdViewManager pageHost;
    private TextViewWrapper textViewWrapper;
    /**
     * Counts forward turns since the last backward turn or reset, and never drops below 1. The
     * periodic rules take it modulo adInterval or MID_AD_PERIOD.
     */
    private int pageCount = 1;

    public ReaderAdController(ReaderAdViewManager readerBase) {
        this.pageHost = readerBase;
        textViewWrapper = new TextViewWrapper();
    }

    public void setMidAdHeight(int adHeight) {
        textViewWrapper.setMidAdHeight(adHeight);
    }

    public void setAdInterval(int adInterval) {
        this.adInterval = adInterval + 1;
    }

    public TextViewWrapper getTextViewWrapper() {
        return textViewWrapper;
    }

    /**
     * A forward turn adds one and a backward turn restarts the count at 1, so ads only become due
     * while reading forward; PAGE_CURRENT leaves the count unchanged.
     */
    public void updatePageCount(ReaderAdViewManager.PagePosition pageDirection) {
        switch (pageDirection) {
            case PAGE_NEXT:
                pageCount++;
                break;
            case PAGE_PREVIOUS:
                pageCount = 1;
                break;
        }

    }

    /**
     * Checks run in priority order: a due full-page middle ad beats an end-of-text ad page, which
     * beats an embedded mid ad. A previous page is always plain text here.
     */
    protected ContentType getContentType(ReaderAdViewManager.PagePosition pagePosition) {
        ContentType contentType;
        switch (pagePosition) {
            case PAGE_CURRENT:
            case PAGE_NEXT:
                // 如果需要展示阅读器中插
                if (isMiddleAdDue(pagePosition)) {
                    contentType = ContentType.AD_CONTENT_MIDDLE;
                } else if (isEndPageAdDue(pagePosition)) { // 如果需要展示最后一页广告
                    contentType = ContentType.AD_CONTENT;
                } else if (isMidAdDue(pagePosition)) { // 如果需要展示阅读器中间
                    contentType = ContentType.READER_CONTENT_MID_AD;
                } else { // 正常展示阅读器页面
                    contentType = ContentType.READER_CONTENT;
                }
                break;

            case PAGE_PREVIOUS:
            default:
                contentType = ContentType.READER_CONTENT;
                break;
        }

        return contentType;
    }

    /**
     * This is the second pass, once the text is laid out. An embedded mid ad is dropped when the
     * page has no ad rectangle, and a plain page may be upgraded to carry an end ad. Full-page ad
     * types and PAGE_PREVIOUS pass through unchanged.
     */
    protected ContentType adjustContentType(ReaderAdViewManager.PagePosition pagePosition, ContentType contentType) {

        switch (pagePosition) {
            case PAGE_CURRENT:
            case PAGE_NEXT:
                if (contentType == ContentType.READER_CONTENT_MID_AD) {
                    if (!hasMidAdRect(pagePosition)) { // 当前页不展示中间广告
                        // Undoes the count that made the mid ad due, for example 3 back to 2. One
                        // more forward step then reaches 3 again, so the mid ad is tried again on
                        // the next page.
                        rewindPageCount();
                        if (shouldShowEndAd(pagePosition)) {
                            contentType = ContentType.READER_CONTENT_END_AD;
                        } else {
                            contentType = ContentType.READER_CONTENT;
                        }
                    }
                } else {
                    if (contentType == ContentType.READER_CONTENT) { // 展示阅读器页面
                        if (shouldShowEndAd(pagePosition)) {
                            contentType = ContentType.READER_CONTENT_END_AD;
                        }
                    }
                }
                break;

            default:
                break;
        }
        return contentType;
    }

    /**
     * Returns true only when all of these hold: the next slot is not an ad page, an end-ad loader
     * exists, the chosen page ends the text, enough room is left under the last line, and the ad
     * is ready.
     */
    private boolean shouldShowEndAd(ReaderAdViewManager.PagePosition pagePosition) {
        // 只要下一页不是广告页，并且该页是最后一页，就展示广告
        if (
                !isAdPage(ReaderAdViewManager.PagePosition.PAGE_NEXT)
                        && adListener != null
                        && adListener.hasLoader(ContentType.READER_CONTENT_END_AD)) {

            ZLTextView zlTextView = (ZLTextView) ZLApplication.Instance().getCurrentView();
            ZLTextWordCursor endCursor = null;
            switch (pagePosition) {
                case PAGE_PREVIOUS:
                    endCursor = zlTextView.getPage(ZLViewEnums.PageIndex.previous).EndCursor;
                    break;

                case PAGE_CURRENT:
                    endCursor = zlTextView.getPage(ZLViewEnums.PageIndex.current).EndCursor;
                    break;

                case PAGE_NEXT:
                    endCursor = zlTextView.getPage(ZLViewEnums.PageIndex.next).EndCursor;
                    break;
            }

            if (endCursor != null) {
                // 判断当前页是不是最后一页
                if (endCursor.isEndOfText()) {
                    // 判断最后一页剩下的位置是否满足展示广告
                    boolean hasSpace = hasRemainingSpace(pagePosition);
                    if (hasSpace) {
                        return adListener.isAdReady(ContentType.READER_CONTENT_END_AD);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Delegates to TextViewWrapper.computeAdRect, which gives null when the text view laid out no
     * ad area on that page.
     */
    public boolean hasMidAdRect(ReaderAdViewManager.PagePosition pagePosition) {
        RectF adRect = getTextViewWrapper().computeAdRect(pagePosition);
        return adRect != null;
    }

    /**
     * For the current page, the ad is allowed only when the page neither starts nor ends the text;
     * for the next page, only its start is checked. PAGE_PREVIOUS and an unready ad give false.
     */
    public boolean isMidAdVisible(ReaderAdViewManager.PagePosition pagePosition) {
        if (adListener != null && adListener.isAdReady(ContentType.READER_CONTENT_MID_AD)) {
            ZLTextView zlTextView = (ZLTextView) ZLApplication.Instance().getCurrentView();
            if (pagePosition == ReaderAdViewManager.PagePosition.PAGE_CURRENT) {
                ZLTextWordCursor startCursor = zlTextView.getPage(ZLViewEnums.PageIndex.current).StartCursor;
                ZLTextWordCursor endCursor = zlTextView.getPage(ZLViewEnums.PageIndex.current).EndCursor;
                if (startCursor != null && !startCursor.isNull() && !startCursor.isStartOfText()) {
                    if (endCursor != null && !endCursor.isEndOfText()) {
                        return true;
                    }
                }
            } else if (pagePosition == ReaderAdViewManager.PagePosition.PAGE_NEXT) {
                ZLTextWordCursor startCursor = zlTextView.getPage(ZLViewEnums.PageIndex.next).StartCursor;
                if (startCursor != null && !startCursor.isNull() && !startCursor.isStartOfText()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Decides on a full-page ad between text pages. adListener is read here without a null test,
     * so setAdListener has to run first. Example: stored adInterval 5 and pageCount 10 give 10 % 5
     * == 0, so the ad is due if it is ready.
     */
    public boolean isMiddleAdDue(ReaderAdViewManager.PagePosition pagePosition) {
        // 当前配置的中插广告隔页数 > 2，才展示中插广告
        if (adInterval <= MID_AD_THRESHOLD) {
            return false;
        }

        if (!adListener.hasLoader(ContentType.AD_CONTENT_MIDDLE)) {
            return false;
        }

        // 下一页是广告页，不会展示中插广告
        if (isAdPage(ReaderAdViewManager.PagePosition.PAGE_NEXT)) {
            return false;
        }

        // 当前页是广告页，不会展示中插广告
        if (isAdPage(ReaderAdViewManager.PagePosition.PAGE_CURRENT)) {
            return false;
        }

        View pageView = pageHost.getPageView(pagePosition);
        BaseViewHolder baseViewHolder = pageHost.getViewHolder(pageView);

        int offset = pageCount;
        if (pagePosition == ReaderAdViewManager.PagePosition.PAGE_CURRENT && baseViewHolder.isTemporaryDetached()) { // 在翻页刚开始，但还没翻的时候，不展示中插广告
            return false;
        }

        // 如果达到展示规律，并且有广告数据，展示广告
        return offset % adInterval == 0 && adListener.isAdReady(ContentType.AD_CONTENT_MIDDLE);
    }

    /**
     * For either pagePosition, the test uses the current page's end cursor and the next slot's
     * holder, so an ad page follows the page that finishes the text.
     */
    public boolean isEndPageAdDue(ReaderAdViewManager.PagePosition pagePosition) {
        ZLTextView zlTextView = (ZLTextView) ZLApplication.Instance().getCurrentView();
        ZLTextWordCursor endCursor = zlTextView.getPage(ZLViewEnums.PageIndex.current).EndCursor;

        View viewByDirection = pageHost.getPageView(ReaderAdViewManager.PagePosition.PAGE_NEXT);
        BaseViewHolder viewHolder = pageHost.getViewHolder(viewByDirection);

        if (isAdPage(ReaderAdViewManager.PagePosition.PAGE_CURRENT)) { // 当前页是广告页，不会展示最后一页广告
            return false;
        }


        if (adListener != null && adListener.hasLoader(ContentType.AD_CONTENT)) {
            // 判断当前页是否是最后一页
            if (endCursor != null && endCursor.isEndOfText()) {
                // 判断下一个页面是否是广告，防止出现：模拟一页广告一页文字
                if ((viewHolder.viewType != ContentType.AD_CONTENT && viewHolder.viewType != ContentType.AD_CONTENT_MIDDLE) || viewHolder.isTemporaryDetached()) {
                    return adListener.isAdReady(ContentType.AD_CONTENT);
                }
            }
        }
        return false;
    }

    /**
     * Any attached holder whose view type is not READER_CONTENT counts as an ad page, so text
     * pages carrying a mid or end ad count too. A null host, a null holder or a detached holder
     * gives false.
     */
    public boolean isAdPage(ReaderAdViewManager.PagePosition pagePosition) {
        if (pageHost != null) {
            View pageView = pageHost.getPageView(pagePosition);
            BaseViewHolder baseViewHolder = pageHost.getViewHolder(pageView);
            if (baseViewHolder != null && !baseViewHolder.isTemporaryDetached() && baseViewHolder.viewType != ContentType.READER_CONTENT) { // 该页是广告页
                return true;
            }
        }
        return false;
    }

    /**
     * Rule for the embedded mid ad. While a turn is pending on the current page, the offset is
     * stepped back by one but not below 1: pageCount 4 becomes 3, so the ad is due; a count of 1
     * stays 1.
     */
    private boolean isMidAdDue(ReaderAdViewManager.PagePosition pagePosition) {
        if (adListener != null) {
            View pageView = pageHost.getPageView(pagePosition);
            BaseViewHolder baseViewHolder = pageHost.getViewHolder(pageView);
            int offset = pageCount;
            // 在翻页刚开始，但还没翻的时候，offset 要 -1
            if (pagePosition == ReaderAdViewManager.PagePosition.PAGE_CURRENT && baseViewHolder.isTemporaryDetached()) {
                if (offset > 1) {
                    offset -= 1;
                }
            }
            return offset % MID_AD_PERIOD == 0 && adListener.isAdReady(ContentType.READER_CONTENT_MID_AD);
        }
        return false;
    }

    /**
     * The floor of 1 keeps the counter off 0, where 0 % n == 0 would make every periodic rule
     * fire.
     */
    private void rewindPageCount() {
        pageCount--;
        if (pageCount < 1) {
            pageCount = 1;
        }
    }

    /**
     * The free area from computeEndOfTextRect already starts below the last line and stops short
     * of the bottom margin, and its height must also reach the converted 100. Example with 10
     * converting to 30 and 100 to 300: last line bottom 1000, content height 2000 and bottom
     * margin 60 give top 1030 and bottom 1640, a height of 610, which is enough.
     */
    private boolean hasRemainingSpace(ReaderAdViewManager.PagePosition pagePosition) {
        RectF endOfTextRectF = textViewWrapper.computeEndOfTextRect(pagePosition);
        int height = (int) (endOfTextRectF.bottom - endOfTextRectF.top);
        return height >= DensityUtil.dp2px(MainApplication.getContext(), 100.0f);
    }

    /**
     * A null manager is ignored and the previous one is kept. Otherwise the manager also receives
     * this controller through setScrollHandler.
     */
    public void setAdListener(ReaderAdManager adManagerWrapper) {
        if (adManagerWrapper != null) {
            adListener = adManagerWrapper;
            adManagerWrapper.setScrollHandler(this);
        }
    }

    /**
     * Full-page middle and end ads get the tags "middle_page" and "end_page" before binding; other
     * types are bound with their tag left as it is. Nothing happens when there is no listener.
     */
    public void bindAdView(ViewGroup adView, ContentType contentType, ReaderAdViewManager.PagePosition pagePosition) {
        switch (contentType) {
            case AD_CONTENT_MIDDLE:
                if (adListener != null) {
                    adView.setTag("middle_page");
                    adListener.bindAd(adView, contentType);
                }
                break;
            case AD_CONTENT:
                if (adListener != null) {
                    adView.setTag("end_page");
                    adListener.bindAd(adView, contentType);
                }
                break;
            default:
                if (adListener != null) {
                    adListener.bindAd(adView, contentType);
                }
                break;
        }

    }

    public void resetPageCount() {
        pageCount = 1;
    }

    /**
     * readerSide is true for the three text-page kinds and false for the two full-page ad kinds.
     */
    public enum ContentType {
        READER_CONTENT(true),
        READER_CONTENT_END_AD(true),
        READER_CONTENT_MID_AD(true),
        AD_CONTENT(false),
        AD_CONTENT_MIDDLE(false);


        public final boolean readerSide;

        ContentType(boolean readerSide) {
            this.readerSide = readerSide;
        }
    }
}

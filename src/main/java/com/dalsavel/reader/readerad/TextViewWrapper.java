/*
 * Turns the text view's page layout into the rectangles where ads may be drawn: the free strip
 * under the last line of the text, and the embedded ad area inside a page. It also forwards the
 * mid-ad settings to the text view. Each compute call points its field at the RectF the text view
 * returns, rewrites its edges with set and returns it, so the getters give the last result.
 */
package com.dalsavel.reader.readerad;

import android.graphics.RectF;

import com.km.ui.util.DensityUtil;
import com.dalsavel.reader.app.MainApplication;
import com.dalsavel.reader.util.LogUtil;

import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.view.ZLViewEnums;
import org.geometerplus.zlibrary.text.view.ZLTextView;

public class TextViewWrapper {
    private static final String TAG = "ZLTextViewWrap";
    private RectF adRect;
    private RectF endOfTextRect;

    /**
     * Captured once when the wrapper is built, so every later call goes to this view even if
     * ZLApplication's current view changes.
     */
    private ZLTextView textView = (ZLTextView) ZLApplication.Instance().getCurrentView();

    public TextViewWrapper() {
        adRect = new RectF();
        endOfTextRect = new RectF();
    }

    public RectF getEndOfTextRect() {
        return endOfTextRect;
    }

    public RectF getAdRect() {
        return adRect;
    }


    public RectF computeEndOfTextRect(ReaderAdViewManager.PagePosition pageType) {

        // Clears the previously returned rect before the field is pointed at a new one.
        endOfTextRect.set(0, 0, -1, -1);

        switch (pageType) {
            case PAGE_CURRENT:
                endOfTextRect = textView.getEndOfTextLastCharRectF(ZLViewEnums.PageIndex.current);
                break;
            case PAGE_NEXT:
                endOfTextRect = textView.getEndOfTextLastCharRectF(ZLViewEnums.PageIndex.next);
                break;

            case PAGE_PREVIOUS:
                endOfTextRect = textView.getEndOfTextLastCharRectF(ZLViewEnums.PageIndex.previous);
                break;

            default:
                endOfTextRect = textView.getEndOfTextLastCharRectF(ZLViewEnums.PageIndex.current);
                break;
        }
        /** 广告免费位置左上角距文字底部10dp **/
        float top = endOfTextRect.bottom + DensityUtil.dp2px(MainApplication.getContext(), 10.0f);
        float right = textView.getContextWidth() - textView.getRightMargin();
        /** 广告免费位置底部距底部100dp **/
        float bottom = textView.getContextHeight() - textView.getBottomMargin() - DensityUtil.dp2px(MainApplication.getContext(), 100.0f);

        LogUtil.debug(TAG, "最后一页剩余高度 >>> " + (bottom - top));
        LogUtil.debug(TAG, "最后一页可绘制区域坐标 >>> " + 0.0f + " , " + top);
        // The left edge is always 0. The height goes negative when the text runs close to the
        // bottom, and hasRemainingSpace then rejects it.
        endOfTextRect.set(0, top, right, bottom);
        return endOfTextRect;
    }


    /**
     * Gives null when the page has no ad area. Otherwise only the left edge changes, for example
     * (40, 500, 1040, 900) becomes (0, 500, 1040, 900).
     */
    public RectF computeAdRect(ReaderAdViewManager.PagePosition pagePosition) {
        switch (pagePosition) {
            case PAGE_PREVIOUS:
                adRect = textView.getPage(ZLViewEnums.PageIndex.previous).getAdRectF();
                break;

            case PAGE_CURRENT:
                adRect = textView.getPage(ZLViewEnums.PageIndex.current).getAdRectF();
                break;

            case PAGE_NEXT:
                adRect = textView.getPage(ZLViewEnums.PageIndex.next).getAdRectF();
                break;

            default:
                adRect = textView.getPage(ZLViewEnums.PageIndex.current).getAdRectF();
                break;
        }

        if (adRect != null) {
            float top = adRect.top;
            float right = adRect.right;
            float bottom = adRect.bottom;
            LogUtil.debug(TAG, "章内一页剩余高度 >>> " + (bottom - top));
            LogUtil.debug(TAG, "章内一页可绘制区域坐标 >>> " + 0.0f + " , " + top);
            adRect.set(0, top, right, bottom);
        }

        return adRect;
    }


    public void setCanShowMidAd(boolean canShowMidAd) {
        textView.setCanShowMidAd(canShowMidAd);
    }

    public void setMidAdHeight(int midAdHeight) {
        textView.setMidAdHeight(midAdHeight);
    }


}

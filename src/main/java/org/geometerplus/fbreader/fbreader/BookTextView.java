/*
 * Supplies the text view with the previous, current and next chapter models from the reader
 * presenter, and classifies each as text, cover, state (loading or failed) or nothing. The base
 * view lays out text chapters. Cover and state pages are drawn into one reused bitmap by
 * BookCoverDrawer or PreDrawChapter and then copied to the paint context. The class also sends the
 * end-of-book event when paging past the last chapter, reports chapter changes to the presenter,
 * and lets PreDrawChapter handle taps on state pages first.
 */
package org.geometerplus.fbreader.fbreader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.dalsavel.reader.eventbus.EventBusManager;
import com.dalsavel.reader.reader.ReaderContract;
import com.dalsavel.reader.reader.draw.BookCoverDrawer;
import com.dalsavel.reader.reader.draw.PreDrawChapter;
import com.dalsavel.reader.reader.model.CustomFontManager;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.ZLTextPage;
import org.geometerplus.zlibrary.text.view.ZLTextView;

/**
 * 正文视图：上一章、本章、下一章的模型来自阅读页的 presenter；封面页、加载中、失败和购买页由
 * BookCoverDrawer 与 PreDrawChapter 绘制
 */
public final class BookTextView extends ZLTextView {
    private final FBReaderApp myReader;
    private PreDrawChapter myPreDrawChapter;
    private BookCoverDrawer myCoverDrawer;
    private Bitmap myCoverBitmap;
    private Bitmap myStateBitmap;

    BookTextView(FBReaderApp reader) {
        super(reader);
        myReader = reader;
    }

    /**
     * Returns null while no presenter is set; every caller treats that as a missing chapter.
     */
    private BookModel bookModel(PageIndex index) {
        final ReaderContract.ReaderPresenterActions presenter = myReader.getReaderPresenter();
        return presenter != null ? presenter.getBookModelWithPageIndex(index) : null;
    }

    @Override
    protected ZLTextModel getChapterModel(PageIndex index) {
        final BookModel model = bookModel(index);
        // Only a KIND_TEXT chapter gives its text model to the base view. Cover and state chapters
        // get null even when a text model exists.
        return model != null && getChapterKind(index) == ZLTextPage.KIND_TEXT ? model.getTextModel() : null;
    }

    @Override
    protected int getChapterKind(PageIndex index) {
        final BookModel current = bookModel(PageIndex.current);
        final BookModel model = index == PageIndex.current ? current : bookModel(index);
        // With no model or descriptor, the current slot shows a state page, while a neighbour slot
        // shows nothing.
        if (model == null || model.getDescrBook() == null) {
            return index == PageIndex.current ? ZLTextPage.KIND_STATE : ZLTextPage.KIND_NONE;
        }
        final DescrBookWithBookModel descr = model.getDescrBook();
        if (index != PageIndex.current) {
            // 首章之前、末章之后的相邻章节与本章相同
            if (!myReader.getReaderPresenter().canScroll(index) || current == null || current.getDescrBook() == null
                    || descr.getChapterIndex() == current.getDescrBook().getChapterIndex()) {
                return ZLTextPage.KIND_NONE;
            }
        }
        if (descr.isCover()) {
            return ZLTextPage.KIND_COVER;
        }
        // A descriptor that reports success still counts as a state page until its text model is
        // present.
        if (descr.loadSuccess() && model.getTextModel() != null) {
            return ZLTextPage.KIND_TEXT;
        }
        return ZLTextPage.KIND_STATE;
    }

    /**
     * 末章最后一页再往后翻：到更多精彩界面
     */
    @Override
    public boolean canScroll(PageIndex index) {
        // The answer returned is always the base view's; this override only adds the end-of-book
        // event.
        final boolean canScroll = super.canScroll(index);
        final DescrBookWithBookModel descr = myReader.currentDescr();
        // With 20 catalog entries, a failed attempt to go next while on chapter index 19 posts
        // READER_CODE_GO_BOOK_OVER. The event is sent again on every such attempt.
        if (!canScroll && index == PageIndex.next && descr != null && getModel() != null
                && descr.getChapterIndex() == myReader.getReaderPresenter().getChapterCatalog().size() - 1) {
            EventBusManager.sendFBReaderEvent(EventBusManager.ReaderEvent.READER_CODE_GO_BOOK_OVER, null);
        }
        return canScroll;
    }

    @Override
    protected void onChapterChanged(PageIndex index) {
        final BookModel model = bookModel(index);
        if (model != null && model.getDescrBook() != null) {
            // Chapters without a descriptor are not reported to the presenter.
            myReader.getReaderPresenter().onDataChanged(model.getDescrBook().getChapterIndex());
        }
    }

    @Override
    protected Typeface getTypeface() {
        return CustomFontManager.getInstance().getCurrentTypeFace();
    }

    @Override
    public boolean isLocalBook() {
        // The literal is compared first, so a null type (no descriptor) counts as not local.
        return "1".equals(myReader.getBookType());
    }

    /**
     * Kept until replaced and passed to the cover drawer on every cover paint; it may be null.
     */
    public void setCoverBitmap(Bitmap bitmap) {
        myCoverBitmap = bitmap;
    }

    @Override
    protected void paintStatePage(ZLPaintContext context, ZLTextPage page, PageIndex index) {
        final BookModel model = bookModel(index);
        final int width = context.getWidth();
        final int height = context.getHeight();
        // Draws nothing when there is no model, the context has no size yet, or the page is
        // neither cover nor loading/error state.
        if (model == null || width <= 0 || height <= 0 || !(page.isCover() || page.isLoadOrErrorState())) {
            return;
        }
        // Reallocates only when the size changes. Both drawers are dropped at that point because
        // they were built with the old dimensions.
        if (myStateBitmap == null || myStateBitmap.getWidth() != width || myStateBitmap.getHeight() != height) {
            myStateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            myCoverDrawer = null;
            myPreDrawChapter = null;
        }
        final Canvas canvas = new Canvas(myStateBitmap);
        // ORing in 0xFF000000 forces full alpha, so the background paints opaque even if the
        // stored colour has no alpha.
        canvas.drawColor(0xFF000000 | myReader.ViewOptions.getColorProfile().BackgroundColor.intValue());
        if (page.isCover()) {
            if (myCoverDrawer == null) {
                // The cover takes a third of the width and is centred. For example, a width of
                // 1080 gives coverWidth 360 and a left offset of 360.
                final int coverWidth = width / 3;
                myCoverDrawer = new BookCoverDrawer(context, (width - coverWidth) / 2, coverWidth, width, height);
            }
            myCoverDrawer.setBookModel(model);
            myCoverDrawer.setCoverBitmap(myCoverBitmap);
            myCoverDrawer.drawCover(canvas);
        } else {
            if (myPreDrawChapter == null) {
                // Null when the window is not an FBReader; PreDrawChapter receives it as it is.
                final FBReader reader = myReader.getWindow() instanceof FBReader ? (FBReader) myReader.getWindow() : null;
                // Built with the text margins so the state content sits in the same area as text
                // pages.
                myPreDrawChapter = new PreDrawChapter(reader, getLeftMargin(), getTopContentMargin(),
                        width - getRightMargin(), height - getBottomMargin());
            }
            myPreDrawChapter.setBookModel(model);
            // A missing descriptor is drawn as loading, and so is any status other than failed or
            // content.
            final int status = model.getDescrBook() != null ? model.getDescrBook().getLoadStatus() : DescrBookWithBookModel.LOADING;
            myPreDrawChapter.draw(canvas, status == DescrBookWithBookModel.LOAD_FAILED ? PreDrawChapter.STATE_ERROR
                    : status == DescrBookWithBookModel.LOAD_CONTENT ? PreDrawChapter.STATE_CONTENT : PreDrawChapter.STATE_LOADING);
        }
        context.clear(myReader.ViewOptions.getColorProfile().BackgroundColor, myStateBitmap);
    }

    @Override
    public void onFingerSingleTap(int x, int y) {
        // 失败页的“重试”等按钮
        if (isPrePaintState() && myPreDrawChapter != null && myPreDrawChapter.onTouch(x, y)) {
            // A handled tap stops here, so the base view does not also treat it as a page tap.
            return;
        }
        super.onFingerSingleTap(x, y);
    }

    /**
     * 目录更新后，相邻章节重新取模型并重绘
     */
    public void chapterUpdate(DescrBookWithBookModel oldDescr, DescrBookWithBookModel newDescr) {
        // Rechecks the scroll limits first, then repaints through updatePosition.
        checkCanScroll();
        updatePosition();
    }

    /**
     * 位置变化（进度条、跳转）后重绘
     */
    public void updatePosition() {
        // repaintWidget does nothing when no widget is attached.
        myReader.repaintWidget();
    }
}

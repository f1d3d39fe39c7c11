/*
 * Central reader object: it builds the text view, registers named actions, and answers questions
 * about the current chapter, the reading position and bookmarks. The current chapter comes from
 * the presenter that the reading activity sets, or from Model when no presenter is set. That
 * chapter's descriptor supplies the book ID, type and chapter index used everywhere else.
 * Positions and bookmarks are read and written through Collection, and the stored position is
 * cached in memory until the cache is reset.
 */
package org.geometerplus.fbreader.fbreader;

import com.dalsavel.reader.reader.ReaderContract;
import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;

import org.geometerplus.android.fbreader.libraryService.BookCollectionShadow;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.fbreader.options.ViewOptions;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.util.SystemInfo;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.geometerplus.zlibrary.text.view.ZLTextView;
import org.geometerplus.zlibrary.text.view.ZLTextWordCursor;
import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读器应用：注册动作与弹框，持有书籍模型、正文视图、阅读设置和书籍收藏（书签、阅读位置）
 */
public final class FBReaderApp extends ZLApplication {
    /**
     * 退出时是否保存阅读位置（按键时置为 YES，抬起时置为 NO）
     */
    public static final int EXIT_STORE_POSITION_NO = 0;
    public static final int EXIT_STORE_POSITION_YES = 1;
    /**
     * Static and mutable, so it is shared across instances; it holds one of the two constants
     * above.
     */
    public static int EXIT_STORE_POSITION = EXIT_STORE_POSITION_NO;

    public final SystemInfo SystemInfo;
    public final BookCollectionShadow Collection;
    public final ViewOptions ViewOptions = new ViewOptions();
    public final BookTextView BookTextView;
    /**
     * volatile, so a write on one thread is seen by readers on another thread. It is consulted
     * only while no presenter is set.
     */
    public volatile BookModel Model;

    private ReaderContract.ReaderPresenterActions myPresenter;
    private ZLTextPosition myStoredPosition;
    /**
     * Tells "not read yet" apart from "read and null", so a book with no stored position is not
     * queried again.
     */
    private boolean myStoredPositionLoaded;

    public FBReaderApp(SystemInfo systemInfo, BookCollectionShadow collection) {
        SystemInfo = systemInfo;
        Collection = collection;
        BookTextView = new BookTextView(this);
        setView(BookTextView);

        // Each name is the key the action is run by. Font steps are 2, line-space indexes are 0 to
        // 2, and colour profiles are chosen by name.
        addAction("increaseFont", new ChangeFontSizeAction(this, +2));
        addAction("decreaseFont", new ChangeFontSizeAction(this, -2));
        addAction("control_line_space_small", new SetLineSpaceAction(this, 0));
        addAction("control_line_space_mid", new SetLineSpaceAction(this, 1));
        addAction("control_line_space_large", new SetLineSpaceAction(this, 2));
        addAction("day", new SetColorProfileAction(this, "defaultLight"));
        addAction("night", new SetColorProfileAction(this, "defaultDark"));
        addAction("eye", new SetColorProfileAction(this, "defaultEye"));
        addAction("by_fresh", new SetColorProfileAction(this, "defaultByFresh"));
        addAction("yellowish", new SetColorProfileAction(this, "defaultYellow"));
        addAction("brown", new SetColorProfileAction(this, "defaultBrown"));
        addAction("dark", new SetColorProfileAction(this, "defaultNewDark"));
        addAction("changeFont", new ChangeFontAction(this));
        addAction("volumeKeyScrollForward", new VolumeKeyTurnPageAction(this, true));
        addAction("volumeKeyScrollBackward", new VolumeKeyTurnPageAction(this, false));
    }

    /**
     * 阅读页把书籍加载的 presenter 交给正文视图（上一章、本章、下一章的模型）
     */
    public void setReaderPresenter(ReaderContract.ReaderPresenterActions presenter) {
        myPresenter = presenter;
    }

    ReaderContract.ReaderPresenterActions getReaderPresenter() {
        return myPresenter;
    }

    public ZLTextView getTextView() {
        return BookTextView;
    }

    public BookModel getCurrentBookModel() {
        // The presenter takes precedence whenever it is set, even if its current model is null.
        return myPresenter != null ? myPresenter.getCurrentBookModel() : Model;
    }

    public DescrBookWithBookModel currentDescr() {
        final BookModel model = getCurrentBookModel();
        return model != null ? model.getDescrBook() : null;
    }

    public String getBookType() {
        final DescrBookWithBookModel descr = currentDescr();
        return descr != null ? descr.getBookType() : null;
    }

    public void clearTextCaches() {
        BookTextView.clearCaches();
        AndroidFontUtil.clearFontCache();
    }

    void repaintWidget() {
        final ZLViewWidget widget = getViewWidget();
        if (widget != null) {
            // reset is called before repaint on the same widget.
            widget.reset();
            widget.repaint();
        }
    }

    public boolean isPopupShowing() {
        return getActivePopup() != null;
    }

    public boolean isPopupShowing(String id) {
        // Returns false when nothing is showing or when a popup with another ID is active.
        return getActivePopup() != null && getActivePopup().getId().equals(id);
    }

    // ---- 阅读位置 ----

    /**
     * 当前页的起始位置；没有正文时为上次保存的位置
     */
    public ZLTextPosition getCurrentSavePosition() {
        // Falls back to the stored position while the current chapter has no text model, for
        // example while loading, after a failure, or on the cover.
        if (BookTextView.getModel() != null) {
            return BookTextView.getStartCursor();
        }
        return getStoredPosition();
    }

    /**
     * 书籍收藏中保存的阅读位置（读一次后缓存在内存）
     */
    public ZLTextPosition getStoredPosition() {
        final DescrBookWithBookModel descr = currentDescr();
        // Read at most once per cache fill. With no descriptor, nothing is read and null is
        // returned, and a later call tries again. The cache holds no book ID, so after a book
        // change it returns the old value until resetPositionCache runs.
        if (!myStoredPositionLoaded && descr != null) {
            myStoredPosition = Collection.getStoredPosition(descr.getBookId(), descr.getBookType());
            myStoredPositionLoaded = true;
        }
        return myStoredPosition;
    }

    public void storePosition() {
        final DescrBookWithBookModel descr = currentDescr();
        if (descr != null && BookTextView.getModel() != null) {
            // The cache takes the value being written, so the next getStoredPosition returns it
            // without reading Collection.
            myStoredPosition = BookTextView.getStartCursor();
            myStoredPositionLoaded = true;
            Collection.storePosition(descr.getBookId(), descr.getBookType(), myStoredPosition);
        }
    }

    public void resetPositionCache() {
        myStoredPosition = null;
        myStoredPositionLoaded = false;
    }

    /**
     * Same effect as resetPositionCache.
     */
    public void clearStoredPositionCache() {
        resetPositionCache();
    }

    // ---- 书签 ----

    public List<Bookmark> getBookmarkList() {
        final DescrBookWithBookModel descr = currentDescr();
        // Returns a new empty list when no chapter is current, so callers can iterate without a
        // null check.
        return descr != null ? Collection.bookmarks(descr.getBookId()) : new ArrayList<Bookmark>();
    }

    /**
     * 当前页上的书签（同一章节，位置落在本页内）
     */
    public Bookmark getSameBookmark() {
        final DescrBookWithBookModel descr = currentDescr();
        if (descr == null || BookTextView.getModel() == null) {
            return null;
        }
        final ZLTextWordCursor start = BookTextView.getStartCursor();
        final ZLTextWordCursor end = BookTextView.getEndCursor();
        // Returns the first bookmark in list order that is in this chapter and inside the page.
        for (Bookmark bookmark : getBookmarkList()) {
            if (bookmark.getChapterIndex() != descr.getChapterIndex()) {
                continue;
            }
            final ZLTextPosition position = new ZLTextFixedPosition(bookmark.getParagraphIndex(), bookmark.getElementIndex());
            // A bookmark matches when start <= position < end. At the end of the text the upper
            // bound is dropped, so a bookmark on the last element still matches. For example, a
            // page from paragraph 3, element 0 to paragraph 5, element 2 matches a bookmark at 5/1
            // but not one at 5/2.
            if (start.compareTo(position) <= 0 && (position.compareTo(end) < 0 || end.isEndOfText())) {
                return bookmark;
            }
        }
        return null;
    }

    public boolean isSameBookmark() {
        return getSameBookmark() != null;
    }

    public Bookmark addInvisibleBookmark() {
        final DescrBookWithBookModel descr = currentDescr();
        final ZLTextModel model = BookTextView.getModel();
        if (descr == null || model == null) {
            return null;
        }
        final ZLTextWordCursor start = BookTextView.getStartCursor();
        // A paragraph index past the end of the model gives empty text rather than an error.
        String text = start.getParagraphIndex() < model.getParagraphsNumber()
                ? model.getParagraph(start.getParagraphIndex()) : "";
        // Drops the text before the start element (the index is clamped to the text length), trims
        // the rest, and keeps at most 50 characters as the preview.
        text = text.substring(Math.min(start.getElementIndex(), text.length())).trim();
        if (text.length() > 50) {
            text = text.substring(0, 50);
        }
        final ZLTextView.PagePosition page = BookTextView.pagePosition();
        // Progress is measured within the page count, so page 3 of 12 gives "25.0%". Locale.US
        // keeps a dot as the decimal separator.
        final String progress = String.format(java.util.Locale.US, "%.1f%%", page.Current * 100f / page.Total);
        final Bookmark bookmark = new Bookmark(descr.getBookId(), descr.getChapterIndex(), start, text, progress);
        Collection.saveBookmark(bookmark);
        // The caller gets the same instance that was passed to saveBookmark.
        return bookmark;
    }

    public void deleteBookmark(Bookmark bookmark) {
        Collection.deleteBookmark(bookmark);
    }

}

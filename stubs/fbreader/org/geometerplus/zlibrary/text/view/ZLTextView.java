/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.zlibrary.text.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import org.geometerplus.fbreader.fbreader.options.ColorProfile;
import org.geometerplus.fbreader.fbreader.options.ViewOptions;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;
import org.geometerplus.zlibrary.core.view.ZLView;
import org.geometerplus.zlibrary.core.view.ZLViewWidget;
import org.geometerplus.zlibrary.text.model.ZLTextModel;
import org.geometerplus.zlibrary.text.view.style.ZLTextBaseStyle;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidPaintContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays a chapter's text model out into pages for the view's size, the font size and the line
 * spacing, keeps the current page, and gives the previous and next pages, which at the chapter's
 * ends come from the neighbouring chapters (see the protected hooks a reader overrides).
 */
public abstract class ZLTextView extends ZLView {
    public static class PagePosition {
        public final int Current;
        public final int Total;

        PagePosition(int current, int total) {
            Current = current;
            Total = total;
        }
    }

    private final ViewOptions myViewOptions = new ViewOptions();
    private final ZLAndroidPaintContext myTmpPaintContext = new ZLAndroidPaintContext(null, null, null, 0);
    private ZLTextModel myModel;
    private final Map<ZLTextModel, List<ZLTextPage>> myPages = new IdentityHashMap<ZLTextModel, List<ZLTextPage>>();
    private String myLayoutKey = "";
    private int myCurrentIndex;
    private ZLTextPosition myPendingPosition;
    private boolean myPendingLastPage;
    private int myWidth;
    private int myHeight;
    private boolean myCanShowMidAd;
    private int myMidAdHeight;
    private String myWallpaperPath;
    private Bitmap myWallpaper;

    protected ZLTextView(ZLApplication application) {
        super(application);
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        myWidth = metrics.widthPixels;
        myHeight = metrics.heightPixels;
    }

    // ---- hooks for the reader: the chapters around the current one ----

    /** The text model of the previous or next chapter, or null if it has none (yet). */
    protected ZLTextModel getChapterModel(PageIndex index) {
        return null;
    }

    /**
     * What the chapter at index shows: ZLTextPage.KIND_TEXT, KIND_COVER, KIND_STATE (loading,
     * error, purchase) or KIND_NONE (there is no such chapter). Asked for the previous and next
     * chapters, and for the current one when it has no text model.
     */
    protected int getChapterKind(PageIndex index) {
        return index == PageIndex.current ? ZLTextPage.KIND_STATE : ZLTextPage.KIND_NONE;
    }

    /** The view has moved into the previous or next chapter. */
    protected void onChapterChanged(PageIndex index) {
    }

    /** Paints a cover, loading or error page; the background is already drawn. */
    protected void paintStatePage(ZLPaintContext context, ZLTextPage page, PageIndex index) {
    }

    /** The typeface of the text, null for the default one. */
    protected Typeface getTypeface() {
        return null;
    }

    public boolean isLocalBook() {
        return false;
    }

    // ---- model and position ----

    public void setModel(ZLTextModel model) {
        myModel = model;
        myPages.clear();
        myCurrentIndex = 0;
        myPendingPosition = null;
        myPendingLastPage = false;
    }

    public ZLTextModel getModel() {
        return myModel;
    }

    public void gotoPosition(ZLTextPosition position) {
        if (position != null) {
            myPendingPosition = position;
            myPendingLastPage = false;
        }
    }

    public void gotoHome() {
        myPendingPosition = null;
        myPendingLastPage = false;
        myCurrentIndex = 0;
    }

    /** Goes to page number (1 = first page) of the chapter. */
    public void gotoPage(int page) {
        final List<ZLTextPage> pages = pages(myModel);
        myCurrentIndex = Math.max(0, Math.min(page - 1, pages.size() - 1));
    }

    public PagePosition pagePosition() {
        final List<ZLTextPage> pages = pages(myModel);
        return new PagePosition(myCurrentIndex + 1, Math.max(1, pages.size()));
    }

    public ZLTextPage getCurrentPage() {
        return getPage(PageIndex.current);
    }

    public ZLTextWordCursor getStartCursor() {
        return getCurrentPage().StartCursor;
    }

    public ZLTextWordCursor getEndCursor() {
        return getCurrentPage().EndCursor;
    }

    public ZLTextPage getPage(PageIndex index) {
        final List<ZLTextPage> pages = pages(myModel);
        if (myModel == null) {
            if (index == PageIndex.current) {
                return new ZLTextPage(getChapterKind(PageIndex.current), null);
            }
            return neighbourPage(index);
        }
        switch (index) {
            case previous:
                return myCurrentIndex > 0 ? pages.get(myCurrentIndex - 1) : neighbourPage(index);
            case next:
                return myCurrentIndex + 1 < pages.size() ? pages.get(myCurrentIndex + 1) : neighbourPage(index);
            default:
                return pages.get(myCurrentIndex);
        }
    }

    private ZLTextPage neighbourPage(PageIndex index) {
        final int kind = getChapterKind(index);
        final ZLTextModel model = getChapterModel(index);
        if (kind != ZLTextPage.KIND_TEXT || model == null) {
            return new ZLTextPage(kind == ZLTextPage.KIND_TEXT ? ZLTextPage.KIND_STATE : kind, null);
        }
        final List<ZLTextPage> pages = pages(model);
        return index == PageIndex.previous ? pages.get(pages.size() - 1) : pages.get(0);
    }

    @Override
    public boolean canScroll(PageIndex index) {
        if (index == PageIndex.current) {
            return true;
        }
        final int count = pages(myModel).size();
        if (myModel != null && (index == PageIndex.next ? myCurrentIndex + 1 < count : myCurrentIndex > 0)) {
            return true;
        }
        return getChapterKind(index) != ZLTextPage.KIND_NONE;
    }

    @Override
    public void onScrollingFinished(PageIndex index) {
        final int count = pages(myModel).size();
        if (index == PageIndex.next) {
            if (myModel != null && myCurrentIndex + 1 < count) {
                myCurrentIndex++;
            } else {
                moveCursorToNextChapter();
            }
        } else if (index == PageIndex.previous) {
            if (myModel != null && myCurrentIndex > 0) {
                myCurrentIndex--;
            } else {
                moveCursorToPreChapter();
            }
        }
    }

    /** Makes the next chapter current, at its first page. */
    public void moveCursorToNextChapter() {
        moveToChapter(PageIndex.next);
    }

    /** Makes the previous chapter current, at its last page. */
    public void moveCursorToPreChapter() {
        moveToChapter(PageIndex.previous);
    }

    private void moveToChapter(PageIndex index) {
        if (getChapterKind(index) == ZLTextPage.KIND_NONE) {
            return;
        }
        final ZLTextModel model = getChapterModel(index);
        onChapterChanged(index);
        if (myModel != model) {
            setModel(model);
        }
        myCurrentIndex = 0;
        myPendingPosition = null;
        myPendingLastPage = index == PageIndex.previous;
    }

    /** Forgets the pages of the neighbouring chapters, so their models are asked for again. */
    public void checkCanScroll() {
        final List<ZLTextPage> current = myModel != null ? myPages.get(myModel) : null;
        myPages.clear();
        if (current != null) {
            myPages.put(myModel, current);
        }
    }

    /** Lays the text out again (a new font), staying at the current place. */
    public void clearCaches() {
        myLayoutKey = "";
    }

    public boolean isPrePaintState() {
        return getCurrentPage().isLoadOrErrorState();
    }

    // ---- geometry ----

    private static int dp(float value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public int getContextWidth() {
        return myWidth;
    }

    public int getContextHeight() {
        return myHeight;
    }

    public int getLeftMargin() {
        return dp(20);
    }

    public int getRightMargin() {
        return dp(20);
    }

    public int getTopContentMargin() {
        return dp(44);
    }

    public int getBottomMargin() {
        return dp(36);
    }

    public void setCanShowMidAd(boolean canShowMidAd) {
        myCanShowMidAd = canShowMidAd;
    }

    public void setMidAdHeight(int midAdHeight) {
        myMidAdHeight = midAdHeight;
    }

    // ---- layout ----

    private ZLTextBaseStyle baseStyle() {
        return myViewOptions.getTextStyleCollection().getBaseStyle();
    }

    /** The measuring paint context, set to the current font and colours. */
    public ZLPaintContext getTmpZlPaintContext() {
        setupFont(myTmpPaintContext);
        return myTmpPaintContext;
    }

    private void setupFont(ZLPaintContext context) {
        final float size = baseStyle().FontSizeOption.getValue() * Resources.getSystem().getDisplayMetrics().scaledDensity;
        context.setFont(getTypeface(), size, myViewOptions.getColorProfile().RegularTextColor);
    }

    private List<ZLTextPage> pages(ZLTextModel model) {
        final ZLTextBaseStyle style = baseStyle();
        final String key = myWidth + "x" + myHeight + "/" + style.FontSizeOption.getValue() + "/"
                + style.LineSpaceOption.getValue() + "/" + getTypeface() + "/" + myCanShowMidAd + myMidAdHeight;
        if (!key.equals(myLayoutKey)) {
            if (myModel != null && myPendingPosition == null && !myPendingLastPage) {
                final List<ZLTextPage> old = myPages.get(myModel);
                if (old != null && myCurrentIndex < old.size()) {
                    myPendingPosition = old.get(myCurrentIndex).StartCursor;
                }
            }
            myPages.clear();
            myLayoutKey = key;
        }
        if (model == null) {
            return new ArrayList<ZLTextPage>();
        }
        List<ZLTextPage> pages = myPages.get(model);
        if (pages == null) {
            pages = layout(model);
            myPages.put(model, pages);
        }
        if (model == myModel) {
            if (myPendingLastPage) {
                myCurrentIndex = pages.size() - 1;
                myPendingLastPage = false;
            } else if (myPendingPosition != null) {
                myCurrentIndex = pages.size() - 1;
                for (int i = 0; i < pages.size(); ++i) {
                    if (pages.get(i).EndCursor.compareTo(myPendingPosition) > 0) {
                        myCurrentIndex = i;
                        break;
                    }
                }
                myPendingPosition = null;
            }
            myCurrentIndex = Math.max(0, Math.min(myCurrentIndex, pages.size() - 1));
        }
        return pages;
    }

    private static boolean isWordChar(char c) {
        return c < 0x2E80 && Character.isLetterOrDigit(c);
    }

    private List<ZLTextPage> layout(ZLTextModel model) {
        final ZLPaintContext context = getTmpZlPaintContext();
        final int lineHeight = context.getStringHeight();
        final int descent = context.getDescent();
        final float advance = lineHeight * baseStyle().LineSpaceOption.getValue() / 10f;
        final float width = myWidth - getLeftMargin() - getRightMargin();
        final float top = getTopContentMargin();
        final float bottom = myHeight - getBottomMargin();
        final boolean midAd = myCanShowMidAd && myMidAdHeight > 0;

        final List<ZLTextPage> pages = new ArrayList<ZLTextPage>();
        ZLTextPage page = new ZLTextPage(ZLTextPage.KIND_TEXT, model);
        float y = top;
        final int count = model.getParagraphsNumber();
        for (int p = 0; p < count; ++p) {
            final String text = model.getParagraph(p);
            int pos = 0;
            while (pos < text.length()) {
                final float limit = midAd && !pages.isEmpty() ? bottom - myMidAdHeight : bottom;
                if (y + lineHeight > limit && !page.Lines.isEmpty()) {
                    page.EndCursor = new ZLTextWordCursor(model, p, pos);
                    pages.add(close(page, midAd && !pages.isEmpty(), bottom));
                    page = new ZLTextPage(ZLTextPage.KIND_TEXT, model);
                    page.StartCursor = page.EndCursor = new ZLTextWordCursor(model, p, pos);
                    y = top;
                }
                // Lines break by measured width, and a cut word moves back to its last space with
                // no hyphen; FBReader's ZLTextView lays out styled paragraph elements and
                // hyphenates words through ZLTextHyphenator.
                int end = pos + Math.max(1, context.breakText(text, pos, text.length(), width));
                if (end < text.length() && isWordChar(text.charAt(end)) && isWordChar(text.charAt(end - 1))) {
                    final int space = text.lastIndexOf(' ', end - 1);
                    if (space > pos) {
                        end = space + 1;
                    }
                }
                page.Lines.add(new ZLTextPage.Line(p, pos, end, y + lineHeight - descent));
                y += advance;
                pos = end;
            }
            y += advance / 2;
        }
        final int last = count - 1;
        page.EndCursor = new ZLTextWordCursor(model, Math.max(last, 0), last >= 0 ? model.getParagraph(last).length() : 0);
        pages.add(page);
        return pages;
    }

    private ZLTextPage close(ZLTextPage page, boolean withAd, float bottom) {
        if (withAd) {
            page.AdRect = new RectF(getLeftMargin(), bottom - myMidAdHeight, myWidth - getRightMargin(), bottom);
        }
        return page;
    }

    /** The rectangle of the last line of text on the page (where an end-of-chapter ad may start below). */
    public RectF getEndOfTextLastCharRectF(PageIndex index) {
        final ZLTextPage page = getPage(index);
        if (page.Lines.isEmpty()) {
            return new RectF(getLeftMargin(), getTopContentMargin(), getLeftMargin(), getTopContentMargin());
        }
        final ZLTextPage.Line line = page.Lines.get(page.Lines.size() - 1);
        final ZLPaintContext context = getTmpZlPaintContext();
        final String text = page.Model.getParagraph(line.Paragraph);
        final float right = getLeftMargin() + context.getStringWidth(text, line.Start, line.End);
        return new RectF(getLeftMargin(), line.Baseline - context.getStringHeight() + context.getDescent(),
                right, line.Baseline + context.getDescent());
    }

    // ---- painting ----

    public ZLFile getWallpaperFile() {
        final String wallpaper = myViewOptions.getColorProfile().WallpaperOption.getValue();
        return wallpaper == null || wallpaper.length() == 0 ? null : ZLFile.createFileByPath(wallpaper);
    }

    /** With true, the wallpaper image is read again at the next paint. */
    public boolean isWallPaperShouldClear(boolean shouldClear) {
        if (shouldClear) {
            myWallpaperPath = null;
            myWallpaper = null;
        }
        return shouldClear;
    }

    private Bitmap wallpaper() {
        final ZLFile file = getWallpaperFile();
        final String path = file != null ? file.getPath() : "";
        if (!path.equals(myWallpaperPath)) {
            myWallpaperPath = path;
            myWallpaper = null;
            if (file != null) {
                try {
                    myWallpaper = myTmpPaintContext.getBitmap(file.getInputStream());
                } catch (IOException e) {
                    // no such image: the profile's colour stays
                }
            }
        }
        return myWallpaper;
    }

    @Override
    public void paint(ZLPaintContext context, PageIndex index) {
        if (context.getWidth() > 0 && context.getHeight() > 0) {
            myWidth = context.getWidth();
            myHeight = context.getHeight();
        }
        final ColorProfile profile = myViewOptions.getColorProfile();
        context.clear(profile.BackgroundColor, wallpaper());
        setupFont(context);
        final ZLTextPage page = getPage(index);
        if (page.Kind != ZLTextPage.KIND_TEXT) {
            paintStatePage(context, page, index);
            return;
        }
        for (ZLTextPage.Line line : page.Lines) {
            // Every line is drawn in the one base font and colour; FBReader's ZLTextView draws
            // each element in its own text style and also paints selection and highlighting.
            context.drawString(getLeftMargin(), line.Baseline, page.Model.getParagraph(line.Paragraph), line.Start, line.End);
        }
    }

    // ---- taps ----

    @Override
    public String onFingerSingleTapAction(int x, int y) {
        if (x < myWidth / 3) {
            return "previousPage";
        } else if (x > myWidth * 2 / 3) {
            return "nextPage";
        }
        return "menu";
    }

    /** A long press selects the paragraph under the finger and offers it to the "selectionShowPanel" action. */
    @Override
    public void onFingerReleaseAfterLongPress(int x, int y) {
        final ZLTextPage page = getCurrentPage();
        final ZLPaintContext context = getTmpZlPaintContext();
        for (ZLTextPage.Line line : page.Lines) {
            final float bottom = line.Baseline + context.getDescent();
            if (y < bottom && y >= bottom - context.getStringHeight()) {
                Application.runAction("selectionShowPanel", page.Model.getParagraph(line.Paragraph));
                return;
            }
        }
    }

    @Override
    public void onFingerSingleTap(int x, int y) {
        final String action = onFingerSingleTapAction(x, y);
        final ZLViewWidget widget = Application.getViewWidget();
        if ("menu".equals(action) || widget == null) {
            Application.runAction(action);
        } else {
            final PageIndex index = "nextPage".equals(action) ? PageIndex.next : PageIndex.previous;
            if (canScroll(index)) {
                widget.startAnimatedScrolling(index, x, y, Direction.leftToRight, 0);
            }
        }
    }
}

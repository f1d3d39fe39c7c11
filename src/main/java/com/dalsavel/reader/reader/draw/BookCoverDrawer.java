package com.dalsavel.reader.reader.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.dalsavel.reader.R;
import com.dalsavel.reader.app.MainApplication;
import com.km.ui.util.DensityUtil;
import com.km.util.helper.BitmapUtils;
import com.dalsavel.reader.reader.helper.StatusBarOffset;
import com.dalsavel.reader.util.TextLayoutUtils;

import java.util.Vector;

import org.geometerplus.fbreader.bookmodel.BookModel;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.view.ZLPaintContext;

/**
 * 书籍封面绘制器
 *
 */
public class BookCoverDrawer {
    private ZLPaintContext paintContext;
    private BookModel bookModel;
    private Context context;
    /**
     * coverX and coverWidth fix centerX, the horizontal position every text line is drawn at;
     * coverWidth is also the wrap width for all text.
     */
    private int coverX;
    private int coverWidth;
    private int centerX;
    private int viewWidth;
    private int viewHeight;
    private Bitmap coverBitmap;
    /**
     * Set by drawBackground on every call from the current colour profile.
     */
    private boolean isDarkTheme;

    public BookCoverDrawer(ZLPaintContext paintContext, int coverX, int coverWidth, int viewWidth, int viewHeight) {
        this.paintContext = paintContext;
        this.coverX = coverX;
        this.coverWidth = coverWidth;
        // Example: coverX 100 and coverWidth 400 give centerX 300.
        this.centerX = this.coverX + this.coverWidth / 2;
        this.context = MainApplication.getContext();
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public void setBookModel(BookModel bookModel) {
        this.bookModel = bookModel;
    }

    public void setCoverBitmap(Bitmap bitmap) {
        this.coverBitmap = bitmap;
    }

    /**
     * The background is drawn first so that the image and text land on top of it.
     */
    public void drawCover(Canvas canvas) {
        if (canvas == null) return;

        drawBackground(canvas);

        // 计算布局参数
        int coverWidthScaled = DensityUtil.dp2px(context, context.getResources().getInteger(R.integer.reader_cover_width));
        int coverLeft = (viewWidth - coverWidthScaled) / 2;
        int coverTop = StatusBarOffset.getInstance().applyOffset(DensityUtil.dp2px(context, 60f), false);
        
        // 绘制封面图片
        drawCoverImage(canvas, coverBitmap, coverLeft, coverTop, coverWidthScaled);

        // 获取书籍标题和作者
        String bookName = "";
        String bookAuthor = "";

        // A local book with a parsed Book uses its title and the anonymous-author string; other
        // books use the description's name and author, and an empty author stays blank.
        if (bookModel != null && bookModel.getDescrBook().isLocalBook() && bookModel.Book != null) {
            bookName = bookModel.Book.getTitle();
            bookAuthor = context.getString(R.string.reader_anonymous);
        } else if (bookModel != null && bookModel.getDescrBook() != null) {
            bookName = bookModel.getDescrBook().getBookName();
            if (!TextUtils.isEmpty(bookModel.getDescrBook().getAuthor())) {
                bookAuthor = bookModel.getDescrBook().getAuthor();
            }
        }

        // 绘制书名
        int bookNameMarginTop = context.getResources().getInteger(R.integer.reader_cover_book_name_margin_top);
        // The name goes through truncateToLines with a limit of 2 and coverWidth, and the same
        // shortened string is measured afterwards to place the author.
        String finalBookName = TextLayoutUtils.truncateToLines(bookName, paintContext.getBookNamePaint(), 2, coverWidth);
        int bookNameTop = StatusBarOffset.getInstance().applyOffset(DensityUtil.dp2px(context, bookNameMarginTop), false);
        drawBookName(canvas, finalBookName, bookNameTop);

        // 绘制作者名
        int authorMarginTop = context.getResources().getInteger(R.integer.reader_cover_book_author_margin_top);
        int bookNameHeight = TextLayoutUtils.measureTextHeight(paintContext.getBookNamePaint(), finalBookName, coverWidth);
        // The author starts below the measured name height plus a dp margin, so a shorter title
        // pulls the author up.
        int authorTop = bookNameTop + bookNameHeight + DensityUtil.dp2px(context, authorMarginTop);
        drawAuthorLines(canvas, bookAuthor, centerX, authorTop);

        // 绘制版权声明
        boolean isLocal = bookModel != null && bookModel.getDescrBook() != null && bookModel.getDescrBook().isLocalBook();
        if (!isLocal) {
            String copyRight = context.getString(R.string.reader_copy_right_title);
            int copyrightTextSize = context.getResources().getInteger(R.integer.reader_cover_copyright_2);
            paintContext.getCopyRightPaint().setTextSize(DensityUtil.sp2px(context, copyrightTextSize));
            int copyrightHeight = TextLayoutUtils.measureTextHeight(paintContext.getCopyRightPaint(), copyRight, coverWidth);
            // The notice is laid out upward from 55dp above the bottom edge; the introduction is
            // placed 5dp above the whole notice.
            int copyRightTop = viewHeight - DensityUtil.dp2px(context, 55f) - copyrightHeight;
            drawCopyRightLines(canvas, copyRight, centerX, copyRightTop, DensityUtil.sp2px(context, copyrightTextSize));
            
            String copyRightIntroduction = context.getString(R.string.reader_copy_right_introduction);
            int introductionTextSize = context.getResources().getInteger(R.integer.reader_cover_copyright_1);
            int introductionTop = copyRightTop - (DensityUtil.dp2px(context, 5f) + copyrightHeight);
            drawCopyRightLines(canvas, copyRightIntroduction, centerX, introductionTop, DensityUtil.sp2px(context, introductionTextSize));
        }
    }

    private void drawBackground(Canvas canvas) {
        // 获取当前主题
        String profileName = ((FBReaderApp) FBReaderApp.Instance()).ViewOptions.ColorProfileName.getValue();
        
        // 根据主题选择背景图片
        int backgroundResId;
        // Three dark profile names share the dark frame, defaultLight has its own, and any other
        // name uses the plain frame.
        if ("defaultDark".equals(profileName) || "defaultBrown".equals(profileName) || "defaultNewDark".equals(profileName)) {
            backgroundResId = R.drawable.reader_cover_bg_dark;
            isDarkTheme = true;
        } else if ("defaultLight".equals(profileName)) {
            backgroundResId = R.drawable.reader_cover_bg_default;
            isDarkTheme = false;
        } else {
            backgroundResId = R.drawable.reader_cover_bg;
            isDarkTheme = false;
        }

        // 加载并绘制9-patch背景
        Bitmap backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), backgroundResId);
        // The decoded drawable must carry nine-patch chunk data for NinePatch to stretch the
        // frame.
        NinePatch ninePatch = new NinePatch(backgroundBitmap, backgroundBitmap.getNinePatchChunk(), null);
        
        // Frame insets are 15dp on both sides, 32dp at the top shifted by the status-bar offset,
        // and 19dp from the bottom.
        Rect bgRect = new Rect(
            DensityUtil.dp2px(context, 15f),
            StatusBarOffset.getInstance().applyOffset(DensityUtil.dp2px(context, 32f), false),
            viewWidth - DensityUtil.dp2px(context, 15f),
            viewHeight - DensityUtil.dp2px(context, 19f)
        );
        ninePatch.draw(canvas, bgRect);
    }

    private void drawCoverImage(Canvas canvas, Bitmap bitmap, int left, int top, int targetWidth) {
        if (canvas == null) return;
        
        Bitmap imageToDraw = bitmap;
        // A null cover falls back to the placeholder drawable; if that decode also yields null,
        // nothing is drawn.
        if (imageToDraw == null) {
            imageToDraw = BitmapFactory.decodeResource(context.getResources(), R.drawable.reader_book_cover_placeholder);
        }
        
        if (imageToDraw != null) {
            // Target height is a dp resource, passed to scaleBitmap alongside the target width
            // whatever the source image's proportions.
            int targetHeight = DensityUtil.dp2px(context, context.getResources().getInteger(R.integer.reader_cover_height));
            Bitmap scaledBitmap = BitmapUtils.scaleBitmap(imageToDraw, targetWidth, targetHeight);
            if (scaledBitmap != null) {
                canvas.drawBitmap(scaledBitmap, left, top, null);
            }
        }
    }

    /**
     * Scales a bitmap to width by height and draws it with its top-left corner at left, top; a
     * null canvas or bitmap skips drawing.
     */
    private void drawScaledBitmap(Canvas canvas, Bitmap bitmap, int left, int top, int width, int height) {
        if (canvas == null || bitmap == null) return;
        
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, width, height);
        if (scaledBitmap != null) {
            canvas.drawBitmap(scaledBitmap, left, top, null);
        }
    }

    private void drawBookName(Canvas canvas, String bookName, int startY) {
        // A null or empty name draws nothing.
        if (canvas == null || TextUtils.isEmpty(bookName)) return;

        // 设置书名画笔
        int bookNameTextSize = context.getResources().getInteger(R.integer.reader_cover_book_name);
        Paint bookNamePaint = paintContext.getBookNamePaint();
        bookNamePaint.setTextSize(DensityUtil.sp2px(context, bookNameTextSize));

        // 按宽度将书名拆成两段
        int length = bookName.length();
        // breakText returns how many characters fit in coverWidth, not a pixel width, and that
        // count splits the name into a first piece and the rest.
        int measuredWidth = bookNamePaint.breakText(bookName, true, coverWidth, null);
        
        Rect bounds = new Rect();
        // The height of the first piece's glyph bounds, not a line height, decides where the
        // second piece starts, 2px lower.
        bookNamePaint.getTextBounds(bookName, 0, measuredWidth, bounds);
        int firstLineHeight = bounds.height();

        // 绘制两段书名
        drawTitleLines(canvas, bookName.substring(0, measuredWidth), centerX, startY);
        drawTitleLines(canvas, bookName.substring(measuredWidth, length), centerX, firstLineHeight + startY + 2);
    }

    private void drawTitleLines(Canvas canvas, String text, int centerX, int startY) {
        // Splitting uses whatever size the shared paint holds when this is called; the 25sp set
        // afterwards applies to drawing and to any later split.
        Vector<String> lines = TextLayoutUtils.splitLines(paintContext.getBookNamePaint(), text, coverWidth);
        if (lines == null) return;

        int y = startY;
        Paint paint = paintContext.getBookNamePaint();
        paint.setTextSize(DensityUtil.sp2px(context, 25));

        for (String line : lines) {
            drawTextLine(canvas, line, centerX, y, paint);
            // Line pitch is 1.5 times the text size, and the compound assignment truncates the sum
            // to int: y 100 with a 75px size becomes 212.
            y += paint.getTextSize() + paint.getTextSize() / 2;
        }
    }

    private void drawAuthorLines(Canvas canvas, String text, int centerX, int startY) {
        // Same split-then-resize order as drawTitleLines, with the size taken from the author
        // resource.
        Vector<String> lines = TextLayoutUtils.splitLines(paintContext.getAuthorPaint(), text, coverWidth);
        if (lines == null) return;

        int authorTextSize = context.getResources().getInteger(R.integer.reader_cover_book_author);
        int y = startY;
        Paint paint = paintContext.getAuthorPaint();
        paint.setTextSize(DensityUtil.sp2px(context, authorTextSize));

        for (String line : lines) {
            drawTextLine(canvas, line, centerX, y, paint);
            y += paint.getTextSize() + paint.getTextSize() / 2;
        }
    }

    /**
     * Unlike the other line helpers, the size is applied before splitting, and lines are drawn
     * from the last upward so that the final line sits on startY.
     */
    private void drawCopyRightLines(Canvas canvas, String text, int centerX, int startY, int textSize) {
        Paint paint = paintContext.getCopyRightPaint();
        paint.setTextSize(textSize);
        Vector<String> lines = TextLayoutUtils.splitLines(paint, text, coverWidth);
        if (lines == null) return;

        int y = startY;

        for (int i = lines.size() - 1; i >= 0; i--) {
            drawTextLine(canvas, lines.get(i), centerX, y, paint);
            // y moves up by 1.5 times the text size per line, mirroring the downward pitch used
            // for the title and author.
            y -= paint.getTextSize() + paint.getTextSize() / 2;
        }
    }

    protected void drawTextLine(Canvas canvas, String line, float x, float y, Paint paint) {
        if (canvas == null || line == null || paint == null) return;

        // CustomPaint carries a vertical offset that is added to the baseline; any other Paint
        // draws at y unchanged.
        if (paint instanceof ZLPaintContext.CustomPaint) {
            ZLPaintContext.CustomPaint customPaint = (ZLPaintContext.CustomPaint) paint;
            float yOffset = customPaint.mYOffset;
            canvas.drawText(line, x, y + yOffset, paint);
        } else {
            canvas.drawText(line, x, y, paint);
        }
    }
}

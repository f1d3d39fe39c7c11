/*
 * Stand-in for FBReader's core (see stubs/fbreader): own code written from the app's callers. It
 * sits here, not in stubs/fbreader, because it carries the app's chapter descriptor
 * (DescrBookWithBookModel), so it builds with the app's code.
 */
package org.geometerplus.fbreader.bookmodel;

import com.dalsavel.reader.reader.model.entity.DescrBookWithBookModel;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.formats.BookReadingException;
import org.geometerplus.fbreader.formats.FormatPlugin;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

/** A chapter (or a whole book) read into a text model, with its contents and the reader's descriptor. */
public final class BookModel implements Cloneable {
    /**
     * The book this model was made from, set once in the constructor.
     */
    public final Book Book;
    /**
     * Filled by the format plugin while it reads the text. It stays empty for models created
     * without a plugin.
     */
    public final TOCTree TOCTree = new TOCTree();
    /**
     * Null until a plugin has read the text, so callers must handle a model that has no text.
     */
    private ZLTextModel myTextModel;
    /**
     * Set by callers after creation. BookTextView.getChapterKind treats a model without it as not
     * ready and shows a state page or nothing.
     */
    private DescrBookWithBookModel myDescrBook;

    private BookModel(Book book) {
        Book = book;
    }

    /** A model with no text yet (a chapter that is loading, failed, or the cover). */
    public static BookModel createModel(Book book) {
        return new BookModel(book);
    }

    /**
     * Reads the whole text through the plugin before returning. A BookReadingException from
     * readModel propagates, and no model is returned.
     */
    public static BookModel createModel(Book book, FormatPlugin plugin) throws BookReadingException {
        final BookModel model = new BookModel(book);
        model.myTextModel = plugin.readModel(book, model.TOCTree);
        return model;
    }

    public ZLTextModel getTextModel() {
        return myTextModel;
    }

    public DescrBookWithBookModel getDescrBook() {
        return myDescrBook;
    }

    public void setDescrBook(DescrBookWithBookModel descrBook) {
        myDescrBook = descrBook;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.formats;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.TOCTree;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.util.SystemInfo;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

/** Reads one book format into a text model. */
public abstract class FormatPlugin {
    private final SystemInfo mySystemInfo;

    protected FormatPlugin(SystemInfo systemInfo) {
        mySystemInfo = systemInfo;
    }

    abstract boolean acceptsFile(ZLFile file);

    /** Reads the title and language into the book. */
    public abstract void readMetainfo(Book book) throws BookReadingException;

    /** Reads the book's text, adding its contents entries under toc. */
    public abstract ZLTextModel readModel(Book book, TOCTree toc) throws BookReadingException;

    /** The folder of a book's text cache. */
    protected String cacheDirectory(Book book) {
        return mySystemInfo.tempDirectory() + "/" + Integer.toHexString(book.getPath().hashCode());
    }
}

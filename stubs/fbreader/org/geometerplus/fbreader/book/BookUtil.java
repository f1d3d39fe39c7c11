/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.fbreader.book;

import org.geometerplus.fbreader.formats.BookReadingException;
import org.geometerplus.fbreader.formats.FormatPlugin;
import org.geometerplus.fbreader.formats.PluginCollection;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;

public final class BookUtil {
    public static FormatPlugin getPlugin(PluginCollection collection, Book book) throws BookReadingException {
        final FormatPlugin plugin = collection.getPlugin(ZLFile.createFileByPath(book.getPath()));
        if (plugin == null) {
            throw new BookReadingException("No plugin for " + book.getPath());
        }
        return plugin;
    }
}

/* Stand-in for FBReader's core (stubs/fbreader): own code written from the app's callers. */
package org.geometerplus.android.fbreader.libraryService;

import android.content.Context;
import android.content.SharedPreferences;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.book.Bookmark;
import org.geometerplus.fbreader.formats.BookReadingException;
import org.geometerplus.fbreader.formats.FormatPlugin;
import org.geometerplus.fbreader.formats.PluginCollection;
import org.geometerplus.fbreader.Paths;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.options.Config;
import org.geometerplus.zlibrary.text.view.ZLTextFixedPosition;
import org.geometerplus.zlibrary.text.view.ZLTextPosition;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The book collection, kept in the app's preferences ("fbreader_books"): books, bookmarks and reading positions. */
public class BookCollectionShadow {
    private Context myContext;

    public BookCollectionShadow() {
    }

    /** The collection lives in this process, so it is ready at once. */
    public synchronized void bindToService(Context context, Runnable onBindAction) {
        myContext = context.getApplicationContext();
        // onBindAction runs at once on the calling thread here; FBReader's class binds to a
        // separate library service and runs it only once that service connects.
        if (onBindAction != null) {
            onBindAction.run();
        }
    }

    private SharedPreferences preferences() {
        final Context context = myContext != null ? myContext : Config.context();
        return context.getSharedPreferences("fbreader_books", Context.MODE_PRIVATE);
    }

    /** The book of a file that a plugin can read, with its title and language; null otherwise. */
    public Book getBookByFile(ZLFile file) {
        if (file == null || !file.exists()) {
            return null;
        }
        final Context context = myContext != null ? myContext : Config.context();
        final FormatPlugin plugin = PluginCollection.Instance(Paths.systemInfo(context)).getPlugin(file);
        if (plugin == null) {
            return null;
        }
        final Book book = new Book(file);
        try {
            plugin.readMetainfo(book);
        } catch (BookReadingException e) {
            return null;
        }
        return book;
    }

    public synchronized void saveBook(Book book) {
        // Only the title and labels are kept here, where FBReader's collection writes the book's
        // whole record to its database.
        final JSONObject json = new JSONObject();
        try {
            json.put("title", book.getTitle());
            json.put("labels", new JSONArray(book.labels()));
        } catch (JSONException e) {
            return;
        }
        preferences().edit().putString("book:" + book.getPath(), json.toString()).apply();
    }

    public synchronized List<Bookmark> bookmarks(String bookId) {
        final List<Bookmark> list = new ArrayList<Bookmark>();
        final JSONArray array = bookmarkArray(bookId);
        for (int i = 0; i < array.length(); ++i) {
            final JSONObject json = array.optJSONObject(i);
            list.add(new Bookmark(bookId, json.optInt("chapter"), json.optInt("paragraph"), json.optInt("element"),
                    json.optString("text"), json.optString("progress"), json.optLong("time")));
        }
        return list;
    }

    private JSONArray bookmarkArray(String bookId) {
        try {
            return new JSONArray(preferences().getString("bookmarks:" + bookId, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public synchronized void saveBookmark(Bookmark bookmark) {
        final JSONArray array = bookmarkArray(bookmark.getBookId());
        try {
            final JSONObject json = new JSONObject();
            json.put("chapter", bookmark.getChapterIndex());
            json.put("paragraph", bookmark.getParagraphIndex());
            json.put("element", bookmark.getElementIndex());
            json.put("text", bookmark.getText());
            json.put("progress", bookmark.getProgress());
            json.put("time", bookmark.getCreationDate().getTime());
            array.put(json);
        } catch (JSONException e) {
            return;
        }
        preferences().edit().putString("bookmarks:" + bookmark.getBookId(), array.toString()).apply();
    }

    public synchronized void deleteBookmark(Bookmark bookmark) {
        final JSONArray array = bookmarkArray(bookmark.getBookId());
        final JSONArray kept = new JSONArray();
        for (int i = 0; i < array.length(); ++i) {
            final JSONObject json = array.optJSONObject(i);
            if (json.optInt("chapter") != bookmark.getChapterIndex()
                    || json.optInt("paragraph") != bookmark.getParagraphIndex()
                    || json.optInt("element") != bookmark.getElementIndex()) {
                kept.put(json);
            }
        }
        preferences().edit().putString("bookmarks:" + bookmark.getBookId(), kept.toString()).apply();
    }

    public synchronized void storePosition(String bookId, String bookType, ZLTextPosition position) {
        preferences().edit().putString("position:" + bookType + ":" + bookId,
                position.getParagraphIndex() + "," + position.getElementIndex()).apply();
    }

    public synchronized ZLTextPosition getStoredPosition(String bookId, String bookType) {
        final String value = preferences().getString("position:" + bookType + ":" + bookId, null);
        if (value == null) {
            return null;
        }
        final String[] parts = value.split(",");
        return new ZLTextFixedPosition(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    public synchronized void deletePosition(String bookId, String bookType) {
        preferences().edit().remove("position:" + bookType + ":" + bookId).apply();
    }
}

package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.ApiServer.obj;

/**
 * Part of the stand-in for the app's API servers: search (hot words, suggestions while typing,
 * results a page at a time), matched against the data set's titles, authors, tags and categories,
 * and the task center's app list.
 */
class SearchApi {

    static void register(ApiServer server, DataSet data) {
        server.route("/api/v1/search/hot-words", call -> {
            List<Object> list = new ArrayList<>();
            for (String word : data.hot_words) {
                list.add(hotWord(data, word));
            }
            return obj("list", list);
        });
        server.route("/api/v1/search/think", call -> {
            String word = call.param("wd", "").trim();
            List<Object> books = new ArrayList<>();
            Map<String, Object> author = null;
            for (DataSet.Book book : BookstoreApi.select(data, b -> matches(data, b, word), "heat")) {
                if (book.title.contains(word)) {
                    books.add(obj("id", book.id, "title", book.title));
                }
                if (author == null && book.author.contains(word)) {
                    author = obj("id", book.author, "title", book.author);
                }
            }
            return obj("category_tag", tag(data, word), "authors", author, "books", books);
        });
        server.route("/api/v1/search/result", call -> {
            String word = call.param("wd", "").trim();
            String type = call.param("type", "");
            Map<String, Object> page = BookstoreApi.page(data, BookstoreApi.select(data, b -> "a".equals(type) ? b.author.equals(word)
                    : "t".equals(type) ? b.tags.contains(word) || BookstoreApi.category(data, b).equals(word)
                    : matches(data, b, word), "heat"), call.intParam("page", 1));
            page.put("category_tag", "a".equals(type) ? null : tag(data, word));
            return page;
        });
    }

    /** A word the title, author, a tag or the category holds. */
    private static boolean matches(DataSet data, DataSet.Book book, String word) {
        if (word.isEmpty()) {
            return false;
        }
        for (String tag : book.tags) {
            if (tag.contains(word)) {
                return true;
            }
        }
        return book.title.contains(word) || book.author.contains(word) || BookstoreApi.category(data, book).equals(word);
    }

    /** The category (id, title, gender) or tag (id "0") the word names, else null. */
    private static Map<String, Object> tag(DataSet data, String word) {
        for (DataSet.Category category : data.categories) {
            if (category.title.equals(word)) {
                return obj("id", category.id, "title", category.title, "type", category.gender);
            }
        }
        for (DataSet.Book book : data.books) {
            if (book.tags.contains(word)) {
                return obj("id", "0", "title", word, "type", "tag");
            }
        }
        return null;
    }

    /** Type 1 a book (id), 2 a tag (mark), 3 a category (id, mark, type_location the gender). */
    private static Object hotWord(DataSet data, String word) {
        for (DataSet.Book book : data.books) {
            if (book.title.equals(word)) {
                return obj("title", word, "type", 1, "id", book.id, "mark", word, "type_location", "");
            }
        }
        Map<String, Object> tag = tag(data, word);
        if (tag != null && !"0".equals(tag.get("id"))) {
            return obj("title", word, "type", 3, "id", tag.get("id"), "mark", word, "type_location", tag.get("type"));
        }
        return obj("title", word, "type", 2, "id", "", "mark", word, "type_location", "");
    }
}

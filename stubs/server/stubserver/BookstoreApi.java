package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.ApiServer.obj;

/**
 * Part of the stand-in for the app's API servers: the bookstore (choice, hot, book city,
 * categories, tags, rankings, book detail) and the bookshelf's requests (default books,
 * recommendation, update badges, shelf ads), all computed from the data set's books.
 */
class BookstoreApi {

    /**
     * Books per page in page and bookCity; total pages round up, so 23 books make (23 + 9) / 10 =
     * 3 pages.
     */
    static final int PAGE_SIZE = 10;
    /** The shelf's first books: the gender's most read. */
    static final int DEFAULT_BOOKS = 3;
    /** The books of a tab's best-rated section; the tab's hot pages leave them out. */
    static final int CHOICE_BOOKS = 6;

    static void register(ApiServer server, DataSet data) {
        server.route("/api/v2/book-store/choice", call -> choice(data, call));
        server.route("/api/v2/book-store/hot", call -> {
            String ids = call.param("ids", "");
            // The ids parameter lists books to leave out, matched as whole words: with ids
            // "12,30", book 12 is dropped but books 1 and 123 stay.
            return page(data, select(data, channel(call.param("name", "pick")).and(b -> !ids.matches(".*\\b" + b.id + "\\b.*")), "heat"),
                    call.intParam("page", 1));
        });
        server.route("/api/v2/book-city/index", call -> bookCity(data, call));
        server.route("/api/v1/category/index", call -> categories(data));
        server.route("/api/v1/category/menu2", call -> filters(data, call));
        server.route("/api/v1/category/get-list", call -> {
            String category = call.param("id", "");
            String over = call.param("over", "");
            // An empty over keeps both serial and finished books; a set over keeps only books
            // whose state equals it.
            return page(data, select(data, b -> b.category.equals(category) && (over.isEmpty() || over.equals(b.over)),
                    call.param("sort", "heat")), call.intParam("page", 1));
        });
        server.route("/api/v1/tag/index", call -> {
            String tag = call.param("wd", "");
            // A book matches if wd is one of its tags or the title of its category.
            return page(data, select(data, b -> b.tags.contains(tag) || category(data, b).equals(tag), "heat"),
                    call.intParam("page", 1));
        });
        server.route("/api/v2/leader-board-books/index", call -> rankings(data, call, null));
        server.route("/api/v2/leader-board-books/get-list-by-type", call -> rankings(data, call, call.param("type")));
        server.route("/api/v2/book/detail", call -> detail(data, call.param("id", "")));
        server.route("/api/v1/book/api-click", call -> obj());
        server.route("/api/v1/init/first-init", call -> {
            List<Object> books = new ArrayList<>();
            // Gender defaults to "1"; the shelf gets that gender's most read books, fewer than
            // three when the data set has fewer.
            List<DataSet.Book> defaults = select(data, b -> b.gender.equals(call.param("gender", "1")), "heat");
            for (DataSet.Book book : defaults.subList(0, Math.min(DEFAULT_BOOKS, defaults.size()))) {
                books.add(obj("id", book.id, "book_type", "0", "title", book.title, "author", book.author,
                        "image_link", cover(book), "chapter_ver", book.chapters.size(), "latest_chapter_id", book.latest().id));
            }
            return obj("default_books", books);
        });
        server.route("/api/v1/book-shelf/recommend", call -> recommend(data, call));
        // The book parameter is a JSON array of shelf entries; a missing parameter is read as an
        // empty array, giving no badges.
        server.route("/api/v1/book-shelf/corner-tag", call -> corners(data, call.param("book", "[]")));
        server.route("/api/v1/bookshelf-adv", call -> obj("book_shelf_adv", new ArrayList<>()));
    }

    static String cover(DataSet.Book book) {
        return "https://img1.books.example/bookimg/cover/" + book.id + ".png";
    }

    static String category(DataSet data, DataSet.Book book) {
        DataSet.Category category = data.category(book.category);
        // A book whose category id is not in the data set shows an empty category title rather
        // than failing.
        return category == null ? "" : category.title;
    }

    /** A book as the lists show it (BookstoreBookEntity). */
    static Map<String, Object> book(DataSet data, DataSet.Book book, int order) {
        // The over flag "1" shows as finished and any other value as serial; short_comment is the
        // description up to its first 。, ！ or ？, or the whole description when it has none of
        // these.
        return obj("id", book.id, "title", book.title, "image_link", cover(book), "description", book.description,
                "authors", book.author, "over", "1".equals(book.over) ? "完结" : "连载", "words", String.valueOf(book.words()),
                "category", category(data, book), "score", book.score, "statistical_code", "",
                "ptags", String.join(",", book.tags), "heat_number", String.valueOf(book.heat),
                "order", String.valueOf(order), "short_comment", book.description.split("[。！？]")[0]);
    }

    /** The name the bookstore's tabs send: boy, girl, finish, publish or pick (all). */
    static Predicate<DataSet.Book> channel(String name) {
        // Unknown names, including pick, keep every book; finish and publish both keep only
        // finished books.
        switch (name) {
            case "boy":
                return b -> "1".equals(b.gender);
            case "girl":
                return b -> "2".equals(b.gender);
            case "finish":
            case "publish":
                return b -> "1".equals(b.over);
            default:
                return b -> true;
        }
    }

    /** The books that pass the filter, best first by heat, score or update day. */
    static List<DataSet.Book> select(DataSet data, Predicate<DataSet.Book> filter, String order) {
        List<DataSet.Book> books = new ArrayList<>();
        for (DataSet.Book book : data.books) {
            if (filter.test(book)) {
                books.add(book);
            }
        }
        Comparator<DataSet.Book> comparator;
        if ("score".equals(order)) {
            // Scores are strings parsed as doubles for the score order, so "9.1" sorts above
            // "10"-less values numerically, not as text.
            comparator = Comparator.comparing(b -> Double.parseDouble(b.score));
        } else if ("updated".equals(order) || "update".equals(order)) {
            // The update day is a string, so this order is lexical; it matches date order for
            // yyyy-MM-dd days.
            comparator = Comparator.comparing(b -> b.updated);
        } else {
            comparator = Comparator.comparingInt(b -> b.heat);
        }
        // Reversed gives descending order; List.sort is stable, so books that tie keep their data
        // set order.
        books.sort(comparator.reversed());
        return books;
    }

    /** {"meta": {"page", "total_pages"}, "books": [...]} for one page of the books. */
    static Map<String, Object> page(DataSet data, List<DataSet.Book> books, int page) {
        List<Object> list = new ArrayList<>();
        // A page of 0 or below is read from the start; page 3 starts at index 20 and numbers its
        // books 21 to 30, and a page past the end yields an empty list.
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < Math.min(books.size(), from + PAGE_SIZE); i++) {
            list.add(book(data, books.get(i), i + 1));
        }
        return obj("meta", obj("page", page, "total_pages", (books.size() + PAGE_SIZE - 1) / PAGE_SIZE), "books", list);
    }

    private static Map<String, Object> section(DataSet data, String type, String title, List<DataSet.Book> books) {
        List<Object> list = new ArrayList<>();
        for (DataSet.Book book : books) {
            // Order numbers restart at 1 in each section, unlike page, which numbers by overall
            // position.
            list.add(book(data, book, list.size() + 1));
        }
        return obj("section_header", obj("section_type", type, "section_title", title, "section_subTitle", "",
                "section_rightTitle", "", "statistical_code", "", "jump_url", ""), "books", list);
    }

    /** A bookstore tab: the most read books, then the best rated. */
    private static Object choice(DataSet data, ApiServer.Call call) {
        String name = call.param("name", "pick");
        Predicate<DataSet.Book> channel = channel(name);
        List<Object> sections = new ArrayList<>();
        List<DataSet.Book> hot = select(data, channel, "heat");
        // With no books in the channel the tab has no sections at all, rather than empty ones.
        if (!hot.isEmpty()) {
            // The hot section takes at most four books, the best-rated section at most
            // CHOICE_BOOKS, both computed over the same channel.
            sections.add(section(data, "1", "热门好书", hot.subList(0, Math.min(4, hot.size()))));
            List<DataSet.Book> best = select(data, channel, "score");
            sections.add(section(data, "5", "口碑佳作", best.subList(0, Math.min(CHOICE_BOOKS, best.size()))));
        }
        return obj("id", name, "title", name, "type", call.param("type", "0"),
                "meta", obj("banners_show_type", "0", "hot_books_title", "热门好书", "recommends_title", "口碑佳作"),
                "banners", data.bookstore_banners, "navigations", data.bookstore_navigations, "sections", sections);
    }

    /** Finished books (name=finish) or the latest updates, a page at a time. */
    private static Object bookCity(DataSet data, ApiServer.Call call) {
        String name = call.param("name", "");
        // Without a gender parameter books of both genders are listed.
        Predicate<DataSet.Book> gender = call.param("gender") == null ? b -> true : b -> b.gender.equals(call.param("gender"));
        boolean finish = "finish".equals(name);
        List<DataSet.Book> books = select(data, finish ? gender.and(channel(name)) : gender, finish ? "heat" : "updated");
        int page = call.intParam("page", 1);
        // The start is clamped to the list size, so a page past the end gives an empty section.
        int from = Math.min(books.size(), (page - 1) * PAGE_SIZE);
        String title = finish ? "完结精选" : "最近更新";
        return obj("id", name, "title", title, "type", name, "meta", obj("banners_show_type", "0"),
                "banners", new ArrayList<>(), "navigations", new ArrayList<>(),
                "sections", java.util.Collections.singletonList(section(data, "5", title,
                        books.subList(from, Math.min(books.size(), from + PAGE_SIZE)))),
                "total_page", String.valueOf((books.size() + PAGE_SIZE - 1) / PAGE_SIZE));
    }

    /** Boys' and girls' categories, each with the number of its books. */
    private static Object categories(DataSet data) {
        List<Object> groups = new ArrayList<>();
        String[][] genders = {{"1", "男生"}, {"2", "女生"}};
        for (String[] gender : genders) {
            List<Object> catalog = new ArrayList<>();
            for (DataSet.Category category : data.categories) {
                if (category.gender.equals(gender[0])) {
                    // num counts every book of the category; the subtitle and cover come from its
                    // most read book, or stay empty when it has none.
                    List<DataSet.Book> books = select(data, b -> b.category.equals(category.id), "heat");
                    catalog.add(obj("id", category.id, "title", category.title,
                            "sub_title", books.isEmpty() ? "" : books.get(0).title, "book_tag", "", "num", String.valueOf(books.size()),
                            "hot", "", "image_link", books.isEmpty() ? "" : cover(books.get(0)), "read_code", ""));
                }
            }
            groups.add(obj("id", gender[0], "type", "category", "title", gender[1], "read_code", "", "catalog", catalog));
        }
        return groups;
    }

    /** The filters of a category's book list: state and order. */
    private static Object filters(DataSet data, ApiServer.Call call) throws ApiServer.ApiError {
        DataSet.Category category = data.category(call.param("id", ""));
        if (category == null) {
            // An unknown category id fails the request instead of returning empty filters.
            throw new ApiServer.ApiError(10020001, "没有这个分类");
        }
        String over = call.param("over", "");
        String sort = call.param("sort", "heat");
        List<Object> states = new ArrayList<>();
        String[][] stateItems = {{"", "全部"}, {"0", "连载"}, {"1", "完结"}};
        for (String[] item : stateItems) {
            // The item equal to the request's value is marked checked, so with no over and no sort
            // the all-states item and the heat order are checked.
            states.add(obj("id", item[0], "title", item[1], "statistic_code", "", "is_checked", item[0].equals(over) ? 1 : 0));
        }
        List<Object> orders = new ArrayList<>();
        String[][] orderItems = {{"heat", "人气"}, {"score", "评分"}, {"updated", "更新"}};
        for (String[] item : orderItems) {
            orders.add(obj("id", item[0], "title", item[1], "statistic_code", "", "is_checked", item[0].equals(sort) ? 1 : 0));
        }
        return obj("type", "category", "id", category.id, "title", category.title, "second_categorys", java.util.Arrays.asList(
                obj("is_hidden", 0, "filter_key", "over", "items", states),
                obj("is_hidden", 0, "filter_key", "sort", "items", orders)));
    }

    /** The rankings for boys or girls, each with its books; one ranking when type is given. */
    private static Object rankings(DataSet data, ApiServer.Call call, String only) {
        // is_girl "1" selects gender "2"; any other value or none selects gender "1".
        String gender = "1".equals(call.param("is_girl")) ? "2" : "1";
        List<Object> list = new ArrayList<>();
        for (DataSet.Ranking ranking : data.rankings) {
            // With no type every ranking is returned; a type that matches no ranking gives an
            // empty list.
            if (only != null && !only.equals(ranking.type)) {
                continue;
            }
            List<Object> catalog = new ArrayList<>();
            // A ranking without an over state keeps books of both states; its order string goes to
            // select, where an unrecognised order sorts by heat.
            for (DataSet.Book book : select(data, b -> b.gender.equals(gender) && (ranking.over == null || ranking.over.equals(b.over)),
                    ranking.order)) {
                catalog.add(obj("id", book.id, "title", book.title, "sub_title", book.author, "book_tag", category(data, book),
                        "num", String.valueOf(book.heat), "hot", book.score, "image_link", cover(book), "read_code", ""));
            }
            list.add(obj("id", ranking.type, "type", ranking.type, "title", ranking.title, "read_code", "",
                    "update_time", latestDay(data), "update_tips", "每日更新", "catalog", catalog));
        }
        return list;
    }

    private static String latestDay(DataSet data) {
        String day = "";
        for (DataSet.Book book : data.books) {
            // Keeps the lexically greatest update day, which is the latest for yyyy-MM-dd days; an
            // empty data set gives "".
            day = book.updated.compareTo(day) > 0 ? book.updated : day;
        }
        return day;
    }

    private static Object detail(DataSet data, String id) throws ApiServer.ApiError {
        DataSet.Book book = data.book(id);
        if (book == null) {
            throw new ApiServer.ApiError(12010101, "书籍不存在");
        }
        long updated;
        try {
            // update_time is in seconds since the epoch, parsed in the default time zone; an
            // unparseable day gives 0.
            updated = new SimpleDateFormat("yyyy-MM-dd").parse(book.updated).getTime() / 1000;
        } catch (ParseException e) {
            updated = 0;
        }
        // The book's 1-based position among its gender's books by heat, shown in the leaderboard
        // title.
        int rank = select(data, b -> b.gender.equals(book.gender), "heat").indexOf(book) + 1;
        List<Object> alsoLooks = new ArrayList<>();
        // Compares by reference, so only this exact book object is left out of also_looks.
        for (DataSet.Book other : select(data, b -> b.gender.equals(book.gender) && b != book, "heat")) {
            alsoLooks.add(obj("id", other.id, "image_link", cover(other), "title", other.title, "authors", other.author,
                    "description", other.description, "over", other.over, "second_category_name", category(data, other),
                    "words", String.valueOf(other.words())));
        }
        // collection and reading are integer shares of heat: heat 95 gives collection 9 and
        // reading 31.
        Map<String, Object> detail = obj("id", book.id, "type", "0", "title", book.title, "image_link", cover(book),
                "authors", book.author, "category", category(data, book), "description", book.description,
                "statement", "本书内容仅供示例", "over", book.over, "read_once", "", "collection", String.valueOf(book.heat / 10),
                "reader_remain", "", "words", String.valueOf(book.words()), "update_time", String.valueOf(updated),
                "latest_chapter_id", book.latest().id, "latest_chapter_title", book.latest().title,
                "chapter_ver", book.chapters.size(), "chapters", String.valueOf(book.chapters.size()), "source", "",
                "link", ReaderApi.zipLink(book),
                "attribute", obj("popularity", String.valueOf(book.heat), "popularity_title", "人气值", "score", book.score,
                        "score_title", "评分", "reading", String.valueOf(book.heat / 3), "reading_title", "在读",
                        "leaderboard", "hotList", "leaderboard_title", "热门榜###" + rank + "###名"));
        return obj("id", book.id, "title", book.title, "type", "0", "book", detail, "also_looks", alsoLooks,
                "second_categorys", obj("type", "category", "id", book.category, "title", category(data, book)));
    }

    /** A book of the reader's gender that isn't on the shelf. */
    private static Object recommend(DataSet data, ApiServer.Call call) throws ApiServer.ApiError {
        // An empty body is treated as an empty JSON object, so gender defaults to "1" and nothing
        // is excluded.
        JsonObject body = new JsonParser().parse(call.body.isEmpty() ? "{}" : call.body).getAsJsonObject();
        List<String> excluded = new ArrayList<>();
        if (body.has("exclude_ids")) {
            for (JsonElement id : body.getAsJsonArray("exclude_ids")) {
                excluded.add(id.getAsString());
            }
        }
        String gender = body.has("gender") ? body.get("gender").getAsString() : "1";
        // The first remaining book by score is returned; when all of the gender's books are
        // excluded the request fails.
        List<DataSet.Book> books = select(data, b -> b.gender.equals(gender) && !excluded.contains(b.id), "score");
        if (books.isEmpty()) {
            throw new ApiServer.ApiError(10030001, "暂无推荐");
        }
        DataSet.Book book = books.get(0);
        return obj("book_id", book.id, "book_title", book.title, "description", book.description, "image_link", cover(book));
    }

    /** corner_type 1 on each shelf book whose chapter version is below the data set's. */
    private static Object corners(DataSet data, String sent) {
        List<Object> books = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(sent).getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            // Shelf entries whose id is not in the data set are skipped and get no badge.
            DataSet.Book book = data.book(item.get("id").getAsString());
            if (book != null) {
                // A book is marked updated only when the shelf sent its chapter_ver and it is
                // lower than the chapter count: 40 sent against 42 chapters gives corner_type 1,
                // while a missing chapter_ver gives 0.
                boolean updated = item.has("chapter_ver") && item.get("chapter_ver").getAsInt() < book.chapters.size();
                books.add(obj("id", book.id, "text", updated ? "更新" : "", "type", "0", "corner_type", updated ? 1 : 0));
            }
        }
        return obj("id", "corner", "title", "", "type", "corner", "books", books);
    }
}

package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.ApiServer.obj;

/**
 * Part of the stand-in for the app's API servers: what the reading screen asks (chapter list,
 * chapter content, preload, whole-book download, fonts, reading statistics).
 * Chapter text goes out Base64-encoded UTF-8, which the app's Security.decrypt undoes.
 */
class ReaderApi {

    /** Chosen path: the whole-book zip that batch-download-chapter links to. */
    static final String ZIP_PATH = "/api/v1/book/download-zip";

    static void register(ApiServer server, DataSet data) {
        server.route("/api/v1/chapter/chapter-list", call -> chapters(book(data, call.param("id"))));
        server.route("/api/v1/chapter/content", call -> {
            DataSet.Book book = book(data, call.param("id"));
            DataSet.Chapter chapter = chapter(book, call.param("chapterId"));
            return obj("id", chapter.id, "type", "0", "content", chapter.encoded(), "title", chapter.title);
        });
        server.route("/api/v1/chapter/preload-chapter-content", call -> {
            DataSet.Book book = book(data, call.param("id"));
            List<Object> contents = new ArrayList<>();
            for (String id : call.param("chapterIds", "").split(",")) {
                DataSet.Chapter chapter = book.chapter(id.trim());
                if (chapter != null) {
                    contents.add(obj("id", chapter.id, "content", chapter.encoded()));
                }
            }
            return obj("chapter_contents", contents);
        });
        server.route("/api/v1/book/batch-download-chapter", call -> {
            DataSet.Book book = book(data, call.param("id"));
            return obj("link", zipLink(book), "id", book.id);
        });
        server.route(ZIP_PATH, call -> new ApiServer.Raw(zip(book(data, call.param("id"))), "application/zip"));
        server.route("/api/v1/download/fonts", call -> obj("fonts", new ArrayList<>()));
        server.route("/bookimg/free/api/v1/home/timing-reward.json",
                call -> obj("isOpen", data.daily_config.get("open_timing_reward").getAsString()));
        server.route("/api/v1/task/timing-reward", call -> timingReward(data, call));
        server.route("/api/v1/reader-chapter/first-chapter-click", call -> {
            book(data, call.param("book_id"));
            return obj("type", "first_chapter", "status", "1");
        });
        server.route("/api/v1/reader-adv/book-adv", call -> obj("content", "", "list", new ArrayList<>()));
    }

    /** The reward for each timing_second read: timing_max_award_coin coins, added to a signed-in reader's coins. */
    private static Object timingReward(DataSet data, ApiServer.Call call) throws ApiServer.ApiError {
        if (!"1".equals(data.daily_config.get("open_timing_reward").getAsString())) {
            throw new ApiServer.ApiError(44010117, "阅读奖励已关闭");
        }
        book(data, call.param("book_id"));
        String coin = data.daily_config.get("timing_max_award_coin").getAsString();
        DataSet.User user = UserApi.user(data, call);
        if (user != null) {
            user.coin += Integer.parseInt(coin);
        }
        return obj("id", call.param("time"), "type", "timing", "timing_coin", coin, "open_animation", "1");
    }

    static String zipLink(DataSet.Book book) {
        return "https://books.example" + ZIP_PATH + "?id=" + book.id;
    }

    private static DataSet.Book book(DataSet data, String id) throws ApiServer.ApiError {
        DataSet.Book book = id == null ? null : data.book(id);
        if (book == null) {
            throw new ApiServer.ApiError(12010101, "书籍不存在");
        }
        return book;
    }

    private static DataSet.Chapter chapter(DataSet.Book book, String id) throws ApiServer.ApiError {
        DataSet.Chapter chapter = id == null ? null : book.chapter(id);
        if (chapter == null) {
            throw new ApiServer.ApiError(13010022, "章节不存在");
        }
        return chapter;
    }

    /** The whole list (is_incr 0); the version is the number of chapters. */
    private static Object chapters(DataSet.Book book) throws NoSuchAlgorithmException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < book.chapters.size(); i++) {
            DataSet.Chapter chapter = book.chapters.get(i);
            list.add(obj("id", chapter.id, "title", chapter.title, "is_vip", "0", "price", "0", "priceunit", "",
                    "words", String.valueOf(chapter.words()), "content_md5", md5(chapter.encoded()), "index", i + 1));
        }
        return obj("id", book.id, "type", "0", "title", book.title,
                "meta", obj("chapter_ver", book.chapters.size(), "is_incr", 0), "chapter_lists", list);
    }

    private static String md5(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** One entry a chapter, <chapter id>.txt, holding what chapter/content sends. */
    private static byte[] zip(DataSet.Book book) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (DataSet.Chapter chapter : book.chapters) {
                zip.putNextEntry(new ZipEntry(chapter.id + ".txt"));
                zip.write(chapter.encoded().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}

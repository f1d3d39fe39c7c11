package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the stand-in for the app's API servers: the data set it answers from, read from
 * books.json, site.json and ads.json in the folder named by the system property reader.server.data
 * (default stubs/server/data, relative to the project root), plus what the app writes at run time
 * (codes sent, sessions, cloud shelves, feedback), kept in memory.
 */
public class DataSet {

    public static final String PROPERTY = "reader.server.data";
    public static final String DEFAULT_DIR = "stubs/server/data";

    public static class Chapter {
        public String id;
        public String title;
        public List<String> text;

        /** The chapter as plain text, one paragraph a line. */
        public String plain() {
            return String.join("\n", text);
        }

        /** What the app receives: the UTF-8 text, Base64-encoded (undone by Security.decrypt). */
        public String encoded() {
            return Base64.getEncoder().encodeToString(plain().getBytes(StandardCharsets.UTF_8));
        }

        public int words() {
            return plain().replaceAll("\\s", "").length();
        }
    }

    public static class Book {
        public String id;
        public String title;
        public String author;
        /** "1" boys, "2" girls. */
        public String gender;
        public String category;
        public List<String> tags;
        public String description;
        /** "1" finished, "0" still being written. */
        public String over;
        public String score;
        public int heat;
        /** Day of the latest chapter, yyyy-MM-dd. */
        public String updated;
        public List<Chapter> chapters;

        public int words() {
            int words = 0;
            for (Chapter chapter : chapters) {
                words += chapter.words();
            }
            return words;
        }

        public Chapter latest() {
            return chapters.get(chapters.size() - 1);
        }

        public Chapter chapter(String id) {
            for (Chapter chapter : chapters) {
                if (chapter.id.equals(id)) {
                    return chapter;
                }
            }
            return null;
        }
    }

    public static class Category {
        public String id;
        public String title;
        public String gender;
    }

    public static class Ranking {
        /** hotList, endList, ... as the app sends it. */
        public String type;
        public String title;
        /** heat, score or updated: what the ranking orders by; finished books only when over is "1". */
        public String order;
        public String over;
    }

    /**
     * The seed of the short generated books that make the lists page: per_category books in each
     * category, titled by names, tagged from tags in turn, their chapters made from text.
     */
    public static class Generated {
        public int first_id;
        public int per_category;
        public int chapters;
        public List<String> names;
        public List<String> tags;
        public List<String> authors;
        public String description;
        public List<String> text;
        /** The newest update day; each further book a day older. */
        public String updated;

        List<Book> books(List<Category> categories) {
            List<Book> books = new ArrayList<>();
            for (Category category : categories) {
                for (int j = 0; j < per_category; j++) {
                    int n = books.size();
                    Book book = new Book();
                    book.id = String.valueOf(first_id + n);
                    book.title = names.get(j % names.size()) + "之" + category.title;
                    book.author = authors.get(n % authors.size());
                    book.gender = category.gender;
                    book.category = category.id;
                    book.tags = Collections.singletonList(tags.get(n % tags.size()));
                    book.description = String.format(description, book.title);
                    book.over = j % 3 == 0 ? "1" : "0";
                    book.score = "6." + j % 10;
                    book.heat = 30000 - n * 400;
                    book.updated = LocalDate.parse(updated).minusDays(n).toString();
                    book.chapters = new ArrayList<>();
                    for (int c = 1; c <= chapters; c++) {
                        Chapter chapter = new Chapter();
                        chapter.id = book.id + String.format("%03d", c);
                        chapter.title = "第" + c + "章";
                        chapter.text = new ArrayList<>();
                        for (String line : text) {
                            chapter.text.add(String.format(line, book.title, c));
                        }
                        book.chapters.add(chapter);
                    }
                    books.add(book);
                }
            }
            return books;
        }
    }

    public static class User {
        public String id;
        public String phone;
        public String nickname;
        public String gender;
        public String avatar;
        public int coin;
        public String is_vip = "0";
        /** Why the account is marked abnormal (answered to its requests as 44010110), or null. */
        public String abnormal;
        /** The user whose invite code this user entered ("" none): they are friends. */
        public String inviter = "";
        /** When the invite code was entered (ms). */
        public transient long bound;
    }

    /** An app of the task center's app list (AppManagerResponse.ListBean); type 4: its coins wait to be claimed. */
    public static class App {
        public String id;
        public String package_name;
        public String file_name;
        public String download_url;
        public String icon;
        public String app_name;
        public String reward_coin;
        public String info;
        public String size;
        public int type;
    }

    /** A feedback the app submitted. */
    public static class Feedback {
        public String id;
        public String user;
        public String content;
        public String phone;
        public long time;
        /** "0" waiting, "1" answered, "2" solved. */
        public String status = "0";
        public String solved = "";
        /** The automated reply, if any; the user marks it solved ("1") or not ("2"), "0" before. */
        public String reply;
    }

    public List<Book> books;
    public List<Category> categories;
    public List<Ranking> rankings;
    public List<String> hot_words;
    public Generated generated_books;
    /** The bookstore tabs' navigation entries and banners, links into the app's list screens. */
    public List<Object> bookstore_navigations;
    public List<Object> bookstore_banners;
    public List<User> users;
    public String present_book;
    /** "1": a login code is sent only after the slider captcha. */
    public String captcha_open;
    public JsonObject daily_config;
    public JsonObject other_data;
    public JsonObject screen_popup;
    public JsonObject update;
    public List<App> apps;
    public JsonElement issues;
    /** The entrances of the user center (UserFragmentEntity.userEntrances). */
    public JsonElement my_center;
    /** What a new account gets on a device that never logged in: cash and coins. */
    public JsonObject new_user_bonus;
    /** The invite share's text: title and desc; each platform links to the inviter's page. */
    public JsonObject invite;
    /** The ad configs and the own ad server's ads (ads.json). */
    public JsonObject ads;

    /** Login codes sent, by phone. */
    public final transient Map<String, String> codes = new ConcurrentHashMap<>();
    /** How many codes each phone asked for. */
    public final transient Map<String, Integer> sent = new ConcurrentHashMap<>();
    /** Logged-in users, by token. */
    public final transient Map<String, User> sessions = new ConcurrentHashMap<>();
    /** Sessions that a later login of the same user ended (logged in on another device), by token. */
    public final transient Map<String, User> ended = new ConcurrentHashMap<>();
    /** Cloud shelves: user id to the sync items the app sent (JSON objects), by book id. */
    public final transient Map<String, Map<String, JsonObject>> shelves = new ConcurrentHashMap<>();
    public final transient List<Feedback> feedback = new CopyOnWriteArrayList<>();
    /** Devices (device-id header) some user logged in on. */
    public final transient Set<String> devices = ConcurrentHashMap.newKeySet();
    /** Days (yyyy-MM-dd) each user was last active, by user id. */
    public final transient Map<String, String> active = new ConcurrentHashMap<>();
    /** When each user last looked at their friends, by user id (ms). */
    public final transient Map<String, Long> friendsSeen = new ConcurrentHashMap<>();
    /** Apps whose coins each user claimed: user id to app ids. */
    public final transient Map<String, Set<String>> claimed = new ConcurrentHashMap<>();

    public static DataSet load() throws IOException {
        return load(Paths.get(System.getProperty(PROPERTY, DEFAULT_DIR)));
    }

    public static DataSet load(Path dir) throws IOException {
        DataSet data;
        try (Reader reader = Files.newBufferedReader(dir.resolve("site.json"), StandardCharsets.UTF_8)) {
            data = ApiServer.GSON.fromJson(reader, DataSet.class);
        }
        try (Reader reader = Files.newBufferedReader(dir.resolve("books.json"), StandardCharsets.UTF_8)) {
            data.books = new ArrayList<>(ApiServer.GSON.fromJson(reader, DataSet.class).books);
        }
        if (data.generated_books != null) {
            data.books.addAll(data.generated_books.books(data.categories));
        }
        try (Reader reader = Files.newBufferedReader(dir.resolve("ads.json"), StandardCharsets.UTF_8)) {
            data.ads = ApiServer.GSON.fromJson(reader, JsonObject.class);
        }
        data.users = new CopyOnWriteArrayList<>(data.users);
        return data;
    }

    public Book book(String id) {
        for (Book book : books) {
            if (book.id.equals(id)) {
                return book;
            }
        }
        return null;
    }

    public Category category(String id) {
        for (Category category : categories) {
            if (category.id.equals(id)) {
                return category;
            }
        }
        return null;
    }

    /** The users who entered this user's invite code. */
    public List<User> friends(User user) {
        List<User> friends = new ArrayList<>();
        for (User other : users) {
            if (user.id.equals(other.inviter)) {
                friends.add(other);
            }
        }
        return friends;
    }

    public User userByPhone(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }
}

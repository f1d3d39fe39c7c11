package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.ApiServer.obj;

/**
 * Part of the stand-in for the app's API servers: sign-in by phone and code, the user's profile
 * and center, and the cloud bookshelf. A code "sent" by SMS is printed and kept in
 * {@link DataSet#codes}; a login checks it. Sessions and shelves live in memory; a token of an
 * ended session, an unknown token and an abnormal user get the app's account-event codes.
 */
class UserApi {

    /** Codes a phone may ask for before it gets "too many" (11010201). */
    static final int MAX_CODES = 5;
    /** Coins a user gets for entering a friend's invite code (their user id). */
    static final int INVITE_COIN = 100;

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer server, DataSet data) {
        server.route("/api/v1/init/is-open-sm-code", call -> obj("type", "captcha", "id", "", "is_open", data.captcha_open));
        server.route("/api/v1/login/send-code", call -> sendCode(data, call.param("phone", "")));
        server.route("/api/v1/login/index", call -> login(data, call));
        server.route("/api/v1/login/refresh-token", call -> userInfo(data, loggedIn(data, call), call.token(), ""));
        server.route("/api/v1/login/get-we-chat-state", call -> obj("type", "wechat", "id", "", "state", UUID.randomUUID().toString()));
        server.route("/api/v1/user/my-center", call -> myCenter(data, user(data, call)));
        server.route("/api/v1/user/update-user-info", call -> {
            DataSet.User user = loggedIn(data, call);
            if (call.param("nickname") != null) {
                user.nickname = call.param("nickname");
            }
            if (call.param("gender") != null) {
                user.gender = call.param("gender");
            }
            return obj("title", "修改成功", "avatar", user.avatar);
        });
        server.route("/api/v1/user/user-avatar-upload", call -> {
            DataSet.User user = loggedIn(data, call);
            // The uploaded image is never read here: each upload just points the avatar at a fixed
            // URL built from the user id, whereas a real avatar upload stores the picture that was
            // sent.
            user.avatar = "https://img1.books.example/bookimg/avatar/" + user.id + ".png";
            return obj("title", "头像已更新", "avatar", user.avatar);
        });
        server.route("/api/v1/user/bind-account", call -> {
            DataSet.User user = loggedIn(data, call);
            String phone = call.param("phone", "");
            DataSet.User other = data.userByPhone(phone);
            if (other != null && other != user) {
                throw new ApiServer.ApiError(11010106, "该手机号已绑定其他账号");
            }
            checkCode(data, phone, call.param("verify", ""));
            user.phone = phone;
            return obj("type", "bind", "id", user.nickname, "title", "绑定成功", "uid", user.id, "avatar", user.avatar,
                    "nickname", user.nickname);
        });
        server.route("/api/v1/bookshelf/sync", call -> sync(data, loggedIn(data, call), call.body));
        server.route("/api/v1/bookshelf/local", call -> cloudShelf(data, loggedIn(data, call), 1, Integer.MAX_VALUE));
        server.route("/api/v1/bookshelf/cloud", call -> cloudShelf(data, loggedIn(data, call), call.intParam("page", 1),
                BookstoreApi.PAGE_SIZE));
        server.route("/api/v1/invite/my-friend", call -> friends(data, loggedIn(data, call), false, call.intParam("page", 1)));
        server.route("/api/v1/friend/index", call -> friends(data, loggedIn(data, call), true, call.intParam("page", 1)));
        server.route("/api/v1/invite/bind-friend", call -> {
            DataSet.User user = loggedIn(data, call);
            String code = call.param("invite_code", "");
            if (code.equals(user.id) || data.users.stream().noneMatch(u -> u.id.equals(code))) {
                throw new ApiServer.ApiError(10101001, "邀请码不正确");
            }
            if (!user.inviter.isEmpty()) {
                throw new ApiServer.ApiError(10101003, "已经填写过邀请码");
            }
            user.inviter = code;
            user.bound = System.currentTimeMillis();
            user.coin += INVITE_COIN;
            return obj("type", "invite", "id", code, "meta", obj("amount", "0.00", "coin", String.valueOf(INVITE_COIN),
                    "cash_total", "0.00", "title", "填写成功，获得" + INVITE_COIN + "金币", "isNewBonus", false));
        });
        server.route("/api/v1/shumei/browse", call -> obj());
        server.route("/api/v1/new-app", call -> obj());
    }

    /** The logged-in user of the request's token, or null without a token. */
    static DataSet.User user(DataSet data, ApiServer.Call call) throws ApiServer.ApiError {
        return call.token().isEmpty() ? null : session(data, call.token());
    }

    /**
     * The user of a token, else the account-event code the app answers with a dialog: a session
     * that a later login of the same user ended (44010111, offline notice), a token the server
     * doesn't know (44010109, token invalid), a user marked abnormal (44010110, with the reason).
     */
    private static DataSet.User session(DataSet data, String token) throws ApiServer.ApiError {
        DataSet.User user = data.sessions.get(token);
        if (user == null) {
            throw data.ended.containsKey(token) ? new ApiServer.ApiError(44010111, "账号已在其他设备登录")
                    : new ApiServer.ApiError(44010109, "登录已失效，请重新登录");
        }
        if (user.abnormal != null) {
            throw new ApiServer.ApiError(44010110, user.abnormal);
        }
        return user;
    }

    /** A new login ends the user's other sessions. */
    private static void endSessions(DataSet data, DataSet.User user) {
        data.sessions.forEach((token, other) -> {
            if (other == user) {
                data.ended.put(token, user);
                data.sessions.remove(token);
            }
        });
    }

    static DataSet.User loggedIn(DataSet data, ApiServer.Call call) throws ApiServer.ApiError {
        DataSet.User user = user(data, call);
        if (user == null) {
            throw new ApiServer.ApiError(10010101, "请先登录");
        }
        return user;
    }

    /** UserInfoResponse.data. */
    static Map<String, Object> userInfo(DataSet data, DataSet.User user, String token, String title) {
        return obj("type", "user", "id", user.id, "title", title, "token", token, "nickname", user.nickname,
                "avatar", user.avatar, "gender", user.gender, "phone", user.phone, "wechat_name", "",
                "account_status", "1", "device_status", "1", "is_vip", user.is_vip, "reg", "", "is_white", "0",
                "reward_cash", "0.00", "reward_coin", "0", "cash_status", "0", "invite_url", "",
                "is_sign_in", 0, "send_event", 0);
    }

    private static Object sendCode(DataSet data, String phone) throws ApiServer.ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiServer.ApiError(11010101, "手机号格式不正确");
        }
        int sent = data.sent.merge(phone, 1, Integer::sum);
        if (sent > MAX_CODES) {
            throw new ApiServer.ApiError(11010201, "验证码发送过于频繁，请稍后再试");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        data.codes.put(phone, code);
        System.out.println("[stub server] SMS to " + phone + ": code " + code);
        return obj("title", "验证码已发送");
    }

    private static void checkCode(DataSet data, String phone, String code) throws ApiServer.ApiError {
        if (code.isEmpty() || !code.equals(data.codes.get(phone))) {
            throw new ApiServer.ApiError(11010102, "验证码错误");
        }
        data.codes.remove(phone);
    }

    /** Phone login (type 1): the code must be the last one sent; a new phone gets a new user. */
    private static Object login(DataSet data, ApiServer.Call call) throws ApiServer.ApiError {
        if (!"1".equals(call.param("type"))) {
            throw new ApiServer.ApiError(11010103, "暂不支持该登录方式");
        }
        String phone = call.param("phone", "");
        checkCode(data, phone, call.param("verify", ""));
        DataSet.User user = data.userByPhone(phone);
        boolean newAccount = user == null;
        String title = "登录成功";
        if (newAccount) {
            user = new DataSet.User();
            user.id = String.valueOf(10000 + data.users.size() + 1);
            user.phone = phone;
            user.nickname = "书友" + phone.substring(phone.length() - 4);
            user.gender = call.param("gender", "1");
            user.avatar = "";
            data.users.add(user);
            title = "注册成功";
        }
        endSessions(data, user);
        String token = UUID.randomUUID().toString().replace("-", "");
        data.sessions.put(token, user);
        Map<String, Object> info = userInfo(data, user, token, title);
        // 账号、设备状态："0" 为新注册的账号、从未有人登录过的设备；两者都新时得新人红包
        boolean newDevice = data.devices.add(call.headers.getOrDefault("device-id", ""));
        info.put("account_status", newAccount ? "0" : "1");
        info.put("device_status", newDevice ? "0" : "1");
        if (newAccount && newDevice) {
            user.coin += data.new_user_bonus.get("coin").getAsInt();
            info.put("reward_cash", data.new_user_bonus.get("cash").getAsString());
            info.put("reward_coin", data.new_user_bonus.get("coin").getAsString());
        }
        return info;
    }

    private static Object myCenter(DataSet data, DataSet.User user) {
        Map<String, Object> center = obj("login", user == null ? "0" : "1", "inviteCode", user == null ? "" : user.id,
                "inviteCode_link", "", "coin", user == null ? "0" : String.valueOf(user.coin),
                "coin_to_money", user == null ? "0.00" : String.format("%.2f", user.coin / 10000.0),
                "cash", "0.00", "cash_title", "", "today_read_duration", "0", "read_duration_toast", "",
                "coin_link_url", "", "cash_link_url", "", "is_vip", user == null ? "0" : user.is_vip, "is_adv_deny", "0",
                "meta", obj("banners_show_type", "0", "banners_click", ""), "banners", new ArrayList<>(),
                "userEntrances", data.my_center);
        return center;
    }

    /** Type "2" takes the books off the user's cloud shelf; "1" and "3" put them on. */
    private static Object sync(DataSet data, DataSet.User user, String body) {
        JsonObject request = new JsonParser().parse(body.isEmpty() ? "{}" : body).getAsJsonObject();
        Map<String, JsonObject> shelf = data.shelves.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
        boolean remove = request.has("type") && "2".equals(request.get("type").getAsString());
        if (request.has("items")) {
            for (JsonElement element : request.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                String id = item.get("book_id").getAsString();
                synchronized (shelf) {
                    if (remove) {
                        shelf.remove(id);
                    } else {
                        item.addProperty("add_shelf_at", System.currentTimeMillis() / 1000);
                        shelf.put(id, item);
                    }
                }
            }
        }
        return obj();
    }

    /** The user's cloud shelf, newest first, a page at a time. */
    private static Object cloudShelf(DataSet data, DataSet.User user, int page, int size) {
        List<JsonObject> items = new ArrayList<>(data.shelves.getOrDefault(user.id, new LinkedHashMap<>()).values());
        java.util.Collections.reverse(items);
        List<Object> books = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * size); i < items.size() && books.size() < size; i++) {
            JsonObject item = items.get(i);
            DataSet.Book book = data.book(item.get("book_id").getAsString());
            books.add(obj("book_id", item.get("book_id").getAsString(), "book_type", text(item, "book_type", "0"),
                    "image_link", text(item, "image_link", ""), "book_title", text(item, "book_title", ""),
                    "author", text(item, "author", ""),
                    "chapter_ver", book == null ? 0 : book.chapters.size(),
                    "chapter_id", book == null ? "" : book.chapters.get(0).id,
                    "chapter_title", book == null ? "" : book.chapters.get(0).title,
                    "add_shelf_at", item.get("add_shelf_at").getAsLong(),
                    "latest_chapter_id", book == null ? text(item, "latest_chapter_id", "") : book.latest().id));
        }
        return obj("books", books, "meta", obj("total_pages", size == Integer.MAX_VALUE ? 1 : (items.size() + size - 1) / size));
    }

    private static String text(JsonObject item, String key, String fallback) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : fallback;
    }

    /**
     * The users who entered the user's invite code, a page at a time, with the invite share; for
     * waking up, those of them not active today.
     */
    private static Object friends(DataSet data, DataSet.User user, boolean wake, int page) {
        List<DataSet.User> all = data.friends(user);
        List<Object> friends = new ArrayList<>();
        for (DataSet.User friend : all) {
            if (!wake || !LocalDate.now().toString().equals(data.active.get(friend.id))) {
                friends.add(obj("avatar", friend.avatar, "nickname", friend.nickname));
            }
        }
        if (!wake) {
            data.friendsSeen.put(user.id, System.currentTimeMillis());
        }
        int size = BookstoreApi.PAGE_SIZE;
        String pages = String.valueOf(Math.max(1, (friends.size() + size - 1) / size));
        Object share = invite(data, user);
        return obj("invite_data", share, "weekup_data", share, "meta", obj("total_pages", pages), "total_pages", pages,
                "haveFriends", all.isEmpty() ? "0" : "1",
                "friends", friends.subList(Math.min(friends.size(), (page - 1) * size), Math.min(friends.size(), page * size)));
    }

    /** The invite share (KMInviteShareEntity): each platform links to the user's invite page. */
    private static Object invite(DataSet data, DataSet.User user) {
        List<Object> list = new ArrayList<>();
        for (String type : new String[]{"WEIXIN", "WEIXIN_CIRCLE", "QQ", "QZONE", "QRCODE"}) {
            list.add(obj("share_from", 2, "share_type", type, "title", data.invite.get("title").getAsString(),
                    "desc", data.invite.get("desc").getAsString(), "link", data.invite.get("link").getAsString() + user.id,
                    "image_link", ""));
        }
        return obj("share_from", 2, "share_list", list);
    }

    /** A number on the friends entrance: friends who entered the code since the user last looked. */
    static List<Object> friendPoints(DataSet data, DataSet.User user) {
        long seen = data.friendsSeen.getOrDefault(user.id, 0L);
        long added = data.friends(user).stream().filter(friend -> friend.bound > seen).count();
        List<Object> points = new ArrayList<>();
        if (added > 0) {
            points.add(obj("my_center_type", "friend", "type", "1", "num", String.valueOf(added)));
        }
        return points;
    }

    /** Records the user active today; false for no user. */
    static boolean active(DataSet data, DataSet.User user) {
        if (user != null) {
            data.active.put(user.id, LocalDate.now().toString());
        }
        return user != null;
    }
}

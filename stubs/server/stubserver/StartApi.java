package stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.ApiServer.obj;

/**
 * Part of the stand-in for the app's API servers: what the app asks at its start (daily config,
 * present book, home popups, red points, user info, delayed config, version check, server time)
 * and the small reports it sends on the way.
 */
class StartApi {

    static void register(ApiServer server, DataSet data) {
        server.route("/api/v1/init", call -> data.daily_config);
        server.route("/api/v1/init/equipment-book-info", call -> presentBook(data));
        server.route("/bookimg/free/api/v1/home/screen-popup-android.json", call -> data.screen_popup);
        server.route("/api/v1/user/red-point", call -> redPoints(data, UserApi.user(data, call)));
        server.route("/api/v1/user/get-user-info", call -> UserApi.userInfo(data, UserApi.loggedIn(data, call), call.token(), ""));
        server.route("/api/v1/init/other-data", call -> otherData(data, UserApi.user(data, call)));
        server.route("update.app.example/index.php", call -> update(data, call));
        server.route(data.update.get("downurl").getAsString().replaceFirst("^https?://", ""),
                call -> apk("<manifest versionCode=\"" + data.update.get("version").getAsString() + "\"/>"));
        server.route("/api/v1/init/be-read", call -> obj("time", System.currentTimeMillis() / 1000));
        server.route("/api/bxmapiStat.php", call -> new ApiServer.Raw(new byte[0], "text/plain"));
        server.route("/api/v1/user/active-record", call -> obj("type", "active", "id", call.token(),
                "is_active", UserApi.active(data, UserApi.user(data, call)) ? "1" : "0"));
        server.route("/api/v1/share/index", call -> obj());
    }

    /** The book a new device gets on its shelf. */
    private static Object presentBook(DataSet data) throws ApiServer.ApiError {
        DataSet.Book book = data.book(data.present_book);
        if (book == null) {
            throw new ApiServer.ApiError(10010001, "没有赠送的书");
        }
        return obj("author", book.author, "book_id", book.id, "book_type", "0", "chapter_ver", book.chapters.size(),
                "gender", book.gender, "image_link", BookstoreApi.cover(book), "latest_chapter_id", book.latest().id,
                "title", book.title);
    }

    /** One point on the feedback entrance for each answered feedback of the user. */
    private static Object redPoints(DataSet data, DataSet.User user) {
        List<Object> list = new ArrayList<>();
        if (user != null) {
            int answered = 0;
            for (DataSet.Feedback feedback : data.feedback) {
                if (user.id.equals(feedback.user) && "1".equals(feedback.status)) {
                    answered++;
                }
            }
            if (answered > 0) {
                list.add(obj("my_center_type", "feedback", "type", "1", "num", String.valueOf(answered)));
            }
            list.addAll(UserApi.friendPoints(data, user));
        }
        return obj("list", list);
    }

    private static Object otherData(DataSet data, DataSet.User user) {
        JsonObject other = data.other_data.deepCopy();
        other.addProperty("is_new_device", user == null ? 1 : 0);
        return other;
    }

    /** An APK (a zip) whose manifest entry is the given text: the update names the data set's version. */
    static Object apk(String manifest) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new ApiServer.Raw(bytes.toByteArray(), "application/vnd.android.package-archive");
    }

    /** Version check: "update" when the data set's version code is above the one the app sends. */
    private static Object update(DataSet data, ApiServer.Call call) {
        JsonObject answer = data.update.deepCopy();
        boolean newer = answer.get("version").getAsInt() > call.intParam("version", 0);
        answer.addProperty("updatetype", newer ? "update" : "none");
        return new ApiServer.Raw(answer.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }
}

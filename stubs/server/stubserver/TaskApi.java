package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.ApiServer.obj;

/**
 * Part of the stand-in for the app's API servers: the task center's app list, the coins an
 * installed app earns, and the apps' APK files (a manifest entry naming the package).
 */
class TaskApi {

    static void register(ApiServer server, DataSet data) {
        server.route("/api/v1/task/app-list", call -> obj("list", apps(data, UserApi.user(data, call))));
        server.route("/api/v1/task/app-coin", call -> claim(data, UserApi.loggedIn(data, call), call.param("id", "")));
        for (DataSet.App app : data.apps) {
            server.route(app.download_url.replaceFirst("^https?://", ""),
                    call -> StartApi.apk("<manifest package=\"" + app.package_name + "\" versionCode=\"1\"/>"));
        }
    }

    /** The apps as the user sees them: an app whose coins the user claimed is type 3 (open). */
    private static List<JsonObject> apps(DataSet data, DataSet.User user) {
        List<JsonObject> list = new ArrayList<>();
        for (DataSet.App app : data.apps) {
            JsonObject item = ApiServer.GSON.toJsonTree(app).getAsJsonObject();
            if (user != null && data.claimed.getOrDefault(user.id, java.util.Collections.emptySet()).contains(app.id)) {
                item.addProperty("type", 3);
            }
            list.add(item);
        }
        return list;
    }

    /** The coins of an app whose coins wait (type 4), once a user. */
    private static Object claim(DataSet data, DataSet.User user, String id) throws ApiServer.ApiError {
        DataSet.App app = data.apps.stream().filter(a -> a.id.equals(id) && a.type == 4).findFirst().orElse(null);
        if (app == null) {
            throw new ApiServer.ApiError(10201001, "该应用没有可领的金币");
        }
        if (!data.claimed.computeIfAbsent(user.id, u -> ConcurrentHashMap.newKeySet()).add(id)) {
            throw new ApiServer.ApiError(10201002, "金币已经领过了");
        }
        user.coin += Integer.parseInt(app.reward_coin);
        return obj("list", apps(data, user));
    }
}

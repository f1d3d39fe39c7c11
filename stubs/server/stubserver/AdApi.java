/*
 * register hangs every route on the ads.json tree. Own-server reports need two calls in order:
 * before-statistics stores a fresh salt per adv_id, and statistics consumes it and counts each
 * day's shows in shown. The choice route wraps whatever route was registered under that path
 * before it, so this must run after the bookstore part registers (ApiServer's constructor calls it
 * last). Picture routes are fixed at startup from the .png URLs found in the serialized data set.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static stubserver.ApiServer.obj;

/**
 * Part of the stand-in for the app's API servers: the ad configs (launch screen, reader slots,
 * bookshelf, my page, bookstore head banners), the own ad server's ads (ad.reader.example) with
 * its two-step show/click reports, and the ad images, all from ads.json. The SDK entries stay in
 * the lists as the server sends them: the SDK stand-ins answer "no ad" and the app falls back.
 * It also serves the other pictures: every book's cover and user's avatar, one colour per book or
 * user, and each picture URL the data set names (navigation icons, banners, red packet), as plain
 * generated PNGs like the ad images.
 */
public class AdApi {

    static final String IMAGE_PATH = "img.reader.example/ad/img/";

    static void register(ApiServer server, DataSet data) {
        JsonObject ads = data.ads;
        server.route("/api/v1/init-adv", call -> json(ads.getAsJsonObject("splash")));
        server.route("/api/v1/reader-adv", call -> json(obj("date", System.currentTimeMillis(), "data", ads.get("reader"))));
        server.route("/api/v1/reader-adv/my-adv", call -> obj("content", "", "list", ads.get("my")));
        server.route("/api/v1/bookshelf-adv", call -> obj("book_shelf_adv", ads.get("bookshelf")));
        server.route("ad.reader.example/api/v1/adv/list", call -> obj("list", ads.get("zhike")));
        Map<String, String> salts = new ConcurrentHashMap<>();
        Map<String, Integer> shown = new ConcurrentHashMap<>();
        server.route("ad.reader.example/api/v1/adv/before-statistics", call -> {
            String salt = UUID.randomUUID().toString();
            salts.put(zhike(ads, call.param("adv_id")).get("adv_id").getAsString(), salt);
            return obj("adv_id", call.param("adv_id"), "salt", salt);
        });
        server.route("ad.reader.example/api/v1/adv/statistics", call -> statistics(ads, salts, shown, call));
        ApiServer.Route choice = server.route("/api/v2/book-store/choice");
        server.route("/api/v2/book-store/choice", call -> banners(ads, choice.answer(call), call.param("name", "pick")));
        Matcher named = Pattern.compile("https?://(img1?\\.[a-z.]+\\.example/[^\"]+)\\.png").matcher(ApiServer.GSON.toJson(data));
        while (named.find()) {
            Color color = color(named.group(1));
            server.route(named.group(1) + ".png", call -> new ApiServer.Raw(png(color), "image/png"));
        }
        server.route("img1.books.example/bookimg/cover/", call -> picture(data.book(name(call)) != null, call));
        server.route("img1.books.example/bookimg/avatar/", call -> picture(data.users.stream().anyMatch(u -> u.id.equals(name(call))), call));
        for (Map.Entry<String, JsonElement> image : ads.getAsJsonObject("images").entrySet()) {
            Color color = Color.decode(image.getValue().getAsString());
            server.route(IMAGE_PATH + image.getKey() + ".png", call -> new ApiServer.Raw(png(color), "image/png"));
        }
    }

    private static ApiServer.Raw json(Object answer) {
        return new ApiServer.Raw(ApiServer.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static JsonObject zhike(JsonObject ads, String id) throws ApiServer.ApiError {
        for (JsonElement ad : ads.getAsJsonArray("zhike")) {
            if (ad.getAsJsonObject().get("adv_id").getAsString().equals(id)) {
                return ad.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(40010001, "没有这个广告");
    }

    /**
     * A show or click report carrying the salt the before-statistics step gave; once the ad's
     * shows of the day (by the device's time) reach its show_frequency, next_show -1 stops it.
     */
    private static Object statistics(JsonObject ads, Map<String, String> salts, Map<String, Integer> shown, ApiServer.Call call) throws ApiServer.ApiError {
        JsonObject ad = zhike(ads, call.param("adv_id"));
        String id = ad.get("adv_id").getAsString();
        if (!call.param("salt", "").equals(salts.remove(id))) {
            throw new ApiServer.ApiError(40010002, "上报无效");
        }
        // A salt works for one report only, since it is removed when checked. The day is dev_time
        // in whole UTC days, so dev_time 172800000 counts under day 2. A click report adds 0, so
        // with show_frequency 3 the third show report answers -1.
        String day = String.valueOf(Long.parseLong(call.param("dev_time", "0")) / 86400000L);
        int shows = shown.merge(id + "@" + day, call.param("adv_code", "").endsWith("_show") ? 1 : 0, Integer::sum);
        return obj("adv_id", id, "next_show", shows >= ad.get("show_frequency").getAsInt() ? -1 : 0);
    }

    /** The bookstore tab's head banners with the ad banners of that tab, each at its order (1 first). */
    @SuppressWarnings("unchecked")
    private static Object banners(JsonObject ads, Object answer, String tab) {
        List<Object> banners = (List<Object>) ((Map<String, Object>) answer).get("banners");
        List<Object> all = new java.util.ArrayList<>(banners);
        for (JsonElement banner : ads.getAsJsonArray("banners")) {
            if (tab.equals(banner.getAsJsonObject().get("tab").getAsString())) {
                int order = banner.getAsJsonObject().get("order").getAsInt();
                all.add(Math.min(order - 1, all.size()), ApiServer.GSON.fromJson(banner, Map.class));
            }
        }
        ((Map<String, Object>) answer).put("banners", all);
        return answer;
    }

    /** The picture's name: the requested file's, without ".png". */
    private static String name(ApiServer.Call call) {
        return call.path.substring(call.path.lastIndexOf('/') + 1).replaceFirst("\\.png$", "");
    }

    /** A cover or avatar: the book's or user's own colour, where the data set has it. */
    private static ApiServer.Raw picture(boolean known, ApiServer.Call call) throws Exception {
        if (!known) {
            throw new ApiServer.ApiError(404, "没有这张图片: " + call.path);
        }
        return new ApiServer.Raw(png(color(name(call))), "image/png");
    }

    /** The colour of the pictures named so (a book's or user's id, another picture's host and path): hues spread apart, mid-light. */
    public static Color color(String name) {
        return Color.getHSBColor((float) (name.hashCode() * 0.618034 % 1 + 1) % 1, 0.55f, 0.8f);
    }

    /** A small one-colour placeholder picture. */
    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(69, 39, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }
}

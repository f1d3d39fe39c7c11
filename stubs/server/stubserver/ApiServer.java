/*
 * The constructor has each API part register its routes into one map in a fixed order, so a later
 * part can wrap an earlier part's route. listen starts a JDK HttpServer on the loopback address
 * with four daemon threads. handle turns each exchange into a Call through read, records it, looks
 * up a route and writes back Raw bytes, a {"data": ...} envelope or an {"errors": ...} body.
 * received is a copy-on-write list so tests can read it while handler threads append to it.
 */
package stubserver;

import com.dalsavel.reader.network.ServerRedirectInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API servers (books.example, api.example, reader.example,
 * api.reader.example, config.example, img1.books.example, update.app.example, ...), which can't be
 * had. A small HTTP server on 127.0.0.1 (JDK only) answering the endpoints the app calls with the
 * JSON the app reads, computed from the data set in stubs/server/data (see {@link DataSet}).
 * The app sends its requests here when the system property reader.api.server is 127.0.0.1:port
 * (ServerRedirectInterceptor keeps the path and query and puts the host in X-Original-Host).
 * Every request is recorded for tests ({@link #received()}).
 */
public class ApiServer {

    /** One endpoint: returns what goes under "data", a {@link Raw} reply, or throws {@link ApiError}. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    /** A request as received: method, original host, path, query and form/body parameters. */
    public static class Call {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final String body;
        public final Map<String, String> headers;

        Call(String method, String host, String path, Map<String, String> query, Map<String, String> form,
             String body, Map<String, String> headers) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.form = form;
            this.body = body;
            this.headers = headers;
        }

        /** The query parameter, else the form field, else null. */
        public String param(String name) {
            String value = query.get(name);
            return value != null ? value : form.get(name);
        }

        public String param(String name, String fallback) {
            String value = param(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The user's token (AUTHORIZATION header), or "". */
        public String token() {
            String token = headers.get("authorization");
            return token == null ? "" : token;
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query.isEmpty() ? "" : " " + query) + (form.isEmpty() ? "" : " " + form);
        }
    }

    /** An answer outside the {"data": ...} envelope. */
    public static class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    /** Answered as {"errors": {"code", "title"}}. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String title) {
            super(title);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new HashMap<>();
    private final List<Call> received = new CopyOnWriteArrayList<>();
    private final DataSet data;
    /** While set, requests get no answer (the connection drops), as on a phone without network. */
    public volatile boolean offline;
    private HttpServer server;
    private ExecutorService executor;

    public ApiServer(DataSet data) {
        this.data = data;
        StartApi.register(this, data);
        BookstoreApi.register(this, data);
        ReaderApi.register(this, data);
        SearchApi.register(this, data);
        UserApi.register(this, data);
        FeedbackApi.register(this, data);
        TaskApi.register(this, data);
        AdApi.register(this, data);
    }

    /** Starts a server on the data set at {@link DataSet#DEFAULT_DIR} (or the property). */
    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(DataSet.load());
        apiServer.listen(port);
        return apiServer;
    }

    /** Starts on a free port and points the app's requests here (the {@link ServerRedirectInterceptor#PROPERTY} setting). */
    public static ApiServer startForApp() throws IOException {
        ApiServer apiServer = start(0);
        System.setProperty(ServerRedirectInterceptor.PROPERTY, apiServer.address());
        return apiServer;
    }

    /** Runs the server on its own until stopped: the port is the first argument (default 0, a free port). */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server stand-in on " + server.address() + " (-D" + ServerRedirectInterceptor.PROPERTY + "=" + server.address() + ")");
    }

    /** The path may be prefixed with a host ("update.app.example/index.php") where hosts share it; a path ending in "/" is a folder. */
    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered for the path, for a part that adds to another part's answer. */
    Route route(String path) {
        return routes.get(path);
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, task -> {
            Thread thread = new Thread(task, "api-server-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:port", the value for the reader.api.server property. */
    public String address() {
        return "127.0.0.1:" + port();
    }

    public List<Call> received() {
        return new ArrayList<>(received);
    }

    /** The last request received for the path, or null. */
    public Call last(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.equals(path)) {
                return received.get(i);
            }
        }
        return null;
    }

    public DataSet data() {
        return data;
    }

    /** Stops, and lets the app's requests go to their own hosts again. */
    public void stopForApp() {
        System.clearProperty(ServerRedirectInterceptor.PROPERTY);
        stop();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (offline) {
            exchange.close();
            return;
        }
        try {
            Call call = read(exchange);
            received.add(call);
            // Lookup tries the host plus the path, then the bare path, then the host plus the
            // path's folder. For example, img1.books.example/bookimg/cover/12.png with no exact
            // route falls to the "img1.books.example/bookimg/cover/" folder route.
            Route route = routes.get(call.host + call.path);
            if (route == null) {
                route = routes.get(call.path);
            }
            if (route == null) { // a route for the host's folder answers for each file in it
                route = routes.get(call.host + call.path.substring(0, call.path.lastIndexOf('/') + 1));
            }
            int status = 200;
            byte[] bytes;
            String type = "application/json; charset=utf-8";
            if (route == null) {
                status = 404;
                bytes = errors(404, "没有这个接口: " + call.path);
            } else {
                try {
                    Object answer = route.answer(call);
                    if (answer instanceof Raw) {
                        bytes = ((Raw) answer).bytes;
                        type = ((Raw) answer).type;
                    } else {
                        Map<String, Object> envelope = new LinkedHashMap<>();
                        envelope.put("data", answer);
                        bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
                    }
                } catch (ApiError e) {
                    // An ApiError still answers HTTP 200, with its code only in the body; any
                    // other exception becomes status 500.
                    bytes = errors(e.code, e.getMessage());
                } catch (Exception e) {
                    status = 500;
                    bytes = errors(500, String.valueOf(e));
                }
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] errors(int code, String title) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("title", title);
        return GSON.toJson(Collections.singletonMap("errors", error)).getBytes(StandardCharsets.UTF_8);
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            // Names are lowercased for lookup, and only the first value of a repeated header is
            // kept.
            headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        String host = headers.get(ServerRedirectInterceptor.HEADER_HOST.toLowerCase());
        // Without the redirect header the host is "", so only bare-path routes can match.
        if (host == null) {
            host = "";
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = decodePairs(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = headers.getOrDefault("content-type", "");
        Map<String, String> form = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form = decodePairs(text);
        } else if (type.startsWith("multipart/")) {
            form = multipart(body, type);
            text = form.toString();
        }
        return new Call(exchange.getRequestMethod(), host, path, query, form, text, headers);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** a=1&b=2; the app's SignedFormBody writes its values unencoded, so a value that isn't valid %-encoding stays as sent. */
    static Map<String, String> decodePairs(String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return pairs;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(decode(key), decode(value));
        }
        return pairs;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return text;
        }
    }

    /** Text parts by name; a file part gives its file name and size. */
    private static Map<String, String> multipart(byte[] body, String type) {
        Map<String, String> parts = new LinkedHashMap<>();
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back, so splitting on the boundary leaves
        // binary file parts intact and their lengths count bytes; text parts are re-read as UTF-8
        // below.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            parts.put(name, file != null ? file + " (" + content.length() + " bytes)"
                    : new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return parts;
    }

    private static String attribute(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** A JSON object from key, value pairs, keeping their order. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // A trailing key without a value is dropped.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}

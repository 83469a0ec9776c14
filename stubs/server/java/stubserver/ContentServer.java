// Stand-in for the app's content server, which can't be had: a small HTTP server on this machine's
// loopback that answers the app's API from the catalogue it ships (stubs/server/catalogue.json),
// computing each answer from the request (filters, pages, ids, keywords), and serves the pictures,
// media (an MP4 clip and an HLS playlist with segments), pages and speed-test files its answers
// link to. Answers the app reads as a raw body are encoded the way the com.qy.encrypt stand-in
// decodes them (Base64 of the UTF-8 JSON); answers the app converts with Gson are plain JSON.
// Reports and statistics are recorded in memory and answered with success; ad requests are answered
// with "no ad".
//
// Port: system property content.server.port (default 8866), bound to 127.0.0.1 only. Start it with
// `mvn -q test-compile exec:java` (see README), or in-process with ensureStarted().
// Tests read what it received with received(route) and raise the offered app version with
// setVersion(..); both go over HTTP (/_stub/...), so they work from any class loader (Robolectric's
// sandbox) and against a server started elsewhere.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContentServer {

    public static final int DEFAULT_PORT = 8866;
    /** Path prefixes of the app's base URLs (ServerUrls): a route is found under any of them. */
    private static final String[] BASES = {"news/", "live/", "count/"};
    private static final int MAX_RECORDS = 2000;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static ContentServer running;

    final Catalogue catalogue;
    private int port;
    private final List<Route> routes = new ArrayList<>();
    private final Deque<Record> records = new ArrayDeque<>();
    private final CountDownLatch stopped = new CountDownLatch(1);
    private HttpServer http;
    private ExecutorService executor;

    // Settings a test may change (see setVersion); reset() restores them.
    volatile int versionCode;
    volatile String versionName;
    volatile int updateType;

    /** An endpoint: computes the answer (a bean-shaped map or list) of one request. */
    interface Answer {
        Object answer(Request request) throws Exception;
    }

    private static final class Route {
        final String pattern;
        final String path;
        final Map<String, String> needs;
        final boolean encoded;
        final Answer answer;

        Route(String pattern, boolean encoded, Answer answer) {
            this.pattern = pattern;
            int q = pattern.indexOf('?');
            this.path = q < 0 ? pattern : pattern.substring(0, q);
            this.needs = q < 0 ? new LinkedHashMap<>() : Request.parse(pattern.substring(q + 1));
            this.encoded = encoded;
            this.answer = answer;
        }

        boolean matches(String candidate, Request request) {
            if (!path.equals(candidate)) {
                return false;
            }
            for (Map.Entry<String, String> need : needs.entrySet()) {
                String value = request.query.get(need.getKey());
                if (value == null || !(need.getValue().equals("*") || need.getValue().equals(value))) {
                    return false;
                }
            }
            return true;
        }

        /** The pattern with a "*" value replaced by the request's value: what a test asks for. */
        String concrete(Request request) {
            if (!pattern.contains("*")) {
                return pattern;
            }
            StringBuilder out = new StringBuilder(path);
            char sep = '?';
            for (String key : needs.keySet()) {
                out.append(sep).append(key).append('=').append(request.query.get(key));
                sep = '&';
            }
            return out.toString();
        }
    }

    private static final class Record {
        final String route;
        final String path;
        final String pathAndQuery;
        final Map<String, String> params;

        Record(String route, Request request) {
            this.route = route;
            this.path = request.path;
            String raw = request.exchange.getRequestURI().getRawQuery();
            this.pathAndQuery = request.path + (raw == null ? "" : "?" + Request.decode(raw));
            this.params = request.params();
        }
    }

    private ContentServer(int port) {
        this.port = port;
        this.catalogue = Catalogue.load();
        resetSettings();
        VideoEndpoints.register(this);
        PageEndpoints.register(this);
        ServiceEndpoints.register(this);
    }

    // ---- lifecycle ----

    /** The port from the system property content.server.port, default 8866. */
    public static int port() {
        return Integer.getInteger("content.server.port", DEFAULT_PORT);
    }

    /** The server's base URL on the loopback, e.g. http://127.0.0.1:8866/. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /**
     * Starts the server on the loopback unless it already answers there (started by this class
     * loader, another one, or another process). Safe to call from every test.
     */
    public static synchronized void ensureStarted() {
        if (running != null) {
            return;
        }
        if (answers()) {
            return;
        }
        ContentServer server = new ContentServer(port());
        try {
            server.startHttp();
            running = server;
        } catch (BindException e) {
            // Another class loader or process took the port first: fine if it is this server.
            if (!answers()) {
                throw new IllegalStateException("port " + port() + " is taken by something else", e);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts this run's own server (ServerRunListener): on the configured port, or, when that is
     * taken (another test run on this machine), on a free one, to which it then points the
     * properties content.server.port and content.server, so the app and the tests of this run find
     * it.
     */
    public static synchronized void startForRun() {
        if (running != null) {
            return;
        }
        ContentServer server = new ContentServer(port());
        try {
            try {
                server.startHttp();
            } catch (BindException e) {
                int taken = server.port;
                server.port = 0;
                server.startHttp();
                server.port = server.http.getAddress().getPort();
                System.setProperty("content.server.port", String.valueOf(server.port));
                System.setProperty("content.server", "http://127.0.0.1:" + server.port + "/");
                System.err.println("content server: port " + taken + " is taken, this run uses " + server.port);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        running = server;
    }

    /** Stops the server this class loader started, if any. */
    public static synchronized void stop() {
        if (running != null) {
            running.stopHttp();
            running = null;
        }
    }

    /** The plain command: starts the server and serves until the JVM is stopped (Ctrl-C). */
    public static void main(String[] args) throws Exception {
        ContentServer server = new ContentServer(port());
        server.startHttp();
        synchronized (ContentServer.class) {
            running = server;
        }
        System.out.println("Content server (stand-in) on " + baseUrl() + " - Ctrl-C stops it");
        server.stopped.await();
    }

    private void startHttp() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        Runtime.getRuntime().addShutdownHook(new Thread(this::stopHttp, "content-server-stop"));
    }

    private synchronized void stopHttp() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
            stopped.countDown();
        }
    }

    // ---- what tests use (over HTTP, so any class loader reaches the one running server) ----

    /**
     * The parameters (query and form fields) of every request the server received on the route,
     * oldest first. route is the path as the app's API interfaces write it, without the base
     * URL's folder: "?act=play", "app/android_v1.2/resolve_err.php",
     * "index.php?r=api/piaohua/GetPlayUrl"; a full path ("count/", "/report/click") works too.
     */
    public static List<Map<String, String>> received(String route) {
        String json = control("received?route=" + encode(route));
        return GSON.fromJson(json, new TypeToken<List<Map<String, String>>>() { }.getType());
    }

    /**
     * Makes the config offer this app version (the app has versionCode 1): a higher code makes
     * the app take its update path; updateType 0 is an optional update, any other a forced one.
     */
    public static void setVersion(int versionCode, int updateType) {
        control("settings?versionCode=" + versionCode + "&updateType=" + updateType);
    }

    /** Forgets every received request and restores the settings. */
    public static void reset() {
        control("reset");
    }

    private static boolean answers() {
        try {
            return "ok".equals(control("ping"));
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static String control(String what) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl() + "_stub/" + what).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("content server not reachable at " + baseUrl(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- routes ----

    /** An endpoint whose answer the app reads as a raw body: sent encoded (Base64 of the JSON). */
    void encoded(String pattern, Answer answer) {
        routes.add(new Route(pattern, true, answer));
    }

    /** An endpoint whose answer the app converts with Gson: sent as plain JSON. */
    void plain(String pattern, Answer answer) {
        routes.add(new Route(pattern, false, answer));
    }

    private void resetSettings() {
        versionCode = Integer.getInteger("content.server.versionCode", catalogue.version.versionCode);
        updateType = Integer.getInteger("content.server.updateType", catalogue.version.updateType);
        versionName = versionNameOf(versionCode);
    }

    private String versionNameOf(int code) {
        Catalogue.Version v = catalogue.version;
        return code == v.versionCode ? v.versionName : "1." + Math.max(code - 1, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange, port);
            if (request.path.startsWith("_stub/")) {
                control(request);
                return;
            }
            if (Files.serve(this, request)) {
                record("", request);
                return;
            }
            Route route = find(request);
            record(route == null ? "" : route.concrete(request), request);
            if (route == null) {
                System.err.println("content server: no endpoint for " + request.method + " /" + request.path
                        + (request.query.isEmpty() ? "" : "?" + request.query));
                send(exchange, 404, "application/json; charset=utf-8", json(obj("code", 0, "msg", "no such endpoint")));
                return;
            }
            String json = json(route.answer.answer(request));
            if (route.encoded) {
                send(exchange, 200, "text/plain; charset=utf-8",
                        Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", json);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private Route find(Request request) {
        List<String> candidates = new ArrayList<>();
        candidates.add(request.path);
        for (String base : BASES) {
            if (request.path.startsWith(base)) {
                candidates.add(request.path.substring(base.length()));
            }
        }
        for (String candidate : candidates) {
            for (Route route : routes) {
                if (route.matches(candidate, request)) {
                    return route;
                }
            }
        }
        return null;
    }

    private void record(String route, Request request) {
        synchronized (records) {
            records.addLast(new Record(route, request));
            if (records.size() > MAX_RECORDS) {
                records.removeFirst();
            }
        }
    }

    private void control(Request request) throws IOException {
        String what = request.path.substring("_stub/".length());
        Object answer;
        if (what.equals("ping")) {
            send(request.exchange, 200, "text/plain; charset=utf-8", "ok");
            return;
        } else if (what.equals("received")) {
            String route = Catalogue.trim(request.param("route")).replaceFirst("^/+", "");
            List<Map<String, String>> out = new ArrayList<>();
            synchronized (records) {
                for (Record r : records) {
                    if (route.equals(r.route) || route.equals(r.path) || route.equals(r.pathAndQuery)) {
                        out.add(r.params);
                    }
                }
            }
            answer = out;
        } else if (what.equals("settings")) {
            if (request.param("versionCode") != null) {
                versionCode = request.intParam("versionCode", versionCode);
                versionName = request.param("versionName", versionNameOf(versionCode));
            }
            updateType = request.intParam("updateType", updateType);
            answer = obj("versionCode", versionCode, "versionName", versionName, "updateType", updateType);
        } else if (what.equals("reset")) {
            synchronized (records) {
                records.clear();
            }
            resetSettings();
            answer = obj("code", 1);
        } else {
            send(request.exchange, 404, "text/plain; charset=utf-8", "unknown control " + what);
            return;
        }
        send(request.exchange, 200, "application/json; charset=utf-8", json(answer));
    }

    // ---- helpers for the endpoint classes ----

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static String json(Object answer) {
        return GSON.toJson(answer);
    }

    /** A JSON object from key, value pairs, in order; null values are left out. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                out.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return out;
    }
}

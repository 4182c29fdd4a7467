// Stand-in for the app's backend server, written for this project (not the real server).
// Core: HTTP plumbing, parameter parsing, routing and JSON replies. The records live in Store;
// each area of the API registers its paths from its own class (AccountApi, CarApi, ...).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: returns a JsonObject reply (see ok/fail) or a Raw body. */
    public interface Api {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON reply: an HTML page or an image. */
    public static class Raw {
        final int code;
        final String type;
        final byte[] body;

        public Raw(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: method, host and the merged parameters (query, then form body, then path segments). */
    public static class Req {
        public final String method;
        public final String path;
        public final String host;
        public final Map<String, String> p = new HashMap<>();

        Req(String method, String path, String host) {
            this.method = method;
            this.path = path;
            this.host = host;
        }

        /** The value, trimmed, or "" when absent. */
        public String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        /** The raw value (not trimmed), or "" when absent. */
        public String raw(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        public boolean has(String k) {
            return p.containsKey(k);
        }

        /** An id value: "" and "0" both mean none and come back as "". */
        public String id(String k) {
            String v = get(k);
            return "0".equals(v) ? "" : v;
        }

        public int num(String k, int def) {
            try {
                return Integer.parseInt(get(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Api> ROUTES = new HashMap<>();
    static volatile Store db;
    private static HttpServer server;
    private static ExecutorService pool;

    static {
        AccountApi.register();
        CarApi.register();
        ShowroomApi.register();
        DiscoverApi.register();
        MessageApi.register();
    }

    /** Registers a path (case-insensitive, without ".html"); "idx:g/m/a" keys serve /index.php. */
    static void route(String path, Api api) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), api);
    }

    /** Starts on 127.0.0.1 (port 0 = any free port) with a fresh copy of the seed; returns the port. */
    public static synchronized int start(int port) {
        stop();
        String seed = System.getProperty("cartown.seed", "stubs/server/seed.json");
        db = new Store(seed);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", StubServer::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }

    public static void main(String[] args) {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + port);
    }

    // ---- replies ----

    public static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    public static JsonObject ok(String info, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("info", info);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    /** Status 0 with no data, so callers that parse before checking the status get null, not "". */
    public static JsonObject fail(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("info", info);
        return o;
    }

    // ---- HTTP ----

    private static void serve(HttpExchange ex) throws IOException {
        Raw out;
        try {
            out = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            out = json(500, fail("服务器错误: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.code, out.body.length == 0 ? -1 : out.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
    }

    private static Raw json(int code, JsonObject o) {
        return new Raw(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static Raw dispatch(HttpExchange ex) throws Exception {
        String rawPath = ex.getRequestURI().getRawPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(ex.getRequestMethod(), decode(rawPath), host == null ? "127.0.0.1" : host);
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && (ctype == null || !ctype.toLowerCase(Locale.ROOT).contains("multipart"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }

        String[] segs = rawPath.split("/");
        java.util.List<String> parts = new java.util.ArrayList<>();
        for (String s : segs) {
            if (!s.isEmpty()) parts.add(decode(s));
        }
        if (!parts.isEmpty()) {
            String last = parts.get(parts.size() - 1);
            String low = last.toLowerCase(Locale.ROOT);
            if (low.endsWith(".html")) parts.set(parts.size() - 1, last.substring(0, last.length() - 5));
        }
        Api api = null;
        synchronized (StubServer.class) {
            if (db == null) return json(503, fail("服务器未启动"));
        }
        Store store = db;
        if (!parts.isEmpty() && "uploads".equalsIgnoreCase(parts.get(0))) {
            synchronized (store) {
                Raw img = store.image(rawPath);
                return img != null ? img : json(404, fail("图片不存在"));
            }
        }
        if (parts.size() == 1 && "index.php".equalsIgnoreCase(parts.get(0))) {
            api = ROUTES.get(("idx:" + r.get("g") + "/" + r.get("m") + "/" + r.get("a")).toLowerCase(Locale.ROOT));
        } else {
            for (int i = parts.size(); i >= 1 && api == null; i--) {
                StringBuilder key = new StringBuilder();
                for (int j = 0; j < i; j++) key.append('/').append(parts.get(j));
                api = ROUTES.get(key.toString().toLowerCase(Locale.ROOT));
                if (api != null) {
                    // leftover segments are key/value pairs; query and body values win
                    for (int j = i; j < parts.size(); j += 2) {
                        String k = parts.get(j);
                        String v = j + 1 < parts.size() ? parts.get(j + 1) : null;
                        if (v == null) {
                            r.p.putIfAbsent("_", k);
                        } else {
                            r.p.putIfAbsent(k, v);
                        }
                    }
                }
            }
        }
        if (api == null) return json(404, fail("接口不存在: " + r.path));
        Object res;
        synchronized (store) {
            res = api.handle(r);
        }
        if (res instanceof Raw) return (Raw) res;
        return json(200, (JsonObject) res);
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }
}

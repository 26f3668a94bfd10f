package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend server, which can't be had here. It listens on this machine
 * only and answers the app's requests from the in-memory tables of {@link Db}, every answer in the
 * envelope that the app's request handler reads: {"status":"success"|"fail","message":…,"data":…}.
 * Each area of the app registers its paths in its own *Routes class. A login is a session cookie;
 * a request that needs one and lacks it is answered with HTTP 401.
 */
public final class StubServer {
    public static final String SESSION = "SESSION";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Db db = new Db();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::answer);
        CoreRoutes.register(this);
        HomeRoutes.register(this);
        MineRoutes.register(this);
        MoneyRoutes.register(this);
        OrderRoutes.register(this);
        PromoRoutes.register(this);
        ShopRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void answer(HttpExchange ex) throws IOException {
        JsonObject envelope = new JsonObject();
        int code = 200;
        try {
            Route route = routes.get(ex.getRequestURI().getPath());
            if (route == null) throw new Fail("no such path: " + ex.getRequestURI().getPath());
            Req req = new Req(this, ex, read(ex));
            Object data = route.handle(req);
            envelope.addProperty("status", "success");
            envelope.addProperty("message", req.message);
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Fail f) {
            envelope.addProperty("status", "fail");
            envelope.addProperty("message", f.getMessage());
            envelope.add("data", null);
            code = f.code;
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Query parameters, form fields and a JSON object body, all in one object. */
    private static JsonObject read(HttpExchange ex) throws IOException {
        JsonObject params = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) readForm(query, params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        String body = buf.toString(StandardCharsets.UTF_8.name()).trim();
        if (body.startsWith("{") || body.startsWith("[")) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
            } else {
                params.add("list", json);
            }
        } else if (!body.isEmpty()) {
            readForm(body, params);
        }
        return params;
    }

    private static void readForm(String form, JsonObject into) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.addProperty(key, value);
        }
    }

    Long session(String cookieHeader) {
        if (cookieHeader == null) return null;
        for (String part : cookieHeader.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION)) return sessions.get(kv[1]);
        }
        return null;
    }

    String newSession(long userId) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, userId);
        return id;
    }

    void endSession(String cookieHeader) {
        if (cookieHeader == null) return;
        for (String part : cookieHeader.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION)) sessions.remove(kv[1]);
        }
    }
}

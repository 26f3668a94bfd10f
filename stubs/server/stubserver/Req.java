package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

/** One request to the stand-in server: its parameters, its session and the reply's message. */
public final class Req {
    public final StubServer server;
    public final Db db;
    /** Query parameters, form fields and the JSON body (a JSON array body is under "list"). */
    public final JsonObject params;
    String message = "操作成功";
    private final HttpExchange exchange;

    Req(StubServer server, HttpExchange exchange, JsonObject params) {
        this.server = server;
        this.db = server.db;
        this.exchange = exchange;
        this.params = params;
    }

    public String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String need(String key) {
        String value = str(key);
        if (value == null || value.isEmpty()) throw new Fail("缺少参数 " + key);
        return value;
    }

    public int num(String key, int def) {
        String value = str(key);
        try {
            return value == null || value.isEmpty() ? def : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The logged-in user's id, or null. */
    public Long uid() {
        return server.session(header("Cookie"));
    }

    /** The logged-in user's id; fails with "请先登录" (HTTP 401) when there is none. */
    public long user() {
        Long uid = uid();
        if (uid == null) throw new Fail("请先登录", 401);
        return uid;
    }

    public void login(long userId) {
        exchange.getResponseHeaders().add("Set-Cookie", StubServer.SESSION + "=" + server.newSession(userId) + "; Path=/");
    }

    public void logout() {
        server.endSession(header("Cookie"));
    }

    /** The message of a successful reply. */
    public void message(String message) {
        this.message = message;
    }
}

package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's data: named tables of JSON rows, filled at start from the seed files
 * seed/*.json on the class path (each {"table": [rows…]}), and changed by the routes.
 */
public final class Db {
    private static final String[] SEEDS = {"core", "home", "mine", "money", "order", "promo", "shop"};
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    Db() {
        for (String seed : SEEDS) {
            InputStream in = Db.class.getClassLoader().getResourceAsStream("seed/" + seed + ".json");
            if (in == null) continue;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : json.entrySet()) {
                for (JsonElement row : t.getValue().getAsJsonArray()) table(t.getKey()).add(row.getAsJsonObject());
            }
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Adds the row, giving it a new "id" when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(nextId()));
        table(table).add(row);
        return row;
    }

    /** The rows whose field, read as text, equals value. */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            JsonElement e = row.get(field);
            if (e != null && !e.isJsonNull() && e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(value))) out.add(row);
        }
        return out;
    }

    /** The first row whose field equals value, or null. */
    public JsonObject find(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }
}

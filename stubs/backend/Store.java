/*
 * In-memory data of the backend stand-in: named tables of JSON rows, seeded from the JSON data files
 * beside this class, and the session tokens it has issued.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    private final Map<String, JSONArray> tables = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private int nextId = 1000;

    /** adds the tables of a data file (a JSON object of arrays) on the class path beside this class */
    public synchronized void load(String file) {
        try (InputStream in = Store.class.getResourceAsStream(file)) {
            JSONObject data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (String name : data.keySet()) {
                table(name).addAll(data.getJSONArray(name));
            }
        } catch (IOException e) {
            throw new IllegalStateException(file, e);
        }
    }

    /** empties the store: its tables, and the sessions */
    public synchronized void clear() {
        tables.clear();
        tokens.clear();
    }

    public synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    public synchronized JSONArray where(String table, Predicate<JSONObject> test) {
        JSONArray rows = new JSONArray();
        for (Object row : table(table)) {
            if (test.test((JSONObject) row)) rows.add(row);
        }
        return rows;
    }

    public synchronized JSONObject first(String table, Predicate<JSONObject> test) {
        JSONArray rows = where(table, test);
        return rows.isEmpty() ? null : rows.getJSONObject(0);
    }

    /** the row whose "id" (or the given key) equals the value, compared as text */
    public JSONObject byId(String table, String key, Object value) {
        return value == null ? null : first(table, row -> String.valueOf(value).equals(row.getString(key)));
    }

    public synchronized int newId() {
        return ++nextId;
    }

    public synchronized void insert(String table, JSONObject row) {
        table(table).add(row);
    }

    public synchronized String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public synchronized JSONObject userByToken(String token) {
        Integer userId = token == null ? null : tokens.get(token);
        return userId == null ? null : byId("users", "userId", userId);
    }

    public static JSONArray page(JSONArray all, int page, int pageSize) {
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < all.size() && i < page * pageSize; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }
}

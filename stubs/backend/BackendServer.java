/*
 * Stand-in for the app's backend (the real servers can't be reached here): a small HTTP server on this machine,
 * built on the JDK's com.sun.net.httpserver. It answers in the envelope the app's callbacks parse
 * ({"status":"200","message":"","data":...}), keeps its data in memory (seeded from the data files beside it),
 * checks the "_gt" token header and stores what the app sends. The app is pointed at it by the system
 * property gardencrop.server (see BaseConfig). Run alone: java backend.BackendServer [port].
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** REST base (BaseConfig.getBaseUrl) */
    public static final String API = "/api/m/crops/";
    /** second base (BaseConfig.getBaseUrlOther) */
    public static final String OTHER = "/m/";

    /** What a route answers with: the "data" of the envelope. */
    public interface Handler {
        Object handle(Request request);
    }

    /** Thrown by a route to answer another status than "200". */
    public static class ApiError extends RuntimeException {
        final String status;

        public ApiError(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its parameters (query and form), its JSON body and the calling user. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        public JSONObject user;

        Request(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** a parameter that is sent and not empty, or null */
        public String opt(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        public String require(String name, String message) {
            String v = opt(name);
            if (v == null) throw new ApiError("400", message);
            return v;
        }

        public int intParam(String name, int def) {
            String v = opt(name);
            return v == null ? def : Integer.parseInt(v);
        }

        public JSONObject json() {
            return JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        }

        public JSONArray jsonArray() {
            return JSON.parseArray(new String(body, StandardCharsets.UTF_8));
        }

        /** the page of a list that page/pageSize ask for (1-based; past the end, empty) */
        public JSONArray page(JSONArray all) {
            return Store.page(all, intParam("page", intParam("pageNum", 1)), intParam("pageSize", 10));
        }

        /** {list, totalCount}: the page that page/pageSize ask for, and the count of all */
        public JSONObject list(JSONArray all) {
            JSONObject reply = new JSONObject(true);
            reply.put("list", page(all));
            reply.put("totalCount", all.size());
            return reply;
        }
    }

    private static class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    public BackendServer() {
        register();
    }

    /** back to the data of the files: what was stored since and the sessions are dropped */
    public synchronized void reset() {
        store.clear();
        register();
    }

    private void register() {
        AccountApi.register(this);
        PeopleApi.register(this);
        FarmApi.register(this);
        ServeApi.register(this);
        WeatherApi.register(this);
    }

    /** a route that needs a valid token */
    public void route(String path, Handler handler) {
        routes.put(path, new Route(handler, false));
    }

    /** a route that anybody may call (login, codes, register, version, files) */
    public void open(String path, Handler handler) {
        routes.put(path, new Route(handler, true));
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.setExecutor(Executors.newCachedThreadPool());
        server.http.start();
        return server;
    }

    /** http://127.0.0.1:port, the value for the gardencrop.server setting */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    readAll(exchange.getRequestBody()));
            parseParams(request.params, exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseParams(request.params, new String(request.body, StandardCharsets.UTF_8));
            }
            Route route = routes.get(request.path);
            if (route == null) {
                reply(exchange, 404, "{\"status\":\"404\",\"message\":\"not found\"}");
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                request.user = store.userByToken(exchange.getRequestHeaders().getFirst("_gt"));
                if (!route.open && request.user == null) throw new ApiError("401", "请重新登录");
                Object data = route.handler.handle(request);
                if (data instanceof byte[]) {
                    if (request.path.endsWith(".html") || request.path.contains("/web/")) {
                        exchange.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
                    }
                    reply(exchange, 200, (byte[]) data);
                    return;
                }
                envelope.put("status", "200");
                envelope.put("message", "");
                envelope.put("data", data);
            } catch (ApiError e) {
                envelope.put("status", e.status);
                envelope.put("message", e.getMessage());
            }
            reply(exchange, 200, JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "{\"status\":\"500\",\"message\":\"" + e + "\"}");
        }
    }

    private static void parseParams(Map<String, String> into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int code, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        reply(exchange, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in on " + server.url() + " (set -Dgardencrop.server=" + server.url() + ")");
    }
}

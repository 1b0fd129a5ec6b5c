/*
 * Stand-in for the app's backend, which this machine does not have: a JDK HTTP server on loopback
 * that answers the paths the app calls under /api, in the {code, msg, data} form the app reads.
 * Each area's routes (UserRoutes, RankRoutes, LuckyPkgRoutes, MatchLibRoutes, ReportRoutes)
 * compute their answers from the request and keep what is sent in memory.
 * Start: mvn -q compile exec:java -Dexec.mainClass=apiserver.ApiServer [-Dexec.args=PORT]
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class ApiServer {
    private static final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final TreeMap<String, Handler> prefixes = new TreeMap<>();

    /** One route: the answer's data for a request, or an ApiError. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** An error answer: HTTP 200 with this code and msg, or the HTTP status itself when http is set. */
    public static class ApiError extends Exception {
        final int code;
        final boolean http;

        public ApiError(int code, String msg) {
            this(code, msg, false);
        }

        public ApiError(int code, String msg, boolean http) {
            super(msg);
            this.code = code;
            this.http = http;
        }
    }

    /** A request: its path below /api, its headers, and its values from the query, form or JSON body. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";
        public JsonElement json;

        Request(String path) {
            this.path = path;
        }

        public String param(String key) {
            return params.get(key);
        }

        public String param(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public long longParam(String key, long fallback) {
            try {
                return Long.parseLong(params.get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public String header(String key) {
            return headers.get(key.toLowerCase());
        }
    }

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::serve);
        new UserRoutes().register(this);
        new RankRoutes().register(this);
        new LuckyPkgRoutes().register(this);
        new MatchLibRoutes().register(this);
        new ReportRoutes().register(this);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port);
        apiServer.server.start();
        return apiServer;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give the app as live2.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    /** Answers the path exactly. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Answers every path that starts with prefix (the longest prefix wins). */
    public void prefix(String prefix, Handler handler) {
        prefixes.put(prefix, handler);
    }

    private Handler find(String path) {
        Handler handler = routes.get(path);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> e : prefixes.descendingMap().entrySet()) {
            if (path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestURI().getRawPath().substring("/api".length()));
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !request.body.isEmpty()) {
            try {
                request.json = JsonParser.parseString(request.body);
                if (request.json.isJsonObject()) {
                    request.json.getAsJsonObject().entrySet().forEach(e -> request.params.put(e.getKey(),
                            e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
                }
            } catch (RuntimeException e) {
                request.json = null;
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(request.body, request.params);
        }
        int status = 200;
        JsonObject answer = new JsonObject();
        Handler handler = find(request.path);
        try {
            if (handler == null) {
                throw new ApiError(404, "no route " + request.path, true);
            }
            Object data = handler.handle(request);
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            answer.add("data", gson.toJsonTree(data));
        } catch (ApiError e) {
            status = e.http ? e.code : 200;
            answer.addProperty("code", e.code);
            answer.addProperty("msg", e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer apiServer = start(port);
        System.out.println("stand-in API server at " + apiServer.baseUrl());
    }
}

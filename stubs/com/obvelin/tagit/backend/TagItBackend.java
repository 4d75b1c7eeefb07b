// Stand-in for the app's own REST backend (the server behind DataManager/ApiHelper: Routes, ApiServices,
// TestApiServices), which can't be had. A small HTTP server on this machine (JDK com.sun.net.httpserver)
// that answers the two routes the app reaches, the leaderboards, from the Firebase database stand-in's data file
// ({"database": <Realtime Database tree>, "auth": ...}), read anew on each request. The app is pointed at it
// with the system property tagit.api (e.g. http://127.0.0.1:8099/).
package com.obvelin.tagit.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagItBackend {

    private final File data;

    private TagItBackend(File data) {
        this.data = data;
    }

    /**
     * Args: port and data file, or the system properties tagit.port and tagit.data.
     */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("tagit.port"));
        File data = new File(args.length > 1 ? args[1] : System.getProperty("tagit.data"));
        HttpServer server = start(port, data);
        System.out.println("TagIt backend on http://127.0.0.1:" + server.getAddress().getPort() + "/ reading " + data);
    }

    /**
     * Serves on the loopback address; port 0 takes a free port (server.getAddress().getPort()).
     * Stop it with server.stop(0).
     */
    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new TagItBackend(data)::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject db = database();
        JsonElement body;
        switch (exchange.getRequestURI().getPath().substring(1)) {
            case "getCountryLeaderboard":
                body = leaderboard(db, true, query.get("country"));
                break;
            case "getGlobalLeaderboad":
                body = leaderboard(db, false, null);
                break;
            default:
                body = null;
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    // ---- routes ----

    /** getGlobalLeaderboad / getCountryLeaderboard?country=: users by points, highest first. */
    private JsonArray leaderboard(JsonObject db, boolean byCountry, String country) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> user : obj(db, "users").entrySet()) {
            JsonObject u = user.getValue().getAsJsonObject();
            if (byCountry && (country == null || !country.equals(str(u, "country")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("uid", user.getKey());
            row.addProperty("fullName", str(u, "fullName"));
            row.addProperty("country", str(u, "country"));
            row.addProperty("points", num(u, "points"));
            row.addProperty("userProfileImagePath", str(u, "userProfileImagePath"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("points").getAsLong()).reversed());
        return array(rows);
    }

    private JsonObject database() throws IOException {
        if (!data.isFile() || data.length() == 0) {
            return new JsonObject();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
            return obj(new JsonParser().parse(reader).getAsJsonObject(), "database");
        }
    }

    /** The object at parent/keys..., or an empty object where the path holds none. */
    private static JsonObject obj(JsonObject parent, String... keys) {
        JsonObject node = parent;
        for (String key : keys) {
            JsonElement child = key == null ? null : node.get(key);
            if (child == null || !child.isJsonObject()) {
                return new JsonObject();
            }
            node = child.getAsJsonObject();
        }
        return node;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? 0 : e.getAsLong();
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    private static Map<String, String> query(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }
}

// Stand-in for the app's own REST backend (the server behind DataManager/ApiHelper: Routes, ApiServices,
// TestApiServices), which can't be had. A small HTTP server on this machine (JDK com.sun.net.httpserver)
// that answers each route from the Firebase database stand-in's data file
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
import java.util.LinkedHashMap;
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
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/", 2);
        String arg = path.length > 1 ? path[1] : null;
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject db = database();
        JsonElement body;
        switch (path[0]) {
            case "getActionData":
                body = actionResponse(db, query.get("id"));
                break;
            case "getChallengePosts":
                body = challengePosts(db, arg, query.get("id"));
                break;
            case "getUsers":
                body = users(db, null, query.get("id"));
                break;
            case "FilterUsers":
                body = users(db, arg, query.get("id"));
                break;
            case "getUserById":
                body = userProfile(db, arg, query.get("myId"));
                break;
            case "getUserChallenges":
                body = userChallenges(db, arg);
                break;
            case "getCountryLeaderboard":
                body = leaderboard(db, true, query.get("country"));
                break;
            case "getGlobalLeaderboad":
                body = leaderboard(db, false, null);
                break;
            case "getFeed":
                body = feed(db, arg);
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

    /** getUsers?id= (everyone but the caller) and FilterUsers/{username}?id= (full name contains it). */
    private JsonArray users(JsonObject db, String name, String me) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> user : obj(db, "users").entrySet()) {
            JsonObject u = user.getValue().getAsJsonObject();
            String fullName = str(u, "fullName");
            if (user.getKey().equals(me) || name != null
                    && (fullName == null || !fullName.toLowerCase().contains(name.toLowerCase()))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", user.getKey());
            row.addProperty("fullName", fullName);
            row.addProperty("userProfileImagePath", str(u, "userProfileImagePath"));
            row.addProperty("city", str(u, "city"));
            row.addProperty("country", str(u, "country"));
            row.addProperty("points", num(u, "points"));
            row.addProperty("following", obj(db, "following", me).has(user.getKey()));
            rows.add(row);
        }
        return array(rows);
    }

    /** getUserById/{id}?myId=: the user's record with its counts, and whether myId follows them. */
    private JsonObject userProfile(JsonObject db, String id, String myId) {
        if (!obj(db, "users").has(id)) {
            return null;
        }
        JsonObject u = obj(db, "users", id);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", id);
        for (String key : new String[]{"fullName", "userProfileImagePath", "city", "country", "birthdate"}) {
            profile.addProperty(key, str(u, key));
        }
        profile.addProperty("points", num(u, "points"));
        profile.addProperty("privateAccount", num(u, "privateAccount"));
        profile.addProperty("followerCount", obj(db, "followers", id).size());
        profile.addProperty("followingCount", obj(db, "following", id).size());
        JsonObject challenges = userChallenges(db, id);
        profile.addProperty("challengeCount",
                challenges.getAsJsonArray("challenges").size() + challenges.getAsJsonArray("myChallenges").size());
        profile.addProperty("following", obj(db, "following", myId).has(id));
        profile.addProperty("requested", obj(db, "requests", id).has(myId));
        return profile;
    }

    /** getUserChallenges/{id}: the challenges the user created and those they take part in. */
    private JsonObject userChallenges(JsonObject db, String uid) {
        JsonArray mine = new JsonArray();
        JsonArray joined = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : obj(db, "challenges").entrySet()) {
            JsonObject c = entry.getValue().getAsJsonObject();
            if (uid.equals(str(c, "userId"))) {
                mine.add(challenge(entry.getKey(), c));
            } else if (obj(c, "participants").has(uid)) {
                joined.add(challenge(entry.getKey(), c));
            }
        }
        JsonObject result = new JsonObject();
        result.add("challenges", joined);
        result.add("myChallenges", mine);
        return result;
    }

    /** getChallengePosts/{id}?id=: the challenge's posts with their author and whether the caller liked them. */
    private JsonArray challengePosts(JsonObject db, String challengeId, String me) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : obj(db, "posts", challengeId).entrySet()) {
            JsonObject p = entry.getValue().getAsJsonObject();
            JsonObject author = obj(db, "users", str(p, "userId"));
            JsonObject user = new JsonObject();
            user.addProperty("fullname", str(author, "fullName"));
            user.addProperty("userProfileImagePath", str(author, "userProfileImagePath"));
            JsonObject row = new JsonObject();
            row.addProperty("id", entry.getKey());
            row.addProperty("body", str(p, "body"));
            row.addProperty("metaMessage", str(p, "metaMessage"));
            row.addProperty("creationDate", num(p, "creationDate"));
            row.addProperty("likesCount", num(p, "likesCount"));
            row.addProperty("commentsCount", num(p, "commentsCount"));
            row.addProperty("liked", obj(db, "likes", entry.getKey()).has(me));
            JsonArray images = images(p);
            row.addProperty("mediaPath", images.size() > 0 ? images.get(0).getAsString() : str(p, "videoThumb"));
            row.add("user", user);
            rows.add(row);
        }
        return array(rows);
    }

    /** getFeed/{id}: the user's feed actions, newest first, each joined with its challenge, post and owner. */
    private JsonArray feed(JsonObject db, String uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonObject> action : feedActions(db, uid).entrySet()) {
            JsonObject a = action.getValue();
            JsonObject c = obj(db, "challenges", str(a, "challengeId"));
            JsonObject challenge = new JsonObject();
            challenge.addProperty("name", str(c, "name"));
            challenge.addProperty("pathImg", str(c, "pathImg"));
            challenge.addProperty("themeColor", num(c, "themeColor"));
            JsonObject owner = obj(db, "users", str(a, "owner"));
            JsonObject user = new JsonObject();
            user.addProperty("fullName", str(owner, "fullName"));
            user.addProperty("userProfileImagePath", str(owner, "userProfileImagePath"));
            JsonObject row = new JsonObject();
            row.addProperty("type", str(a, "type"));
            row.addProperty("challengeId", str(a, "challengeId"));
            row.addProperty("owner", str(a, "owner"));
            row.addProperty("creationDate", num(a, "creationDate"));
            row.add("challenge", challenge);
            row.add("user", user);
            if (str(a, "postId") != null) {
                JsonObject p = obj(db, "posts", str(a, "challengeId"), str(a, "postId"));
                JsonObject post = new JsonObject();
                post.addProperty("body", str(p, "body"));
                post.addProperty("metaMessage", str(p, "metaMessage"));
                post.add("postImages", images(p));
                post.addProperty("videoThumb", str(p, "videoThumb"));
                post.addProperty("videoUrl", str(p, "videoUrl"));
                row.add("post", post);
            }
            rows.add(row);
        }
        return array(rows);
    }

    /** getActionData?id=: the user's feed actions as Action records. */
    private JsonObject actionResponse(JsonObject db, String uid) {
        JsonArray actions = new JsonArray();
        for (Map.Entry<String, JsonObject> action : feedActions(db, uid).entrySet()) {
            JsonObject a = action.getValue().deepCopy();
            a.addProperty("id", action.getKey());
            actions.add(a);
        }
        JsonObject result = new JsonObject();
        result.add("actions", actions);
        return result;
    }

    // ---- data ----

    /**
     * A user's feed: the actions listed under feeds/<uid>, and those of the user and of whom they follow,
     * newest first.
     */
    private Map<String, JsonObject> feedActions(JsonObject db, String uid) {
        JsonObject following = obj(db, "following", uid);
        JsonObject listed = obj(db, "feeds", uid);
        List<Map.Entry<String, JsonElement>> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> action : obj(db, "actions").entrySet()) {
            String owner = str(action.getValue().getAsJsonObject(), "owner");
            if (listed.has(action.getKey()) || owner != null && (owner.equals(uid) || following.has(owner))) {
                found.add(action);
            }
        }
        found.sort(Comparator.comparingLong(
                (Map.Entry<String, JsonElement> action) -> num(action.getValue().getAsJsonObject(), "creationDate"))
                .reversed());
        Map<String, JsonObject> result = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> action : found) {
            result.put(action.getKey(), action.getValue().getAsJsonObject());
        }
        return result;
    }

    /** A challenge record with its id and participant count; the participants themselves stay out. */
    private static JsonObject challenge(String id, JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.remove("participants");
        copy.addProperty("id", id);
        copy.addProperty("participantCount", obj(c, "participants").size());
        return copy;
    }

    /** A post's image URLs, stored as postImages/<key> = url. */
    private static JsonArray images(JsonObject post) {
        JsonArray images = new JsonArray();
        for (Map.Entry<String, JsonElement> image : obj(post, "postImages").entrySet()) {
            images.add(image.getValue().getAsString());
        }
        return images;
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

// Stand-in support for the Firebase clients (Realtime Database and Auth), which are not served:
// the one state of this process, shared by the database and auth stand-ins. When the system
// property "tagit.data" names a file, the state is read from it at first use (and again whenever
// the property names another file) and written back to it after every change. Without the
// property the state lives in memory only.
// File format, one JSON object:
//   {"database": <the database tree>,
//    "auth": {"<uid>": {"email": ..., "password": ..., "displayName": ..., "photoUrl": ...,
//                       "providers": ["password", "facebook.com", ...],
//                       "providerTokens": {"facebook.com": "<token>", ...}}},
//    "currentUser": "<uid>",
//    "realm": {"<model class>": [<object>, ...]}}   (read by the io.realm stand-in)
// Arrays in the database tree are written as JSON arrays and read back as children "0", "1", ...
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class LocalStore {

    /** Held by every reader and writer of the state. */
    public static final Object LOCK = new Object();

    private static final String DATA_PROPERTY = "tagit.data";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private static Map<String, Object> state;
    private static String loadedFrom;
    private static int generation;

    private LocalStore() {
    }

    /** A top-level part of the state ("database" or "auth"), created empty when missing. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> section(String name) {
        synchronized (LOCK) {
            Map<String, Object> root = state();
            Object section = root.get(name);
            if (!(section instanceof Map)) {
                section = new TreeMap<String, Object>(ValueMapper.KEY_ORDER);
                root.put(name, section);
            }
            return (Map<String, Object>) section;
        }
    }

    /** A top-level value of the state, e.g. "currentUser". */
    public static Object get(String key) {
        synchronized (LOCK) {
            return state().get(key);
        }
    }

    /** Sets (or, with null, removes) a top-level value of the state; call save() afterwards. */
    public static void put(String key, Object value) {
        synchronized (LOCK) {
            if (value == null) {
                state().remove(key);
            } else {
                state().put(key, value);
            }
        }
    }

    /** Writes the whole state to the file named by "tagit.data", when it names one. */
    public static void save() {
        synchronized (LOCK) {
            Map<String, Object> root = state();
            if (loadedFrom == null) {
                return;
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : root.entrySet()) {
                out.put(entry.getKey(), entry.getKey().equals("database")
                        ? ValueMapper.toPlain(entry.getValue()) : entry.getValue());
            }
            File file = new File(loadedFrom).getAbsoluteFile();
            File tmp = new File(file.getPath() + ".tmp");
            try {
                file.getParentFile().mkdirs();
                try (Writer writer = Files.newBufferedWriter(tmp.toPath(), StandardCharsets.UTF_8)) {
                    GSON.toJson(out, writer);
                }
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                        StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Changes each time the state is (re)loaded, so listeners on an older state can be dropped. */
    static int generation() {
        synchronized (LOCK) {
            state();
            return generation;
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> state() {
        String path = System.getProperty(DATA_PROPERTY);
        if (state != null && Objects.equals(path, loadedFrom)) {
            return state;
        }
        Map<String, Object> root = new LinkedHashMap<>();
        if (path != null && new File(path).isFile()) {
            try (Reader reader = Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8)) {
                Object json = fromJson(new JsonParser().parse(reader));
                if (json instanceof Map) {
                    root = (Map<String, Object>) json;
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        Object tree = ValueMapper.toTree(root.get("database"));
        root.put("database", tree instanceof Map ? tree : new TreeMap<String, Object>(ValueMapper.KEY_ORDER));
        state = root;
        loadedFrom = path;
        generation++;
        return state;
    }

    private static Object fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            String text = primitive.getAsString();
            if (text.matches("-?[0-9]+")) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    return primitive.getAsDouble();
                }
            }
            return primitive.getAsDouble();
        }
        return primitive.getAsString();
    }
}

package com.obvelin.tagit;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Gives a test its own data file (the setting tagit.data that the Firebase stand-ins load and
 * save), so that each test starts from the state it writes.
 */
public final class TestData {

    private TestData() {
    }

    /** Writes the JSON state ({"database": ..., "auth": ..., "currentUser": ...}) and uses it. */
    public static File use(String json) {
        try {
            File file = File.createTempFile("tagit-data", ".json");
            file.deleteOnExit();
            Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
            System.setProperty("tagit.data", file.getAbsolutePath());
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A state with no user signed in and an empty database. */
    public static File empty() {
        return use("{'database': {}, 'auth': {}}");
    }

    /** The value at a slash-separated path of the data file ("database/users/u1"), or null. */
    public static JsonElement saved(String path) {
        JsonElement node = new JsonParser().parse(read());
        for (String key : path.split("/")) {
            if (node == null || !node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(key);
        }
        return node;
    }

    /** The data file's text as it is now. */
    public static String read() {
        try {
            return new String(Files.readAllBytes(new File(System.getProperty("tagit.data")).toPath()),
                    StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

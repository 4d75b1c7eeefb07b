package com.obvelin.tagit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads back what the app saved to the test's data file (see TestData): the database value at a
 * path "a/b/c", or the signed-in uid.
 */
public final class SavedData {

    private SavedData() {
    }

    public static Object at(String path) {
        try {
            Object node = new JSONObject(TestData.read()).getJSONObject("database");
            for (String key : path.split("/")) {
                if (!(node instanceof JSONObject) || !((JSONObject) node).has(key)) {
                    return null;
                }
                node = ((JSONObject) node).get(key);
            }
            return node;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String currentUser() {
        try {
            return new JSONObject(TestData.read()).optString("currentUser", null);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stands in for Realm (io.realm), which is not served: the device's store, set up by Realm.init and
// handed out by getDefaultInstance. Its objects are kept per model class under "realm" in the
// state of the data file (see com.google.firebase.database.LocalStore), e.g.
// {"realm": {"Action": [{"id": ..., "type": ..., ...}]}}, and read at each query.
package io.realm;

import android.content.Context;

import com.google.firebase.database.LocalStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static Realm defaultInstance;

    private static final Gson GSON = new Gson();

    private Realm() {
    }

    /**
     * Starts the default store over the saved state.
     */
    public static synchronized void init(Context context) {
        defaultInstance = new Realm();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance()");
        }
        return defaultInstance;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    private <E extends RealmModel> List<E> table(Class<E> clazz) {
        List<E> table = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            Object rows = LocalStore.section("realm").get(clazz.getSimpleName());
            if (rows instanceof List) {
                for (Object row : (List<?>) rows) {
                    table.add(GSON.fromJson(GSON.toJsonTree(row), clazz));
                }
            }
        }
        return table;
    }
}

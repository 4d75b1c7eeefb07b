// Stands in for Realm (io.realm), which is not served: one in-memory store per process, set up by
// Realm.init and handed out by getDefaultInstance, with objects kept per model class.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static Realm defaultInstance;

    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();

    private Realm() {
    }

    /**
     * Starts an empty default store, as a freshly started app has.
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

    @SuppressWarnings("unchecked")
    private synchronized <E extends RealmModel> List<E> table(Class<E> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) (List<?>) table);
    }
}

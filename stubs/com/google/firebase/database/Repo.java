// Stand-in support for the Firebase Realtime Database client: reads and writes on the tree kept by
// LocalStore, and the listeners. After every write, each listener whose location contains or lies
// under the written one is looked at again: a value listener gets onDataChange when what it
// watches differs from what it last got, a child listener gets the added / changed / moved /
// removed children. The tree changes at once, on the calling thread, holding LocalStore.LOCK; as
// the service does, every listener call is posted to the main looper (deliver), so it comes after
// the call that caused it has returned.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The Firebase client has no counterpart for one thing a user can see here: when the tagit.data
 * property names another file and the state is reloaded, every earlier listener is dropped, with
 * no callback, as soon as the next listener is registered, while the client keeps its listeners
 * for the life of the process.
 */
final class Repo {

    private static final class Registration {
        final Query query;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        Object last;
        boolean active = true;

        Registration(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
            this.query = query;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    private static final List<Registration> registrations = new ArrayList<>();
    private static int generation;

    private Repo() {
    }

    /** Runs a listener call on the main thread, after what is running there now. */
    static void deliver(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    /** The tree value at path (null when nothing is there). Callers hold the lock. */
    static Object get(List<String> path) {
        Object node = LocalStore.section("database");
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node instanceof Map && ((Map<?, ?>) node).isEmpty() ? null : node;
    }

    /** Replaces the tree value at path (null removes it), saves, and tells the listeners. */
    @SuppressWarnings("unchecked")
    static void set(List<String> path, Object tree) {
        synchronized (LocalStore.LOCK) {
            Map<String, Object> root = LocalStore.section("database");
            // Only a map can sit at the root in this stub: setting a leaf value at the root
            // empties the tree, while the Firebase client stores the leaf there.
            if (path.isEmpty()) {
                root.clear();
                if (tree instanceof Map) {
                    root.putAll((Map<String, Object>) tree);
                }
            } else if (tree != null) {
                Map<String, Object> node = root;
                for (String key : path.subList(0, path.size() - 1)) {
                    Object child = node.get(key);
                    if (!(child instanceof Map)) {
                        child = new TreeMap<String, Object>(ValueMapper.KEY_ORDER);
                        node.put(key, child);
                    }
                    node = (Map<String, Object>) child;
                }
                node.put(path.get(path.size() - 1), tree);
            } else {
                remove(root, path, 0);
            }
            // When the data file can't be written, setValue throws UncheckedIOException here,
            // after the tree has already changed and before any listener hears of it; the Firebase
            // client does not throw from setValue for storage problems.
            LocalStore.save();
            fire(path);
        }
    }

    /** Removes path below node; drops parents left empty. */
    @SuppressWarnings("unchecked")
    private static void remove(Map<String, Object> node, List<String> path, int depth) {
        String key = path.get(depth);
        if (depth == path.size() - 1) {
            node.remove(key);
            return;
        }
        Object child = node.get(key);
        if (child instanceof Map) {
            remove((Map<String, Object>) child, path, depth + 1);
            if (((Map<?, ?>) child).isEmpty()) {
                node.remove(key);
            }
        }
    }

    static void addValueListener(Query query, ValueEventListener listener) {
        synchronized (LocalStore.LOCK) {
            Registration registration = register(query, listener, null);
            tellValue(registration, registration.last);
        }
    }

    static void addChildListener(Query query, ChildEventListener listener) {
        synchronized (LocalStore.LOCK) {
            Registration registration = register(query, null, listener);
            tellChildren(registration, null, registration.last);
        }
    }

    static void removeListener(Query query, Object listener) {
        synchronized (LocalStore.LOCK) {
            for (Registration registration : new ArrayList<>(registrations)) {
                if ((registration.childListener == listener || registration.valueListener == listener)
                        && registration.query.spec().equals(query.spec())) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
        }
    }

    private static Registration register(Query query, ValueEventListener valueListener, ChildEventListener childListener) {
        int current = LocalStore.generation();
        if (current != generation) {
            // The state was loaded anew: listeners on the old one are gone.
            for (Registration registration : registrations) {
                registration.active = false;
            }
            registrations.clear();
            generation = current;
        }
        Registration registration = new Registration(query, valueListener, childListener);
        registration.last = query.view();
        registrations.add(registration);
        return registration;
    }

    private static void fire(List<String> changed) {
        for (Registration registration : new ArrayList<>(registrations)) {
            List<String> watched = registration.query.path;
            if (!registration.active || !(startsWith(changed, watched) || startsWith(watched, changed))) {
                continue;
            }
            Object before = registration.last;
            Object now = registration.query.view();
            if (Objects.equals(before, now) && !orderChanged(before, now)) {
                continue;
            }
            registration.last = now;
            if (registration.valueListener != null) {
                tellValue(registration, now);
            } else {
                tellChildren(registration, before, now);
            }
        }
    }

    private static void tellValue(final Registration registration, Object now) {
        final DataSnapshot snapshot = new DataSnapshot(registration.query.ref(), now);
        deliver(new Runnable() {
            @Override
            public void run() {
                if (registration.active) {
                    registration.valueListener.onDataChange(snapshot);
                }
            }
        });
    }

    private static void tellChildren(final Registration registration, final Object before, final Object now) {
        deliver(new Runnable() {
            @Override
            public void run() {
                tellChildrenNow(registration, before, now);
            }
        });
    }

    private static void tellChildrenNow(Registration registration, Object before, Object now) {
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap();
        Map<?, ?> current = now instanceof Map ? (Map<?, ?>) now : Collections.emptyMap();
        ChildEventListener listener = registration.childListener;
        DatabaseReference ref = registration.query.ref();
        for (Map.Entry<?, ?> entry : old.entrySet()) {
            if (!current.containsKey(entry.getKey()) && registration.active) {
                listener.onChildRemoved(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        List<Object> oldOrder = new ArrayList<>();
        for (Object key : old.keySet()) {
            if (current.containsKey(key)) {
                oldOrder.add(key);
            }
        }
        List<Object> newOrder = new ArrayList<>();
        for (Object key : current.keySet()) {
            if (old.containsKey(key)) {
                newOrder.add(key);
            }
        }
        String previous = null;
        for (Map.Entry<?, ?> entry : current.entrySet()) {
            String key = (String) entry.getKey();
            DataSnapshot snapshot = new DataSnapshot(ref.child(key), entry.getValue());
            if (!registration.active) {
                return;
            }
            if (!old.containsKey(key)) {
                listener.onChildAdded(snapshot, previous);
            } else {
                if (!Objects.equals(old.get(key), entry.getValue())) {
                    listener.onChildChanged(snapshot, previous);
                }
                if (oldOrder.indexOf(key) != newOrder.indexOf(key) && registration.active) {
                    listener.onChildMoved(snapshot, previous);
                }
            }
            previous = key;
        }
    }

    private static boolean orderChanged(Object before, Object now) {
        return before instanceof Map && now instanceof Map
                && !new ArrayList<>(((Map<?, ?>) before).keySet()).equals(new ArrayList<>(((Map<?, ?>) now).keySet()));
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }
}

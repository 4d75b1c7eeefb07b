// Stand-in for the Firebase Realtime Database client's Query: a location plus an order
// (orderByChild, else by key), bounds (startAt / endAt / equalTo, compared the database's way:
// missing < false < true < numbers < strings < objects, ties by key) and a limit (limitToFirst /
// limitToLast). Its snapshots hold only the children that pass, in that order. Listeners get the
// current data, then each change, posted to the main looper (see Repo).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners never get onCancelled in this stub, since nothing here reports an error, while the
 * Firebase client calls it when a read is refused; and without orderByChild, bounds are compared
 * with the child keys here, while the client then orders and bounds children by priority.
 */
public class Query {

    final List<String> path;
    private final List<String> orderByChild;
    private final boolean hasStart;
    private final Object start;
    private final boolean hasEnd;
    private final Object end;
    private final int limitFirst;
    private final int limitLast;

    Query(List<String> path) {
        this(path, null, false, null, false, null, 0, 0);
    }

    private Query(List<String> path, List<String> orderByChild, boolean hasStart, Object start, boolean hasEnd,
                  Object end, int limitFirst, int limitLast) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasStart = hasStart;
        this.start = start;
        this.hasEnd = hasEnd;
        this.end = end;
        this.limitFirst = limitFirst;
        this.limitLast = limitLast;
    }

    /**
     * A second orderByChild silently replaces the first here, while the Firebase client throws
     * when an order is set twice.
     */
    public Query orderByChild(String childPath) {
        return new Query(path, split(childPath), hasStart, start, hasEnd, end, limitFirst, limitLast);
    }

    /**
     * Calling startAt or equalTo again replaces the bound in this stub, while the Firebase client
     * throws when a start is set twice.
     */
    public Query startAt(double value) {
        return new Query(path, orderByChild, true, ValueMapper.toTree(value), hasEnd, end, limitFirst, limitLast);
    }

    public Query startAt(String value) {
        return new Query(path, orderByChild, true, value, hasEnd, end, limitFirst, limitLast);
    }

    public Query endAt(double value) {
        return new Query(path, orderByChild, hasStart, start, true, ValueMapper.toTree(value), limitFirst, limitLast);
    }

    public Query endAt(String value) {
        return new Query(path, orderByChild, hasStart, start, true, value, limitFirst, limitLast);
    }

    public Query equalTo(double value) {
        return startAt(value).endAt(value);
    }

    /**
     * A limit of zero or less means no limit here, and a new limit replaces any earlier one; the
     * Firebase client throws for a limit that is not positive or that follows another limit.
     */
    public Query limitToFirst(int limit) {
        return new Query(path, orderByChild, hasStart, start, hasEnd, end, limit, 0);
    }

    public Query limitToLast(int limit) {
        return new Query(path, orderByChild, hasStart, start, hasEnd, end, 0, limit);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot;
        synchronized (LocalStore.LOCK) {
            snapshot = new DataSnapshot(ref(), view());
        }
        Repo.deliver(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Repo.addValueListener(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Repo.addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        Repo.removeListener(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        Repo.removeListener(this, listener);
    }

    // ---- used by the stand-in ----

    DatabaseReference ref() {
        return new DatabaseReference(path);
    }

    /** Identifies the location and parameters (listeners are removed per query). */
    String spec() {
        return path + "|" + orderByChild + "|" + hasStart + start + "|" + hasEnd + end + "|" + limitFirst + "|" + limitLast;
    }

    /** What a snapshot of this query holds now: an ordered copy, or null. Callers hold the lock. */
    Object view() {
        Object node = Repo.get(path);
        if (orderByChild == null && !hasStart && !hasEnd && limitFirst == 0 && limitLast == 0) {
            return ValueMapper.copy(node);
        }
        if (!(node instanceof Map)) {
            return null;
        }
        List<Map.Entry<?, ?>> entries = new ArrayList<Map.Entry<?, ?>>(((Map<?, ?>) node).entrySet());
        if (orderByChild != null) {
            Collections.sort(entries, new Comparator<Map.Entry<?, ?>>() {
                @Override
                public int compare(Map.Entry<?, ?> a, Map.Entry<?, ?> b) {
                    int byValue = compareValues(orderValue(a), orderValue(b));
                    return byValue != 0 ? byValue : ValueMapper.KEY_ORDER.compare((String) a.getKey(), (String) b.getKey());
                }
            });
        }
        List<Map.Entry<?, ?>> kept = new ArrayList<>();
        for (Map.Entry<?, ?> entry : entries) {
            Object value = orderValue(entry);
            if ((!hasStart || compareValues(value, start) >= 0) && (!hasEnd || compareValues(value, end) <= 0)) {
                kept.add(entry);
            }
        }
        if (limitFirst > 0 && kept.size() > limitFirst) {
            kept = kept.subList(0, limitFirst);
        }
        if (limitLast > 0 && kept.size() > limitLast) {
            kept = kept.subList(kept.size() - limitLast, kept.size());
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : kept) {
            result.put((String) entry.getKey(), ValueMapper.copy(entry.getValue()));
        }
        return result.isEmpty() ? null : result;
    }

    private Object orderValue(Map.Entry<?, ?> entry) {
        if (orderByChild == null) {
            return entry.getKey();
        }
        Object value = entry.getValue();
        for (String key : orderByChild) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    private static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 2 : 1;
        }
        if (value instanceof Number) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    static List<String> join(List<String> base, String path) {
        List<String> keys = new ArrayList<>(base);
        keys.addAll(split(path));
        return Collections.unmodifiableList(keys);
    }
}

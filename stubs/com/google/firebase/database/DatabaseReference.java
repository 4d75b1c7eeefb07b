// Stand-in for the Firebase Realtime Database client's DatabaseReference: a location in the
// process's one tree (see LocalStore). setValue / removeValue change the tree at once and save it;
// the listeners and the CompletionListener are told on the main looper (see Repo), and the
// returned Task is already complete. runTransaction reads and writes under the tree's lock.
// push() makes a new unique key that sorts after every key pushed before it.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static int pushSequence;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(List<String> path) {
        super(Collections.unmodifiableList(path));
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(join(path, pathString));
    }

    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public Task<Void> setValue(Object value) {
        Repo.set(path, ValueMapper.toTree(value));
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        Repo.set(path, ValueMapper.toTree(value));
        complete(listener);
    }

    /** The priority is not kept: nothing orders by priority. */
    public void setValue(Object value, Object priority, CompletionListener listener) {
        Repo.set(path, ValueMapper.toTree(value));
        complete(listener);
    }

    public Task<Void> removeValue() {
        Repo.set(path, null);
        return Tasks.forResult(null);
    }

    public void removeValue(CompletionListener listener) {
        Repo.set(path, null);
        complete(listener);
    }

    /** The handler runs once, on the value as it stands, and its result is written at once. */
    public void runTransaction(final Transaction.Handler handler) {
        final DataSnapshot snapshot;
        synchronized (LocalStore.LOCK) {
            Transaction.Result result = handler.doTransaction(new MutableData(view()));
            Repo.set(path, result.value);
            snapshot = new DataSnapshot(this, view());
        }
        Repo.deliver(new Runnable() {
            @Override
            public void run() {
                handler.onComplete(null, true, snapshot);
            }
        });
    }

    private void complete(final CompletionListener listener) {
        Repo.deliver(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(null, DatabaseReference.this);
            }
        });
    }

    /** 8 characters of time, 4 of a sequence within the same millisecond, 8 random ones. */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            now = lastPushTime;
            pushSequence++;
        } else {
            lastPushTime = now;
            pushSequence = 0;
        }
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        int sequence = pushSequence;
        for (int i = 11; i >= 8; i--) {
            key[i] = PUSH_CHARS.charAt(sequence % 64);
            sequence /= 64;
        }
        for (int i = 12; i < 20; i++) {
            key[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        }
        return new String(key);
    }
}

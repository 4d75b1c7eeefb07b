// Stand-in for the Firebase Storage client's StorageTask: the local upload is finished when the
// task is made, so each listener is called as it is added, on the calling thread: success
// listeners with the result, failure listeners with the error, progress listeners once with the
// final count. A local upload never pauses.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public abstract class StorageTask<TResult> {

    private final TResult result;
    private final Exception error;

    StorageTask(TResult result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public StorageTask<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (error == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public StorageTask<TResult> addOnFailureListener(OnFailureListener listener) {
        if (error != null) {
            listener.onFailure(error);
        }
        return this;
    }

    public StorageTask<TResult> addOnProgressListener(OnProgressListener<? super TResult> listener) {
        if (error == null) {
            listener.onProgress(result);
        }
        return this;
    }

    public StorageTask<TResult> addOnPausedListener(OnPausedListener<? super TResult> listener) {
        return this;
    }
}

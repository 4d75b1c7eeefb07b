// Stand-in for the Firebase Storage client's OnProgressListener.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}

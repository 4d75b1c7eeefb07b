// Stand-in for the Firebase Storage client's OnPausedListener (a local upload never pauses).
package com.google.firebase.storage;

public interface OnPausedListener<ProgressT> {

    void onPaused(ProgressT snapshot);
}

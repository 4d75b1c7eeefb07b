// Stand-in for Firebase Dynamic Links: the link is the data Uri of the Intent that opened the
// activity; without one the (already complete) Task's result is null.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {
    }

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(intent != null && intent.getData() != null
                ? new PendingDynamicLinkData(intent.getData()) : null);
    }
}

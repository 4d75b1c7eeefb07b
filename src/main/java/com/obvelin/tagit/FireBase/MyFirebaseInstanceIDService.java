package com.obvelin.tagit.FireBase;

import static android.content.ContentValues.TAG;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Logs only whether a token arrived, never its value. The token can be null before it has
        // been generated.
        Log.d(TAG, "Refreshed token: " + (refreshedToken != null ? "received" : "null"));


    }
}

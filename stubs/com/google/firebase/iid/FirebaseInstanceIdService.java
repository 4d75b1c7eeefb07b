// Stand-in for Firebase Instance ID's FirebaseInstanceIdService: a plain Service. The local token
// never changes, so nothing calls onTokenRefresh but a caller that wants to.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenRefresh() {
    }
}

// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service. No push
// service delivers messages here; whoever has a message (a test, for one) calls
// onMessageReceived with a RemoteMessage it built.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}

/*
 * Turns each incoming push message into a system notification that opens MainActivity with a "to"
 * extra. The title and body come from the message's notification payload, or are null when it has
 * none.
 */
package com.obvelin.tagitgame.FireBase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.MainActivity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("to", "MainActivity");
        // Reuses an existing MainActivity at the top of the stack rather than starting a new one
        // on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is a random value from 0 to 99, so separate messages usually get
        // separate pending intents.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) (Math.random() * 100), intent, 0);

        RemoteMessage.Notification n = remoteMessage.getNotification();
        NotificationCompat.Builder notfication = new NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.mipmap.tagit_launcher)
                .setContentTitle(n != null ? n.getTitle() : null)
                .setContentText(n != null ? n.getBody() : null)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager manager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != manager) {

            // Uses the uptime in milliseconds, truncated to int, as the notification id. Messages
            // arriving at different milliseconds therefore add notifications instead of replacing
            // the previous one.
            manager.notify((int) SystemClock.elapsedRealtime(), notfication.build());
        }

    }

}

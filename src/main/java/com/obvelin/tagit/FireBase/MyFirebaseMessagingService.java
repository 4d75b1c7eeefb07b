/*
 * Turns each incoming push message into a system notification that opens MainActivity. It builds a
 * pending intent carrying a "to" extra. If the message has a notification payload, its title and
 * body become the notification's text. The notification is posted on the "default" channel with
 * maximum priority, vibration and lights, and it clears itself when tapped.
 */
package com.obvelin.tagit.FireBase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("to", "MainActivity");
        // CLEAR_TOP together with SINGLE_TOP delivers the intent to a MainActivity already on top
        // instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code from 0 to 99. Different codes keep pending intents apart, but two messages
        // can still draw the same code and share one.
        int random = (int) (Math.random() * 100);
        PendingIntent contentIntent = PendingIntent.getActivity(this, random, intent, 0);

        // Data-only messages have no notification part, so n is null and the notification is built
        // without a title or text.
        RemoteMessage.Notification n = remoteMessage.getNotification();
        NotificationCompat.Builder b = new  NotificationCompat.Builder(this, "default")
                .setSmallIcon(R.mipmap.tagit_launcher)
                .setContentTitle(n != null ? n.getTitle() : null)
                .setContentText(n != null ? n.getBody() : null)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);

        // Each message gets the current milliseconds since boot as its id, so a new notification
        // normally appears instead of replacing an earlier one.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Skips posting when the system returns no notification service.
        if (nm != null) {
            // Uses the milliseconds since boot as the notification id.
            nm.notify((int) SystemClock.elapsedRealtime(), b.build());
        }
    }
}

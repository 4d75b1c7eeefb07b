/*
 * Robolectric tests of the push message service. The first test sets user u1 through SocialData
 * and launches the app through AppStart, then delivers a message. It checks the posted
 * notification's title, text, channel, auto-cancel flag and tap intent. It then replays that
 * intent into the running MainActivity and again as a fresh launch, expecting the tab tagged "3"
 * to be shown and the home tab gone each time. The second test delivers a message with null title
 * and body and still expects one notification.
 */
package com.obvelin.tagit.FireBase;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Settles SocialData first, then checks whether the view of the fragment tagged "3" is shown;
     * a missing fragment or view throws NullPointerException.
     */
    private static boolean notificationsTabShown(Activity main) {
        SocialData.settle();
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("3").getView().isShown();
    }

    @Test
    public void pushOpensNotificationsTab() {
        SocialData.use("u1", "");
        Activity running = AppStart.launch();
        // Before any push the tab must be hidden, so the later true result shows that the tap
        // changed the screen.
        assertFalse(notificationsTabShown(running));

        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("TagIt", "Bob Jones is now following you."));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification for one message; Robolectric starts each test with an empty
        // notification manager.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("TagIt", shadowOf(notification).getContentTitle().toString());
        assertEquals("Bob Jones is now following you.", shadowOf(notification).getContentText().toString());
        // The channel named by the notification must be registered with the manager.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("MainActivity", tap.getStringExtra("to"));
        // The flags must be exactly this pair; an extra flag fails the check. With clear-top and
        // single-top, a MainActivity already on top gets the intent through onNewIntent instead of
        // being recreated.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags());

        // The first case has the app already running, so the intent goes to the same MainActivity
        // instance; the fragment tagged "1", the home tab, must then be GONE.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, tap);
        assertTrue(notificationsTabShown(running));
        assertEquals(View.GONE, ((FragmentActivity) running).getSupportFragmentManager().findFragmentByTag("1").getView().getVisibility());

        // The second case has no running app, so the intent starts a fresh MainActivity; with no
        // notifications for u1, its list shows "No notifications yet".
        Activity started = AppStart.open(tap);
        assertTrue(notificationsTabShown(started));
        assertEquals(View.GONE, ((FragmentActivity) started).getSupportFragmentManager().findFragmentByTag("1").getView().getVisibility());
        assertTrue(AppStart.visibleTexts(started).contains("No notifications yet"));
    }

    @Test
    public void dataOnlyPushStillPostsANotification() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // With null title and null body, as in a message that carries only data, the service must
        // still post exactly one notification.
        service.onMessageReceived(new RemoteMessage(null, null));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}

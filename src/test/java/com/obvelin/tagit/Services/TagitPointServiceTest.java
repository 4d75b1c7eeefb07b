/*
 * Checks that reaching the main screen as a signed-in user starts the point-watching service, that
 * a drop in the user's points shows one notification, and that logging out stops the service. The
 * test writes its data file with TestData and opens MainActivity through SignedInStart.
 * Robolectric only records started services, so the test finds the recorded intent and runs the
 * service by hand with a ServiceController. Points are changed through FirebaseDatabase, and the
 * main looper is idled so that posted work runs before notifications are counted.
 */
package com.obvelin.tagit.Services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.database.FirebaseDatabase;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TagitPointServiceTest {

    @Test
    public void mainStartsThePointWatchAndLogOutStopsIt() {
        TestData.use("{'database': {'users': {'u1': {'fullName': 'Sara Hadid', 'country': 'Tunisia', 'points': 1200,"
                + " 'badges': {'newbee': 1}}}},"
                + " 'auth': {'u1': {'email': 'sara@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'u1'}");
        MainActivity main = SignedInStart.main();
        Intent started = pointService(shadowOf(main).getAllStartedServices());
        ServiceController<TagitPointService> service = Robolectric.buildService(TagitPointService.class, started).create();
        // The service is started twice, with start ids 1 and 2, as the system can deliver repeated
        // starts; the size check below requires that neither start posts a notification.
        service.startCommand(0, 1);
        service.startCommand(0, 2);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        assertEquals(0, notifications.size());

        // 1200 to 1250 is a rise; 1250 to 1240 is a fall of 10, and the assertions below expect
        // exactly one notification, with -10 and the new balance 1240.
        points().setValue(1250);
        points().setValue(1240);
        // Runs the posted value events before the notifications are read.
        ShadowLooper.idleMainLooper();
        List<Notification> shown = notifications.getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("-10 points, your balance is now 1240",
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The Home tab's more button opens the settings screen, and its logout button must stop
        // the service.
        SignedInStart.home(main, R.id.more).performClick();
        Activity settings = SignedInStart.next(main);
        settings.findViewById(R.id.logout).performClick();
        Intent stopped = shadowOf(settings).getNextStoppedService();
        assertEquals(TagitPointService.class.getName(), stopped.getComponent().getClassName());
        // The stop is only recorded, so the service is destroyed by hand; with earlier
        // notifications cancelled, a later change of points must show nothing.
        service.destroy();
        manager.cancelAll();
        points().setValue(1300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications.size());
    }

    /** The Facebook SDK starts services of its own; this is the app's point service. */
    private static Intent pointService(List<Intent> started) {
        // Matches by the class name of the intent's explicit component and skips intents that have
        // none; when nothing matches, the error lists every started intent.
        for (Intent intent : started) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(TagitPointService.class.getName())) {
                return intent;
            }
        }
        throw new AssertionError("TagitPointService was not started: " + started);
    }

    /**
     * The points of u1, the user the data file signs in at the start of the test.
     */
    private static com.google.firebase.database.DatabaseReference points() {
        return FirebaseDatabase.getInstance().getReference("users").child("u1").child("points");
    }
}

package com.obvelin.tagit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.obvelin.tagit.UI.SplachScreen.SplachScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of a signed-in user with a profile, as AppStart.launch() follows it but without its
 * wait for timers on the last screen: the launcher splash, then the MainActivity it starts. Then
 * the screens the user's clicks start, and the data file read back.
 */
public final class SignedInStart {

    private SignedInStart() {
    }

    public static MainActivity main() {
        return (MainActivity) next(Robolectric.buildActivity(SplachScreenActivity.class).setup().get());
    }

    /** A view of the Home tab, which MainActivity adds under the tag "1". */
    public static View home(MainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(id);
    }

    /** Opens the activity that the given one started last, as the system would. */
    public static Activity next(Activity from) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return AppStart.open(intent);
    }

    /** Runs main-looper work until the condition holds (Rx work on Schedulers.io()), at most 5 s. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 5000;
        try {
            while (!condition.call() && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }
}

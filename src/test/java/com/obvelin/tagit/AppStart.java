package com.obvelin.tagit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvelin.tagit.UI.SplachScreen.SplachScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here: the manifest's Application (TagIt), then the
 * launcher SplachScreenActivity, following each activity it starts, and prints the screen the user
 * sees. With the system property tagit.data naming a data file, it starts as the user saved there.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Launches the launcher activity and follows the activities it starts; returns the last. */
    public static Activity launch() {
        Activity current = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        return follow(current);
    }

    /** Lets time pass on the main looper and opens each activity that the current one starts. */
    public static Activity follow(Activity current) {
        for (int step = 0; step < 10; step++) {
            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
            waitForBackgroundTimers(current);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                return current;
            }
            current = open(next);
        }
        return current;
    }

    /** Opens the activity an intent names, as the system would. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The splash screen waits on an Rx timer, which runs on a real background thread. */
    private static void waitForBackgroundTimers(Activity current) {
        if (!(current instanceof SplachScreenActivity)) {
            return;
        }
        long end = System.currentTimeMillis() + 6000;
        while (!current.isFinishing() && System.currentTimeMillis() < end
                && shadowOf(current).peekNextStartedActivity() == null) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts the user sees on an activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() {
        Activity screen = launch();
        assertNotNull(screen);
        // The home feed shows after its own 3-second timer, which runs on a background thread.
        for (long end = System.currentTimeMillis() + 4000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}

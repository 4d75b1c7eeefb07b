/*
 * Robolectric tests for where the splash screen sends the user. A stored signed-in user with a
 * database profile lands on MainActivity. A signed-out user, or one with auth but no profile,
 * waits four seconds and then goes to IntroActivity. The delay runs on an RxJava TestScheduler
 * installed as the computation scheduler, so time moves only when a test advances it. tearDown
 * resets RxJavaPlugins so that hook does not carry over to later tests.
 */
package com.obvelin.tagit.UI.SplachScreen;

import android.app.Activity;
import android.content.Intent;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Intro.IntroActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplachScreenActivityTest {

    /**
     * A JSON fragment without braces, holding an auth entry and currentUser, meant to be
     * concatenated inside a fixture.
     */
    private static final String ANN = "'auth': {'ann': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}}, 'currentUser': 'ann'";

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void savedUserLandsOnMain() {
        TestData.use("{'database': {'users': {'ann': {'fullName': 'Ann Lee', 'points': 0}}}, " + ANN + "}");
        assertTrue(AppStart.launch() instanceof MainActivity);
    }

    /**
     * Must run before the splash activity is built, so the delay it schedules lands on this clock
     * instead of real time.
     */
    private static TestScheduler clock() {
        final TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return clock;
            }
        });
        return clock;
    }

    @Test
    public void signedOutOrWithoutProfileSeesIntroAfterFourSeconds() {
        TestScheduler clock = clock();
        TestData.empty();
        Activity signedOut = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        // withoutProfile has auth and currentUser but an empty database.
        TestData.use("{'database': {}, " + ANN + "}");
        Activity withoutProfile = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();

        // At three seconds neither splash has started anything. The extra second reaches four, and
        // then both start Intro and finish.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        // Idling the main looper delivers whatever the timer posted back to the main thread.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(signedOut).getNextStartedActivity());
        assertNull(shadowOf(withoutProfile).getNextStartedActivity());

        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        for (Activity splash : new Activity[] {signedOut, withoutProfile}) {
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void leavingTheSplashEarlyOpensNoIntro() {
        TestScheduler clock = clock();
        TestData.empty();
        ActivityController<SplachScreenActivity> splash = Robolectric.buildActivity(SplachScreenActivity.class).setup();
        // Back, then a full pause-stop-destroy. Advancing past four seconds must start nothing, so
        // leaving cancels the pending delay.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();

        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}

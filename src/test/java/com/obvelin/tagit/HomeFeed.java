package com.obvelin.tagit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvelin.tagit.UI.MainActivity.MainActivity;

import io.reactivex.functions.Function;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * A signed-in user (u1, Alice) whose home feed, saved on the device (Realm), holds a friend's new
 * challenge, image post and video post and her own participation, newest first: a1 participate,
 * a2 post_image, a3 post_video, a0 challenge. The app's timers run on a test clock.
 */
public final class HomeFeed {

    public static final int PARTICIPATION = 0, IMAGE_POST = 1, VIDEO_POST = 2, CHALLENGE = 3;

    private static TestScheduler clock;

    private HomeFeed() {
    }

    public static void use() {
        use("{'database': {"
                + "'users': {'u1': {'fullName': 'Alice', 'userProfileImagePath': 'file:///alice.png', 'points': 120,"
                + "                 'badges': {'newbee': 1}},"
                + "          'u2': {'fullName': 'Bob', 'userProfileImagePath': 'file:///bob.png', 'points': 30},"
                + "          'u3': {'fullName': 'Carol', 'userProfileImagePath': 'file:///carol.png', 'points': 10}},"
                + "'challenges': {'c1': {'name': 'run', 'userId': 'u2', 'themeColor': 1, 'likesCount': 0, 'commentsCount': 0}},"
                + "'posts': {'c1': {"
                + "  'p1': {'userId': 'u2', 'body': 'morning run', 'metaMessage': 'shared photos', 'likesCount': 2,"
                + "         'commentsCount': 1, 'postImages': ['file:///a.png', 'file:///b.png']},"
                + "  'p2': {'userId': 'u2', 'metaMessage': 'shared a video', 'likesCount': 0, 'commentsCount': 0,"
                + "         'videoThumb': 'file:///t.png', 'videoUrl': 'file:///v.mp4'}}},"
                + "'likes': {'p1': {'u1': 1, 'u3': 1}},"
                + "'comments': {'p1': {'k1': {'comment': 'nice', 'date': 1546300900000, 'userId': 'u3'}}},"
                + "'actions': {'a1': {'type': 'participate', 'owner': 'u1', 'challengeId': 'c1', 'likesCount': 0,"
                + "                   'commentsCount': 0}}},"
                + "'realm': {'Action': ["
                + "  {'id': 'a0', 'type': 'challenge', 'owner': 'u2', 'challengeId': 'c1', 'creationDate': 1546300800000},"
                + "  {'id': 'a2', 'type': 'post_image', 'owner': 'u2', 'challengeId': 'c1', 'postId': 'p1', 'creationDate': 1546387200000},"
                + "  {'id': 'a3', 'type': 'post_video', 'owner': 'u2', 'challengeId': 'c1', 'postId': 'p2', 'creationDate': 1546351200000},"
                + "  {'id': 'a1', 'type': 'participate', 'owner': 'u1', 'challengeId': 'c1', 'creationDate': 1546473600000}]},"
                + "'auth': {'u1': {'email': 'alice@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + "'currentUser': 'u1'}");
    }

    /** Uses a data file (see TestData) and runs the app's timers on a test clock. */
    public static void use(String json) {
        TestData.use(json);
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler scheduler) {
                return clock;
            }
        });
    }

    public static void reset() {
        RxJavaPlugins.reset();
    }

    /** Opens the main screen, as the splash does for a signed-in user, and lets the feed load. */
    public static MainActivity open() {
        MainActivity main = (MainActivity) AppStart.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The home tab's view. */
    public static View home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    /**
     * The feed's card at a position, bound (the list is laid out tall enough for every card, again
     * once the cards' data has come).
     */
    public static View card(MainActivity main, int position) {
        RecyclerView list = home(main).findViewById(R.id.feedList);
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            ShadowLooper.idleMainLooper();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}

/*
 * Checks under Robolectric that tapping a video card's media starts VideoPlayerActivity, which
 * loads the post's URI into its VideoView and finishes when playback completes.
 */
package com.obvelin.tagit.UI.VideoPlayer;

import android.content.Intent;
import android.widget.VideoView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.HomeFeed;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Before
    public void seed() {
        // Paired with HomeFeed.reset() below, which JUnit runs after each test even when it fails.
        HomeFeed.use();
    }

    @After
    public void reset() {
        HomeFeed.reset();
    }

    @Test
    public void tappingAVideoPostPlaysItFullScreenUntilItEnds() {
        MainActivity main = HomeFeed.open();
        HomeFeed.card(main, HomeFeed.VIDEO_POST).findViewById(R.id.media).performClick();
        // Robolectric records started activities instead of launching them, so the Intent is read
        // back here and opened by hand below.
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), shown.getComponent().getClassName());

        VideoPlayerActivity player = (VideoPlayerActivity) AppStart.open(shown);
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals("file:///v.mp4", video.getVideoURIString());

        // Robolectric plays no media, so completion is fired by calling the registered listener
        // directly.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }
}

/*
 * Checks that tapping an image in a feed post opens the full-screen player at that image.
 * HomeFeed.use and HomeFeed.reset bracket every test. The test taps each page of the image post's
 * pager, keeps the intent whose position extra is 1, opens the player from it, and checks that the
 * player's pager holds both images and starts on the second.
 */
package com.obvelin.tagit.UI.ImagePlayer;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.HomeFeed;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImagePlayerActivityTest {

    @Before
    public void seed() {
        HomeFeed.use();
    }

    @After
    public void reset() {
        HomeFeed.reset();
    }

    @Test
    public void tappingAPostImageShowsThePostsImagesFullScreenAtThatImage() {
        MainActivity main = HomeFeed.open();
        ViewPager pages = HomeFeed.card(main, HomeFeed.IMAGE_POST).findViewById(R.id.view_pager);
        Intent shown = null;
        // Each child is tapped and its started intent read straight away, so every tap's intent is
        // consumed before the next. The one with position 1 is kept instead of relying on child
        // index matching page index.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started.getIntExtra("position", -1) == 1) {
                shown = started;
            }
        }
        assertEquals(ImagePlayerActivity.class.getName(), shown.getComponent().getClassName());
        // The intent carries the post's whole image list, not just the tapped image.
        assertEquals(Arrays.asList("file:///a.png", "file:///b.png"), shown.getStringArrayListExtra("images"));

        ImagePlayerActivity player = (ImagePlayerActivity) AppStart.open(shown);
        ViewPager full = player.findViewById(R.id.view_pager);
        assertEquals(2, full.getAdapter().getCount());
        // Current item 1 shows the player honours the position extra; its first fragment must be
        // an ImagePalyerFragment.
        assertEquals(1, full.getCurrentItem());
        assertTrue(player.getSupportFragmentManager().getFragments().get(0) instanceof ImagePalyerFragment);
    }
}

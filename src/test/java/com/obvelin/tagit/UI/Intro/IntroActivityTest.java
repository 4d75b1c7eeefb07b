/*
 * Tests the intro slides: next steps through the three slides and, on the last one, opens login
 * and finishes the intro, while skip opens login at once. TestData.empty runs before each test.
 */
package com.obvelin.tagit.UI.Intro;

import android.support.v4.view.ViewPager;

import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Before
    public void setUp() {
        TestData.empty();
    }

    @Test
    public void nextPagesThroughTheSlidesThenOpensLogin() {
        // setup drives the activity through create, start and resume until it is visible, so its
        // views and pager are ready.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());

        // Two taps move from slide 0 to slide 2, the last, and start no activity yet.
        intro.findViewById(R.id.btn_next).performClick();
        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertNull(shadowOf(intro).getNextStartedActivity());

        // A third tap on the last slide starts LoginActivity and finishes the intro.
        intro.findViewById(R.id.btn_next).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipOpensLogin() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Skip opens login from the first slide without paging.
        intro.findViewById(R.id.btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Opens the achievements list through the see-all button of a profile where u1 holds four badges.
 * Checks one row per badge, a divider on the third row but not the last, and that back finishes
 * the screen. Seeding and opening the profile reuse ProfileActivityTest's helpers.
 */
package com.obvelin.tagit.UI.Profile.Achievements;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.UI.Profile.ProfileActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AchievementsActivityTest {

    @Test
    public void seeAllOpensTheAchievementRows() {
        ProfileActivityTest.user("'newbee': 1, 'challenger': 1, 'first': 1, 'gold': 1");
        Activity profile = ProfileActivityTest.open();
        profile.findViewById(R.id.see_all).performClick();
        Activity achievements = SignedInStart.next(profile);

        RecyclerView rows = achievements.findViewById(R.id.recycler);
        // Four badges give four laid-out rows. Index 3 is the last row, whose divider is gone.
        assertEquals(4, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(3).findViewById(R.id.divider).getVisibility());
        achievements.findViewById(R.id.back).performClick();
        assertTrue(achievements.isFinishing());
    }
}

package com.obvelin.tagit.UI.Settings.LinkAccount;

import android.app.Activity;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.UI.Settings.ShowMoreActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LinkAccountActivityTest {

    @Test
    public void linkedAccountsRowOpensTheProviderRows() {
        Activity settings = ShowMoreActivityTest.settings("");
        settings.findViewById(R.id.link_account).performClick();
        Activity link = SignedInStart.next(settings);
        assertEquals(LinkAccountActivity.class, link.getClass());
        assertEquals(Arrays.asList("Linked accounts", "Facebook", "Link", "Google", "Link", "Twitter", "Link"),
                AppStart.visibleTexts(link));
    }
}

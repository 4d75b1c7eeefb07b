/*
 * Drives follow requests to u3. Two pending requests, from u1 and u2, show as a count on the
 * notification tab's request card, and the card opens the request list. Accepting u1 writes a
 * following entry, removes the request and sends u1 an accept notification. Declining u2 removes
 * that request without any follow. A rebound row must keep the accepted state.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.RequestList;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestListActivityTest {

    @Test
    public void acceptAndDeclineFollowRequests() {
        // u3 is signed in with requests from u1 and u2, which is why the card shows 2.
        SocialData.use("u3", "'requests': {'u3': {'u1': 1, 'u2': 1}}");
        Activity main = AppStart.launch();
        main.findViewById(R.id.notification_page).performClick();
        SocialData.settle();
        View tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("3").getView();
        View card = tab.findViewById(R.id.request_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("2", ((TextView) tab.findViewById(R.id.requestCount)).getText().toString());

        card.performClick();
        // AppStart.open launches the intent the card click started, giving the request list
        // activity.
        Activity requests = AppStart.open(shadowOf(main).getNextStartedActivity());
        RecyclerView list = requests.findViewById(R.id.recycler);
        View alice = SocialData.row(list, 0);
        assertEquals("Alice Smith", ((TextView) alice.findViewById(R.id.username)).getText().toString());
        assertEquals("France, Lyon", ((TextView) alice.findViewById(R.id.location)).getText().toString());
        assertEquals("Bob Jones", ((TextView) SocialData.row(list, 1).findViewById(R.id.username)).getText().toString());

        // Accepting u1 must set following/u1/u3 = 1, delete requests/u3/u1 and notify u1 with
        // sender u3 and type accept. The row then swaps its buttons for a message.
        alice.findViewById(R.id.accept).performClick();
        SocialData.settle();
        assertEquals(1, TestData.saved("database/following/u1/u3").getAsInt());
        assertNull(TestData.saved("database/requests/u3/u1"));
        // The notification is taken by iterating u1's entries, so the test does not depend on its
        // key.
        JsonObject sent = TestData.saved("database/notifications/u1").getAsJsonObject().entrySet().iterator().next()
                .getValue().getAsJsonObject();
        assertEquals("u3", sent.get("sender").getAsString());
        assertEquals("accept", sent.get("type").getAsString());
        TextView message = alice.findViewById(R.id.message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Alice Smith is now following you.", message.getText().toString());
        assertEquals(View.GONE, alice.findViewById(R.id.accept_decline_buttons).getVisibility());

        View decline = SocialData.row(list, 1).findViewById(R.id.decline);
        // Declining twice must still only remove u2's request and create no following for u2. With
        // both requests gone, requests/u3 is null and one row is left.
        decline.performClick();
        decline.performClick();
        SocialData.settle();
        assertNull(TestData.saved("database/requests/u3"));
        assertNull(TestData.saved("database/following/u2"));
        assertEquals(1, list.getAdapter().getItemCount());

        // A rebound row, as after scrolling, keeps the accepted request's message.
        list.getAdapter().notifyItemChanged(0);
        View rebound = SocialData.row(list, 0);
        assertEquals(View.VISIBLE, rebound.findViewById(R.id.message).getVisibility());
        assertEquals(View.GONE, rebound.findViewById(R.id.accept_decline_buttons).getVisibility());
    }
}

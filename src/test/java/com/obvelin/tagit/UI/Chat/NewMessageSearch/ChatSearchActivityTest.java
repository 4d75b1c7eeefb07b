/*
 * Tests the new-message search screen, which lists the user's followers and followings together,
 * filters them as text is typed, and opens a conversation with the tapped person. names polls for
 * up to two seconds until the adapter reaches an expected count, because filtering runs in the
 * background, then returns the row names sorted. openSearch seeds the given nodes for u1 and walks
 * from the main screen through the chat list to the search screen; both tests start from it.
 */
package com.obvelin.tagit.UI.Chat.NewMessageSearch;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatSearchActivityTest {

    /** The names listed once the background filter has left `count` rows. */
    private static List<String> names(RecyclerView list, int count) {
        // The loop ends when the count matches or the deadline passes. On timeout the rows present
        // are still read, so a wrong count shows up as a mismatched list rather than a hang.
        long end = System.currentTimeMillis() + 2000;
        while (list.getAdapter().getItemCount() != count && System.currentTimeMillis() < end) {
            SocialData.settle();
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) SocialData.row(list, i).findViewById(R.id.fullname)).getText().toString());
        }
        // Sorting removes any dependence on adapter order, which is why the expected lists are
        // written alphabetically.
        Collections.sort(names);
        return names;
    }

    /** From the start: the chat button, then the new-message button. */
    private static Activity openSearch(String nodes) {
        SocialData.use("u1", nodes);
        Activity main = AppStart.launch();
        main.findViewById(R.id.chat).performClick();
        Activity chat = AppStart.open(shadowOf(main).getNextStartedActivity());
        chat.findViewById(R.id.typeMessage).performClick();
        return AppStart.open(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void startConversationWithFollowerOrFollowing() {
        // u2 is both a follower and a following but is listed once: three distinct ids, u2, u3 and
        // u4, give three rows.
        Activity search = openSearch("'followers': {'u1': {'u4': 1, 'u2': 1}}, 'following': {'u1': {'u2': 1, 'u3': 1}}");
        RecyclerView list = search.findViewById(R.id.recycler);
        assertEquals("[Bob Jones, Carol King, Dan Brown]", names(list, 3).toString());

        EditText bar = search.findViewById(R.id.search_bar);
        // Upper-case KIN matches a mixed-case surname, so the filter ignores case; the later
        // lower-case "dan" query shows the same.
        bar.setText("KIN");
        assertEquals("[Carol King]", names(list, 1).toString());
        // While the bar holds text the clear button shows. Tapping it empties the bar, hides the
        // button and brings back all three rows.
        assertEquals(View.VISIBLE, search.findViewById(R.id.clearText).getVisibility());
        assertEquals("France, Nice", ((TextView) SocialData.row(list, 0).findViewById(R.id.location)).getText().toString());

        search.findViewById(R.id.clearText).performClick();
        assertEquals("", bar.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.clearText).getVisibility());
        assertEquals(3, names(list, 3).size());

        // A query matching nobody leaves zero rows, and names waits for a count of zero.
        bar.setText("zz");
        assertEquals(0, names(list, 0).size());
        bar.setText("dan");
        assertEquals("[Dan Brown]", names(list, 1).toString());
        // Tapping the only remaining row starts messaging with that person's display name in
        // username and id u4 in user_id.
        SocialData.row(list, 0).performClick();
        Intent messaging = shadowOf(search).getNextStartedActivity();
        assertEquals(MessagingActivity.class.getName(), messaging.getComponent().getClassName());
        assertEquals("Dan Brown", messaging.getStringExtra("username"));
        assertEquals("u4", messaging.getStringExtra("user_id"));
    }

    @Test
    public void withoutFollowersOrFollowingsTheOtherListStillShows() {
        // Each case seeds only one of the two nodes, and the screen still lists the other, so a
        // missing followers or following node does not empty the list.
        Activity search = openSearch("'following': {'u1': {'u2': 1, 'u3': 1}}");
        assertEquals("[Bob Jones, Carol King]", names((RecyclerView) search.findViewById(R.id.recycler), 2).toString());

        // A second openSearch reseeds the data, this time with followers only.
        search = openSearch("'followers': {'u1': {'u4': 1}}");
        assertEquals("[Dan Brown]", names((RecyclerView) search.findViewById(R.id.recycler), 1).toString());
    }
}

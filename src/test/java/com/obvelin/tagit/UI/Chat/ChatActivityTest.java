/*
 * Robolectric tests for the conversation list opened from the main screen's chat button.
 * SocialData.use signs in a user and adds a database fragment, and the tests then check the rows
 * or the empty state.
 */
package com.obvelin.tagit.UI.Chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Messages are stored once, and user-messages indexes them both ways per pair of users. u1 has
     * two partners: u2 with m1 and m2, and u4 with m3. m2 is sixty seconds newer than m1.
     */
    static final String CHATS = "'messages': {"
            + "'m1': {'fromId': 'u2', 'toId': 'u1', 'text': 'Hi Alice', 'timestamp': 1500033600000},"
            + "'m2': {'fromId': 'u1', 'toId': 'u2', 'text': 'Hello Bob', 'timestamp': 1500033660000},"
            + "'m3': {'fromId': 'u4', 'toId': 'u1', 'text': 'Ciao', 'timestamp': 1500033600000}},"
            + " 'user-messages': {'u1': {'u2': {'m1': 1, 'm2': 1}, 'u4': {'m3': 1}},"
            + " 'u2': {'u1': {'m1': 1, 'm2': 1}}, 'u4': {'u1': {'m3': 1}}}";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void seeConversations() {
        // The full names checked below come from the users that SocialData provides, so u2 shows
        // as Bob Jones and u4 as Dan Brown.
        SocialData.use("u1", CHATS);
        Activity main = AppStart.launch();
        main.findViewById(R.id.chat).performClick();
        Activity chat = AppStart.open(shadowOf(main).getNextStartedActivity());
        RecyclerView list = chat.findViewById(R.id.recycler);

        // One row per conversation partner, not per message: three messages give two rows.
        assertEquals(2, list.getAdapter().getItemCount());
        View bob = SocialData.row(list, 0);
        assertEquals("Bob Jones", text(bob, R.id.fullname));
        // The preview shows m2, the newer of the two messages with u2.
        assertEquals("Hello Bob", text(bob, R.id.message_preview));
        // The expected text has two spaces after the month abbreviation, so the row's date format
        // is matched exactly.
        assertEquals("Jul  14, 2017", text(bob, R.id.date));
        View dan = SocialData.row(list, 1);
        assertEquals("Dan Brown", text(dan, R.id.fullname));
        assertEquals("Ciao", text(dan, R.id.message_preview));
        assertFalse(AppStart.visibleTexts(chat).contains("No conversations yet"));

        bob.performClick();
        Intent messaging = shadowOf(chat).getNextStartedActivity();
        assertEquals(MessagingActivity.class.getName(), messaging.getComponent().getClassName());
        assertEquals("Bob Jones", messaging.getStringExtra("username"));
        // The messaging screen receives the partner's name and id.
        assertEquals("u2", messaging.getStringExtra("user_id"));
    }

    @Test
    public void aUserWithNoConversationsSeesTheEmptyState() {
        // An empty fragment gives u1 no messages at all.
        SocialData.use("u1", "");
        Activity main = AppStart.launch();
        main.findViewById(R.id.chat).performClick();
        Activity chat = AppStart.open(shadowOf(main).getNextStartedActivity());
        // The empty state is only checked after SocialData.settle() has run.
        SocialData.settle();
        assertTrue(AppStart.visibleTexts(chat).contains("No conversations yet"));
    }
}

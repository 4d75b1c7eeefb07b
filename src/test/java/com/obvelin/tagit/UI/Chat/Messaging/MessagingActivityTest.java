/*
 * Drives the messaging screen end to end under Robolectric. It seeds one message from u2 to u1,
 * walks from the main screen through the chat list into that conversation, and checks the received
 * bubble. It then types and sends a reply, and reads back the stored message and both
 * user-messages index entries. It also checks that the list, the input and the send button update.
 * Last it taps the avatar and checks that the profile intent carries u2.
 */
package com.obvelin.tagit.UI.Chat.Messaging;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SocialData;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingActivityTest {

    /**
     * A fragment of database nodes rather than a whole object: one message m1 from u2 to u1, plus
     * matching user-messages index entries under both users so the conversation can be found from
     * either side.
     */
    static final String CHAT = "'messages': {"
            + "'m1': {'fromId': 'u2', 'toId': 'u1', 'text': 'Hi Alice', 'timestamp': 1500033600000}},"
            + " 'user-messages': {'u1': {'u2': {'m1': 1}}, 'u2': {'u1': {'m1': 1}}}";

    /**
     * Finds a TextView by id inside the row at position. Each row has both fromText and mineText,
     * and the test tells an incoming message from an own one by which of the two is visible.
     */
    private static TextView bubble(RecyclerView list, int position, int id) {
        return SocialData.row(list, position).findViewById(id);
    }

    @Test
    public void sendAndReadMessages() {
        // u1 acts as the signed-in user here, as the later check that the sent message has fromId
        // u1 shows.
        SocialData.use("u1", CHAT);
        Activity main = AppStart.launch();
        // Each hop reads the intent started by the previous activity from its shadow and opens it
        // with AppStart: first the chat list, then its first conversation row.
        main.findViewById(R.id.chat).performClick();
        Activity chat = AppStart.open(shadowOf(main).getNextStartedActivity());
        SocialData.row((RecyclerView) chat.findViewById(R.id.recycler), 0).performClick();
        Activity messaging = AppStart.open(shadowOf(chat).getNextStartedActivity());

        assertEquals("Bob Jones", ((TextView) messaging.findViewById(R.id.fullname)).getText().toString());
        RecyclerView list = messaging.findViewById(R.id.recycler);
        // Only the seeded message is listed, and since it was received it shows in fromText while
        // mineText stays GONE.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hi Alice", bubble(list, 0, R.id.fromText).getText().toString());
        assertEquals(View.GONE, bubble(list, 0, R.id.mineText).getVisibility());

        View send = messaging.findViewById(R.id.send);
        // With an empty input, send is disabled and dimmed to half opacity. Typing any text
        // enables it and restores full opacity.
        assertFalse(send.isEnabled());
        assertEquals(0.5f, send.getAlpha(), 0f);
        ((EditText) messaging.findViewById(R.id.messageText)).setText("See you at 5");
        assertTrue(send.isEnabled());
        assertEquals(1f, send.getAlpha(), 0f);
        send.performClick();
        // settle runs before the store and the list are read, because the result of the send is
        // checked straight after.
        SocialData.settle();

        // The new message's key is generated, so the loop keeps the entry under messages whose key
        // is not m1; with one reply sent there is exactly one such entry.
        Map.Entry<String, JsonElement> sent = null;
        for (Map.Entry<String, JsonElement> message : TestData.saved("database/messages").getAsJsonObject().entrySet()) {
            if (!message.getKey().equals("m1")) {
                sent = message;
            }
        }
        JsonObject body = sent.getValue().getAsJsonObject();
        assertEquals("u1", body.get("fromId").getAsString());
        assertEquals("u2", body.get("toId").getAsString());
        assertEquals("See you at 5", body.get("text").getAsString());
        // The reply is indexed under both users with the value 1, the same layout as the seeded
        // m1.
        assertEquals(1, TestData.saved("database/user-messages/u1/u2/" + sent.getKey()).getAsInt());
        assertEquals(1, TestData.saved("database/user-messages/u2/u1/" + sent.getKey()).getAsInt());

        // Two rows now: the seeded message at 0 and the reply at 1, shown in mineText. The input
        // is cleared, which disables and dims send again.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView mine = bubble(list, 1, R.id.mineText);
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals("See you at 5", mine.getText().toString());
        assertEquals("", ((EditText) messaging.findViewById(R.id.messageText)).getText().toString());
        assertFalse(send.isEnabled());
        assertEquals(0.5f, send.getAlpha(), 0f);

        // The header avatar opens the other participant's profile, identified by the u_id extra.
        messaging.findViewById(R.id.profile_pic).performClick();
        Intent profile = shadowOf(messaging).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("u2", profile.getStringExtra("u_id"));
    }
}

/*
 * Tests the basic-information screen reached after sign-up. A filled form with name, birthday,
 * gender and picture is copied into the static UserInfo fields, and LocationActivity is started.
 * An empty name or a malformed email shows its message and starts nothing. Each test opens the
 * screen over a data file whose only account is ann, signed in, so the email can come from that
 * account. A message counts as shown only when its view's alpha is exactly 1.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.Model.UserInfo;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationActivity;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.EditProfileActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow applies to every test in the class, so decoding the picked picture goes through
 * FileImageDecoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BasicInfoActivityTest.FileImageDecoder.class)
public class BasicInfoActivityTest {

    /**
     * The device decodes a picture file by its descriptor; Robolectric's legacy graphics decode
     * only streams, so the descriptor is read as one.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            // Wraps the descriptor in a FileInputStream and hands it to the stream-based create,
            // with a 4096-byte read buffer.
            return ShadowImageDecoder.nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, src);
        }
    }

    @After
    public void tearDown() {
        // UserInfo fields are static and outlive the activity, so the gender goes back to "male"
        // and a test that picks female does not carry it into the next test.
        UserInfo.Gendre = "male";
    }

    private BasicInfoActivity open(String account) {
        // The account JSON is spliced in under the id ann; a password account carries an email,
        // while the Google account used below has none.
        TestData.use("{'database': {}, 'auth': {'ann': " + account + "}, 'currentUser': 'ann'}");
        return Robolectric.buildActivity(BasicInfoActivity.class).setup().get();
    }

    private static String shownMessage(BasicInfoActivity screen, int id) {
        TextView message = screen.findViewById(id);
        // Null when the message view is hidden or faded, so assertNull can check that a message
        // went away.
        return message.getAlpha() == 1f ? message.getText().toString() : null;
    }

    @Test
    public void saveKeepsTheFormAndOpensLocation() throws Exception {
        BasicInfoActivity screen = open("{'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}");
        EditText email = screen.findViewById(R.id.email);
        assertEquals("ann@example.com", email.getText().toString());
        // The account's email is shown, but the field cannot take focus.
        assertFalse(email.isFocusable());

        ((EditText) screen.findViewById(R.id.fullName)).setText("Ann Lee");
        screen.findViewById(R.id.birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's latest allowed date must fall 13 years before the current year.
        Calendar latest = Calendar.getInstance();
        latest.setTimeInMillis(picker.getDatePicker().getMaxDate());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 13, latest.get(Calendar.YEAR));
        // Picks March 7, 2005. Calendar months count from 0, so MARCH is 2, yet the field shows
        // month/day/year as 03/07/2005.
        picker.updateDate(2005, Calendar.MARCH, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's date callback run before the field is read.
        ShadowLooper.idleMainLooper();
        assertEquals("03/07/2005", ((EditText) screen.findViewById(R.id.birthday)).getText().toString());
        screen.findViewById(R.id.female).performClick();
        // Uses the picture picking shared with EditProfileActivityTest.
        EditProfileActivityTest.pickPicture(screen);
        screen.findViewById(R.id.save).performClick();

        assertEquals(LocationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ann@example.com", UserInfo.Email);
        assertEquals("Ann Lee", UserInfo.Username);
        assertEquals("03/07/2005", UserInfo.Birthday);
        assertEquals("female", UserInfo.Gendre);
        // The preview is 64 pixels wide, while the stored UserInfo.ProfilePic is 96 wide, so the
        // saved bitmap differs from the one shown.
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.picture_to_upload)).getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(96, UserInfo.ProfilePic.getWidth());
    }

    @Test
    public void emptyNameOrBadEmailShowsItsMessage() {
        // A Google account with no email, so the email is typed by hand; the birthday is set
        // directly, leaving only the name and email checks to fail.
        BasicInfoActivity screen = open("{'providers': ['google.com'], 'providerTokens': {'google.com': 't'}}");
        ((EditText) screen.findViewById(R.id.birthday)).setText("03/07/2005");

        ((EditText) screen.findViewById(R.id.email)).setText("ann@example.com");
        screen.findViewById(R.id.save).performClick();
        // The email is valid here, so only the empty name is reported.
        assertEquals("Please type your full name", shownMessage(screen, R.id.empty_full_name));

        ((EditText) screen.findViewById(R.id.fullName)).setText("Ann Lee");
        ((EditText) screen.findViewById(R.id.email)).setText("a@b");
        screen.findViewById(R.id.save).performClick();
        // With the name filled, "a@b" is refused as an email.
        assertEquals("Please type a correct email !", shownMessage(screen, R.id.empty_email));

        // Neither failed save started an activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}

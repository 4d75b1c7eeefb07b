/*
 * Tests the location step that ends sign-up. With country and city filled, saving writes the user
 * node from the static UserInfo fields and the typed place, stores the profile picture under the
 * storage folder, records the device token and opens MainActivity as a new task. An empty country
 * or city shows its message and writes nothing. A place picked on the map fills both fields
 * through the Geocoder. Before each test, tagit.storage points at a fresh temporary folder and
 * UserInfo holds a name, a birthday and a 4x4 picture.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.Location;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelin.tagit.Model.UserInfo;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    /**
     * JUnit creates this folder before each test and deletes it afterward.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @After
    public void tearDown() {
        // Cleared so that no later test writes into a folder that has already been deleted.
        System.clearProperty("tagit.storage");
    }

    private LocationActivity screen;

    @Before
    public void setUp() {
        // Set before the screen is built, so saved pictures land in this test's own folder.
        System.setProperty("tagit.storage", storage.getRoot().getPath());
        TestData.use("{'database': {}, 'auth': {'ann': {'email': 'ann@example.com', 'password': 'secret1', "
                + "'providers': ['password']}}, 'currentUser': 'ann'}");
        UserInfo.Username = "Ann Lee";
        UserInfo.Birthday = "03/07/2005";
        // A small ARGB bitmap, enough to write a non-empty picture file.
        UserInfo.ProfilePic = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
    }

    /**
     * Types the place, presses save and idles the main looper so the save's callbacks run before
     * the checks.
     */
    private void save(String country, String city) {
        ((EditText) screen.findViewById(R.id.Country)).setText(country);
        ((EditText) screen.findViewById(R.id.City)).setText(city);
        screen.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void saveStoresTheUserWithTheirPictureAndOpensMain() throws Exception {
        save("France", "Lyon");

        JsonObject user = TestData.saved("database/users/ann").getAsJsonObject();
        assertEquals("Ann Lee", user.get("fullName").getAsString());
        assertEquals("03/07/2005", user.get("birthdate").getAsString());
        assertEquals("France", user.get("country").getAsString());
        assertEquals("Lyon", user.get("city").getAsString());
        // The stored path is a URI, and its path part must be profile-pics/ann under the storage
        // root, named by the uid.
        assertEquals(new File(storage.getRoot(), "profile-pics/ann"), new File(Uri.parse(user.get("userProfileImagePath").getAsString()).getPath()));
        assertTrue(new File(storage.getRoot(), "profile-pics/ann").length() > 0);
        // The device token from FirebaseInstanceId is a key under tokens/ann with the value 1.
        assertEquals(1, TestData.saved("database/tokens/ann/" + FirebaseInstanceId.getInstance().getToken()).getAsInt());
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK makes main the only screen of a new task, so back does
        // not return to the sign-up screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void emptyCountryOrCityShowsItsMessage() {
        save("", "Lyon");
        // An empty country raises its message to full alpha.
        assertEquals(1f, screen.findViewById(R.id.empty_country).getAlpha(), 0f);

        save("France", "");
        // The second save has a country, so that message drops back to alpha 0 and the empty
        // city's message shows.
        assertEquals(0f, screen.findViewById(R.id.empty_country).getAlpha(), 0f);
        assertEquals(1f, screen.findViewById(R.id.empty_city).getAlpha(), 0f);

        // Neither failed save wrote the user node.
        assertNull(TestData.saved("database/users/ann"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    @Config(shadows = LocationActivityTest.LyonGeocoder.class)
    public void pickedPlaceFillsCityAndCountry() {
        screen.findViewById(R.id.select_location).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // Answers the map picker with latitude 45.76 and longitude 4.84, the one point
        // LyonGeocoder knows.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("latitude", 45.76).putExtra("longitude", 4.84));

        assertEquals("Lyon", ((TextView) screen.findViewById(R.id.City)).getText().toString());
        assertEquals("France", ((TextView) screen.findViewById(R.id.Country)).getText().toString());
    }

    /** A geocoder that knows one point, Lyon. */
    @Implements(Geocoder.class)
    public static class LyonGeocoder {

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Compares exactly, so only the doubles the test sends match; any other point yields
            // an empty list.
            if (latitude != 45.76 || longitude != 4.84) {
                return Collections.emptyList();
            }
            // Locality and country name are the two fields the test expects to reach City and
            // Country.
            Address lyon = new Address(Locale.FRANCE);
            lyon.setLocality("Lyon");
            lyon.setCountryName("France");
            return Collections.singletonList(lyon);
        }
    }
}

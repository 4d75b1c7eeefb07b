/*
 * Tests editing u1's profile. u1 is seeded with a name, city, birthdate and 1200 points. Picture
 * files go to a temp directory passed through the tagit.storage property, and the KnownPlaces
 * shadow answers Geocoder lookups. Results of the date picker, map picker, gallery and cropper are
 * fed back with receiveResult, and saved fields are read from TestData and from the profile
 * screen. The second test checks the 13-year birthday limit and that failed location and picture
 * picks leave the form unchanged.
 */
package com.obvelin.tagit.UI.Profile.EditProfileActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.soundcloud.android.crop.Crop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditProfileActivityTest.KnownPlaces.class)
public class EditProfileActivityTest {

    /** The device's geocoder: the point (35.8, 10.6) is in Sousse; elsewhere is open sea. */
    @Implements(Geocoder.class)
    public static class KnownPlaces {
        /**
         * Matches the exact doubles 35.8 and 10.6 that the tests send. Any other point returns an
         * empty list, which the second test expects to leave city and country as they were.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            List<Address> addresses = new ArrayList<>();
            if (latitude == 35.8 && longitude == 10.6) {
                Address address = new Address(Locale.US);
                address.setLocality("Sousse");
                address.setCountryName("Tunisia");
                addresses.add(address);
            }
            return addresses;
        }
    }

    /**
     * Temp root for files the app writes. The profile picture is expected at profile-pics/u1 under
     * it.
     */
    private File storage;

    @Before
    public void setUp() throws Exception {
        storage = Files.createTempDirectory("tagit-storage").toFile();
        // The property is set before each test starts the app and cleared in tearDown, so later
        // tests don't write into this directory.
        System.setProperty("tagit.storage", storage.getPath());
        TestData.use("{'database': {'users': {'u1': {'fullName': 'Sara Hadid', 'city': 'Tunis', 'country': 'Tunisia',"
                + " 'birthdate': '01/02/1990', 'points': 1200, 'badges': {'newbee': 1}}}},"
                + " 'auth': {'u1': {'email': 'sara@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'u1'}");
    }

    @After
    public void tearDown() {
        System.clearProperty("tagit.storage");
    }

    @Test
    public void editedNamePictureBirthdayAndPlaceAreSavedAndShownOnMyProfile() throws Exception {
        MainActivity main = SignedInStart.main();
        SignedInStart.home(main, R.id.profile_pic).performClick();
        Activity profile = SignedInStart.next(main);
        profile.findViewById(R.id.edit_profile).performClick();
        Activity edit = SignedInStart.next(profile);
        assertEquals("Sara Hadid", text(edit, R.id.fullName));
        assertEquals("01/02/1990", text(edit, R.id.birthday));

        ((EditText) edit.findViewById(R.id.fullName)).setText("Sara H.");
        // updateDate takes a zero-based month, so (2000, 4, 9) is 9 May 2000, saved as 05/09/2000
        // in the same month/day/year form as the seeded 01/02/1990.
        edit.findViewById(R.id.birthday).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2000, 4, 9);
        // The positive button posts the date callback. Idling runs it so the field is filled
        // before the next step.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.select_location).performClick();
        // The location picker answers with (35.8, 10.6), which KnownPlaces resolves to Sousse,
        // Tunisia.
        answer(edit, new Intent().putExtra("latitude", 35.8).putExtra("longitude", 10.6));
        pickPicture(edit);
        assertTrue(((ImageView) edit.findViewById(R.id.profile_pic)).getDrawable() instanceof BitmapDrawable);

        // Saving completes asynchronously, so await waits for isFinishing. Afterwards the picture,
        // name, birthdate and place must be stored, with points still at 1200.
        edit.findViewById(R.id.save).performClick();
        SignedInStart.await(edit::isFinishing);
        assertTrue(edit.isFinishing());
        // The cropped picture must be a non-empty file under the storage root, and its file Uri is
        // stored as userProfileImagePath.
        File picture = new File(storage, "profile-pics/u1");
        assertTrue(picture.length() > 0);
        assertEquals(Uri.fromFile(picture).toString(), saved("userProfileImagePath"));
        assertEquals("Sara H.", saved("fullName"));
        assertEquals("05/09/2000", saved("birthdate"));
        assertEquals("Sousse", saved("city"));
        assertEquals("Tunisia", saved("country"));
        assertEquals(1200, TestData.saved("database/users/u1/points").getAsInt());
        // The profile screen, still open underneath, shows the new name and location as "city,
        // country".
        assertEquals("Sara H.", text(profile, R.id.fullname));
        assertEquals("Sousse, Tunisia", text(profile, R.id.location));
    }

    @Test
    public void birthdayPickerStopsThirteenYearsAgoAndFailedPicksChangeNothing() throws Exception {
        MainActivity main = SignedInStart.main();
        SignedInStart.home(main, R.id.profile_pic).performClick();
        Activity profile = SignedInStart.next(main);
        profile.findViewById(R.id.edit_profile).performClick();
        Activity edit = SignedInStart.next(profile);

        edit.findViewById(R.id.birthday).performClick();
        // The picker's max date must be now minus 13 years. The one-minute tolerance covers the
        // time between opening the picker and building this Calendar.
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -13);
        long maxDate = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMaxDate();
        assertTrue(Math.abs(maxDate - latest.getTimeInMillis()) < 60_000);

        edit.findViewById(R.id.select_location).performClick();
        // (0, -30) has no geocoder match, so city and country keep their seeded Tunis and Tunisia.
        answer(edit, new Intent().putExtra("latitude", 0.0).putExtra("longitude", -30.0));
        assertEquals("Tunis", text(edit, R.id.City));
        assertEquals("Tunisia", text(edit, R.id.Country));

        edit.findViewById(R.id.change_profile_pic).performClick();
        // The gallery answers first, then the cropper returns RESULT_ERROR with an exception. Its
        // message must show as a toast, and the picture must not become a bitmap.
        answer(edit, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Crop.RESULT_ERROR,
                new Intent().putExtra("error", new IllegalStateException("Image too large")));
        assertEquals("Image too large", ShadowToast.getTextOfLatestToast());
        assertFalse(((ImageView) edit.findViewById(R.id.profile_pic)).getDrawable() instanceof BitmapDrawable);
    }

    /** The gallery answers with a picture, and the cropper with its square crop in the output Uri. */
    /** Picks a 64×64 picture on the screen's "change picture" and crops it. */
    public static void pickPicture(Activity screen) throws Exception {
        // The gallery is answered with a content Uri, and the crop intent started for result is
        // taken. A 64×64 PNG is written to that intent's EXTRA_OUTPUT path, then the crop is
        // answered with RESULT_OK. The output path is opened as a file, so it must be a file Uri.
        screen.findViewById(R.id.change_profile_pic).performClick();
        answer(screen, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The image has to be on disk before the result arrives, since the screen loads it from
        // the output Uri. try-with-resources closes the file first.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }

    /**
     * Answers the latest startActivityForResult with RESULT_OK and the given data. If nothing was
     * started for result, .intent throws NullPointerException.
     */
    private static void answer(Activity activity, Intent result) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, result);
    }

    /**
     * Reads one of u1's string fields as the app wrote it. A missing field makes getAsString throw
     * NullPointerException.
     */
    private static String saved(String field) {
        return TestData.saved("database/users/u1/" + field).getAsString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

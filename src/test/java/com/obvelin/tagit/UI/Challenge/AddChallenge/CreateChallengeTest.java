/*
 * Drives challenge creation end to end under Robolectric. A JSON seed passed to TestData sets up a
 * signed-in user, the splash screen runs through to the main screen, and the new-challenge tap
 * leads to PostChallengeActivity. The test then fills that screen's two pager steps, its date and
 * time dialogs and the cover screen before tapping create. Afterwards it reads the saved database
 * back to check the written challenge, its location entry, the user's charged points and the
 * logged action. Other tests check each step's validation on a bare activity, and the point
 * thresholds the main screen applies before it opens creation.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Customize_Challenge.CustomizeChallengeActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InviteActivity;
import com.obvelin.tagit.UI.SplachScreen.SplachScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test in the class runs with the platform geocoder replaced by HostGeocoder, which is why
 * the stored location reads Paris, France.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CreateChallengeTest.HostGeocoder.class)
public class CreateChallengeTest {

    /** The host's geocoder: every point lies in Paris, France. */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Ignores the coordinates and maxResults and returns one US-locale address; the full
         * creation test expects the location built from it to read "Paris, France".
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setLocality("Paris");
            address.setCountryName("France");
            return Collections.singletonList(address);
        }
    }

    /**
     * Runs before each test: seeds a user with 100 points who has made no challenge this week, and
     * grants READ_EXTERNAL_STORAGE so any check for it finds it granted when the cover photo is
     * loaded.
     */
    @Before
    public void data() {
        user(100, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Hands TestData one user u1 with a password login, signed in as current user. The points and
     * flag are spliced in unquoted, so they stay a JSON number and boolean. Calling it again
     * mid-test reseeds, as the points test does four times.
     */
    private static void user(int points, boolean weeklyChallengeCreated) {
        TestData.use("{'database': {'users': {'u1': {'fullName': 'Ann Lee', 'points': " + points
                + ", 'weeklyChallengeCreated': " + weeklyChallengeCreated + ", 'badges': {'newbee': 1}}}},"
                + "'auth': {'u1': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + "'currentUser': 'u1'}");
    }

    /**
     * Reads back the database part of what the app saved, as a Gson tree for the asserts.
     */
    private static JsonObject database() {
        return TestData.saved("database").getAsJsonObject();
    }

    /** From the start: the splash hands over to the main screen, where the user taps new challenge. */
    private static Activity tapNewChallenge() {
        Activity splash = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        // Lets the splash's queued work run, so its next activity has been started before it is
        // read.
        ShadowLooper.idleMainLooper();
        Activity main = AppStart.open(shadowOf(splash).getNextStartedActivity());
        main.findViewById(R.id.new_challenge_page).performClick();
        // Idles again so the main screen finishes its point checks, which may show a dialog
        // instead of starting creation (see the points test).
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Checks that the main screen really started PostChallengeActivity, then builds that activity
     * from the same intent so it keeps the extras; setup() takes it through create, start and
     * resume.
     */
    private static ActivityController<PostChallengeActivity> openCreation(Activity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PostChallengeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PostChallengeActivity.class, intent).setup();
    }

    /**
     * First pager step: name, description, category at spinner position 1 (stored as "Sport") and
     * a location, then next. The space in the name comes back as an underscore.
     */
    private static void fillFirstStep(PostChallengeActivity post) {
        ((EditText) post.findViewById(R.id.challenge_name)).setText("morning run");
        ((EditText) post.findViewById(R.id.Challenge_description)).setText("Run 5 km before 8");
        ((Spinner) post.findViewById(R.id.category)).setSelection(1);
        pickLocation(post);
        post.findViewById(R.id.next).performClick();
    }

    /**
     * Taps the location field and answers the picker's result request with fixed coordinates
     * 48.85, 2.35; the geocoder shadow turns any point into Paris, France.
     */
    private static void pickLocation(PostChallengeActivity post) {
        post.findViewById(R.id.challenge_location).performClick();
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("latitude", 48.85).putExtra("longitude", 2.35));
    }

    /**
     * Now plus the given days; Calendar.add rolls over month and year ends, so inDays(8) late in a
     * month lands in the next one.
     */
    private static Calendar inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    /**
     * Returns the latest shown dialog, so the cast fails if the tap's latest dialog is of another
     * kind.
     */
    private static DatePickerDialog tapDate(PostChallengeActivity post, int field) {
        post.findViewById(field).performClick();
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private static void pickDate(PostChallengeActivity post, int field, Calendar day) {
        DatePickerDialog dialog = tapDate(post, field);
        // Calendar.MONTH is zero-based, which is also what updateDate expects, so no shift is
        // needed.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        press(dialog);
    }

    private static void pickTime(PostChallengeActivity post, int field, int hour, int minute) {
        post.findViewById(field).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hours are on a 24-hour clock: 18, 0 is stored as "18:00 PM" in the full test.
        dialog.updateTime(hour, minute);
        press(dialog);
    }

    private static void press(android.app.AlertDialog dialog) {
        // The positive button fires the dialog's set listener; the idle then lets queued UI work
        // run before the next tap.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Start tomorrow at 09:30, end in eight days at 18:00, so the end follows the start, entered
     * in the order the screen requires (see the order test).
     */
    private static void pickDates(PostChallengeActivity post) {
        pickDate(post, R.id.StartingDate, inDays(1));
        pickTime(post, R.id.startingTime, 9, 30);
        pickDate(post, R.id.EndingDate, inDays(8));
        pickTime(post, R.id.endingTime, 18, 0);
    }

    /** On the cover screen the user takes a photo (handed back by the host's camera) and a colour. */
    private static void pickCover(ActivityController<PostChallengeActivity> post) throws Exception {
        post.get().findViewById(R.id.select_cover_color).performClick();
        // The cover activity is built by hand from the intent the creation screen recorded.
        CustomizeChallengeActivity cover = (CustomizeChallengeActivity) AppStart.open(shadowOf(post.get()).getNextStartedActivity());
        cover.findViewById(R.id.cover_frame).performClick();
        Intent camera = shadowOf(cover).getNextStartedActivityForResult().intent;
        // Answers the camera request with the content URI of a real JPEG, so the cover screen has
        // a file to load.
        shadowOf(cover).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(photo()));
        // Blue is stored as themeColor 2 in the full test.
        cover.findViewById(R.id.blue).performClick();
        cover.findViewById(R.id.save).performClick();
        // Save must finish the cover screen before the creation screen is resumed.
        assertTrue(cover.isFinishing());
        // Pausing and resuming the creation screen stands in for returning to it, so what it reads
        // on resume picks up the saved cover.
        post.pause().resume();
    }

    /**
     * Writes a 64 by 48 red JPEG into public Pictures and returns a FileProvider content URI for
     * it; getUriForFile throws if the file lies outside every root the provider under that
     * authority lists.
     */
    private static Uri photo() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs returns false when the folder already exists, so its result is not checked.
        pictures.mkdirs();
        // As on a device, public Pictures lies in external storage; FileProvider keeps the roots
        // it read in an earlier test, whose folders are gone.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File file = new File(pictures, "cover1.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; try-with-resources closes the file before its URI is handed out.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.obvelin.tagit.fileprovider", file);
    }

    /** Taps create and waits for the app to move on to the invite screen and to charge the points. */
    private static Intent create(PostChallengeActivity post) throws InterruptedException {
        post.findViewById(R.id.create).performClick();
        // Idling alone runs only main-looper tasks; the sleeps give other threads time, up to
        // about one second (40 × 25 ms), and the loop stops as soon as a started activity is
        // recorded.
        for (int i = 0; i < 40 && shadowOf(post).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // One more idle so callbacks posted right after the start run before the asserts.
        ShadowLooper.idleMainLooper();
        // Consumes the recorded intent; null if nothing was started within the wait.
        return shadowOf(post).getNextStartedActivity();
    }

    @Test
    public void createsAChallengeThroughBothStepsAndTheCover() throws Exception {
        ActivityController<PostChallengeActivity> controller = openCreation(tapNewChallenge());
        PostChallengeActivity post = controller.get();
        fillFirstStep(post);
        // Next moved the pager from step 0 to step 1.
        assertEquals(1, ((ViewPager) post.findViewById(R.id.view_pager)).getCurrentItem());
        // The create button's tag holds "10" for a first challenge in the week, matching the drop
        // from 100 to 90 points asserted below.
        assertEquals("10", post.findViewById(R.id.create).getTag());
        // Video proof is stored as proofType 1.
        post.findViewById(R.id.video).performClick();
        pickDates(post);
        pickCover(controller);

        Intent invite = create(post);
        assertEquals(InviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("add", invite.getStringExtra("from"));
        // Create hands over to the invite screen with from=add and the new challenge id, and
        // finishes itself.
        assertTrue(post.isFinishing());
        String id = invite.getStringExtra("c_id");
        JsonObject db = database();
        JsonObject challenge = db.getAsJsonObject("challenges").getAsJsonObject(id);
        assertEquals("morning_run", challenge.get("name").getAsString());
        assertEquals("Run 5 km before 8", challenge.get("caption").getAsString());
        assertEquals("Sport", challenge.get("category").getAsString());
        assertEquals("Paris, France", challenge.get("location").getAsString());
        assertEquals(1, challenge.get("visiblity").getAsInt());
        assertEquals(1, challenge.get("proofType").getAsInt());
        assertEquals(2, challenge.get("themeColor").getAsInt());
        assertEquals("09:30 AM", challenge.get("starttime").getAsString());
        assertEquals("18:00 PM", challenge.get("endTime").getAsString());
        assertTrue(challenge.get("expirationDate").getAsLong() > challenge.get("startDate").getAsLong());
        assertEquals("u1", challenge.get("userId").getAsString());
        assertEquals(1, challenge.getAsJsonObject("participants").get("u1").getAsInt());
        // pathImg holds a URI whose path must name an existing file.
        assertTrue(new File(Uri.parse(challenge.get("pathImg").getAsString()).getPath()).isFile());
        // The location index keeps the coordinates under l, latitude first.
        assertEquals(48.85, db.getAsJsonObject("locationChallenges").getAsJsonObject(id).getAsJsonArray("l").get(0).getAsDouble(), 0);
        assertEquals(90, db.getAsJsonObject("users").getAsJsonObject("u1").get("points").getAsInt());
        assertTrue(db.getAsJsonObject("users").getAsJsonObject("u1").get("weeklyChallengeCreated").getAsBoolean());
        // The seed has no actions, so the first entry is the one create wrote.
        JsonObject action = db.getAsJsonObject("actions").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals("challenge", action.get("type").getAsString());
        assertEquals(id, action.get("challengeId").getAsString());
        assertEquals("u1", action.get("owner").getAsString());
    }

    /**
     * A bare PostChallengeActivity: each next tap checks name, description, category and location
     * in that order and writes a prompt into the first empty one's hint, leaving later hints at
     * their defaults.
     */
    @Test
    public void firstStepHintsAtTheFirstEmptyField() {
        PostChallengeActivity post = Robolectric.buildActivity(PostChallengeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostChallengeActivity.class)).setup().get();
        EditText name = post.findViewById(R.id.challenge_name);
        EditText description = post.findViewById(R.id.Challenge_description);
        Spinner category = post.findViewById(R.id.category);
        EditText location = post.findViewById(R.id.challenge_location);

        post.findViewById(R.id.next).performClick();
        assertEquals("Please type your challenge name", name.getHint().toString());
        assertEquals("Challenge description", description.getHint().toString());

        name.setText("my cool idea");
        // Spaces in the name become underscores as soon as the text is set.
        assertEquals("my_cool_idea", name.getText().toString());
        post.findViewById(R.id.next).performClick();
        assertEquals("Please type your challenge description", description.getHint().toString());

        description.setText("Do it");
        post.findViewById(R.id.next).performClick();
        // The spinner's prompt lands on the hint of its first child's TextView.
        assertEquals("Please select a category", ((TextView) category.getChildAt(0)).getHint().toString());
        assertEquals("Challenge location", location.getHint().toString());

        category.setSelection(2);
        post.findViewById(R.id.next).performClick();
        assertEquals("Please select a location", location.getHint().toString());
        // With only the location missing, next still keeps the pager on step 0.
        assertEquals(0, ((ViewPager) post.findViewById(R.id.view_pager)).getCurrentItem());

        LocationManager manager = (LocationManager) post.getSystemService(Context.LOCATION_SERVICE);
        // With location services off, a tap on the location field asks to turn on GPS instead of
        // opening the picker.
        shadowOf(manager).setLocationEnabled(false);
        location.performClick();
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please activate your gps to determinate your current location",
                ((TextView) gps.findViewById(android.R.id.message)).getText().toString());
        gps.cancel();
        ShadowLooper.idleMainLooper();
        // Cancelling the dialog must leave the field enabled so it can be tapped again.
        assertTrue(location.isEnabled());
        location.performClick();
        gps = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button still leads to the place picker, checked by the action of the result
        // request.
        gps.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("com.google.android.gms.location.places.ui.PICK_PLACE", shadowOf(post).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void finalStepAsksForTheDatesInOrder() {
        PostChallengeActivity post = Robolectric.buildActivity(PostChallengeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostChallengeActivity.class)).setup().get();
        // Each out-of-order tap shows a toast naming what is missing; create asks for the first of
        // the four values that is still unset.
        post.findViewById(R.id.startingTime).performClick();
        assertEquals("please pick the starting date first", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.EndingDate).performClick();
        assertEquals("please pick the starting date and time first", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.endingTime).performClick();
        assertEquals("please pick the ending date first", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.create).performClick();
        assertEquals("please pick a starting date", ShadowToast.getTextOfLatestToast());

        Calendar start = inDays(3);
        pickDate(post, R.id.StartingDate, start);
        post.findViewById(R.id.create).performClick();
        assertEquals("please pick a starting time", ShadowToast.getTextOfLatestToast());

        pickTime(post, R.id.startingTime, 8, 0);
        // The ending picker's minimum is one day after the start: a start in 3 days gives an
        // earliest end in 4 days.
        DatePickerDialog ending = tapDate(post, R.id.EndingDate);
        Calendar earliest = Calendar.getInstance();
        earliest.setTimeInMillis(ending.getDatePicker().getMinDate());
        start.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(start.get(Calendar.DAY_OF_YEAR), earliest.get(Calendar.DAY_OF_YEAR));
        // Dismissed without confirming, so no ending date is set and create still asks for one.
        ending.dismiss();
        post.findViewById(R.id.create).performClick();
        assertEquals("please pick a ending date", ShadowToast.getTextOfLatestToast());

        pickDate(post, R.id.EndingDate, inDays(5));
        post.findViewById(R.id.create).performClick();
        assertEquals("please pick a ending time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCoverNeedsAPicture() {
        CustomizeChallengeActivity cover = Robolectric.buildActivity(CustomizeChallengeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomizeChallengeActivity.class)).setup().get();
        // With no picture picked, save shows a toast and keeps the cover screen open.
        cover.findViewById(R.id.save).performClick();
        assertEquals("Please pick the challenge cover", ShadowToast.getTextOfLatestToast());
        assertFalse(cover.isFinishing());
    }

    private static DialogFragment dialog(Activity main, String tag) {
        // Null when no fragment was added under that tag.
        return (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void creatingNeedsTenPointsThenFiftyForASecondOneInTheWeek() {
        // Thresholds traced: 9 points shows "no points" and starts nothing; 10 opens creation with
        // no dialog. With a challenge already made this week, a "second challenge" dialog comes
        // first and its next button leads to "no points" at 49 and to creation at 50.
        user(9, false);
        Activity main = tapNewChallenge();
        assertTrue(dialog(main, "no points").getDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        user(10, false);
        main = tapNewChallenge();
        assertNull(dialog(main, "no points"));
        assertEquals(PostChallengeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        user(49, true);
        main = tapNewChallenge();
        dialog(main, "second challenge").getDialog().findViewById(R.id.next).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog(main, "no points").getDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        user(50, true);
        main = tapNewChallenge();
        // Even at 50 points the second-challenge dialog must be confirmed before anything starts.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog(main, "second challenge").getDialog().findViewById(R.id.next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PostChallengeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

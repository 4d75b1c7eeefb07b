/*
 * Robolectric tests for the add-post screen reached from challenge c1's Activities tab. Each test
 * opens ChallengeActivity on the database that seed loads, taps add-post and drives the screen
 * that AppStart.open returns. The tests then read back what the app saved: thePost requires
 * exactly one post under posts/c1 and an action that points at it. Media tests grant permissions
 * before the screen opens, place a file in the media store with saveToMediaStore and hand its Uri
 * back as the picker or camera result. They poll with waitUntil until the screen finishes, while
 * the empty-input and no-permission tests assert that nothing is written or started.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A post (text, photo or video) added to a challenge's activities. */
@RunWith(RobolectricTestRunner.class)
public class AddPostActivityTest {

    @Before
    public void seed() {
        // Start and expiration sit one day (86400000 ms) either side of now, so c1 is running
        // whenever a test opens it; "me" is signed in but is not among c1's participants.
        long now = System.currentTimeMillis();
        TestData.use("{'database': {'users': {'me': {'fullName': 'Mia Me', 'points': 90}, 'own': {'fullName': 'Otto Owner'}},"
                + " 'challenges': {'c1': {'name': 'run', 'location': 'Park, Paris', 'visiblity': 1, 'proofType': 0, 'themeColor': 2,"
                + " 'startDate': " + (now - 86400000L) + ", 'expirationDate': " + (now + 86400000L) + ","
                + " 'userId': 'own', 'participants': {'own': 1}}}},"
                + " 'auth': {'me': {'email': 'me@x.org', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'me'}");
    }

    /** Opens the challenge, its Activities tab, and taps the add-post button. */
    private static Activity openAddPost() {
        // setup() takes the activity through create, start and resume; the "id" extra picks
        // challenge c1 from the seeded data.
        Activity challenge = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("id", "c1")).setup().get();
        ((TabLayout) challenge.findViewById(R.id.tabanim_tabs)).getTabAt(0).select();
        // Runs the tasks that selecting the tab posted to the main looper, so they are done before
        // the add button is clicked.
        ShadowLooper.idleMainLooper();
        challenge.findViewById(R.id.add_challenge_activity).performClick();
        // The click should have started the add-post screen, with the challenge id carried under
        // "ch_id" rather than "id".
        Intent intent = shadowOf(challenge).getNextStartedActivity();
        assertEquals(AddPostActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1", intent.getStringExtra("ch_id"));
        return AppStart.open(intent);
    }

    private static void grantMediaPermissions() {
        // This has to happen before openAddPost; otherwise the screen asks for
        // READ_EXTERNAL_STORAGE on its first visit, as the text-post test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static JsonObject database() {
        return TestData.saved("database").getAsJsonObject();
    }

    /** The one post of c1, checked for what every activity post writes, and its action's type. */
    private static JsonObject thePost(String actionType) {
        JsonObject db = database();
        JsonObject posts = db.getAsJsonObject("posts").getAsJsonObject("c1");
        // With exactly one post, the first key of the map is that post's id.
        assertEquals(1, posts.size());
        String postId = posts.keySet().iterator().next();
        JsonObject post = posts.getAsJsonObject(postId);
        assertEquals("Created a new Activity", post.get("metaMessage").getAsString());
        assertFalse(post.get("finished").getAsBoolean());
        assertEquals("me", post.get("userId").getAsString());
        assertEquals("c1", post.get("challengeId").getAsString());
        // The first node under actions is taken as the action this post produced, and it must name
        // the post's id.
        JsonObject action = db.getAsJsonObject("actions").getAsJsonObject(db.getAsJsonObject("actions").keySet().iterator().next());
        assertEquals(actionType, action.get("type").getAsString());
        assertEquals(postId, action.get("postId").getAsString());
        // The id is copied onto the returned object so callers can look up entries that are keyed
        // by post id, such as postImages.
        post.addProperty("id", postId);
        return post;
    }

    @Test
    public void textPostOnTheFirstVisitIsAddedToTheChallenge() {
        Activity addPost = openAddPost();
        // Without granted permissions the screen requests storage access as soon as it opens; a
        // text-only post still goes through afterwards.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(addPost).getLastRequestedPermission().requestedPermissions[0]);

        ((EditText) addPost.findViewById(R.id.post_text)).setText("Ran my first 2 km");
        addPost.findViewById(R.id.post).performClick();

        // A text-only post still records an action of type "post_image", the same as a photo post.
        assertEquals("Ran my first 2 km", thePost("post_image").get("body").getAsString());
        assertTrue(addPost.isFinishing());
    }

    @Test
    public void photoPostUploadsThePickedPhoto() throws IOException {
        grantMediaPermissions();
        Activity addPost = openAddPost();
        // The photo is in the media store before the result arrives, so the Uri handed back points
        // at a real file.
        Uri photo = saveToMediaStore(addPost.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "run.jpg", "image/jpeg");

        addPost.findViewById(R.id.camera).performClick();
        Intent picker = shadowOf(addPost).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers the photo as the result of the ACTION_GET_CONTENT picker; idling the looper
        // lets the screen handle that result before the post button is tapped.
        shadowOf(addPost).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowLooper.idleMainLooper();
        addPost.findViewById(R.id.post).performClick();
        // The media post is checked only once the screen is finishing; waitUntil gives up after 5
        // seconds.
        waitUntil(addPost::isFinishing);

        JsonObject post = thePost("post_image");
        assertEquals(0, post.get("type").getAsInt());
        // No text was typed, so body is stored as an empty string rather than left out.
        assertEquals("", post.get("body").getAsString());
        // postImages is keyed by the post's own id; its value is a file URL that must point at a
        // non-empty file.
        String url = post.getAsJsonObject("postImages").get(post.get("id").getAsString()).getAsString();
        assertTrue(url, new File(Uri.parse(url).getPath()).length() > 0);
    }

    @Test
    public void videoPostUploadsTheRecordingAndItsThumbnail() throws IOException {
        grantMediaPermissions();
        Activity addPost = openAddPost();
        Uri video = saveToMediaStore(addPost.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "run.mp4", "video/mp4");

        addPost.findViewById(R.id.video).performClick();
        Intent camera = shadowOf(addPost).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        shadowOf(addPost).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(video));
        ((EditText) addPost.findViewById(R.id.post_text)).setText("Last lap");
        addPost.findViewById(R.id.post).performClick();
        waitUntil(addPost::isFinishing);

        JsonObject post = thePost("post_video");
        assertEquals(1, post.get("type").getAsInt());
        assertEquals("Last lap", post.get("body").getAsString());
        // The uploaded video must match the media-store file byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(new File(dataPath(addPost.getContentResolver(), video)).toPath()),
                Files.readAllBytes(new File(Uri.parse(post.get("videoUrl").getAsString()).getPath()).toPath())));
        // The thumbnail comes from the frame that saveToMediaStore registered for this video's
        // path.
        assertTrue(new File(Uri.parse(post.get("videoThumb").getAsString()).getPath()).length() > 0);
    }

    @Test
    public void emptyPostShowsTheHintAndSendsNothing() {
        Activity addPost = openAddPost();

        // Clicked with no text and no media attached.
        addPost.findViewById(R.id.post).performClick();

        EditText text = addPost.findViewById(R.id.post_text);
        assertEquals("Please say something about the challenge or try to attach media", text.getHint().toString());
        // The red hint is the only feedback: the screen stays open and no post or action node is
        // created.
        assertEquals(addPost.getResources().getColor(R.color.red), text.getCurrentHintTextColor());
        assertFalse(addPost.isFinishing());
        assertNull(database().get("posts"));
        assertNull(database().get("actions"));
    }

    @Test
    public void mediaWithoutPermissionAsksForItInsteadOfPicking() {
        Activity addPost = openAddPost();
        // The first thing the screen starts is the permission request, because this test grants
        // nothing.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(addPost).getNextStartedActivity().getAction());

        addPost.findViewById(R.id.video).performClick();
        ShadowLooper.idleMainLooper();

        // Without permission the video button starts no camera and shows a message instead.
        assertNull(shadowOf(addPost).getNextStartedActivity());
        assertTrue(AppStart.visibleTexts(addPost).contains("We need permission to be able to use this feature"));
    }

    private static String dataPath(ContentResolver resolver, Uri uri) {
        // The DATA column holds the file path the media store assigned to the row; the cursor is
        // expected to have exactly that one row.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /**
     * A file the device's media store keeps (a photo taken, a video recorded), with, for a video,
     * the frames the media framework reads from it.
     */
    private static Uri saveToMediaStore(ContentResolver resolver, Uri collection, String name, String mime) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        Uri uri = resolver.insert(collection, values);
        // The media store only assigns a path; the parent folder may not exist yet, hence mkdirs.
        File file = new File(dataPath(resolver, uri));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            if (mime.startsWith("image/")) {
                // A 40×30 bitmap compressed at quality 90 gives a small but non-empty JPEG.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // The clip's bytes are arbitrary; only the shadow's registered metadata makes it
                // look like a 64×48, 2000 ms video.
                out.write("a short clip".getBytes("UTF-8"));
                ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
                ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
                ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
                // The frame time is in microseconds: 1000000 is 1 s, halfway through the 2000 ms
                // duration.
                ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1000000L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
            }
        }
        return uri;
    }

    private static void waitUntil(BooleanSupplier done) {
        // A 5-second deadline. On timeout or interrupt the method just returns, and the caller's
        // following assertions report the failure.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}

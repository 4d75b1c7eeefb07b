/*
 * Robolectric tests for finishing a challenge with proof, where the proof screen depends on the
 * challenge's proofType: camera for 0, video for 1, gallery for 2. openProofScreen opens the
 * challenge, taps the finish button and launches the proof screen. The test then drives the picker
 * activities, or hands their result straight back, and complete submits a description and relays
 * the proof's result to the challenge. proofPost reads the saved database and checks what every
 * proof writes: participant status, post, action, and notifications to the other participants. The
 * last test posts proofs on two identical challenges to check the 1000-point reward and that the
 * "first" badge is granted once.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvelin.tagit.CustomImageCapture.CaptureCameraActivity;
import com.obvelin.tagit.CustomImagePicker.Adapter.ImageGridAdapter;
import com.obvelin.tagit.CustomImagePicker.GalleryActivity;
import com.obvelin.tagit.CustomVideoPicker.CaptureVideoActivity;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.SignedInStart;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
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
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A participant finishes a challenge with a camera, gallery or video proof; the proof
 * brings its reward and, the first time, the "first" badge.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeProofTest {

    /**
     * A proof leaves its listener on the challenge's participants attached (FireBaseHelper), and
     * the database stand-in keeps listeners for the whole run: an id of its own keeps that from
     * writing into other tests' challenges.
     */
    private static final String CHALLENGE = "c27";
    /**
     * An identical second challenge, so a second proof can be posted without reusing CHALLENGE.
     */
    private static final String SECOND = "c28";

    /**
     * The host screen and the intent it started, both kept so complete can hand the proof's result
     * back on that same intent.
     */
    private Activity challenge;
    private Intent proofIntent;

    @Before
    public void prepareHost() throws ReflectiveOperationException {
        // A static list that would otherwise still hold images from an earlier test and throw off
        // the item counts.
        ImageGridAdapter.images.clear();
        // FileProvider keeps the folders it resolved for an authority in a static cache, which
        // would still name the previous test's data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so reflection opens it before the static map is cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // With CAMERA and READ_EXTERNAL_STORAGE granted, the picker buttons start their activities
        // directly instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** "me" has joined two running challenges of "own" (proof type given); "pal" has joined too. */
    private static void seed(int proofType) {
        long now = System.currentTimeMillis();
        // "me" and "pal" have both joined with an empty postId and status 0, so "me" is a joined
        // non-owner with no proof, the case where finish is enabled.
        String challenge = "{'name': 'run', 'caption': 'Run 5 km', 'location': 'Park, Paris',"
                + " 'visiblity': 1, 'proofType': " + proofType + ", 'themeColor': 2,"
                + " 'startDate': " + (now - 86400000L) + ", 'expirationDate': " + (now + 86400000L) + ","
                + " 'userId': 'own', 'participants': {'own': 1,"
                + " 'me': {'postId': '', 'status': 0, 'timestamp': " + now + ", 'rank': 0},"
                + " 'pal': {'postId': '', 'status': 0, 'timestamp': " + now + ", 'rank': 0}}}";
        // "me" starts with 90 points and only the newbee badge, so a first proof should give 90 +
        // 1000 = 1090 points and add "first".
        TestData.use("{'database': {'users': {'me': {'fullName': 'Mia Me', 'points': 90, 'badges': {'newbee': 1}},"
                + " 'own': {'fullName': 'Otto Owner', 'points': 5}, 'pal': {'fullName': 'Pat Pal', 'points': 40}},"
                + " 'challenges': {'" + CHALLENGE + "': " + challenge + ", '" + SECOND + "': " + challenge + "}},"
                + " 'auth': {'me': {'email': 'me@x.org', 'password': 'secret1', 'providers': ['password']}},"
                + " 'currentUser': 'me'}");
    }

    /** Opens the challenge, goes to its Activities tab and taps the finish button. */
    private Activity openProofScreen(String id, Class<? extends Activity> expected) {
        challenge = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(Intent.ACTION_VIEW).putExtra("id", id)).setup().get();
        ((TabLayout) challenge.findViewById(R.id.tabanim_tabs)).getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        View finish = challenge.findViewById(R.id.finish_challenge);
        // Fails early if the seeded state does not leave the finish button enabled.
        assertTrue(finish.isEnabled());
        finish.performClick();
        ShadowLooper.idleMainLooper();
        // The expected class follows the seeded proofType; "ch_id" must carry the id of the
        // challenge that was opened.
        proofIntent = shadowOf(challenge).getNextStartedActivity();
        assertEquals(expected.getName(), proofIntent.getComponent().getClassName());
        assertEquals(id, proofIntent.getStringExtra("ch_id"));
        return AppStart.open(proofIntent);
    }

    /** Completes the proof with a description and hands its result back to the challenge. */
    private void complete(Activity proof) {
        ((EditText) proof.findViewById(R.id.Challenge_description)).setText("Done in 25 min");
        proof.findViewById(R.id.complete).performClick();
        // The proof is only checked once it is finishing; the assertion after it turns a 5-second
        // timeout into a failure.
        waitUntil(proof::isFinishing);
        assertTrue(proof.isFinishing());
        // The proof's result code and data are relayed by hand, since the host does not receive
        // them on its own.
        shadowOf(challenge).receiveResult(proofIntent, shadowOf(proof).getResultCode(),
                shadowOf(proof).getResultIntent());
        View finish = challenge.findViewById(R.id.finish_challenge);
        assertFalse(finish.isEnabled());
        // Once proof is sent, the finish button is disabled and drawn at half opacity.
        assertEquals(0.5f, finish.getAlpha(), 0f);
    }

    /** The proof post as the app reads it back, checked for what every proof writes. */
    private static JsonObject proofPost(int type, String action) {
        JsonObject db = TestData.saved("database").getAsJsonObject();
        JsonObject participants = db.getAsJsonObject("challenges").getAsJsonObject(CHALLENGE).getAsJsonObject("participants");
        JsonObject me = participants.getAsJsonObject("me");
        // The proof post's id is found through participants/me, which must now have status 1.
        String postId = me.get("postId").getAsString();
        assertEquals(1, me.get("status").getAsInt());
        JsonObject post = db.getAsJsonObject("posts").getAsJsonObject(CHALLENGE).getAsJsonObject(postId);
        assertEquals("Done in 25 min", post.get("body").getAsString());
        assertEquals("Finished the following challenge", post.get("metaMessage").getAsString());
        assertTrue(post.get("finished").getAsBoolean());
        assertEquals(type, post.get("type").getAsInt());
        assertEquals("me", post.get("userId").getAsString());
        // The first action node must be the proof's own, with the given type and this post's id.
        JsonObject actionNode = db.getAsJsonObject("actions").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals(action, actionNode.get("type").getAsString());
        assertEquals(postId, actionNode.get("postId").getAsString());
        // The owner and the other participant each get a "finish" notification for this post; the
        // prover gets none.
        for (String other : Arrays.asList("own", "pal")) {
            JsonObject notification = db.getAsJsonObject("notifications").getAsJsonObject(other)
                    .entrySet().iterator().next().getValue().getAsJsonObject();
            assertEquals("finish", notification.get("type").getAsString());
            assertEquals(postId, notification.get("postId").getAsString());
        }
        assertFalse(db.getAsJsonObject("notifications").has("me"));
        return post;
    }

    private static List<String> images(JsonObject post) {
        List<String> urls = new ArrayList<>();
        // Only the values (image URLs) are collected; the keys are dropped.
        for (Map.Entry<String, com.google.gson.JsonElement> image : post.getAsJsonObject("postImages").entrySet()) {
            urls.add(image.getValue().getAsString());
        }
        return urls;
    }

    private static void assertStored(String url) {
        // The URL is a file URI; its file must exist and be non-empty.
        assertTrue(url, new File(Uri.parse(url).getPath()).length() > 0);
    }

    @Test
    public void cameraProofUploadsThePhotoAndWaitsForReview() throws IOException {
        seed(0);
        Activity proof = openProofScreen(CHALLENGE, ChallengeProofCameraActivity.class);

        proof.findViewById(R.id.add_picture).performClick();
        // The camera flow has two steps: the proof screen opens CaptureCameraActivity, which in
        // turn fires ACTION_IMAGE_CAPTURE with an EXTRA_OUTPUT Uri.
        Intent pickerIntent = shadowOf(proof).getNextStartedActivity();
        assertEquals(CaptureCameraActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Activity picker = AppStart.open(pickerIntent);
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written into the picker's cache folder under the output Uri's last path
        // segment, where the camera would have saved it.
        writeJpeg(new FileOutputStream(new File(picker.getCacheDir(), output.getLastPathSegment())));
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        // The picker's own result is relayed to the proof screen, which should then list exactly
        // one image.
        shadowOf(proof).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((RecyclerView) proof.findViewById(R.id.recycler)).getAdapter().getItemCount());

        complete(proof);

        List<String> urls = images(proofPost(0, "post_image"));
        assertEquals(1, urls.size());
        assertStored(urls.get(0));
    }

    @Test
    public void galleryProofUploadsEveryPickedImage() throws IOException {
        seed(2);
        Activity proof = openProofScreen(CHALLENGE, ChallengeProofGalleryActivity.class);
        // Completing before any image is picked must not finish the proof screen.
        proof.findViewById(R.id.complete).performClick();
        assertFalse(proof.isFinishing());
        savePhoto(proof.getContentResolver(), "first.jpg");
        savePhoto(proof.getContentResolver(), "second.jpg");

        proof.findViewById(R.id.add_picture).performClick();
        Intent pickerIntent = shadowOf(proof).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Activity picker = AppStart.open(pickerIntent);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        // The two photos saved to the media store appear as two tiles in the gallery grid; tapping
        // both selects both.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        picker.findViewById(R.id.done).performClick();
        shadowOf(proof).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((RecyclerView) proof.findViewById(R.id.recycler)).getAdapter().getItemCount());

        complete(proof);

        List<String> urls = images(proofPost(0, "post_image"));
        assertEquals(2, urls.size());
        assertStored(urls.get(0));
        assertStored(urls.get(1));
    }

    @Test
    public void videoProofUploadsTheRecordingAndItsThumbnail() throws IOException {
        seed(1);
        Activity proof = openProofScreen(CHALLENGE, ChallengeProofVideoActivity.class);

        proof.findViewById(R.id.pick_video).performClick();
        Intent pickerIntent = shadowOf(proof).getNextStartedActivity();
        assertEquals(CaptureVideoActivity.class.getName(), pickerIntent.getComponent().getClassName());
        Activity picker = AppStart.open(pickerIntent);
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The recording's file name is taken from the capture intent's EXTRA_OUTPUT Uri and placed
        // in the picker's cache folder.
        File video = new File(picker.getCacheDir(), ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        recordVideo(video);
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(proof).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowLooper.idleMainLooper();

        complete(proof);

        JsonObject post = proofPost(1, "post_video");
        assertStored(post.get("videoThumb").getAsString());
        String videoUrl = post.get("videoUrl").getAsString();
        // The uploaded video must match the recorded file byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(video.toPath()),
                Files.readAllBytes(new File(Uri.parse(videoUrl).getPath()).toPath())));
    }

    @Test
    public void postedProofGivesAThousandPointsAndTheFirstBadgeOnce() throws IOException {
        seed(0);
        FragmentManager dialogs = postCameraProof(CHALLENGE);
        // 90 + 1000 = 1090 after the first proof; the reward dialog carries 1000, and a "first
        // proof" dialog is shown with type "first".
        assertEquals(1090, TestData.saved("database/users/me/points").getAsInt());
        assertEquals(1, TestData.saved("database/users/me/badges/first").getAsInt());
        assertEquals(1000, dialogs.findFragmentByTag("proof reward").getArguments().getInt("reward"));
        assertEquals("first", dialogs.findFragmentByTag("first proof").getArguments().getString("type"));

        dialogs = postCameraProof(SECOND);
        // The second proof adds another 1000 (2090) and shows the reward again, but no second
        // "first proof" dialog.
        assertEquals(2090, TestData.saved("database/users/me/points").getAsInt());
        assertNotNull(dialogs.findFragmentByTag("proof reward"));
        assertNull(dialogs.findFragmentByTag("first proof"));
    }

    /** A camera proof of the challenge, its photo handed back as the picker's result; the challenge's dialogs. */
    private FragmentManager postCameraProof(String id) throws IOException {
        Activity proof = openProofScreen(id, ChallengeProofCameraActivity.class);
        proof.findViewById(R.id.add_picture).performClick();
        // The photo is named after the challenge id, so the two proofs in one test use different
        // files.
        File photo = new File(proof.getCacheDir(), id + ".jpg");
        writeJpeg(new FileOutputStream(photo));
        // The picker is never opened here: its started intent is answered directly with the
        // photo's file Uri.
        shadowOf(proof).receiveResult(shadowOf(proof).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        complete(proof);
        FragmentManager dialogs = ((ChallengeActivity) challenge).getSupportFragmentManager();
        // Waits until the challenge screen shows the reward dialog before returning its fragment
        // manager for inspection.
        SignedInStart.await(() -> dialogs.findFragmentByTag("proof reward") != null);
        return dialogs;
    }

    private static void writeJpeg(OutputStream out) throws IOException {
        // The try-with-resources closes the caller's stream once the JPEG is written.
        try (OutputStream file = out) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
    }

    /** A photo saved to the device's gallery, as the host's media store keeps it. */
    private static void savePhoto(ContentResolver resolver, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri photo = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = resolver.query(photo, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            // The file is created at the DATA path the media store assigned to the new row.
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            writeJpeg(new FileOutputStream(file));
        }
    }

    /** What the camera app leaves: the file, and the frames the device's media framework reads. */
    private static void recordVideo(File file) throws IOException {
        // The bytes are arbitrary; the metadata below is what the shadow reports for this path:
        // 64×48 and 2000 ms.
        Files.write(file.toPath(), "a short clip".getBytes("UTF-8"));
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // One frame at 1000000 µs (1 s), inside the 2000 ms duration, for the thumbnail to be
        // taken from.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1000000L,
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
    }

    private static void waitUntil(BooleanSupplier done) {
        // Polls the main looper every 20 ms for up to 5 seconds; on timeout or interrupt it
        // returns quietly and leaves the failure to the caller's assertions.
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

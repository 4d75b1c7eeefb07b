package com.obvelin.tagit.DataManager.FireBase;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.TagIt;
import com.obvelin.tagit.TestData;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class FireBaseHelperTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("tagit.storage");
    }

    private final List<Uri> uploaded = new ArrayList<>();

    private void upload(IDataManager dataManager, String email, int color) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "secret1");
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        dataManager.uploadProfilePic(picture, new IDataManager.OnDataLoaded<Uri>() {
            @Override
            public void onSuccess(Uri uri) {
                uploaded.add(uri);
            }

            @Override
            public void onFail(String error) {
            }
        });
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachUserKeepsTheirOwnProfilePicture() throws Exception {
        System.setProperty("tagit.storage", storage.getRoot().getPath());
        TestData.use("{'database': {}, 'auth': {"
                + "'ann': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}, "
                + "'bob': {'email': 'bob@example.com', 'password': 'secret1', 'providers': ['password']}}}");
        IDataManager appWide = ((TagIt) RuntimeEnvironment.getApplication()).getApplicationComponent().getDataManger();

        upload(appWide, "ann@example.com", Color.RED);
        upload(appWide, "bob@example.com", Color.BLUE);

        File ann = new File(storage.getRoot(), "profile-pics/ann");
        File bob = new File(storage.getRoot(), "profile-pics/bob");
        assertEquals(Arrays.asList(Uri.fromFile(ann), Uri.fromFile(bob)), uploaded);
        assertFalse(Arrays.equals(Files.readAllBytes(ann.toPath()), Files.readAllBytes(bob.toPath())));
    }
}

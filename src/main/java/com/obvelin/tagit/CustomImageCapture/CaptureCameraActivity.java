/*
 * Asks for the camera permission if needed, runs one still-photo capture into a cache file, and
 * passes the outcome back as this activity's result. onCreate either calls capturePicture directly
 * or asks for CAMERA, and onRequestPermissionsResult then captures or finishes. photoFile is the
 * state shared by these steps: capturePicture sets it before the capture starts, onActivityResult
 * reads it, and onSaveInstanceState with onCreate carries it across a recreation.
 */
package com.obvelin.tagit.CustomImageCapture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;

import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import java.io.File;

/**
 * Takes one photo through the platform's capture intent into a file of the app's cache, and
 * answers RESULT_OK with that file's Uri (file scheme) as the data, since the caller reads
 * data.getData().getPath() as a file path. A cancelled capture or a denied permission answers
 * nothing.
 */
public class CaptureCameraActivity extends BaseActivity {

    /**
     * The two request codes only need to differ from each other, because each callback checks for
     * its own code.
     */
    private static final int CAMERA_PERMISSION_CODE = 3549;
    private static final int IMAGE_CAPTURE_CODE = 3550;

    /**
     * Where the capture writes the photo.
     */
    File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity already has a capture running. Restoring photoFile and returning
        // without capturing again keeps it to one capture, and lets onActivityResult find the
        // file.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photoFile");
            if (path != null) {
                photoFile = new File(path);
            }
            return;
        }

        // With CAMERA already granted, the capture starts at once. Otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            capturePicture();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    private void capturePicture() {
        // The millisecond timestamp gives each capture its own file name, unless two captures
        // start within the same millisecond.
        photoFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match the FileProvider declared for the app, and the cache directory
        // must be among its configured paths, or getUriForFile throws IllegalArgumentException.
        Uri output = FileProvider.getUriForFile(this, "com.obvelin.tagit.fileprovider", photoFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Without these grant flags the camera app could not write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, IMAGE_CAPTURE_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults, which happens when the request is interrupted, is treated as
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                capturePicture();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_CAPTURE_CODE) {
            // Any result code other than RESULT_OK finishes with the activity's default result.
            // The content Uri that was handed to the camera is never returned.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(photoFile)));
            }
            finish();
        }
    }
}

/*
 * Asks for the camera permission if needed, records one video into a cache file, and returns the
 * outcome as this activity's result. Control goes from onCreate, sometimes through
 * onRequestPermissionsResult, to captureVideo, and then to onActivityResult. videoFile is set
 * before the recorder starts and is read when it answers. onSaveInstanceState keeps its absolute
 * path under VIDEO_FILE_KEY, so a recreated activity still knows where the recording went.
 */
package com.obvelin.tagit.CustomVideoPicker;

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
 * Records one video of at most 15 seconds through the platform's capture intent into a file of the
 * app's cache, and answers RESULT_OK with that file's Uri (file scheme) as the data, since the
 * caller reads data.getData().getPath() as a file path. A cancelled capture or a denied permission
 * answers nothing.
 */
public class CaptureVideoActivity extends BaseActivity {

    /**
     * Each callback tests for its own request code, so the two codes only need to differ from each
     * other.
     */
    private static final int CAMERA_PERMISSION_CODE = 5125;
    private static final int VIDEO_CAPTURE_CODE = 5126;
    /**
     * The same key is used to write videoFile in onSaveInstanceState and to read it in onCreate.
     */
    private static final String VIDEO_FILE_KEY = "video_file";

    /**
     * Where the capture writes the video.
     */
    File videoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the recording is already running. Restoring videoFile and returning
        // stops a second recording from starting, and gives onActivityResult the file it has to
        // report.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(VIDEO_FILE_KEY);
            if (path != null) {
                videoFile = new File(path);
            }
            return;
        }

        // If CAMERA is already granted, recording starts at once. Otherwise
        // onRequestPermissionsResult continues the flow.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            captureVideo();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoFile != null) {
            outState.putString(VIDEO_FILE_KEY, videoFile.getAbsolutePath());
        }
    }

    private void captureVideo() {
        // The name carries the current milliseconds, so captures made at different milliseconds
        // never share a file.
        videoFile = new File(getCacheDir(), "VID_" + System.currentTimeMillis() + ".mp4");
        // getUriForFile throws IllegalArgumentException if this authority or the cache directory
        // does not match the app's FileProvider setup.
        Uri output = FileProvider.getUriForFile(this, "com.obvelin.tagit.fileprovider", videoFile);

        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // EXTRA_DURATION_LIMIT is given in seconds, so 15 here means fifteen seconds.
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        // These flags let the recorder write through the content Uri for this one request.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, VIDEO_CAPTURE_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // A request that is interrupted comes back with an empty grantResults, and it finishes
            // the same way as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                captureVideo();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VIDEO_CAPTURE_CODE) {
            // Only RESULT_OK sets a result. Every other code finishes with the default result, and
            // the caller receives the file Uri, not the content Uri.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(videoFile)));
            }
            finish();
        }
    }
}

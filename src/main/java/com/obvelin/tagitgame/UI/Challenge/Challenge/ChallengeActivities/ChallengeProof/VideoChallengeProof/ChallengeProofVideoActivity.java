/*
 * Records a video through CaptureVideoActivity, shows its thumbnail, and posts it as proof for a
 * challenge once an upload dialog finishes. onCreate injects the presenter, attaches this view,
 * reads the challenge id and binds the views. The record result stores the video's Uri and path,
 * and then makes the thumbnail open a player. The complete button sends the path to
 * VideoDialogUpload, and onVideoUploadComplited builds the Post from the returned URLs, passes it
 * on and closes the screen.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.obvelin.tagitgame.CustomVideoPicker.CaptureVideoActivity;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.VideoDialogUpload;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.UploadVideoCallback;
import com.obvelin.tagitgame.UI.VideoPlayer.VideoPlayerActivity;

import javax.inject.Inject;

public class ChallengeProofVideoActivity extends BaseActivity implements IChallengeProofVideoActivity, View.OnClickListener, UploadVideoCallback {

    @Inject
    ChallengeProofVideoPresenter<IChallengeProofVideoActivity> mPresenter;

    ImageView pick_video;
    EditText Challenge_description;
    ImageButton close;
    Button complete;
    ImageView video_thumb;
    /**
     * The request code used to launch the recorder and to recognise its result.
     */
    public static final int VIDEO_RECORD_CODE = 5124;
    /**
     * Read when the thumbnail is clicked, so a later recording changes which video plays.
     */
    Uri videoUri = null;
    /**
     * Stays null until a recording returns, and is then passed to the dialog as it stands.
     */
    String videoPath = null;
    DialogFragment videoUploadProgressDialog;
    /**
     * Stays null if the launching intent had no "ch_id" extra.
     */
    String challengeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_proof_video);
        // Injection must come before Attach, because mPresenter is still null until this call.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        if (getIntent().getStringExtra("ch_id") != null) {
            challengeId = getIntent().getStringExtra("ch_id");
        }
        // Runs after setContentView because findViewById needs the inflated layout.
        Initialize();
    }

    private void Initialize() {

        pick_video = (ImageView) findViewById(R.id.pick_video);
        pick_video.setOnClickListener(this);
        Challenge_description = (EditText) findViewById(R.id.Challenge_description);
        close = (ImageButton) findViewById(R.id.close);
        close.setOnClickListener(this);
        complete = (Button) findViewById(R.id.complete);
        complete.setOnClickListener(this);
        video_thumb = (ImageView) findViewById(R.id.video_thumb);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires both an intent and a data Uri, and the result code is not read.
        if (requestCode == VIDEO_RECORD_CODE && data != null && data.getData() != null) {
            videoUri = data.getData();
            videoPath = data.getData().getPath();
            // Uses the Uri's path as a file path, and kind 1 is MediaStore's MINI_KIND thumbnail
            // size.
            Bitmap thumb = ThumbnailUtils.createVideoThumbnail(data.getData().getPath(), 1);
            video_thumb.setImageBitmap(thumb);
            // The player listener is set only after a recording arrives, so tapping the thumbnail
            // before that does nothing.
            video_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(ChallengeProofVideoActivity.this ,VideoPlayerActivity.class)
                    .setData(videoUri));
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.complete:
                // No check is made here, so if nothing was recorded, the bundle carries a null
                // "video" path.
                videoUploadProgressDialog = new VideoDialogUpload();
                Bundle bundle = new Bundle();
                bundle.putString("video", videoPath);
                videoUploadProgressDialog.setArguments(bundle);
                // Not cancelable, so the back key or an outside touch does not close it, and
                // onVideoUploadComplited dismisses it.
                videoUploadProgressDialog.setCancelable(false);
                videoUploadProgressDialog.show(getSupportFragmentManager(), "upload from video");

                break;
            case R.id.pick_video:
                startActivityForResult(new Intent(ChallengeProofVideoActivity.this, CaptureVideoActivity.class), VIDEO_RECORD_CODE);
                break;
        }
    }

    @Override
    public void onVideoUploadComplited(String thumbUrl, String url) {
        // The post carries both the video URL and its thumbnail URL, with zero counts and the
        // current time in epoch milliseconds.
        Post post = new Post();
        post.setBody(Challenge_description.getText().toString());
        post.setVideoUrl(url);
        post.setVideoThumb(thumbUrl);
        post.setCommentsCount(0);
        post.setCreationDate(System.currentTimeMillis());
        post.setLikesCount(0);
        post.setMetaMessage("Finished the following challenge");
        post.setFinished(true);
        // The post goes to the presenter before the dialog is dismissed and the screen finishes.
        mPresenter.uploadPostVideo(challengeId,post);
        videoUploadProgressDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("posted");
        // The caller receives result code 5123 with the action "posted".
        setResult(5123, intent);
        finish();
    }

}

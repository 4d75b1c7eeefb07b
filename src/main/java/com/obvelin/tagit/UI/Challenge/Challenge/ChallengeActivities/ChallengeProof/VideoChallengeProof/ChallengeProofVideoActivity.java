/*
 * Screen where a user proves a challenge with a recorded video and a description. Tapping
 * pick_video opens CaptureVideoActivity for a result. The returned URI and its path are stored, a
 * mini thumbnail is drawn from the path, and tapping the thumbnail plays the URI in
 * VideoPlayerActivity. Complete passes the stored path to a non-cancelable VideoDialogUpload. When
 * onVideoUploadComplited gets the thumbnail and video URLs, it builds a finished Post, hands it to
 * the presenter with the challenge id, and closes with a result.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.obvelin.tagit.CustomVideoPicker.CaptureVideoActivity;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.VideoDialogUpload;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.UploadVideoCallback;
import com.obvelin.tagit.UI.VideoPlayer.VideoPlayerActivity;

import javax.inject.Inject;

public class ChallengeProofVideoActivity extends BaseActivity implements IChallengeProofVideoActivity,View.OnClickListener,UploadVideoCallback{


    @Inject
    ChallengeProofVideoPresenter<IChallengeProofVideoActivity> mPresenter;


    /**
     * Request code shared by the startActivityForResult call in onClick and the check in
     * onActivityResult.
     */
    public final static int VIDEO_RECORD_CODE = 5124 ;
    ImageView pick_video ;
    EditText Challenge_description ;
    String challengeId ;
    ImageButton close ;
    Button complete ;
    /**
     * Held so that the completion callback can dismiss the dialog that complete showed.
     */
    DialogFragment videoUploadProgressDialog ;
    ImageView video_thumb ;
    /**
     * Both fields stay null until a recording returns. videoUri feeds the player, and videoPath
     * feeds the thumbnail and the upload dialog.
     */
    Uri videoUri = null ;
    String videoPath = null ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_proof_video);

        getActivityComponent().Inject(this);
        mPresenter.Attach(this);


        // challengeId stays null if the intent has no ch_id extra.
        if (getIntent().getStringExtra("ch_id") != null){
            challengeId = getIntent().getStringExtra("ch_id") ;
        }

        Initialize();


    }

    private void Initialize() {
        pick_video = (ImageView)findViewById(R.id.pick_video);
        pick_video.setOnClickListener(this);
        Challenge_description = (EditText)findViewById(R.id.Challenge_description);
        close = (ImageButton)findViewById(R.id.close);
        close.setOnClickListener(this);
        complete = (Button)findViewById(R.id.complete);
        complete.setOnClickListener(this);
        video_thumb = (ImageView)findViewById(R.id.video_thumb);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: a null intent or a null data URI would make the
        // getData().getPath() calls below throw.
        if (requestCode == VIDEO_RECORD_CODE && data != null && data.getData() != null){
            videoUri = data.getData() ;
            videoPath = data.getData().getPath() ;
            // createVideoThumbnail reads the file at this path and can return null; setImageBitmap
            // then shows no image.
            final Bitmap thumb = ThumbnailUtils.createVideoThumbnail(data.getData().getPath(),MediaStore.Video.Thumbnails.MINI_KIND) ;
            video_thumb.setImageBitmap(thumb);
            // The listener is set only after a recording arrives. It reads the videoUri field at
            // tap time, so a later recording replaces what plays.
            video_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent videoPlayerActIntent = new Intent(ChallengeProofVideoActivity.this,VideoPlayerActivity.class);
                    videoPlayerActIntent.setData(videoUri);
                    startActivity(videoPlayerActIntent);
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pick_video:
                Intent videoCaptureIntent = new Intent(this,CaptureVideoActivity.class);
                startActivityForResult(videoCaptureIntent,VIDEO_RECORD_CODE);
                break ;
            case R.id.close:
                finish();
                break ;
            case R.id.complete:
                videoUploadProgressDialog = new VideoDialogUpload();
                Bundle bundle = new Bundle();
                // The dialog receives the file path under the key video.
                bundle.putString("video",videoPath);
                videoUploadProgressDialog.setArguments(bundle);
                // Not cancelable, so it stays open until onVideoUploadComplited dismisses it.
                videoUploadProgressDialog.setCancelable(false);

                videoUploadProgressDialog.show(getSupportFragmentManager(),"upload from video");

                break ;

        }

    }

    /**
     * Receives the uploaded thumbnail and video URLs and stores them on the post. Counts start at
     * zero, and the creation date is the current time in milliseconds.
     */
    @Override
    public void onVideoUploadComplited(String thumbUrl, String videoUrl) {
        Post post = new Post();
        post.setBody(Challenge_description.getText().toString());
        post.setVideoUrl(videoUrl);
        post.setVideoThumb(thumbUrl);
        post.setCommentsCount(0);
        post.setCreationDate(System.currentTimeMillis());
        post.setLikesCount(0);
        post.setMetaMessage("Finished the following challenge");
        post.setFinished(true);

        // Here the media URLs travel inside the post, so only the challenge id is passed beside
        // it.
        mPresenter.uploadPostVideo(challengeId,post);
        videoUploadProgressDialog.dismiss();


        Intent returnIntent = new Intent();
        returnIntent.setAction("posted");
        returnIntent.putExtra("proof","ok");
        // Uses the same RESULT_OK and action "posted" as the gallery screen, so the caller can
        // handle both proofs alike.
        setResult(RESULT_OK,returnIntent);
        finish();

    }
}

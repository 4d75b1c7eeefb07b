/*
 * Lets a user collect camera pictures, add a description and publish them as a finished-challenge
 * post. Pictures come back from CaptureCameraActivity through onActivityResult into a
 * CameraAdapter grid. The complete button hands the adapter's list to an ImageDialogUpload.
 * isUploaded, the UploadImageCallback entry point, then builds the Post, passes it to the
 * presenter with the returned image list, and closes the screen with a result. The presenter must
 * be injected and attached in onCreate before any of this runs.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.obvelin.tagitgame.CustomImageCapture.CaptureCameraActivity;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Adapter.CameraAdapter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.ImageDialogUpload;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.UploadImageCallback;

import java.util.List;

import javax.inject.Inject;

public class ChallengeProofCameraActivity extends BaseActivity implements IChallengeProofCameraActivity, View.OnClickListener,UploadImageCallback {

    RecyclerView recycler;
    CameraAdapter adapter;

    EditText Challenge_description;
    ImageView add_picture;
    String challengeId;
    ImageButton close;
    Button complete;


    DialogFragment imageUploadProgressDialog;


    @Inject
    ChallengeProofCameraPresenter<IChallengeProofCameraActivity> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_proof_camera);

        // Injection must come before Attach, since mPresenter is null until the component fills
        // it.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        // Without the ch_id extra, challengeId stays null and is passed on as null to the upload.
        if (getIntent().getStringExtra("ch_id") != null)
            challengeId = getIntent().getStringExtra("ch_id");

        // Initialize has to run first because setupRecycler uses the recycler view that it looks
        // up.
        Initialize();
        setupRecycler();
    }

    private void Initialize() {
        add_picture = (ImageView)findViewById(R.id.add_picture);
        add_picture.setOnClickListener(this);

        close = (ImageButton)findViewById(R.id.close);
        close.setOnClickListener(this);

        complete = (Button)findViewById(R.id.complete);
        complete.setOnClickListener(this);

        Challenge_description = (EditText)findViewById(R.id.Challenge_description);


        recycler = (RecyclerView)findViewById(R.id.recycler);

    }


    private void setupRecycler() {
        adapter = new CameraAdapter(this, this);
        // Four columns per row.
        GridLayoutManager grid = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(grid);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
    }

    private void pickPicture() {
        // The request code 3548 must match the check in onActivityResult, or the picture is
        // ignored.
        startActivityForResult(new Intent(this, CaptureCameraActivity.class),3548);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null data URI are checked, not the result code, so any
        // result carrying a URI adds that URI's path.
        if(requestCode == 3548 && data != null && data.getData() != null) {
            adapter.addImage(data.getData().getPath());
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_picture:
                pickPicture();
                break;
            case R.id.close:
                finish();
                break;

            case R.id.complete:
                // The dialog receives the adapter's live list under the key images, and it cannot
                // be dismissed by back press or an outside touch.
                imageUploadProgressDialog = new ImageDialogUpload();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", adapter.getImages());
                imageUploadProgressDialog.setArguments(bundle);
                imageUploadProgressDialog.setCancelable(false);
                imageUploadProgressDialog.show(getSupportFragmentManager(), "upload from camera");
                break;

        }

    }

    @Override
    public void isUploaded(List<String> images) {
        // Both counts start at zero, and the creation date is the current time in milliseconds
        // since the epoch.
        Post post = new Post();
        post.setBody(Challenge_description.getText().toString());
        post.setCommentsCount(0);
        post.setCreationDate(System.currentTimeMillis());
        post.setLikesCount(0);
        post.setMetaMessage("Finished the following challenge");
        post.setFinished(true);

        mPresenter.uploadPost(challengeId, post, images);
        // Relies on complete having been pressed first, since that is where this dialog field is
        // set.
        imageUploadProgressDialog.dismiss();

        Intent intent = new Intent();
        intent.setAction("posted");
        setResult(5123, intent);
        finish();
    }
}

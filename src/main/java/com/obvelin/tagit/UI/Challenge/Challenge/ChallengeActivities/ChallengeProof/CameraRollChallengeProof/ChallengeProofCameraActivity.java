/*
 * A screen where the user builds up camera-captured images in a four-column grid, adds a
 * description and submits them as proof for a challenge. onCreate injects and attaches the
 * presenter, reads the optional "ch_id" extra, binds the views and then builds the grid.
 * add_picture starts CaptureCameraActivity with request code 3548, and the path of each returned
 * data URI is appended to the adapter. complete opens a non-cancelable ImageDialogUpload with the
 * adapter's paths. When isUploaded receives the uploaded image list, it builds a finished Post,
 * passes it to the presenter, dismisses the dialog and finishes with RESULT_OK.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof;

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

import com.obvelin.tagit.CustomImageCapture.CaptureCameraActivity;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Adapter.CameraAdapter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.ImageDialogUpload;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.UploadImageCallback;

import java.util.List;

import javax.inject.Inject;

public class ChallengeProofCameraActivity extends BaseActivity implements IChallengeProofCameraActivity, View.OnClickListener, UploadImageCallback {
    @Inject
    ChallengeProofCameraPresenter<IChallengeProofCameraActivity> mPresenter;
    ImageButton close;
    ImageView add_picture;
    EditText Challenge_description;
    Button complete;
    RecyclerView recycler;
    CameraAdapter adapter;
    DialogFragment imageUploadProgressDialog;
    String challengeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_proof_camera);

        // Injection must come before Attach, because mPresenter is null until the component fills
        // it.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        // If the extra is absent, challengeId stays null, and that null is what uploadPost later
        // receives.
        if(getIntent().getStringExtra("ch_id")!=null){
            challengeId=getIntent().getStringExtra("ch_id");
        }
        // Initialize must run first, because setupRecycler uses the recycler field that Initialize
        // looks up. In the reverse order, setAdapter would hit a null reference.
        Initialize();
        setupRecycler();
    }

    private void Initialize() {
        add_picture=findViewById(R.id.add_picture);
        add_picture.setOnClickListener(this);

        close=findViewById(R.id.close);
        close.setOnClickListener(this);

        complete=findViewById(R.id.complete);
        complete.setOnClickListener(this);

        Challenge_description=findViewById(R.id.Challenge_description);


        recycler=findViewById(R.id.recycler);

    }

    private void setupRecycler(){
        adapter=new CameraAdapter(this,this);
        // The span count of 4 puts four image cells in each row.
        GridLayoutManager manager=new GridLayoutManager(this,4);
        recycler.setLayoutManager(manager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
    }

    private void pickPicture() {
        Intent intent = new Intent(this, CaptureCameraActivity.class);
        startActivityForResult(intent,3548);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // The request code must match the 3548 used in pickPicture. resultCode is not consulted,
        // so any return that carries a data URI is accepted, and returns without data are skipped
        // by the null checks.
        if (requestCode == 3548 && data != null && data.getData() != null) {
            adapter.addImage(data.getData().getPath());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                //close activity
                finish();
                break;
            case R.id.add_picture:
                pickPicture();
                break;
            case R.id.complete:

                // The dialog is kept in a field so that isUploaded can dismiss it later. Making it
                // non-cancelable stops the user from closing it with back or an outside tap.
                imageUploadProgressDialog=new ImageDialogUpload();
                Bundle bundle=new Bundle();
                // The adapter's live list is passed under the "images" key that the dialog reads
                // its arguments from.
                bundle.putStringArrayList("images",adapter.getImages());
                imageUploadProgressDialog.setArguments(bundle);
                imageUploadProgressDialog.setCancelable(false);
                imageUploadProgressDialog.show(getSupportFragmentManager(),"upload from camera");

                break;


        }
    }


    @Override
    public void isUploaded(List<String> images) {
        //images are uploaded, create the proof post with them

        Post post = new Post();
        // Counts start at 0, the creation time is the current epoch milliseconds, and the finished
        // flag marks this post as a completed challenge.
        post.setBody(Challenge_description.getText().toString());
        post.setCommentsCount(0);
        post.setCreationDate(System.currentTimeMillis());
        post.setLikesCount(0);
        post.setMetaMessage("Finished the following challenge");
        post.setFinished(true);
        mPresenter.uploadPost(challengeId,post,images);

        // The dialog is dismissed only after the post has been handed to the presenter. RESULT_OK
        // with action "posted" tells the caller a proof was posted.
        imageUploadProgressDialog.dismiss();
        Intent intent =new Intent();
        intent.setAction("posted");
        intent.putExtra("proof","ok");
        setResult(RESULT_OK,intent);
        finish();

    }
}

/*
 * Lets the user pick images from a custom gallery, shows them in a four-column grid, and posts
 * them as proof for a challenge once an upload dialog finishes. onCreate injects the presenter,
 * attaches this view, reads the challenge id and binds the views. After that, the close,
 * add-picture and complete buttons drive onClick. The picker's result builds the adapter, and its
 * image list is handed to ImageDialogUpload. The callback isUploaded then builds a Post, passes it
 * and the URLs to the presenter, and closes the screen with a result.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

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

import com.obvelin.tagitgame.CustomImagePicker.GalleryActivity;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Adapter.ImageAdapter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.ImageDialogUpload;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.UploadImageCallback;

import java.util.List;

import javax.inject.Inject;

public class ChallengeProofGalleryActivity extends BaseActivity implements IChallengeProofGalleryActivity, View.OnClickListener, UploadImageCallback {

    /**
     * Filled by the injection call in onCreate and null before it.
     */
    @Inject
    ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity> mPresenter;

    ImageView add_picture;
    ImageButton close;
    Button complete;
    RecyclerView recycler;

    EditText Challenge_description;
    /**
     * Stays null until the first picker result arrives, and the complete button does nothing while
     * it is null.
     */
    ImageAdapter adapter;
    /**
     * Stays null if the launching intent had no "ch_id" extra, and is then passed to the presenter
     * as null.
     */
    String challengeId;
    /**
     * Kept as a field so that isUploaded can dismiss the dialog that onClick showed.
     */
    DialogFragment imageUploadProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenfe_proof_gallery);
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

        add_picture = (ImageView) findViewById(R.id.add_picture);
        add_picture.setOnClickListener(this);
        close = (ImageButton) findViewById(R.id.close);
        close.setOnClickListener(this);
        complete = (Button) findViewById(R.id.complete);
        complete.setOnClickListener(this);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        Challenge_description = (EditText) findViewById(R.id.Challenge_description);

    }

    /**
     * Builds a new adapter on each call, so a second pick replaces the earlier list instead of
     * adding to it.
     */
    private void setupRecycler(List<String> stringArrayList) {
        adapter = new ImageAdapter(this, this, stringArrayList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
    }

    private void pickPicture() {
        Intent intent = new Intent(ChallengeProofGalleryActivity.this, GalleryActivity.class);
        // This request code, 3216, must match the check in onActivityResult.
        startActivityForResult(intent, 3216);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Only the request code and a non-null intent are checked, and the result code is not
        // read.
        if (requestCode == 3216 && data != null) {
            // The extra is cast to List<String> without a type check.
            List<String> stringArrayList = (List<String>) data.getSerializableExtra("imagesPaths");
            setupRecycler(stringArrayList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.add_picture:
                pickPicture();
                break;
            case R.id.complete:
                // No pictures have been picked yet, so there is no list to hand to the dialog.
                if (adapter == null) {
                    break;
                }
                imageUploadProgressDialog = new ImageDialogUpload();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("images", adapter.getImages());
                imageUploadProgressDialog.setArguments(bundle);
                // Not cancelable, so the back key or an outside touch does not close it, and
                // isUploaded dismisses it instead.
                imageUploadProgressDialog.setCancelable(false);
                imageUploadProgressDialog.show(getSupportFragmentManager(), "upload from gallery");
                break;
        }
    }

    @Override
    public void isUploaded(List<String> url) {

        // The counts start at zero, and the creation date is the current time in epoch
        // milliseconds.
        Post post = new Post();
        post.setBody(Challenge_description.getText().toString());
        post.setCommentsCount(0);
        post.setCreationDate(System.currentTimeMillis());
        post.setLikesCount(0);
        post.setMetaMessage("Finished the following challenge");
        post.setFinished(true);
        // The post and the URL list go to the presenter before the dialog is dismissed and the
        // screen finishes.
        mPresenter.uploadPost(challengeId,post,url);
        imageUploadProgressDialog.dismiss();
        Intent intent = new Intent();
        intent.setAction("posted");
        // The caller receives result code 5123 with the action "posted".
        setResult(5123, intent);
        finish();
    }
}

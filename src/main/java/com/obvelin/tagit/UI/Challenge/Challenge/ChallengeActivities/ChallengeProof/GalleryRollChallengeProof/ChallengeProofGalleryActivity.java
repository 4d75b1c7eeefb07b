/*
 * Screen where a user proves a challenge with gallery images and a description. Tapping the add
 * view opens GalleryActivity for a result, and the returned path list fills a four-column grid
 * through ImageAdapter. Complete hands the adapter's images to a non-cancelable ImageDialogUpload.
 * When isUploaded is later called with the uploaded images, it builds a finished Post, passes it
 * to the presenter with the challenge id and image list, and closes the screen with a result. The
 * injected presenter must be attached in onCreate before any upload reaches it.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof;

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

import com.obvelin.tagit.CustomImagePicker.GalleryActivity;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Adapter.ImageAdapter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.ImageDialogUpload;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.UploadImageCallback;

import java.util.List;

import javax.inject.Inject;

public class ChallengeProofGalleryActivity extends BaseActivity implements IChallengeProofGalleryActivity ,View.OnClickListener,UploadImageCallback{

    /**
     * Set by the component's Inject call in onCreate and null before it.
     */
    @Inject
    ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity> mPresenter ;


    ImageView add_picture ;
    ImageButton close ;
    RecyclerView recycler ;
    /**
     * Stays null when the launching intent has no ch_id extra; it is sent with the post in
     * isUploaded.
     */
    String challengeId ;
    EditText Challenge_description ;
    /**
     * Created only once images come back from the picker. The complete handler checks it for null
     * to skip the upload when nothing was picked.
     */
    ImageAdapter adapter ;
    Button complete ;
    /**
     * Kept in a field so that isUploaded can dismiss the same dialog that complete showed.
     */
    DialogFragment imageUploadProgressDialog ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenfe_proof_gallery);

        // Injection must come before Attach, because Attach is called on the injected presenter.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        if (getIntent().getStringExtra("ch_id") != null){
            challengeId = getIntent().getStringExtra("ch_id") ;
        }
        // The views are looked up here, after setContentView, so the layout must already be
        // inflated.
        Initialize();


    }

    private void Initialize() {
        add_picture = (ImageView)findViewById(R.id.add_picture);
        add_picture.setOnClickListener(this);
        close = (ImageButton)findViewById(R.id.close);
        close.setOnClickListener(this);
        complete = (Button)findViewById(R.id.complete);
        complete.setOnClickListener(this);
        recycler = (RecyclerView)findViewById(R.id.recycler);
        Challenge_description = (EditText)findViewById(R.id.Challenge_description);
    }

    /**
     * Builds a new adapter each time the picker returns, so a second pick replaces the shown
     * images instead of adding to them.
     */
    private void setupRecycler(List<String> paths ){

        adapter = new ImageAdapter(this,this,paths);
        // Four cells per row; for example, 6 images fill one full row and two cells of a second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(adapter);
    }

    private void pickPicture(){
        Intent intent = new Intent(this,GalleryActivity.class);
        // 3216 is the request code that onActivityResult matches to pick out this picker's reply.
        startActivityForResult(intent,3216);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reply counts when it carries request code 3216 and a non-null intent. Its imagesPaths
        // extra is read as a serializable list of path strings.
        if (requestCode == 3216 && data != null){
            setupRecycler((List<String>)data.getSerializableExtra("imagesPaths"));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_picture:
                pickPicture();
                break ;
            case R.id.close:
                finish();
                break ;
            case R.id.complete:
                // With no adapter no images have been picked, so nothing is uploaded.
                if (adapter == null) {
                    break ;
                }
                imageUploadProgressDialog = new ImageDialogUpload();

                Bundle bundle = new Bundle();
                // The dialog receives the adapter's current images under the key images.
                bundle.putStringArrayList("images",adapter.getImages());
                imageUploadProgressDialog.setArguments(bundle);
                // Not cancelable, so back presses and outside taps leave it open until isUploaded
                // dismisses it.
                imageUploadProgressDialog.setCancelable(false);

                imageUploadProgressDialog.show(getSupportFragmentManager(),"upload from gallery");

                break ;

        }

    }

    /**
     * Receives the uploaded image list. The new post starts with zero likes and zero comments,
     * takes the current time in milliseconds as its creation date, and is marked finished.
     */
    @Override
    public void isUploaded(List<String> uploadedImages) {

        Post post = new Post();
        post.setBody(Challenge_description.getText().toString());
        post.setCommentsCount(0);
        post.setCreationDate(System.currentTimeMillis());
        post.setLikesCount(0);
        post.setMetaMessage("Finished the following challenge");
        post.setFinished(true);


        // The images travel beside the post, not inside it. The presenter forwards all three
        // values to the data manager.
        mPresenter.uploadPost(challengeId,post,uploadedImages);
        // Dismisses the dialog that complete stored, before the screen closes.
        imageUploadProgressDialog.dismiss();

        Intent returnIntent = new Intent();
        returnIntent.setAction("posted");
        returnIntent.putExtra("proof","ok");
        // The caller receives RESULT_OK with action "posted"; the video screen returns the same
        // pair.
        setResult(RESULT_OK,returnIntent);
        finish();
    }
}

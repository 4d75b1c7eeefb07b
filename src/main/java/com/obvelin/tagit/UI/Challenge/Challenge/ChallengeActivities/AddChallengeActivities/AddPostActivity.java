/*
 * Lets a user write a post for a challenge and attach at most one image (picked or captured
 * through Matisse) or one video (recorded with the camera app), then hands it to AddPostPresenter
 * for upload. Each media action first asks for permissions. onActivityResult fills either the
 * image frame or the video frame and records the media kind in Type. When the post button is
 * pressed, onClick reads Type to choose PostNoMedia, PostImageMedia or PostVideoMedia. Video is
 * compressed on a computation thread before upload, and the challenge id comes from the "ch_id"
 * intent extra.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.VideoPlayer.VideoPlayerActivity;
import com.iceteck.silicompressorr.SiliCompressor;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Implements IAddPostActivity so it can be passed as the view to the presenter, which hands it on
 * to the data manager; it is also the single click listener for the close, camera, video and post
 * views.
 */
public class AddPostActivity extends BaseActivity implements IAddPostActivity,View.OnClickListener {


    /**
     * Request code for the storage permission asked in onCreate; onRequestPermissionsResult reacts
     * only to this code.
     */
    private static final int PERMISSIONS_RESULT_CODE =9001 ;
    /**
     * Request codes that let onActivityResult tell the Matisse result from the camera video
     * result.
     */
    private static final int PICK_IMAGE_REQUEST = 2 ;
    private static final int REQUEST_TAKE_VIDEO =3 ;

    /**
     * Filled during getActivityComponent().Inject(this) in onCreate, so it is null until that call
     * returns.
     */
    @Inject
    AddPostPresenter<IAddPostActivity> mPresenter;

    RelativeLayout relativeLayout;
    ImageButton close;
    ImageView camera;
    ImageView video;
    Button post;

    EditText post_text;
    FrameLayout image_frame;
    ImageView media_image;

    FrameLayout video_frame;
    ImageView video_thumb;

    /**
     * URI of the latest recorded video, read again by the thumbnail click handler and by the
     * compression step at post time.
     */
    Uri videoUri;

    RxPermissions rxPermissions ;

    String challengeId ;

    /**
     * Values for Type; each successful pick replaces the previous one, so only the latest
     * attachment counts at post time.
     */
    private final int NO_MEDIA = 0 ;
    private final int IMAGE_MEDIA = 1 ;
    private final int Video_MEDIA = 2 ;

    /**
     * Chooses the upload branch in onClick and is set only in onActivityResult.
     */
    private int Type = NO_MEDIA ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_post);
        // Injection must come before Attach because mPresenter is null until then, and Initialize
        // must come before handleLinkInEditText, which uses post_text.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        // Used only by pickPicture and pickVideoFromCamera, which run from clicks after onCreate
        // has finished.
        rxPermissions  = new RxPermissions(this);

        // The storage permission request is only sent here. Link handling is set up in this call
        // only when the permission is already granted; challengeId is read either way.
        if(ActivityCompat.checkSelfPermission(AddPostActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                !=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},PERMISSIONS_RESULT_CODE);
            challengeId = getIntent().getStringExtra("ch_id");
        }
        else{

            if(getIntent().getStringExtra("ch_id")!=null){
                challengeId = getIntent().getStringExtra("ch_id");
            }

            handleLinkInEditText();
        }




    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because onCreate asks for one permission; if it is
        // denied, link handling is never set up for this instance.
        if (requestCode == PERMISSIONS_RESULT_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handleLinkInEditText();
        }
    }

    /**
     * Looks up the views and registers click listeners. Drawing caches are enabled on both
     * previews because onClick later uploads media_image.getDrawingCache() and
     * video_thumb.getDrawingCache().
     */
    private void Initialize() {

        media_image = findViewById(R.id.media_image);
        media_image.setDrawingCacheEnabled(true);

        video_thumb = findViewById(R.id.video_thumb);
        video_thumb.setDrawingCacheEnabled(true);

        relativeLayout = findViewById(R.id.root_layout);
        post_text = findViewById(R.id.post_text);
        image_frame = findViewById(R.id.image_frame);
        video_frame = findViewById(R.id.video_frame);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);

        camera = findViewById(R.id.camera);
        camera.setOnClickListener(this);
        video = findViewById(R.id.video);
        video.setOnClickListener(this);

        post = findViewById(R.id.post);
        post.setOnClickListener(this);
    }


    /**
     * Makes web URLs in post_text clickable. The auto-link mask and LinkMovementMethod handle
     * display and taps, the first addLinks covers text already present, and the watcher reruns
     * Linkify after every edit so newly typed URLs also get link spans.
     */
    private void handleLinkInEditText(){

        post_text.setLinksClickable(true);
        post_text.setAutoLinkMask(Linkify.WEB_URLS);
        post_text.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(post_text,Linkify.WEB_URLS);

        post_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Linkify.addLinks(s, Linkify.WEB_URLS);
            }
        });

    }


    /**
     * Requests camera and both storage permissions; RxPermissions emits true only when all three
     * are granted. On success it opens Matisse for one item of any type it supports, with
     * in-picker capture saved through the app's provider authority, returning under
     * PICK_IMAGE_REQUEST. On refusal a Snackbar action calls this method again, which repeats the
     * request.
     */
    private void pickPicture(){


        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

                if (aBoolean) {
                    Matisse.from(AddPostActivity.this)
                            .choose(MimeType.allOf())
                            .maxSelectable(1)
                            .countable(false)
                            .capture(true)
                            .captureStrategy(
                                    new CaptureStrategy(true, "com.obvelin.tagit.provider"))
                            .gridExpectedSize(
                                    getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.85f)
                            .imageEngine(new PicassoEngine())
                            .theme(R.style.TagitStyle)
                            .forResult(PICK_IMAGE_REQUEST);

                } else {

                    Snackbar.make(relativeLayout, "We need permission to be able to use this feature", Snackbar.LENGTH_LONG)
                            .setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    pickPicture();

                                }
                            }).show();

                }




            }
        });

    }


    /**
     * Uses the same permission gate as pickPicture, then starts the system video capture with a
     * 15-second duration limit, returning under REQUEST_TAKE_VIDEO. Refusal also offers a Snackbar
     * retry.
     */
    private void pickVideoFromCamera(){


        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {

                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    startActivityForResult(takeVideoIntent, REQUEST_TAKE_VIDEO);

                } else {

                    Snackbar.make(relativeLayout, "We need permission to be able to use this feature", Snackbar.LENGTH_LONG)
                            .setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    pickVideoFromCamera();

                                }
                            }).show();

                }
            }

            });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The first selected item is decoded and turned upright by its EXIF orientation. On
        // IOException neither the frames nor Type are changed.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK ) {
            try {
                // Only the first URI is read; maxSelectable(1) in pickPicture allows at most one.
                Uri uri = Matisse.obtainResult(data).get(0);
                Bitmap bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                // A null bitmap is turned into an IOException so that it takes the same path as a
                // read failure.
                if (bm == null) {
                    throw new IOException("Selected item could not be decoded as an image");
                }
                // Orientation is read from the file path. For example, EXIF ORIENTATION_ROTATE_90
                // gives 90, so the bitmap is turned 90 degrees clockwise before display.
                int orientation = getCameraPhotoOrientation(this, uri, getRealPathFromURI(uri));
                bm = rotateImage(bm,orientation);
                media_image.setImageBitmap(bm);
                // Set together with the frame switch so the post button uploads the kind of media
                // now on screen.
                Type = IMAGE_MEDIA ;
                video_frame.setVisibility(View.GONE);
                image_frame.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Requires both an Intent and a data URI, because the thumbnail, playback and compression
        // all read videoUri.
        if(requestCode== REQUEST_TAKE_VIDEO && resultCode ==RESULT_OK && data!=null && data.getData()!=null){
            image_frame.setVisibility(View.GONE);
            video_frame.setVisibility(View.VISIBLE);

            videoUri = data.getData();

            // getPath turns the content URI into a file path through the MediaStore DATA column;
            // MINI_KIND asks for the small thumbnail size.
            Bitmap bm = ThumbnailUtils.createVideoThumbnail(getPath(videoUri),
                    MediaStore.Video.Thumbnails.MINI_KIND);
            video_thumb.setImageBitmap(bm);
            Type = Video_MEDIA ;

            // The listener reads the videoUri field when it is clicked, so after a second
            // recording it plays the newer video.
            video_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Intent play =  new Intent(AddPostActivity.this,VideoPlayerActivity.class);
                    play.setData(videoUri);
                    startActivity(play);

                }
            });

        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.camera:
                pickPicture();
                break ;
            case R.id.close:
                finish();
                break ;

            case R.id.video :
                pickVideoFromCamera();
                break ;

            case R.id.post :
                // Posting goes ahead when either preview holds a drawable or the text is
                // non-empty, because each check returns true when its item is present. Otherwise
                // only the hint changes.
                if(checkImageMediaEmptyState() || checkVideoMediaEmptyState() || checkPostTextEmptyState()){
                    // A new post starts with zero likes and comments, unfinished, and stamped with
                    // the device clock in milliseconds.
                    Post activityPost = new Post();
                    activityPost.setBody(post_text.getText().toString());
                    activityPost.setCommentsCount(0);
                    activityPost.setCreationDate(System.currentTimeMillis());
                    activityPost.setLikesCount(0);
                    activityPost.setMetaMessage("Created a new Activity");
                    activityPost.setFinished(false);


                    // Type, not the preview checks, picks the upload call; a text-only post keeps
                    // Type at NO_MEDIA and goes through PostNoMedia.
                    if(Type == NO_MEDIA){
                        mPresenter.PostNoMedia(challengeId,activityPost);

                    }else if(Type == IMAGE_MEDIA){
                        // The drawing cache is a bitmap of the view at its on-screen size, so the
                        // upload is the rendered preview rather than the decoded file.
                        media_image.buildDrawingCache();
                        mPresenter.PostImageMedia(media_image.getDrawingCache(),challengeId,activityPost);

                    }else if(Type == Video_MEDIA){

                        video_thumb.buildDrawingCache();
                        // The compressed output goes to a folder under external storage, for
                        // example <external>/<package name>/media/videos.
                        File f1  = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+getPackageName()+ "/"+"media"+"/"+"videos");

                        // mkdirs runs only when the folder is missing; isDirectory covers a folder
                        // that already existed, so compression starts either way if the folder is
                        // usable.
                        boolean success = false;
                        if (!f1.exists()) {
                            success = f1.mkdirs();
                        }
                        if (success || f1.isDirectory()) {


                            showProgress();
                            // Compress the video off the main thread, then upload the result
                            Observable.just(f1.getPath())
                                    .map(new Function<String, String>() {
                                @Override
                                public String apply(String path) throws Exception {

                                    // Runs on a computation thread because of subscribeOn. The
                                    // returned path of the compressed file, not the original
                                    // recording, is what PostVideoMedia receives.
                                    String filePath = SiliCompressor.with(AddPostActivity.this).compressVideo(getPath(videoUri),path);
                                    return filePath ;
                                }
                                }).subscribeOn(Schedulers.computation()).
                                    observeOn(AndroidSchedulers.mainThread()).
                                    subscribe(new Observer<String>() {
                                        @Override public void onSubscribe(Disposable d) {

                                        }

                                        @Override public void onNext(String s) {
                                            // Runs on the main thread because of observeOn, and
                                            // uses the thumbnail drawing cache built before
                                            // compression started.
                                            mPresenter.PostVideoMedia(video_thumb.getDrawingCache(),s,challengeId,activityPost);

                                        }

                                        @Override public void onError(Throwable e) {

                                        }

                                        @Override public void onComplete() {


                                        }
                                    });
                        }

                }

                }else {

                    // The hint appears only while the field is empty, which is always the case in
                    // this branch.
                    post_text.setHint("Please say something about the challenge or try to attach media");
                    post_text.setHintTextColor(getResources().getColor(R.color.red));

                }

                break ;


        }

    }


    /**
     * Returns true once an image has been set on media_image.
     */
    private Boolean checkImageMediaEmptyState(){
        if(media_image.getDrawable() !=null){
            return true ;
        }else{
            return false;
        }
    }



    /**
     * Returns true once a video thumbnail has been set on video_thumb.
     */
    private Boolean checkVideoMediaEmptyState(){
        if(video_thumb.getDrawable() !=null){
            return true ;
        }else{
            return false;
        }
    }


    /**
     * Returns true when post_text has at least one character; a single space counts as text.
     */
    private Boolean checkPostTextEmptyState() {

        if (post_text.getText().toString().isEmpty()) {
            return false;
        } else {
            return true;
        }

    }


    /**
     * Lets code that holds only the IAddPostActivity interface close this screen.
     */
    @Override
    public void finishActivity() {

        finish();

    }


    //video path

    public String getPath(Uri uri) {
        // Reads the MediaStore DATA column of the first row to turn a content URI into a file
        // path; managedQuery ties the cursor to this activity's lifecycle.
        String[] projection = { MediaStore.Video.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Returns a bitmap rotated by angle degrees with filtering on. createBitmap recomputes the
     * bounds, so a 90 degree turn of a 400x300 image gives 300x400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    //get camera orientation

    public int getCameraPhotoOrientation(Context context, Uri imageUri, String imagePath){
        // Maps the EXIF orientation tag to 90, 180 or 270 degrees. It returns 0 for normal,
        // mirrored or unknown values, and also when reading fails, since every exception is caught
        // here.
        int rotate = 0;
        try {

            context.getContentResolver().notifyChange(imageUri, null);
            File imageFile = new File(imagePath);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Builds a file path for an image URI. URIs carrying the app's provider authority, as used for
     * Matisse captures, map to the public Pictures folder plus the URI's last segment; all others
     * are looked up in the MediaStore DATA column.
     */
    private String getRealPathFromURI(Uri contentUri) {

        if(contentUri.toString().contains("com.obvelin.tagit.provider")){
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/"+contentUri.getLastPathSegment();
        }else{
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = managedQuery(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }


    }





}

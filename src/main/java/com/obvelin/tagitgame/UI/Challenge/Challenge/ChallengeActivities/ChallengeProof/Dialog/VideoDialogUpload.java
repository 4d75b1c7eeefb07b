/*
 * Dialog that takes a "video" file path from its arguments, compresses the video off the main
 * thread, then uploads a thumbnail and the compressed video to Firebase Storage while showing the
 * upload percentage. Compression starts from onCreateView, and its result path is delivered on the
 * main thread to uploadVideo. The video upload begins at once, but its listeners are attached only
 * after the thumbnail upload succeeds. By then thumbUrl is stored, so the video's success callback
 * can hand both URLs to the host if it is a ChallengeProofVideoActivity.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.iceteck.silicompressorr.SiliCompressor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class VideoDialogUpload extends DialogFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.video_upload_dialog,container,false);
        // The argument must be present; the same path feeds the thumbnail and, through videoUri,
        // the compressor.
        videoPath = getArguments().getString("video");
        videoFile = new File(videoPath);
        videoUri = Uri.fromFile(videoFile);
        Initialize();
        // Initialize has to run first, since the upload callbacks started from here update the
        // views it looks up.
        CompressVideo();
        return dialogView;
    }

    private void Initialize() {
        percentage = dialogView.findViewById(R.id.percentage);
        progressbar=dialogView.findViewById(R.id.progressbar);

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Same sizing as the image dialog: five sixths of the screen width, height wrapping the
        // content.
        this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = this.getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int percent = width / 6;
        int newWidth = width - percent;
        this.getDialog().getWindow().setLayout(newWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    private void uploadVideo(String compressPath)
    {
        UploadTask videoUploadTask;
        // Each name is the current time in milliseconds, read separately, so the video in
        // post_movies and the thumbnail in postsMedia can carry different names.
        StorageReference videoRef = post_movies.child(String.valueOf(System.currentTimeMillis()));
        StorageReference thumbRef = post_image.child(String.valueOf(System.currentTimeMillis()));
        // The thumbnail is taken from the original, uncompressed file, not from compressPath.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(videoPath,
                MediaStore.Images.Thumbnails.MINI_KIND);
        // Firebase starts this upload as soon as putFile returns; listeners added later still
        // receive its outcome.
        videoUploadTask = videoRef.putFile(Uri.fromFile(new File(compressPath)),
                new StorageMetadata.Builder().setContentType("video/mp4").build());
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the bytes.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // the video upload is only observed once the thumbnail has been stored
        thumbRef.putBytes(baos.toByteArray()).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // Kept in a field so the video success callback below, which may run much later,
                // can pass it with the video URL.
                thumbUrl = taskSnapshot.getDownloadUrl().toString();
                progressbar.setIndeterminate(false);
                progressbar.setMax(100);
                progressbar.setProgress(0);
                videoUploadTask.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        exception.printStackTrace();
                        Log.e("Video Upload Thumbnail", exception.getMessage());
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        videoUrl = taskSnapshot.getDownloadUrl().toString();
                        // getActivity is checked at callback time; if the dialog is detached or
                        // the host is another activity, the URLs are not delivered.
                        if (getActivity() instanceof ChallengeProofVideoActivity) {
                            ((ChallengeProofVideoActivity) getActivity())
                                    .onVideoUploadComplited(thumbUrl, videoUrl);
                        }
                    }
                })
                        .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                // Same integer percentage as the image rows, e.g. 3 MB of 12 MB
                                // sent gives 300 / 12 = 25%.
                                int uploadProgress = (int) ((100 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount());
                                progressbar.setProgress(uploadProgress);
                                percentage.setText(String.format("%s%%", String.valueOf(uploadProgress)));
                            }
                        });
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        exception.printStackTrace();
                        Log.e("Video Upload Thumbnail", exception.getMessage());
                    }
                });

    }

    private void CompressVideo()
    {
        // The only item emitted is the app's external files directory, used as the compressor's
        // output folder.
        Observable.just(new File(getContext().getExternalFilesDir(null).getAbsolutePath()).getPath())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String destPath) throws Exception {
                        // Runs on the computation scheduler set below and returns the path of the
                        // compressed file.
                        String videoPath = SiliCompressor.with(getContext()).compressVideo(videoUri.getPath(), destPath);
                        return videoPath;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String compressedPath) {
                        uploadVideo(compressedPath);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }
    View dialogView;
    ProgressBar  progressbar;
    TextView     percentage;
    File         videoFile;
    Uri          videoUri;
    String videoPath;
    // storage access
    FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
    StorageReference post_movies = firebaseStorage.getReference().child("post_movies");
    StorageReference post_image = firebaseStorage.getReference().child("postsMedia");

    /**
     * Both start empty and are filled by the success callbacks in uploadVideo.
     */
    String thumbUrl = "";
    String videoUrl = "";

}

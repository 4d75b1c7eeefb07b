/*
 * Compresses the video named by the "video" argument, then uploads a thumbnail and the compressed
 * video to Firebase Storage and reports both download URLs to a hosting
 * ChallengeProofVideoActivity. Compression runs on a background scheduler and hands its output
 * path to uploadVideo on the main thread. uploadVideo starts the video upload at once but attaches
 * its progress and success listeners only after the thumbnail upload succeeds. Because of that,
 * thumbUrl is set before videoUrl, and the activity is called only when both uploads succeed.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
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

    View dialogView ;
    String videoPath ;
    File videoFile ;
    Uri videoUri ;

    TextView percentage ;
    ProgressBar progressbar ;

    FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
    /**
     * Videos go under post_movies and thumbnails under postsMedia, the folder the image uploads
     * also use.
     */
    StorageReference post_movies = firebaseStorage.getReference().child("post_movies"),
            post_image = firebaseStorage.getReference().child("postsMedia");

    /**
     * Written by the success callbacks; thumbUrl is set before the video listeners exist, so it
     * holds a URL when the video success callback passes it on.
     */
    String thumbUrl = "" ;
    String videoUrl = "" ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.video_upload_dialog,container,false);
        // The thumbnail and the compression input both come from this path.
        videoPath = getArguments().getString("video") ;
        videoFile = new File(videoPath);
        videoUri = Uri.fromFile(videoFile) ;
        Initialize();
        CompressVideo();
        return dialogView;
    }

    private void Initialize()
    {
        percentage = dialogView.findViewById(R.id.percentage);
        progressbar = dialogView.findViewById(R.id.progressbar);
    }

    private void uploadVideo(String path)
    {
        // Both names come from the current time in milliseconds, each in its own folder.
        StorageReference post_movies_ref = post_movies.child(String.valueOf(System.currentTimeMillis()));
        StorageReference post_image_ref = post_image.child(String.valueOf(System.currentTimeMillis()));
        // The thumbnail is taken from the original video, not from the compressed file at path.
        Bitmap bMap = ThumbnailUtils.createVideoThumbnail(videoPath, 1);
        // The video starts uploading here; its listeners are attached only later, inside the
        // thumbnail success callback.
        UploadTask videoUploadTask = post_movies_ref.putFile(Uri.fromFile(new File(path)),
                new StorageMetadata.Builder().setContentType("video/mp4").build());

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bMap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] imageData = baos.toByteArray();

        post_image_ref.putBytes(imageData)
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        thumbUrl = taskSnapshot.getDownloadUrl().toString() ;
                        progressbar.setIndeterminate(false);
                        progressbar.setMax(100);
                        progressbar.setProgress(0);
                        // A listener added to a task that has already finished still runs, so a
                        // video that finished before its thumbnail still reports.
                        videoUploadTask.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                exception.printStackTrace();
                                Log.e("Video Upload Thumbnail", exception.getMessage());
                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                videoUrl = taskSnapshot.getDownloadUrl().toString() ;
                                // The activity is notified only if it is a
                                // ChallengeProofVideoActivity, with the thumbnail URL passed
                                // first.
                                if (getActivity() instanceof ChallengeProofVideoActivity)
                                    ((ChallengeProofVideoActivity)getActivity()).onVideoUploadComplited(thumbUrl,videoUrl);
                            }
                        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                // The long product cannot overflow on large files; 3000000 of
                                // 12000000 bytes gives 25, and any fraction is dropped.
                                int progress = (int) ((100*taskSnapshot.getBytesTransferred())/taskSnapshot.getTotalByteCount());
                                progressbar.setProgress(progress);
                                percentage.setText(String.format("%s%%", String.valueOf(progress)));
                            }
                        });
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // If the thumbnail fails, the video listeners are never attached, so no progress
                // or completion reaches the activity even when the video itself finishes
                // uploading.
                exception.printStackTrace();
                Log.e("Video Upload Thumbnail", exception.getMessage());
            }
        });
    }

    private void CompressVideo()
    {
        // The one emitted value is the app's external files directory, used as the compressor's
        // output folder; the string compressVideo returns becomes the upload path.
        Observable.just(new File(getContext().getExternalFilesDir(null).getAbsolutePath()).getPath())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String filePath) throws Exception {
                        // Runs on the computation scheduler, so compression stays off the main
                        // thread; onNext is delivered on the main thread.
                        return SiliCompressor.with(getContext()).compressVideo(videoUri.getPath(), filePath);
                    }
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String path) {
                        uploadVideo(path);
                    }

                    // A compression error ends here with no upload started.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        // Same sizing as the image dialog: a 1080-pixel display gives 1080 - 180 = 900.
        int dialogWidth = width - (width/6);
        getDialog().getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}

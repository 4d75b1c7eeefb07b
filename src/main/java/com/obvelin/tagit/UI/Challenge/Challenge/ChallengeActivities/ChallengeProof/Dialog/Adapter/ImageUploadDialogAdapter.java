/*
 * Shows each selected image as a list row and, when a row is bound, compresses that image and
 * uploads it to Firebase Storage under postsMedia, driving the row's progress bar from upload
 * events. Three lists indexed by row position carry the state: the source paths, the download URLs
 * and the per-row done flags. Each successful upload writes its URL and flag at its own position
 * and then checks whether every flag is set. Once all are set, the whole URL list is handed to the
 * hosting activity through isUploaded, if that activity is a gallery or camera proof activity.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.Adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;

public class ImageUploadDialogAdapter extends RecyclerView.Adapter<ImageUploadDialogAdapter.MyViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; a position in it also indexes the other
     * two lists.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Holds one entry per path, left as "" until that image's upload succeeds; this same list
     * object is what the activity receives.
     */
    private List<String> downloadUrls = new ArrayList<>();
    /**
     * A position becomes true only when its upload succeeds; binding a true row shows a full bar
     * and skips the upload.
     */
    private  List<Boolean> imageUploadState = new ArrayList<>();
    private Context context  ;
    private Activity activity;

    FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
    /**
     * All image uploads from this adapter go under the postsMedia folder of the default bucket.
     */
    StorageReference storageRef = firebaseStorage.getReference().child("postsMedia");

    public ImageUploadDialogAdapter(Context context,Activity activity,List<String> imagePaths)
    {
        this.context = context ;
        this.activity = activity ;
        // Stored by reference; the parallel lists are sized from it only here, so they match it
        // only while its size stays the same.
        this.imagePaths = imagePaths ;
        initilaizeLists(imagePaths);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView picture ;
        ProgressBar progressbar;
        TextView percentage;
        public MyViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.picture);
            progressbar = view.findViewById(R.id.progressbar);
            percentage = view.findViewById(R.id.percentage);
        }
    }

    /**
     * Seeds one placeholder URL and one false flag per path, so set(position, ...) in the upload
     * callbacks has a slot to write; three paths give both lists three entries.
     */
    private void initilaizeLists(List<String> imagePaths)
    {
        for (String path : imagePaths)
        {
            downloadUrls.add("");
            imageUploadState.add(false);
        }
    }

    /**
     * Stops at the first unfinished row and returns false; an empty flag list returns true.
     */
    private boolean isAllUpdated()
    {
        boolean allUpdated = true ;
        for (boolean state : imageUploadState)
            if (!state) {
                allUpdated = false;
                break;
            }
        return allUpdated ;
    }

    @Override
    public ImageUploadDialogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_upload_dialog_row, parent, false);

        return new ImageUploadDialogAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ImageUploadDialogAdapter.MyViewHolder holder, final int position) {

        final String path = imagePaths.get(position);

        // Every bind of a row not yet uploaded starts a fresh compression and upload under a new
        // name, including a rebind of the same position.
        Glide.with(context).load(path).into(holder.picture);

        // A finished row only shows a full bar, so scrolling back to it does not upload the image
        // again.
        if (imageUploadState.get(position)) {
            holder.progressbar.setIndeterminate(false);
            holder.progressbar.setMax(100);
            holder.progressbar.setProgress(100);
            holder.percentage.setText("100%");
            return;
        }

        // Position keeps names unique when several rows bind within the same millisecond
        final StorageReference ref = storageRef.child(System.currentTimeMillis() + "_" + position);

        // The same content type is sent with every image upload.
        final StorageMetadata metadata = new StorageMetadata.Builder().setContentType("image/jpg").build();

        // Compression runs first, capped by the max size of 500 and by 1080 by 1920; the upload
        // starts only in the success consumer, using the compressed file.
        Luban.compress(context,new File(path))
                .setMaxSize(500)
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .putGear(Luban.CUSTOM_GEAR)
                .asObservable()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        // Puts the bar on a 0 to 100 scale at 0 before the upload begins, so
                        // progress events can fill it.
                        holder.progressbar.setIndeterminate(false);
                        holder.progressbar.setMax(100);
                        holder.progressbar.setProgress(0);
                        final UploadTask uploadTask = ref.putFile(Uri.fromFile(file),metadata);
                        uploadTask.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                // A failed upload leaves this row's flag false, so isAllUpdated
                                // stays false and the activity is not called.
                                Toast.makeText(context,exception.getMessage(),Toast.LENGTH_LONG).show();
                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                Uri downloadUrl = taskSnapshot.getDownloadUrl();
                                // Writes at the position captured at bind time, not the holder's
                                // current one, so the URL lands in the slot that matches its path.
                                downloadUrls.set(position,downloadUrl.toString());
                                imageUploadState.set(position, true);
                                if (isAllUpdated())
                                {
                                    // Only these two activity types are notified; with any other
                                    // host the URLs stay in the adapter.
                                    if (activity instanceof ChallengeProofGalleryActivity)
                                        ((ChallengeProofGalleryActivity)activity).isUploaded(downloadUrls);
                                    else if (activity instanceof ChallengeProofCameraActivity)
                                        ((ChallengeProofCameraActivity)activity).isUploaded(downloadUrls);
                                }
                            }
                        });
                        // Observe progress and pause events
                        uploadTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                // The product is a long, so it cannot overflow before the
                                // division; 256000 of 1024000 bytes gives 25, and any fraction is
                                // dropped.
                                int progress = (int) ((100*taskSnapshot.getBytesTransferred())/taskSnapshot.getTotalByteCount());
                                // The holder may have been rebound to another row while this
                                // upload runs; skipping keeps one row's progress from being drawn
                                // on another.
                                if (holder.getAdapterPosition() != position)
                                    return;
                                holder.progressbar.setProgress(progress);
                                holder.percentage.setText(String.format("%s%%",String.valueOf(progress)));
                            }
                        }).addOnPausedListener(new OnPausedListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onPaused(UploadTask.TaskSnapshot taskSnapshot) {
                                System.out.println("Upload is paused");
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a compression error the row is never uploaded and its flag stays
                        // false.
                        Toast.makeText(context,throwable.getMessage(),Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

}

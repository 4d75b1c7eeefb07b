/*
 * Shows each picked image path as a row with a thumbnail and progress bar, compresses the image,
 * uploads it under the "postsMedia" folder of Firebase Storage and collects its download URL. Two
 * lists parallel to the path list, filled once in the constructor, hold each row's URL and an
 * uploaded flag by position. Binding a row that is not yet flagged starts its compress-and-upload.
 * Each success records the URL and flag, and once every flag is true the whole URL list goes to
 * the hosting activity if it is one of the two proof activities.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Dialog.Adapter;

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
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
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
     * The constructor replaces this default with the caller's list; that list's size fixes how
     * many slots the two lists below get.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Download URL per position, an empty string until that image's upload succeeds.
     */
    private  List<String> downloadUrls    = new ArrayList<>();
    /**
     * Uploaded flag per position; a true flag makes later binds show 100% instead of uploading
     * again.
     */
    private  List<Boolean>imageUploadState= new ArrayList<>();
    private Context context;
    private  Activity activity;
    public ImageUploadDialogAdapter(Context context,Activity activity,List<String> imagePaths) {
        this.context    = context;
        this.activity   = activity;
        this.imagePaths = imagePaths;
        // Must run after the assignment above: positions in onBindViewHolder index all three
        // lists, so they must stay the same length.
        initilaizeLists(imagePaths);

    }
    private  void initilaizeLists(List<String> list)
    {
        for(String s : list) {
            downloadUrls.add("");
            imageUploadState.add(false);
        }

    }
    /**
     * True only when no flag is false, so an empty list also counts as all uploaded; flags true,
     * false, true return false at the second.
     */
    private  boolean isAllUpdated()
    {
        for (boolean value : imageUploadState)
        {
            if(value == false)
                return  false;
        }
        return  true;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView picture;
        ProgressBar progressbar;
        TextView percentage;

        public MyViewHolder(View view) {
            super(view);
            picture=view.findViewById(R.id.picture);
            progressbar=view.findViewById(R.id.progressbar);
            percentage=view.findViewById(R.id.percentage);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.image_upload_dialog_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final String imagePath = imagePaths.get(position);
        Glide.with(context).load(imagePath).into(holder.picture);

        // A row already uploaded shows a full bar and returns before any compression or upload
        // starts.
        if (imageUploadState.get(position)) {
            holder.progressbar.setIndeterminate(false);
            holder.progressbar.setMax(100);
            holder.progressbar.setProgress(100);
            holder.percentage.setText("100%");
            return;
        }

        // Names are unique only if no two binds of the same position fall in the same millisecond.
        final StorageReference imageRef = storageRef.child(String.valueOf(System.currentTimeMillis()) + "_" + position);
        final StorageMetadata metaData = new StorageMetadata.Builder()
                .setContentType("image/jpg")
                .build();

        // The file this chain emits is the compressed copy, and that copy, not the original path,
        // is what gets uploaded.
        Luban.compress(context, new File(imagePath))
                .setMaxSize(500)
                .setMaxHeight(1920)
                .setMaxWidth(1080)
                .putGear(4)
                .asObservable()
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {

                        holder.progressbar.setIndeterminate(false);
                        holder.progressbar.setMax(100);
                        holder.progressbar.setProgress(0);
                        // Uses the name fixed at bind time and the JPEG content type built above.
                        UploadTask uploadTask = imageRef.putFile(Uri.fromFile(file),metaData);
                        uploadTask.addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception exception) {
                                Toast.makeText(context, exception.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                Uri downloadUri = taskSnapshot.getDownloadUrl();
                                // position is the one captured at bind, so the URL lands in the
                                // slot of the uploaded image even if the holder now shows another
                                // row.
                                downloadUrls.set(position,downloadUri.toString());
                                imageUploadState.set(position,true);
                                // Only the upload that sets the last false flag to true triggers
                                // the hand-off; the list passed is this adapter's own list object.
                                if(isAllUpdated()){
                                    if(activity instanceof ChallengeProofGalleryActivity){
                                        ((ChallengeProofGalleryActivity)activity).isUploaded(downloadUrls);
                                    }
                                    else if(activity instanceof ChallengeProofCameraActivity){
                                        ((ChallengeProofCameraActivity)activity).isUploaded(downloadUrls);
                                    }
                                }
                            }
                        });
                        uploadTask.addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                // Multiplies before dividing so the ratio is not truncated to
                                // zero; 512 of 2048 bytes gives 51200 / 2048 = 25, shown as "25%".
                                int uploadProgress = (int) ((100 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount());
                                // The holder may have been rebound to another row since this
                                // upload began; its views are then left alone.
                                if (holder.getAdapterPosition() != position)
                                    return;
                                holder.progressbar.setProgress(uploadProgress);
                                holder.percentage.setText(String.format("%s%%", String.valueOf(uploadProgress)));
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
                        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }



    // storage access
    FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
    /**
     * Field initializers run before the constructor body, so this reference exists by the first
     * bind; every upload name is a child of it.
     */
    StorageReference storageRef= firebaseStorage.getReference().child("postsMedia");


    }

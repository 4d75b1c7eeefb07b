/*
 * Displays a caller-supplied set of image strings in a RecyclerView, loading each through Glide
 * and dropping an entry when its cell is tapped. Removal is by value in both this adapter's list
 * and the static ImageGridAdapter.images collection, so a string present in both leaves both.
 * Nothing is added after construction.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvelin.tagitgame.CustomImagePicker.Adapter.ImageGridAdapter;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    List<String> uris = new ArrayList<>();
    Context context;
    BaseActivity activity;

    public ImageAdapter(Context context, BaseActivity activity, List<String> images) {
        this.context = context;
        this.activity = activity;
        // The caller's list is kept by reference, so taps here shrink it for the caller too; it
        // must be an ArrayList for the cast in getImages to succeed.
        this.uris = images;
    }

    public ArrayList<String> getImages() {
        return (ArrayList<String>) uris;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_cell_challenge_proof, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        final String uri = uris.get(position);


        Glide.with(context).load(uri).into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is found by value at tap time because earlier removals shift
                // positions; with duplicates, indexOf and remove both act on the first match, so
                // they stay aligned.
                int posoi = uris.indexOf(uri);
                uris.remove(uri);
                notifyItemRemoved(posoi);
                // keep the picker's shared selection in sync
                ImageGridAdapter.images.remove(uri);
            }
        });
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView delete_image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            delete_image = (ImageView) itemView.findViewById(R.id.delete_image);

        }
    }
}

/*
 * Shows a list of image paths, supplied by the caller, in grid cells loaded by Glide, and removes
 * a path when its cell is tapped. The constructor replaces the default list with the caller's
 * list, so the adapter and the caller share one collection. A tap also drops the path from the
 * static images collection of ImageGridAdapter, so both stay in step.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvelin.tagit.CustomImagePicker.Adapter.ImageGridAdapter;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    List<String> uris=new ArrayList<>();
    Context context;
    BaseActivity activity;
    public ImageAdapter(Context context, BaseActivity activity,List<String> imags) {
        this.context=context;
        this.activity=activity;
        // The caller's list is kept as is, not copied, so removals here change the caller's list
        // too.
        this.uris=imags;
    }

    /**
     * Precondition: the list passed to the constructor must be an ArrayList, or this cast fails at
     * runtime.
     */
    public ArrayList<String> getImages(){return (ArrayList<String>) uris;}
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.image_cell_challenge_proof,parent,false);
        return new ImageViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        final  String uri=uris.get(position);
        Glide.with(context).load(uri).into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The index is resolved at click time from the captured path, so it stays correct
               // after other cells have been removed. With duplicates, indexOf and remove both hit
               // the first occurrence.
               int index= uris.indexOf(uri);
               uris.remove(uri);
               notifyItemRemoved(index);
               // Removes the same path from the picker's shared selection so the two collections
               // agree.
               ImageGridAdapter.images.remove(uri);
            }
        });

    }

    @Override
    public int getItemCount() {
        return uris.size();
    }
    public class ImageViewHolder extends RecyclerView.ViewHolder{

        ImageView delete_image,image;
        public ImageViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            delete_image=itemView.findViewById(R.id.delete_image);
        }
    }
}

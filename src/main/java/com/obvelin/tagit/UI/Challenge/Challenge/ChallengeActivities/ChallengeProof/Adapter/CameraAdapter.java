/*
 * Keeps an ordered list of image path strings and shows each one as a grid cell whose picture
 * Glide loads. Paths enter only through addImage, and a tap on a cell removes that path. getImages
 * returns the same list object the adapter renders from, so later removals are visible to whoever
 * holds it.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CameraAdapter extends RecyclerView.Adapter<CameraAdapter.CameraViewHolder> {

    List<String> uris=new ArrayList<>();
    Context context;
    BaseActivity activity;
    public CameraAdapter(Context context, BaseActivity activity) {
        this.context=context;
        this.activity=activity;
    }
    public void addImage(String image){
        uris.add(image);
        // The new item is always at the end, so only that slot is announced. For example, a third
        // image makes the size 3 and notifies position 2.
        notifyItemInserted(uris.size()-1);

    }


    /**
     * Hands out the live backing list rather than a copy. The cast holds because the field is only
     * ever the ArrayList created above.
     */
    public ArrayList<String> getImages(){return (ArrayList<String>) uris;}
    @Override
    public CameraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.image_cell_challenge_proof,parent,false);
        return new CameraViewHolder(view);
    }
    @Override
    public void onBindViewHolder(CameraViewHolder holder, int position) {
        final  String uri=uris.get(position);
        // Each bind reloads the picture for this position, because recycled holders still show
        // whatever image they held before.
        Glide.with(context).load(uri).into(holder.image);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The listener captures the path, not the bind position, so the index is looked up
               // at click time. After earlier removals shift the cells, this still gives the
               // current slot. With duplicate paths, indexOf and remove(Object) both act on the
               // first match, so the notified index is the one removed.
               int index= uris.indexOf(uri);
               uris.remove(uri);
               notifyItemRemoved(index);
            }
        });

    }

    @Override
    public int getItemCount() {
        return uris.size();
    }
    public class CameraViewHolder extends RecyclerView.ViewHolder{

        ImageView delete_image,image;
        public CameraViewHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.image);
            delete_image=itemView.findViewById(R.id.delete_image);
        }
    }
}

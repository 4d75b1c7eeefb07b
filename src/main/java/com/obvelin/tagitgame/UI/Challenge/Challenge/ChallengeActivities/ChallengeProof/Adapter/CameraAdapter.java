/*
 * Shows a growing grid of images in a RecyclerView: addImage appends a path and animates its
 * insertion, each cell loads its string with Glide, and tapping a cell removes that entry again.
 * The backing list is the one piece of state shared by binding, clicks and getImages, which hands
 * the caller the live list rather than a copy.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CameraAdapter extends RecyclerView.Adapter<CameraAdapter.CameraViewHolder> {

    /**
     * Always an ArrayList created here, which is what lets getImages cast it.
     */
    List<String> uris = new ArrayList<>();
    Context context;
    BaseActivity activity;

    public CameraAdapter(Context context, BaseActivity activity) {
        this.context = context;
        this.activity = activity;
    }


    public void addImage(String image) {
        uris.add(image);
        // The new entry is at the end, so its index is size minus one: with three earlier entries
        // the size becomes 4 and index 3 is announced.
        notifyItemInserted(uris.size() - 1);
    }

    public ArrayList<String> getImages() {
        return (ArrayList<String>) uris;
    }

    @Override
    public CameraViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_cell_challenge_proof, parent, false);
        return new CameraViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CameraViewHolder holder, int position) {
        final String uri = uris.get(position);

        Glide.with(context).load(uri).into(holder.image);

        // tapping an image removes it from the list
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up at click time instead of using the bound position, which
                // may be stale: with [a, b, c], after a is removed b sits at 0, and indexOf finds
                // 0.
                int posoi = uris.indexOf(uri);
                uris.remove(uri);
                notifyItemRemoved(posoi);
            }
        });
    }

    @Override
    public int getItemCount() {
        return uris.size();
    }

    public class CameraViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        ImageView delete_image;

        public CameraViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            delete_image = (ImageView) itemView.findViewById(R.id.delete_image);

        }
    }
}

package com.obvelin.tagit.CustomImagePicker.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvelin.tagit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the gallery's image paths. A tap picks or unpicks an image; the picks are kept in the
 * static images list, shared with the proof screen's ImageAdapter, which removes from it too.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageGridViewHolder> {

    /**
     * File paths of the picked images, in the order they were picked. It outlives the gallery
     * screen, so a reopened gallery shows the earlier picks as picked.
     */
    public static List<String> images = new ArrayList<>();

    Context context;
    List<String> paths;

    public ImageGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public ImageGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_grid_item, parent, false);
        return new ImageGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageGridViewHolder holder, int position) {
        final String path = paths.get(position);
        Glide.with(context).load(path).into(holder.image);

        holder.check_icon.setVisibility(images.contains(path) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images.contains(path)) {
                    images.remove(path);
                } else {
                    images.add(path);
                }
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder {

        ImageView image, check_icon;

        public ImageGridViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            check_icon = itemView.findViewById(R.id.check_icon);
        }
    }
}

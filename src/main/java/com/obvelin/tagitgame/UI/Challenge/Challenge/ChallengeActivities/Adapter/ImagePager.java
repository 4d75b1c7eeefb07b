/*
 * Supplies the pages of an image card's ViewPager, one center-cropped ImageView per URL, loaded by
 * Picasso. The ViewPager creates pages on demand through instantiateItem and removes them through
 * destroyItem. A tap on a page is reported to the registered listener with the view and its page
 * index.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImagePager extends PagerAdapter {

    private Context context;

    List<String> images = new ArrayList<>();
    /**
     * Must be set before any page is tapped, because the click handler calls it without a null
     * check.
     */
    private ImageClickListener imageClickListener;

    public ImagePager(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setImageClickListener(ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView, so identity comparison is enough.
        return view == ((ImageView) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every page gets the same transition name, which the caller uses for the shared-element
        // animation.
        imageView.setTransitionName("image_Transition");
        Picasso.with(FacebookSdk.getApplicationContext()).load(images.get(position)).into(imageView);
        ((ViewPager) container).addView(imageView, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the page is created, so it stays that page's index in
                // the URL list.
                imageClickListener.onImageClickListener(view, position);

            }
        });
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);

    }

    public interface ImageClickListener {
        void onImageClickListener(View view, int position);
    }
}

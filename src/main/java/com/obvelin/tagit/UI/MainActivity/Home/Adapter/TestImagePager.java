/*
 * Supplies a ViewPager with one center-cropped image page per path in the list, each loaded with
 * Picasso. Pages are created on demand in instantiateItem and removed in destroyItem. The
 * ImageView itself serves as the page key, so isViewFromObject is an identity check.
 */
package com.obvelin.tagit.UI.MainActivity.Home.Adapter;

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

public class TestImagePager extends PagerAdapter {


    /**
     * Paths are kept by reference from the constructor, and getCount returns their number.
     */
    List<String> images = new ArrayList<>();

    private Context context;


    public TestImagePager(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the ImageView itself as the key.
        return view == ((ImageView) object);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(FacebookSdk.getApplicationContext()).load(images.get(position)).into(imageView);

        ViewPager vp = (ViewPager) container;
        vp.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        // Removes the same ImageView that instantiateItem added for this position.
        ImageView view = (ImageView) object;
        vp.removeView(view);
    }


}

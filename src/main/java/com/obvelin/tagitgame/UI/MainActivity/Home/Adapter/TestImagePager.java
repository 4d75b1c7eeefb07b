/*
 * Pages through a list of image URLs in a ViewPager, one center-cropped ImageView per page loaded
 * with Picasso. instantiateItem creates and adds each view, isViewFromObject matches pages by
 * identity, and destroyItem removes them.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home.Adapter;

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

public class TestImagePager extends PagerAdapter{

    /**
     * Replaced by the constructor's list, which getCount and instantiateItem read directly.
     */
    List<String> images =new ArrayList<>();
    private Context context;

    public TestImagePager(Context context , List<String> images) {
        this.context=context;
        this.images=images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so an identity check
        // matches a page to its view.
        return view == (ImageView)object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Picasso.with(FacebookSdk.getApplicationContext()).load(images.get(position)).into(imageView);
        ((ViewPager)container).addView(imageView , 0);
        return imageView;
    }


    /**
     * Receives the ImageView key from instantiateItem and removes it. The container must be a
     * ViewPager because of the cast.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        ((ViewPager) container).removeView((ImageView) object);
    }
}

/*
 * Pages through a list of image URLs, creating one Picasso-loaded ImageView per page when the
 * ViewPager asks and removing it when the page is destroyed. Taps on a page are forwarded with
 * that page's index to a listener the caller sets after construction.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.Adapter;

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
	/**
	 * Replaced by the constructor's list, which is used directly and not copied.
	 */
	List<String> images = new ArrayList<>();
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
		// instantiateItem returns the page view itself as the key object, so identity comparison
		// is enough.
		return view == ((ImageView) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Every page gets the same transition name. The click handler reads it to build the
		// shared-element animation.
		imageView.setTransitionName("image_Transition");
		Picasso.with(FacebookSdk.getApplicationContext()).load(images.get(position)).into(imageView);

		((ViewPager) container).addView(imageView, 0);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is no null check, so the listener must be set before any page can be
				// tapped. position is the index captured when the page was created.
				imageClickListener.onImageClickListener(v, position);
			}
		});

		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) object);
	}

	public interface ImageClickListener {
		public void onImageClickListener(View v, int position);
	}
}

package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedAdapter;

import android.content.Context;

import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingAdapter.TrendingAdapter;

/**
 * The featured list: the same cards and binding as TrendingAdapter, filled by FeaturedPresenter.
 */
public class FeaturedAdapter extends TrendingAdapter {

    public FeaturedAdapter(Context context) {
        super(context);
    }
}

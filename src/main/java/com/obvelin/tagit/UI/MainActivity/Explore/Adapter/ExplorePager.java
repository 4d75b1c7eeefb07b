/*
 * Supplies the explore screen's swipeable pages: featured, trending and nearby fragments, each
 * with a tab title. The constructor fills two parallel lists in the same order, so index i in one
 * matches index i in the other, and the pager callbacks just read them by position. Titles are
 * Arabic when the device language code is "ar" and English otherwise. That choice is made once, at
 * construction.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExplorePager extends FragmentPagerAdapter {

    /**
     * Parallel to mFragmentTitleList, so both must be appended together to keep positions aligned.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String>   mFragmentTitleList = new ArrayList<>();


    public ExplorePager(FragmentManager fm) {
        super(fm);

        // Compares only the language code, so any Arabic region variant matches.
        if (Locale.getDefault().getLanguage().equals("ar")) {

            mFragmentTitleList.add("متميز"); mFragmentList.add(new FeaturedFragment());
            mFragmentTitleList.add("الشائع"); mFragmentList.add(new TrendingFragment());
            mFragmentTitleList.add("مجاوز"); mFragmentList.add(new NearByFragment());

        }else{

            mFragmentTitleList.add("Featured"); mFragmentList.add(new FeaturedFragment());
            mFragmentTitleList.add("Trending"); mFragmentList.add(new TrendingFragment());
            mFragmentTitleList.add("Near by"); mFragmentList.add(new NearByFragment());

        }

    }


    @Override
    public Fragment getItem(int position) { return mFragmentList.get(position); }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, so a title list shorter than it would make
        // getPageTitle throw for the last positions.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) { return mFragmentTitleList.get(position); }
}

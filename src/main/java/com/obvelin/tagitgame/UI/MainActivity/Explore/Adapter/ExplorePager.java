/*
 * Supplies the three Explore tabs to a ViewPager. The constructor fills a fragment list and a
 * parallel title list once, in the same order, and the pager callbacks look up both lists by
 * position. Titles depend on the device's default language when the pager is built, so a later
 * language change shows only in a pager created afterward.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.NearByFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExplorePager extends FragmentPagerAdapter {

    /**
     * Index i here matches index i in the title list, because the constructor adds to both lists
     * in pairs.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ExplorePager(FragmentManager manager) {
        super(manager);

        // The language code "ar" selects Arabic titles and every other locale gets English. Both
        // branches use the same fragment order.
        if(Locale.getDefault().getLanguage().equals("ar")){
            mFragmentTitleList.add("متميز");
            mFragmentList.add(new FeaturedFragment());
            mFragmentTitleList.add("الشائع");
            mFragmentList.add(new TrendingFragment());
            mFragmentTitleList.add("مجاوز");
            mFragmentList.add(new NearByFragment());
        }else {
            mFragmentTitleList.add("Featured");
            mFragmentList.add(new FeaturedFragment());
            mFragmentTitleList.add("Trending");
            mFragmentList.add(new TrendingFragment());
            mFragmentTitleList.add("Near by");
            mFragmentList.add(new NearByFragment());
        }

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance on every call. A position outside 0 to 2 throws
        // IndexOutOfBoundsException from the list.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}

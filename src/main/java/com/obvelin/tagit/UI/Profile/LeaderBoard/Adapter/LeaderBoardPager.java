/*
 * Gives the leaderboard's view pager its two ranking pages and their tab titles. The constructor
 * fills a fragment list and a title list once, in the same order, with Arabic or English titles
 * chosen by the default locale's language. getItem, getCount and getPageTitle then read those
 * lists by position.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRanking;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Two ranking pages, the user's country then worldwide, in two lists kept index-aligned, so
 * title i labels fragment i.
 */
public class LeaderBoardPager extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String>   mFragmentTitleList = new ArrayList<>();


    public LeaderBoardPager(FragmentManager fm) {
        super(fm);

        // Titles are chosen once, at construction.
        if (Locale.getDefault().getLanguage().equals("ar")) {

            mFragmentTitleList.add("بلدي"); mFragmentList.add(new CountryRanking());
            mFragmentTitleList.add("العالم"); mFragmentList.add(new WorldWideRanking());

        }else{

            mFragmentTitleList.add("Country"); mFragmentList.add(new CountryRanking());
            mFragmentTitleList.add("Worldwide"); mFragmentList.add(new WorldWideRanking());

        }

    }


    @Override
    public Fragment getItem(int position) { return mFragmentList.get(position); }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) { return mFragmentTitleList.get(position); }
}

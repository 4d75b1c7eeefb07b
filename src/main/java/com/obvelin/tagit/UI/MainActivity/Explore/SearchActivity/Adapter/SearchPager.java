/*
 * Supplies the search screen's view pager with its pages and tab titles. The constructor fills
 * both lists once, picking Arabic or English titles from the default locale's language, and the
 * three overrides then read those lists by position. getCount is taken from the fragment list, so
 * both lists must stay the same length for getPageTitle to work at every counted position.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengeFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Two search result pages, challenges then users, in two lists kept index-aligned, so title i
 * labels fragment i. Both pages take their query from Rx_Bus.
 */
public class SearchPager extends FragmentPagerAdapter {

    /**
     * getItem hands back these same instances on every call rather than building new fragments.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String>   mFragmentTitleList = new ArrayList<>();


    public SearchPager(FragmentManager fm) {
        super(fm);

        // Titles are chosen once, at construction.
        if (Locale.getDefault().getLanguage().equals("ar")) {

            mFragmentTitleList.add("التحديات"); mFragmentList.add(new SearchChallengeFragment());
            mFragmentTitleList.add("المستخدمين"); mFragmentList.add(new SearchUserFragment());

        }else{

            mFragmentTitleList.add("Challenges"); mFragmentList.add(new SearchChallengeFragment());
            mFragmentTitleList.add("Users"); mFragmentList.add(new SearchUserFragment());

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

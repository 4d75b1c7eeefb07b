/*
 * Supplies a three-page tab pager for one challenge, showing its activities, its details and its
 * participants. Each page gets the same challenge id under the "c_id" argument key. The titles are
 * picked once, in the constructor, from the device language (Arabic or English). Titles and
 * fragments are two lists kept in the same index order, so getItem, getCount and getPageTitle all
 * read the same position.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.PagerAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.AboutChallenge;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fragmentManager, String challenge_id) {
        super(fragmentManager);
        // The language is checked only here, so a language change after the adapter is built does
        // not change the tab titles.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            mFragmentTitleList.add("أنشطة");
            mFragmentTitleList.add("حول التحدي");
            mFragmentTitleList.add("المتحدون");
        } else {
            mFragmentTitleList.add("Activities");
            mFragmentTitleList.add("About challenge");
            mFragmentTitleList.add("Challengers");
        }
        // Each fragment gets its own Bundle, and fragments are added in the same order as the
        // titles above so that position 0 pairs Activities with ChallengeActivities.
        Fragment fragment1 = new ChallengeActivities();
        Bundle bundle = new Bundle();
        bundle.putString("c_id", challenge_id);
        fragment1.setArguments(bundle);
        mFragmentList.add(fragment1);

        Fragment fragment2 = new AboutChallenge();
        Bundle bundle2 = new Bundle();
        bundle2.putString("c_id", challenge_id);
        fragment2.setArguments(bundle2);
        mFragmentList.add(fragment2);

        Fragment fragment3 = new ChallengeParticipants();
        Bundle bundle3 = new Bundle();
        bundle3.putString("c_id", challenge_id);
        fragment3.setArguments(bundle3);
        mFragmentList.add(fragment3);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // The position must lie between 0 and 2, which matches the size that getCount reports to
        // the pager.
        return mFragmentTitleList.get(position);
    }
}

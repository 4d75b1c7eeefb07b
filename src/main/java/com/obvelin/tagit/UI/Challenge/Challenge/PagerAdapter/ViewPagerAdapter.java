/*
 * Builds a three-page pager for one challenge. The constructor fills two parallel lists: page
 * titles picked by the device language, and fragments that each carry the challenge id. getItem,
 * getCount and getPageTitle then look up both lists by the same position. Both lists must
 * therefore keep the same length and the same order: activities, about, participants.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.PagerAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.AboutChallenge;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Fragments are created once in the constructor and kept for the adapter's life, so position i
     * always returns the same instance.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    /**
     * Init the view pager adapter.
     *
     * @param id   The challenge id that the fragments should show.
     * @param manager The fragment manager.
     */
    public ViewPagerAdapter(final FragmentManager manager, String id) {

        super(manager);

        // Only the language code "ar" selects Arabic titles; every other language, including
        // regional variants of it, falls back to English.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            // Set page title.
            mFragmentTitleList.add("أنشطة");  // Activities.
            mFragmentTitleList.add("حول التحدي"); // About challenge.
            mFragmentTitleList.add("المتحدون"); // Challengers.

        } else {
            // Set page title.
            mFragmentTitleList.add("Activities");  // Activities.
            mFragmentTitleList.add("About challenge"); // About challenge.
            mFragmentTitleList.add("Challengers"); // Challengers.

        }
        // Activities fragment.
        final Fragment activities = new ChallengeActivities();
        final Bundle activitiesBundle = new Bundle();
        // Each fragment gets its own Bundle holding the id under the key "c_id", so all three
        // pages show the same challenge.
        activitiesBundle.putString("c_id",id);
        activities.setArguments(activitiesBundle);
        mFragmentList.add(activities);

        // About challenge fragment.
        final Fragment challenges = new AboutChallenge();
        final Bundle challengeBundle = new Bundle();
        challengeBundle.putString("c_id",id);
        challenges.setArguments(challengeBundle);
        mFragmentList.add(challenges);

        // Participants fragment.
       final  Fragment participants = new ChallengeParticipants();
       final Bundle pBundle = new Bundle();
        pBundle.putString("c_id",id);
        participants.setArguments(pBundle);
       mFragmentList.add(participants);


    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list, so the title list needs at least as many entries
        // or getPageTitle throws IndexOutOfBoundsException.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }



}

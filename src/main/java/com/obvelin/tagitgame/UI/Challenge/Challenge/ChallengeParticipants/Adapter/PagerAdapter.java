/*
 * Creates the four participant-list fragments once, in the constructor, and hands them to a
 * ViewPager by position. Each fragment gets its own Bundle with the challenge id under "c_id". The
 * order they are added fixes the page indexes: 0 all, 1 approved, 2 waiting, 3 rejected.
 * ChallengeParticipants moves the pager with setCurrentItem using exactly these indexes, so
 * reordering the adds here changes which tab shows which list.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersFragment;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    /**
     * Holds the prebuilt fragments; its index is the pager position.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public PagerAdapter(FragmentManager fm ,String challengeId) {
                super(fm);
                //0
        AllChallengersFragment allChallengersFragment = new AllChallengersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("c_id", challengeId);
        allChallengersFragment.setArguments(bundle);
        mFragmentList.add(allChallengersFragment);
                //1
        ApprovedChallengersFragment approvedChallengersFragment = new ApprovedChallengersFragment();
        // A new Bundle per fragment keeps each fragment's arguments a separate object.
        bundle = new Bundle();
        bundle.putString("c_id", challengeId);
        approvedChallengersFragment.setArguments(bundle);
        mFragmentList.add(approvedChallengersFragment);
                //2
        WaitingChallengersFragment waitingChallengersFragment = new WaitingChallengersFragment();
        bundle = new Bundle();
        bundle.putString("c_id", challengeId);
        waitingChallengersFragment.setArguments(bundle);
        mFragmentList.add(waitingChallengersFragment);
                //3
        RejectedChallengersFragment rejectedChallengersFragment = new RejectedChallengersFragment();
        bundle = new Bundle();
        bundle.putString("c_id", challengeId);
        rejectedChallengersFragment.setArguments(bundle);
        mFragmentList.add(rejectedChallengersFragment);
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instance for the position; a position outside 0 to 3 makes
                // List.get throw IndexOutOfBoundsException.
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                // Always four, since the constructor adds exactly four fragments.
                return mFragmentList.size();
            }
}

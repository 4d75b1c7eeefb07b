/*
 * Supplies a ViewPager with four pages, each a participants list for one challenge. The
 * constructor builds every fragment up front in the fixed order all, approved, waiting, rejected.
 * It passes the challenge id to each fragment under the "c_id" argument key. getItem just returns
 * the prebuilt instance for a position.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersFragment;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    /**
     * List of fragments which are going to set in the ViewPager widget.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * The order of the add calls sets the page indices 0 to 3 that the tab handlers in
     * ChallengeParticipants pass to setCurrentItem, so reordering them here sends tabs to the
     * wrong pages.
     */
    public PagerAdapter(final FragmentManager fragmentManager, String challengeId) {
        super(fragmentManager);
        Fragment allchallengers = new AllChallengersFragment();
        // Each fragment gets its own Bundle, so no two fragments share one mutable arguments
        // object.
        Bundle b = new Bundle();
        b.putString("c_id", challengeId);
        allchallengers.setArguments(b);

        mFragmentList.add(allchallengers);

        Fragment approvedchallengers = new ApprovedChallengersFragment();
        Bundle b2 = new Bundle();
        b2.putString("c_id", challengeId);
        approvedchallengers.setArguments(b2);
        mFragmentList.add(approvedchallengers);

        Fragment waitingchallengers = new WaitingChallengersFragment();
        Bundle bb = new Bundle();
        bb.putString("c_id", challengeId);
        waitingchallengers.setArguments(bb);
        mFragmentList.add(waitingchallengers);

        Fragment rejectedchallengers = new RejectedChallengersFragment();
        Bundle bbb = new Bundle();
        bbb.putString("c_id", challengeId);
        rejectedchallengers.setArguments(bbb);
        mFragmentList.add(rejectedchallengers);
    }

    @Override
    public Fragment getItem(final int position) {
        // Positions outside 0 to 3 throw IndexOutOfBoundsException from the list.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }


}

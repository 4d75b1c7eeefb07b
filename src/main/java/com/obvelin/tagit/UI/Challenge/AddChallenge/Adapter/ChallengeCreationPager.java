package com.obvelin.tagit.UI.Challenge.AddChallenge.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStep;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.FistStep;

import java.util.ArrayList;
import java.util.List;

/**
 * The two steps of challenge creation in a fixed order: page 0 the first step, page 1 the final
 * step. PostChallengeActivity moves between them by index, so the order must stay.
 */
public class ChallengeCreationPager extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();


    public ChallengeCreationPager(FragmentManager fm) {
        super(fm);

        mFragmentList.add(new FistStep());
        mFragmentList.add(new FinalStep());

    }


    @Override
    public Fragment getItem(int position) { return mFragmentList.get(position); }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}

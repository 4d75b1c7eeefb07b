/*
 * Hosts a two-page view pager with matching tabs and a back button. onCreate inflates the layout,
 * Initialize finds the views, then setupTabs_ViewPager builds the pager adapter and ties the tabs
 * to it. The nested pager fills its page and title lists once, choosing Arabic or English titles
 * from the default locale. A tap on back finishes the activity.
 */
package com.obvelin.tagit.UI.Profile.Challenges;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.ChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.MyChallengesFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's challenges in two tabs: the ones joined and the ones created. Each page injects its
 * own presenter, so nothing is injected here.
 */
public class ChallengesTabActivity extends BaseActivity implements View.OnClickListener {

    ImageButton back;
    TabLayout tabs;
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges_tab);
        // Initialize must come after setContentView, because its findViewById calls read the
        // inflated layout, and before setupTabs_ViewPager, which uses the views it assigns.
        Initialize();
        setupTabs_ViewPager();
    }

    private void Initialize() {
        tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        viewpager = (ViewPager) findViewById(R.id.tabanim_viewpager);
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    private void setupTabs_ViewPager() {
        // The adapter must be set before setupWithViewPager, so the tabs are built from its pages.
        viewpager.setAdapter(new ChallengesPager(getSupportFragmentManager()));
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is wired, so any other id falls through with no effect.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Joined challenges first, created ones second, with titles index-aligned to the pages.
     */
    static class ChallengesPager extends FragmentPagerAdapter {

        /**
         * Both lists are filled in the same order, so index i in one matches index i in the other;
         * getCount uses this list's size.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ChallengesPager(FragmentManager fm) {
            super(fm);

            // Any language other than "ar" gets the English titles. The choice is made once per
            // pager, so a locale change takes effect only when a new pager is built.
            if (Locale.getDefault().getLanguage().equals("ar")) {
                mFragmentTitleList.add("التحديات"); mFragmentList.add(new ChallengesFragment());
                mFragmentTitleList.add("تحدياتي"); mFragmentList.add(new MyChallengesFragment());
            } else {
                mFragmentTitleList.add("Challenges"); mFragmentList.add(new ChallengesFragment());
                mFragmentTitleList.add("My challenges"); mFragmentList.add(new MyChallengesFragment());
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
}

/*
 * Leaderboard screen made of tabs over swipeable pages. After finding its views, it gives the
 * ViewPager a LeaderBoardPager backed by the support fragment manager and links the TabLayout to
 * it. The back button finishes the activity. Unlike the followings screen, it attaches no
 * presenter.
 */
package com.obvelin.tagit.UI.Profile.LeaderBoard;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Adapter.LeaderBoardPager;

public class LeaderBoardActivity extends BaseActivity implements ILeaderBoardActivity , View.OnClickListener{

    ImageButton back;
    TabLayout tabs;
    ViewPager viewpager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        // Views must be found first, because setupTabs_ViewPager uses both tabs and viewpager.
        Initialize();
        setupTabs_ViewPager();
    }

    private void Initialize() {
        tabs = (TabLayout) findViewById(R.id.tabanim_tabs);
        viewpager = (ViewPager) findViewById(R.id.tabanim_viewpager);
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    private void setupTabs_ViewPager()
    {
        LeaderBoardPager pager = new LeaderBoardPager(getSupportFragmentManager());
        viewpager.setAdapter(pager);

        // Linking happens after setAdapter so the tabs are built from the pager's pages and
        // titles; tabs then follow swipes, and tapping a tab switches pages.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
        }
    }
}

/*
 * Leaderboard screen that shows tabs over a swipeable pager of pages. onCreate sets the layout,
 * finds the views, then wires the pager to the tabs. The views must be found before
 * setupTabs_ViewPager runs. Unlike the followings screen, it injects and attaches no presenter.
 * The back button closes the screen.
 */
package com.obvelin.tagitgame.UI.Profile.LeaderBoard;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Adapter.LeaderBoardPager;

public class LeaderBoardActivity extends BaseActivity implements ILeaderBoardActivity, View.OnClickListener {

    TabLayout tabs;
    ViewPager viewpager;
    ImageButton back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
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
        // LeaderBoardPager decides the pages and their titles and manages them through the support
        // fragment manager.
        LeaderBoardPager leaderBoardPager = new LeaderBoardPager(getSupportFragmentManager());
        viewpager.setAdapter(leaderBoardPager);
        // Runs after setAdapter so the tabs are built from the pager's pages and kept in step with
        // swipes.
        tabs.setupWithViewPager(viewpager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back){finish();}
    }
}

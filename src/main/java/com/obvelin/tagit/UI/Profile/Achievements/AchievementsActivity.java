/*
 * Shows a fixed list of achievements with a back button. onCreate inflates the layout, Initialize
 * finds the views and wires the back button, then setupRecycler gives the list its layout manager,
 * animator and adapter.
 */
package com.obvelin.tagit.UI.Profile.Achievements;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Profile.Achievements.Adapter.AchievementsAdapter;

/**
 * Lists the achievements. The rows are fixed by AchievementsAdapter, so there is nothing to load
 * and no presenter is attached.
 */
public class AchievementsActivity extends BaseActivity implements IAchievementsActivity, View.OnClickListener {

    ImageButton back;
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);
        // Must run after setContentView, since the findViewById calls read the inflated layout,
        // and before setupRecycler, which uses the recycler assigned here.
        Initialize();
        setupRecycler();
    }

    private void Initialize() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    private void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setItemAnimator(new DefaultItemAnimator());
        recycler.setAdapter(new AchievementsAdapter());
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; a click from any other view id does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}

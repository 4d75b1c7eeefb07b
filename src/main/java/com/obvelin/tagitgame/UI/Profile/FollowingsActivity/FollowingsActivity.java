/*
 * Screen listing the users the signed-in user follows. onCreate sets the layout, injects and
 * attaches the presenter, finds the views, and only then asks the presenter to fill the list. The
 * presenter reaches back through getRecycler and getContext, so the views must be found before
 * setFollowingsList runs. The back button closes the screen.
 */
package com.obvelin.tagitgame.UI.Profile.FollowingsActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FollowingsActivity extends BaseActivity implements IFollowingsActivity, View.OnClickListener {

    @Inject
    FollowingsPresenter<IFollowingsActivity> mPresenter;
    RecyclerView recycler;
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followings);
        // mPresenter stays null until this injection, so it must come before Attach.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        // Runs after Initialize because the presenter reads recycler through getRecycler.
        mPresenter.setFollowingsList();
    }

    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        recycler=(RecyclerView)findViewById(R.id.recycler);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back){
            finish();
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the adapter's profile launches and for
        // error toasts.
        return this;
    }
}

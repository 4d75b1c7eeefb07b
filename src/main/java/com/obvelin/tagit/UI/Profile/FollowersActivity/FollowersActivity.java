/*
 * Screen that lists the signed-in user's followers and has a back button. onCreate inflates the
 * layout, injects and attaches the presenter, and looks up the views. It then asks the presenter
 * to fill the list. The presenter reaches the list through getRecycler, so Initialize must run
 * before setFollowersList.
 */
package com.obvelin.tagit.UI.Profile.FollowersActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FollowersActivity extends BaseActivity implements IFollowersActivity, View.OnClickListener {

    @Inject
    FollowersPresenter<IFollowersActivity> mPresenter;

    RecyclerView recycler;
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        // Injection has to happen before Attach, because mPresenter is null until then.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();

        mPresenter.setFollowersList();
    }


    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);

        recycler = (RecyclerView) findViewById(R.id.recycler);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

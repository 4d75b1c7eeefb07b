/*
 * Screen listing the followers of the user whose id comes in the "id" intent extra; it acts as the
 * view for FollowersPresenter.
 */
package com.obvelin.tagit.UI.UserProfile.FollowersActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FollowersActivity extends BaseActivity  implements IFollowersActivity,View.OnClickListener{

    @Inject
    FollowersPresenter<IFollowersActivity> mPresenter;

    ImageButton back;
    RecyclerView recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();
        mPresenter.setFollowersList(getIntent().getStringExtra("id"));
    }

    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);

        recycler = (RecyclerView)findViewById(R.id.recycler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
        }
    }


    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContext() {
        // The activity itself, which the presenter uses to build the adapter and show toasts.
        return FollowersActivity.this;
    }
}

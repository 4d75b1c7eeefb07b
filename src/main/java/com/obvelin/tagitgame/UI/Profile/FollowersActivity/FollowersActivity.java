/*
 * Screen that lists the signed-in user's followers. onCreate injects and attaches the presenter,
 * binds the back button and the recycler, then asks the presenter to fill the list. The presenter
 * reads the recycler and context back through the interface getters.
 */
package com.obvelin.tagitgame.UI.Profile.FollowersActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class FollowersActivity extends BaseActivity implements IFollowersActivity,View.OnClickListener{
    ImageButton back;
    RecyclerView recycler;
    @Inject
    FollowersPresenter<IFollowersActivity> mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        // Must follow Initialize, since setFollowersList configures the recycler that
        // getRecycler() returns.
        mPresenter.setFollowersList();

    }
    private void Initialize(){
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        recycler=findViewById(R.id.recycler);

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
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
        // The activity itself serves as the context for the followers adapter and for toasts.
        return this;
    }
}

/*
 * Shows a list of requests. On creation it gets a presenter injected, attaches itself to it, binds
 * its views, and then asks the presenter to fill the recycler. The back button closes the screen.
 */
package com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class RequestListActivity extends BaseActivity implements
        IRequestListActivity, View.OnClickListener {
    @Inject
    RequestListPresneter<IRequestListActivity> mPresenter;

    RecyclerView recycler;
    ImageButton back ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_list);
        // Injection has to come before Attach, because mPresenter stays null until the component
        // fills it.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Initalize must run before setupRecycler, which reads the list through getRecycler.
        // Swapping the two would hand the presenter a null RecyclerView.
        Initalize();
        mPresenter.setupRecycler();

    }

    private void Initalize() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view given this listener, so clicks on anything else do
        // nothing.
        if(v.getId() == R.id.back){
            finish();
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the presenter uses as the adapter's Context.
        return this;
    }
}

/*
 * Shows the list of requests. onCreate inflates the layout, has Dagger inject the presenter,
 * attaches the activity as the presenter's view, finds its views, and then asks the presenter to
 * set up and fill the list. The back button closes the screen.
 */
package com.obvelin.tagit.UI.MainActivity.Notifications.RequestList;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;

import javax.inject.Inject;

public class RequestListActivity extends BaseActivity implements IRequestListActivity, View.OnClickListener {
    @Inject
    RequestListPresneter<IRequestListActivity> mPresenter;
    RecyclerView recycler;
    ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_list);
        // Injection has to come before Attach, because mPresenter stays null until then.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initalize();
        // setupRecycler reads getRecycler, so Initalize must run first; otherwise the presenter
        // receives a null RecyclerView.
        mPresenter.setupRecycler();
    }

    private void Initalize() {

        recycler = (RecyclerView) findViewById(R.id.recycler);
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:finish();break;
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

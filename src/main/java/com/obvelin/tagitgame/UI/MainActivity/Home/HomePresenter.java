/*
 * Loads the home screen's data through the data manager and writes the results straight into the
 * widgets the attached IHome view exposes. setProfilePic fills the picture and points label;
 * setFeed builds a new FeedAdapter from the returned actions and switches between the list and the
 * empty state. Both need a view attached first, since every callback goes through getView().
 */
package com.obvelin.tagitgame.UI.MainActivity.Home;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Action;
import com.obvelin.tagitgame.Model.Feed;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Home.Adapter.FeedAdapter;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter<v extends IHome> extends BasePresenter<v> implements IHomePresenter<v> {


    /**
     * Null until the first successful feed load; onFail uses that to tell whether a list has ever
     * been shown.
     */
    FeedAdapter adapter;
    Feed feed;


    @Inject
    public HomePresenter(IDataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void setProfilePic() {
        getDataManager().getUser(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User user) {
                // A null user leaves the picture and points as they were, and onFail does the
                // same.
                if (user != null) {
                    Picasso.with(getView().getContext2Presenter()).load(user.getUserProfileImagePath()).into(getView().getProfile_pic());
                    getView().getpoints().setText(String.valueOf(user.getPoints()));
                }
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }



    @Override
    public void setFeed() {
        getDataManager().getFeedActions(new IDataManager.OnDataLoaded<List<Action>>() {
            @Override
            public void onSuccess(List<Action> actions ) {

                // Every successful load sets a new adapter, layout manager and animator, replacing
                // the previous list wholesale.
                adapter = new FeedAdapter(getView().getContext2Presenter(),getView().activity(), getDataManager(), actions );
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().getRecycler().setLayoutManager(layoutManager);
                getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                getView().getRecycler().setAdapter(adapter);
                // Afterwards exactly one of list and empty state is visible: for example, zero
                // actions hide the list and show the empty state. In both branches the spinner
                // stops.
                if (actions.size() > 0) {
                    getView().getRecycler().setVisibility(View.VISIBLE);
                    getView().getEmptyStateLayout().setVisibility(View.GONE);
                    getView().getSwipe().setRefreshing(false);
                } else {
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getEmptyStateLayout().setVisibility(View.VISIBLE);
                    getView().getSwipe().setRefreshing(false);
                }



            }

            @Override
            public void onFail(String msg) {
                getView().getSwipe().setRefreshing(false);
                // After an earlier success the old list stays on screen and only the toast
                // appears; before any success the empty state is shown as well.
                if (adapter == null) {
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getEmptyStateLayout().setVisibility(View.VISIBLE);
                }
                Toast.makeText(getView().getContext2Presenter(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Loads the user's profile and the feed action list through the data manager and writes the
 * results into the attached IHome view. setProfilePic fills the picture through Picasso and sets
 * the points text; setFeed builds a new FeedAdapter and layout manager on each success and toggles
 * between the list and the empty-state layout. The adapter field persists across calls, and the
 * failure path uses it to tell whether a list has ever loaded. Every callback goes through
 * getView(), so a view must be attached before either method is called.
 */
package com.obvelin.tagit.UI.MainActivity.Home;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Action;
import com.obvelin.tagit.Model.Feed;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Home.Adapter.FeedAdapter;
import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter<v extends IHome> extends BasePresenter<v> implements IHomePresenter<v> {
    Feed feed;
    FeedAdapter adapter;

    /**
     * Receives the data manager by injection and hands it to BasePresenter, which returns it from
     * getDataManager().
     */
    @Inject
    public HomePresenter(IDataManager dataManager) {
        super(dataManager);
    }


    @Override
    public void setProfilePic() {

        getDataManager().getUser(new IDataManager.OnDataLoaded<User>() {
            @Override
            public void onSuccess(User data) {
                 // A null user leaves picture and points unchanged; a failed load is ignored as
                 // well.
                 if (data != null){
                     Picasso.with(getView().getContext2Presenter())
                             .load(data.getUserProfileImagePath())
                             .into(getView().getProfile_pic());

                     // Points are shown as a plain decimal string, for example 120 becomes "120".
                     getView().getpoints().setText(String.valueOf(data.getPoints()));
                 }
            }

            @Override
            public void onFail(String error) {

            }
        });

    }

    @Override
    public void setFeed() {

        getDataManager().getFeedActions(new IDataManager.OnDataLoaded<List<Action>>() {
            @Override
            public void onSuccess(List<Action> data) {

                // Each successful load replaces any previous adapter, so a refresh rebuilds the
                // whole list rather than appending to it.
                adapter = new FeedAdapter(getView().getContext2Presenter(), getView().activity(), getDataManager(), data);
                // The layout manager takes the application context from FacebookSdk instead of the
                // view's context.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().getRecycler().setLayoutManager(linearLayoutManager);
                getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                getView().getRecycler().setAdapter(adapter);
                // An empty result hides the list and shows the empty-state layout. onFail stops the
                // spinner and shows the empty-state layout only if no list has loaded yet.
                if (data.size() > 0) {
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
            public void onFail(String error) {
                getView().getSwipe().setRefreshing(false);
                if (adapter == null) {
                    getView().getRecycler().setVisibility(View.GONE);
                    getView().getEmptyStateLayout().setVisibility(View.VISIBLE);
                }
            }
        });
    }
}

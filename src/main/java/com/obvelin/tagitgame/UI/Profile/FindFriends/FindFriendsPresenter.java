/*
 * Presenter that runs user searches through the data manager and renders the results into the
 * attached view. Each searchForUsers call bumps a counter and captures its value, so when searches
 * overlap only the latest one's callback updates the screen. On success it drops the signed-in
 * user's entry, builds a new SearchUserAdapter and installs it with a linear layout manager. On
 * failure it shows the list again and displays the message as a toast.
 */
package com.obvelin.tagitgame.UI.Profile.FindFriends;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.adapter.SearchUserAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import javax.inject.Inject;

public class FindFriendsPresenter<v extends IFindFriendsActivity> extends BasePresenter<v> implements IFindFriendsPresenter<v> {
    SearchUserAdapter adapter;
    /**
     * Number of searches started so far; a callback may touch the view only if its captured value
     * still equals this.
     */
    private int searchGeneration;

    @Inject
    public FindFriendsPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void searchForUsers(final String query) {
        // Example: typing "a" then "ab" gives generations 1 and 2; if the "a" result arrives last,
        // 1 != 2 and it is discarded.
        final int generation = ++searchGeneration;

        // The loader stays visible and the list stays hidden until a result arrives. Both the
        // success and failure paths swap them back.
        getView().progressBar().setVisibility(View.VISIBLE);
        getView().getRecycler().setVisibility(View.GONE);
        getDataManager().SearchForUser(query, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {
                // A stale result returns here without touching the view, so the loader stays
                // visible for the newer search.
                if (generation != searchGeneration)
                    return;
                FirebaseAuth mAuth;
                mAuth = FirebaseAuth.getInstance();
                String myId = mAuth.getUid();
                // Leave the signed-in user out of the results
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getObjectID().equals(myId)) {
                        data.remove(i);
                    }
                }

                // A new adapter and layout manager are set on every successful search, so the list
                // is replaced rather than appended to.
                adapter = new SearchUserAdapter(getView().getContext(), data);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().getRecycler().setLayoutManager(mLayoutManager);
                getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                getView().getRecycler().setAdapter(adapter);
                getView().progressBar().setVisibility(View.GONE);
                getView().getRecycler().setVisibility(View.VISIBLE);


            }

            @Override
            public void onFail(String message) {
                if (generation != searchGeneration)
                    return;
                // Only the recycler is shown again here; it keeps whatever adapter it already had,
                // so earlier results stay on screen.
                getView().progressBar().setVisibility(View.GONE);
                getView().getRecycler().setVisibility(View.VISIBLE);
                Toast.makeText(getView().getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

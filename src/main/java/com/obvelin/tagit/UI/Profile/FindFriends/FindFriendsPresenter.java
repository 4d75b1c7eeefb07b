/*
 * Searches for users through the data manager and shows the matches in the view's list, leaving
 * out the signed-in user. Each call increments a counter, and its callback keeps the value it was
 * given. Only a callback whose value still equals the counter updates the screen. When searches
 * overlap during fast typing, the screen ends on the newest one. The view must be attached first,
 * because every step reaches the activity through getView.
 */
package com.obvelin.tagit.UI.Profile.FindFriends;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.adapter.SearchUserAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import javax.inject.Inject;

public class FindFriendsPresenter<v extends IFindFriendsActivity> extends BasePresenter<v> implements IFindFriendsPresenter<v> {
    SearchUserAdapter adapter;
    /**
     * Number of searches started so far. For example, if searches 1, 2 and 3 are issued and the
     * reply to 1 arrives last, then 1 != 3 and that reply is ignored.
     */
    private int searchGeneration;

    @Inject
    public FindFriendsPresenter(IDataManager dataManager) {
        super(dataManager);
    }

    /**
     * The loader shows and the list hides until the latest search answers. Responses to older searches are ignored.
     */
    @Override
    public void searchForUsers(final String query) {
        final int generation = ++searchGeneration;
        ((IFindFriendsActivity) getView()).progressBar().setVisibility(View.VISIBLE);
        ((IFindFriendsActivity) getView()).getRecycler().setVisibility(View.GONE);
        getDataManager().SearchForUser(query, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> tags) {
                if (generation != searchGeneration)
                    return;
                String currentUserID = FirebaseAuth.getInstance().getUid();
                // Removes the signed-in user's own entry from the results before they are shown.
                for (int i = 0; i < tags.size(); i++) {
                    if (tags.get(i).getObjectID().equals(currentUserID))
                        tags.remove(i);
                }
                // Each accepted reply builds a new adapter, layout manager and animator rather
                // than updating the existing list.
                adapter = new SearchUserAdapter(getView().getContext(), tags);
                LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                getView().getRecycler().setLayoutManager(layoutManager);
                getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                getView().getRecycler().setAdapter(adapter);

                ((IFindFriendsActivity) getView()).progressBar().setVisibility(View.GONE);
                ((IFindFriendsActivity) getView()).getRecycler().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String error) {
                // Stale failures are dropped as well, so an old error cannot hide the spinner of a
                // newer search that is still running.
                if (generation != searchGeneration)
                    return;
                ((IFindFriendsActivity) getView()).progressBar().setVisibility(View.GONE);
                ((IFindFriendsActivity) getView()).getRecycler().setVisibility(View.VISIBLE);
                // The error text from the data manager is shown to the user unchanged.
                Toast.makeText(getView().getContext(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Runs a user search through the data manager and updates the attached view from the result. On
 * success, the signed-in Firebase user is removed from the results. A non-empty list is then shown
 * in the view's recycler through a new adapter. An empty list or a failure hides the recycler and
 * shows the empty layout instead. Each successful non-empty search replaces the adapter, layout
 * manager and item animator on the recycler.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.adapter.SearchUserAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import javax.inject.Inject;

public class SearchUserPresenter<v extends ISearchUserFragment> extends BasePresenter<v> implements ISearchUserPresenter<v> {


    @Inject
    public SearchUserPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    /**
     * Holds the adapter from the latest non-empty search; each such search replaces it.
     */
    SearchUserAdapter adapter;
    @Override
    public void searchForUsers(String query)
    {
        getDataManager().SearchForUser(query, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> users)
            {
                String current_user_id = FirebaseAuth.getInstance().getUid();
                for (int i = 0; i < users.size(); i++)
                {
                    // Removes the signed-in user from the results, so ids [a, me, b] with current
                    // id "me" become [a, b].
                    if (users.get(i).getObjectID().equals(current_user_id))
                    {
                        users.remove(i);
                    }
                }

                // If only the signed-in user matched, the list is empty after removal, and the
                // empty layout is shown instead of the list.
                if (users.size() > 0)
                {
                    getView().getEmptyLayout().setVisibility(View.GONE);
                    getView().getRecycler().setVisibility(View.VISIBLE);
                    adapter = new SearchUserAdapter(getView().getFragmentContext(),users);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                    getView().getRecycler().setLayoutManager(layoutManager);
                    getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                    getView().getRecycler().setAdapter(adapter);
                } else {
                    getView().getEmptyLayout().setVisibility(View.VISIBLE);
                    getView().getRecycler().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String message) {
                // The failure message is not shown; the view looks the same as a search with no
                // results.
                getView().getEmptyLayout().setVisibility(View.VISIBLE);
                getView().getRecycler().setVisibility(View.GONE);
            }
        });
    }
}

/*
 * Runs a user search through IDataManager and shows the outcome in the attached view. On success
 * it drops the signed-in user from the results. It then either builds a new SearchUserAdapter and
 * installs it, with a linear layout, on the view's recycler, or shows the empty layout when no
 * users are left. A failure also shows the empty layout. The view must be attached before a result
 * arrives, because both callbacks call getView().
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.adapter.SearchUserAdapter;
import com.facebook.FacebookSdk;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import javax.inject.Inject;

public class SearchUserPresenter<v extends ISearchUserFragment> extends BasePresenter<v> implements ISearchUserPresenter<v>{

    /**
     * Replaced by a new adapter on every non-empty result rather than updated in place.
     */
    SearchUserAdapter adapter;

    @Inject
    public SearchUserPresenter(IDataManager iDataManager) {
        super(iDataManager);
    }

    @Override
    public void searchForUsers(String query) {

        getDataManager().SearchForUser(query, new IDataManager.OnDataLoaded<List<User>>() {
            @Override
            public void onSuccess(List<User> data) {

                // Firebase user ID of the signed-in account, compared with each result's object
                // ID.
                String current_id = FirebaseAuth.getInstance().getUid();

                for(int i = 0; i < data.size(); i++){

                    // A match is removed from the result list itself, and that is the same list
                    // later handed to the adapter.
                    if(data.get(i).getObjectID().equals(current_id)){

                        data.remove(i);

                    }

                }

                // Example: if the results for a query held only the searcher, the list is now
                // empty and the empty layout is shown.
                if(data.size() > 0){

                    getView().getEmptyLayout().setVisibility(View.GONE);
                    getView().getRecycler().setVisibility(View.VISIBLE);

                    adapter = new SearchUserAdapter(getView().getFragmentContext(), data);
                    LinearLayoutManager manager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
                    getView().getRecycler().setLayoutManager(manager);
                    getView().getRecycler().setItemAnimator(new DefaultItemAnimator());
                    getView().getRecycler().setAdapter(adapter);

                }else {

                    getView().getEmptyLayout().setVisibility(View.VISIBLE);
                    getView().getRecycler().setVisibility(View.GONE);

                }



            }

            @Override
            public void onFail(String msg) {

                // The failure message is not shown, so to the user a failure looks the same as a
                // search with no results.
                getView().getEmptyLayout().setVisibility(View.VISIBLE);
                getView().getRecycler().setVisibility(View.GONE);

            }
        });

    }
}

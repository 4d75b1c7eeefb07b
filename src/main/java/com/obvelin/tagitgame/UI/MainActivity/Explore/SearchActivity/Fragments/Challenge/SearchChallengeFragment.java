/*
 * Shows challenge search results. When its view is created, it injects and attaches its presenter,
 * binds the recycler and the empty layout, and then subscribes to the shared event bus so that
 * each SearchQuery event starts a presenter search. The presenter reads the two views back through
 * the getters to show either results or the empty state. Initialize runs before the subscription
 * is made, so no query can reach the presenter while those views are still unset. The bus
 * subscription lives only from onCreateView until onDestroyView, where it is disposed.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.RxBus.Rx_Bus;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SearchChallengeFragment extends BaseFragment implements ISearchChallengeFragment {

    @Inject
    SearchChallengePresenter<ISearchChallengeFragment> mPresenter;

    RecyclerView recycler;
    LinearLayout empty_layout;

    View rootView;
    Disposable searchSubscription;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.search_challenge_fragment, container, false);

        // Injection has to come before Attach, because mPresenter stays null until the component
        // fills it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();

        // The bus carries plain Objects, so this fragment ignores any event that is not a
        // SearchQuery.
        searchSubscription = Rx_Bus.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof RxEvents.SearchQuery) {
                    RxEvents.SearchQuery event = (RxEvents.SearchQuery) o;
                    mPresenter.searchForChallenge(event.getQuery());
                }
            }
        });



        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Disposing stops queries from reaching the presenter once the recycler and empty layout
        // are gone. Nulling the field means a repeated call skips the dispose.
        if (searchSubscription != null) {
            searchSubscription.dispose();
            searchSubscription = null;
        }
        super.onDestroyView();
    }

    private void Initialize()
    {
        recycler =rootView.findViewById(R.id.recycler);
        empty_layout =rootView.findViewById(R.id.empty_layout);

    }

    @Override
    public Context getFragmentContext() {
        // Returns the hosting context, which is null while the fragment is not attached.
        return getContext();
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return empty_layout;
    }


}

/*
 * Shows challenge search results in one tab of the search screen. On view creation it injects and
 * attaches its presenter, finds its list and empty-state layout, then listens on the app event bus
 * for search query events and hands each query to the presenter. The presenter later reads the
 * list and the empty layout back through the getters to show results or the empty state. The bus
 * subscription lives only as long as the view.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.RxBus.Rx_Bus;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class SearchChallengeFragment extends BaseFragment implements ISearchChallengeFragment{

    /**
     * Set by Initialize from the inflated layout, so it stays null until onCreateView has run.
     */
    RecyclerView recycler;
    LinearLayout empty_layout;
    @Inject
    SearchChallengePresenter<ISearchChallengeFragment> mPresenter;
    View rootView;
    private Disposable searchQueryDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.search_challenge_fragment, container, false);

        // Injection must come before Attach, since mPresenter is null until the injector sets it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // Runs after inflation because it looks views up inside rootView.
        Initialize();

        searchQueryDisposable = Rx_Bus.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The bus carries other event types too; only search queries are acted on and the
                // rest are ignored.
                if (o instanceof RxEvents.SearchQuery){

                    RxEvents.SearchQuery event = (RxEvents.SearchQuery) o;
                    mPresenter.searchForChallenge(event.getQuery());

                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops queries from reaching the presenter once the views it updates are
        // gone; nulling the field keeps a second call from disposing twice.
        if (searchQueryDisposable != null) {
            searchQueryDisposable.dispose();
            searchQueryDisposable = null;
        }
        super.onDestroyView();
    }

    private void Initialize() {
        recycler = rootView.findViewById(R.id.recycler);
        empty_layout = rootView.findViewById(R.id.empty_layout);
    }

    @Override
    public Context getFragmentContext() {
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

/*
 * Shows user search results. It inflates a layout holding a recycler and an empty-state layout,
 * injects and attaches its presenter, and then listens on the Rx bus for search queries, passing
 * each query's text to the presenter. The presenter fills or hides these views through the
 * ISearchUserFragment getters, so injection, Attach and Initialize all run before the subscription
 * can deliver a query. The subscription lasts from onCreateView until onDestroyView disposes it.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User;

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

public class SearchUserFragment extends BaseFragment implements ISearchUserFragment {

    @Inject
    SearchUserPresenter<ISearchUserFragment> mPresenter;

    View rootView;
    RecyclerView recycler;
    LinearLayout empty_layout;
    private Disposable searchQueryDisposable;

    public SearchUserFragment(){}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.search_user_fragment, container, false);

            // Must come before Attach and before the subscription, because mPresenter is null
            // until it is injected.
            getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();

        // Only SearchQuery events are handled; any other object posted on the bus is ignored.
        searchQueryDisposable = Rx_Bus.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                if(o instanceof RxEvents.SearchQuery){

                    RxEvents.SearchQuery object = (RxEvents.SearchQuery) o;

                    mPresenter.searchForUsers(object.getQuery());

                }

            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposing stops queries from reaching the presenter once the view is gone, when its
        // callbacks would touch released views; the null check lets this run safely more than
        // once.
        if (searchQueryDisposable != null) {
            searchQueryDisposable.dispose();
            searchQueryDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Must run before any search result arrives, because getRecycler and getEmptyLayout return
     * these fields.
     */
    private void Initialize(){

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

/*
 * Shows user search results driven by search query events. When the view is created, it injects
 * and attaches its presenter and looks up the recycler and empty layout. It then listens on the
 * app's Rx bus and passes each query to the presenter, which fills those views through this
 * class's getters. The bus subscription lives from onCreateView until onDestroyView, where it is
 * disposed.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User;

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

public class SearchUserFragment extends BaseFragment implements ISearchUserFragment {

    @Inject
    SearchUserPresenter<ISearchUserFragment> mPresenter;

    View rootView;
    RecyclerView recycler;
    LinearLayout empty_layout;
    Disposable searchSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        // INFLATE THE VIEW
        rootView = inflater.inflate(R.layout.search_user_fragment,container,false);

        // INJECT THE DEPENDENCIES
        getFragmentComponent().Inject(this);

        //ATTACH TO THE PRESENTER
        mPresenter.Attach(this);

        // INITIALIZE THE CONTENTS
        Initialize();

        // The subscription is made only after Initialize, so the recycler and empty layout are
        // already found before any query reaches the presenter, which reads them through
        // getRecycler and getEmptyLayout. Bus events of any other type are ignored.
        searchSubscription = Rx_Bus.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof RxEvents.SearchQuery)
                {
                    RxEvents.SearchQuery searchQuery = (RxEvents.SearchQuery) o;

                    mPresenter.searchForUsers(searchQuery.getQuery());

                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Disposing stops queries from reaching the presenter once the view is gone. The null
        // check and reset make a repeated call do nothing.
        if (searchSubscription != null) {
            searchSubscription.dispose();
            searchSubscription = null;
        }
        super.onDestroyView();
    }



    private void Initialize()
    {
        recycler = rootView.findViewById(R.id.recycler);
        empty_layout = rootView.findViewById(R.id.empty_layout);


    }

    @Override
    public Context getFragmentContext() {
        // getContext returns null while the fragment is not attached to a host.
        return getContext();
    }

    @Override
    public RecyclerView getRecycler()
    {
        return recycler;
    }

    @Override
    public LinearLayout getEmptyLayout() {
        return empty_layout;
    }
}

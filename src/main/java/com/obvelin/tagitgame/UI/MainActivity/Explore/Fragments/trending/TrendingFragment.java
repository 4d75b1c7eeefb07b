/*
 * Hosts the trending challenge list. onCreateView inflates the layout, injects and attaches the
 * presenter, and finds the RecyclerView. It then asks the presenter to set up and load the list
 * before adding a scroll listener. This order matters because the presenter reads the recycler
 * through getRecycler, which returns null until Initialize has run. Scrolling publishes hide and
 * show events on the RxBus.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.RxBus.RxBus;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.HidingScrollListener;

import javax.inject.Inject;

public class TrendingFragment extends BaseFragment implements ITrendingFragment {

    RecyclerView recycler;

    @Inject
    TrendingPresenter<ITrendingFragment> mPresenter;

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.trending_fragment, container, false);

        // Injection must come before Attach, since mPresenter stays null until the component fills
        // it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();
        mPresenter.setTrendingChallenges();
        handleRecyclerScroll();
        return rootView;
    }

    private void Initialize() {
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
    }

    //publish scroll direction events on the RxBus
    private void handleRecyclerScroll() {
        recycler.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                // onHide maps to a scroll-up event and onShow to a scroll-down event.
                RxBus.publish(new RxEvents.RecyclerScrollUpEvent());
            }

            @Override
            public void onShow() {
                RxBus.publish(new RxEvents.RecyclerScrollDownEvent());
            }
        });
    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }
}

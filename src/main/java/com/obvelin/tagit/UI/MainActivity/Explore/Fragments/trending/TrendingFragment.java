/*
 * Screen fragment for trending challenges. onCreateView inflates the layout, gets the presenter
 * injected and attaches itself as the presenter's view. It then finds the RecyclerView and asks
 * the presenter to configure and fill it. Scroll hide and show signals are turned into RxBus
 * events. The order matters because the presenter reads the RecyclerView back through getRecycler.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxBus;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.BaseActivity.Utils.HidingScrollListener;

import javax.inject.Inject;

public class TrendingFragment extends BaseFragment implements ITrendingFragment {


    RecyclerView recycler;
    View rootView;
    @Inject TrendingPresenter<ITrendingFragment> mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.trending_fragment, container, false);

        // Injection has to come first, since mPresenter stays null until the component sets it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // The RecyclerView must be found before setTrendingChallenges, which reads it through
        // getRecycler; in the other order the presenter would get null.
        Initialize();

        mPresenter.setTrendingChallenges();

        handleRecyclerScroll();

        return rootView;
    }

    private void Initialize() {
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
    }

    private void handleRecyclerScroll() {

        // The listener decides when to hide or show; the fragment only turns onHide into a
        // scroll-up event and onShow into a scroll-down event on the bus.
        recycler.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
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
        // Returns null when the fragment is not attached, so the presenter should only call it
        // while attached.
        return getContext();
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }
}

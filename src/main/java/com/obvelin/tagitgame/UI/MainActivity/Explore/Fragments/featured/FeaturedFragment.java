/*
 * Shows the featured challenge list. onCreateView inflates the layout, injects and attaches the
 * presenter, binds the RecyclerView, and then asks the presenter to fill the list. The presenter
 * reads the list and the context back through this fragment's interface. Scrolling publishes hide
 * or show events on RxBus for any subscribers.
 */
package com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured;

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

public class FeaturedFragment extends BaseFragment implements IFeaturedFragment {

    @Inject
    FeaturedPresenter<IFeaturedFragment> mPresenter;

    RecyclerView recycler;

    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.featured_fragment, container, false);

        // Injection must come before Attach. Attach and Initialize must both come before
        // setFeaturedChallengeList, which reads getRecycler() and getFragmentContext() from this
        // view.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();

        mPresenter.setFeaturedChallengeList();

        handleRecyclerScroll();

        return rootView;
    }

    private void Initialize() {
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
    }

    private void handleRecyclerScroll() {

        // HidingScrollListener decides when onHide and onShow fire. This method only maps those
        // callbacks to bus events.
        recycler.addOnScrollListener(new HidingScrollListener() {

            @Override
            public void onHide() {
                // A hide callback publishes the scroll-up event and a show callback publishes the
                // scroll-down event.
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

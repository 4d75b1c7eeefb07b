/*
 * Shows the featured challenges list inside the explore pager. On view creation it receives its
 * presenter by injection, attaches itself, finds the RecyclerView, and lets the presenter set up
 * the list's layout, adapter and data. Scrolling the list publishes events on RxBus, so other
 * parts of the app can react without holding a reference to this list.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured;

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

public class FeaturedFragment extends BaseFragment implements IFeaturedFragment{



    View rootView;
    RecyclerView recycler;

    @Inject
    FeaturedPresenter<IFeaturedFragment> mPresenter;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.featured_fragment, container, false);

        // Injection must happen before Attach, since mPresenter is null until then.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // Must precede setFeaturedChallengeList and handleRecyclerScroll, both of which read
        // recycler.
        Initialize();
        mPresenter.setFeaturedChallengeList();
        handleRecyclerScroll();

        return rootView;
    }


    private void Initialize(){
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
    }


    private void handleRecyclerScroll(){
        // Maps the listener's hide callback to a RecyclerScrollUpEvent and its show callback to a
        // RecyclerScrollDownEvent, and subscribers see only these events.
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
    public Context getFragmentContext() { return getContext(); }

    @Override
    public RecyclerView getRecycler() { return recycler; }
}

/*
 * Fragment showing a challenge's participants as four ViewPager pages, with four tab layouts that
 * switch between them. onCreateView injects and attaches the presenter, binds the views, and, only
 * when arguments are present, reads "c_id", builds PagerAdapter with it and marks the "all" tab
 * active. Each tab click repaints the previously active tab white, paints the clicked one with the
 * active colour, records it in lastTabClicked and moves the pager to the page index matching
 * PagerAdapter's order. In this class tab colours change only in the click handlers.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Adapter.PagerAdapter;

import javax.inject.Inject;

public class ChallengeParticipants extends BaseFragment implements IChallengeParticipants, View.OnClickListener {

    View rootView;
    @Inject
    ChallengeParticipantsPresenter<IChallengeParticipants> mPresenter;
    public static final int ADMIN = 0;
    public static final int OTHER = 1;
    ViewPager view_pager;
    String challengeId;
    RelativeLayout  approved, all, waiting, rejected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.challenge_participants, container, false);
        // Injection has to come before Attach, since mPresenter is null until the injector sets
        // it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        // Initialize must run before the adapter is set, because view_pager is looked up there.
        Initialize();
        Bundle bundle = getArguments();
        // Without arguments the pager gets no adapter and no tab is marked active.
        if(bundle != null)
        {
            challengeId = bundle.getString("c_id");
            PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(),challengeId);
            view_pager.setAdapter(adapter);
            all.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
            lastTabClicked = all;
        }
        return rootView;
    }

    private void Initialize() {

        view_pager = rootView.findViewById(R.id.view_pager);

        approved = rootView.findViewById(R.id.approved);
        approved.setOnClickListener(this);

        waiting = rootView.findViewById(R.id.waiting);
        waiting.setOnClickListener(this);

        rejected = rootView.findViewById(R.id.rejected);
        rejected.setOnClickListener(this);

        // The "all" tab has the view id R.id.other, which onClick matches to handleAllClick.
        all = rootView.findViewById(R.id.other);
        all.setOnClickListener(this);
    }

    /**
     * The tab currently painted active; each handler resets it to white before switching.
     */
    RelativeLayout lastTabClicked = null;

    private void handleAprrovedClick(){
        lastTabClicked.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        approved.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
        lastTabClicked = approved;
        // Index 1 is the approved fragment in PagerAdapter's list.
        view_pager.setCurrentItem(1);

    }

    private void handleWaitingClick(){
        lastTabClicked.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        waiting.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
        lastTabClicked = waiting;
        // Index 2 is the waiting fragment.
        view_pager.setCurrentItem(2);

    }

    private void handleRejectedClick(){
        lastTabClicked.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        rejected.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
        lastTabClicked = rejected;
        // Index 3 is the rejected fragment.
        view_pager.setCurrentItem(3);

    }

    private void handleAllClick(){
        lastTabClicked.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        all.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
        lastTabClicked = all;
        // Index 0 is the all-challengers fragment.
        view_pager.setCurrentItem(0);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id to the matching tab handler; other ids are ignored.
        int i = v.getId();
        if (i == R.id.approved) {
            handleAprrovedClick();

        } else if (i == R.id.other) {
            handleAllClick();

        } else if (i == R.id.waiting) {
            handleWaitingClick();

        } else if (i == R.id.rejected) {
            handleRejectedClick();

        }
    }
}

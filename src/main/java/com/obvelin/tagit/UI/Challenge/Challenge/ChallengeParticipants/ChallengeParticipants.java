/*
 * Fragment showing a challenge's participants as four swipeable pages, with a row of four tab
 * views above them. onCreateView inflates the layout, injects and attaches the presenter, and
 * wires the tabs. If arguments are present, it then reads the challenge id from "c_id", builds the
 * PagerAdapter and marks the all tab active. Each tab click repaints the previously active tab
 * white, paints the clicked one with the active colour, remembers it and moves the pager to the
 * matching page.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Adapter.PagerAdapter;

import javax.inject.Inject;

public class ChallengeParticipants extends BaseFragment implements IChallengeParticipants, View.OnClickListener {
    String challengeId;
    /**
     * The tab currently painted active. Every click handler repaints it white, so it has to be set
     * before any click, and onCreateView sets it only when arguments are present.
     */
    RelativeLayout lastTabClicked;
    RelativeLayout approved;
    RelativeLayout waiting;
    RelativeLayout rejected;
    RelativeLayout all;
    View rootView;
    ViewPager view_pager;
    @Inject
    ChallengeParticipantsPresenter<IChallengeParticipants> mPresenter;
    public static final int ADMIN = 0;
    public static final int OTHER = 1;

    public ChallengeParticipants() {
        lastTabClicked = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.challenge_participants, container, false);
        // Injection has to come before Attach, since mPresenter is null until the injector sets
        // it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        // Runs after rootView is inflated, because it looks up views inside it.
        Initialize();
        Bundle arguments = getArguments();
        if (arguments != null) {
            challengeId = arguments.getString("c_id");
            PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), challengeId);
            view_pager.setAdapter(adapter);
            all.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
            lastTabClicked = all;
        }
        return rootView;
    }

    private void Initialize() {
        view_pager = (ViewPager) rootView.findViewById(R.id.view_pager);
        approved = (RelativeLayout) rootView.findViewById(R.id.approved);
        approved.setOnClickListener(this);
        waiting = (RelativeLayout) rootView.findViewById(R.id.waiting);
        waiting.setOnClickListener(this);
        rejected = (RelativeLayout) rootView.findViewById(R.id.rejected);
        rejected.setOnClickListener(this);
        // The all tab's view id is R.id.other, which onClick maps back to handleAllClick.
        all = (RelativeLayout) rootView.findViewById(R.id.other);
        all.setOnClickListener(this);
    }

    private void handleAprrovedClick() {
        // The old tab is painted first, so clicking the tab that is already active paints it white
        // and then at once back to the active colour.
        lastTabClicked.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        approved.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
        lastTabClicked = approved;
        // Page indices follow PagerAdapter's construction order: 0 all, 1 approved, 2 waiting, 3
        // rejected.
        view_pager.setCurrentItem(1);
    }

    private void handleWaitingClick() {
        lastTabClicked.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        waiting.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
        lastTabClicked = waiting;
        view_pager.setCurrentItem(2);
    }

    private void handleRejectedClick() {
        lastTabClicked.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        rejected.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
        lastTabClicked = rejected;
        view_pager.setCurrentItem(3);
    }

    private void handleAllClick() {
        lastTabClicked.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        all.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.active_tab_background_color));
        lastTabClicked = all;
        view_pager.setCurrentItem(0);
    }


    @Override
    public void onClick(View v) {
        // Only the four tab views register this listener, so any other id falls through with no
        // effect.
        switch (v.getId()) {
            case R.id.approved:
                handleAprrovedClick();
                break;
            case R.id.waiting:
                handleWaitingClick();
                break;
            case R.id.rejected:
                handleRejectedClick();
                break;
            case R.id.other:
                handleAllClick();
                break;
        }
    }
}

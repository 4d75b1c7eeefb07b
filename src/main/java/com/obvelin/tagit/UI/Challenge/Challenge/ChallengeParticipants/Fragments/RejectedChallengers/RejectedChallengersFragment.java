/*
 * Lists the users who rejected one challenge. On creation it inflates its layout, gets its
 * presenter injected, attaches itself to it and reads the challenge id from its arguments. Each
 * time it resumes, it asks the presenter to build the list again. The presenter reaches the list
 * widget and context only through recyclerView() and context().
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;

import javax.inject.Inject;

public class RejectedChallengersFragment extends BaseFragment implements IRejectedChallengersFragment {

    RecyclerView            recycler;

    @Inject
    RejectedChallengersPresenter<IRejectedChallengersFragment> mPresenter;
    String                  challengeId;
    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.rejected_challengers_fragment, container, false);
        // Injection has to come before Attach, because mPresenter stays null until the injector
        // sets it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        // The caller must put the challenge id under the "c_id" argument key; if that key is
        // missing, challengeId is null.
        challengeId = getArguments().getString("c_id");

        // Initialize reads rootView, so it must run after the inflate above.
        Initialize();

        return rootView;
    }

    private void Initialize() {

        recycler = rootView.findViewById(R.id.recycler);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so the presenter builds a new adapter and fetches the data
        // again each time the screen comes back.
        mPresenter.setRejectedChallengers(challengeId);
    }

    @Override
    public RecyclerView recyclerView() {
        return recycler;
    }

    @Override
    public Context context() {
        return getContext();
    }
}

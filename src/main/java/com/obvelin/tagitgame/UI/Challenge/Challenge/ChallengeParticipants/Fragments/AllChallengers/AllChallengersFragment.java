/*
 * Shows the users of one challenge in a list. On view creation the fragment injects and attaches
 * its presenter, reads the challenge id from its arguments, looks up its views and then asks the
 * presenter to load the list. The presenter later reaches back through the getter methods to fill
 * the recycler and to switch between the progress bar and the empty state.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;

import javax.inject.Inject;

public class AllChallengersFragment extends BaseFragment implements IAllChallengersFragment {
    @Inject
    AllChallengersPresenter<IAllChallengersFragment> mPresenter;

    RecyclerView recycler;
    ProgressBar progress;
    LinearLayout empty_state;
    String challengeId;
    View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.others_challengers_fragment, container, false);

        // Injection must come before Attach and setOtherChallengers, since mPresenter stays null
        // until the component fills it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        challengeId = getArguments().getString("c_id");

        // Views are looked up before the load starts so the presenter's callback can reach them
        // through the getters.
        Initialize();
        mPresenter.setOtherChallengers(challengeId);
        return rootView;
    }

    private void Initialize(){
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
        progress = (ProgressBar) rootView.findViewById(R.id.progress);
        empty_state = (LinearLayout) rootView.findViewById(R.id.empty_state);
    }

    @Override
    public RecyclerView recyclerView() {
        return this.recycler;
    }

    @Override
    public ProgressBar progressBar() {
        return this.progress;
    }

    @Override
    public LinearLayout emptyState() {
        return empty_state;
    }

    @Override
    public Context context() {
        return getContext();
    }
}

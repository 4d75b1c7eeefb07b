/*
 * Hosts the user's challenge list: it inflates the layout, gets its presenter by injection,
 * attaches itself, finds the RecyclerView, then asks the presenter to fill it. The presenter
 * reaches back through recycler() and context(), so both must be ready before
 * setupMyChallengesList runs.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;

import javax.inject.Inject;

public class MyChallengesFragment extends BaseFragment implements IMyChallengesFragment {
    @Inject
    MyChallengesFragmentPresenter<IMyChallengesFragment> mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.challenges_fragment, container, false);
        // Injection must come before Attach, since mPresenter is null until it runs.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        // Initialize runs before the setup call because the presenter reads recycler() at once; in
        // the other order it would get null.
        Initialize();
        mPresenter.setupMyChallengesList();
        return rootView;
    }

    private void Initialize()
    {
        recycler = rootView.findViewById(R.id.recycler);
    }


    RecyclerView recycler;
    View rootView;


    @Override
    public RecyclerView recycler() {
        return recycler;
    }

    @Override
    public Context context() {
        return getContext();
    }
}

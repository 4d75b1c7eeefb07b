/*
 * Fragment showing the profile's challenges. It inflates its layout, has its presenter injected,
 * attaches itself and lets the presenter fill the recycler.
 */
package com.obvelin.tagitgame.UI.Profile.Challenges.Challenges;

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

public class ChallengesFragment extends BaseFragment implements IChallengesFragment {
    @Inject
    ChallengesFragmenPresenter<IChallengesFragment> mPresenter;

    View rootView;
    RecyclerView recycler;

    public ChallengesFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.challenges_fragment, container, false);

        // Order matters here. Injection sets mPresenter, Attach gives the presenter this view, and
        // Initialize finds the recycler, all before setupChallengesList reads recycler() and
        // context().
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        mPresenter.setupChallengesList();

        return rootView;
    }

    private void Initialize() {
        recycler =  rootView.findViewById(R.id.recycler);
    }

    @Override
    public RecyclerView recycler() {
        return recycler;
    }

    @Override
    public Context context() {
        // Returns the fragment's host context, which is null while detached. The presenter uses it
        // to build the adapter.
        return getContext();
    }
}

/*
 * Fragment that shows the profile's challenges in a RecyclerView. onCreateView inflates the
 * layout, has its presenter injected, attaches itself, finds the list and then lets the presenter
 * fill it. The presenter reaches back for the list and a context through recycler() and context().
 */
package com.obvelin.tagit.UI.Profile.Challenges.Challenges;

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

public class ChallengesFragment extends BaseFragment implements IChallengesFragment {

    RecyclerView recycler;
    View rootView;

    @Inject
    ChallengesFragmenPresenter<IChallengesFragment> mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.challenges_fragment, container, false);

        // Injection must come first, because mPresenter stays null until the component sets it and
        // Attach is called on it next.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // Initialize must run before setupChallengesList, which reads recycler() and would get
        // null otherwise.
        Initialize();
        mPresenter.setupChallengesList();
        return rootView;
    }

    private void Initialize() {
        recycler = rootView.findViewById(R.id.recycler);
    }

    @Override
    public RecyclerView recycler() {
        return recycler;
    }

    @Override
    public Context context() {
        return getContext();
    }
}

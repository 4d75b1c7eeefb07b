/*
 * Shows the posts of one challenge in a swipe-to-refresh list, and lets the user add a post or
 * send the proof that finishes the challenge. The fragment is the passive view of
 * ChallengeActivitiesPresenter. It hands over its recycler, refresh layout, finish button and
 * contexts through IChallengeActivities. The presenter fills the list and decides when the finish
 * button is enabled. Pressing finish asks the presenter for the challenge's proof type, and the
 * presenter calls back into one of the three switchTo methods to start a proof screen whose result
 * comes back in onActivityResult. When the page becomes visible, a one-second timer shows a
 * spotlight over the finish button.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BottomBarScrollAnimation;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.HidingScrollListener;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
import com.wooplr.spotlight.SpotlightView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChallengeActivities extends BaseFragment implements IChallengeActivities,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code shared by all three proof screens, so onActivityResult can tell their results
     * apart from any other.
     */
    public static final int PROOF_POST = 5123;
    @Inject
    ChallengeActivitiesPresenter<IChallengeActivities> mPresenter;
    SwipeRefreshLayout refresh;
    RecyclerView recycler;
    RelativeLayout addPostLayout;
    ImageView finish_challenge, add_challenge_activity;
    View rootView;
    /**
     * Read from the "c_id" argument in onCreateView and passed on as the "ch_id" extra to every
     * screen this fragment starts; it stays null when the fragment has no arguments.
     */
    String challengeId;
    /**
     * Handle of the pending spotlight timer, kept so the wait can be cancelled when the page is
     * hidden or its view destroyed.
     */
    private Disposable spotlightTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.challenge_activities, container, false);
        // Injection fills mPresenter, so it must come before Attach; Initialize has to run before
        // getChallengePost because the presenter reads the recycler and refresh layout back
        // through the view interface.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        Bundle bundle = getArguments();
        if (bundle != null) {
            challengeId = bundle.getString("c_id");
        }
        mPresenter.getChallengePost(challengeId);
        handleRecyclerScroll();
        return rootView;
    }

    private void Initialize() {
        recycler = rootView.findViewById(R.id.activities);
        addPostLayout = rootView.findViewById(R.id.addPostLayout);
        add_challenge_activity = rootView.findViewById(R.id.add_challenge_activity);
        add_challenge_activity.setOnClickListener(this);

        finish_challenge = rootView.findViewById(R.id.finish_challenge);
        // The finish button starts disabled; only setProofButtonVisibility in the presenter
        // enables it, and a posted proof disables it again.
        finish_challenge.setEnabled(false);
        finish_challenge.setOnClickListener(this);
        refresh = rootView.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.blueGrey);
    }

    private void handleRecyclerScroll() {
        recycler.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                BottomBarScrollAnimation.hideViews(addPostLayout);
            }

            @Override
            public void onShow() {
                BottomBarScrollAnimation.showViews(addPostLayout);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_challenge:
                // Starts no screen itself; the presenter looks up the proof type and calls back
                // into one of the switchTo methods below.
                mPresenter.switchToProof(challengeId);
                break;
            case R.id.add_challenge_activity:
                Intent intent = new Intent(getActivity(), AddPostActivity.class);
                intent.putExtra("ch_id", challengeId);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public SwipeRefreshLayout getRefresh() {
        return refresh;
    }

    @Override
    public Context getContextToPresenter() {
        return getContext();
    }


    /**
     * Each switchTo method starts its proof screen for a result under PROOF_POST, so the outcome
     * returns to onActivityResult here.
     */
    @Override
    public void switchToCameraProofType() {
        Intent intent = new Intent(getContext(), ChallengeProofCameraActivity.class);
        intent.putExtra("ch_id", challengeId);
        startActivityForResult(intent, PROOF_POST);
    }

    @Override
    public void switchToVideoProofType() {
        Intent intent = new Intent(getContext(), ChallengeProofVideoActivity.class);
        intent.putExtra("ch_id", challengeId);
        startActivityForResult(intent, PROOF_POST);
    }

    @Override
    public void switchToGalleryProofType() {
        Intent intent = new Intent(getContext(), ChallengeProofGalleryActivity.class);
        intent.putExtra("ch_id", challengeId);
        startActivityForResult(intent, PROOF_POST);
    }

    @Override
    public FragmentManager getFragManager() {
        // The presenter passes this child manager to the adapter, so fragments added through it
        // are children of this fragment.
        return getChildFragmentManager();
    }

    @Override
    public ImageView getFinishChallengeChallengeButton() {
        return finish_challenge;
    }

    @Override
    public RelativeLayout bottomMenu() {
        return addPostLayout;
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Observable.timer emits one value after a second and then completes, so the spotlight
            // is shown from onComplete on the main thread; onSubscribe stores the Disposable so
            // the wait can be cancelled.
            Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            spotlightTimer = d;
                        }

                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            showSpotLight();
                        }
                    });
            // mPresenter is checked because this hint can arrive before onCreateView has injected
            // the presenter.
            if (mPresenter != null) {
                mPresenter.setProofButtonVisibility(challengeId);
            }
        } else if (spotlightTimer != null) {
            spotlightTimer.dispose();
        }
    }

    private void showSpotLight() {
        new SpotlightView.Builder(getActivity())
                .introAnimationDuration(400)
                .enableRevealAnimation(true)
                .performClick(true)
                .fadeinTextDuration(400)
                .headingTvColor(Color.parseColor("#eb273f"))
                .headingTvSize(32)
                .headingTvText("Love")
                .subHeadingTvColor(Color.parseColor("#ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText("Like the picture?\nLet others know.")
                .maskColor(Color.parseColor("#dc000000"))
                .target(finish_challenge)
                .lineAnimDuration(400)
                .lineAndArcColor(Color.parseColor("#eb273f"))
                .dismissOnTouch(true)
                .dismissOnBackPress(true)
                .enableDismissAfterShown(true)
                .usageId("1234")
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose action is "posted" counts; a cancelled screen, or one that returns
        // no data, leaves the button as it was.
        if ((requestCode == PROOF_POST) && data != null && data.getAction() != null && data.getAction().equals("posted")) {
            if (resultCode == Activity.RESULT_OK) {
                // Dimmed to half opacity and disabled after a proof is posted; only
                // setProofButtonVisibility restores full opacity and the enabled state.
                finish_challenge.setAlpha(0.5f);
                finish_challenge.setEnabled(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the button every time the page resumes, for example after coming back from a
        // proof or add-post screen.
        mPresenter.setProofButtonVisibility(challengeId);
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView so a pending timer cannot show the spotlight against
        // a destroyed view.
        if (spotlightTimer != null) {
            spotlightTimer.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Reloads from scratch: getChallengePost builds a new adapter, so the list is replaced
        // rather than appended to.
        mPresenter.getChallengePost(challengeId);
    }
}

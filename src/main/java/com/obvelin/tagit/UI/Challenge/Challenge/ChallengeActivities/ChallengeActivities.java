/*
 * A fragment that shows a challenge's posts in a pull-to-refresh list, with a bottom bar for
 * adding a post and a finish button for submitting proof. In onCreateView the presenter is
 * injected and attached, the views are bound, the challenge id is read from the "c_id" argument,
 * and loading starts. The presenter works back through the IChallengeActivities getters to fill
 * the recycler, stop the spinner and enable the finish button. Proof goes click, then
 * switchToProof in the presenter, then one of the three switchTo methods, then
 * startActivityForResult with PROOF_POST, then onActivityResult. The finish button starts disabled
 * and only the presenter's setProofButtonVisibility enables it, on resume and whenever the
 * fragment becomes visible; a successful proof result dims and disables it again.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities;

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

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.BaseActivity.Utils.BottomBarScrollAnimation;
import com.obvelin.tagit.UI.BaseActivity.Utils.HidingScrollListener;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
import com.wooplr.spotlight.SpotlightView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChallengeActivities extends BaseFragment implements IChallengeActivities, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    View rootView;
    RecyclerView recycler;
    ImageView add_challenge_activity, finish_challenge;
    RelativeLayout addPostLayout;
    String challengeId;
    SwipeRefreshLayout refresh;
    @Inject
    ChallengeActivitiesPresenter<IChallengeActivities> mPresenter;
    Disposable spotlightTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.challenge_activities, container, false);
        // Injection must come before Attach, because mPresenter stays null until the component
        // fills it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);
        // Initialize has to run before getChallengePost, because the presenter reaches the
        // recycler and refresh layout through the getters at once.
        Initialize();
        Bundle bundle = getArguments();

        // With no arguments challengeId stays null, and that null is passed on unchanged to the
        // presenter and to the launched screens.
        if (bundle != null) {
            challengeId = bundle.getString("c_id");
        }
        mPresenter.getChallengePost(challengeId);
        handleRecyclerScroll();
        return rootView;
    }

    private void Initialize() {
        recycler = (RecyclerView) rootView.findViewById(R.id.activities);
        addPostLayout = (RelativeLayout) rootView.findViewById(R.id.addPostLayout);
        add_challenge_activity = (ImageView) rootView.findViewById(R.id.add_challenge_activity);
        add_challenge_activity.setOnClickListener(this);
        finish_challenge = (ImageView) rootView.findViewById(R.id.finish_challenge);
        // The button stays disabled until the presenter's checks pass in setProofButtonVisibility.
        finish_challenge.setEnabled(false);
        finish_challenge.setOnClickListener(this);
        refresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.blueGrey);

    }

    /**
     * Slides the bottom add-post bar out and back in as HidingScrollListener reports hide and
     * show, so it does not cover the list while scrolling.
     */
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
        // Both buttons share this listener, and the listener tells them apart by view id.
        switch (v.getId()) {
            case R.id.add_challenge_activity: {
                Intent postIntent = new Intent(getActivity(), AddPostActivity.class);
                postIntent.putExtra("ch_id", challengeId);
                // This screen is started without a request code, so unlike the proof screens its
                // result never comes back to onActivityResult.
                getContext().startActivity(postIntent);
                break;
            }
            case R.id.finish_challenge: {
                // The presenter looks up the challenge's proof type and then calls back exactly
                // one of the switchTo methods, or none for an unknown type.
                mPresenter.switchToProof(challengeId);
                break;
            }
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
        if (isVisibleToUser && mPresenter != null) {
            // The timer emits once after one second and then completes, so onComplete shows the
            // spotlight on the main thread. onSubscribe disposes any earlier pending timer, so
            // quick repeated visibility changes leave only the newest one able to fire.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (spotlightTimer != null) {
                                spotlightTimer.dispose();
                            }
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

            // The finish button's state is checked again each time the fragment becomes visible,
            // not only on resume.
            mPresenter.setProofButtonVisibility(challengeId);

        }
    }

    /**
     * Draws a masked overlay with heading and text pointing at the finish button; it is dismissed
     * by touch or back press.
     */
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
                .usageId("1234") //UNIQUE ID
                .show();
    }

    //request code for the proof activities
    public static final int PROOF_POST = 5123;

    /**
     * Only a PROOF_POST result whose action is "posted" and whose code is RESULT_OK dims the
     * button to alpha 0.5 and disables it. A cancelled result, a missing intent or another action
     * leaves it unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PROOF_POST) {
            if (data != null) {
                if (data.getAction() != null && data.getAction().equals("posted") && resultCode == Activity.RESULT_OK) {
                    finish_challenge.setAlpha((float) 0.5);
                    finish_challenge.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from a proof screen, runs the check again. Because that
        // check can only enable, the disabled state set in onActivityResult stays unless the
        // server data still passes the checks.
        mPresenter.setProofButtonVisibility(challengeId);
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels a pending timer, so showSpotLight cannot run against a view that has
        // been destroyed.
        if (spotlightTimer != null) {
            spotlightTimer.dispose();
            spotlightTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // This reload builds a fresh adapter and loads all posts again instead of appending to the
        // current list.
        mPresenter.getChallengePost(challengeId);
    }
}

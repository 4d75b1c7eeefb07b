/*
 * Shows another user's profile, identified by the u_id intent extra, and lets the viewer follow,
 * unfollow, request to follow a private account, send a message, or open the follower and
 * following lists. The injected presenter loads data and calls back through the
 * IUserProfileActivity setters and widget getters. Click handling here updates the UI before the
 * presenter's writes land. Unfollow is the one action that reloads: after a two-second delay it
 * asks the presenter to refetch the profile and privacy state, with a progress indicator shown
 * meanwhile.
 */
package com.obvelin.tagitgame.UI.UserProfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.FollowersActivity;
import com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.FollowingsActivity;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserProfileActivity extends BaseActivity implements IUserProfileActivity, View.OnClickListener {

    private ImageView profile_pic, private_account;
    private TextView fullname, location, nb_challenges, nb_followers, nb_following;
    private RecyclerView challenges;
    private LinearLayout followLayout, followedLayout;
    private Button follow, message, unfollow, private_follow, pending;
    private RelativeLayout followingBtn, followerBtn;
    /**
     * Pending two-second reload after an unfollow; kept so onDestroy can dispose it before it
     * calls into a destroyed screen.
     */
    private Disposable unfollowTimer;
    private ImageButton back;

    @Inject
    UserProfilePresenter<IUserProfileActivity> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        // Injection must come first so mPresenter exists, and Attach must precede any presenter
        // call because the presenter reaches the screen through getView().
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        // Widgets are looked up before the presenter runs, since its callbacks use the getters
        // that return these fields.
        Initialize();
        // Three loads for the same id are issued back to back: profile fields and follow state,
        // private-account state, and the challenge list. Nothing here orders their results.
        mPresenter.setUserProfile(getIntent().getStringExtra("u_id"));
        mPresenter.handlePrivateAccountState(getIntent().getStringExtra("u_id"));
        mPresenter.setChallengeList(getIntent().getStringExtra("u_id"));
    }

    private void Initialize() {
        followedLayout = (LinearLayout) findViewById(R.id.followedLayout);
        followLayout = (LinearLayout) findViewById(R.id.followLayout);
        follow = (Button) findViewById(R.id.follow);
        follow.setOnClickListener(this);
        pending = (Button) findViewById(R.id.pending);
        private_follow = (Button) findViewById(R.id.private_follow);
        private_follow.setOnClickListener(this);
        message = (Button) findViewById(R.id.message);
        unfollow = (Button) findViewById(R.id.unfollow);
        unfollow.setOnClickListener(this);
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);

        followingBtn = (RelativeLayout) findViewById(R.id.followingBtn);
        followingBtn.setOnClickListener(this);
        followerBtn = (RelativeLayout) findViewById(R.id.followerBtn);
        followerBtn.setOnClickListener(this);

        profile_pic = (ImageView) findViewById(R.id.profile_pic);
        fullname = (TextView) findViewById(R.id.fullname);
        location = (TextView) findViewById(R.id.location);
        nb_challenges = (TextView) findViewById(R.id.nb_challenges);
        nb_following = (TextView) findViewById(R.id.nb_following);
        nb_followers = (TextView) findViewById(R.id.nb_followers);
        private_account = (ImageView) findViewById(R.id.private_account);
        challenges = (RecyclerView) findViewById(R.id.challenges);
        // Turned off so the challenge list does not run its own nested scroll.
        challenges.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both list screens receive the profile's id under the key id, not u_id.
            case R.id.followingBtn:
                Intent i = new Intent(this, FollowingsActivity.class);
                i.putExtra("id", getIntent().getStringExtra("u_id"));
                startActivity(i);
                break;
            case R.id.followerBtn:
                Intent i2 = new Intent(this, FollowersActivity.class);
                i2.putExtra("id", getIntent().getStringExtra("u_id"));
                startActivity(i2);
                break;
            case R.id.back:
                finish();
                break;
            // The request is sent and the button swaps to pending right away, without waiting for
            // the write.
            case R.id.private_follow:
                mPresenter.sendRequest(getIntent().getStringExtra("u_id"));
                private_follow.setVisibility(View.GONE);
                pending.setVisibility(View.VISIBLE);
                break;
            // Follow updates the UI at once: the buttons switch and the shown follower count is
            // bumped from its displayed text, for example 12 becomes 13. The count text must be a
            // plain integer for Integer.valueOf.
            case R.id.follow:
                mPresenter.followUser(getIntent().getStringExtra("u_id"));
                followLayout.setVisibility(View.GONE);
                followedLayout.setVisibility(View.VISIBLE);
                int count = Integer.valueOf(nb_followers.getText().toString());
                nb_followers.setText(String.valueOf(count + 1));
                break;
            case R.id.unfollow:
                // Unfollow hides the followed buttons and shows progress. Two seconds later the
                // profile and privacy state are refetched, which sets the buttons and counts from
                // stored data again.
                mPresenter.unfollowUser(getIntent().getStringExtra("u_id"));
                followedLayout.setVisibility(View.GONE);
                showProgress();
                Observable.timer(2, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        unfollowTimer = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mPresenter.setUserProfile(getIntent().getStringExtra("u_id"));
                        mPresenter.handlePrivateAccountState(getIntent().getStringExtra("u_id"));
                        cancelProgress();
                    }
                });
                // The decrement happens right away, before the delayed reload, so 13 shows as 12
                // until the refetch overwrites it.
                int count2 = Integer.valueOf(nb_followers.getText().toString());
                nb_followers.setText(String.valueOf(count2 - 1));
                break;
        }
    }

    @Override
    public void setUserProfileValue(User user) {
        fullname.setText(user.getFullName());
        // Country then city, for example "France, Lyon".
        location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        nb_challenges.setText(String.valueOf(user.getChallengeCount()));
        nb_following.setText(String.valueOf(user.getFollowingCount()));
        nb_followers.setText(String.valueOf(user.getFollowerCount()));
        // Picasso loads the image path asynchronously into the avatar view.
        Picasso.with(getApplicationContext()).load(user.getUserProfileImagePath()).into(profile_pic);
    }

    @Override
    public void setUserProfileButtons(Boolean followd) {
        // Shows exactly one of the two layouts: the followed one when true, the follow one
        // otherwise.
        if (followd) {
            followedLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
        } else {
            followLayout.setVisibility(View.VISIBLE);
            followedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return challenges;
    }

    @Override
    public Button getMessageButton() {
        return message;
    }

    @Override
    public ImageView getPrivateAccount() {
        return private_account;
    }

    @Override
    public Button getFollowButton() {
        return follow;
    }

    @Override
    public Button getPrivateFollowButton() {
        return private_follow;
    }

    @Override
    public Button getPendingButton() {
        return pending;
    }

    /**
     * The activity itself serves as the context the presenter uses for intents, toasts and the
     * adapter.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancels a reload still pending from an unfollow; null means no unfollow happened.
        if (unfollowTimer != null) {
            unfollowTimer.dispose();
        }
        super.onDestroy();
    }

}

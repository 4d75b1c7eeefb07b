/*
 * Shows another user's profile and lets the viewer follow, unfollow, request to follow a private
 * account, message, or browse followers and followings. The user id comes from the launching
 * intent's "u_id" extra and is reread on every use. Loading and privacy rules live in the injected
 * presenter, which calls back through the IUserProfileActivity getters and setters. This class
 * wires views and clicks and updates the screen optimistically before the presenter's writes
 * finish. After an unfollow, a 2-second timer reloads the profile; its handle is kept in
 * unfollowTimer so onDestroy can cancel it.
 */
package com.obvelin.tagit.UI.UserProfile;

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

import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersActivity;
import com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsActivity;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserProfileActivity extends BaseActivity implements IUserProfileActivity,View.OnClickListener {

    private ImageButton back;
    private Button message,follow,unfollow,private_follow,pending;
    private  LinearLayout followedLayout,followLayout;
    private TextView fullname,location,nb_challenges,nb_following,nb_followers;
    private ImageView profile_pic,private_account;
    private RecyclerView challenges;
    private RelativeLayout followingBtn,followerBtn;
    /**
     * Handle of the pending post-unfollow reload; null until the first unfollow click, and
     * replaced by each later one.
     */
    private Disposable unfollowTimer;
    
    /**
     * Set by injection in onCreate and null until getActivityComponent().Inject runs.
     */
    @Inject
    UserProfilePresenter<IUserProfileActivity> mPresenter ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);
        // Injection must come before Attach, and Attach before the presenter calls below, because
        // those calls reach the screen through getView().
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Views are looked up after setContentView and before the presenter runs, since
        // setChallengeList uses getRecycler() straight away and the load callbacks write into
        // these fields.
        Initialize();
        // Profile, privacy state and challenge list are three separate presenter calls for the
        // same u_id, each starting its own data-manager read.
        mPresenter.setUserProfile(getIntent().getStringExtra("u_id"));
        mPresenter.handlePrivateAccountState(getIntent().getStringExtra("u_id"));
        mPresenter.setChallengeList(getIntent().getStringExtra("u_id"));
    }

    /**
     * Registers this activity as the click handler for follow, private follow, unfollow, back,
     * followers and followings. The message button gets its listener from the presenter once the
     * profile loads, and pending gets none here.
     */
    private void Initialize() {
        followedLayout =findViewById(R.id.followedLayout);
        followLayout = findViewById(R.id.followLayout);
        follow =findViewById(R.id.follow);
        follow.setOnClickListener(this);
        pending =findViewById(R.id.pending);
        private_follow =findViewById(R.id.private_follow);
        private_follow.setOnClickListener(this);
        message =findViewById(R.id.message);
        unfollow =findViewById(R.id.unfollow);
        unfollow.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);

        followingBtn=findViewById(R.id.followingBtn);
        followingBtn.setOnClickListener(this);
        followerBtn=findViewById(R.id.followerBtn);
        followerBtn.setOnClickListener(this);

        profile_pic=findViewById(R.id.profile_pic);
        fullname=findViewById(R.id.fullname);
        location=findViewById(R.id.location);
        nb_challenges=findViewById(R.id.nb_challenges);
        nb_following=findViewById(R.id.nb_following);
        nb_followers=findViewById(R.id.nb_followers);
        private_account=findViewById(R.id.private_account);
        challenges=findViewById(R.id.challenges);
        challenges.setNestedScrollingEnabled(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // Sends a follow request and switches the button to pending at once, without waiting
            // for the write.
            case R.id.private_follow:
                mPresenter.sendRequest(getIntent().getStringExtra("u_id"));
                private_follow.setVisibility(View.GONE);
                pending.setVisibility(View.VISIBLE);

                break;
            case R.id.followerBtn:
                // The followers and followings screens take the id under the key "id", not "u_id".
                Intent intent=new Intent(this, FollowersActivity.class);
                intent.putExtra("id",getIntent().getStringExtra("u_id"));
                startActivity(intent);
                break;
            case R.id.followingBtn:
                intent=new Intent(this, FollowingsActivity.class);
                intent.putExtra("id",getIntent().getStringExtra("u_id"));
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            // Follows and updates the screen optimistically: the count is parsed from the text
            // setUserProfileValue wrote, so "12" becomes "13" without a reload.
            case R.id.follow:
                mPresenter.followUser(getIntent().getStringExtra("u_id"));
                followLayout.setVisibility(View.GONE);
                followedLayout.setVisibility(View.VISIBLE);
                int count=Integer.valueOf(nb_followers.getText().toString());
                nb_followers.setText(String.valueOf(count+1));
                break;
            // Unfollows, hides the followed controls and shows progress. Two seconds later the
            // profile and privacy state are reloaded, which rewrites the counts and buttons from
            // stored data, and the progress is cancelled.
            case R.id.unfollow:
                mPresenter.unfollowUser(getIntent().getStringExtra("u_id"));
                followedLayout.setVisibility(View.GONE);
                showProgress();
                Observable.timer(2, TimeUnit.SECONDS)
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                unfollowTimer = d;
                            }

                            @Override
                            public void onNext(Long value) {}

                            @Override
                            public void onError(Throwable e) {}

                            // Runs once the 2-second timer completes; disposing unfollowTimer
                            // before then stops it.
                            @Override
                            public void onComplete() {
                                mPresenter.setUserProfile(getIntent().getStringExtra("u_id"));
                                mPresenter.handlePrivateAccountState(getIntent().getStringExtra("u_id"));
                                cancelProgress();
                            }
                        });

                // Meanwhile the shown follower count drops by one at once, for example "13" to
                // "12", until the reload overwrites it.
                int count1=Integer.valueOf(nb_followers.getText().toString());
                nb_followers.setText(String.valueOf(count1-1));

                break;
            default:break;
        }
    }


    /**
     * Fills the header from a loaded User. The location reads "country, city", for example
     * "France, Paris", and Picasso loads the picture asynchronously into profile_pic.
     */
    @Override
    public void setUserProfileValue(User user) {

        fullname.setText(user.getFullName());
        location.setText(String.format("%s, %s", user.getCountry(), user.getCity()));
        nb_challenges.setText(String.valueOf(user.getChallengeCount()));
        nb_following.setText(String.valueOf(user.getFollowingCount()));
        nb_followers.setText(String.valueOf(user.getFollowerCount()));
        Picasso.with(getApplicationContext()).load(user.getUserProfileImagePath()).into(profile_pic);
    }

    /**
     * true shows the followed layout and hides the follow layout; false does the reverse, so only
     * one of the two is visible afterwards.
     */
    @Override
    public void setUserProfileButtons(Boolean followed) {

        if (followed){
            followedLayout.setVisibility(View.VISIBLE);
            followLayout.setVisibility(View.GONE);
        }
        else {
            followLayout.setVisibility(View.VISIBLE);
            followedLayout.setVisibility(View.GONE);

        }
    }

    /**
     * The getters hand the presenter raw widgets so it can set their visibility and listeners
     * itself.
     */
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
     * Returns the activity itself, which the presenter uses to start activities and show toasts.
     */
    @Override
    public Context getContext() {
        return UserProfileActivity.this;
    }

    /**
     * Cancelling the pending reload keeps its callback from calling the presenter after the screen
     * is gone.
     */
    @Override
    protected void onDestroy() {
        if (unfollowTimer != null) {
            unfollowTimer.dispose();
        }
        super.onDestroy();
    }
}

/*
 * Shows one challenge proof post for review: the challenge header and theme, the poster's profile,
 * the post body with its images or video, and the participant's proof status. onCreate reads the
 * challenge, post and user ids from the launching intent and asks the injected presenter to load
 * each part. The presenter answers through the set methods and also reaches widgets through the
 * getters to toggle panels and the status dot. Accept and reject clicks pass the decision to the
 * presenter and update the status views at once.
 */
package com.obvelin.tagitgame.UI.Challenge.AdminAproval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagitgame.UI.VideoPlayer.VideoPlayerActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ChallengeApprovalActivity extends BaseActivity implements IChallengeApprovalActivity ,View.OnClickListener {
    @Inject
    ChallengeApprovalPresenter<IChallengeApprovalActivity> mPresenter;
    /**
     * Status panels; the presenter reveals one of them according to the participant status, and an
     * accept or reject click hides the button panel.
     */
    LinearLayout approve_btn_layout,accept_message,reject_message,pending;
    ImageView header1,play_btn,accept,reject,media_photo,profile_pic,right_arrow,left_arrow,proof_state;
    TextView body,time,challenge_title,user_name;
    CardView admin_feed_back_layout;
    LinearLayout post_image;
    LinearLayout post_video;
    ViewPager view_pager;
    ImageButton close;
    View overlay,background;
    /**
     * Ids taken from the intent in onCreate and reused by the click handlers and by setPost, so
     * they must be set before either of those runs.
     */
    String postId,challengeId,userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_aproval);
        // Injection fills mPresenter, so it must come before Attach. Initialize follows
        // setContentView because it looks up views in that layout, and it must finish before any
        // presenter callback writes to them.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
       // A missing from extra yields -1; the value is only passed on to the presenter's status
       // handling.
       int from =  getIntent().getIntExtra("from",-1);
        postId = getIntent().getStringExtra("post");
        challengeId = getIntent().getStringExtra("challenge");
        userId = getIntent().getStringExtra("user");
        // These are three independent loads and nothing orders their replies, so each view setter
        // has to work whichever results have already arrived.
        mPresenter.setChallengeData(challengeId,userId,from);
        mPresenter.getUserData(userId);
        mPresenter.getPost(challengeId,postId);
    }

    /**
     * Binds the widget fields once and makes this activity the click listener for close, both
     * arrows, accept and reject; the play button gets its own listener later in setPost.
     */
    private void Initialize(){
        header1 = findViewById(R.id.header1);
        admin_feed_back_layout = findViewById(R.id.admin_feed_back_layout);
        post_image = findViewById(R.id.post_image);
        post_video = findViewById(R.id.post_video);
        profile_pic = findViewById(R.id.profile_pic);
        proof_state = findViewById(R.id.proof_state);
        user_name = findViewById(R.id.user_name);
        challenge_title = findViewById(R.id.challenge_title);
        time = findViewById(R.id.time);
        body = findViewById(R.id.body);
        // LinkMovementMethod makes links in the post body clickable.
        body.setMovementMethod(LinkMovementMethod.getInstance());
        view_pager = findViewById(R.id.view_pager);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        right_arrow = findViewById(R.id.right_arrow);
        right_arrow.setOnClickListener(this);
        left_arrow = findViewById(R.id.left_arrow);
        left_arrow.setOnClickListener(this);
        overlay = findViewById(R.id.overlay);
        background = findViewById(R.id.background);
        media_photo = findViewById(R.id.media_photo);
        play_btn = findViewById(R.id.play_btn);
        approve_btn_layout = findViewById(R.id.approve_btn_layout);
        accept= findViewById(R.id.accept);
        accept.setOnClickListener(this);
        reject= findViewById(R.id.reject);
        reject.setOnClickListener(this);
        accept_message= findViewById(R.id.accept_message);
        reject_message= findViewById(R.id.reject_message);
        pending= findViewById(R.id.pending);
    }

    /**
     * Returns the activity itself as the Context the presenter uses to build the image pager and
     * its intents.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.right_arrow:
                // Pages by one from the current item. For example, on page 2 right asks for page 3
                // and left asks for page 1. ViewPager clamps the index, so right on the last page
                // or left on the first leaves the page unchanged.
                int next_page = view_pager.getCurrentItem()+1;
                view_pager.setCurrentItem(next_page);
                break;
            case R.id.left_arrow:
                int previous_page = view_pager.getCurrentItem()-1;
                view_pager.setCurrentItem(previous_page);
                break;
            case R.id.accept:
                // The decision goes to the presenter and the panel switches to the accepted state
                // immediately, without waiting for any result of the write.
                mPresenter.acceptProof(challengeId,postId,userId);
                approve_btn_layout.setVisibility(View.GONE);
                accept_message.setVisibility(View.VISIBLE);
                proof_state.setImageResource(R.drawable.ic_green_dot);
                break;
            case R.id.reject:
                // Same as accept, but shows the rejection notice and the red dot.
                mPresenter.rejectProof(challengeId,postId,userId);
                approve_btn_layout.setVisibility(View.GONE);
                reject_message.setVisibility(View.VISIBLE);
                proof_state.setImageResource(R.drawable.ic_red_dot);
                break;
        }
    }

    @Override
    public void setChallenge(Challenge challenge) {
        // A null or empty image path falls back to a bundled drawable instead of being handed to
        // Picasso.
        challenge_title.setText(challenge.getName());
        if(challenge.getPathImg()!=null && !challenge.getPathImg().isEmpty())
            Picasso.with(getApplicationContext()).load(challenge.getPathImg()).into(header1);
        else
        header1.setImageResource(R.drawable.dog_wolking);

        // Theme colours 1 to 10 each pick a matching background and gradient overlay; for example,
        // 4 gives green_bc with gradient_green. Any other value leaves both views as the layout
        // defined them.
        switch (challenge.getThemeColor()) {
            case 1:
                background.setBackground(getResources().getDrawable(R.drawable.purple_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_purple));
                break;
            case 2:
                background.setBackground(getResources().getDrawable(R.drawable.blue_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_blue));
                break;
            case 3:
                background.setBackground(getResources().getDrawable(R.drawable.light_blue_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_light_blue));
                break;
            case 4:
                background.setBackground(getResources().getDrawable(R.drawable.green_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_green));
                break;
            case 5:
                background.setBackground(getResources().getDrawable(R.drawable.light_green_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_light_green));
                break;
            case 6:
                background.setBackground(getResources().getDrawable(R.drawable.yellow_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_yellow));
                break;
            case 7:
                background.setBackground(getResources().getDrawable(R.drawable.red_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_red));
                break;
            case 8:
                background.setBackground(getResources().getDrawable(R.drawable.pink_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_pink));
                break;
            case 9:
                background.setBackground(getResources().getDrawable(R.drawable.gray_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_gray));
                break;
            case 10:
                background.setBackground(getResources().getDrawable(R.drawable.black_bc));
                overlay.setBackground(getResources().getDrawable(R.drawable.gradient_black));
                break;
        }
    }

    @Override
    public void setUser(User user) {
        // Picasso loads the profile image into profile_pic in the background, while the full name
        // is set at once.
        Picasso.with(this).load(user.getUserProfileImagePath()).into(profile_pic);
        user_name.setText(user.getFullName());
    }

    @Override
    public void setPost(final Post post) {
        // The creation date is formatted by BaseUtils.getDate; the body stays hidden unless the
        // post has non-empty text.
        time.setText(BaseUtils.getDate(post.getCreationDate()));
        if(post.getBody()!=null && !post.getBody().isEmpty()){
            body.setText(post.getBody());
            body.setVisibility(View.VISIBLE);
        }if(post.getType() == 0){
            post_image.setVisibility(View.VISIBLE);
            mPresenter.setPostImageData(challengeId,postId);
        }
        else if(post.getType() ==1){
            post_video.setVisibility(View.VISIBLE);
            Picasso.with(this).load(post.getVideoThumb()).into(media_photo);
            // post is final so that this listener can read its video URL when tapped; the URL is
            // passed to VideoPlayerActivity as the intent data.
            play_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChallengeApprovalActivity.this, VideoPlayerActivity.class);
                    intent.setData(Uri.parse(post.getVideoUrl()));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The getters below expose raw widgets so the presenter can set the adapter, visibility and
     * the status dot directly.
     */
    @Override
    public ViewPager getViewPager() {
        return view_pager;
    }

    @Override
    public ImageView getLeftArrow() {
        return left_arrow;
    }

    @Override
    public ImageView getRightArrow() {
        return right_arrow;
    }

    @Override
    public ImageView getProofState() {
        return proof_state;
    }

    @Override
    public Boolean isReviewed() {
        // Reads the boolean review extra, which is false when the launching intent omits it.
        return getIntent().getBooleanExtra("review",false);
    }

    @Override
    public LinearLayout approveLayout() {
        return approve_btn_layout;
    }

    @Override
    public LinearLayout acceptLayout() {
        return accept_message;
    }

    @Override
    public LinearLayout rejectLayout() {
        return reject_message;
    }

    @Override
    public LinearLayout pendingLayout() {
        return pending;
    }

    /**
     * This is the Activity the presenter uses as the scene-transition source when it opens an
     * image.
     */
    @Override
    public Activity activity() {
        return this;
    }
}

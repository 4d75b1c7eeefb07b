/*
 * Shows one participant's proof post for a challenge and lets an admin accept or reject it.
 * onCreate reads the post, challenge and user ids and a "from" value from the launching intent,
 * then asks the injected presenter to load the challenge, the user and the post. The presenter
 * answers through setChallenge, setUser and setPost, and it also changes views directly through
 * the getters this class exposes. Views must be bound in Initialize before those loads start,
 * because every callback writes into them. Accept and reject clicks send the decision to the
 * presenter and switch the on-screen state at once.
 */
package com.obvelin.tagit.UI.Challenge.AdminAproval;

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

import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagit.UI.VideoPlayer.VideoPlayerActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ChallengeApprovalActivity extends BaseActivity implements IChallengeApprovalActivity , View.OnClickListener {

    /**
     * Filled in by the activity component during onCreate, so it is null until that Inject call
     * has run.
     */
    @Inject
    ChallengeApprovalPresenter<IChallengeApprovalActivity> mPresenter ;
    //fixedHeader
    ImageView header1;
    TextView challenge_title;

    //cardView
    CardView admin_feed_back_layout;
    LinearLayout post_image;
    LinearLayout post_video;
    ImageView profile_pic;
    ImageView proof_state;
    TextView user_name;
    TextView time;
    TextView body;

    ViewPager view_pager;

    //ImagePart
    ImageView left_arrow ;
    ImageView right_arrow ;

    //video part
    View overlay;
    View background;
    ImageView media_photo;
    ImageView play_btn;


    //optionsLayout
    LinearLayout approve_btn_layout;
    ImageView accept;
    ImageView reject;

    LinearLayout accept_message;
    LinearLayout reject_message;
    LinearLayout pending;

    ImageButton close;

    //variables
    String challengeId;
    String userId;
    String postId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_aproval);
        // Injection has to come before Attach, and Attach before the loads below, because the
        // presenter's callbacks reach the screen through getView().
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();


        // Without a "from" extra this is -1. The presenter shows approve buttons only when it is
        // ChallengeParticipants.ADMIN, and any other value shows the pending layout.
        int from = getIntent().getIntExtra("from",-1) ;
        // Extra keys are "post", "challenge" and "user". A missing extra gives null, which is then
        // passed straight into the presenter calls.
        postId = getIntent().getStringExtra("post") ;
        challengeId = getIntent().getStringExtra("challenge") ;
        userId = getIntent().getStringExtra("user") ;
       mPresenter.setChallengeData(challengeId,userId,from);
       mPresenter.getUserData(userId);
       mPresenter.getPost(challengeId,postId);

    }

    //region Initialize

    private void Initialize() {

        header1 = (ImageView)findViewById(R.id.header1);
        admin_feed_back_layout = (CardView)findViewById(R.id.admin_feed_back_layout);
        post_image = (LinearLayout)findViewById(R.id.post_image);
        post_video = (LinearLayout)findViewById(R.id.post_video);
        profile_pic = (ImageView)findViewById(R.id.profile_pic);
        proof_state = (ImageView)findViewById(R.id.proof_state);
        user_name = (TextView)findViewById(R.id.user_name);
        challenge_title = (TextView)findViewById(R.id.challenge_title);
        time = (TextView)findViewById(R.id.time);
        body = (TextView)findViewById(R.id.body);
        // Makes links inside the post body clickable instead of plain text.
        body.setMovementMethod(LinkMovementMethod.getInstance());



        view_pager =(ViewPager)findViewById(R.id.view_pager);

        close = (ImageButton)findViewById(R.id.close);
        // The close button, both arrows, accept and reject all share this activity's onClick. The
        // play button gets its own listener in setPost.
        close.setOnClickListener(this);

        right_arrow = (ImageView)findViewById(R.id.right_arrow);
        right_arrow.setOnClickListener(this);
        left_arrow = (ImageView)findViewById(R.id.left_arrow);
        left_arrow.setOnClickListener(this);

        //overLay
        overlay = findViewById(R.id.overlay);
        background = findViewById(R.id.background);
        media_photo = (ImageView)findViewById(R.id.media_photo);
        play_btn =(ImageView)findViewById(R.id.play_btn);

        //options layout
        approve_btn_layout =(LinearLayout)findViewById(R.id.approve_btn_layout);
        accept = (ImageView)findViewById(R.id.accept);
        accept.setOnClickListener(this);
        reject = (ImageView)findViewById(R.id.reject);
        reject.setOnClickListener(this);
        accept_message =(LinearLayout)findViewById(R.id.accept_message);
        reject_message =(LinearLayout)findViewById(R.id.reject_message);
        pending = (LinearLayout)findViewById(R.id.pending);

    }

    //endregion

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            //ImagePart
            case R.id.left_arrow:
                // Each arrow moves the pager one page. ViewPager clamps the target to the
                // adapter's range, so pressing left on page 0 asks for -1 and stays on page 0.
                int leftItem = view_pager.getCurrentItem();
                view_pager.setCurrentItem(leftItem - 1);

                break;
            case R.id.right_arrow:
                int rightItem = view_pager.getCurrentItem();
                view_pager.setCurrentItem(rightItem + 1);
                break;

            //Buttons
            case R.id.accept:
                // The screen switches to the accepted message and a green dot without waiting for
                // the write to finish, and no failure is reported back here.
                mPresenter.acceptProof(challengeId,postId,userId);

                approve_btn_layout.setVisibility(View.GONE);
                accept_message.setVisibility(View.VISIBLE);
                proof_state.setImageResource(R.drawable.ic_green_dot);

                break;
            case R.id.reject:
                // Mirrors accept: it hides the buttons, shows the rejected message and a red dot
                // immediately.
                mPresenter.rejectProof(challengeId,postId,userId);

                approve_btn_layout.setVisibility(View.GONE);
                reject_message.setVisibility(View.VISIBLE);
                proof_state.setImageResource(R.drawable.ic_red_dot);
                break;
            case R.id.close:
                finish();
                break;


        }
    }

    @Override
    public void setChallenge(Challenge challenge) {
        challenge_title.setText(challenge.getName());
        if(challenge.getPathImg()!=null && !challenge.getPathImg().isEmpty()) {
            Picasso.with(getApplicationContext()).load(challenge.getPathImg()).into(header1);

        }else{
            header1.setImageResource(R.drawable.dog_wolking);
        }
        switch (challenge.getThemeColor())
        {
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
        // The profile image is loaded by path with Picasso into the round avatar.
        Picasso.with(this).load(user.getUserProfileImagePath()).into(profile_pic);
        user_name.setText(user.getFullName());
    }


    @Override
    public void setPost(Post post) {
        // The creation date is formatted by BaseUtils.getDate before display.
        time.setText(BaseUtils.getDate(post.getCreationDate()));
        // The body is shown only when it has text. Otherwise it keeps whatever visibility the
        // layout gives it.
        if(post.getBody()!=null && !post.getBody().isEmpty()) {
            body.setText(post.getBody());
            body.setVisibility(View.VISIBLE);
        }
        // Type 0 is an image post: the presenter loads its images and fills the pager. Type 1 is a
        // video post: it shows a thumbnail, and play opens VideoPlayerActivity with the video URL
        // as intent data. Any other type shows neither section.
        if(post.getType() == 0){
            post_image.setVisibility(View.VISIBLE);
            mPresenter.setPostImageData(challengeId,postId);
        }else if(post.getType() == 1)
        {
            post_video.setVisibility(View.VISIBLE);
            Picasso.with(this).load(post.getVideoThumb()).into(media_photo);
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
     * These getters hand raw views to the presenter, which sets their images, visibility and pager
     * adapter itself.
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
        // Returns false when the launching intent has no "review" extra.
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
     * activity() and getContext() both return this activity. activity() supplies the source for
     * the image scene transition.
     */
    @Override
    public Activity activity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }
}

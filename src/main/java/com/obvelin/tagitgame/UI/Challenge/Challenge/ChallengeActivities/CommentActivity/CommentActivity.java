/*
 * Shows one post's comments and lets the user add a comment. onCreate reads intent extras, fills
 * the post header from a JSON-encoded post, and asks the injected presenter to load comments for
 * each id extra that is present. onClick sends the typed text through the presenter call that
 * matches those same extras. A text watcher keeps the send button disabled while the box is empty,
 * and the presenter reaches back into this activity through getRecycler and getContext.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.Posts.Posts;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BaseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class CommentActivity extends BaseActivity implements ICommentActivity, View.OnClickListener, TextWatcher {
    /**
     * Assigned by the activity component in onCreate; it stays null until
     * getActivityComponent().Inject(this) has run.
     */
    @Inject
    CommentPresenter<ICommentActivity> mPresenter;
    RecyclerView commentList;
    private TextView challenge_name, body, user_name, meta_message, time, likeCounts, commentsCounts;
    private ImageView profile_pic, media, like, comment;
    private FrameLayout commentBtn;
    private EditText commentText;
    ImageButton back;
    /**
     * Filled from intent extras when present, otherwise left null; challengeId is sent with post
     * comments and challengeName feeds the #-prefixed header.
     */
    String challengeId, challengeName;
    /**
     * Set only when a "post" extra was decoded; onClick reads its id later, so it has to be kept
     * after onCreate.
     */
    Posts post;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Pans the window instead of resizing it when the keyboard opens, so the comment box stays
        // in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Injection must come before Attach, because mPresenter is null until this call fills it.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);

        // Views must be bound before setPostValues writes to them and before the presenter asks
        // for the list through getRecycler.
        Initialize();
        if (getIntent().getStringExtra("challengeId") != null){
            challengeId = getIntent().getStringExtra("challengeId");
        }
        if (getIntent().getStringExtra("challengeName") != null){
            challengeName = getIntent().getStringExtra("challengeName");
        }
        // Gson rebuilds the Posts object from the JSON string in the "post" extra; the TypeToken
        // supplies its type.
        if (getIntent().getStringExtra("post")!= null){
            Gson gson = new Gson();
            Type type = new TypeToken<Posts>() {
            }.getType();
            post = gson.fromJson(getIntent().getStringExtra("post"), type);
            setPostValues(post);
            mPresenter.setCommentList(post.getId());
        }
        // These checks are independent, so each id extra that is present triggers its own
        // setCommentList, and each call replaces the list's adapter.
        if (getIntent().getStringExtra("postId")!= null){
            mPresenter.setCommentList(getIntent().getStringExtra("postId"));
        }
        if (getIntent().getStringExtra("actionId")!= null){
            mPresenter.setCommentList(getIntent().getStringExtra("actionId"));
        }
        if (getIntent().getStringExtra("c_id")!= null){
            mPresenter.setCommentList(getIntent().getStringExtra("c_id"));
        }
    }

    private void Initialize() {
        commentList = findViewById(R.id.commentList);
        commentList.setNestedScrollingEnabled(false);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        profile_pic = findViewById(R.id.profile_pic);
        media = findViewById(R.id.media);
        user_name = findViewById(R.id.user_name);
        meta_message = findViewById(R.id.meta_message);
        challenge_name = findViewById(R.id.challenge_name);
        time = findViewById(R.id.time);
        likeCounts = findViewById(R.id.likeCounts);
        commentsCounts = findViewById(R.id.commentsCounts);
        body = findViewById(R.id.body);
        like = findViewById(R.id.like);
        comment = findViewById(R.id.comment);
        commentText = findViewById(R.id.commentText);
        commentText.addTextChangedListener(this);
        commentBtn = findViewById(R.id.commentBtn);
        // Starts disabled because the box is empty; onTextChanged flips it as text is typed.
        commentBtn.setEnabled(false);
        commentBtn.setOnClickListener(this);
    }

    private void setPostValues(Posts post){
        Picasso.with(getApplicationContext()).load(post.getUser().getUserProfileImagePath()).into(profile_pic);
        // Media and body are made visible only when non-empty; otherwise they keep the visibility
        // set in the layout.
        if (post.getMediaPath() != null && !post.getMediaPath().isEmpty()) {
            media.setVisibility(View.VISIBLE);
            Picasso.with(getApplicationContext()).load(post.getMediaPath()).into(media);
        }
        if (post.getBody()!= null && !post.getBody().isEmpty()){
            body.setText(post.getBody());
            body.setVisibility(View.VISIBLE);
        }
        user_name.setText(post.getUser().getFullname());
        meta_message.setText(post.getMetaMessage());
        // String.format renders a missing challengeName as "#null".
        challenge_name.setText(String.format("#%s", challengeName));
        time.setText(BaseUtils.getDate(post.getCreationDate()));
        likeCounts.setText(String.valueOf(post.getLikesCount()));
        commentsCounts.setText(String.valueOf(post.getCommentsCount()));
        // The liked flag picks between the filled and empty like icons.
        if (post.getLiked()){
            like.setImageResource(R.drawable.like);
        }else {
            like.setImageResource(R.drawable.unlike);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            // As in onCreate, the extras are checked one by one: a post comment goes through
            // setComment, an action through setActionComment and a challenge through
            // setChallengeComment, each stamped with the click time in milliseconds.
            case R.id.commentBtn:
                if (getIntent().getStringExtra("postId")!= null){
                    mPresenter.setComment(challengeId, getIntent().getStringExtra("postId"), commentText.getText().toString(), System.currentTimeMillis());
                }
                if (getIntent().getStringExtra("post")!= null){
                    mPresenter.setComment(challengeId, post.getId(), commentText.getText().toString(), System.currentTimeMillis());
                }
                if (getIntent().getStringExtra("actionId")!= null){
                    mPresenter.setActionComment(getIntent().getStringExtra("actionId"), commentText.getText().toString(), System.currentTimeMillis());
                }
                if (getIntent().getStringExtra("c_id")!= null){
                    mPresenter.setChallengeComment(getIntent().getStringExtra("c_id"), commentText.getText().toString(), System.currentTimeMillis());
                }
                // Clearing the box fires onTextChanged with empty text, which disables the button
                // again. The list is not reloaded here, so scrollRecycler moves to the last
                // already-loaded comment.
                commentText.setText("");
                mPresenter.scrollRecycler();
                break;
        }
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only an empty string disables sending; a single space still enables the button.
        if (charSequence.toString().isEmpty()) {
            commentBtn.setEnabled(false);
            commentBtn.setBackgroundColor(getResources().getColor(R.color.lightBlueGrey));
        } else {
            commentBtn.setEnabled(true);
            commentBtn.setBackgroundColor(getResources().getColor(R.color.darkSkyBlue));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public RecyclerView getRecycler() {
        return commentList;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which the presenter uses to build the comment adapter.
        return CommentActivity.this;
    }
}

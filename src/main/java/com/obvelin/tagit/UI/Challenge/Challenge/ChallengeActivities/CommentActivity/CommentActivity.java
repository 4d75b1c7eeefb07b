/*
 * Shows one post's comment thread and lets the user add a comment to it. Intent extras choose the
 * target: "post" (a Posts object as JSON, which is also drawn in the header), "postId", "actionId"
 * or "c_id". Each extra that is present starts a comment load through the presenter in onCreate,
 * and on send it routes the typed text to the matching presenter call. The presenter is injected
 * and attached first, and then Initialize binds every view. That order is needed because the
 * header fill and the presenter's list setup both write to those views. The send button is enabled
 * only while the editor holds text.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity;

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

import com.obvelin.tagit.Model.Posts.Posts;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;

import javax.inject.Inject;

public class CommentActivity extends BaseActivity implements ICommentActivity, View.OnClickListener, TextWatcher {
    @Inject
    CommentPresenter<ICommentActivity> mPresenter;
    ImageButton back;
    String challengeId;
    String challengeName;

    private ImageView comment, like, profile_pic, media;
    private TextView body, user_name, meta_message, challenge_name, time, likeCounts, commentsCounts;
    RecyclerView commentList;
    private EditText commentText;
    private FrameLayout commentBtn;
    Posts post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);

        // The window pans instead of resizing, so the focused comment editor stays visible above
        // the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Injection has to run before Attach, because mPresenter is null until this call fills it.
        getActivityComponent().Inject(this);

        mPresenter.Attach(this);

        // Views are bound before any extra is read: setPostValues writes to them, and
        // setCommentList reaches the list through getRecycler.
        Initialize();

        if (getIntent().getStringExtra("challengeId") != null) {
            challengeId = getIntent().getStringExtra("challengeId");
        }
        // challengeName is read before the post is rendered, because setPostValues uses it for the
        // challenge label.
        if (getIntent().getStringExtra("challengeName") != null) {
            challengeName = getIntent().getStringExtra("challengeName");
        }

        // The post is deserialized with Gson into Posts, and its id is then used to load its
        // comments.
        if (getIntent().getStringExtra("post") != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<Posts>() {
            }.getType();
            post = gson.fromJson(getIntent().getStringExtra("post"), type);
            setPostValues(post);

            mPresenter.setCommentList(post.getId());
        }

        // The extras are checked independently, so each one that is present calls setCommentList
        // with its own id.
        if (getIntent().getStringExtra("postId") != null) {
            mPresenter.setCommentList(getIntent().getStringExtra("postId"));
        }

        if (getIntent().getStringExtra("actionId") != null) {

            mPresenter.setCommentList(getIntent().getStringExtra("actionId"));
        }

        if (getIntent().getStringExtra("c_id") != null) {

            mPresenter.setCommentList(getIntent().getStringExtra("c_id"));
        }

    }

    private void Initialize() {
        //////////////////// Comment Recycler /////////////////////////
        commentList = findViewById(R.id.commentList);
        // Turns off the list's own nested scrolling, so it does not scroll separately from an
        // enclosing scrolling parent.
        commentList.setNestedScrollingEnabled(false);
///////////////// Back ////////////////////////////
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
//////////////// Posts ///////////////////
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
////////////////// Comment Editor ///////////////
        commentText = findViewById(R.id.commentText);
        commentText.addTextChangedListener(this);

        commentBtn = findViewById(R.id.commentBtn);
        // The button starts disabled because the editor starts empty, and onTextChanged turns it
        // on once text appears.
        commentBtn.setEnabled(false);
        commentBtn.setOnClickListener(this);
    }

    /**
     * Fills the post header from a Posts object. The media and body views are made visible only
     * when their values are non-null and non-empty; otherwise they keep their layout visibility.
     * The like icon is picked from getLiked.
     */
    private void setPostValues(Posts post) {
        Picasso.with(getApplicationContext()).load(post.getUser().getUserProfileImagePath()).into(profile_pic);
        if (post.getMediaPath() != null && !post.getMediaPath().isEmpty()) {
            media.setVisibility(View.VISIBLE);
            Picasso.with(getApplicationContext()).load(post.getMediaPath()).into(media);
        }

        if (post.getBody() != null && !post.getBody().isEmpty()) {
            body.setText(post.getBody());
            body.setVisibility(View.VISIBLE);
        }
        user_name.setText(post.getUser().getFullname());
        meta_message.setText(post.getMetaMessage());
        // Prefixes the name with '#', so a challengeName of "Run" is shown as "#Run".
        challenge_name.setText(String.format("#%s", challengeName));
        time.setText(BaseUtils.getDate(post.getCreationDate()));
        likeCounts.setText(String.valueOf(post.getLikesCount()));
        commentsCounts.setText(String.valueOf(post.getCommentsCount()));
        if (post.getLiked()) {
            like.setImageResource(R.drawable.like);
        } else {
            like.setImageResource(R.drawable.unlike);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Each extra that is present sends the current text with System.currentTimeMillis() as
            // its timestamp. A "postId" or "post" target also passes the challengeId taken from
            // the intent.
            case R.id.commentBtn:

                if (getIntent().getStringExtra("postId") != null) {
                    mPresenter.setComment(challengeId, getIntent().getStringExtra("postId"), commentText.getText().toString(),
                            System.currentTimeMillis());

                }
                if (getIntent().getStringExtra("post") != null) {
                    mPresenter.setComment(challengeId, post.getId(), commentText.getText().toString(),
                            System.currentTimeMillis());
                }

                if (getIntent().getStringExtra("actionId") != null) {
                    mPresenter.setActionComment(getIntent().getStringExtra("actionId"), commentText.getText().toString(),
                            System.currentTimeMillis());
                }

                if (getIntent().getStringExtra("c_id") != null) {
                    mPresenter.setChallengeComment(getIntent().getStringExtra("c_id"), commentText.getText().toString(),
                            System.currentTimeMillis());
                }

                // Clearing the editor fires onTextChanged with empty text, which disables the
                // button again.
                commentText.setText("");
                // Scrolls to the last item the adapter holds. This relies on setCommentList having
                // created the adapter.
                mPresenter.scrollRecycler();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Keeps the button state and colour in step with the text: any non-empty text enables it with
     * darkSkyBlue, and empty text disables it with lightBlueGrey.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().isEmpty()) {
            commentBtn.setEnabled(false);
            commentBtn.setBackgroundColor(getResources().getColor(R.color.lightBlueGrey));
        } else {
            commentBtn.setEnabled(true);
            commentBtn.setBackgroundColor(getResources().getColor(R.color.darkSkyBlue));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The presenter uses this to install the layout manager, animator and adapter, and to scroll
     * the list.
     */
    @Override
    public RecyclerView getRecycler() {
        return commentList;
    }

    /**
     * Returns the activity itself, which the presenter uses to build the comment adapter.
     */
    @Override
    public Context getContext() {
        return this;
    }
}

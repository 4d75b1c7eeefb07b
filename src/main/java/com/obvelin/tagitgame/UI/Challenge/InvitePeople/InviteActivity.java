/*
 * Shows the invite screen for one challenge. On create it injects and attaches the presenter and
 * binds the views, then asks the presenter to load the user's followings when the launching intent
 * carries "c_id". All buttons go through one click handler. Done sends invitations for the
 * selected rows and then leaves. Close leaves without sending. Invite all marks every row, and the
 * share button opens a system chooser with a fixed link. Where the screen goes when leaving
 * depends on the intent's "from" extra.
 */
package com.obvelin.tagitgame.UI.Challenge.InvitePeople;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvelin.tagitgame.LocaleHelper;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;

import java.util.Locale;

import javax.inject.Inject;

public class InviteActivity extends BaseActivity implements IInviteActivity, View.OnClickListener {


    /**
     * This field is filled by the dependency injector inside onCreate and stays null until
     * getActivityComponent().Inject runs.
     */
    @Inject
    InvitePresenter<IInviteActivity> mPresenter;

    ImageButton close;
    RecyclerView recycler;
    Button share_link, done, inviteAll;
    TextView you, friend, invitefriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Injection must come before Attach, and Initialize must come before getFollowing, because
        // the presenter reads the RecyclerView through getRecycler.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        // getFollowing is what creates the presenter's list adapter, so without a challenge id no
        // list is built.
        if (getIntent().getStringExtra("c_id") != null)
            mPresenter.getFollowing(getIntent().getStringExtra("c_id"));
    }

    private void Initialize() {
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        recycler = findViewById(R.id.recycler);
        share_link = findViewById(R.id.share_link);
        share_link.setOnClickListener(this);
        done = findViewById(R.id.done);
        done.setOnClickListener(this);
        inviteAll = findViewById(R.id.inviteAll);
        inviteAll.setOnClickListener(this);
        invitefriend = findViewById(R.id.invitefriend);
        friend = findViewById(R.id.friend);
        you = findViewById(R.id.you);

        // Labels are set directly in code by device language rather than from string resources;
        // only the Arabic branch also calls LocaleHelper.setLocale.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            LocaleHelper.setLocale(this, "ar").getResources();
            invitefriend.setText("قم بدعوة اصدقائك");
            friend.setText("أصدقائك لا يستعملون TagIt ؟");
            you.setText("تستطيع ايضا دعوتهم للتحدي");
            share_link.setText("أدعو أصدقائك");
            inviteAll.setText("دعوة الجميع");
            done.setText("فعله");
        } else {
            invitefriend.setText("Invite your friends");
            friend.setText("Friends not using Tagit ?");
            you.setText("You still can invite them to the challenge");
            share_link.setText("Invite friends");
            inviteAll.setText("Invite all");
            done.setText("Done");
        }
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContext() {
        return InviteActivity.this;
    }


    /**
     * Builds an ACTION_SEND plain-text intent with a fixed subject and link and shows it through a
     * chooser; the link does not include the challenge id.
     */
    private void createDynmicLink() {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "https://invite.example/share";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Tagit invitation");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share link"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // When "from" is "add", this opens ChallengeActivity for the same challenge,
                // passed as "id", and finishes this screen. When it is "invite", it only finishes.
                // Any other value leaves the screen open.
                if (getIntent().getStringExtra("from").equals("add")) {
                    Intent intent = new Intent(InviteActivity.this, ChallengeActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("c_id"));
                    intent.putExtra("from", "add");
                    startActivity(intent);
                    finish();
                } else if (getIntent().getStringExtra("from").equals("invite")) {
                    finish();
                }
                break;
            case R.id.done:
                // Invitations are sent before leaving, while the presenter's adapter still holds
                // the selected users; the requests are fired without waiting for any result.
                mPresenter.sendInvitation(getIntent().getStringExtra("c_id"));
                if (getIntent().getStringExtra("from").equals("add")) {
                    Intent intent = new Intent(InviteActivity.this, ChallengeActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("c_id"));
                    intent.putExtra("from", "add");
                    startActivity(intent);
                    finish();
                } else if (getIntent().getStringExtra("from").equals("invite")) {
                    finish();
                }
                break;
            case R.id.inviteAll:
                // This only marks rows in the list; nothing is sent until Done is pressed.
                mPresenter.inviteAll();
                break;
            case R.id.share_link:
                createDynmicLink();
                break;
        }
    }
}

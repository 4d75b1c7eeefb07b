/*
 * Shows the invite screen for one challenge. onCreate injects and attaches the presenter, binds
 * the views, sets their texts by device language, and then asks the presenter to load followings
 * when a "c_id" extra is present. All clicks go through one handler: close and done leave the
 * screen, with done first sending invitations for the selected users. Share opens a system chooser
 * with fixed text, and invite-all marks everyone through the presenter. The "from" extra decides
 * how the screen is left: "add" opens the challenge screen, "invite" just finishes.
 */
package com.obvelin.tagit.UI.Challenge.InvitePeople;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;

import java.util.Locale;

import javax.inject.Inject;

public class InviteActivity extends BaseActivity implements IInviteActivity,View.OnClickListener {


    ImageButton close ;
    Button done, share_link, inviteAll;
    TextView invitefriend, friend, you;

    RecyclerView recycler;
    @Inject
    InvitePresenter<IInviteActivity>  mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Injection must run before Attach, since mPresenter is null until the component fills it.
        getActivityComponent().Inject(this);
        // Attach comes before getFollowing because the presenter reaches the recycler and context
        // through its attached view.
        mPresenter.Attach(this);

        // Views are bound here, before loading, because the presenter reads getRecycler() while
        // building the list.
        Initialize();

        // Without a "c_id" extra no list is loaded, and the recycler stays empty.
        if(getIntent().getStringExtra("c_id")!=null){
            mPresenter.getFollowing(getIntent().getStringExtra("c_id"));
        }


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
        if (Locale.getDefault().getLanguage().equals("ar")) {
            // Change locale.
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

    /**
     * Builds a plain-text ACTION_SEND intent with a fixed subject and link, and lets the user pick
     * the target app from a chooser.
     */
    private void createDynmicLink() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Tagit invitation");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://share-link.example/invite");
        startActivity(Intent.createChooser(sendIntent, "Share link"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close:
                // With "add", the challenge screen is opened with the same id and "from" set to
                // "add", and this screen is finished so Back does not return here; any value other
                // than "add" or "invite" leaves the screen open.
                if(getIntent().getStringExtra("from").equals("add")){
                    Intent intent = new Intent(this, ChallengeActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("c_id"));
                    intent.putExtra("from", "add");
                    startActivity(intent);
                    finish();
                }else if(getIntent().getStringExtra("from").equals("invite")) {
                    finish();
                }
                break;
            case R.id.share_link:
                createDynmicLink();
                break;
            case R.id.inviteAll:
                mPresenter.inviteAll();
                break;
            case R.id.done:
                // Invitations go out for the current selection first, then navigation follows the
                // same "from" rules as the close button.
                mPresenter.sendInvitation(getIntent().getStringExtra("c_id"));
                if(getIntent().getStringExtra("from").equals("add")){
                    Intent intent = new Intent(this, ChallengeActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("c_id"));
                    intent.putExtra("from", "add");
                    startActivity(intent);
                    finish();
                }else if(getIntent().getStringExtra("from").equals("invite")) {
                    finish();
                }
                break;

        }
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context the presenter passes to the list adapter.
        return this;
    }
}

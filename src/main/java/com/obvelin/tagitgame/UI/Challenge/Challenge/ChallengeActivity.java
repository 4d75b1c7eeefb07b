/*
 * Shows one challenge, identified by the "id" intent extra, as a tabbed pager over a header image
 * and a theme-coloured background. onCreate injects and attaches the presenter, binds the views,
 * and asks the presenter to load the challenge record and resolve its privacy before building the
 * tabs. The presenter answers through the IChallengeActivity callbacks below: it styles the
 * header, opens dialogs, and swaps the loader for the pager through viewPager() and loader(). A
 * successful result from the proof-posting screen sends the presenter into reward and badge
 * claiming.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvelin.tagitgame.DataManager.FireBase.Utils.BagdeConst;
import com.obvelin.tagitgame.Dialogs.BadgeUnlockedDialog;
import com.obvelin.tagitgame.Dialogs.ChallengeComplited;
import com.obvelin.tagitgame.Dialogs.PrivateChallengeDialog;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities;
import com.obvelin.tagitgame.UI.Challenge.Challenge.PagerAdapter.ViewPagerAdapter;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.InviteActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ChallengeActivity extends BaseActivity implements IChallengeActivity , View.OnClickListener{

    /**
     * Filled by ChallengeActivity_MembersInjector when getActivityComponent().Inject(this) runs,
     * so it is null before that call.
     */
    @Inject
    ChallengePresenter<IChallengeActivity> mPresenter;

    ViewPager viewPager;
    TabLayout tabLayout;
    ImageButton invite , close;
    ImageView header1;
    View background , overlay;
    TextView challenge_title;
    ProgressBar loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);

        // Injection must come before Attach, because Attach is called on the injected presenter.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Initialize assigns the fields that the presenter's callbacks read through setBackground,
        // viewPager() and loader(), so it runs before any presenter request.
        Initialize();
        mPresenter.getChallengeColor(getIntent().getStringExtra("id"));
        mPresenter.setChallengePrivacy(getIntent().getStringExtra("id"));
        setupTabs_ViewPager();
        // Any non-null "from" extra triggers the first-challenge badge check; its value is not
        // inspected.
        if (getIntent().getStringExtra("from")!=null){
            mPresenter.checkFirstChallengeCreation();
        }
    }

    private void Initialize(){
        viewPager = findViewById(R.id.tabanim_viewpager);
        tabLayout = findViewById(R.id.tabanim_tabs);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        invite = findViewById(R.id.invite);
        invite.setOnClickListener(this);
        header1 = findViewById(R.id.header1);
        background = findViewById(R.id.background);
        overlay = findViewById(R.id.overlay);
        challenge_title = findViewById(R.id.challenge_title);
        loader = findViewById(R.id.loader);
    }

    /**
     * One adapter is built per challenge id, and the TabLayout takes its tabs from that adapter.
     */
    private void setupTabs_ViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager() , getIntent().getStringExtra("id"));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Opens on the second page (index 1) rather than the first; getTabAt(1) is non-null only
        // when the adapter supplies at least two pages.
        tabLayout.getTabAt(1).select();
        viewPager.setCurrentItem(1);
    }

    /**
     * Only the PROOF_POST request with a "proof" extra equal to "ok" counts; the result code is
     * ignored. Rewards are claimed before the badge, so the rewards dialog opens first and the
     * badge dialog appears once the data manager replies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ChallengeActivities.PROOF_POST) {
            if (data != null) {
                String proof = data.getStringExtra("proof");
                if (proof != null && proof.equals("ok")) {
                    mPresenter.claimRewards();
                    mPresenter.claimBadge();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close:
                finish();
                break;
            case R.id.invite:
                // The invite screen gets a "from" marker of "invite" and the current challenge id
                // under the key "c_id".
                Intent intent = new Intent(ChallengeActivity.this , InviteActivity.class);
                intent.putExtra("from" , "invite");
                intent.putExtra("c_id" , getIntent().getStringExtra("id"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setBackground(Challenge challenge) {
        challenge_title.setText(String.format("#%s" , challenge.getName()));
        // A non-null, non-empty image path is loaded asynchronously by Picasso; otherwise a
        // bundled drawable fills the header.
        if (challenge.getPathImg() != null && !challenge.getPathImg().isEmpty()){
            Picasso.with(getApplicationContext()).load(challenge.getPathImg()).into(header1);
        } else {
            header1.setImageResource(R.drawable.dog_wolking);
        }
        challenge_title.setText(String.format("#%s" , challenge.getName()));

        // Theme colours 1 to 10 each pick a matching pair of background and gradient overlay (for
        // example, 4 gives green_bc with gradient_green). Any other value leaves both views as the
        // layout set them.
        switch (challenge.getThemeColor()){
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
    public void showFirstChallengeBadgeDialog() {
        DialogFragment dialogFragment = new BadgeUnlockedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type" , "challenger");
        dialogFragment.setArguments(bundle);
        // Non-cancelable, so the user must dismiss it through the dialog's own controls.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager() , "first challenge");
    }

    @Override
    public void showFirstProofBadgeDialog() {
        DialogFragment dialogFragment = new BadgeUnlockedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type" , "first");
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager() , "first proof");
    }

    @Override
    public void showRewardsDialog() {
        DialogFragment dialogFragment = new ChallengeComplited();
        Bundle bundle = new Bundle();
        bundle.putInt("reward" , BagdeConst.CHALLENGE_PROOF);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager() , "proof reward");
    }

    @Override
    public ViewPager viewPager() {
        return viewPager;
    }

    @Override
    public ProgressBar loader() {
        return loader;
    }

    @Override
    public void showPrivateDialog() {
        DialogFragment dialogFragment = new PrivateChallengeDialog();
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager() , "private");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows one challenge, picked by the "id" intent extra, as a themed header over a tabbed pager,
 * and leaves every data decision to the injected ChallengePresenter. onCreate injects the
 * presenter, attaches this activity as its view and binds the widgets. It then asks the presenter
 * to load the challenge for the header and to check privacy. The presenter answers through the
 * IChallengeActivity callbacks below: setBackground, the badge, reward and private dialogs, and
 * the viewPager/loader accessors it uses to reveal content. A proof result that comes back to this
 * activity claims rewards and a badge.
 */
package com.obvelin.tagit.UI.Challenge.Challenge;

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

import com.obvelin.tagit.DataManager.FireBase.Utils.BagdeConst;
import com.obvelin.tagit.Dialogs.BadgeUnlockedDialog;
import com.obvelin.tagit.Dialogs.ChallengeComplited;
import com.obvelin.tagit.Dialogs.PrivateChallengeDialog;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities;
import com.obvelin.tagit.UI.Challenge.Challenge.PagerAdapter.ViewPagerAdapter;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InviteActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ChallengeActivity extends BaseActivity implements View.OnClickListener , IChallengeActivity{

    ViewPager viewPager;
    TabLayout tabLayout;
    ImageButton close,invite;
    ImageView header1;
    View overlay,background;
    TextView challenge_title;
    ProgressBar loader;

    /**
     * Filled by ChallengeActivity_MembersInjector when onCreate calls Inject, and null until then.
     */
    @Inject
    ChallengePresenter<IChallengeActivity> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);

        // Injection has to run before Attach and the presenter calls below. Attach has to run
        // before any request, because the presenter's async callbacks reach this activity through
        // getView().
        getActivityComponent().Inject(this);

        mPresenter.Attach(this);

        // Widgets are bound before any data is requested, because the presenter's callbacks write
        // to header1, background, overlay, loader and viewPager.
        Initialize();

        // Both requests read the same "id" extra. The privacy check decides whether the loader
        // gives way to the pager or to the private dialog.
        mPresenter.getChallengeColor(getIntent().getStringExtra("id"));
        mPresenter.setChallengePrivacy (getIntent().getStringExtra("id"));

        setupTabs_ViewPager();


        // check first challenge badge
        if (getIntent().getStringExtra("from") != null)
            mPresenter.checkFirstChallengeCreation();

    }

    /**
     * Binds views from activity_challenge and makes this activity the click handler for close and
     * invite, which onClick tells apart by view id.
     */
    private void Initialize() {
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
     * The adapter gets the challenge id so its pages work on the same challenge, and the tab
     * layout mirrors the pager's pages.
     */
    private void setupTabs_ViewPager(){
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), getIntent().getStringExtra("id"));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting index 1 in both the tabs and the pager opens the screen on the second page.
        // This needs at least two pages, since getTabAt returns null for an index out of range.
        tabLayout.getTabAt(1).select();
        viewPager.setCurrentItem(1);
    }

    /**
     * A request started from a fragment comes back with a fragment index packed into the upper 16
     * bits of requestCode. Masking to the low 16 bits lets such a request still match PROOF_POST.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // when the user complete the challenge.
        if ((requestCode & 0xffff) == ChallengeActivities.PROOF_POST && data != null){
            String proof = data.getStringExtra("proof");
            // Only a "proof" extra of exactly "ok" counts; a missing extra or any other value
            // claims nothing.
            if (proof != null && proof.equals("ok")){
                // check first prove update badge
                mPresenter.claimRewards();
                // Rewards are claimed first, so the reward dialog opens right away, before the
                // badge check's async result can open a badge dialog.
                mPresenter.claimBadge();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.invite:
                // The invite screen gets the challenge id under the key "c_id", not the "id" key
                // this activity reads.
                Intent intent = new Intent(this, InviteActivity.class);
                intent.putExtra("from","invite");
                intent.putExtra("c_id", getIntent().getStringExtra("id"));
                startActivity(intent);
                break;
            case R.id.close:
                finish();
                break;
        }
    }


    /**
     * Called by the presenter after its single read of the challenge. It fills in the title and
     * header image, then picks the background and overlay drawables from the theme colour code.
     */
    @Override
    public void setBackground(Challenge challenge) {
        challenge_title.setText(String.format("#%s", challenge.getName()));
        // A null or empty image path falls back to a bundled drawable; any other path is loaded
        // into the header by Picasso asynchronously.
        if (challenge.getPathImg() == null || challenge.getPathImg().isEmpty()){
            header1.setImageResource(R.drawable.dog_wolking);
        }else{
            Picasso.with(getApplicationContext()).load(challenge.getPathImg()).into(header1);
        }

        challenge_title.setText(String.format("#%s", challenge.getName()));


        // theme color codes: 1 purple, 2 blue, 3 light blue, 4 green, 5 light green,
        // 6 yellow, 7 red, 8 pink, 9 gray, 10 black
        switch (challenge.getThemeColor()) {
            // There is no default case: a code outside 1 to 10 leaves background and overlay as
            // the layout set them.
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

    /**
     * Both badge dialogs use BadgeUnlockedDialog and differ only in the "type" argument
     * ("challenger" here, "first" for proofs) and the fragment tag. Neither can be dismissed with
     * back or an outside tap.
     */
    @Override
    public void showFirstChallengeBadgeDialog() {
        BadgeUnlockedDialog firstChallengeBadge = new BadgeUnlockedDialog();

        //put message details as arguments
        Bundle bundle = new Bundle();
        bundle.putString("type", "challenger");
        firstChallengeBadge.setArguments(bundle);
        firstChallengeBadge.setCancelable(false);
        firstChallengeBadge.show(getSupportFragmentManager(),"first challenge");
    }

    @Override
    public void showFirstProofBadgeDialog() {
        BadgeUnlockedDialog firstChallengeBadge = new BadgeUnlockedDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", "first");
        firstChallengeBadge.setArguments(bundle);
        firstChallengeBadge.setCancelable(false);
        firstChallengeBadge.show(getSupportFragmentManager(),"first proof");
    }

    /**
     * Tells ChallengeComplited which reward to show by passing the CHALLENGE_PROOF constant as the
     * "reward" int; it is not cancelable either.
     */
    @Override
    public void showRewardsDialog() {
        ChallengeComplited challengeComplited = new ChallengeComplited();
        Bundle bundle = new Bundle();
        bundle.putInt("reward", BagdeConst.CHALLENGE_PROOF);
        challengeComplited.setArguments(bundle);
        challengeComplited.setCancelable(false);
        challengeComplited.show(getSupportFragmentManager(),"proof reward");
    }

    /**
     * Lets the presenter's privacy chain switch the pager's visibility.
     */
    @Override
    public ViewPager viewPager() {
        return viewPager;
    }

    @Override
    public ProgressBar loader() {
        return loader;
    }

    /**
     * Shown when the user is neither a participant in nor invited to a private challenge. Because
     * it cannot be cancelled, the user has to act inside the dialog.
     */
    @Override
    public void showPrivateDialog() {

        DialogFragment privateChallengeDialog = new PrivateChallengeDialog();
        privateChallengeDialog.setCancelable(false);
        privateChallengeDialog.show(getSupportFragmentManager(),"private");
    }
}

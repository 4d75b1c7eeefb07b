/*
 * Hosts a paged challenge-creation flow in which onNextClicked moves the ViewPager forward and
 * back moves it back only from page 1. The draft Challenge and its header Bitmap live in static
 * fields. Creating the challenge hands both to the injected presenter, and on success the
 * presenter's call to SwitchToChallengeInfo opens InviteActivity.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Adapter.ChallengeCreationPager;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InviteActivity;

import java.util.Locale;

import javax.inject.Inject;

public class PostChallengeActivity extends BaseActivity implements IPostChallegeActivity, View.OnClickListener, ButtonClickEvent {

    @Inject
    PostChallengePresenter<IPostChallegeActivity> mPresenter;
    ImageButton close;
    ViewPager view_pager;
    TextView create_chlg;
    /**
     * These fields are static, so the draft outlives a single activity instance; onCreate resets
     * them only on a fresh start, so a recreated activity keeps the earlier draft.
     */
    public static Challenge challenge = new Challenge();
    public static Bitmap challengeHeader;
    int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            challenge = new Challenge();
            challengeHeader = null;
        }
        setContentView(R.layout.activity_post_challenge);
        // Injection must run before Attach because mPresenter is null until then, and
        // setContentView must come before Initialize so that findViewById finds the views.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        setupViewPager();
    }

    private void Initialize() {

        view_pager = (ViewPager) findViewById(R.id.view_pager);
        close = (ImageButton) findViewById(R.id.close);
        close.setOnClickListener(this);
        create_chlg = (TextView) findViewById(R.id.create_challenge);

        // On an Arabic default locale the locale helper is applied and the title gets Arabic text;
        // any other language shows the English title.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            LocaleHelper.setLocale(this, "ar").getResources();
            create_chlg.setText("صناعة تحدي");
        } else {
            create_chlg.setText("Create a challenge");
        }

    }

    private void setupViewPager() {
        ChallengeCreationPager chalCreatePager = new ChallengeCreationPager(getSupportFragmentManager());
        view_pager.setAdapter(chalCreatePager);
    }

    @Override
    public void onBackPressed() {
        currentPage = view_pager.getCurrentItem();
        // Only page 1 steps back to page 0; page 0 and any other page fall through to the default
        // back handling.
        if (currentPage == 1) {
            currentPage = view_pager.getCurrentItem() - 1;
            view_pager.setCurrentItem(currentPage);
        } else {
            super.onBackPressed();

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                onBackPressed();
                break;

        }
    }

    @Override
    public void SwitchToChallengeInfo(String challengeId) {
        Intent intent = new Intent(this, InviteActivity.class);
        intent.putExtra("from", "add");
        intent.putExtra("c_id", challengeId);
        startActivity(intent);
        // finish() removes this screen, so pressing back on the invite screen does not return to
        // the creation flow.
        finish();
    }

    @Override
    public void onNextClicked() {
        currentPage = view_pager.getCurrentItem() + 1;
        view_pager.setCurrentItem(currentPage);
    }

    @Override
    public void onCreateChallengeClicked(boolean share) {
        // If either the draft or its header is null, the tap does nothing and shows no feedback.
        if (challenge != null && challengeHeader != null) {
            mPresenter.PostChallenge(share, challengeHeader, challenge);
        }
    }

}

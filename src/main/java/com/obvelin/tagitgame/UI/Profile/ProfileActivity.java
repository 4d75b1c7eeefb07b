/*
 * Profile screen. onCreate inflates the layout, receives its presenter by injection, attaches
 * itself, binds every widget, and then asks the presenter to load the profile, the badges and the
 * challenge list. The presenter writes into the widgets through the getters here, so binding has
 * to finish before any load starts. One shared click listener sends each button to another screen.
 * Label text is set in code from the device language instead of from resources.
 */
package com.obvelin.tagitgame.UI.Profile;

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

import com.obvelin.tagitgame.LocaleHelper;
import com.obvelin.tagitgame.Model.Challenges.Challenge;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagitgame.UI.Profile.Achievements.AchievementsActivity;
import com.obvelin.tagitgame.UI.Profile.Challenges.ChallengesTabActivity;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.EditProfileActivity;
import com.obvelin.tagitgame.UI.Profile.FindFriends.FindFriendsActivity;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.FollowersActivity;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.FollowingsActivity;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.LeaderBoardActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity  implements IProfileActivity,View.OnClickListener {

    /**
     * Package-private so that ProfileActivity_MembersInjector can assign it directly; it stays
     * null until Inject runs.
     */
    @Inject
    ProfilePresenter<IProfileActivity> mPresenter;

    private ImageButton back,leader_board;
    private TextView points,fullname,location;

    private ImageView profile_pic;
    private TextView nb_challenges,nb_following,nb_followers;
    private ImageView first_badge_image,second_badge_image,third_badge_image;
    private TextView first_badge_title,second_badge_title,third_badge_title;
    private TextView achievements_count,see_all;
    private Button edit_profile,find_friend;
    private RecyclerView recycler;

    private LinearLayout first_badge,second_badge,third_badge;
    private RelativeLayout followersBtn, followingsBtn, challenges_btn;

    /**
     * Static labels whose text Initialize sets according to the device language.
     */
    TextView profile_chlg,profile_flr,profile_flg,profile_ranking,profile_friend,profile_worldwide,profile_achivm,profile_mychlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before Initialize, since findViewById returns views only from the inflated
        // layout.
        setContentView(R.layout.activity_profile);

        // Injection has to come first, because Attach and every later call go through mPresenter.
        getActivityComponent().Inject(this);
        // Attach comes before the load calls because their callbacks reach the widgets through
        // getView.
        mPresenter.Attach(this);

        // Binds the widgets before loading; setChallengeList uses getRecycler immediately, and a
        // null recycler there would throw.
        Initialize();


        // Runs the three loads in this order. Each one finishes through its own data-manager
        // callback, so the results can arrive in any order.
        mPresenter.setupProfile();
        mPresenter.setUserBadges();
        mPresenter.setChallengeList();
    }

    /**
     * Binds every widget to its field and registers this activity as the click listener for back,
     * leader board, see all, edit profile, find friends, followers, followings and challenges, so
     * onClick dispatches by view id.
     */
    private void Initialize() {
        first_badge = (LinearLayout)findViewById(R.id.first_badge);
        first_badge_image = (ImageView)findViewById(R.id.first_badge_image);
        first_badge_title = (TextView)findViewById(R.id.first_badge_title);

        second_badge = (LinearLayout)findViewById(R.id.second_badge);
        second_badge_image = (ImageView)findViewById(R.id.second_badge_image);
        second_badge_title = (TextView)findViewById(R.id.second_badge_title);

        third_badge = (LinearLayout)findViewById(R.id.third_badge);
        third_badge_image = (ImageView)findViewById(R.id.third_badge_image);
        third_badge_title = (TextView)findViewById(R.id.third_badge_title);

        leader_board = (ImageButton)findViewById(R.id.leader_board);
        leader_board.setOnClickListener(this);
        see_all = (TextView)findViewById(R.id.see_all);
        see_all.setOnClickListener(this);
        points = (TextView)findViewById(R.id.points);

        fullname = (TextView)findViewById(R.id.fullname);
        location = (TextView)findViewById(R.id.location);
        profile_pic = (ImageView)findViewById(R.id.profile_pic);
        nb_challenges = (TextView)findViewById(R.id.nb_challenges);
        nb_following = (TextView)findViewById(R.id.nb_following);
        nb_followers = (TextView)findViewById(R.id.nb_followers);
        achievements_count = (TextView)findViewById(R.id.achievements_count);
        edit_profile = (Button)findViewById(R.id.edit_profile);
        edit_profile.setOnClickListener(this);
        find_friend = (Button)findViewById(R.id.find_friend);
        find_friend.setOnClickListener(this);
        back = (ImageButton)findViewById(R.id.back);
        back.setOnClickListener(this);

        recycler = (RecyclerView)findViewById(R.id.challenges);
        // Turns off nested scrolling for the challenge list, so it does not pass its scroll
        // gestures to a scrolling parent.
        recycler.setNestedScrollingEnabled(false);
        followersBtn = (RelativeLayout)findViewById(R.id.followersBtn);
        followersBtn.setOnClickListener(this);
        followingsBtn = (RelativeLayout)findViewById(R.id.followingsBtn);
        followingsBtn.setOnClickListener(this);

        challenges_btn = (RelativeLayout)findViewById(R.id.challenges_btn);
        challenges_btn.setOnClickListener(this);

        //profile
        profile_chlg = (TextView)findViewById(R.id.profile_chlg);
        profile_flg = (TextView)findViewById(R.id.profile_flg);
        profile_flr = (TextView)findViewById(R.id.profile_flr);

        profile_ranking = (TextView)findViewById(R.id.profile_ranking);
        profile_friend = (TextView)findViewById(R.id.profile_friend);
        profile_worldwide = (TextView)findViewById(R.id.profile_worldwide);
        profile_achivm = (TextView)findViewById(R.id.profile_achivm);

        // Compares only the language code, so a locale such as ar_EG takes this branch and every
        // other language gets the English labels.
        if (Locale.getDefault().getLanguage().equals("ar")) {

            LocaleHelper.setLocale(getContext(), "ar").getResources();
            // Sets the same views as the English branch below, with fixed Arabic strings;
            // supporting another language means adding another branch here.
            profile_chlg.setText("تحدي");
            profile_flg.setText("متابع");
            profile_flr.setText("تتابع");

            edit_profile.setText("تحديث الملف الشخصي");
            find_friend.setText("ابحث عن الاصدقاء");

        profile_ranking.setText("تصنيف");
        profile_friend.setText("في الاصدقاء");
        profile_worldwide.setText("في العالم");
        profile_achivm.setText("الاوسمة");

        see_all.setText("الكل");




        } else {

            // English labels, used for every device language other than "ar".
            profile_chlg.setText("Challenge");
            profile_flg.setText("Following");
            profile_flr.setText("Follower");

            edit_profile.setText("Edit Profile");
            find_friend.setText("Find Friends");

            profile_ranking.setText("Ranking");
            profile_friend.setText("in Friends");
            profile_worldwide.setText("Worldwide");
            profile_achivm.setText("Achievements");

            see_all.setText("See all");



        }

    }

    /**
     * Dispatches on the clicked view's id. Every case except back opens a screen with no extras,
     * and ids not listed here do nothing.
     */
    @Override
    public void onClick(View view) {
        Intent i;
        switch (view.getId()){
            case R.id.back:
                // Closes this screen and returns to the one below it in the back stack.
                finish();
                break;
            case R.id.leader_board:
                i = new Intent(this, LeaderBoardActivity.class);
                startActivity(i);
                break;
            case R.id.see_all:
                i = new Intent(this, AchievementsActivity.class);
                startActivity(i);

                break;
            case R.id.edit_profile:
                i = new Intent(this, EditProfileActivity.class);
                startActivity(i);
                break;
            case R.id.find_friend:
                i = new Intent(this, FindFriendsActivity.class);
                startActivity(i);
                break;
            case R.id.followersBtn:
                i = new Intent(this, FollowersActivity.class);
                startActivity(i);
                break;
            case R.id.followingsBtn:
                i = new Intent(this, FollowingsActivity.class);
                startActivity(i);
                break;
            case R.id.challenges_btn:
                i=new Intent(this, ChallengesTabActivity.class);
                startActivity(i);
                break;

        }
    }

    /**
     * Reloads the user fields each time the screen comes to the foreground, so changes made on
     * other screens show up. On first launch this follows onCreate, so setupProfile runs twice.
     * Badges and challenges are not reloaded here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.setupProfile();
    }

    /**
     * Passes the key under "id" and the challenge as JSON under "challenge"; the receiving screen
     * has to parse that JSON back into the same type.
     */
    @Override
    public void switchToChallenge(Challenge challenge, String challengeKey) {
        Intent i;
        i = new Intent(this, ChallengeActivity.class);
        i.putExtra("id",challengeKey);
        // The anonymous TypeToken subclass records the Challenge type, so Gson serializes using
        // the full declared type.
        i.putExtra("challenge",new Gson().toJson(challenge, new TypeToken<Challenge>(){}.getType()));
        startActivity(i);
    }

    /**
     * This getter and the ones after it return the fields set in Initialize; called before
     * Initialize, they return null.
     */
    @Override
    public ImageView getProfile_pic() {
        return profile_pic;
    }

    @Override
    public TextView getFullname() {
        return fullname;
    }

    @Override
    public TextView getLocation() {
        return location;
    }

    @Override
    public TextView getNb_challenges() {
        return nb_challenges;
    }

    @Override
    public TextView getNb_following() {
        return nb_following;
    }

    @Override
    public TextView getNb_followers() {
        return nb_followers;
    }

    @Override
    public TextView getPoints() {
        return points;
    }

    @Override
    public TextView getAchievementsCount() {
        return achievements_count;
    }

    @Override
    public TextView getSeeAll() {
        return see_all;
    }

    @Override
    public Button getEdit_profile() {
        return edit_profile;
    }

    @Override
    public Button getFind_friend() {
        return find_friend;
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }

    @Override
    public LinearLayout getFirstBadge() {
        return first_badge;
    }

    @Override
    public ImageView getFirstBadgeImage() {
        return first_badge_image;
    }

    @Override
    public TextView getFirstBadgeText() {
        return first_badge_title;
    }

    @Override
    public LinearLayout getSecondBadge() {
        return second_badge;
    }

    @Override
    public ImageView getSecondBadgeImage() {
        return second_badge_image;
    }

    @Override
    public TextView getSecondBadgeText() {
        return second_badge_title;
    }

    @Override
    public LinearLayout getThirdBadge() {
        return third_badge;
    }

    @Override
    public ImageView getThirdBadgeImage() {
        return third_badge_image;
    }

    @Override
    public TextView getThirdBadgeText() {
        return third_badge_title;
    }

    /**
     * Returns the activity itself; the presenter uses it to build the challenge adapter.
     */
    @Override
    public Context getContext() {
        return ProfileActivity.this;
    }
}

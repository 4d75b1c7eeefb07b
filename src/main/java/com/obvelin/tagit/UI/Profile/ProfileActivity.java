/*
 * Hosts the profile screen: it inflates the layout, gets its presenter through Dagger, binds every
 * widget and sends taps to other screens. onCreate must inject before Attach, and must run
 * Initialize before the presenter's load calls, because those calls write into the fields
 * Initialize fills. The presenter reaches the widgets only through the IProfileActivity getters.
 * onResume repeats setupProfile so the header refreshes when the user comes back from a screen
 * opened here. Caption texts are set in code, in Arabic or English depending on the default
 * locale.
 */
package com.obvelin.tagit.UI.Profile;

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

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.Model.Challenges.Challenge;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.Profile.Achievements.AchievementsActivity;
import com.obvelin.tagit.UI.Profile.Challenges.ChallengesTabActivity;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.EditProfileActivity;
import com.obvelin.tagit.UI.Profile.FindFriends.FindFriendsActivity;
import com.obvelin.tagit.UI.Profile.FollowersActivity.FollowersActivity;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.FollowingsActivity;
import com.obvelin.tagit.UI.Profile.LeaderBoard.LeaderBoardActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Locale;

import javax.inject.Inject;

public class ProfileActivity extends BaseActivity implements IProfileActivity, View.OnClickListener {

    private ImageButton back ,leader_board;
    private TextView see_all ;
    private TextView points, fullname,location, nb_challenges,nb_following, nb_followers,achievements_count;
    private Button edit_profile,find_friend ;
    private ImageView profile_pic,first_badge_image, second_badge_image  , third_badge_image ;
    private RecyclerView recycler ;
    private LinearLayout first_badge, second_badge , third_badge ;
    private TextView first_badge_title, second_badge_title,third_badge_title;
    /**
     * Layouts that act as tap targets around the follower, following and challenge counters.
     * onClick routes them by id.
     */
    private RelativeLayout followersBtn,followingsBtn,challenges_btn ;

    /**
     * Filled during getActivityComponent().Inject and null before it; the field is package-private
     * so the injector in this package can assign it.
     */
    @Inject
    ProfilePresenter<IProfileActivity> mPresenter ;
    /**
     * Caption labels next to the counters and sections; Initialize sets their text according to
     * the language.
     */
    TextView
            profile_chlg,
            profile_flg,
            profile_flr,
            profile_ranking,
            profile_friend,
            profile_worldwide,
            profile_achivm,
            profile_mychlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before Initialize, because findViewById finds nothing until the
        // content view exists.
        setContentView(R.layout.activity_profile);

        // Injection comes first so that mPresenter is non-null when Attach is called.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Widgets must be bound before the presenter calls below, which write into them through
        // the getters. Running those calls earlier would reach null views.
        Initialize();
        mPresenter.setupProfile();
        // Badges and the challenge list load once per creation; only setupProfile is repeated in
        // onResume.
        mPresenter.setUserBadges() ;
        mPresenter.setChallengeList();
    }

    private void Initialize() {
        first_badge = findViewById(R.id.first_badge);
        first_badge_image = findViewById(R.id.first_badge_image) ;
        first_badge_title = findViewById(R.id.first_badge_title);
        second_badge = findViewById(R.id.second_badge);
        second_badge_image = findViewById(R.id.second_badge_image) ;
        second_badge_title = findViewById(R.id.second_badge_title);
        third_badge = findViewById(R.id.third_badge) ;
        third_badge_image = findViewById(R.id.third_badge_image) ;
        third_badge_title = findViewById(R.id.third_badge_title);
        leader_board = findViewById(R.id.leader_board);
        leader_board.setOnClickListener(this);

        see_all = findViewById(R.id.see_all);
        see_all.setOnClickListener(this);
        points = findViewById(R.id.points);
        fullname = findViewById(R.id.fullname);
        location = findViewById(R.id.location);
        profile_pic = findViewById(R.id.profile_pic);
        nb_challenges = findViewById(R.id.nb_challenges);
        nb_following = findViewById(R.id.nb_following);
        nb_followers = findViewById(R.id.nb_followers);
        achievements_count = findViewById(R.id.achievements_count) ;
        edit_profile = findViewById(R.id.edit_profile);
        edit_profile.setOnClickListener(this);
        find_friend = findViewById(R.id.find_friend) ;
        find_friend.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        recycler = findViewById(R.id.challenges);
        // Turns off the list's own nested scrolling so scrolling is handled by its parent view.
        recycler.setNestedScrollingEnabled(false);

        followersBtn = findViewById(R.id.followersBtn);
        followersBtn.setOnClickListener(this);
        followingsBtn = findViewById(R.id.followingsBtn);
        followingsBtn.setOnClickListener(this);
        challenges_btn = findViewById(R.id.challenges_btn);
        challenges_btn.setOnClickListener(this);

        profile_chlg = findViewById(R.id.profile_chlg);
        profile_flg = findViewById(R.id.profile_flg);
        profile_flr = findViewById(R.id.profile_flr);
        profile_ranking = findViewById(R.id.profile_ranking);
        profile_friend = findViewById(R.id.profile_friend);
        profile_worldwide = findViewById(R.id.profile_worldwide);
        profile_achivm = findViewById(R.id.profile_achivm);
        // Compares only the default locale's language code. Any language other than "ar" falls
        // into the English branch.
        if (Locale.getDefault().getLanguage().equals("ar")){

            // Applies the "ar" locale to the context. The returned Resources are not used, and the
            // labels that follow are fixed strings in code.
            LocaleHelper.setLocale(getContext(), "ar").getResources();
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

        }else{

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
     * Dispatches on the tapped view's id. Each case except back opens a new screen with no extras,
     * back finishes this activity, and ids with no case are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.leader_board:
                startActivity(new Intent(this, LeaderBoardActivity.class));
                break;
            case R.id.find_friend:
                startActivity(new Intent(this, FindFriendsActivity.class));
                break;
            case R.id.challenges_btn:
                startActivity(new Intent(this, ChallengesTabActivity.class));
                break;
            case R.id.followersBtn:
                startActivity(new Intent(this, FollowersActivity.class));
                break;
            case R.id.followingsBtn:
                startActivity(new Intent(this, FollowingsActivity.class));
                break;
            case R.id.edit_profile:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            case R.id.see_all:
                startActivity(new Intent(this, AchievementsActivity.class));
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Reloads only the header, so counts and the picture reflect changes made on screens opened
     * from here, for example after editing the profile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.setupProfile();
    }

    @Override
    public void switchToChallenge(Challenge challenge, String id) {
        Intent i = new Intent(this, ChallengeActivity.class);
        i.putExtra("id", id);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass fixes Challenge as the type used for serialization.
        String myJson = gson.toJson(challenge, new TypeToken<Challenge>(){}.getType());
        i.putExtra("challenge", myJson);
        startActivity(i);
    }

    /**
     * This and the getters below return the widgets bound in Initialize, so they return null if
     * called before it runs.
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
    public TextView getSeeAll() { return see_all; }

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
    public ImageView getFirstBadgeImage() { return first_badge_image; }

    @Override
    public TextView getFirstBadgeText() {
        return first_badge_title ;}

    @Override
    public LinearLayout getSecondBadge() {
        return second_badge;
    }

    @Override
    public ImageView getSecondBadgeImage() { return second_badge_image; }

    @Override
    public TextView getSecondBadgeText() { return second_badge_title ;}

    @Override
    public LinearLayout getThirdBadge() {
        return third_badge;
    }

    @Override
    public ImageView getThirdBadgeImage() { return third_badge_image; }

    @Override
    public TextView getThirdBadgeText() {
        return third_badge_title;
    }

    @Override
    public Context getContext() {
        // The activity itself is the context, so any object holding this reference keeps the
        // activity reachable.
        return this;
    }
}

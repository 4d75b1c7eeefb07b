/*
 * Contract between the profile screen and its presenter. The view hands out its widgets directly,
 * so the presenter writes user data, badges and the challenge list straight into them. The
 * contract also provides navigation to a challenge and a Context for building adapters.
 */
package com.obvelin.tagitgame.UI.Profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelin.tagitgame.Model.Challenges.Challenge;
import com.obvelin.tagitgame.UI.BaseActivity.IBaseActivity;

public interface IProfileActivity extends IBaseActivity {
    ImageView getProfile_pic();
    TextView getFullname();
    TextView getLocation();
    TextView getNb_challenges();
    TextView getNb_following();
    TextView getNb_followers();
    TextView getPoints();
    Button getFind_friend();

    TextView getAchievementsCount();
    TextView getSeeAll();

    RecyclerView getRecycler();

    /**
     * Badges fill three fixed slots; each slot is a container plus an image and a title, and the
     * presenter fills them in arrival order.
     */
    LinearLayout getFirstBadge();
    ImageView getFirstBadgeImage();
    TextView getFirstBadgeText();

    LinearLayout getSecondBadge();
    ImageView getSecondBadgeImage();
    TextView getSecondBadgeText();

    LinearLayout getThirdBadge();
    ImageView getThirdBadgeImage();
    TextView getThirdBadgeText();

    /**
     * Opens the screen for one challenge, identified by challengeKey.
     */
    void switchToChallenge(Challenge challenge, String challengeKey);

    Context getContext();
    Button getEdit_profile();
}

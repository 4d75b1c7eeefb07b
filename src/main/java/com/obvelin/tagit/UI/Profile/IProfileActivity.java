/*
 * Defines the view side of the profile screen for its presenter. It exposes the header text
 * fields, the buttons, the challenge list and three badge slots, each made of a container, an
 * image and a title. It also supplies a context and a way to open a challenge. The presenter
 * writes data straight into these widgets rather than passing values to the view.
 */
package com.obvelin.tagit.UI.Profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelin.tagit.Model.Challenges.Challenge;
import com.obvelin.tagit.UI.BaseActivity.IBaseActivity;

public interface IProfileActivity extends IBaseActivity {

    ImageView getProfile_pic() ;
    TextView getFullname();
    TextView getLocation() ;
    TextView getNb_challenges();
    TextView getNb_following();
    TextView getNb_followers();
    TextView getPoints() ;
    TextView getAchievementsCount();
    TextView getSeeAll();
    Button getEdit_profile();
    Button getFind_friend() ;
    RecyclerView getRecycler();

    LinearLayout getFirstBadge();
    ImageView getFirstBadgeImage() ;
    TextView getFirstBadgeText();

    LinearLayout getSecondBadge();
    ImageView getSecondBadgeImage() ;
    TextView getSecondBadgeText();

    LinearLayout getThirdBadge() ;
    ImageView getThirdBadgeImage() ;
    TextView getThirdBadgeText();

    /**
     * Gives the presenter a context for building adapters without it depending on a concrete
     * Activity type.
     */
    Context getContext() ;

    /**
     * Opens the given challenge, with the id passed separately from the Challenge object.
     */
    void switchToChallenge(Challenge challenge ,String id);

}

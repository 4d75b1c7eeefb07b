/*
 * Declares the Dagger component that fills the @Inject members of challenge, explore, search,
 * home, notification, profile and leaderboard screens from the bindings in ApplicationModule and
 * FragmentModule. A screen passes itself to its matching Inject overload, and Dagger writes each
 * injected field from those two modules. Fields stay unset until that call has run, so a screen
 * has to make it before it uses any injected member.
 */
package com.obvelin.tagitgame.DI.Component;

import com.obvelin.tagitgame.DI.Module.ApplicationModule;
import com.obvelin.tagitgame.DI.Module.FragmentModule;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStep;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.AboutChallenge;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.NearByFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengeFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserFragment;
import com.obvelin.tagitgame.UI.MainActivity.Home.Home;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Notification;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.ChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.MyChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRanking;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRanking;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, FragmentModule.class})
public interface FragmentComponent {

    // Java picks the overload from the argument's static type. An object passed through a
    // supertype reference gets only that supertype's fields injected, so each screen class needs
    // its own entry here.
    void Inject(FinalStep finalStep);
    void Inject(AboutChallenge aboutChallenge);
    void Inject(ChallengeActivities challengeActivities);
    void Inject(ChallengeParticipants challengeParticipants);

    // The four challenger lists each have their own overload. Injecting a parent screen fills only
    // that object's fields and never reaches other fragment instances.
    void Inject(AllChallengersFragment allChallengersFragment);
    void Inject(ApprovedChallengersFragment approvedChallengersFragment);
    void Inject(RejectedChallengersFragment rejectedChallengersFragment);
    void Inject(WaitingChallengersFragment waitingChallengersFragment);
    void Inject(FeaturedFragment featuredFragment);
    void Inject(NearByFragment nearByFragment);
    void Inject(TrendingFragment trendingFragment);


    // The two search fragments are injected separately. Either can be injected without the other.
    void Inject(SearchChallengeFragment searchChallengeFragment);
    void Inject(SearchUserFragment searchUserFragment);

    // Home and Notification follow the same rule: one call per instance, made before their
    // injected members are read.
    void Inject(Home home);
    void Inject(Notification notification);


    void Inject(ChallengesFragment challengesFragment);
    void Inject(MyChallengesFragment myChallengesFragment);
    void Inject(CountryRanking countryRanking);
    void Inject(WorldWideRanking worldWideRanking);




}

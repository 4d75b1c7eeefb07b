/*
 * Declares the Dagger component that fills the @Inject members of the app's fragments, using the
 * bindings of ApplicationModule and FragmentModule. A fragment calls the Inject overload for its
 * own type on an instance of this component, and Dagger sets each of that fragment's injected
 * members from those modules. The component carries @Singleton, so bindings with that scope exist
 * once per component instance and are shared by every fragment injected through it. The overloads
 * differ only in parameter type, so the compile-time type of the argument decides which one runs.
 */
package com.obvelin.tagit.DI.Component;

import com.obvelin.tagit.DI.Module.ApplicationModule;
import com.obvelin.tagit.DI.Module.FragmentModule;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStep;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.AboutChallenge;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengeFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserFragment;
import com.obvelin.tagit.UI.MainActivity.Home.Home;
import com.obvelin.tagit.UI.MainActivity.Notifications.Notification;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.ChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.MyChallengesFragment;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRanking;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, FragmentModule.class})
public interface FragmentComponent {

    /**********************************************************************************************/
    /* Post_Challenge                                                                            */
    /********************************************************************************************/
    void Inject(FinalStep finalStep);
    /**********************************************************************************************/

    /**********************************************************************************************/
    /* Challenge_Service                                                                            */
    /********************************************************************************************/
    void Inject(AboutChallenge aboutChallenge);
    // Each method is a members-injection method: it returns nothing and writes into the fragment
    // passed in, so the fragment must already exist before the call and its injected fields must
    // not be private.
    void Inject(ChallengeActivities challengeActivities);
    void Inject(ChallengeParticipants challengeParticipants);
    /**********************************************************************************************/

    /**********************************************************************************************/
    /* Challenge_Participant_Service                                                              */
    /********************************************************************************************/
    void Inject(AllChallengersFragment allChallengersFragment);
    // Overloads resolve by static type: passing a fragment through a variable typed as a
    // superclass picks that superclass's overload, if there is one, and then only the superclass's
    // injected members get set.
    void Inject(ApprovedChallengersFragment approvedChallengersFragment);
    void Inject(RejectedChallengersFragment rejectedChallengersFragment);
    void Inject(WaitingChallengersFragment waitingChallengersFragment);
    /**********************************************************************************************/

    /**********************************************************************************************/
    /* Explore_Service                                                                            */
    /********************************************************************************************/
    void Inject(FeaturedFragment featuredFragment);
    // A fragment class with no overload here cannot be injected by this component; adding a new
    // injected fragment means adding a method for its exact type.
    void Inject(NearByFragment nearByFragment);
    void Inject(TrendingFragment trendingFragment);
    /**********************************************************************************************/

    /**********************************************************************************************/
    /* Explore_Search_Service                                                                     */
    /********************************************************************************************/
    void Inject(SearchChallengeFragment searchChallengeFragment);
    // Injecting the same fragment twice re-assigns its fields; unscoped bindings give new objects
    // on the second call while @Singleton-scoped ones return the instance this component already
    // holds.
    void Inject(SearchUserFragment searchUserFragment);
    /**********************************************************************************************/

    /**********************************************************************************************/
    /* Home_Service                                                                               */
    /********************************************************************************************/
    void Inject(Home home);
    /**********************************************************************************************/

    /**********************************************************************************************/
    /* Notification_Service                                                                       */
    /********************************************************************************************/
    void Inject(Notification notification);
    /**********************************************************************************************/

    /**********************************************************************************************/
    /* Profile_Challenges_Service                                                                       */
    /********************************************************************************************/
    void Inject(ChallengesFragment challengesFragment);
    // Because the component is @Singleton-scoped, a scoped object injected into both
    // ChallengesFragment and MyChallengesFragment through the same component instance is one
    // shared object.
    void Inject(MyChallengesFragment myChallengesFragment);
    /**********************************************************************************************/

    /**********************************************************************************************/
    /* Profile_LeaderBoard_Service                                                                       */
    /********************************************************************************************/
    void Inject(CountryRanking countryRanking);
    // Every method here is named Inject with a capital I, and callers must use that exact
    // spelling.
    void Inject(WorldWideRanking worldWideRanking);
    /**********************************************************************************************/
}

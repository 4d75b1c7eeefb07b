/*
 * Binds each presenter interface, parameterised by its view interface, to a concrete presenter
 * class, so that fragments can request the interface type instead of the class. Every method takes
 * the concrete presenter that the dependency graph already supplies and hands it back unchanged;
 * it only widens the static type and creates or wraps nothing. For each method a matching factory
 * class fetches the concrete presenter from a Provider, calls the method and rejects a null
 * result. No method here carries a scope annotation, so how many presenter instances exist is
 * decided by the bindings of the concrete classes, not by this module.
 */
package com.obvelin.tagit.DI.Module;

import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStep;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStepPresenter;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStepPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.IAboutChallenge;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.IAboutChallengePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.AboutChallengePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivities;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivitiesPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivitiesPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.IAllChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.IAllChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.IRejectedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.IRejectedChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.IWaitingChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.IWaitingChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipants;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipantsPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipantsPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.IFeaturedFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.IFeaturedPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.INearByFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.INearByPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.ITrendingFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.ITrendingPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.ISearchChallengeFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.ISearchChallengePreseneter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.ISearchUserFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.ISearchUserPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserPresenter;
import com.obvelin.tagit.UI.MainActivity.Home.IHome;
import com.obvelin.tagit.UI.MainActivity.Home.IHomePresenter;
import com.obvelin.tagit.UI.MainActivity.Home.HomePresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.INotification;
import com.obvelin.tagit.UI.MainActivity.Notifications.INotificationPresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.NotificationPresenter;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.IChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.IChallengesFragmentPresenter;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.ChallengesFragmenPresenter;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.IMyChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.IMyChallengesFragmentPresenter;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.MyChallengesFragmentPresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRankingPresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRankingPresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.IWorldWideRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.IWorldWideRankingPresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRankingPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Marks the class as a Dagger module that declares nineteen bindings; it holds no fields, so one
 * instance can serve every factory that calls into it.
 */
@Module
public class FragmentModule {

    /**
     * Binds IHomePresenter<IHome> to HomePresenter<IHome>. Dagger matches on the return type, not
     * the method name, so the name ProvideLocationPresenter only shows up in the factory class
     * FragmentModule_ProvideLocationPresenterFactory that calls it.
     */
    @Provides
    IHomePresenter<IHome>ProvideLocationPresenter(HomePresenter<IHome>presenter){
        // Returning the argument as is means the interface binding yields exactly the object the
        // concrete binding produced, with no copy in between.
        return presenter;
    }
    /**
     * Binds the presenter for the final step of challenge creation; the key is
     * IFinalStepPresenter<IFinalStep>, so a field typed with another view parameter will not be
     * served.
     */
    @Provides
    IFinalStepPresenter<IFinalStep>ProvideFinalStepPresenter(FinalStepPresenter<IFinalStep>presenter){
        return presenter;
    }
    /**
     * Binds INearByPresenter<INearByFragment> to NearByPresenter<INearByFragment>, the same
     * pass-through pattern as the other methods.
     */
    @Provides
    INearByPresenter<INearByFragment>ProvideNearByPresenter(NearByPresenter<INearByFragment>presenter){
        return presenter;
    }
    /**
     * Binds IAllChallengersPresenter<IAllChallengersFragment>; the method is named
     * ProvideOtherChallengersPresenter, and only that name, not the bound types, would change if
     * the method were renamed.
     */
    @Provides
    IAllChallengersPresenter<IAllChallengersFragment>ProvideOtherChallengersPresenter(AllChallengersPresenter<IAllChallengersFragment>presenter){
        return presenter;
    }
    /**
     * Binds ITrendingPresenter<ITrendingFragment> to TrendingPresenter<ITrendingFragment>.
     */
    @Provides
    ITrendingPresenter<ITrendingFragment> ProvideTrendingPresenter(TrendingPresenter<ITrendingFragment>presenter){
        return presenter;
    }
    /**
     * The rejected, waiting, approved and all-challenger lists each have their own interface pair,
     * so each needs a separate binding here rather than one shared one.
     */
    @Provides
    IRejectedChallengersPresenter<IRejectedChallengersFragment> ProvideRejectedChallengersPresenter(RejectedChallengersPresenter<IRejectedChallengersFragment>presenter){
        return presenter;
    }
    /**
     * Binds IFeaturedPresenter<IFeaturedFragment> to FeaturedPresenter<IFeaturedFragment>.
     */
    @Provides
    IFeaturedPresenter<IFeaturedFragment>ProvideFeaturedPresenter(FeaturedPresenter<IFeaturedFragment>presenter){
        return presenter;
    }
    @Provides
    IWaitingChallengersPresenter<IWaitingChallengersFragment> ProvideWaitingChallengersPresenter(WaitingChallengersPresenter<IWaitingChallengersFragment>presenter){
        return presenter;
    }
    /**
     * Binds the approved-challengers presenter; like its siblings it returns the supplied object
     * unchanged.
     */
    @Provides
    IApprovedChallengersPresenter<IApprovedChallengersFragment> ProvideApprovedChallengersPresenter(ApprovedChallengersPresenter<IApprovedChallengersFragment>presenter){
        return presenter;
    }
    /**
     * Binds the presenter for the participants screen that holds the four challenger lists above,
     * keyed by IChallengeParticipantsPresenter<IChallengeParticipants>.
     */
    @Provides
    IChallengeParticipantsPresenter<IChallengeParticipants> ProvideChallengeParticipantsPresenter(ChallengeParticipantsPresenter<IChallengeParticipants>presenter){
        return presenter;
    }
    /**
     * Binds IMyChallengesFragmentPresenter<IMyChallengesFragment> to
     * MyChallengesFragmentPresenter<IMyChallengesFragment>.
     */
    @Provides
    IMyChallengesFragmentPresenter<IMyChallengesFragment> ProvideMyChallengesFragmentPresenter(MyChallengesFragmentPresenter<IMyChallengesFragment>presenter){
        return presenter;
    }
    /**
     * Binds ISearchUserPresenter<ISearchUserFragment> to SearchUserPresenter<ISearchUserFragment>.
     */
    @Provides
    ISearchUserPresenter<ISearchUserFragment> ProvideSearchUserPresenter(SearchUserPresenter<ISearchUserFragment>presenter){
        return presenter;
    }
    /**
     * The key uses the interface type ISearchChallengePreseneter exactly as spelled, so injection
     * sites must declare that same type name.
     */
    @Provides
    ISearchChallengePreseneter<ISearchChallengeFragment> ProvideSearchChallengePreseneter(SearchChallengePresenter<ISearchChallengeFragment>presenter){
        return presenter;
    }
    /**
     * Binds INotificationPresenter<INotification> to NotificationPresenter<INotification>.
     */
    @Provides
    INotificationPresenter<INotification> ProvideNotificationPresenter(NotificationPresenter<INotification>presenter){
        return presenter;
    }
    /**
     * The type argument here is the view interface. An injection site must request
     * exactly IChallengeActivitiesPresenter<IChallengeActivities>; any other
     * parameterisation will not match this binding.
     */
    @Provides
    IChallengeActivitiesPresenter<IChallengeActivities>ProvideChallengeActivitiesPresenter(ChallengeActivitiesPresenter<IChallengeActivities>presenter){
        return presenter;
    }
    /**
     * Binds IAboutChallengePresenter<IAboutChallenge> to AboutChallengePresenter<IAboutChallenge>.
     */
    @Provides
    IAboutChallengePresenter<IAboutChallenge> ProvideAboutChallengePresenter(AboutChallengePresenter<IAboutChallenge>presenter){
        return presenter;
    }
    /**
     * Binds ICountryRankingPresenter<ICountryRanking>; the method is named
     * ProvideFriendsRankingPresenter, which is why its factory class carries that name while
     * serving the country ranking types.
     */
    @Provides
    ICountryRankingPresenter<ICountryRanking> ProvideFriendsRankingPresenter(CountryRankingPresenter<ICountryRanking>presenter){
        return presenter;
    }
    /**
     * Binds IWorldWideRankingPresenter<IWorldWideRanking> to
     * WorldWideRankingPresenter<IWorldWideRanking>.
     */
    @Provides
    IWorldWideRankingPresenter<IWorldWideRanking> ProvideWideRankingPresenter(WorldWideRankingPresenter<IWorldWideRanking>presenter){
        return presenter;
    }
    /**
     * The concrete class is ChallengesFragmenPresenter as spelled; the key is still
     * IChallengesFragmentPresenter<IChallengesFragment>.
     */
    @Provides
    IChallengesFragmentPresenter<IChallengesFragment> ProvideChallengesFragmentPresenter(ChallengesFragmenPresenter<IChallengesFragment>presenter){
        return presenter;
    }
}

/*
 * Binds each presenter interface used by the app's views to its concrete presenter class, so code
 * that asks Dagger for the interface receives the concrete object. Every method takes the concrete
 * presenter, which Dagger supplies, and returns it as is, without wrapping it or keeping any
 * state. Both the interface and the class carry the view interface as their type argument, and
 * that argument is part of the key. A request for the same presenter interface with a different
 * view type finds no binding in this module. The module has no fields, so one instance can serve
 * all the factories that call it.
 */
package com.obvelin.tagitgame.DI.Module;

import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStep;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStepPresenter;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStepPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.IAboutChallenge;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.IAboutChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.AboutChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivities;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivitiesPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivitiesPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.IAllChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.IAllChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.IRejectedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.IRejectedChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.IWaitingChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.IWaitingChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipants;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipantsPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipantsPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.IFeaturedFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.IFeaturedPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.INearByFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.INearByPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.NearByPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.ITrendingFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.ITrendingPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.ISearchChallengeFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.ISearchChallengePreseneter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.ISearchUserFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.ISearchUserPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Home.IHome;
import com.obvelin.tagitgame.UI.MainActivity.Home.IHomePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Home.HomePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.INotification;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.INotificationPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.NotificationPresenter;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.IChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.IChallengesFragmentPresenter;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.ChallengesFragmenPresenter;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.IMyChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.IMyChallengesFragmentPresenter;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.MyChallengesFragmentPresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRanking;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRankingPresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRankingPresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.IWorldWideRanking;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.IWorldWideRankingPresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRankingPresenter;

import dagger.Provides;

/**
 * The factories in this package hold a FragmentModule instance and call these package-private
 * methods on it, so a component must be given, or able to build, one instance.
 */
@dagger.Module
public class FragmentModule {

    /**
     * Binds IHomePresenter<IHome>. Dagger matches on this return type, so the method name plays no
     * part in lookup.
     */
    @Provides
    IHomePresenter<IHome> ProvideLocationPresenter(HomePresenter<IHome> iHomePresenter){
        return iHomePresenter;
    }

    /**
     * Code that injects ITrendingPresenter<ITrendingFragment> gets the very TrendingPresenter
     * object passed in here, not a copy.
     */
    @Provides
    ITrendingPresenter<ITrendingFragment> ProvideTrendingPresenter(TrendingPresenter<ITrendingFragment> iTrendingFragmentITrendingPresenter) {
        return iTrendingFragmentITrendingPresenter;
    }

    /**
     * Maps IFeaturedPresenter<IFeaturedFragment> onto FeaturedPresenter. This method adds no
     * scope, so whether a fresh presenter is made each time depends on how FeaturedPresenter
     * itself is bound.
     */
    @Provides
    IFeaturedPresenter<IFeaturedFragment> ProvideFeaturedPresenter(FeaturedPresenter<IFeaturedFragment> iFeaturedFragmentIFeaturedPresenter) {
        return iFeaturedFragmentIFeaturedPresenter;
    }

    /**
     * Returns the NearByPresenter<INearByFragment> argument unchanged and exposes it only through
     * INearByPresenter.
     */
    @Provides
    INearByPresenter<INearByFragment> ProvideNearByPresenter(NearByPresenter<INearByFragment> iNearByFragmentINearByPresenter){
        return  iNearByFragmentINearByPresenter;
    }

    /**
     * Binds IChallengesFragmentPresenter<IChallengesFragment> to ChallengesFragmenPresenter.
     * FragmentModule_ProvideChallengesFragmentPresenterFactory calls this method by this exact
     * name.
     */
    @Provides
    IChallengesFragmentPresenter<IChallengesFragment> ProvideChallengesFragmentPresenter(ChallengesFragmenPresenter<IChallengesFragment> iChallengesFragmentIChallengesFragmentPresenter){
        return iChallengesFragmentIChallengesFragmentPresenter;
    }

    /**
     * Code asking for IMyChallengesFragmentPresenter<IMyChallengesFragment> receives the
     * MyChallengesFragmentPresenter Dagger built for this parameter.
     */
    @Provides
    IMyChallengesFragmentPresenter<IMyChallengesFragment> ProvideMyChallengesFragmentPresenter(MyChallengesFragmentPresenter<IMyChallengesFragment> iMyChallengesFragmentIMyChallengesFragmentPresenter){
        return iMyChallengesFragmentIMyChallengesFragmentPresenter;
    }

    /**
     * Maps ICountryRankingPresenter<ICountryRanking> to CountryRankingPresenter.
     * FragmentModule_ProvideFriendsRankingPresenterFactory reaches it under this method name.
     */
    @Provides
    ICountryRankingPresenter<ICountryRanking> ProvideFriendsRankingPresenter(CountryRankingPresenter<ICountryRanking> iFriendsRankingFragmentIFriendsRankingPresenter){
        return iFriendsRankingFragmentIFriendsRankingPresenter;
    }

    /**
     * Exposes WorldWideRankingPresenter<IWorldWideRanking> as IWorldWideRankingPresenter. The view
     * type must match on both sides for Dagger to accept the return.
     */
    @Provides
    IWorldWideRankingPresenter<IWorldWideRanking> ProvideWideRankingPresenter(WorldWideRankingPresenter<IWorldWideRanking> iWorldWideRankingIWorldWideRankingPresenter){
        return iWorldWideRankingIWorldWideRankingPresenter;
    }

    /**
     * Returns the SearchUserPresenter unchanged as ISearchUserPresenter<ISearchUserFragment>.
     */
    @Provides
    ISearchUserPresenter<ISearchUserFragment> ProvideSearchUserPresenter(SearchUserPresenter<ISearchUserFragment> iSearchUserPresenter){
        return  iSearchUserPresenter;
    }

    /**
     * An injection point must request exactly ISearchChallengePreseneter<ISearchChallengeFragment>
     * to reach the SearchChallengePresenter returned here.
     */
    @Provides
    ISearchChallengePreseneter<ISearchChallengeFragment> ProvideSearchChallengePreseneter(SearchChallengePresenter<ISearchChallengeFragment> iSearchChallengeFragmentISearchChallengePreseneter){
        return  iSearchChallengeFragmentISearchChallengePreseneter;
    }

    /**
     * Binds INotificationPresenter<INotification> to the NotificationPresenter argument, adding
     * nothing to it.
     */
    @Provides
    INotificationPresenter<INotification> ProvideNotificationPresenter(NotificationPresenter<INotification> iNotificationINotificationPresenter) {
        return iNotificationINotificationPresenter;
    }

    /**
     * Binds the presenter for IChallengeParticipants. The approved, rejected, waiting and all
     * lists below each get a separate binding with their own view types.
     */
    @Provides
    IChallengeParticipantsPresenter<IChallengeParticipants> ProvideChallengeParticipantsPresenter(ChallengeParticipantsPresenter<IChallengeParticipants> iChallengeParticipantsPersaenter) {
        return iChallengeParticipantsPersaenter;
    }

    /**
     * Returns the ApprovedChallengersPresenter typed for IApprovedChallengersFragment, under its
     * interface.
     */
    @Provides
    IApprovedChallengersPresenter<IApprovedChallengersFragment> ProvideApprovedChallengersPresenter(ApprovedChallengersPresenter<IApprovedChallengersFragment> iApprovedChallengersFragmentIApprovedChallengersPresenter) {
        return iApprovedChallengersFragmentIApprovedChallengersPresenter;
    }

    /**
     * Maps IRejectedChallengersPresenter<IRejectedChallengersFragment> onto
     * RejectedChallengersPresenter.
     */
    @Provides
    IRejectedChallengersPresenter<IRejectedChallengersFragment> ProvideRejectedChallengersPresenter(RejectedChallengersPresenter<IRejectedChallengersFragment> iRejectedChallengersFragmentIRejectedChallengersPresenter) {
        return iRejectedChallengersFragmentIRejectedChallengersPresenter;
    }

    /**
     * Binds the waiting list's presenter interface to
     * WaitingChallengersPresenter<IWaitingChallengersFragment>.
     */
    @Provides
    IWaitingChallengersPresenter<IWaitingChallengersFragment> ProvideWaitingChallengersPresenter(WaitingChallengersPresenter<IWaitingChallengersFragment> iWaitingChallengersFragmentIWaitingChallengersPresenter) {
        return iWaitingChallengersFragmentIWaitingChallengersPresenter;
    }

    /**
     * Lookup is by IAllChallengersPresenter<IAllChallengersFragment>, not by this method name or
     * its parameter name.
     */
    @Provides
    IAllChallengersPresenter<IAllChallengersFragment> ProvideOtherChallengersPresenter(AllChallengersPresenter<IAllChallengersFragment> iOtherChallengersFragmentIOtherChallengersPresenter) {
        return iOtherChallengersFragmentIOtherChallengersPresenter;
    }

    @Provides
    IAboutChallengePresenter<IAboutChallenge> ProvideAboutChallengePresenter(AboutChallengePresenter<IAboutChallenge> iAboutChallengeIAboutChallengePresenter) {
        return iAboutChallengeIAboutChallengePresenter;
    }

    /**
     * The type argument is the view interface. Injection points must
     * request exactly IChallengeActivitiesPresenter<IChallengeActivities>.
     */
    @Provides
    IChallengeActivitiesPresenter<IChallengeActivities> ProvideChallengeActivitiesPresenter(ChallengeActivitiesPresenter<IChallengeActivities> iChallengeActivitiesPresenterIChallengeActivitiesPresenter) {
        // Handing back the argument means the presenter Dagger built for
        // ChallengeActivitiesPresenter<IChallengeActivities> is the one injected. No second
        // instance is made here.
        return iChallengeActivitiesPresenterIChallengeActivitiesPresenter;
    }

    /**
     * Binds IFinalStepPresenter<IFinalStep> to the FinalStepPresenter passed in.
     */
    @Provides
    IFinalStepPresenter<IFinalStep> ProvideFinalStepPresenter(FinalStepPresenter<IFinalStep> iFinalStepIFinalStepPresenter) {
        return iFinalStepIFinalStepPresenter;
    }
}

/*
 * Builds the object graph that supplies presenters to the app's screens and fragments, using
 * Dagger's Provider and MembersInjector types. A caller gets a Builder, gives it an
 * ApplicationModule and calls build. The constructor then runs initialize once. That call wires
 * the Firebase, search-index, Realm and preference bindings into one shared data manager, then
 * creates a presenter provider and a members injector for each screen type. After that, each
 * Inject overload passes its argument to the matching injector, which fills the screen's injected
 * fields with a presenter. Bindings wrapped in ScopedProvider are created at most once per
 * component instance and are shared by every screen injected through that instance.
 */
package com.obvelin.tagit.DI.Component;

import com.algolia.search.saas.Index;
import com.obvelin.tagit.DI.Module.ApplicationModule;
import com.obvelin.tagit.DI.Module.ApplicationModule_FirebaseAuthFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_FirebaseDatabaseFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_FirebaseStorageFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_GetChallengeIndexFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_GetUserIndexFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvideApiHelperFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvideDBHelperFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvideDataManagerFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvideFireBaseHelperFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_ProvidePrefHelperFactory;
import com.obvelin.tagit.DI.Module.ApplicationModule_RealmFactory;
import com.obvelin.tagit.DI.Module.FragmentModule;
import com.obvelin.tagit.DataManager.ApiHelper.ApiHelper;
import com.obvelin.tagit.DataManager.ApiHelper.ApiHelper_Factory;
import com.obvelin.tagit.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagit.DataManager.DBHelper.DBHelper;
import com.obvelin.tagit.DataManager.DBHelper.DBHelper_Factory;
import com.obvelin.tagit.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagit.DataManager.DataManager;
import com.obvelin.tagit.DataManager.DataManager_Factory;
import com.obvelin.tagit.DataManager.FireBase.FireBaseHelper;
import com.obvelin.tagit.DataManager.FireBase.FireBaseHelper_Factory;
import com.obvelin.tagit.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagit.DataManager.PreferenceHelper.PrefHelper_Factory;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStep;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStepPresenter;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStepPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStep_MembersInjector;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStep;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.AboutChallenge;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.AboutChallengePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.AboutChallengePresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.AboutChallenge_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge.IAboutChallenge;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivitiesPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivitiesPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivities;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipantsPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipantsPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersFragment_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.IAllChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersFragment_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.IRejectedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersFragment_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.IWaitingChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersFragment;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersFragment_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipants;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedFragment_MembersInjector;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.FeaturedPresenter_Factory;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.featured.IFeaturedFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.INearByFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByFragment_MembersInjector;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby.NearByPresenter_Factory;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.ITrendingFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingFragment_MembersInjector;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.Fragments.trending.TrendingPresenter_Factory;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.ISearchChallengeFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengeFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengeFragment_MembersInjector;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengePresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengePresenter_Factory;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.ISearchUserFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserFragment;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserFragment_MembersInjector;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserPresenter;
import com.obvelin.tagit.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserPresenter_Factory;
import com.obvelin.tagit.UI.MainActivity.Home.Home;
import com.obvelin.tagit.UI.MainActivity.Home.HomePresenter;
import com.obvelin.tagit.UI.MainActivity.Home.HomePresenter_Factory;
import com.obvelin.tagit.UI.MainActivity.Home.Home_MembersInjector;
import com.obvelin.tagit.UI.MainActivity.Home.IHome;
import com.obvelin.tagit.UI.MainActivity.Notifications.INotification;
import com.obvelin.tagit.UI.MainActivity.Notifications.Notification;
import com.obvelin.tagit.UI.MainActivity.Notifications.NotificationPresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.NotificationPresenter_Factory;
import com.obvelin.tagit.UI.MainActivity.Notifications.Notification_MembersInjector;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.ChallengesFragmenPresenter;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.ChallengesFragmenPresenter_Factory;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.ChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.ChallengesFragment_MembersInjector;
import com.obvelin.tagit.UI.Profile.Challenges.Challenges.IChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.IMyChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.MyChallengesFragment;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.MyChallengesFragmentPresenter;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.MyChallengesFragmentPresenter_Factory;
import com.obvelin.tagit.UI.Profile.Challenges.MyChallenges.MyChallengesFragment_MembersInjector;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRankingPresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRankingPresenter_Factory;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRanking_MembersInjector;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.IWorldWideRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRanking;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRankingPresenter;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRankingPresenter_Factory;
import com.obvelin.tagit.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRanking_MembersInjector;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * The class is final and its constructor private, so instances come only from Builder.build. That
 * guarantees initialize has finished, and every field below is assigned, before any Inject method
 * can be called.
 */
@SuppressWarnings("unchecked")
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * One members injector per screen type. Each is created in initialize from that screen's
   * presenter provider and is read only by the matching Inject overload.
   */
  private MembersInjector<Home> homeMembersInjector;
  private MembersInjector<ChallengeActivities> challengeActivitiesMembersInjector;
  private MembersInjector<ChallengeParticipants> challengeParticipantsMembersInjector;
  private MembersInjector<AboutChallenge> aboutChallengeMembersInjector;
  private MembersInjector<Notification> notificationMembersInjector;
  private MembersInjector<FeaturedFragment> featuredFragmentMembersInjector;
  private MembersInjector<TrendingFragment> trendingFragmentMembersInjector;
  private MembersInjector<NearByFragment> nearByFragmentMembersInjector;
  private MembersInjector<CountryRanking> countryRankingMembersInjector;
  private MembersInjector<WorldWideRanking> worldWideRankingMembersInjector;
  private MembersInjector<SearchChallengeFragment> searchChallengeFragmentMembersInjector;
  private MembersInjector<SearchUserFragment> searchUserFragmentMembersInjector;
  private MembersInjector<FinalStep> finalStepMembersInjector;
  private MembersInjector<ApprovedChallengersFragment> approvedChallengersFragmentMembersInjector;
  private MembersInjector<WaitingChallengersFragment> waitingChallengersFragmentMembersInjector;
  private MembersInjector<RejectedChallengersFragment> rejectedChallengersFragmentMembersInjector;
  private MembersInjector<AllChallengersFragment> allChallengersFragmentMembersInjector;
  private MembersInjector<ChallengesFragment> challengesFragmentMembersInjector;
  private MembersInjector<MyChallengesFragment> myChallengesFragmentMembersInjector;
  /**
   * Presenter providers wrap unscoped factories, so every get, and therefore every injection,
   * builds a new presenter. The data manager inside each presenter still comes from the shared
   * scoped provider.
   */
  private Provider<HomePresenter<IHome>> homePresenterProvider;
  /**
   * Unscoped factory for the concrete DataManager. Only provideDataManagerProvider reads it: that
   * provider passes the instance through the module and caches the result, so presenters never
   * receive this provider directly.
   */
  private Provider<DataManager> dataManagerProvider;
  /**
   * The single IDataManager handed to every presenter in this component, built from the four
   * scoped helper providers.
   */
  private Provider<IDataManager> provideDataManagerProvider;
  /**
   * Unscoped concrete helper factory. Like the other raw factories here, it is consumed only by
   * its scoped, module-provided interface counterpart.
   */
  private Provider<FireBaseHelper> fireBaseHelperProvider;
  /**
   * Firebase database, storage and auth are each cached once per component. The auth provider is
   * passed to both the Firebase helper and the API helper, so both see the same FirebaseAuth
   * object.
   */
  private Provider<FirebaseDatabase> firebaseDatabaseProvider;
  private Provider<FirebaseStorage> firebaseStorageProvider;
  private Provider<FirebaseAuth> firebaseAuthProvider;
  private Provider<IFireBaseHelper> provideFireBaseHelperProvider;
  private Provider<ChallengeActivitiesPresenter<IChallengeActivities>>
      challengeActivitiesPresenterProvider;
  private Provider<ChallengeParticipantsPresenter<IChallengeParticipants>>
      challengeParticipantsPresenterProvider;
  private Provider<AboutChallengePresenter<IAboutChallenge>> aboutChallengePresenterProvider;
  private Provider<NotificationPresenter<INotification>> notificationPresenterProvider;
  private Provider<FeaturedPresenter<IFeaturedFragment>> featuredPresenterProvider;
  private Provider<TrendingPresenter<ITrendingFragment>> trendingPresenterProvider;
  private Provider<NearByPresenter<INearByFragment>> nearByPresenterProvider;
  private Provider<CountryRankingPresenter<ICountryRanking>> countryRankingPresenterProvider;
  private Provider<WorldWideRankingPresenter<IWorldWideRanking>> worldWideRankingPresenterProvider;
  private Provider<SearchChallengePresenter<ISearchChallengeFragment>>
      searchChallengePresenterProvider;
  private Provider<SearchUserPresenter<ISearchUserFragment>> searchUserPresenterProvider;
  private Provider<FinalStepPresenter<IFinalStep>> finalStepPresenterProvider;
  private Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>>
      approvedChallengersPresenterProvider;
  private Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>>
      waitingChallengersPresenterProvider;
  private Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>>
      rejectedChallengersPresenterProvider;
  private Provider<AllChallengersPresenter<IAllChallengersFragment>>
      allChallengersPresenterProvider;
  /**
   * Unscoped concrete API helper factory; only provideApiHelperProvider reads it.
   */
  private Provider<ApiHelper> apiHelperProvider;
  private Provider<IApiHelper> provideApiHelperProvider;
  /**
   * Unscoped concrete DB helper factory; only provideDBHelperProvider reads it.
   */
  private Provider<DBHelper> dBHelperProvider;
  private Provider<IDBHelper> provideDBHelperProvider;
  private Provider<IPrefHelper> providePrefHelperProvider;
  private Provider<ChallengesFragmenPresenter<IChallengesFragment>>
      challengesFragmenPresenterProvider;
  private Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>>
      myChallengesFragmentPresenterProvider;
  /**
   * Realm is cached once per component and is the only input to the DB helper.
   */
  private Provider<Realm> realmProvider;
  /**
   * Both index providers have the same type, Index. They are told apart only by the module factory
   * behind each one, and by their argument position where they are passed on in initialize.
   */
  private Provider<Index> getChallengeIndexProvider;
  private Provider<Index> getUserIndexProvider;

  /**
   * Private, so construction always goes through the Builder, which has already checked that the
   * application module is present.
   */
  private DaggerFragmentComponent(Builder builder) {
    // All wiring happens here, eagerly. The create calls only store providers and do not call get,
    // so no Firebase, Realm or index object is produced until an injection first asks for one.
    initialize(builder);
  }

  /**
   * Returns a new Builder on each call. Each component built from it gets its own set of cached
   * single instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each create call reads field values at the moment it runs, so a provider must
   * be assigned before any line that passes it on. If the firebaseAuthProvider assignment were
   * moved below the ApiHelper_Factory line, that factory would receive null. Dependencies are
   * therefore assigned bottom-up: Firebase objects and indexes, then helpers, then the data
   * manager, then presenters, then injectors.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The database, storage and auth factories read only the module, so their order among
    // themselves is free. All three must come before FireBaseHelper_Factory, which takes them.
    this.firebaseDatabaseProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseDatabaseFactory.create(builder.applicationModule));

    this.firebaseStorageProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseStorageFactory.create(builder.applicationModule));

    // Auth must also come before ApiHelper_Factory, which takes it as its first argument.
    this.firebaseAuthProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseAuthFactory.create(builder.applicationModule));

    // Unscoped: each get on this factory builds a FireBaseHelper from the three cached Firebase
    // objects. Caching happens one level up, in provideFireBaseHelperProvider.
    this.fireBaseHelperProvider =
        FireBaseHelper_Factory.create(
            firebaseDatabaseProvider, firebaseStorageProvider, firebaseAuthProvider);

    // The module method receives the concrete helper provider and exposes the result as
    // IFireBaseHelper. Because it is wrapped in ScopedProvider, the module method runs at most
    // once per component, so one helper serves every screen injected here.
    this.provideFireBaseHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideFireBaseHelperFactory.create(
                builder.applicationModule, fireBaseHelperProvider));

    // The challenge index and the user index are separate cached bindings of the same type. Each
    // is built from the module alone, and each is assigned before the API helper factory that
    // consumes both.
    this.getChallengeIndexProvider =
        ScopedProvider.create(
            ApplicationModule_GetChallengeIndexFactory.create(builder.applicationModule));

    this.getUserIndexProvider =
        ScopedProvider.create(
            ApplicationModule_GetUserIndexFactory.create(builder.applicationModule));

    // The argument order is auth, challenge index, user index. Both indexes are of type Index, so
    // swapping the last two would still compile but would give ApiHelper each index in the other's
    // position.
    this.apiHelperProvider =
        ApiHelper_Factory.create(firebaseAuthProvider, getChallengeIndexProvider, getUserIndexProvider);

    // The same unscoped-to-scoped pattern as the Firebase helper: the concrete ApiHelper is built
    // once through the module and then shared as IApiHelper.
    this.provideApiHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, apiHelperProvider));

    // The Realm instance is obtained from the module on first use and then reused for the life of
    // this component.
    this.realmProvider =
        ScopedProvider.create(ApplicationModule_RealmFactory.create(builder.applicationModule));

    // The DB helper depends only on Realm, so realmProvider must be assigned first.
    this.dBHelperProvider = DBHelper_Factory.create(realmProvider);

    // Cached through the module as IDBHelper, so the data manager and anything else in this graph
    // see one DB helper.
    this.provideDBHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDBHelperFactory.create(
                builder.applicationModule, dBHelperProvider));

    // PrefHelper_Factory.create takes no providers, so the preference helper is built without any
    // dependency from this graph. The scoped wrapper still makes it a single instance per
    // component.
    this.providePrefHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidePrefHelperFactory.create(
                builder.applicationModule, PrefHelper_Factory.create()));

    // The data manager takes the scoped interface providers, not the raw factories, so it receives
    // the same helper instances any other consumer would. The arguments run Firebase, API, DB,
    // then preferences, and all four must already be assigned at this point.
    this.dataManagerProvider =
        DataManager_Factory.create(
            provideFireBaseHelperProvider,
            provideApiHelperProvider,
            provideDBHelperProvider,
            providePrefHelperProvider);

    // Cached, so every presenter below receives the same IDataManager. For example, a Home
    // presenter and a Notification presenter injected from one component share one data manager
    // and, through it, one Realm and one set of Firebase objects.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, dataManagerProvider));

    // Each presenter factory gets a no-op members injector, so no field injection runs on the
    // presenter after it is constructed. Its only graph input is the shared data manager.
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    // The injector keeps the presenter provider and calls it on each injectMembers. Each Home
    // injection therefore receives a newly built HomePresenter.
    this.homeMembersInjector = Home_MembersInjector.create(homePresenterProvider);

    // The remaining screens repeat the same pair: presenter provider first, then the injector that
    // captures it. If an injector line were placed above its provider's assignment, it would
    // capture null.
    this.challengeActivitiesPresenterProvider =
        ChallengeActivitiesPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeActivitiesMembersInjector =
        ChallengeActivities_MembersInjector.create(challengeActivitiesPresenterProvider);

    this.challengeParticipantsPresenterProvider =
        ChallengeParticipantsPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeParticipantsMembersInjector =
        ChallengeParticipants_MembersInjector.create(challengeParticipantsPresenterProvider);

    // The About screen's presenter shares only the data manager with the other challenge screens;
    // each receives its own presenter object.
    this.aboutChallengePresenterProvider =
        AboutChallengePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.aboutChallengeMembersInjector =
        AboutChallenge_MembersInjector.create(aboutChallengePresenterProvider);

    this.notificationPresenterProvider =
        NotificationPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.notificationMembersInjector =
        Notification_MembersInjector.create(notificationPresenterProvider);

    // The three explore tabs below (featured, trending, nearby) are wired identically. Each has
    // its own presenter type and injector, and all share the one data manager.
    this.featuredPresenterProvider =
        FeaturedPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.featuredFragmentMembersInjector =
        FeaturedFragment_MembersInjector.create(featuredPresenterProvider);

    this.trendingPresenterProvider =
        TrendingPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.trendingFragmentMembersInjector =
        TrendingFragment_MembersInjector.create(trendingPresenterProvider);

    this.nearByPresenterProvider =
        NearByPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.nearByFragmentMembersInjector =
        NearByFragment_MembersInjector.create(nearByPresenterProvider);

    // The two leaderboard screens, country and worldwide, follow the same pattern with separate
    // presenter types.
    this.countryRankingPresenterProvider =
        CountryRankingPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.countryRankingMembersInjector =
        CountryRanking_MembersInjector.create(countryRankingPresenterProvider);

    this.worldWideRankingPresenterProvider =
        WorldWideRankingPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.worldWideRankingMembersInjector =
        WorldWideRanking_MembersInjector.create(worldWideRankingPresenterProvider);

    // The search screens' presenters reach the search indexes only through the data manager's API
    // helper, not through the index providers directly.
    this.searchChallengePresenterProvider =
        SearchChallengePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.searchChallengeFragmentMembersInjector =
        SearchChallengeFragment_MembersInjector.create(searchChallengePresenterProvider);

    this.searchUserPresenterProvider =
        SearchUserPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.searchUserFragmentMembersInjector =
        SearchUserFragment_MembersInjector.create(searchUserPresenterProvider);

    // The final step of challenge creation gets its presenter the same way as the other screens.
    this.finalStepPresenterProvider =
        FinalStepPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.finalStepMembersInjector = FinalStep_MembersInjector.create(finalStepPresenterProvider);

    // The four challenger-list fragments (approved, waiting, rejected, all) each get a distinct
    // presenter type. Switching between them creates new presenters, but all of them share one
    // data manager.
    this.approvedChallengersPresenterProvider =
        ApprovedChallengersPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.approvedChallengersFragmentMembersInjector =
        ApprovedChallengersFragment_MembersInjector.create(approvedChallengersPresenterProvider);

    this.waitingChallengersPresenterProvider =
        WaitingChallengersPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.waitingChallengersFragmentMembersInjector =
        WaitingChallengersFragment_MembersInjector.create(waitingChallengersPresenterProvider);

    this.rejectedChallengersPresenterProvider =
        RejectedChallengersPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.rejectedChallengersFragmentMembersInjector =
        RejectedChallengersFragment_MembersInjector.create(rejectedChallengersPresenterProvider);

    this.allChallengersPresenterProvider =
        AllChallengersPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.allChallengersFragmentMembersInjector =
        AllChallengersFragment_MembersInjector.create(allChallengersPresenterProvider);

    // The profile challenge lists use the same presenter-then-injector order.
    this.challengesFragmenPresenterProvider =
        ChallengesFragmenPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengesFragmentMembersInjector =
        ChallengesFragment_MembersInjector.create(challengesFragmenPresenterProvider);

    this.myChallengesFragmentPresenterProvider =
        MyChallengesFragmentPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    // The last injector assigned. After this line every field is non-null, which every Inject
    // method relies on.
    this.myChallengesFragmentMembersInjector =
        MyChallengesFragment_MembersInjector.create(myChallengesFragmentPresenterProvider);
  }

  /**
   * Each Inject delegates to its injector. The injector takes a new presenter from the provider
   * and assigns it to the screen's injected field, so the screen must be injected before it uses
   * its presenter.
   */
  @Override
  public void Inject(Home homeTest) {
    homeMembersInjector.injectMembers(homeTest);
  }

  /**
   * Calling Inject again on the same instance replaces its presenter with a new one, because the
   * presenter provider is unscoped.
   */
  @Override
  public void Inject(ChallengeActivities challengeActivities) {
    challengeActivitiesMembersInjector.injectMembers(challengeActivities);
  }

  /**
   * Same delegation for the participants screen; only the declared parameter type selects this
   * overload.
   */
  @Override
  public void Inject(ChallengeParticipants challengeActivities) {
    challengeParticipantsMembersInjector.injectMembers(challengeActivities);
  }

  /**
   * Same delegation for the about screen, again chosen by the declared parameter type.
   */
  @Override
  public void Inject(AboutChallenge challengeActivities) {
    aboutChallengeMembersInjector.injectMembers(challengeActivities);
  }

  /**
   * The notifications screen receives a new NotificationPresenter backed by the shared data
   * manager.
   */
  @Override
  public void Inject(Notification notification) {
    notificationMembersInjector.injectMembers(notification);
  }

  /**
   * The featured, trending and nearby tabs are injected separately, so each holds its own
   * presenter.
   */
  @Override
  public void Inject(FeaturedFragment featuredFragment) {
    featuredFragmentMembersInjector.injectMembers(featuredFragment);
  }

  @Override
  public void Inject(TrendingFragment trendingFragment) {
    trendingFragmentMembersInjector.injectMembers(trendingFragment);
  }

  @Override
  public void Inject(NearByFragment nearByFragment) {
    nearByFragmentMembersInjector.injectMembers(nearByFragment);
  }

  /**
   * The leaderboard screens are injected one at a time; the country and worldwide presenters never
   * share state except through the data manager.
   */
  @Override
  public void Inject(CountryRanking countryRanking) {
    countryRankingMembersInjector.injectMembers(countryRanking);
  }

  @Override
  public void Inject(WorldWideRanking worldWideRanking) {
    worldWideRankingMembersInjector.injectMembers(worldWideRanking);
  }

  /**
   * The search fragments receive separate presenters, one for challenges and one for users.
   */
  @Override
  public void Inject(SearchChallengeFragment searchChallengeFragment) {
    searchChallengeFragmentMembersInjector.injectMembers(searchChallengeFragment);
  }

  @Override
  public void Inject(SearchUserFragment searchUserFragment) {
    searchUserFragmentMembersInjector.injectMembers(searchUserFragment);
  }

  /**
   * Injects the creation flow's final step with its presenter.
   */
  @Override
  public void Inject(FinalStep finalStep) {
    finalStepMembersInjector.injectMembers(finalStep);
  }

  /**
   * The four challenger-list overloads differ only in parameter type; Java picks the overload from
   * the argument's declared type.
   */
  @Override
  public void Inject(ApprovedChallengersFragment approvedChallengersFragment) {
    approvedChallengersFragmentMembersInjector.injectMembers(approvedChallengersFragment);
  }

  @Override
  public void Inject(WaitingChallengersFragment waitingChallengersFragment) {
    waitingChallengersFragmentMembersInjector.injectMembers(waitingChallengersFragment);
  }

  @Override
  public void Inject(RejectedChallengersFragment rejectedChallengersFragment) {
    rejectedChallengersFragmentMembersInjector.injectMembers(rejectedChallengersFragment);
  }

  @Override
  public void Inject(AllChallengersFragment allChallengersFragment) {
    allChallengersFragmentMembersInjector.injectMembers(allChallengersFragment);
  }

  /**
   * Profile challenge fragments are injected like the rest.
   */
  @Override
  public void Inject(ChallengesFragment challengesFragment) {
    challengesFragmentMembersInjector.injectMembers(challengesFragment);
  }

  @Override
  public void Inject(MyChallengesFragment myChallengesFragment) {
    myChallengesFragmentMembersInjector.injectMembers(myChallengesFragment);
  }

  /**
   * Collects the modules the component needs. Only the application module is actually required.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule is called, and build rejects that state.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so builders come only from DaggerFragmentComponent.builder.
     */
    private Builder() {}

    /**
     * Each call creates a new component with its own cached bindings. Building twice from one
     * Builder gives two separate graphs that share the same module object.
     */
    public FragmentComponent build() {
      // Fails fast with IllegalStateException, naming the module class, when applicationModule was
      // never called.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Passes this builder so initialize can read the stored module.
      return new DaggerFragmentComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on null, so the builder can never hold an
      // explicitly null module. Calling this method again replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      // Returns this for chaining, as in builder().applicationModule(module).build().
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The argument is only null-checked; nothing from it is stored or reaches initialize.
      Preconditions.checkNotNull(fragmentModule);
      // Returns this, so callers can still chain it with the other builder methods.
      return this;
    }
  }
}

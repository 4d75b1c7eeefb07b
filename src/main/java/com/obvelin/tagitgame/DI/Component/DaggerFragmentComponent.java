/*
 * Builds the object graph that supplies presenters to the app's fragment screens, and injects them
 * on request. The Builder takes a required ApplicationModule; the private constructor then runs
 * initialize, which chains providers from Firebase, two Algolia indexes, Realm and preferences, up
 * through four helpers into one data manager, and finally into a presenter provider and a members
 * injector for each screen. Each Inject overload just hands its fragment to the matching injector.
 * The infrastructure objects, the helpers and the data manager are cached per component instance,
 * while presenters are built fresh for every injection, so no two fragments share a presenter.
 */
package com.obvelin.tagitgame.DI.Component;

import com.algolia.search.saas.Index;
import com.obvelin.tagitgame.DI.Module.ApplicationModule;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_FirebaseAuthFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_FirebaseDatabaseFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_FirebaseStorageFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_GetChallengeIndexFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_GetUserIndexFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvideApiHelperFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvideDBHelperFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvideDataManagerFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvideFireBaseHelperFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_ProvidePrefHelperFactory;
import com.obvelin.tagitgame.DI.Module.ApplicationModule_RealmFactory;
import com.obvelin.tagitgame.DI.Module.FragmentModule;
import com.obvelin.tagitgame.DataManager.ApiHelper.ApiHelper;
import com.obvelin.tagitgame.DataManager.ApiHelper.ApiHelper_Factory;
import com.obvelin.tagitgame.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.DBHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.DBHelper_Factory;
import com.obvelin.tagitgame.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagitgame.DataManager.DataManager;
import com.obvelin.tagitgame.DataManager.DataManager_Factory;
import com.obvelin.tagitgame.DataManager.FireBase.FireBaseHelper;
import com.obvelin.tagitgame.DataManager.FireBase.FireBaseHelper_Factory;
import com.obvelin.tagitgame.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.PrefHelper_Factory;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStep;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStepPresenter;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStepPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.FinalStep_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep.IFinalStep;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.AboutChallenge;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.AboutChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.AboutChallengePresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.AboutChallenge_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge.IAboutChallenge;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivitiesPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivitiesPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeActivities_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.IChallengeActivities;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipantsPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipantsPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersFragment_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.AllChallengersPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.AllChallengers.IAllChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersFragment_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.ApprovedChallengersPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.ApprovedChallengers.IApprovedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.IRejectedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersFragment_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.RejectedChallengers.RejectedChallengersPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.IWaitingChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersFragment;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersFragment_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.Fragments.WaitingChallengers.WaitingChallengersPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.IChallengeParticipants;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedFragment_MembersInjector;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.FeaturedPresenter_Factory;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.featured.IFeaturedFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.INearByFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.NearByFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.NearByFragment_MembersInjector;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.NearByPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.nearby.NearByPresenter_Factory;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.ITrendingFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingFragment_MembersInjector;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.Fragments.trending.TrendingPresenter_Factory;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.ISearchChallengeFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengeFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengeFragment_MembersInjector;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.Challenge.SearchChallengePresenter_Factory;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.ISearchUserFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserFragment;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserFragment_MembersInjector;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Explore.SearchActivity.Fragments.User.SearchUserPresenter_Factory;
import com.obvelin.tagitgame.UI.MainActivity.Home.Home;
import com.obvelin.tagitgame.UI.MainActivity.Home.HomePresenter;
import com.obvelin.tagitgame.UI.MainActivity.Home.HomePresenter_Factory;
import com.obvelin.tagitgame.UI.MainActivity.Home.Home_MembersInjector;
import com.obvelin.tagitgame.UI.MainActivity.Home.IHome;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.INotification;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Notification;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.NotificationPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.NotificationPresenter_Factory;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Notification_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.ChallengesFragmenPresenter;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.ChallengesFragmenPresenter_Factory;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.ChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.ChallengesFragment_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.Challenges.Challenges.IChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.IMyChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.MyChallengesFragment;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.MyChallengesFragmentPresenter;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.MyChallengesFragmentPresenter_Factory;
import com.obvelin.tagitgame.UI.Profile.Challenges.MyChallenges.MyChallengesFragment_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRanking;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRankingPresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRankingPresenter_Factory;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.CountryRanking_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.CountryRanking.ICountryRanking;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.IWorldWideRanking;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRanking;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRankingPresenter;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRankingPresenter_Factory;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.Fragments.WorldWideRanking.WorldWideRanking_MembersInjector;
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
 * Implements FragmentComponent with one Inject overload per screen type. Instances come only from
 * Builder.build(), because the constructor is private.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * This provider and the storage and auth providers below are wrapped in ScopedProvider during
   * initialize. Each therefore yields one cached object for the life of this component, and a
   * component built by another Builder keeps its own caches.
   */
  private Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private Provider<FirebaseStorage> firebaseStorageProvider;

  private Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Unscoped: each get() here would build a new FireBaseHelper from the three cached Firebase
   * providers. It is read only through provideFireBaseHelperProvider, whose cache means it runs
   * once per component.
   */
  private Provider<FireBaseHelper> fireBaseHelperProvider;

  /**
   * The interface-typed, cached form that DataManager receives. The same pairing of a raw class
   * factory and a cached interface provider repeats for ApiHelper, DBHelper and DataManager.
   */
  private Provider<IFireBaseHelper> provideFireBaseHelperProvider;

  /**
   * Both index providers hold the same type, Index, but come from different module methods. They
   * reach ApiHelper only by argument position, so swapping them in initialize would still compile.
   */
  private Provider<Index> getChallengeIndexProvider;

  private Provider<Index> getUserIndexProvider;

  private Provider<ApiHelper> apiHelperProvider;

  private Provider<IApiHelper> provideApiHelperProvider;

  /**
   * One cached Realm per component; it is the only input DBHelper takes from this graph.
   */
  private Provider<Realm> realmProvider;

  private Provider<DBHelper> dBHelperProvider;

  private Provider<IDBHelper> provideDBHelperProvider;

  /**
   * PrefHelper needs nothing from this graph, so its class factory is created inline in initialize
   * and never stored; only this cached interface provider is kept.
   */
  private Provider<IPrefHelper> providePrefHelperProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * The single root that every presenter depends on. Because it is cached, all presenters built by
   * this component share one DataManager and, through it, one set of helpers.
   */
  private Provider<IDataManager> provideDataManagerProvider;

  /**
   * Unscoped: each get() constructs a new HomePresenter around the shared data manager. The same
   * presenter-provider and injector pairing repeats for every screen below.
   */
  private Provider<HomePresenter<IHome>> homePresenterProvider;

  /**
   * Created once in initialize and reused by every Inject(Home) call. Everything it writes into a
   * Home comes from homePresenterProvider.
   */
  private MembersInjector<Home> homeMembersInjector;

  private Provider<ChallengeActivitiesPresenter<IChallengeActivities>>
      challengeActivitiesPresenterProvider;

  private MembersInjector<ChallengeActivities> challengeActivitiesMembersInjector;

  private Provider<ChallengeParticipantsPresenter<IChallengeParticipants>>
      challengeParticipantsPresenterProvider;

  private MembersInjector<ChallengeParticipants> challengeParticipantsMembersInjector;

  private Provider<AboutChallengePresenter<IAboutChallenge>> aboutChallengePresenterProvider;

  private MembersInjector<AboutChallenge> aboutChallengeMembersInjector;

  private Provider<NotificationPresenter<INotification>> notificationPresenterProvider;

  private MembersInjector<Notification> notificationMembersInjector;

  private Provider<FeaturedPresenter<IFeaturedFragment>> featuredPresenterProvider;

  private MembersInjector<FeaturedFragment> featuredFragmentMembersInjector;

  private Provider<TrendingPresenter<ITrendingFragment>> trendingPresenterProvider;

  private MembersInjector<TrendingFragment> trendingFragmentMembersInjector;

  private Provider<NearByPresenter<INearByFragment>> nearByPresenterProvider;

  private MembersInjector<NearByFragment> nearByFragmentMembersInjector;

  private Provider<CountryRankingPresenter<ICountryRanking>> countryRankingPresenterProvider;

  private MembersInjector<CountryRanking> countryRankingMembersInjector;

  private Provider<WorldWideRankingPresenter<IWorldWideRanking>> worldWideRankingPresenterProvider;

  private MembersInjector<WorldWideRanking> worldWideRankingMembersInjector;

  private Provider<SearchChallengePresenter<ISearchChallengeFragment>>
      searchChallengePresenterProvider;

  private MembersInjector<SearchChallengeFragment> searchChallengeFragmentMembersInjector;

  private Provider<SearchUserPresenter<ISearchUserFragment>> searchUserPresenterProvider;

  private MembersInjector<SearchUserFragment> searchUserFragmentMembersInjector;

  private Provider<FinalStepPresenter<IFinalStep>> finalStepPresenterProvider;

  private MembersInjector<FinalStep> finalStepMembersInjector;

  /**
   * The approved, waiting, rejected and all-challengers screens each have their own presenter type
   * and provider, so one screen never receives another screen's presenter instance.
   */
  private Provider<ApprovedChallengersPresenter<IApprovedChallengersFragment>>
      approvedChallengersPresenterProvider;

  private MembersInjector<ApprovedChallengersFragment> approvedChallengersFragmentMembersInjector;

  private Provider<WaitingChallengersPresenter<IWaitingChallengersFragment>>
      waitingChallengersPresenterProvider;

  private MembersInjector<WaitingChallengersFragment> waitingChallengersFragmentMembersInjector;

  private Provider<RejectedChallengersPresenter<IRejectedChallengersFragment>>
      rejectedChallengersPresenterProvider;

  private MembersInjector<RejectedChallengersFragment> rejectedChallengersFragmentMembersInjector;

  private Provider<AllChallengersPresenter<IAllChallengersFragment>> allChallengersPresenterProvider;

  private MembersInjector<AllChallengersFragment> allChallengersFragmentMembersInjector;

  private Provider<ChallengesFragmenPresenter<IChallengesFragment>>
      challengesFragmenPresenterProvider;

  private MembersInjector<ChallengesFragment> challengesFragmentMembersInjector;

  private Provider<MyChallengesFragmentPresenter<IMyChallengesFragment>>
      myChallengesFragmentPresenterProvider;

  private MembersInjector<MyChallengesFragment> myChallengesFragmentMembersInjector;

  /**
   * Private, so construction only happens through Builder.build(), which has already checked that
   * applicationModule is set. initialize reads builder.applicationModule on that assumption.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder. applicationModule must be supplied before build(), or build()
   * throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every provider in dependency order. A provider must be assigned before any later create
   * call that takes it, because each factory keeps the Provider reference it gets at create time.
   * Moving a line above its inputs would hand that factory a null reference, and the failure would
   * only appear when get() first runs. Nothing is constructed here; every object is built lazily
   * on first demand.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider.create wraps the module factory so the module method runs at most once per
    // component, and every later get() returns that first result.
    this.firebaseDatabaseProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseDatabaseFactory.create(builder.applicationModule));

    this.firebaseStorageProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseStorageFactory.create(builder.applicationModule));

    this.firebaseAuthProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseAuthFactory.create(builder.applicationModule));

    // Not cached itself; each get() draws from the three cached Firebase providers. For example,
    // if it were called twice, the two FireBaseHelpers would share one FirebaseDatabase, one
    // FirebaseStorage and one FirebaseAuth.
    this.fireBaseHelperProvider =
        FireBaseHelper_Factory.create(
            firebaseDatabaseProvider, firebaseStorageProvider, firebaseAuthProvider);

    // The module method receives a FireBaseHelper built from fireBaseHelperProvider and supplies
    // it as IFireBaseHelper. The ScopedProvider wrapper means this happens once, on the first
    // request.
    this.provideFireBaseHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideFireBaseHelperFactory.create(
                builder.applicationModule, fireBaseHelperProvider));

    // No inputs besides the module. Cached like the other infrastructure objects.
    this.getChallengeIndexProvider =
        ScopedProvider.create(
            ApplicationModule_GetChallengeIndexFactory.create(builder.applicationModule));

    this.getUserIndexProvider =
        ScopedProvider.create(
            ApplicationModule_GetUserIndexFactory.create(builder.applicationModule));

    // ApiHelper gets the same cached FirebaseAuth that FireBaseHelper uses, plus the two cached
    // indexes. Because both indexes are of type Index, only their order here tells them apart.
    this.apiHelperProvider =
        ApiHelper_Factory.create(firebaseAuthProvider, getChallengeIndexProvider, getUserIndexProvider);

    this.provideApiHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, apiHelperProvider));

    // Cached, so the DBHelper below receives one Realm per component. Realm instances are confined
    // to the thread that opened them, so the thread making the first get() decides where that
    // Realm may be used.
    this.realmProvider =
        ScopedProvider.create(ApplicationModule_RealmFactory.create(builder.applicationModule));

    // Unscoped, but read only through the cached provideDBHelperProvider below, so it builds one
    // DBHelper per component.
    this.dBHelperProvider = DBHelper_Factory.create(realmProvider);

    this.provideDBHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDBHelperFactory.create(
                builder.applicationModule, dBHelperProvider));

    // PrefHelper_Factory.create() takes no providers. The result still passes through the module
    // and is cached like the other helpers.
    this.providePrefHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidePrefHelperFactory.create(
                builder.applicationModule, PrefHelper_Factory.create()));

    // The argument order must match DataManager's dependencies: firebase, api, db, then prefs.
    // Each input is already cached, so any DataManager this unscoped factory builds would share
    // the same four helpers.
    this.dataManagerProvider =
        DataManager_Factory.create(
            provideFireBaseHelperProvider,
            provideApiHelperProvider,
            provideDBHelperProvider,
            providePrefHelperProvider);

    // This cache is what makes all 19 presenter providers below share one DataManager per
    // component. It is also the point where the first presenter request triggers creation of the
    // whole infrastructure chain.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, dataManagerProvider));

    // MembersInjectors.noOp() means nothing is injected into the presenter after construction; its
    // only input from this graph is the data manager. Because the provider is not cached, every
    // Inject(Home) call gets a new presenter.
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    // Takes only the presenter provider, so the presenter is the sole value this injector sets on
    // a Home.
    this.homeMembersInjector = Home_MembersInjector.create(homePresenterProvider);

    this.challengeActivitiesPresenterProvider =
        ChallengeActivitiesPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeActivitiesMembersInjector =
        ChallengeActivities_MembersInjector.create(challengeActivitiesPresenterProvider);

    // Same construction as the Home presenter: no members injection and the shared data manager,
    // with a new instance per request.
    this.challengeParticipantsPresenterProvider =
        ChallengeParticipantsPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeParticipantsMembersInjector =
        ChallengeParticipants_MembersInjector.create(challengeParticipantsPresenterProvider);

    this.aboutChallengePresenterProvider =
        AboutChallengePresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.aboutChallengeMembersInjector =
        AboutChallenge_MembersInjector.create(aboutChallengePresenterProvider);

    this.notificationPresenterProvider =
        NotificationPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.notificationMembersInjector =
        Notification_MembersInjector.create(notificationPresenterProvider);

    this.featuredPresenterProvider =
        FeaturedPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.featuredFragmentMembersInjector =
        FeaturedFragment_MembersInjector.create(featuredPresenterProvider);

    this.trendingPresenterProvider =
        TrendingPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.trendingFragmentMembersInjector =
        TrendingFragment_MembersInjector.create(trendingPresenterProvider);

    this.nearByPresenterProvider =
        NearByPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.nearByFragmentMembersInjector =
        NearByFragment_MembersInjector.create(nearByPresenterProvider);

    this.countryRankingPresenterProvider =
        CountryRankingPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.countryRankingMembersInjector =
        CountryRanking_MembersInjector.create(countryRankingPresenterProvider);

    // Both leaderboard screens, country and worldwide, are wired identically and differ only in
    // presenter type.
    this.worldWideRankingPresenterProvider =
        WorldWideRankingPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.worldWideRankingMembersInjector =
        WorldWideRanking_MembersInjector.create(worldWideRankingPresenterProvider);

    this.searchChallengePresenterProvider =
        SearchChallengePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.searchChallengeFragmentMembersInjector =
        SearchChallengeFragment_MembersInjector.create(searchChallengePresenterProvider);

    this.searchUserPresenterProvider =
        SearchUserPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.searchUserFragmentMembersInjector =
        SearchUserFragment_MembersInjector.create(searchUserPresenterProvider);

    // The challenge-creation final step uses the same shared data manager as the browsing screens,
    // so any state that DataManager holds is visible to both.
    this.finalStepPresenterProvider =
        FinalStepPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.finalStepMembersInjector = FinalStep_MembersInjector.create(finalStepPresenterProvider);

    // First of the four participant-tab presenters, each drawing on the same cached data manager.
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
        AllChallengersPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    this.allChallengersFragmentMembersInjector =
        AllChallengersFragment_MembersInjector.create(allChallengersPresenterProvider);

    // ChallengesFragmenPresenter is the presenter type for ChallengesFragment; it is wired like
    // the others.
    this.challengesFragmenPresenterProvider =
        ChallengesFragmenPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengesFragmentMembersInjector =
        ChallengesFragment_MembersInjector.create(challengesFragmenPresenterProvider);

    // The last presenter in the chain. Nothing depends on it except the injector on the next
    // assignment.
    this.myChallengesFragmentPresenterProvider =
        MyChallengesFragmentPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.myChallengesFragmentMembersInjector =
        MyChallengesFragment_MembersInjector.create(myChallengesFragmentPresenterProvider);
  }

  /**
   * The first Inject call of any kind pulls a presenter, which pulls the cached data manager and
   * so creates the Firebase, index, Realm and preference objects. Calling Inject again on the same
   * or another Home builds another presenter rather than reusing the earlier one.
   */
  @Override
  public void Inject(Home fragment) {
    homeMembersInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the injector built in initialize; like every overload here, it gives a fresh
   * presenter on each call.
   */
  @Override
  public void Inject(ChallengeActivities fragment) {
    challengeActivitiesMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(ChallengeParticipants fragment) {
    challengeParticipantsMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(AboutChallenge fragment) {
    aboutChallengeMembersInjector.injectMembers(fragment);
  }

  /**
   * The Notification screen gets its own NotificationPresenter per call, backed by the shared data
   * manager.
   */
  @Override
  public void Inject(Notification fragment) {
    notificationMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(FeaturedFragment fragment) {
    featuredFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(TrendingFragment fragment) {
    trendingFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Same delegation pattern; each explore tab, whether featured, trending or nearby, receives a
   * separate presenter.
   */
  @Override
  public void Inject(NearByFragment fragment) {
    nearByFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(CountryRanking fragment) {
    countryRankingMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(WorldWideRanking fragment) {
    worldWideRankingMembersInjector.injectMembers(fragment);
  }

  /**
   * The two search screens, challenge and user, are injected separately. Both reach the same
   * cached index objects through the shared data manager.
   */
  @Override
  public void Inject(SearchChallengeFragment fragment) {
    searchChallengeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(SearchUserFragment fragment) {
    searchUserFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(FinalStep fragment) {
    finalStepMembersInjector.injectMembers(fragment);
  }

  /**
   * Same delegation. If approved, waiting, rejected and all tabs are shown together, each still
   * receives a distinct presenter instance.
   */
  @Override
  public void Inject(ApprovedChallengersFragment fragment) {
    approvedChallengersFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(WaitingChallengersFragment fragment) {
    waitingChallengersFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(RejectedChallengersFragment fragment) {
    rejectedChallengersFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(AllChallengersFragment fragment) {
    allChallengersFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void Inject(ChallengesFragment fragment) {
    challengesFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The final overload; every screen type declared by FragmentComponent maps to exactly one
   * injector field.
   */
  @Override
  public void Inject(MyChallengesFragment fragment) {
    myChallengesFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds only the application module. The fragment module is accepted and null-checked but never
   * stored.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names ApplicationModule's canonical class name
     * if applicationModule was never set, before any provider is created. Otherwise each call
     * builds an independent component with its own cached providers. Whether two components end up
     * with the same underlying objects depends on what ApplicationModule returns.
     */
    public FragmentComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // The argument is checked and then dropped, so the only observable effect is a
      // NullPointerException when it is null.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null immediately with a NullPointerException, so build() only has to catch the
      // case where this was never called. A second call replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}

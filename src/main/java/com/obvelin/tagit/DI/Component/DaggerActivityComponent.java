/*
 * Builds and holds the object graph that fills the presenter dependencies of the app's screens.
 * The builder must be given an ApplicationModule; build() passes it to the private constructor,
 * which wires every provider in initialize() before any Inject call can run. Firebase, search
 * index, Realm, helper and data manager bindings are wrapped in ScopedProvider, so each is created
 * at most once per component instance and then shared. The presenter factories are unscoped, so
 * each activity injection gets a new presenter, but every presenter receives the same shared
 * IDataManager. Each Inject overload simply hands its activity to the members injector for that
 * screen.
 */
package com.obvelin.tagit.DI.Component;

import com.algolia.search.saas.Index;
import com.obvelin.tagit.DI.Module.ActivityModule;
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
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity_MembersInjector;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoPresenter;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoPresenter_Factory;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.ILocationActivty;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationActivity;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationActivity_MembersInjector;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationPresenter;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationPresenter_Factory;
import com.obvelin.tagit.UI.Authentication.Login.ILoginActivity;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity_MembersInjector;
import com.obvelin.tagit.UI.Authentication.Login.LoginPresenter;
import com.obvelin.tagit.UI.Authentication.Login.LoginPresenter_Factory;
import com.obvelin.tagit.UI.Authentication.Signup.ISignupActivity;
import com.obvelin.tagit.UI.Authentication.Signup.SignupActivity;
import com.obvelin.tagit.UI.Authentication.Signup.SignupActivity_MembersInjector;
import com.obvelin.tagit.UI.Authentication.Signup.SignupPresenter;
import com.obvelin.tagit.UI.Authentication.Signup.SignupPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.AddChallenge.IPostChallegeActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengeActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengeActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengePresenter;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengePresenter_Factory;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalPresenter;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.AdminAproval.IChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.IChallengeProofGalleryActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.IChallengeProofVideoActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentPresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.ICommentActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengePresenter_Factory;
import com.obvelin.tagit.UI.Challenge.Challenge.IChallengeActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.IInviteActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InviteActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InviteActivity_MembersInjector;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InvitePresenter;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InvitePresenter_Factory;
import com.obvelin.tagit.UI.Chat.ChatActivity;
import com.obvelin.tagit.UI.Chat.ChatActivity_MembersInjector;
import com.obvelin.tagit.UI.Chat.ChatPresenter;
import com.obvelin.tagit.UI.Chat.ChatPresenter_Factory;
import com.obvelin.tagit.UI.Chat.IChatActivity;
import com.obvelin.tagit.UI.Chat.Messaging.IMessagingActivity;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity_MembersInjector;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingPresenter;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingPresenter_Factory;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.ChatSearchActivity;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.ChatSearchActivity_MembersInjector;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.ChatSearchPresenter;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.ChatSearchPresenter_Factory;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.IChatSearchActivity;
import com.obvelin.tagit.UI.MainActivity.IMainActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity_MembersInjector;
import com.obvelin.tagit.UI.MainActivity.MainPresenter;
import com.obvelin.tagit.UI.MainActivity.MainPresenter_Factory;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.IRequestListActivity;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.RequestListActivity;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.RequestListActivity_MembersInjector;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.RequestListPresneter;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.RequestListPresneter_Factory;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.EditProfileActivity;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.EditProfileActivity_MembersInjector;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.EditProfilePresenter;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.EditProfilePresenter_Factory;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.IEditProfileActivity;
import com.obvelin.tagit.UI.Profile.FindFriends.FindFriendsActivity;
import com.obvelin.tagit.UI.Profile.FindFriends.FindFriendsActivity_MembersInjector;
import com.obvelin.tagit.UI.Profile.FindFriends.FindFriendsPresenter;
import com.obvelin.tagit.UI.Profile.FindFriends.FindFriendsPresenter_Factory;
import com.obvelin.tagit.UI.Profile.FindFriends.IFindFriendsActivity;
import com.obvelin.tagit.UI.Profile.FollowersActivity.FollowersActivity;
import com.obvelin.tagit.UI.Profile.FollowersActivity.FollowersActivity_MembersInjector;
import com.obvelin.tagit.UI.Profile.FollowersActivity.FollowersPresenter;
import com.obvelin.tagit.UI.Profile.FollowersActivity.FollowersPresenter_Factory;
import com.obvelin.tagit.UI.Profile.FollowersActivity.IFollowersActivity;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.FollowingsActivity;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.FollowingsActivity_MembersInjector;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.FollowingsPresenter;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.FollowingsPresenter_Factory;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.IFollowingsActivity;
import com.obvelin.tagit.UI.Profile.IProfileActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity_MembersInjector;
import com.obvelin.tagit.UI.Profile.ProfilePresenter;
import com.obvelin.tagit.UI.Profile.ProfilePresenter_Factory;
import com.obvelin.tagit.UI.Settings.ChangePassword.ChangePasswordActivity;
import com.obvelin.tagit.UI.Settings.ChangePassword.ChangePasswordActivity_MembersInjector;
import com.obvelin.tagit.UI.Settings.ChangePassword.ChangePasswordPresenter;
import com.obvelin.tagit.UI.Settings.ChangePassword.ChangePasswordPresenter_Factory;
import com.obvelin.tagit.UI.Settings.ChangePassword.IChangePasswordActivity;
import com.obvelin.tagit.UI.Settings.IShowMoreActivity;
import com.obvelin.tagit.UI.Settings.LinkAccount.ILinkAccountActivity;
import com.obvelin.tagit.UI.Settings.LinkAccount.LinkAccountActivity;
import com.obvelin.tagit.UI.Settings.LinkAccount.LinkAccountActivity_MembersInjector;
import com.obvelin.tagit.UI.Settings.LinkAccount.LinkAccountPresenter;
import com.obvelin.tagit.UI.Settings.LinkAccount.LinkAccountPresenter_Factory;
import com.obvelin.tagit.UI.Settings.ShowMoreActivity;
import com.obvelin.tagit.UI.Settings.ShowMoreActivity_MembersInjector;
import com.obvelin.tagit.UI.Settings.ShowMorePresenter;
import com.obvelin.tagit.UI.Settings.ShowMorePresenter_Factory;
import com.obvelin.tagit.UI.UserProfile.IUserProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity_MembersInjector;
import com.obvelin.tagit.UI.UserProfile.UserProfilePresenter;
import com.obvelin.tagit.UI.UserProfile.UserProfilePresenter_Factory;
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
 * Every field is assigned exactly once inside initialize(), so the component is fully wired before
 * the constructor returns. Fields are declared in a different order from the one in which they are
 * assigned.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Unscoped factory for the concrete FireBaseHelper: every get() builds a new helper from the
   * three Firebase providers. Within this class it is read only by the scoped wrapper in
   * provideFireBaseHelperProvider, so in practice one helper is built per component.
   */
  private Provider<FireBaseHelper> fireBaseHelperProvider;

  /**
   * Scoped provider: the module's database method runs on the first get() and its result is reused
   * after that. The same caching applies to the storage and auth providers below.
   */
  private Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private Provider<FirebaseStorage> firebaseStorageProvider;

  /**
   * Shared by two consumers, the FireBaseHelper factory and the ApiHelper factory, so both helpers
   * receive the same cached FirebaseAuth.
   */
  private Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Interface-typed, scoped binding that DataManager receives; it decides when the concrete helper
   * factory is first asked for an instance.
   */
  private Provider<IFireBaseHelper> provideFireBaseHelperProvider;

  /**
   * Both index fields have type Index and are told apart only by which module factory fills them.
   * The position at which each is passed to ApiHelper_Factory.create decides which ApiHelper
   * parameter gets which index.
   */
  private Provider<Index> getChallengeIndexProvider;

  private Provider<Index> getUserIndexProvider;

  /**
   * Unscoped factory for the concrete ApiHelper; like the FireBase helper, it is reached through
   * the scoped interface binding below.
   */
  private Provider<ApiHelper> apiHelperProvider;

  private Provider<IApiHelper> provideApiHelperProvider;

  /**
   * Unscoped DBHelper factory; it depends on realmProvider, so realmProvider is assigned first
   * even though it is declared further down.
   */
  private Provider<DBHelper> dBHelperProvider;

  private Provider<IDBHelper> provideDBHelperProvider;

  /**
   * Unlike the other helpers, the concrete preference helper has no field of its own; its
   * no-argument factory is created inline and passed straight to the module wrapper.
   */
  private Provider<IPrefHelper> providePrefHelperProvider;

  /**
   * Unscoped DataManager factory built from the four interface-typed helper providers.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * The single data-source binding handed to every presenter factory in this component. Because it
   * is scoped, all screens injected by one component instance share one IDataManager.
   */
  private Provider<IDataManager> provideDataManagerProvider;

  /**
   * Each screen has a pair of fields: a presenter provider typed with that screen's view
   * interface, and a members injector that uses that provider. This pattern repeats for every pair
   * below.
   */
  private Provider<LoginPresenter<ILoginActivity>> loginPresenterProvider;

  /**
   * Used only by the LoginActivity overload of Inject.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<SignupPresenter<ISignupActivity>> signupPresenterProvider;

  private MembersInjector<SignupActivity> signupActivityMembersInjector;

  private Provider<BasicInfoPresenter<IBasicInfoActivity>> basicInfoPresenterProvider;

  private MembersInjector<BasicInfoActivity> basicInfoActivityMembersInjector;

  private Provider<LocationPresenter<ILocationActivty>> locationPresenterProvider;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  /**
   * Scoped Realm binding. It is declared among the presenter fields, but it must be assigned
   * before dBHelperProvider, which captures it.
   */
  private Provider<Realm> realmProvider;

  private Provider<ProfilePresenter<IProfileActivity>> profilePresenterProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private Provider<EditProfilePresenter<IEditProfileActivity>> editProfilePresenterProvider;

  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

  private Provider<PostChallengePresenter<IPostChallegeActivity>> postChallengePresenterProvider;

  private MembersInjector<PostChallengeActivity> postChallengeActivityMembersInjector;

  private Provider<AddPostPresenter<IAddPostActivity>> addPostPresenterProvider;

  private MembersInjector<AddPostActivity> addPostActivityMembersInjector;

  private Provider<UserProfilePresenter<IUserProfileActivity>> userProfilePresenterProvider;

  private MembersInjector<UserProfileActivity> userProfileActivityMembersInjector;

  private Provider<CommentPresenter<ICommentActivity>> commentPresenterProvider;

  private MembersInjector<CommentActivity> commentActivityMembersInjector;

  /**
   * Presenter for the Followers screen under the Profile package; a different type with the same
   * simple name lives under UserProfile and gets the fields suffixed with 2.
   */
  private Provider<FollowersPresenter<IFollowersActivity>> followersPresenterProvider;

  private MembersInjector<FollowersActivity> followersActivityMembersInjector;

  private Provider<FollowingsPresenter<IFollowingsActivity>> followingsPresenterProvider;

  private MembersInjector<FollowingsActivity> followingsActivityMembersInjector;

  /**
   * Separate provider for the UserProfile-package FollowersPresenter. It is written fully
   * qualified because the imported simple name already refers to the Profile-package class.
   */
  private Provider<com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersPresenter<com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersActivity>> followersPresenterProvider2;

  /**
   * Injector for the UserProfile-package FollowersActivity; only the fully qualified Inject
   * overload uses it.
   */
  private MembersInjector<com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersActivity> followersActivityMembersInjector2;

  /**
   * Same split as the followers pair: this is the UserProfile-package followings presenter,
   * distinct from followingsPresenterProvider.
   */
  private Provider<com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsPresenter<com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsActivity>> followingsPresenterProvider2;

  /**
   * Used only by the Inject overload whose parameter is the fully qualified UserProfile
   * FollowingsActivity.
   */
  private MembersInjector<com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsActivity> followingsActivityMembersInjector2;

  private Provider<InvitePresenter<IInviteActivity>> invitePresenterProvider;

  private MembersInjector<InviteActivity> inviteActivityMembersInjector;

  private Provider<ChallengePresenter<IChallengeActivity>> challengePresenterProvider;

  private MembersInjector<ChallengeActivity> challengeActivityMembersInjector;

  private Provider<ChatSearchPresenter<IChatSearchActivity>> chatSearchPresenterProvider;

  private MembersInjector<ChatSearchActivity> chatSearchActivityMembersInjector;

  private Provider<MessagingPresenter<IMessagingActivity>> messagingPresenterProvider;

  private MembersInjector<MessagingActivity> messagingActivityMembersInjector;

  private Provider<ChatPresenter<IChatActivity>> chatPresenterProvider;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * The presenter type name is used here exactly as it is declared elsewhere.
   */
  private Provider<RequestListPresneter<IRequestListActivity>> requestListPresneterProvider;

  private MembersInjector<RequestListActivity> requestListActivityMembersInjector;

  private Provider<MainPresenter<IMainActivity>> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ShowMorePresenter<IShowMoreActivity>> showMorePresenterProvider;

  private MembersInjector<ShowMoreActivity> showMoreActivityMembersInjector;

  /**
   * The gallery, camera and video proof screens each get their own presenter type and injector,
   * but all three draw on the same shared data manager.
   */
  private Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>> challengeProofGalleryPresenterProvider;

  private MembersInjector<ChallengeProofGalleryActivity> challengeProofGalleryActivityMembersInjector;

  private Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>> challengeProofCameraPresenterProvider;

  private MembersInjector<ChallengeProofCameraActivity> challengeProofCameraActivityMembersInjector;

  private Provider<ChallengeProofVideoPresenter<IChallengeProofVideoActivity>> challengeProofVideoPresenterProvider;

  private MembersInjector<ChallengeProofVideoActivity> challengeProofVideoActivityMembersInjector;

  private Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>> challengeApprovalPresenterProvider;

  private MembersInjector<ChallengeApprovalActivity> challengeApprovalActivityMembersInjector;

  private Provider<FindFriendsPresenter<IFindFriendsActivity>> findFriendsPresenterProvider;

  private MembersInjector<FindFriendsActivity> findFriendsActivityMembersInjector;

  private Provider<ChangePasswordPresenter<IChangePasswordActivity>> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private Provider<LinkAccountPresenter<ILinkAccountActivity>> linkAccountPresenterProvider;

  private MembersInjector<LinkAccountActivity> linkAccountActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which has already checked that the
   * application module is present.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: set the application module on the returned builder, then call
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // ScopedProvider.create makes the module method run on the first get() only and caches the
    // result for the life of this component.
    this.firebaseDatabaseProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseDatabaseFactory.create(builder.applicationModule));

    this.firebaseStorageProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseStorageFactory.create(builder.applicationModule));

    this.firebaseAuthProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseAuthFactory.create(builder.applicationModule));

    // Must come after the three Firebase providers it captures. Left unscoped, it would build a
    // new FireBaseHelper on every get(); the wrapper on the next statement caches the first one.
    this.fireBaseHelperProvider =
        FireBaseHelper_Factory.create(
            firebaseDatabaseProvider, firebaseStorageProvider, firebaseAuthProvider);

    // The module method receives the concrete helper provider and returns the interface type. With
    // ScopedProvider around it, the first get() triggers a single FireBaseHelper construction and
    // later calls reuse it.
    this.provideFireBaseHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideFireBaseHelperFactory.create(
                builder.applicationModule, fireBaseHelperProvider));

    // The challenge index and the user index each get their own cached Index, so the two are never
    // the same object unless the module itself returns one shared instance.
    this.getChallengeIndexProvider =
        ScopedProvider.create(
            ApplicationModule_GetChallengeIndexFactory.create(builder.applicationModule));

    this.getUserIndexProvider =
        ScopedProvider.create(
            ApplicationModule_GetUserIndexFactory.create(builder.applicationModule));

    // The argument order is auth, challenge index, then user index. Swapping the two Index
    // providers would still compile, because both have the same type, but ApiHelper would receive
    // the indexes the wrong way round.
    this.apiHelperProvider =
        ApiHelper_Factory.create(
            firebaseAuthProvider, getChallengeIndexProvider, getUserIndexProvider);

    // Scoped interface binding for the API helper, built the same way as the FireBase helper
    // binding above.
    this.provideApiHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, apiHelperProvider));

    // Assigned here rather than where the field is declared, because the DBHelper factory on the
    // next line captures it.
    this.realmProvider =
        ScopedProvider.create(ApplicationModule_RealmFactory.create(builder.applicationModule));

    this.dBHelperProvider = DBHelper_Factory.create(realmProvider);

    // Scoped IDBHelper built through the module from the concrete DBHelper factory.
    this.provideDBHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDBHelperFactory.create(
                builder.applicationModule, dBHelperProvider));

    // PrefHelper_Factory.create() takes no providers, so the preference helper has no upstream
    // dependencies in this graph.
    this.providePrefHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidePrefHelperFactory.create(
                builder.applicationModule, PrefHelper_Factory.create()));

    // The parameter order is FireBase, API, DB, then preferences, and all four must be assigned
    // above. Each one is the scoped interface binding, not the concrete factory, so the
    // DataManager shares those cached helpers.
    this.dataManagerProvider =
        DataManager_Factory.create(
            provideFireBaseHelperProvider,
            provideApiHelperProvider,
            provideDBHelperProvider,
            providePrefHelperProvider);

    // Last shared binding. After this, the only remaining work is per-screen wiring, and every
    // screen depends on this provider.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, dataManagerProvider));

    // Pattern for every presenter below: MembersInjectors.noOp() means no field injection is done
    // on the presenter after construction, and the data manager provider supplies its dependency.
    // Because the factory is not scoped, each get() yields a new LoginPresenter.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.noOp(), provideDataManagerProvider);

    // The injector keeps the presenter provider, so each injection calls into it and receives a
    // new presenter instance.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.signupPresenterProvider =
        SignupPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.signupActivityMembersInjector =
        SignupActivity_MembersInjector.create(signupPresenterProvider);

    this.basicInfoPresenterProvider =
        BasicInfoPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.basicInfoActivityMembersInjector =
        BasicInfoActivity_MembersInjector.create(basicInfoPresenterProvider);

    this.locationPresenterProvider =
        LocationPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(locationPresenterProvider);

    // The Profile screen follows the same presenter and injector pattern as login; only the view
    // interface type differs.
    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(profilePresenterProvider);

    this.editProfilePresenterProvider =
        EditProfilePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.editProfileActivityMembersInjector =
        EditProfileActivity_MembersInjector.create(editProfilePresenterProvider);

    this.postChallengePresenterProvider =
        PostChallengePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.postChallengeActivityMembersInjector =
        PostChallengeActivity_MembersInjector.create(postChallengePresenterProvider);

    this.addPostPresenterProvider =
        AddPostPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.addPostActivityMembersInjector =
        AddPostActivity_MembersInjector.create(addPostPresenterProvider);

    this.userProfilePresenterProvider =
        UserProfilePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.userProfileActivityMembersInjector =
        UserProfileActivity_MembersInjector.create(userProfilePresenterProvider);

    this.commentPresenterProvider =
        CommentPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.commentActivityMembersInjector =
        CommentActivity_MembersInjector.create(commentPresenterProvider);

    // Profile-package followers binding; it must stay separate from the UserProfile-package one
    // below because the types are unrelated despite the shared simple names.
    this.followersPresenterProvider =
        FollowersPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.followersActivityMembersInjector =
        FollowersActivity_MembersInjector.create(followersPresenterProvider);

    this.followingsPresenterProvider =
        FollowingsPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.followingsActivityMembersInjector =
        FollowingsActivity_MembersInjector.create(followingsPresenterProvider);

    // Same wiring as the Profile-package followers presenter, but it targets the UserProfile
    // package. The fully qualified factory name keeps it from resolving to the imported
    // Profile-package factory.
    this.followersPresenterProvider2 =
        com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    // Must use followersPresenterProvider2. Passing the Profile-package provider would not
    // type-check, because the injector expects the UserProfile-package presenter.
    this.followersActivityMembersInjector2 =
        com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersActivity_MembersInjector.create(followersPresenterProvider2);

    // UserProfile-package counterpart of the followings presenter assigned earlier.
    this.followingsPresenterProvider2 =
        com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    // Pairs with followingsPresenterProvider2 in the same way.
    this.followingsActivityMembersInjector2 =
        com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsActivity_MembersInjector.create(followingsPresenterProvider2);

    this.invitePresenterProvider =
        InvitePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.inviteActivityMembersInjector =
        InviteActivity_MembersInjector.create(invitePresenterProvider);

    this.challengePresenterProvider =
        ChallengePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeActivityMembersInjector =
        ChallengeActivity_MembersInjector.create(challengePresenterProvider);

    this.chatSearchPresenterProvider =
        ChatSearchPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.chatSearchActivityMembersInjector =
        ChatSearchActivity_MembersInjector.create(chatSearchPresenterProvider);

    this.messagingPresenterProvider =
        MessagingPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.messagingActivityMembersInjector =
        MessagingActivity_MembersInjector.create(messagingPresenterProvider);

    this.chatPresenterProvider =
        ChatPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.chatActivityMembersInjector =
        ChatActivity_MembersInjector.create(chatPresenterProvider);

    // The request-list presenter uses the same shared data manager as every other screen, so state
    // held in IDataManager is visible across them.
    this.requestListPresneterProvider =
        RequestListPresneter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.requestListActivityMembersInjector =
        RequestListActivity_MembersInjector.create(requestListPresneterProvider);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(mainPresenterProvider);

    this.showMorePresenterProvider =
        ShowMorePresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.showMoreActivityMembersInjector =
        ShowMoreActivity_MembersInjector.create(showMorePresenterProvider);

    // The three challenge-proof presenters are built independently; nothing links them except the
    // shared data manager provider.
    this.challengeProofGalleryPresenterProvider =
        ChallengeProofGalleryPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeProofGalleryActivityMembersInjector =
        ChallengeProofGalleryActivity_MembersInjector.create(challengeProofGalleryPresenterProvider);

    this.challengeProofCameraPresenterProvider =
        ChallengeProofCameraPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeProofCameraActivityMembersInjector =
        ChallengeProofCameraActivity_MembersInjector.create(challengeProofCameraPresenterProvider);

    this.challengeProofVideoPresenterProvider =
        ChallengeProofVideoPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeProofVideoActivityMembersInjector =
        ChallengeProofVideoActivity_MembersInjector.create(challengeProofVideoPresenterProvider);

    this.challengeApprovalPresenterProvider =
        ChallengeApprovalPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.challengeApprovalActivityMembersInjector =
        ChallengeApprovalActivity_MembersInjector.create(challengeApprovalPresenterProvider);

    this.findFriendsPresenterProvider =
        FindFriendsPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.findFriendsActivityMembersInjector =
        FindFriendsActivity_MembersInjector.create(findFriendsPresenterProvider);

    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(changePasswordPresenterProvider);

    // Final binding. Nothing later depends on it, so new screen bindings can be appended after it,
    // as long as anything they depend on is assigned above.
    this.linkAccountPresenterProvider =
        LinkAccountPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);

    this.linkAccountActivityMembersInjector =
        LinkAccountActivity_MembersInjector.create(linkAccountPresenterProvider);
  }

  /**
   * Each Inject overload delegates to the injector for its screen. The activity is expected to
   * call it before using its presenter; each call draws a fresh presenter from the unscoped
   * factory.
   */
  @Override
  public void Inject(LoginActivity LoginActivity) {
    loginActivityMembersInjector.injectMembers(LoginActivity);
  }

  /**
   * Signup screen: same delegation as login, using the signup presenter factory.
   */
  @Override
  public void Inject(SignupActivity signupActivity) {
    signupActivityMembersInjector.injectMembers(signupActivity);
  }

  @Override
  public void Inject(BasicInfoActivity basicInfoActivity) {
    basicInfoActivityMembersInjector.injectMembers(basicInfoActivity);
  }

  @Override
  public void Inject(LocationActivity locationActivity) {
    locationActivityMembersInjector.injectMembers(locationActivity);
  }

  /**
   * Profile screen; this overload receives the Profile-package activity type.
   */
  @Override
  public void Inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void Inject(EditProfileActivity editProfileActivity) {
    editProfileActivityMembersInjector.injectMembers(editProfileActivity);
  }

  @Override
  public void Inject(PostChallengeActivity postChallengeActivity) {
    postChallengeActivityMembersInjector.injectMembers(postChallengeActivity);
  }

  @Override
  public void Inject(AddPostActivity addPostActivity) {
    addPostActivityMembersInjector.injectMembers(addPostActivity);
  }

  @Override
  public void Inject(UserProfileActivity userProfileActivity) {
    userProfileActivityMembersInjector.injectMembers(userProfileActivity);
  }

  @Override
  public void Inject(CommentActivity commentActivity) {
    commentActivityMembersInjector.injectMembers(commentActivity);
  }

  /**
   * Overload for the Profile-package FollowersActivity. Java picks between it and the fully
   * qualified overload below from the argument's static type at compile time.
   */
  @Override
  public void Inject(FollowersActivity followersActivity) {
    followersActivityMembersInjector.injectMembers(followersActivity);
  }

  @Override
  public void Inject(FollowingsActivity followingsActivity) {
    followingsActivityMembersInjector.injectMembers(followingsActivity);
  }

  /**
   * Same simple name as the overload above, but a different class. It routes to
   * followersActivityMembersInjector2 and so receives the UserProfile-package presenter.
   */
  @Override
  public void Inject(com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersActivity followersActivity) {
    followersActivityMembersInjector2.injectMembers(followersActivity);
  }

  /**
   * UserProfile-package followings activity, routed to the second followings injector.
   */
  @Override
  public void Inject(com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsActivity followingsActivity) {
    followingsActivityMembersInjector2.injectMembers(followingsActivity);
  }

  @Override
  public void Inject(InviteActivity inviteActivity) {
    inviteActivityMembersInjector.injectMembers(inviteActivity);
  }

  /**
   * Challenge screen; receives its own ChallengePresenter, separate from the post and proof
   * screens' presenters.
   */
  @Override
  public void Inject(ChallengeActivity challengeActivity) {
    challengeActivityMembersInjector.injectMembers(challengeActivity);
  }

  @Override
  public void Inject(ChatSearchActivity chatSearchActivity) {
    chatSearchActivityMembersInjector.injectMembers(chatSearchActivity);
  }

  @Override
  public void Inject(MessagingActivity messagingActivity) {
    messagingActivityMembersInjector.injectMembers(messagingActivity);
  }

  @Override
  public void Inject(ChatActivity chatActivity) {
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  @Override
  public void Inject(RequestListActivity requestListActivity) {
    requestListActivityMembersInjector.injectMembers(requestListActivity);
  }

  /**
   * Main screen. A second Inject call on the same activity would run the injector again and draw
   * another new presenter from the unscoped factory.
   */
  @Override
  public void Inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void Inject(ShowMoreActivity showMoreActivity) {
    showMoreActivityMembersInjector.injectMembers(showMoreActivity);
  }

  /**
   * The gallery, camera and video proof overloads each use their own injector and never share
   * presenter instances.
   */
  @Override
  public void Inject(ChallengeProofGalleryActivity challengeProofGalleryActivity) {
    challengeProofGalleryActivityMembersInjector.injectMembers(challengeProofGalleryActivity);
  }

  @Override
  public void Inject(ChallengeProofCameraActivity challengeProofCameraActivity) {
    challengeProofCameraActivityMembersInjector.injectMembers(challengeProofCameraActivity);
  }

  @Override
  public void Inject(ChallengeProofVideoActivity challengeProofVideoActivity) {
    challengeProofVideoActivityMembersInjector.injectMembers(challengeProofVideoActivity);
  }

  @Override
  public void Inject(ChallengeApprovalActivity challengeApprovalActivity) {
    challengeApprovalActivityMembersInjector.injectMembers(challengeApprovalActivity);
  }

  @Override
  public void Inject(FindFriendsActivity findFriendsActivity) {
    findFriendsActivityMembersInjector.injectMembers(findFriendsActivity);
  }

  @Override
  public void Inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
  }

  /**
   * Last overload; every screen type declared in ActivityComponent needs a matching injector field
   * assigned in initialize(), or this delegation would hit an unset field.
   */
  @Override
  public void Inject(LinkAccountActivity linkAccountActivity) {
    linkAccountActivityMembersInjector.injectMembers(linkAccountActivity);
  }

  /**
   * Collects the module needed to construct the component. Only applicationModule is stored, and
   * build() refuses to proceed without it.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Each call constructs a new component with its own scoped caches, so objects cached by one
     * component are not shared with another built from the same builder.
     */
    public ActivityComponent build() {
      // Without a module, none of the module-backed providers could be created, so this fails
      // early with an IllegalStateException whose message names the module class.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize() reads builder.applicationModule directly from it.
      return new DaggerActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws at once from checkNotNull. Otherwise the builder is returned
      // unchanged, so the call can sit in a chain.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Required setter. Calling it again replaces the previously stored module, and build() uses
     * whichever module was set last.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws on null and otherwise returns its argument, so a null module is
      // rejected here rather than surfacing later in build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}

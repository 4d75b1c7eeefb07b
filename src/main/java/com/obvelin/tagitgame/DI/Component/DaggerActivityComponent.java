/*
 * Builds the object graph that gives each screen of the app its presenter. A builder takes an
 * ApplicationModule, and the constructor wires a chain of providers from that module's Firebase,
 * search-index and Realm sources, through four helper objects, up to one data manager. Each Inject
 * overload then fills one activity's injected members. Data flows one way: module-supplied clients
 * feed the Firebase, API, database and preference helpers, those helpers feed the data manager,
 * and the data manager is the one dependency passed to every presenter factory. Providers wrapped
 * in ScopedProvider cache their first result, so within one component all presenters share the
 * same data manager and clients, while each injection gets a fresh presenter. Callers must build
 * the component through the builder, with the application module set, before calling any Inject
 * overload.
 */
package com.obvelin.tagitgame.DI.Component;

import com.algolia.search.saas.Index;
import com.obvelin.tagitgame.DI.Module.ActivityModule;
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
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.BasicInfoPresenter;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.BasicInfoPresenter_Factory;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoActivity;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.ILocationActivty;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.LocationActivity;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.LocationActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.LocationPresenter;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.LocationPresenter_Factory;
import com.obvelin.tagitgame.UI.Authentication.Login.ILoginActivity;
import com.obvelin.tagitgame.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagitgame.UI.Authentication.Login.LoginActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Authentication.Login.LoginPresenter;
import com.obvelin.tagitgame.UI.Authentication.Login.LoginPresenter_Factory;
import com.obvelin.tagitgame.UI.Authentication.Signup.ISignupActivity;
import com.obvelin.tagitgame.UI.Authentication.Signup.SignupActivity;
import com.obvelin.tagitgame.UI.Authentication.Signup.SignupActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Authentication.Signup.SignupPresenter;
import com.obvelin.tagitgame.UI.Authentication.Signup.SignupPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.IPostChallegeActivity;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengeActivity;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengeActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengePresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalPresenter;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.IChallengeApprovalActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.IChallengeProofGalleryActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.IChallengeProofVideoActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentPresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.ICommentActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengePresenter_Factory;
import com.obvelin.tagitgame.UI.Challenge.Challenge.IChallengeActivity;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.IInviteActivity;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.InviteActivity;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.InviteActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.InvitePresenter;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.InvitePresenter_Factory;
import com.obvelin.tagitgame.UI.Chat.ChatActivity;
import com.obvelin.tagitgame.UI.Chat.ChatActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Chat.ChatPresenter;
import com.obvelin.tagitgame.UI.Chat.ChatPresenter_Factory;
import com.obvelin.tagitgame.UI.Chat.IChatActivity;
import com.obvelin.tagitgame.UI.Chat.Messaging.IMessagingActivity;
import com.obvelin.tagitgame.UI.Chat.Messaging.MessagingActivity;
import com.obvelin.tagitgame.UI.Chat.Messaging.MessagingActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Chat.Messaging.MessagingPresenter;
import com.obvelin.tagitgame.UI.Chat.Messaging.MessagingPresenter_Factory;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.ChatSearchActivity;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.ChatSearchActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.ChatSearchPresenter;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.ChatSearchPresenter_Factory;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.IChatSearchActivity;
import com.obvelin.tagitgame.UI.MainActivity.IMainActivity;
import com.obvelin.tagitgame.UI.MainActivity.MainActivity;
import com.obvelin.tagitgame.UI.MainActivity.MainActivity_MembersInjector;
import com.obvelin.tagitgame.UI.MainActivity.MainPresenter;
import com.obvelin.tagitgame.UI.MainActivity.MainPresenter_Factory;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.IRequestListActivity;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.RequestListActivity;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.RequestListActivity_MembersInjector;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.RequestListPresneter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.RequestListPresneter_Factory;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.EditProfileActivity;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.EditProfileActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.EditProfilePresenter;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.EditProfilePresenter_Factory;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.IEditProfileActivity;
import com.obvelin.tagitgame.UI.Profile.FindFriends.FindFriendsActivity;
import com.obvelin.tagitgame.UI.Profile.FindFriends.FindFriendsActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.FindFriends.FindFriendsPresenter;
import com.obvelin.tagitgame.UI.Profile.FindFriends.FindFriendsPresenter_Factory;
import com.obvelin.tagitgame.UI.Profile.FindFriends.IFindFriendsActivity;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.FollowersActivity;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.FollowersActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.FollowersPresenter;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.FollowersPresenter_Factory;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.IFollowersActivity;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.FollowingsActivity;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.FollowingsActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.FollowingsPresenter;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.FollowingsPresenter_Factory;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.IFollowingsActivity;
import com.obvelin.tagitgame.UI.Profile.IProfileActivity;
import com.obvelin.tagitgame.UI.Profile.ProfileActivity;
import com.obvelin.tagitgame.UI.Profile.ProfileActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Profile.ProfilePresenter;
import com.obvelin.tagitgame.UI.Profile.ProfilePresenter_Factory;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.ChangePasswordActivity;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.ChangePasswordActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.ChangePasswordPresenter;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.ChangePasswordPresenter_Factory;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.IChangePasswordActivity;
import com.obvelin.tagitgame.UI.Settings.IShowMoreActivity;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.ILinkAccountActivity;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.LinkAccountActivity;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.LinkAccountActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.LinkAccountPresenter;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.LinkAccountPresenter_Factory;
import com.obvelin.tagitgame.UI.Settings.ShowMoreActivity;
import com.obvelin.tagitgame.UI.Settings.ShowMoreActivity_MembersInjector;
import com.obvelin.tagitgame.UI.Settings.ShowMorePresenter;
import com.obvelin.tagitgame.UI.Settings.ShowMorePresenter_Factory;
import com.obvelin.tagitgame.UI.UserProfile.IUserProfileActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity_MembersInjector;
import com.obvelin.tagitgame.UI.UserProfile.UserProfilePresenter;
import com.obvelin.tagitgame.UI.UserProfile.UserProfilePresenter_Factory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import io.realm.Realm;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Providers for the three Firebase clients. initialize wraps each module factory in
   * ScopedProvider, so the first get() asks the application module and every later get() on this
   * component returns that same object. That is how FireBaseHelper and ApiHelper end up sharing
   * one FirebaseAuth.
   */
  private Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private Provider<FirebaseStorage> firebaseStorageProvider;

  private Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * Concrete helper providers and the interface-typed providers built on them come in pairs. The
   * concrete one constructs a new helper on every get(). The interface one is cached and is the
   * one passed downstream, so in practice each helper is built once per component through the
   * module's provide method.
   */
  private Provider<FireBaseHelper> fireBaseHelperProvider;

  private Provider<IFireBaseHelper> provideFireBaseHelperProvider;

  /**
   * Two providers share the type Index and are told apart only by which module method fills them.
   * ApiHelper_Factory takes them by position, challenge index then user index, so the argument
   * order in initialize is what keeps them from being swapped.
   */
  private Provider<Index> getChallengeIndexProvider;

  private Provider<Index> getUserIndexProvider;

  private Provider<ApiHelper> apiHelperProvider;

  private Provider<IApiHelper> provideApiHelperProvider;

  /**
   * Realm provider feeding DBHelper. It is scoped like the Firebase clients, so everything built
   * here sees one Realm per component, obtained on the first request rather than when the
   * component is built.
   */
  private Provider<Realm> realmProvider;

  private Provider<DBHelper> dBHelperProvider;

  private Provider<IDBHelper> provideDBHelperProvider;

  /**
   * The preference helper has no concrete-type provider field. initialize passes a fresh
   * PrefHelper_Factory straight to the module method, because that factory is created with no
   * providers and so needs nothing from the graph.
   */
  private Provider<IPrefHelper> providePrefHelperProvider;

  /**
   * The concrete DataManager provider builds a new instance from the four interface-typed helper
   * providers each time it is asked. Only the scoped provideDataManagerProvider below is handed to
   * presenters, so one data manager exists per component.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * This is the reference every presenter factory holds. Pointing a presenter at
   * dataManagerProvider instead would give each presenter its own DataManager, though the helpers
   * underneath would still be shared because they are cached separately.
   */
  private Provider<IDataManager> provideDataManagerProvider;

  /**
   * From here on each screen has a pair: an unscoped presenter provider and a members injector
   * holding it. Because the presenter provider is not cached, every activity injected gets its own
   * presenter, yet all presenters reach the same cached data manager.
   */
  private Provider<LoginPresenter<ILoginActivity>> loginPresenterProvider;

  /**
   * Holds loginPresenterProvider and is the only thing the matching Inject overload calls, so the
   * presenter is requested at injection time, not when the component is built.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<SignupPresenter<ISignupActivity>> signupPresenterProvider;

  private MembersInjector<SignupActivity> signupActivityMembersInjector;

  private Provider<BasicInfoPresenter<IBasicInfoActivity>> basicInfoPresenterProvider;

  private MembersInjector<BasicInfoActivity> basicInfoActivityMembersInjector;

  private Provider<LocationPresenter<ILocationActivty>> locationPresenterProvider;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  private Provider<ProfilePresenter<IProfileActivity>> profilePresenterProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private Provider<EditProfilePresenter<IEditProfileActivity>> editProfilePresenterProvider;

  private MembersInjector<EditProfileActivity> editProfileActivityMembersInjector;

  private Provider<PostChallengePresenter<IPostChallegeActivity>>
      postChallengePresenterProvider;

  private MembersInjector<PostChallengeActivity> postChallengeActivityMembersInjector;

  private Provider<AddPostPresenter<IAddPostActivity>> addPostPresenterProvider;

  private MembersInjector<AddPostActivity> addPostActivityMembersInjector;

  private Provider<UserProfilePresenter<IUserProfileActivity>>
      userProfilePresenterProvider;

  private MembersInjector<UserProfileActivity> userProfileActivityMembersInjector;

  private Provider<CommentPresenter<ICommentActivity>> commentPresenterProvider;

  private MembersInjector<CommentActivity> commentActivityMembersInjector;

  private Provider<FollowersPresenter<IFollowersActivity>> followersPresenterProvider;

  private MembersInjector<FollowersActivity> followersActivityMembersInjector;

  private Provider<FollowingsPresenter<IFollowingsActivity>>
      followingsPresenterProvider;

  private MembersInjector<FollowingsActivity> followingsActivityMembersInjector;

  /**
   * A second Followers screen lives in the UserProfile package with the same simple class names as
   * the Profile one. These fields therefore spell out full package names and carry a 2 suffix. The
   * presenter and view types differ between the two packages, so each pair fits only its own
   * screen.
   */
  private Provider<com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.FollowersPresenter<
          com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.IFollowersActivity>>
      followersPresenterProvider2;

  private MembersInjector<com.obvelin.tagitgame.UI.UserProfile.FollowersActivity
          .FollowersActivity>
      followersActivityMembersInjector2;

  /**
   * Same arrangement for the UserProfile package's Followings screen, kept apart from the Profile
   * package's Followings fields by full names and the 2 suffix.
   */
  private Provider<com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.FollowingsPresenter<
          com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.IFollowingsActivity>>
      followingsPresenterProvider2;

  private MembersInjector<com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity
          .FollowingsActivity>
      followingsActivityMembersInjector2;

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

  private Provider<RequestListPresneter<IRequestListActivity>>
      requestListPresneterProvider;

  private MembersInjector<RequestListActivity> requestListActivityMembersInjector;

  private Provider<MainPresenter<IMainActivity>> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ShowMorePresenter<IShowMoreActivity>> showMorePresenterProvider;

  private MembersInjector<ShowMoreActivity> showMoreActivityMembersInjector;

  private Provider<ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity>>
      challengeProofGalleryPresenterProvider;

  private MembersInjector<ChallengeProofGalleryActivity>
      challengeProofGalleryActivityMembersInjector;

  private Provider<ChallengeProofCameraPresenter<IChallengeProofCameraActivity>>
      challengeProofCameraPresenterProvider;

  private MembersInjector<ChallengeProofCameraActivity>
      challengeProofCameraActivityMembersInjector;

  private Provider<ChallengeProofVideoPresenter<IChallengeProofVideoActivity>>
      challengeProofVideoPresenterProvider;

  private MembersInjector<ChallengeProofVideoActivity>
      challengeProofVideoActivityMembersInjector;

  private Provider<ChallengeApprovalPresenter<IChallengeApprovalActivity>>
      challengeApprovalPresenterProvider;

  private MembersInjector<ChallengeApprovalActivity> challengeApprovalActivityMembersInjector;

  private Provider<FindFriendsPresenter<IFindFriendsActivity>> findFriendsPresenterProvider;

  private MembersInjector<FindFriendsActivity> findFriendsActivityMembersInjector;

  private Provider<ChangePasswordPresenter<IChangePasswordActivity>>
      changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private Provider<LinkAccountPresenter<ILinkAccountActivity>>
      linkAccountPresenterProvider;

  private MembersInjector<LinkAccountActivity> linkAccountActivityMembersInjector;

  /**
   * Private, so a component only comes from Builder.build, which has already checked that the
   * application module is present. All providers are wired here, but no client, helper or
   * presenter is created until an Inject call asks for one.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. It returns an empty builder, and that builder must receive an
   * ApplicationModule before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every field in dependency order. A provider must be stored before the line that passes
   * it to another factory, because create receives the field's current value. For example, moving
   * the realmProvider assignment after dBHelperProvider would hand DBHelper_Factory a field that
   * is still null. The chain runs from Firebase clients, search indexes and Realm, to the four
   * helpers, to the data manager, then to one presenter and injector pair per screen.
   */
  private void initialize(final Builder builder) {
    // Each module factory receives builder.applicationModule, so the module object set on the
    // builder is the one whose methods supply every client below.
    this.firebaseDatabaseProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseDatabaseFactory.create(builder.applicationModule));
    this.firebaseStorageProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseStorageFactory.create(builder.applicationModule));
    this.firebaseAuthProvider =
        ScopedProvider.create(
            ApplicationModule_FirebaseAuthFactory.create(builder.applicationModule));
    // Takes the three scoped client providers in the order database, storage, auth. Because those
    // providers are cached, any FireBaseHelper built here uses the same client objects.
    this.fireBaseHelperProvider =
        FireBaseHelper_Factory.create(
            firebaseDatabaseProvider, firebaseStorageProvider, firebaseAuthProvider);
    // The module method exposes the concrete helper as IFireBaseHelper. The ScopedProvider wrapper
    // means the concrete factory is asked only on the first request, so one helper instance serves
    // the whole component.
    this.provideFireBaseHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideFireBaseHelperFactory.create(
                builder.applicationModule, fireBaseHelperProvider));
    // Challenge index and user index come from two separate module methods. Both are cached, so
    // repeated requests do not call the module again.
    this.getChallengeIndexProvider =
        ScopedProvider.create(
            ApplicationModule_GetChallengeIndexFactory.create(
                builder.applicationModule));
    this.getUserIndexProvider =
        ScopedProvider.create(
            ApplicationModule_GetUserIndexFactory.create(builder.applicationModule));
    // ApiHelper reuses firebaseAuthProvider, the same cached provider FireBaseHelper received, so
    // both helpers hold the one FirebaseAuth. The two Index providers are passed in
    // challenge-then-user order.
    this.apiHelperProvider =
        ApiHelper_Factory.create(
            firebaseAuthProvider, getChallengeIndexProvider, getUserIndexProvider);
    this.provideApiHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideApiHelperFactory.create(
                builder.applicationModule, apiHelperProvider));
    // The Realm provider must be assigned before the next line, because DBHelper depends on
    // nothing else. The Realm itself is requested the first time a DBHelper is built, not here.
    this.realmProvider =
        ScopedProvider.create(
            ApplicationModule_RealmFactory.create(builder.applicationModule));
    this.dBHelperProvider = DBHelper_Factory.create(realmProvider);
    // Scoped like the other helper interfaces, so the DBHelper and its Realm are created at most
    // once per component.
    this.provideDBHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDBHelperFactory.create(
                builder.applicationModule, dBHelperProvider));
    // PrefHelper_Factory.create() takes no providers, so the preference helper depends on nothing
    // else in the graph and only has to be wired before the data manager.
    this.providePrefHelperProvider =
        ScopedProvider.create(
            ApplicationModule_ProvidePrefHelperFactory.create(
                builder.applicationModule, PrefHelper_Factory.create()));
    // All four arguments are the scoped interface providers, never the concrete ones, so the data
    // manager gets the shared helper instances. The order is firebase, api, db, pref.
    this.dataManagerProvider =
        DataManager_Factory.create(
            provideFireBaseHelperProvider,
            provideApiHelperProvider,
            provideDBHelperProvider,
            providePrefHelperProvider);
    // This cached provider is the one dependency given to every presenter below. Worked trace: the
    // first Inject call asks a presenter factory for a presenter, which asks this provider. That
    // builds the DataManager, which in turn builds the four helpers and their clients. A second
    // Inject call, say for MainActivity after LoginActivity, builds only a new presenter and
    // reuses all of those.
    this.provideDataManagerProvider =
        ScopedProvider.create(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, dataManagerProvider));
    // MembersInjectors.noOp() tells the presenter factory there is nothing to inject after
    // construction, so a presenter receives the data manager through its constructor and nothing
    // else.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);
    // The activity injector keeps the presenter provider and calls it each time injectMembers
    // runs, so injecting the same activity object twice gives it a new presenter.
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
    // These are the Profile package's Followers and Followings classes, the ones imported by
    // simple name. The UserProfile versions follow with full names.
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
    // Fully qualified to reach the UserProfile package's FollowersPresenter_Factory, whose simple
    // name clashes with the imported Profile one. It still receives the same shared data manager
    // provider.
    this.followersPresenterProvider2 =
        com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.FollowersPresenter_Factory
            .create(
                MembersInjectors.noOp(), provideDataManagerProvider);
    // Pairs only with followersPresenterProvider2. The Inject overload for the UserProfile
    // FollowersActivity is the one that uses this injector.
    this.followersActivityMembersInjector2 =
        com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.FollowersActivity_MembersInjector
            .create(followersPresenterProvider2);
    // The UserProfile package's Followings presenter, wired the same way as its Profile namesake
    // and sharing the same data manager.
    this.followingsPresenterProvider2 =
        com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.FollowingsPresenter_Factory
            .create(
                MembersInjectors.noOp(), provideDataManagerProvider);
    // Used only by the Inject overload that takes the UserProfile FollowingsActivity.
    this.followingsActivityMembersInjector2 =
        com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity
            .FollowingsActivity_MembersInjector.create(followingsPresenterProvider2);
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
    this.requestListPresneterProvider =
        RequestListPresneter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);
    this.requestListActivityMembersInjector =
        RequestListActivity_MembersInjector.create(requestListPresneterProvider);
    // MainPresenter also gets only the data manager. Since all presenters on this component share
    // it, state kept by that data manager is visible to every screen injected here.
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
    // The three challenge-proof screens, gallery, camera and video, each get their own presenter
    // type and injector, though all three are wired from the same data manager.
    this.challengeProofGalleryPresenterProvider =
        ChallengeProofGalleryPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);
    this.challengeProofGalleryActivityMembersInjector =
        ChallengeProofGalleryActivity_MembersInjector.create(
            challengeProofGalleryPresenterProvider);
    this.challengeProofCameraPresenterProvider =
        ChallengeProofCameraPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);
    this.challengeProofCameraActivityMembersInjector =
        ChallengeProofCameraActivity_MembersInjector.create(
            challengeProofCameraPresenterProvider);
    this.challengeProofVideoPresenterProvider =
        ChallengeProofVideoPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);
    this.challengeProofVideoActivityMembersInjector =
        ChallengeProofVideoActivity_MembersInjector.create(
            challengeProofVideoPresenterProvider);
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
    this.linkAccountPresenterProvider =
        LinkAccountPresenter_Factory.create(
            MembersInjectors.noOp(), provideDataManagerProvider);
    // Last assignment. Any screen added to the component needs both its presenter provider and its
    // injector assigned here, after provideDataManagerProvider. Otherwise its Inject overload
    // would call injectMembers on a field that is still null.
    this.linkAccountActivityMembersInjector =
        LinkAccountActivity_MembersInjector.create(linkAccountPresenterProvider);
  }

  /**
   * Each Inject overload forwards to the injector for that exact activity type, which fills the
   * activity's injected members with a fresh presenter. Nothing is set until this runs, so the
   * activity must call it before using those members. Java picks the overload by the argument's
   * declared type at the call site.
   */
  @Override
  public void Inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(SignupActivity activity) {
    signupActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(BasicInfoActivity activity) {
    basicInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(LocationActivity activity) {
    locationActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ProfileActivity activity) {
    profileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(EditProfileActivity activity) {
    editProfileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(PostChallengeActivity activity) {
    postChallengeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(AddPostActivity activity) {
    addPostActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(UserProfileActivity activity) {
    userProfileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(CommentActivity activity) {
    commentActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Takes the Profile package FollowersActivity. The UserProfile class with the same simple name
   * has its own overload below, and the compiler chooses between them by the argument's declared
   * class.
   */
  @Override
  public void Inject(FollowersActivity activity) {
    followersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(FollowingsActivity activity) {
    followingsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Overload for the UserProfile package FollowersActivity. It is written with its full name
   * because the simple name already refers to the Profile class in this file's imports.
   */
  @Override
  public void Inject(com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.FollowersActivity activity) {
    followersActivityMembersInjector2.injectMembers(activity);
  }

  /**
   * Overload for the UserProfile package FollowingsActivity, fully qualified for the same reason
   * and routed to followingsActivityMembersInjector2.
   */
  @Override
  public void Inject(com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.FollowingsActivity activity) {
    followingsActivityMembersInjector2.injectMembers(activity);
  }

  @Override
  public void Inject(InviteActivity activity) {
    inviteActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ChallengeActivity activity) {
    challengeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ChatSearchActivity activity) {
    chatSearchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(MessagingActivity activity) {
    messagingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ChatActivity activity) {
    chatActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(RequestListActivity activity) {
    requestListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Like the other overloads, each call builds a new MainPresenter while reusing the data manager
   * cached by this component.
   */
  @Override
  public void Inject(MainActivity activity) {
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ShowMoreActivity activity) {
    showMoreActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ChallengeProofGalleryActivity activity) {
    challengeProofGalleryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ChallengeProofCameraActivity activity) {
    challengeProofCameraActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ChallengeProofVideoActivity activity) {
    challengeProofVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ChallengeApprovalActivity activity) {
    challengeApprovalActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(FindFriendsActivity activity) {
    findFriendsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(ChangePasswordActivity activity) {
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void Inject(LinkAccountActivity activity) {
    linkAccountActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Holds the module the graph reads. build refuses to proceed until applicationModule has been
   * set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    /**
     * Private, so builders are obtained only through DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the component as the ActivityComponent interface. With no application module set,
     * build throws IllegalStateException whose message is the module's canonical class name
     * followed by " must be set". Calling build twice on one builder gives two components that
     * share the module object but not their cached providers, so each builds its own data manager.
     */
    public ActivityComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder so initialize can read builder.applicationModule. No field of the
      // component keeps the builder itself.
      return new DaggerActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Stores the module after a null check. Preconditions.checkNotNull throws a
     * NullPointerException on null, so a bad argument fails here rather than at build. Calling
     * this again replaces the earlier module, and the method returns this for chaining.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}

/*
 * Binds per-activity objects for Dagger: the hosting AppCompatActivity, that same activity as an
 * @ActivityContext Context, and one presenter interface per screen. Each presenter method receives
 * the concrete presenter, which Dagger must be able to obtain from its own binding, and returns it
 * unchanged but typed as the interface parameterised with the screen's view interface. Screens can
 * therefore ask for the interface alone. The module is constructed by hand with the activity, and
 * the only state it holds is that activity, which the first two provider methods hand out.
 */
package com.obvelin.tagitgame.DI.Module;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.obvelin.tagitgame.DI.ActivityContext;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoActivity;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoPresenter;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.BasicInfoPresenter;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.ILocationActivty;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.ILocationPresenter;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.LocationPresenter;
import com.obvelin.tagitgame.UI.Authentication.Login.ILoginActivity;
import com.obvelin.tagitgame.UI.Authentication.Login.ILoginPresenter;
import com.obvelin.tagitgame.UI.Authentication.Login.LoginPresenter;
import com.obvelin.tagitgame.UI.Authentication.Signup.ISignupActivity;
import com.obvelin.tagitgame.UI.Authentication.Signup.ISignupPresenter;
import com.obvelin.tagitgame.UI.Authentication.Signup.SignupPresenter;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.IPostChallegeActivity;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.IPostChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.IChallengeApprovalActivity;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.IChallengeApprovalPresenter;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.IChallengeProofGalleryActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.IChallengeProofGalleryPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.IChallengeProofVideoActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.IChallengeProofVideoPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.ICommentActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.ICommentPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentPresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.IChallengeActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.IChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengePresenter;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.IInviteActivity;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.IInvitePresenter;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.InvitePresenter;
import com.obvelin.tagitgame.UI.Chat.IChatActivity;
import com.obvelin.tagitgame.UI.Chat.IChatPresenter;
import com.obvelin.tagitgame.UI.Chat.ChatPresenter;
import com.obvelin.tagitgame.UI.Chat.Messaging.IMessagingActivity;
import com.obvelin.tagitgame.UI.Chat.Messaging.IMessagingPresenter;
import com.obvelin.tagitgame.UI.Chat.Messaging.MessagingPresenter;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.IChatSearchActivity;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.IChatSearchPresenter;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.ChatSearchPresenter;
import com.obvelin.tagitgame.UI.MainActivity.IMainActivity;
import com.obvelin.tagitgame.UI.MainActivity.IMainPresenter;
import com.obvelin.tagitgame.UI.MainActivity.MainPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.IRequestListActivity;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.IRequestListPresenter;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.RequestListPresneter;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.IEditProfileActivity;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.IEditProfilePresenter;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.EditProfilePresenter;
import com.obvelin.tagitgame.UI.Profile.FindFriends.IFindFriendsActivity;
import com.obvelin.tagitgame.UI.Profile.FindFriends.IFindFriendsPresenter;
import com.obvelin.tagitgame.UI.Profile.FindFriends.FindFriendsPresenter;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.IFollowersActivity;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.IFollowersPresenter;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.FollowersPresenter;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.IFollowingsActivity;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.IFollowingsPresenter;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.FollowingsPresenter;
import com.obvelin.tagitgame.UI.Profile.IProfileActivity;
import com.obvelin.tagitgame.UI.Profile.IProfilePresenter;
import com.obvelin.tagitgame.UI.Profile.ProfilePresenter;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.IChangePasswordActivity;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.IChangePasswordPresenter;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.ChangePasswordPresenter;
import com.obvelin.tagitgame.UI.Settings.IShowMoreActivity;
import com.obvelin.tagitgame.UI.Settings.IShowMorePresenter;
import com.obvelin.tagitgame.UI.Settings.ShowMorePresenter;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.ILinkAccountActivity;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.ILinkAccountPresenter;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.LinkAccountPresenter;
import com.obvelin.tagitgame.UI.UserProfile.IUserProfileActivity;
import com.obvelin.tagitgame.UI.UserProfile.IUserProfilePresenter;
import com.obvelin.tagitgame.UI.UserProfile.UserProfilePresenter;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    /**
     * The activity is kept for the module's lifetime and returned by both the activity and the
     * context binding, so anything that receives either binding holds a reference to this
     * activity.
     */
    private final AppCompatActivity mActivity;

    /**
     * No null check is made here. A null activity is stored as is, and Dagger's non-null check
     * then fails when the activity or context binding is first requested.
     */
    public ActivityModule(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * This method has no scope annotation, so Dagger calls it on every request, but it always
     * returns the same stored activity.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }
    @Provides
    @ActivityContext
    Context provideContext() {
        return mActivity;
    }


    // Authentication Presenters
    @Provides
    ISignupPresenter<ISignupActivity> ProvideSignupActivity(SignupPresenter<ISignupActivity> mPresenter){
        // This is the pattern for every presenter method below. Dagger first obtains a
        // SignupPresenter<ISignupActivity> from the graph, and this method only narrows its static
        // type to ISignupPresenter<ISignupActivity>. Without it, a request for the interface type
        // would have no binding and the graph would not build.
        return mPresenter;
    }
    @Provides
    ILoginPresenter<ILoginActivity> ProvideLoginActivity(LoginPresenter<ILoginActivity> mPresenter){
        // Dagger keys include generic arguments exactly, so only ILoginPresenter<ILoginActivity>
        // matches this binding. A raw or differently parameterised ILoginPresenter would be
        // reported as missing.
        return mPresenter;
    }
    @Provides
    IBasicInfoPresenter<IBasicInfoActivity> ProvideBasicInfoPresenter(BasicInfoPresenter<IBasicInfoActivity> mPresenter){
        // The basic-info presenter is bound for the IBasicInfoActivity view type only.
        return mPresenter;
    }
    @Provides
    ILocationPresenter<ILocationActivty> ProvideLocationPresenter(LocationPresenter<ILocationActivty> mPresenter){
        // The view type keeps the ILocationActivty spelling. The injection point must use that
        // exact type argument to match this key.
        return mPresenter;
    }


    // Main Activities
    @Provides
    IMainPresenter<IMainActivity> ProvideMainActivity(MainPresenter<IMainActivity> mPresenter){
        // MainPresenter is exposed as IMainPresenter<IMainActivity>. Any shared state lives in the
        // concrete presenter, not in this pass-through.
        return mPresenter;
    }


    // Challenge
    @Provides
    IChallengePresenter<IChallengeActivity> ProvideChallengePresenter(ChallengePresenter<IChallengeActivity> mPresenter){
        // Each of the four challenge bindings returns whatever instance Dagger built for the
        // concrete presenter. Whether two requests share one presenter therefore depends on how
        // that concrete class is bound, since these methods carry no scope.
        return mPresenter;
    }
    @Provides
    IPostChallengePresenter<IPostChallegeActivity> ProvidePostChallengePresenter(PostChallengePresenter<IPostChallegeActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    IInvitePresenter<IInviteActivity> ProvideInvitePresenter(InvitePresenter<IInviteActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    IChallengeApprovalPresenter<IChallengeApprovalActivity> ProvideChallengeApprovalPresenter(ChallengeApprovalPresenter<IChallengeApprovalActivity> mPresenter){
        // The approval presenter is read by
        // ActivityModule_ProvideChallengeApprovalPresenterFactory. That factory calls this method
        // with a newly obtained concrete presenter each time.
        return mPresenter;
    }


    // Chat
    @Provides
    IChatPresenter<IChatActivity> ProvideChatPresenter(ChatPresenter<IChatActivity> mPresenter){
        // The chat list, messaging and new-message search presenters are bound independently, and
        // none of these methods depends on another.
        return mPresenter;
    }
    @Provides
    IMessagingPresenter<IMessagingActivity> ProvideMessagingPresenter(MessagingPresenter<IMessagingActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    IChatSearchPresenter<IChatSearchActivity> ProvideChatSearchPresenter(ChatSearchPresenter<IChatSearchActivity> mPresenter){
        return mPresenter;
    }


    // AddChallenge
    @Provides
    IAddPostPresenter<IAddPostActivity> ProvideAddPostPresenter(AddPostPresenter<IAddPostActivity> mPresenter){
        // ActivityModule_ProvideAddPostPresenterFactory calls this method. It passes in the
        // AddPostPresenter its provider returns and rejects a null result.
        return mPresenter;
    }


    // Proof
    @Provides
    IChallengeProofCameraPresenter<IChallengeProofCameraActivity> ProvideChallengeProofCameraPresenter(ChallengeProofCameraPresenter<IChallengeProofCameraActivity> mPresenter){
        // The three proof presenters (camera, gallery and video) use the same narrowing. The
        // camera binding is read through
        // ActivityModule_ProvideChallengeProofCameraPresenterFactory.
        return mPresenter;
    }
    @Provides
    IChallengeProofGalleryPresenter<IChallengeProofGalleryActivity> ProvideChallengeProofGalleryPresenter(ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    IChallengeProofVideoPresenter<IChallengeProofVideoActivity> ProvideChallengeProofVideoPresenter(ChallengeProofVideoPresenter<IChallengeProofVideoActivity> mPresenter){
        return mPresenter;
    }


    // ChallengeActivities
    @Provides
    ICommentPresenter<ICommentActivity> ProvideCommentPresenter(CommentPresenter<ICommentActivity> mPresenter){
        // The comment presenter is bound for the ICommentActivity view under the challenge
        // activities group.
        return mPresenter;
    }


    // Profile and Settings
    @Provides
    IProfilePresenter<IProfileActivity> ProvideProfilePresenter(ProfilePresenter<IProfileActivity> mPresenter){
        // There are five profile and settings bindings, each keyed on its presenter interface
        // together with its view interface.
        return mPresenter;
    }
    @Provides
    IEditProfilePresenter<IEditProfileActivity> ProvideEditProfilePresenter(EditProfilePresenter<IEditProfileActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    IChangePasswordPresenter<IChangePasswordActivity> ProvideChangePasswordPresenter(ChangePasswordPresenter<IChangePasswordActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    IShowMorePresenter<IShowMoreActivity> ProvideShowMorePresenter(ShowMorePresenter<IShowMoreActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    ILinkAccountPresenter<ILinkAccountActivity> ProvideLinkAccountPresenter(LinkAccountPresenter<ILinkAccountActivity> mPresenter){
        return mPresenter;
    }


    // Followers, followings, friends and requests
    @Provides
    IFollowersPresenter<IFollowersActivity> ProvideFollowersPresenter(FollowersPresenter<IFollowersActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    IFollowingsPresenter<IFollowingsActivity> ProvideFollowingsPresenter(FollowingsPresenter<IFollowingsActivity> mPresenter){
        return mPresenter;
    }
    @Provides
    IFindFriendsPresenter<IFindFriendsActivity> ProvideFindFriendsPresenter(FindFriendsPresenter<IFindFriendsActivity> mPresenter){
        return mPresenter;
    }
    /**
     * The concrete type keeps the RequestListPresneter spelling. Renaming that class means
     * changing this parameter type as well.
     */
    @Provides
    IRequestListPresenter<IRequestListActivity> ProvideRequestListPresenter(RequestListPresneter<IRequestListActivity> mPresenter){
        return mPresenter;
    }

    /**
     * Fully qualified names are used because the UserProfile package declares IFollowersPresenter,
     * IFollowersActivity and FollowersPresenter with the same simple names as the Profile types
     * imported above, and a second import would clash. Dagger sees distinct keys, so both
     * followers bindings coexist in one module.
     */
    @Provides
    com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.IFollowersPresenter<com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.IFollowersActivity> ProvideUserFollowersPresenter(com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.FollowersPresenter<com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.IFollowersActivity> mPresenter){
        return mPresenter;
    }
    /**
     * The followings types clash in the same way. This UserProfile binding is a separate key from
     * the Profile followings binding above.
     */
    @Provides
    com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.IFollowingsPresenter<com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.IFollowingsActivity> ProvideUserFollowingsPresenter(com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.FollowingsPresenter<com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.IFollowingsActivity> mPresenter){
        return mPresenter;
    }



    //User Profile
    @Provides
    IUserProfilePresenter<IUserProfileActivity> ProvideUserProfilePresenter(UserProfilePresenter<IUserProfileActivity> mPresenter){
        // The user-profile presenter is a separate key from the
        // IProfilePresenter<IProfileActivity> binding, so the two screens never receive each
        // other's presenter.
        return mPresenter;
    }
}

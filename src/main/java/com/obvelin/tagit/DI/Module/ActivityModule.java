package com.obvelin.tagit.DI.Module;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.obvelin.tagit.DI.ActivityContext;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoPresenter;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.ILocationActivty;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.ILocationPresenter;
import com.obvelin.tagit.UI.Authentication.Login.ILoginActivity;
import com.obvelin.tagit.UI.Authentication.Login.ILoginPresenter;
import com.obvelin.tagit.UI.Authentication.Signup.ISignupActivity;
import com.obvelin.tagit.UI.Authentication.Signup.ISignupPresenter;
import com.obvelin.tagit.UI.Challenge.AddChallenge.IPostChallegeActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.IPostChallengePresenter;
import com.obvelin.tagit.UI.Challenge.AdminAproval.IChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.AdminAproval.IChallengeApprovalPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.IChallengeProofGalleryActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.IChallengeProofGalleryPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.IChallengeProofVideoActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.IChallengeProofVideoPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.ICommentActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.ICommentPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.IChallengeActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.IChallengePresenter;
import com.obvelin.tagit.UI.Challenge.InvitePeople.IInviteActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.IInvitePresenter;
import com.obvelin.tagit.UI.Chat.IChatActivity;
import com.obvelin.tagit.UI.Chat.IChatPresenter;
import com.obvelin.tagit.UI.Chat.Messaging.IMessagingActivity;
import com.obvelin.tagit.UI.Chat.Messaging.IMessagingPresenter;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.IChatSearchActivity;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.IChatSearchPresenter;
import com.obvelin.tagit.UI.MainActivity.IMainActivity;
import com.obvelin.tagit.UI.MainActivity.IMainPresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.IRequestListActivity;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.IRequestListPresenter;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.IEditProfileActivity;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.IEditProfilePresenter;
import com.obvelin.tagit.UI.Profile.FindFriends.IFindFriendsActivity;
import com.obvelin.tagit.UI.Profile.FindFriends.IFindFriendsPresenter;
import com.obvelin.tagit.UI.Profile.FollowersActivity.IFollowersActivity;
import com.obvelin.tagit.UI.Profile.FollowersActivity.IFollowersPresenter;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.IFollowingsActivity;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.IFollowingsPresenter;
import com.obvelin.tagit.UI.Profile.IProfileActivity;
import com.obvelin.tagit.UI.Profile.IProfilePresenter;
import com.obvelin.tagit.UI.Settings.ChangePassword.IChangePasswordActivity;
import com.obvelin.tagit.UI.Settings.ChangePassword.IChangePasswordPresenter;
import com.obvelin.tagit.UI.Settings.IShowMoreActivity;
import com.obvelin.tagit.UI.Settings.IShowMorePresenter;
import com.obvelin.tagit.UI.Settings.LinkAccount.ILinkAccountActivity;
import com.obvelin.tagit.UI.Settings.LinkAccount.ILinkAccountPresenter;
import com.obvelin.tagit.UI.UserProfile.IUserProfileActivity;
import com.obvelin.tagit.UI.UserProfile.IUserProfilePresenter;

import dagger.Provides;

/**
 * Module tied to one activity instance. Everything here that needs a Context gets that activity.
 * The field holds a strong reference, so keeping the module or a component built from it after the
 * activity is gone keeps the activity reachable.
 */
@dagger.Module
public class ActivityModule {

    /**
     * One module per activity. Do not share an instance between activities.
     */
    private final AppCompatActivity mActivity;

    /**
     * The reference is stored as given. No check is made here on what is passed in.
     */
    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    @ActivityContext
    @Provides
    Context provideContext(){
        return mActivity;
    }

    /**********************************************************************************************/
    /* Pre Login                                                                             */
    /********************************************************************************************/
    @Provides
    ILoginPresenter<ILoginActivity> ProvideLoginActivity(ILoginPresenter<ILoginActivity> loginPresenter){
        // Each of these methods hands back the instance it is given unchanged. None carries a
        // scope, so every request runs the method again and nothing is cached here.
        return loginPresenter;
    }
    /**
     * The binding key includes the type argument. An injection point must ask for
     * ISignupPresenter<ISignupActivity> exactly. A raw ISignupPresenter or another
     * parameterization is a different key and does not match this method.
     */
    @Provides
    ISignupPresenter<ISignupActivity> ProvideSignupActivity(ISignupPresenter<ISignupActivity> signupPresenter){
        return signupPresenter;
    }
    @Provides
    IBasicInfoPresenter<IBasicInfoActivity> ProvideBasicInfoPresenter(IBasicInfoPresenter<IBasicInfoActivity> basicInfoPresenter){
        return basicInfoPresenter;
    }
    @Provides
    ILocationPresenter<ILocationActivty> ProvideLocationPresenter(ILocationPresenter<ILocationActivty> locationActivtyILocationPresenter){
        return locationActivtyILocationPresenter;
    }
    /**********************************************************************************************/
    /* Main Activity                                                                             */
    /********************************************************************************************/
    @Provides
    IMainPresenter<IMainActivity> ProvideMainActivity(IMainPresenter<IMainActivity> mainPresenter){
        return mainPresenter;
    }
    @Provides
    IFindFriendsPresenter<IFindFriendsActivity> ProvideFindFriendsPresenter(IFindFriendsPresenter<IFindFriendsActivity> findFriendsActivityIFindFriendsPresenter){
        return findFriendsActivityIFindFriendsPresenter;
    }
    @Provides
    IInvitePresenter<IInviteActivity> ProvideInvitePresenter(IInvitePresenter<IInviteActivity> inviteActivityIInvitePresenter){
        return inviteActivityIInvitePresenter;
    }
    @Provides
    IPostChallengePresenter<IPostChallegeActivity> ProvidePostChallengePresenter(IPostChallengePresenter<IPostChallegeActivity> postChallegeActivityIPostChallengePresenter){
        return postChallegeActivityIPostChallengePresenter;
    }
    @Provides
    IChallengePresenter<IChallengeActivity> ProvideChallengePresenter(IChallengePresenter<IChallengeActivity> challengeActivityIChallengePresenter){
        return  challengeActivityIChallengePresenter;
    }
    //-----------------------------//
    //Profile According
    @Provides
    IEditProfilePresenter<IEditProfileActivity> ProvideEditProfilePresenter(IEditProfilePresenter<IEditProfileActivity> editProfileActivityIEditProfilePresenter){
        return editProfileActivityIEditProfilePresenter;
    }
    @Provides
    IProfilePresenter<IProfileActivity> ProvideProfilePresenter(IProfilePresenter<IProfileActivity> profileActivityIProfilePresenter){
        return profileActivityIProfilePresenter;
    }
    @Provides
    IRequestListPresenter<IRequestListActivity> ProvideRequestListPresenter(IRequestListPresenter<IRequestListActivity> requestListActivityIRequestListPresenter){
        return requestListActivityIRequestListPresenter;
    }
    @Provides
    IFollowersPresenter<IFollowersActivity> ProvideFollowersPresenter(IFollowersPresenter<IFollowersActivity> followersActivityIFollowersPresenter){
        return followersActivityIFollowersPresenter;
    }
    @Provides
    IFollowingsPresenter<IFollowingsActivity> ProvideFollowingsPresenter(IFollowingsPresenter<IFollowingsActivity> followingsActivityIFollowingsPresenter){
        return followingsActivityIFollowingsPresenter;
    }

    //-----------------------------//
    //User Profile According
    @Provides
    IUserProfilePresenter<IUserProfileActivity> ProvideUserProfilePresenter(IUserProfilePresenter<IUserProfileActivity> userProfileActivityIUserProfilePresenter){
        return userProfileActivityIUserProfilePresenter;
    }
    /**
     * Fully qualified names are needed here because IFollowersPresenter and IFollowersActivity are
     * already imported from the Profile package. Since the package differs, this is a separate
     * binding from ProvideFollowersPresenter.
     */
    @Provides
    com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersPresenter<com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersActivity>
    ProvideUserFollowersPresenter(com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersPresenter<com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersActivity> userFollowersActivityIFollowersPresenter){
        return userFollowersActivityIFollowersPresenter;
    }
    /**
     * Same for followings. Importing these simple names would clash with the Profile imports
     * above.
     */
    @Provides
    com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsPresenter<com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsActivity>
    ProvideUserFollowingsPresenter(com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsPresenter<com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsActivity> userFollowingsActivityIFollowingsPresenter){
        return userFollowingsActivityIFollowingsPresenter;
    }

    //-----------------------------//
    //Settings According
    @Provides
    IShowMorePresenter<IShowMoreActivity> ProvideShowMorePresenter(IShowMorePresenter<IShowMoreActivity> showMoreActivityIShowMorePresenter){
        return showMoreActivityIShowMorePresenter;
    }
    @Provides
    IChangePasswordPresenter<IChangePasswordActivity> ProvideChangePasswordPresenter(IChangePasswordPresenter<IChangePasswordActivity> changePasswordActivityIChangePasswordPresenter){
        return changePasswordActivityIChangePasswordPresenter;
    }
    @Provides
    ILinkAccountPresenter<ILinkAccountActivity> ProvideLinkAccountPresenter(ILinkAccountPresenter<ILinkAccountActivity> linkAccountActivityILinkAccountPresenter){
        return linkAccountActivityILinkAccountPresenter;
    }
    /**********************************************************************************************/
    /* Chat                                                                                      */
    /********************************************************************************************/
    @Provides
    IChatPresenter<IChatActivity> ProvideChatPresenter(IChatPresenter<IChatActivity> chatActivityIChatPresenter){
        return chatActivityIChatPresenter;
    }
    @Provides
    IChatSearchPresenter<IChatSearchActivity> ProvideChatSearchPresenter(IChatSearchPresenter<IChatSearchActivity> chatSearchActivityIChatSearchPresenter){
        return chatSearchActivityIChatSearchPresenter;
    }
    @Provides
    IMessagingPresenter<IMessagingActivity> ProvideMessagingPresenter(IMessagingPresenter<IMessagingActivity> messagingActivityIMessagingPresenter){
        return messagingActivityIMessagingPresenter;
    }
    /**********************************************************************************************/
    /* Post Challenge                                                                                      */
    /********************************************************************************************/
    @Provides
    IChallengeApprovalPresenter<IChallengeApprovalActivity> ProvideChallengeApprovalPresenter(IChallengeApprovalPresenter<IChallengeApprovalActivity> challengeApprovalActivityIChallengeApprovalPresenter){
        return challengeApprovalActivityIChallengeApprovalPresenter;
    }
    /**********************************************************************************************/
    /* Challenge Service                                                                                   */
    /********************************************************************************************/
    @Provides
    IAddPostPresenter<IAddPostActivity> ProvideAddPostPresenter(IAddPostPresenter<IAddPostActivity> addPostActivityIAddPostPresenter){
        return addPostActivityIAddPostPresenter;
    }
    @Provides
    ICommentPresenter<ICommentActivity> ProvideCommentPresenter(ICommentPresenter<ICommentActivity> commentActivityICommentPresenter){
        return commentActivityICommentPresenter;
    }
    /**********************************************************************************************/
    /* Proof Challenge Service                                                                                     */
    /********************************************************************************************/
    @Provides
    IChallengeProofCameraPresenter<IChallengeProofCameraActivity> ProvideChallengeProofCameraPresenter(IChallengeProofCameraPresenter<IChallengeProofCameraActivity> challengeProofCameraActivityIChallengeProofCameraPresenter){
        return challengeProofCameraActivityIChallengeProofCameraPresenter;
    }

    /**
     * Camera, gallery and video proof presenters differ by type, so each is its own key. Each
     * screen receives only the one it asks for.
     */
    @Provides
    IChallengeProofGalleryPresenter<IChallengeProofGalleryActivity> ProvideChallengeProofGalleryPresenter(IChallengeProofGalleryPresenter<IChallengeProofGalleryActivity> challengeProofGalleryActivityIChallengeProofGalleryPresenter){
        return challengeProofGalleryActivityIChallengeProofGalleryPresenter;
    }

    @Provides
    IChallengeProofVideoPresenter<IChallengeProofVideoActivity> ProvideChallengeProofVideoPresenter(IChallengeProofVideoPresenter<IChallengeProofVideoActivity> challengeProofVideoActivityIChallengeProofVideoPresenter){
        return challengeProofVideoActivityIChallengeProofVideoPresenter;
    }

}

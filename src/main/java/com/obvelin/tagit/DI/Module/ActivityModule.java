/*
 * Binds the current AppCompatActivity and each screen's presenter interface for a Dagger graph
 * tied to one activity. The module keeps the activity handed to its constructor and returns it
 * both as AppCompatActivity and, under the @ActivityContext qualifier, as a Context. Each
 * remaining @Provides method maps a presenter interface, parameterised by its view interface, to
 * the concrete presenter of the same screen: Dagger obtains the concrete presenter from the graph,
 * passes it in, and the method returns it unchanged. A screen that injects the interface type
 * therefore receives the concrete class without naming it.
 */
package com.obvelin.tagit.DI.Module;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.obvelin.tagit.DI.ActivityContext;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.IBasicInfoPresenter;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoPresenter;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.ILocationActivty;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.ILocationPresenter;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationPresenter;
import com.obvelin.tagit.UI.Authentication.Login.ILoginActivity;
import com.obvelin.tagit.UI.Authentication.Login.ILoginPresenter;
import com.obvelin.tagit.UI.Authentication.Login.LoginPresenter;
import com.obvelin.tagit.UI.Authentication.Signup.ISignupActivity;
import com.obvelin.tagit.UI.Authentication.Signup.ISignupPresenter;
import com.obvelin.tagit.UI.Authentication.Signup.SignupPresenter;
import com.obvelin.tagit.UI.Challenge.AddChallenge.IPostChallegeActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.IPostChallengePresenter;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengePresenter;
import com.obvelin.tagit.UI.Challenge.AdminAproval.IChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.AdminAproval.IChallengeApprovalPresenter;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.IChallengeProofCameraPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.IChallengeProofGalleryActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.IChallengeProofGalleryPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.IChallengeProofVideoActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.IChallengeProofVideoPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.ICommentActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.ICommentPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentPresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.IChallengeActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.IChallengePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengePresenter;
import com.obvelin.tagit.UI.Challenge.InvitePeople.IInviteActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.IInvitePresenter;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InvitePresenter;
import com.obvelin.tagit.UI.Chat.IChatActivity;
import com.obvelin.tagit.UI.Chat.IChatPresenter;
import com.obvelin.tagit.UI.Chat.ChatPresenter;
import com.obvelin.tagit.UI.Chat.Messaging.IMessagingActivity;
import com.obvelin.tagit.UI.Chat.Messaging.IMessagingPresenter;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingPresenter;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.IChatSearchActivity;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.IChatSearchPresenter;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.ChatSearchPresenter;
import com.obvelin.tagit.UI.MainActivity.IMainActivity;
import com.obvelin.tagit.UI.MainActivity.IMainPresenter;
import com.obvelin.tagit.UI.MainActivity.MainPresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.IRequestListActivity;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.IRequestListPresenter;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.RequestListPresneter;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.IEditProfileActivity;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.IEditProfilePresenter;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.EditProfilePresenter;
import com.obvelin.tagit.UI.Profile.FindFriends.IFindFriendsActivity;
import com.obvelin.tagit.UI.Profile.FindFriends.IFindFriendsPresenter;
import com.obvelin.tagit.UI.Profile.FindFriends.FindFriendsPresenter;
import com.obvelin.tagit.UI.Profile.FollowersActivity.IFollowersActivity;
import com.obvelin.tagit.UI.Profile.FollowersActivity.IFollowersPresenter;
import com.obvelin.tagit.UI.Profile.FollowersActivity.FollowersPresenter;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.IFollowingsActivity;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.IFollowingsPresenter;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.FollowingsPresenter;
import com.obvelin.tagit.UI.Profile.IProfileActivity;
import com.obvelin.tagit.UI.Profile.IProfilePresenter;
import com.obvelin.tagit.UI.Profile.ProfilePresenter;
import com.obvelin.tagit.UI.Settings.ChangePassword.IChangePasswordActivity;
import com.obvelin.tagit.UI.Settings.ChangePassword.IChangePasswordPresenter;
import com.obvelin.tagit.UI.Settings.ChangePassword.ChangePasswordPresenter;
import com.obvelin.tagit.UI.Settings.IShowMoreActivity;
import com.obvelin.tagit.UI.Settings.IShowMorePresenter;
import com.obvelin.tagit.UI.Settings.ShowMorePresenter;
import com.obvelin.tagit.UI.Settings.LinkAccount.ILinkAccountActivity;
import com.obvelin.tagit.UI.Settings.LinkAccount.ILinkAccountPresenter;
import com.obvelin.tagit.UI.Settings.LinkAccount.LinkAccountPresenter;
import com.obvelin.tagit.UI.UserProfile.IUserProfileActivity;
import com.obvelin.tagit.UI.UserProfile.IUserProfilePresenter;
import com.obvelin.tagit.UI.UserProfile.UserProfilePresenter;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    /**
     * The only state in the module; the methods that hand out the activity or Context read this
     * field, so each activity needs its own module instance, and the activity stays reachable as
     * long as the module or a component holding it does.
     */
    private final AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Unqualified binding of AppCompatActivity, for classes that need the activity object itself
     * rather than only a Context.
     */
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
    ILoginPresenter<ILoginActivity> ProvideLoginActivity(LoginPresenter<ILoginActivity> loginPresenter){
        // Binds ILoginPresenter<ILoginActivity> to LoginPresenter<ILoginActivity>; the type
        // argument is part of the binding key, so a request for the interface with another view
        // type, or the raw type, is not met by this method.
        return loginPresenter;
    }
    @Provides
    ISignupPresenter<ISignupActivity> ProvideSignupActivity(SignupPresenter<ISignupActivity> signupPresenter){
        // Same pattern as the login binding: the signup screen asks for the interface and gets the
        // SignupPresenter that Dagger built for the argument.
        return signupPresenter;
    }
    @Provides
    IBasicInfoPresenter<IBasicInfoActivity> ProvideBasicInfoPresenter(BasicInfoPresenter<IBasicInfoActivity> basicInfoPresenter){
        // No scope annotation, so Dagger calls this method again for every request; whether that
        // gives a new BasicInfoPresenter each time depends on how BasicInfoPresenter itself is
        // bound.
        return basicInfoPresenter;
    }
    @Provides
    ILocationPresenter<ILocationActivty> ProvideLocationPresenter(LocationPresenter<ILocationActivty> locationActivtyILocationPresenter){
        // The view interface keeps the name ILocationActivty as declared; the type argument here
        // must name that exact type for the binding key to match.
        return locationActivtyILocationPresenter;
    }
    /**********************************************************************************************/
    /* Main Activity                                                                             */
    /********************************************************************************************/
    @Provides
    IMainPresenter<IMainActivity> ProvideMainActivity(MainPresenter<IMainActivity> mainPresenter){
        // The concrete MainPresenter reaches the main screen only through IMainPresenter, so
        // swapping the implementation means changing just this method's parameter type.
        return mainPresenter;
    }
    @Provides
    IFindFriendsPresenter<IFindFriendsActivity> ProvideFindFriendsPresenter(FindFriendsPresenter<IFindFriendsActivity> findFriendsActivityIFindFriendsPresenter){
        // Find-friends binding; the value is returned unchanged, so the injected interface and the
        // concrete presenter are the same object.
        return findFriendsActivityIFindFriendsPresenter;
    }
    @Provides
    IInvitePresenter<IInviteActivity> ProvideInvitePresenter(InvitePresenter<IInviteActivity> inviteActivityIInvitePresenter){
        // Invite binding, listed in the main-activity group though it comes from the
        // Challenge.InvitePeople package; the grouping has no effect on how Dagger resolves it.
        return inviteActivityIInvitePresenter;
    }
    @Provides
    IPostChallengePresenter<IPostChallegeActivity> ProvidePostChallengePresenter(PostChallengePresenter<IPostChallegeActivity> postChallegeActivityIPostChallengePresenter){
        // Post-challenge binding; the view interface is IPostChallegeActivity as declared, and the
        // presenter parameter must use that exact type argument.
        return postChallegeActivityIPostChallengePresenter;
    }
    @Provides
    IChallengePresenter<IChallengeActivity> ProvideChallengePresenter(ChallengePresenter<IChallengeActivity> challengeActivityIChallengePresenter){
        // Challenge screen binding; the method adds no logic, so it sets nothing on the
        // ChallengePresenter it returns.
        return  challengeActivityIChallengePresenter;
    }
    //-----------------------------//
    //Profile According
    @Provides
    IEditProfilePresenter<IEditProfileActivity> ProvideEditProfilePresenter(EditProfilePresenter<IEditProfileActivity> editProfileActivityIEditProfilePresenter){
        // Edit-profile binding for the own-profile screens in UI.Profile.
        return editProfileActivityIEditProfilePresenter;
    }
    @Provides
    IProfilePresenter<IProfileActivity> ProvideProfilePresenter(ProfilePresenter<IProfileActivity> profileActivityIProfilePresenter){
        // Profile binding; this IProfilePresenter comes from UI.Profile and is a different type
        // from the UserProfile presenters bound further down.
        return profileActivityIProfilePresenter;
    }
    @Provides
    IRequestListPresenter<IRequestListActivity> ProvideRequestListPresenter(RequestListPresneter<IRequestListActivity> requestListActivityIRequestListPresenter){
        // The concrete class is RequestListPresneter as declared, and it must implement
        // IRequestListPresenter<IRequestListActivity> for this return to compile.
        return requestListActivityIRequestListPresenter;
    }
    @Provides
    IFollowersPresenter<IFollowersActivity> ProvideFollowersPresenter(FollowersPresenter<IFollowersActivity> followersActivityIFollowersPresenter){
        // Followers binding for UI.Profile.FollowersActivity, the package whose names are
        // imported; the user-profile types with the same simple names are bound separately below.
        return followersActivityIFollowersPresenter;
    }
    @Provides
    IFollowingsPresenter<IFollowingsActivity> ProvideFollowingsPresenter(FollowingsPresenter<IFollowingsActivity> followingsActivityIFollowingsPresenter){
        // Followings binding for UI.Profile.FollowingsActivity, kept apart from the user-profile
        // version in the same way as the followers binding.
        return followingsActivityIFollowingsPresenter;
    }

    //-----------------------------//
    //User Profile According
    @Provides
    IUserProfilePresenter<IUserProfileActivity> ProvideUserProfilePresenter(UserProfilePresenter<IUserProfileActivity> userProfileActivityIUserProfilePresenter){
        // User-profile binding; this presenter type differs from IProfilePresenter, so both can be
        // bound in one module without a duplicate-key clash.
        return userProfileActivityIUserProfilePresenter;
    }
    @Provides
    com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersPresenter<com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersActivity>
    ProvideUserFollowersPresenter(com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersPresenter<com.obvelin.tagit.UI.UserProfile.FollowersActivity.IFollowersActivity> userFollowersActivityIFollowersPresenter){
        // Fully qualified names are needed because IFollowersPresenter, IFollowersActivity and
        // FollowersPresenter already refer to the UI.Profile types through the imports; these
        // UI.UserProfile types are distinct classes, so Dagger treats them as a separate binding
        // key.
        return userFollowersActivityIFollowersPresenter;
    }
    @Provides
    com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsPresenter<com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsActivity>
    ProvideUserFollowingsPresenter(com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsPresenter<com.obvelin.tagit.UI.UserProfile.FollowingsActivity.IFollowingsActivity> userFollowingsActivityIFollowingsPresenter){
        // For the same reason as the user followers binding, full package names keep these
        // UI.UserProfile followings types apart from the imported UI.Profile ones.
        return userFollowingsActivityIFollowingsPresenter;
    }

    //-----------------------------//
    //Settings According
    @Provides
    IShowMorePresenter<IShowMoreActivity> ProvideShowMorePresenter(ShowMorePresenter<IShowMoreActivity> showMoreActivityIShowMorePresenter){
        // Settings binding for the show-more screen.
        return showMoreActivityIShowMorePresenter;
    }
    @Provides
    IChangePasswordPresenter<IChangePasswordActivity> ProvideChangePasswordPresenter(ChangePasswordPresenter<IChangePasswordActivity> changePasswordActivityIChangePasswordPresenter){
        return changePasswordActivityIChangePasswordPresenter;
    }
    @Provides
    ILinkAccountPresenter<ILinkAccountActivity> ProvideLinkAccountPresenter(LinkAccountPresenter<ILinkAccountActivity> linkAccountActivityILinkAccountPresenter){
        // A new settings screen needs its own method in this interface-to-implementation form, or
        // injecting its interface will fail to compile.
        return linkAccountActivityILinkAccountPresenter;
    }
    /**********************************************************************************************/
    /* Chat                                                                                      */
    /********************************************************************************************/
    @Provides
    IChatPresenter<IChatActivity> ProvideChatPresenter(ChatPresenter<IChatActivity> chatActivityIChatPresenter){
        // Chat list binding; the module gives the chat screens no shared state, and each presenter
        // is resolved on its own.
        return chatActivityIChatPresenter;
    }
    @Provides
    IChatSearchPresenter<IChatSearchActivity> ProvideChatSearchPresenter(ChatSearchPresenter<IChatSearchActivity> chatSearchActivityIChatSearchPresenter){
        // Binding for searching a new chat conversation, from the NewMessageSearch package.
        return chatSearchActivityIChatSearchPresenter;
    }
    @Provides
    IMessagingPresenter<IMessagingActivity> ProvideMessagingPresenter(MessagingPresenter<IMessagingActivity> messagingActivityIMessagingPresenter){
        // If a second binding for IMessagingPresenter<IMessagingActivity> were added to any module
        // of the same component, Dagger would report a duplicate binding.
        return messagingActivityIMessagingPresenter;
    }
    /**********************************************************************************************/
    /* Post Challenge                                                                                      */
    /********************************************************************************************/
    @Provides
    IChallengeApprovalPresenter<IChallengeApprovalActivity> ProvideChallengeApprovalPresenter(ChallengeApprovalPresenter<IChallengeApprovalActivity> challengeApprovalActivityIChallengeApprovalPresenter){
        // Approval binding, listed under Post Challenge; the package name AdminAproval is used as
        // declared.
        return challengeApprovalActivityIChallengeApprovalPresenter;
    }
    /**********************************************************************************************/
    /* Challenge Service                                                                                   */
    /********************************************************************************************/
    @Provides
    IAddPostPresenter<IAddPostActivity> ProvideAddPostPresenter(AddPostPresenter<IAddPostActivity> addPostActivityIAddPostPresenter){
        // Add-post binding; its factory calls this method with whatever AddPostPresenter its
        // provider yields on each request.
        return addPostActivityIAddPostPresenter;
    }
    @Provides
    ICommentPresenter<ICommentActivity> ProvideCommentPresenter(CommentPresenter<ICommentActivity> commentActivityICommentPresenter){
        // Comment screen binding within the challenge activities.
        return commentActivityICommentPresenter;
    }
    /**********************************************************************************************/
    /* Proof Challenge Service                                                                                     */
    /********************************************************************************************/
    @Provides
    IChallengeProofCameraPresenter<IChallengeProofCameraActivity> ProvideChallengeProofCameraPresenter(ChallengeProofCameraPresenter<IChallengeProofCameraActivity> challengeProofCameraActivityIChallengeProofCameraPresenter){
        // Camera-proof binding; it and the two bindings below differ only in their types, one for
        // each kind of proof screen.
        return challengeProofCameraActivityIChallengeProofCameraPresenter;
    }

    @Provides
    IChallengeProofGalleryPresenter<IChallengeProofGalleryActivity> ProvideChallengeProofGalleryPresenter(ChallengeProofGalleryPresenter<IChallengeProofGalleryActivity> challengeProofGalleryActivityIChallengeProofGalleryPresenter){
        // Gallery-proof binding, in the same interface-to-implementation form.
        return challengeProofGalleryActivityIChallengeProofGalleryPresenter;
    }

    @Provides
    IChallengeProofVideoPresenter<IChallengeProofVideoActivity> ProvideChallengeProofVideoPresenter(ChallengeProofVideoPresenter<IChallengeProofVideoActivity> challengeProofVideoActivityIChallengeProofVideoPresenter){
        // Video-proof binding; like every method here it must not return null, since the matching
        // factory checks the result with Preconditions.checkNotNull.
        return challengeProofVideoActivityIChallengeProofVideoPresenter;
    }

}

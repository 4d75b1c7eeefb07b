/*
 * Declares a Dagger component that fills the injectable fields of the app's screens from
 * ApplicationModule and ActivityModule. Each activity calls the Inject overload for its own class
 * before it reads any injected field. Java picks the overload by the argument's compile-time type,
 * so the call must use a reference typed as that activity. Dagger checks every binding these
 * activities ask for when the component is built, so a missing binding fails the build instead of
 * the call.
 */
package com.obvelin.tagitgame.DI.Component;

import com.obvelin.tagitgame.DI.Module.ActivityModule;
import com.obvelin.tagitgame.DI.Module.ApplicationModule;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.LocationActivity;
import com.obvelin.tagitgame.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagitgame.UI.Authentication.Signup.SignupActivity;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengeActivity;
import com.obvelin.tagitgame.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.InviteActivity;
import com.obvelin.tagitgame.UI.Chat.ChatActivity;
import com.obvelin.tagitgame.UI.Chat.Messaging.MessagingActivity;
import com.obvelin.tagitgame.UI.Chat.NewMessageSearch.ChatSearchActivity;
import com.obvelin.tagitgame.UI.MainActivity.MainActivity;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.RequestList.RequestListActivity;
import com.obvelin.tagitgame.UI.Profile.EditProfileActivity.EditProfileActivity;
import com.obvelin.tagitgame.UI.Profile.FindFriends.FindFriendsActivity;
import com.obvelin.tagitgame.UI.Profile.FollowersActivity.FollowersActivity;
import com.obvelin.tagitgame.UI.Profile.FollowingsActivity.FollowingsActivity;
import com.obvelin.tagitgame.UI.Profile.ProfileActivity;
import com.obvelin.tagitgame.UI.Settings.ChangePassword.ChangePasswordActivity;
import com.obvelin.tagitgame.UI.Settings.LinkAccount.LinkAccountActivity;
import com.obvelin.tagitgame.UI.Settings.ShowMoreActivity;
import com.obvelin.tagitgame.UI.UserProfile.UserProfileActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Scoped bindings are cached per built instance of this component, and an ApplicationComponent
 * instance keeps its own separate cache.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ActivityModule.class})
public interface ActivityComponent {



    // Each Inject method assigns the given activity's @Inject fields and methods. It injects only
    // the members of the declared parameter type, so a subclass passed here would miss its own
    // fields.
    void Inject(BasicInfoActivity basicInfoActivity) ;

    void Inject(LocationActivity locationActivity);

    void Inject(LoginActivity loginActivity);

    void Inject(SignupActivity signupActivity) ;

    void Inject(PostChallengeActivity postChallengeActivity) ;

    void Inject(ChallengeApprovalActivity challengeApprovalActivity);

    void Inject(AddPostActivity addPostActivity);

    // Camera, gallery and video proof screens each have their own overload, since an instance
    // passed through another type's method would get only that type's members.
    void Inject(ChallengeProofCameraActivity challengeProofActivity);

    void Inject(ChallengeProofGalleryActivity challengeProofActivity);

    void Inject(ChallengeProofVideoActivity challengeProofActivity) ;

    void Inject(CommentActivity commentActivity);

    void Inject(ChallengeActivity challengeActivity);

    void Inject(InviteActivity inviteActivity);

    void Inject(ChatActivity chatActivity);

    void Inject(MessagingActivity messagingActivity);

    void Inject(ChatSearchActivity chatSearchActivity);

    void Inject(MainActivity mainActivity);

    void Inject(RequestListActivity requestListActivity);

    void Inject(EditProfileActivity editProfileActivity);

    void Inject(FindFriendsActivity findFriendsActivity);

    // Profile's followers and followings screens; the UserProfile screens below share their simple
    // names but are different classes.
    void Inject(FollowersActivity followersActivity);

    void Inject(FollowingsActivity followingsActivity);

    void Inject(ProfileActivity profileActivity) ;

    void Inject(ChangePasswordActivity changePasswordActivity);

    void Inject(LinkAccountActivity linkAccountActivity);

    void Inject(ShowMoreActivity showMoreActivity);

    void Inject(UserProfileActivity userProfileActivity);

    // The full name keeps this overload apart from the Profile FollowersActivity one; each
    // activity must pass itself typed as its own class to reach the right method.
    void Inject(com.obvelin.tagitgame.UI.UserProfile.FollowersActivity.FollowersActivity followersActivity);

    void Inject(com.obvelin.tagitgame.UI.UserProfile.FollowingsActivity.FollowingsActivity followingsActivity);
}

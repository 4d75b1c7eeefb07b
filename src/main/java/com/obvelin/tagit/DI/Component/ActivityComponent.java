/*
 * Declares the activities that receive field injection from bindings in ApplicationModule and
 * ActivityModule; each activity calls the Inject overload for its own type. This is a separate
 * singleton-scoped component that also lists ApplicationModule, so it keeps its own instances of
 * those bindings, apart from any ApplicationComponent.
 */
package com.obvelin.tagit.DI.Component;

import com.obvelin.tagit.DI.Module.ActivityModule;
import com.obvelin.tagit.DI.Module.ApplicationModule;
import com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo.BasicInfoActivity;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationActivity;
import com.obvelin.tagit.UI.Authentication.Login.LoginActivity;
import com.obvelin.tagit.UI.Authentication.Signup.SignupActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengeActivity;
import com.obvelin.tagit.UI.Challenge.AdminAproval.ChallengeApprovalActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.AddPostActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.CameraRollChallengeProof.ChallengeProofCameraActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.GalleryRollChallengeProof.ChallengeProofGalleryActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.ChallengeProof.VideoChallengeProof.ChallengeProofVideoActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.CommentActivity.CommentActivity;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.InviteActivity;
import com.obvelin.tagit.UI.Chat.ChatActivity;
import com.obvelin.tagit.UI.Chat.Messaging.MessagingActivity;
import com.obvelin.tagit.UI.Chat.NewMessageSearch.ChatSearchActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.obvelin.tagit.UI.MainActivity.Notifications.RequestList.RequestListActivity;
import com.obvelin.tagit.UI.Profile.EditProfileActivity.EditProfileActivity;
import com.obvelin.tagit.UI.Profile.FindFriends.FindFriendsActivity;
import com.obvelin.tagit.UI.Profile.FollowersActivity.FollowersActivity;
import com.obvelin.tagit.UI.Profile.FollowingsActivity.FollowingsActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.Settings.ChangePassword.ChangePasswordActivity;
import com.obvelin.tagit.UI.Settings.LinkAccount.LinkAccountActivity;
import com.obvelin.tagit.UI.Settings.ShowMoreActivity;
import com.obvelin.tagit.UI.UserProfile.UserProfileActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A Dagger component is the bridge between the modules and the objects that request the dependencies.
 * It is an interface that is annotated with @Component and it is used by the Dagger annotation processor
 * to generate the code that will actually do all the work for you.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ActivityModule.class})
public interface ActivityComponent {

    // All overloads share the name Inject, so the argument's compile-time type picks which one
    // runs. A subclass of a listed activity falls back to its parent's overload and gets only the
    // parent's fields. An activity type with no matching overload does not compile.
    void Inject(BasicInfoActivity basicInfoActivity);

    void Inject(LocationActivity locationActivity);

    void Inject(LoginActivity loginActivity);

    void Inject(SignupActivity signupActivity);

    void Inject(PostChallengeActivity postChallengeActivity);

    void Inject(ChallengeApprovalActivity challengeApprovalActivity);

    void Inject(AddPostActivity addPostActivity);

    // Each proof screen has an overload of its own, so the fields declared in that exact class are
    // injected.
    void Inject(ChallengeProofCameraActivity challengeProofCameraActivity);

    void Inject(ChallengeProofGalleryActivity challengeProofGalleryActivity);

    void Inject(ChallengeProofVideoActivity challengeProofVideoActivity);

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

    void Inject(FollowersActivity followersActivity);

    void Inject(FollowingsActivity followingsActivity);

    void Inject(ProfileActivity profileActivity);

    void Inject(ChangePasswordActivity changePasswordActivity);

    void Inject(LinkAccountActivity linkAccountActivity);

    void Inject(ShowMoreActivity showMoreActivity);

    // Fully qualified because a class with the same simple name is imported from the Profile
    // package; the two overloads differ only in the package of their parameter type.
    void Inject(com.obvelin.tagit.UI.UserProfile.FollowersActivity.FollowersActivity followersActivity);

    // As with the followers overload above, this is the UserProfile FollowingsActivity, not the
    // imported Profile one.
    void Inject(com.obvelin.tagit.UI.UserProfile.FollowingsActivity.FollowingsActivity followingsActivity);

    // Injected fields of the activity stay unset until it calls this method.
    void Inject(UserProfileActivity userProfileActivity);
}

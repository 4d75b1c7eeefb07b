/*
 * Declares the app's cloud data operations against Firebase: user profiles and privacy, follows
 * and requests, challenges and their participants, posts, proofs, comments, likes, chat,
 * notifications, points and badges. Every method returns void, so reads hand their results to
 * callbacks, mostly IDataManager.OnDataLoaded plus a few purpose-built IDataManager listeners.
 * Some methods instead take UI objects such as IAddPostActivity or adapter view holders to deliver
 * results. Methods with no callback parameter give the caller no result or error signal at all.
 */
package com.obvelin.tagit.DataManager.FireBase;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Action;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Comment;
import com.obvelin.tagit.Model.Invitation;
import com.obvelin.tagit.Model.Message;
import com.obvelin.tagit.Model.Notification;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.Adapter.InvitePeopleAdapter;
import com.obvelin.tagit.UI.Chat.Adapter.ChatAdapter;

import java.util.List;

/**
 * Handles all the required FireBase dTabase requests from/to the app cloud based database
 */
public interface IFireBaseHelper {

    /**
     * Takes no user id, unlike getUserProfileInfo, so the caller does not choose which user is
     * loaded.
     */
    void getUser(IDataManager.OnDataLoaded<User> user);

    void getUserProfileInfo(String userId, IDataManager.OnDataLoaded<User> userListener);

    /**
     * The listener is typed for one Challenge rather than a List, unlike getComments and the
     * challenger list methods.
     */
    void getMyChallengesAndPosts(IDataManager.OnDataLoaded<Challenge> listener);

    void setAccountPrivacy(boolean state);

    /**
     * setAccountPrivacy takes a boolean but this reports an Integer, so code reading the value
     * back must map the number itself.
     */
    void getAccountPrivacy(IDataManager.OnDataLoaded<Integer> accountPrivacy);

    void getChallenges(IDataManager.OnDataLoaded<com.obvelin.tagit.Model.Challenge> challengeListener);

    void PostChallenge(boolean hasMedia, @Nullable Bitmap bitmap, Challenge challenge, IDataManager.OnDataLoaded<String> challengeListener);

    void updateUser(String username, User user);

    void saveUser(String username, User user);

    void getTrendingChallenge(IDataManager.OnDataLoaded<Challenge> trendingChallengeListener);

    /**
     * final on parameters in an interface declaration has no effect, and implementations decide
     * for themselves whether their parameters are final.
     */
    void isFollowed(String userId,final IDataManager.OnDataLoaded<Boolean> isFollowedListener);

    void checkProfilePrivacy(String userId, final IDataManager.OnDataLoaded<Object> checkPrivacyListener);

    /**
     * isPrivate is a String, not a boolean, in each post upload variant, and completion is
     * reported to the IAddPostActivity rather than an OnDataLoaded callback.
     */
    void uploadPostNoMedia(String isPrivate, Post post, final IAddPostActivity addPostListener);

    void uploadPostImageMedia(Bitmap bitmap, String isPrivate, Post post, final IAddPostActivity addPostListener);

    void getUserFeed(IDataManager.OnDataLoaded<Action> actionListener);

    void getPost(String PublisherId, String PostId, IDataManager.OnDataLoaded<Post> postListener);

    void getNearByChallenges(double lat, double lng, IDataManager.OnDataLoaded<com.obvelin.tagit.Model.Challenge> challengeListener);

    void likeChallenge(String challengeId);

    void UnlikeChallenge(String challengeId);

    /**
     * Two different Challenge model classes are in use; this method's type is
     * com.obvelin.tagit.Model.Challenges.Challenge, while the imported Challenge is
     * com.obvelin.tagit.Model.Challenge, so check which one a signature means before changing it.
     */
    void getChallenge(String challengeId, IDataManager.OnDataLoaded<com.obvelin.tagit.Model.Challenges.Challenge> challengeListener);

    void participateToChallenge(String challengeId);

    void getRequests(IDataManager.OnDataLoaded<User> usersListener);

    void getRequestNumber(IDataManager.OnDataLoaded<String> usersNumberListener);

    /**
     * The Boolean callback is named offline; declineRequest, by contrast, gives no result at all.
     */
    void acceptRequest(String userId, IDataManager.OnDataLoaded<Boolean> offline);

    void declineRequest(String userId);

    void SendRequest(String senderId);

    void followUser(String receiverId);

    void UnfollowUser(String receiverId);

    void getFollowers(String userId , IDataManager.OnDataLoaded<User> UsersListener);

    void getFollowings(String userId , IDataManager.OnDataLoaded<User> UsersListener);

    void getMyChallenges(IDataManager.OnDataLoaded<Challenge> myChallengesListener);

    void checkFirstChallengeCreation(IDataManager.OnDataLoaded<Boolean> checkChallengeCreationValue);

    void checkFirstChallengeProof(IDataManager.OnDataLoaded<Boolean> checkChallengeProofValue);

    void claimNewbieBadge();

    void getLastRequestUserImage(IDataManager.OnDataLoaded<String> usersListener);

    /**
     * Post likes are keyed by publisher and post id, whereas likeChallenge takes only a challenge
     * id and likeAction only a publisher id.
     */
    void likeAPost(String PublisherId, String PostId);

    void UnlikePost(String PublisherId, String PostId);

    /**
     * creationDate is supplied by the caller as a long, so the timestamp comes from the client, as
     * it also does in setActionComment and setChallengeComment.
     */
    void setComment(String publisherId, String postId, String comment, long creationDate);

    void deleteComment(String publisherId, String postId, String commentId);

    void getComments(String publisherId, IDataManager.OnDataLoaded<List<Comment>> commentListener);

    void checkWeeklyChallenge(IDataManager.OnCheckWeeklyChallengeCreation weeklyChallengeListener);

    /**
     * Delivers the status through the given adapter view holder rather than a callback;
     * getLastMessageForUser does the same with a chat holder.
     */
    void getInviteStatus(String userId, User friend, InvitePeopleAdapter.MyViewHolder holder);

    void inviteFriends(String userId, String challengeId, Invitation invitation);

    void getProofRewards();

    void getUsersToChatWith(IDataManager.OnDataLoaded<User> usersToChatListener);

    void sendMessage(String currentUserId, Message messageModel);

    void getMessages(String currentUserI, IDataManager.OnDataLoaded<Message> messageListener);

    /**
     * Overloads the one-argument getChallenges, and Java picks between the two by argument count.
     */
    void getChallenges(String challengeId, IDataManager.OnDataLoaded<Challenge> allChallengesListener);

    /**
     * The point total and the badge name arrive through two separate callbacks.
     */
    void getBadges(IDataManager.OnDataLoaded<Integer> badgePoints, IDataManager.OnDataLoaded<String> badgeName);

    void saveUserToken();

    void getLastMessageWithUsers(IDataManager.OnDataLoaded<User> usersToChatListener);

    void getLastMessageForUser(String currentUserId, ChatAdapter.MyViewHolder holder);

    void setSeenNotifivation();

    void checkProfileCompliteness(IDataManager.OnDataLoaded<Boolean> isCompleteListener);

    void getNotifications(final IDataManager.OnDataLoaded<Notification> NotifsListener);

    void addNewMessageListner(String currentUserId, final IDataManager.OnDataLoaded<Message> newMessageListener);

    void checkPointChanges(final IDataManager.OnDataLoaded<Integer> pointsValueListener);

    void setActionComment(String publisherId, String Comment, long creationDate);

    void getFeaturedChallenge(final IDataManager.OnDataLoaded<Challenge> featuredChallengeListener);

    void deleteActionComment(String PublisherId, String CommentId);

    /**
     * Adds a participate flag to the same listener type that
     * checkUserPointsForChallengeParticipation uses without one.
     */
    void checkUserPoints(final boolean participate, final IDataManager.OnUserPointValueListener pointsListener);

    void getAllChallengers(String challengeId, IDataManager.OnDataLoaded<List<User>> challengerListener);

    /**
     * These list methods, like getAllChallengers, deliver a whole List<User> at once.
     */
    void getTopTenApprovedChallengers(String challengeId, IDataManager.OnDataLoaded<List<User>> challengerListener);

    void getRestApprovedChallengers(String challengeId, IDataManager.OnDataLoaded<List<User>> challengerListener);

    void getTopTenWaiting(String challengeId, IDataManager.OnDataLoaded<List<User>> challengerListener);

    void getRestWaitingCHallengers(String challengeId, IDataManager.OnDataLoaded<List<User>> challengerListener);

    void checkChallengeOwner(String challengeId, IDataManager.onCheckChallengeOwner challengeListener);

    void getChallengePrivacy(String challengeId, IDataManager.onCheckChallengePrivacy challengeListener);

    /**
     * These four take a single-User callback instead of the List<User> form used by the challenger
     * methods above.
     */
    void getWaitingChallengers(String challengeId, IDataManager.OnDataLoaded<User> arrayListDataLoaded);

    void getRejectedChallengers(String challengeId, IDataManager.OnDataLoaded<User> arrayListDataLoaded);

    void getApprovedChallengers(String challengeId, IDataManager.OnDataLoaded<User> arrayListDataLoaded);

    void getChallengeParticipants(String challengeId, IDataManager.OnDataLoaded<User> arrayListDataLoaded);

    void likeAction(String publisherId);

    void UnlikeAction(String publisherId);

    void deleteChallengeComment(String publisherId, String commentId);

    void setChallengeComment(String publisherId, String comment, long creationDate);

    void checkUserChallengeInvitaion(String challengeId,IDataManager.onCHeckUserChallengeInvitation challengeListener);

    void checkUserParticipation(String challengeId,IDataManager.onCheckUserParticipation listener);

    void uploadPostVideoMedia(Bitmap thumbnail, final String publisherId, final String videoId, final Post post,final IAddPostActivity addPostListener);

    /**
     * The callback receives the android.net.Uri of the upload; no other method in this interface
     * hands back a Uri.
     */
    void uploadProfilePic(Bitmap bitmap, IDataManager.OnDataLoaded<Uri> createdUserListener);

    void checkUserPointsForChallengeParticipation(IDataManager.OnUserPointValueListener pointsListener);

    /**
     * Gallery and camera proofs carry a list of image URL strings alongside the Post, while
     * uploadProofFromVideo takes only the Post.
     */
    void uploadProofFromGallery(String challengeId, Post post, List<String> firebaseImagesUrl);

    void uploadProofFromCamera(String challengeId, Post post, List<String> firebaseImagesUrl);

    void uploadProofFromVideo(String challengeId, Post post);

    /**
     * acceptProof and rejectProof take three String ids in the order editor, publisher, post, so
     * swapped arguments still compile.
     */
    void acceptProof(String iEditorid, String iPublisherId, String iPostId);

    void rejectProof(String iEditorid, String iPublisherId, String iPostId);

    void getchallengePosts(String challengeId, IDataManager.OnDataLoaded<Post> postListener);

    void getChallengeProofType(String challengeId, IDataManager.OnDataLoaded<Integer> checkChallengeProofValue);

}

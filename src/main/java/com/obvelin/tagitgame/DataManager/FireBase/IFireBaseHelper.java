/*
 * Declares the Firebase-backed operations on users, challenges, proofs, follow requests, comments,
 * likes and chat. No method returns a value. Readers hand results to IDataManager callbacks, some
 * typed per element such as OnDataLoaded<User> and some by List<User>. Many writers take no
 * callback, so the caller gets no completion or error signal. A few methods take UI objects (view
 * holders, IAddPostActivity) and report through them.
 */
package com.obvelin.tagitgame.DataManager.FireBase;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Action;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Comment;
import com.obvelin.tagitgame.Model.Invitation;
import com.obvelin.tagitgame.Model.Message;
import com.obvelin.tagitgame.Model.Notification;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.Adapter.InvitePeopleAdapter;
import com.obvelin.tagitgame.UI.Chat.Adapter.ChatAdapter;

import java.util.List;

public interface IFireBaseHelper {

    /**
     * saveUser and updateUser both take the user id separately from the User object and report
     * nothing back.
     */
    void saveUser(String uID, User user);

    void updateUser(String uID, User user);

    /**
     * Takes no id, unlike getUserProfileInfo, so the implementation decides which user is loaded.
     */
    void getUser(IDataManager.OnDataLoaded<User> onDataLoaded);

    void uploadProfilePic(Bitmap bitmap, IDataManager.OnDataLoaded<Uri> onDataLoaded);

    void SendRequest(String userId);

    /**
     * Delivers the whole List<User> in one callback value, as getTopTenApprovedChallengers does.
     * getApprovedChallengers below is typed per User instead.
     */
    void getRestApprovedChallengers(String challengeId, IDataManager.OnDataLoaded<List<User>> onDataLoaded);

    void getTopTenApprovedChallengers(String challengeId, IDataManager.OnDataLoaded<List<User>> onDataLoaded);

    void getAllChallengers(String challengeId, IDataManager.OnDataLoaded<List<User>> onDataLoaded);

    void getApprovedChallengers(String challengeId, IDataManager.OnDataLoaded<User> onDataLoaded);

    void getWaitingChallengers(String challengeId, IDataManager.OnDataLoaded<User> onDataLoaded);

    void getRejectedChallengers(String challengeId, IDataManager.OnDataLoaded<User> onDataLoaded);

    void participateToChallenge(String challengeId);

    /**
     * userId, proofId and challengeId are all Strings, so swapping them compiles silently;
     * rejectProof uses the same order.
     */
    void acceptProof(String userId, String proofId, String challengeId);

    void rejectProof(String userId, String proofId, String challengeId);

    void getChallengeParticipants(String key, IDataManager.OnDataLoaded<User> onDataLoaded);

    void getChallengeProofType(String key, IDataManager.OnDataLoaded<Integer> onDataLoaded);

    void getRestWaitingCHallengers(String challengeId, IDataManager.OnDataLoaded<List<User>> onDataLoaded);

    void getTopTenWaiting(String challengeId, IDataManager.OnDataLoaded<List<User>> onDataLoaded);

    void getNotifications(IDataManager.OnDataLoaded<Notification> onDataLoaded);

    void getRequests(IDataManager.OnDataLoaded<User> onDataLoaded);

    /**
     * The callback receives a Boolean here, whereas declineRequest takes the same token and
     * reports nothing.
     */
    void acceptRequest(String fBToken, IDataManager.OnDataLoaded<Boolean> onDataLoaded);

    void getRequestNumber(IDataManager.OnDataLoaded<String> onDataLoaded);

    void getLastRequestUserImage(IDataManager.OnDataLoaded<String> onDataLoaded);

    void declineRequest(String fBToken);

    void setSeenNotifivation();

    /**
     * The camera and gallery variants take a user id and a list of path strings. The video variant
     * takes one path and no user id. None of them reports completion.
     */
    void uploadProofFromCamera(String userId, Post post, List<String> uri);

    void uploadProofFromGallery(String userId, Post post, List<String> uris);

    void uploadProofFromVideo(String path, Post post);

    void getFeaturedChallenge(IDataManager.OnDataLoaded<Challenge> onDataLoaded);

    void getTrendingChallenge(IDataManager.OnDataLoaded<Challenge> onDataLoaded);

    void getMyChallenges(IDataManager.OnDataLoaded<Challenge> onDataLoaded);

    void getChallenges(IDataManager.OnDataLoaded<Challenge> onDataLoaded);

    void getUserFeed(IDataManager.OnDataLoaded<Action> onDataLoaded);

    void getMyChallengesAndPosts(IDataManager.OnDataLoaded<Challenge> onDataLoaded);

    void getchallengePosts(String id, IDataManager.OnDataLoaded<Post> onDataLoaded);

    void getNearByChallenges(double lat, double lon, IDataManager.OnDataLoaded<Challenge> onDataLoaded);

    void checkProfileCompliteness(IDataManager.OnDataLoaded<Boolean> onDataLoaded);

    void checkFirstChallengeCreation(IDataManager.OnDataLoaded<Boolean> onDataLoaded);

    void checkFirstChallengeProof(IDataManager.OnDataLoaded<Boolean> onDataLoaded);

    void checkChallengeOwner(String keyId, IDataManager.onCheckChallengeOwner callback);

    void checkUserParticipation(String challengieId, IDataManager.onCheckUserParticipation callback);

    /**
     * The isCreateChallenge flag switches the check inside this one method, while
     * checkUserPointsForChallengeParticipation is a separate entry point.
     */
    void checkUserPoints(boolean isCreateChallenge, IDataManager.OnUserPointValueListener callback);

    void checkUserPointsForChallengeParticipation(IDataManager.OnUserPointValueListener callback);

    /**
     * Overloads the no-argument getChallenges above; Java picks this one only when a uId String is
     * passed.
     */
    void getChallenges(String uId, IDataManager.OnDataLoaded<Challenge> onDataLoaded);

    void claimNewbieBadge();

    void getProofRewards();

    void PostChallenge(boolean isProofVideo, @Nullable Bitmap videoThumbnail, Challenge challenge, IDataManager.OnDataLoaded<String> onDataLoaded);

    /**
     * onCountLoaded receives an Integer and onBadgesLoaded receives String values.
     */
    void getBadges(IDataManager.OnDataLoaded<Integer> onCountLoaded, IDataManager.OnDataLoaded<String> onBadgesLoaded);

    /**
     * The three post uploads report to an IAddPostActivity instead of an OnDataLoaded callback.
     * The video variant needs both a thumbnail Bitmap and a file path.
     */
    void uploadPostNoMedia(String id, Post post, IAddPostActivity callback);

    void uploadPostImageMedia(Bitmap bitmap, String id, Post post, IAddPostActivity callback);

    void uploadPostVideoMedia(Bitmap videoThumbnail, String videoPath, String challengeId, Post post, IAddPostActivity callback);

    void setAccountPrivacy(boolean isPublic);

    /**
     * Delivers an Integer although setAccountPrivacy takes a boolean, so callers must convert
     * between the two forms.
     */
    void getAccountPrivacy(IDataManager.OnDataLoaded<Integer> onDataLoaded);

    /**
     * The caller supplies the timestamp as now, so comment times follow whatever clock the caller
     * reads.
     */
    void setComment(String userId, String challengeId, String comment, long now);

    void getComments(String challengeId, IDataManager.OnDataLoaded<List<Comment>> onDataLoaded);

    /**
     * Needs challengeId, postId and commentId, all Strings in that order, while setComment and
     * getComments take only the challenge id.
     */
    void deleteComment(String challengeId, String postId, String commentId);

    /**
     * Post likes are keyed by challenge id and post id. likeAction and UnlikeAction take only a
     * post id, and challenge likes take a single key.
     */
    void likeAPost(String challengeId, String postId);

    void isFollowed(String userId, IDataManager.OnDataLoaded<Boolean> onDataLoaded);

    void UnlikePost(String challengeId, String postId);

    void checkPointChanges(IDataManager.OnDataLoaded<Integer> onDataLoaded);

    void UnlikeAction(String postId);

    void saveUserToken();

    void followUser(String userId);

    void UnfollowUser(String userId);

    void getFollowings(String userId, IDataManager.OnDataLoaded<User> onDataLoaded);

    void getFollowers(String userId, IDataManager.OnDataLoaded<User> onDataLoaded);

    void checkUserChallengeInvitaion(String userId, IDataManager.onCHeckUserChallengeInvitation callback);

    /**
     * This Challenge is Model.Challenges.Challenge, a different type from the imported
     * Model.Challenge used elsewhere in this interface.
     */
    void getChallenge(String userId, IDataManager.OnDataLoaded<com.obvelin.tagitgame.Model.Challenges.Challenge> onDataLoaded);

    void checkWeeklyChallenge(IDataManager.OnCheckWeeklyChallengeCreation callback);

    void getPost(String userId, String postId, IDataManager.OnDataLoaded<Post> onDataLoaded);

    void likeAction(String postId);

    void setActionComment(String id, String comment, long now);

    void deleteActionComment(String postId, String commentId);

    void likeChallenge(String key);

    void UnlikeChallenge(String key);

    void getChallengePrivacy(String challengeId, IDataManager.onCheckChallengePrivacy privacyCallBack);

    void setChallengeComment(String key, String comment, long now);

    void deleteChallengeComment(String key, String commentId);

    void getLastMessageWithUsers(IDataManager.OnDataLoaded<User> onDataLoaded);

    void getUsersToChatWith(IDataManager.OnDataLoaded<User> onDataLoaded);

    /**
     * The result is typed Object, so callers must check and cast it.
     */
    void checkProfilePrivacy(String userId, IDataManager.OnDataLoaded<Object> onDataLoaded);

    void getUserProfileInfo(String data, IDataManager.OnDataLoaded<User> onDataLoaded);

    void inviteFriends(String chellengeID, String userId, Invitation invitation);

    /**
     * Both this method and getLastMessageForUser take a view holder and no callback, so their
     * results are applied to that holder.
     */
    void getInviteStatus(String challengId, User user, InvitePeopleAdapter.MyViewHolder holder);

    void getLastMessageForUser(String userId, ChatAdapter.MyViewHolder holder);

    /**
     * addNewMessageListner and getMessages deliver Message values for a chat id; sendMessage
     * writes one Message and reports nothing.
     */
    void addNewMessageListner(String chatID, IDataManager.OnDataLoaded<Message> onDataLoaded);

    void getMessages(String chatID, IDataManager.OnDataLoaded<Message> onDataLoaded);

    void sendMessage(String chatID, Message message);



}

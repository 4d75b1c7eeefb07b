/*
 * Serves as the single data entry point the app's screens call for user accounts, challenges,
 * posts, comments, follows, chat, notifications, badges and rankings. Each method forwards its
 * arguments unchanged to one injected helper and returns void, so results reach the caller only
 * through the listener or object it passed in. Most calls go to the Firebase helper. The
 * user-challenge, post-list, discovery, ranking, search and feed queries go to the API helper, and
 * feed actions come from the database helper. No state is kept beyond the four helper references
 * set once in the constructor.
 */
package com.obvelin.tagitgame.DataManager;

import android.graphics.Bitmap;
import android.net.Uri;

import com.obvelin.tagitgame.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagitgame.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagitgame.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagitgame.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagitgame.Model.Action;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Challenges.UserChallenges;
import com.obvelin.tagitgame.Model.Comment;
import com.obvelin.tagitgame.Model.Discover.DiscoverUsers;
import com.obvelin.tagitgame.Model.Invitation;
import com.obvelin.tagitgame.Model.Message;
import com.obvelin.tagitgame.Model.Notification;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.Model.Posts.Posts;
import com.obvelin.tagitgame.Model.TestFeed.ActionFeed;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.Model.UserChallengeRanking;
import com.obvelin.tagitgame.Model.Users.UserProfile;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.Adapter.InvitePeopleAdapter;
import com.obvelin.tagitgame.UI.Chat.Adapter.ChatAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * IDataManager extends all four helper interfaces, so this class has to provide the methods they
 * declare; each override here only chooses which helper receives the call.
 */
public class DataManager implements IDataManager {


   /**
    * Receives most calls, so replacing this implementation changes the backend for everything
    * except the API and database queries near the end of the class.
    */
   private IFireBaseHelper fireBaseHelper;
   /**
    * Backs the queries that deliver whole model lists, such as UserChallenges, Posts,
    * DiscoverUsers and UserChallengeRanking.
    */
   private IApiHelper apiHelper;
   /**
    * Consulted only by getFeedActions.
    */
   private IDBHelper dbHelper;
   private IPrefHelper prefHelper;

    /**
     * DataManager_Factory calls this with one helper from each provider. The fields are assigned
     * only here, so every later call uses these same helper instances.
     */
    @Inject
    public DataManager(IFireBaseHelper fireBaseHelper, IApiHelper apiHelper, IDBHelper dbHelper, IPrefHelper prefHelper) {
        this.fireBaseHelper = fireBaseHelper;
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
        this.prefHelper = prefHelper;
    }

    @Override
    public void uploadProfilePic(Bitmap mBitmap, OnDataLoaded<Uri> onDataLoaded) {
        fireBaseHelper.uploadProfilePic(mBitmap , onDataLoaded);
    }

    @Override
    public void saveUser(String userId, User user) {
        fireBaseHelper.saveUser(userId,user);
    }

    @Override
    public void saveUserToken() {
        fireBaseHelper.saveUserToken();

    }

    @Override
    public void updateUser(String userId, User user) {
        fireBaseHelper.updateUser(userId,user);
    }

    @Override
    public void getUser(OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getUser(onDataLoaded);
    }


    @Override
    public void checkUserPoints(boolean fromWeeklyActivity, OnUserPointValueListener onUserPointValueListener) {
        fireBaseHelper.checkUserPoints(fromWeeklyActivity,onUserPointValueListener);
    }

    @Override
    public void checkUserPointsForChallengeParticipation(OnUserPointValueListener onUserPointValueListener) {
        fireBaseHelper.checkUserPointsForChallengeParticipation(onUserPointValueListener);

    }

    @Override
    public void checkWeeklyChallenge(OnCheckWeeklyChallengeCreation onCheckWeeklyChallengeCreation) {
        fireBaseHelper.checkWeeklyChallenge(onCheckWeeklyChallengeCreation);

    }

    @Override
    public void PostChallenge(boolean challengePicChanged, Bitmap challengePic, Challenge challenge, OnDataLoaded<String> onSubmitChallengeListener) {
        fireBaseHelper.PostChallenge(challengePicChanged,challengePic,challenge,onSubmitChallengeListener);

    }

    @Override
    public void getMyChallengesAndPosts(OnDataLoaded<Challenge> getMyChallengesandPostsListener) {
        fireBaseHelper.getMyChallengesAndPosts(getMyChallengesandPostsListener);
    }

    @Override
    public void uploadPostNoMedia(String postText, Post post, IAddPostActivity iAddPostActivity) {
        fireBaseHelper.uploadPostNoMedia(postText,post,iAddPostActivity);

    }

    @Override
    public void uploadPostImageMedia(Bitmap postImageMedia, String postText, Post post, IAddPostActivity iAddPostActivity) {
        fireBaseHelper.uploadPostImageMedia(postImageMedia,postText,post,iAddPostActivity);

    }

    @Override
    public void uploadPostVideoMedia(Bitmap postImageMedia, String path, String postText, Post post, IAddPostActivity iAddPostActivity) {
        fireBaseHelper.uploadPostVideoMedia(postImageMedia,path,postText,post,iAddPostActivity);
    }

    @Override
    public void uploadProofFromGallery(String status, Post post, List<String> postImage) {
        fireBaseHelper.uploadProofFromGallery(status,post,postImage);
    }

    @Override
    public void uploadProofFromCamera(String status, Post post, List<String> postImage) {
        fireBaseHelper.uploadProofFromCamera(status,post,postImage);

    }

    @Override
    public void uploadProofFromVideo(String challengekey, Post post) {
        fireBaseHelper.uploadProofFromVideo(challengekey, post);

    }

    @Override
    public void getchallengePosts(String challengeID, OnDataLoaded<Post> getPostsListener) {
        fireBaseHelper.getchallengePosts(challengeID,getPostsListener);
    }

    @Override
    public void followUser(String userID) {
        fireBaseHelper.followUser(userID);

    }

    @Override
    public void UnfollowUser(String userID) {
        fireBaseHelper.UnfollowUser(userID);

    }

    @Override
    public void likeAPost(String postOwnerId, String postID) {
        fireBaseHelper.likeAPost(postOwnerId,postID);

    }

    @Override
    public void likeChallenge(String challengeOwnerId) {
        fireBaseHelper.likeChallenge(challengeOwnerId);

    }

    @Override
    public void likeAction(String actionContentOwnerId) {
        fireBaseHelper.likeAction(actionContentOwnerId);

    }

    @Override
    public void UnlikePost(String postOwnerId, String postID) {
        fireBaseHelper.UnlikePost(postOwnerId,postID);

    }

    @Override
    public void UnlikeChallenge(String challengePushId) {
        fireBaseHelper.UnlikeChallenge(challengePushId);

    }

    @Override
    public void UnlikeAction(String actionPushId) {
        fireBaseHelper.UnlikeAction(actionPushId);

    }

    @Override
    public void setComment(String commentOwnerID, String contentPushId, String commentText, long commentTime) {
        fireBaseHelper.setComment(commentOwnerID,contentPushId,commentText,commentTime);

    }

    @Override
    public void setChallengeComment(String challengePushId, String commentText, long commentTime) {
        fireBaseHelper.setChallengeComment(challengePushId,commentText,commentTime);

    }

    @Override
    public void setActionComment(String actionPushId, String commentText, long commentTime) {
        fireBaseHelper.setActionComment(actionPushId,commentText,commentTime);

    }

    @Override
    public void deleteComment(String commentOwnerID, String contentPushId, String commentId) {
        fireBaseHelper.deleteComment(commentOwnerID,contentPushId,commentId);

    }

    @Override
    public void deleteChallengeComment(String challengePushId, String commentID) {
        fireBaseHelper.deleteChallengeComment(challengePushId,commentID);

    }

    @Override
    public void deleteActionComment(String actionPushId, String commentID) {
        fireBaseHelper.deleteActionComment(actionPushId,commentID);

    }

    @Override
    public void getComments(String postId, OnDataLoaded<List<Comment>> getCommentsListener) {
        fireBaseHelper.getComments(postId,getCommentsListener);

    }

    @Override
    public void getFollowers(String userID, OnDataLoaded<User> followersListener) {
        fireBaseHelper.getFollowers(userID,followersListener);

    }

    @Override
    public void getFollowings(String userID, OnDataLoaded<User> followingsListener) {
        fireBaseHelper.getFollowings(userID,followingsListener);

    }

    @Override
    public void getChallengeParticipants(String challengeID, OnDataLoaded<User> participantListener) {
        fireBaseHelper.getChallengeParticipants(challengeID,participantListener);

    }

    @Override
    public void getApprovedChallengers(String challengeID, OnDataLoaded<User> getApprovedListener) {
        fireBaseHelper.getApprovedChallengers(challengeID,getApprovedListener);

    }

    @Override
    public void getTopTenApprovedChallengers(String challengeID, OnDataLoaded<List<User>> getTopTenApprovedListener) {
        fireBaseHelper.getTopTenApprovedChallengers(challengeID,getTopTenApprovedListener);

    }

    @Override
    public void getRestApprovedChallengers(String challengeID, OnDataLoaded<List<User>> getRestApprovedListener) {
        fireBaseHelper.getRestApprovedChallengers(challengeID,getRestApprovedListener);
    }

    @Override
    public void getWaitingChallengers(String challengeID, OnDataLoaded<User> getApprovedListener) {
        fireBaseHelper.getWaitingChallengers(challengeID,getApprovedListener);
    }

    @Override
    public void getTopTenWaiting(String challengeID, OnDataLoaded<List<User>> getTopTenApprovedListener) {
        fireBaseHelper.getTopTenWaiting(challengeID,getTopTenApprovedListener);

    }

    @Override
    public void getRestWaitingCHallengers(String challengeID, OnDataLoaded<List<User>> getRestApprovedListener) {
        fireBaseHelper.getRestWaitingCHallengers(challengeID,getRestApprovedListener);

    }

    @Override
    public void getRejectedChallengers(String challengeID, OnDataLoaded<User> getApprovedListener) {
        fireBaseHelper.getRejectedChallengers(challengeID,getApprovedListener);
    }

    @Override
    public void getAllChallengers(String challengeID, OnDataLoaded<List<User>> getAllChallengersListener) {
        fireBaseHelper.getAllChallengers(challengeID,getAllChallengersListener);

    }

    @Override
    public void getInviteStatus(String challengeID, User user, InvitePeopleAdapter.MyViewHolder myViewHolder) {
        fireBaseHelper.getInviteStatus(challengeID,user,myViewHolder);

    }

    @Override
    public void participateToChallenge(String challengeOwnerId) {
        fireBaseHelper.participateToChallenge(challengeOwnerId);

    }

    @Override
    public void getChallenge(String challengeOwnerId, OnDataLoaded<com.obvelin.tagitgame.Model.Challenges.Challenge> getChallengeListener) {
        fireBaseHelper.getChallenge(challengeOwnerId,getChallengeListener);

    }

    @Override
    public void checkChallengeOwner(String challengeOwnerId, onCheckChallengeOwner onCheckOwnerListener) {
        fireBaseHelper.checkChallengeOwner(challengeOwnerId,onCheckOwnerListener);

    }

    @Override
    public void getChallengePrivacy(String challengeOwnerId, onCheckChallengePrivacy checkPrivacyListener) {
        fireBaseHelper.getChallengePrivacy(challengeOwnerId,checkPrivacyListener);

    }

    @Override
    public void checkUserParticipation(String challengeOwnerId, onCheckUserParticipation onCheckParticipationListener) {
        fireBaseHelper.checkUserParticipation(challengeOwnerId,onCheckParticipationListener);

    }

    @Override
    public void checkUserChallengeInvitaion(String challengeId, onCHeckUserChallengeInvitation onCHeckUserChallengeInvitationListener) {
        fireBaseHelper.checkUserChallengeInvitaion(challengeId,onCHeckUserChallengeInvitationListener);

    }

    @Override
    public void inviteFriends(String challengePushKey, String invitedUserId, Invitation inviationObject) {
        fireBaseHelper.inviteFriends(challengePushKey,invitedUserId,inviationObject);

    }

    @Override
    public void getUsersToChatWith(OnDataLoaded<User> getUsersListener) {
        fireBaseHelper.getUsersToChatWith(getUsersListener);

    }

    @Override
    public void getUserFeed(OnDataLoaded<Action> getActionListener) {
        fireBaseHelper.getUserFeed(getActionListener);

    }

    @Override
    public void sendMessage(String From_to_SenderId, Message message) {
        fireBaseHelper.sendMessage(From_to_SenderId,message);

    }

    @Override
    public void getMessages(String from_to_senderId, OnDataLoaded<Message> getMessagesListener) {
        fireBaseHelper.getMessages(from_to_senderId,getMessagesListener);

    }

    @Override
    public void addNewMessageListner(String from_to_senderId, OnDataLoaded<Message> addNewMessageListener) {
        fireBaseHelper.addNewMessageListner(from_to_senderId,addNewMessageListener);

    }

    @Override
    public void getLastMessageWithUsers(OnDataLoaded<User> getUsersWithChatListener) {
        fireBaseHelper.getLastMessageWithUsers(getUsersWithChatListener);

    }

    @Override
    public void getLastMessageForUser(String userItemID, ChatAdapter.MyViewHolder myViewHolder) {
        fireBaseHelper.getLastMessageForUser(userItemID,myViewHolder);

    }

    @Override
    public void getNotifications(OnDataLoaded<Notification> notificationListener) {
        fireBaseHelper.getNotifications(notificationListener);

    }

    @Override
    public void setSeenNotifivation() {
        fireBaseHelper.setSeenNotifivation();

    }

    @Override
    public void getFeaturedChallenge(OnDataLoaded<Challenge> featuredChallengeListener) {
        fireBaseHelper.getFeaturedChallenge(featuredChallengeListener);

    }

    @Override
    public void getTrendingChallenge(OnDataLoaded<Challenge> trendingChallengeListener) {
        fireBaseHelper.getTrendingChallenge(trendingChallengeListener);

    }

    @Override
    public void getNearByChallenges(double lat, double lng, OnDataLoaded<Challenge> nearByChallengeListener) {
        fireBaseHelper.getNearByChallenges(lat,lng,nearByChallengeListener);

    }

    @Override
    public void setAccountPrivacy(boolean isPrivate) {
        fireBaseHelper.setAccountPrivacy(isPrivate);

    }

    @Override
    public void getAccountPrivacy(OnDataLoaded<Integer> checkPrivacyListener) {
        fireBaseHelper.getAccountPrivacy(checkPrivacyListener);

    }

    @Override
    public void getUserProfileInfo(String userId, OnDataLoaded<User> getProfileInfoListener) {
        fireBaseHelper.getUserProfileInfo(userId,getProfileInfoListener);

    }

    @Override
    public void getChallenges(String userId, OnDataLoaded<Challenge> getChallengeListener) {
        fireBaseHelper.getChallenges(userId,getChallengeListener);

    }

    @Override
    public void isFollowed(String userId, OnDataLoaded<Boolean> isFollowedListener) {
        fireBaseHelper.isFollowed(userId,isFollowedListener);

    }

    @Override
    public void checkProfilePrivacy(String userId, OnDataLoaded<Object> checkPrivacyListener) {
        fireBaseHelper.checkProfilePrivacy(userId,checkPrivacyListener);

    }

    @Override
    public void SendRequest(String requestedMemberID) {
        fireBaseHelper.SendRequest(requestedMemberID);

    }

    @Override
    public void getLastRequestUserImage(OnDataLoaded<String> getRequestImageListener) {
        fireBaseHelper.getLastRequestUserImage(getRequestImageListener);

    }

    @Override
    public void getRequestNumber(OnDataLoaded<String> getRequestNumberListener) {
        fireBaseHelper.getRequestNumber(getRequestNumberListener);

    }

    @Override
    public void getRequests(OnDataLoaded<User> getRequestedUsersListener) {
        fireBaseHelper.getRequests(getRequestedUsersListener);

    }

    @Override
    public void acceptRequest(String requestOwnerId, OnDataLoaded<Boolean> acceptRequestListener) {
        fireBaseHelper.acceptRequest(requestOwnerId,acceptRequestListener);

    }

    @Override
    public void declineRequest(String requestOwnerId) {
        fireBaseHelper.declineRequest(requestOwnerId);

    }

    @Override
    public void checkProfileCompliteness(OnDataLoaded<Boolean> profileCompliteListener) {
        fireBaseHelper.checkProfileCompliteness(profileCompliteListener);

    }

    @Override
    public void checkFirstChallengeCreation(OnDataLoaded<Boolean> onCheckFirstChallengeCreationListener) {
        fireBaseHelper.checkFirstChallengeCreation(onCheckFirstChallengeCreationListener);

    }

    @Override
    public void checkFirstChallengeProof(OnDataLoaded<Boolean> onCheckFirstChallengeProofListener) {

        fireBaseHelper.checkFirstChallengeProof(onCheckFirstChallengeProofListener);

    }

    @Override
    public void getProofRewards() {
        fireBaseHelper.getProofRewards();


    }

    @Override
    public void claimNewbieBadge() {
        fireBaseHelper.claimNewbieBadge();

    }

    @Override
    public void getBadges(OnDataLoaded<Integer> getBadgeIndexListener, OnDataLoaded<String> getNewBadgeListener) {
        fireBaseHelper.getBadges(getBadgeIndexListener,getNewBadgeListener);

    }

    @Override
    public void checkPointChanges(OnDataLoaded<Integer> checkPointsListener) {
        fireBaseHelper.checkPointChanges(checkPointsListener);

    }

    @Override
    public void getChallengeProofType(String challengeOwnerId, OnDataLoaded<Integer> proofTypeListener) {
        fireBaseHelper.getChallengeProofType(challengeOwnerId,proofTypeListener);

    }

    @Override
    public void getPost(String challengeowner, String contentPushId, OnDataLoaded<Post> getPostListener) {
        fireBaseHelper.getPost(challengeowner,contentPushId,getPostListener);

    }

    @Override
    public void acceptProof(String postOwnerId, String contentPushId, String postId) {
        fireBaseHelper.acceptProof(postOwnerId,contentPushId,postId);

    }

    @Override
    public void rejectProof(String postOwnerId, String contentPushId, String postId) {
        fireBaseHelper.rejectProof(postOwnerId,contentPushId,postId);

    }

    @Override
    public void getChallenges(OnDataLoaded<Challenge> getChallengesListener) {
        fireBaseHelper.getChallenges(getChallengesListener);

    }

    @Override
    public void getMyChallenges(OnDataLoaded<Challenge> challengeOnDataLoaded) {
        fireBaseHelper.getMyChallenges(challengeOnDataLoaded);

    }

    @Override
    public void getUserChallenge(String userId, OnDataLoaded<UserChallenges> onDataLoaded) {
        apiHelper.getUserChallenge(userId,onDataLoaded);
    }


    @Override
    public void getChallengePosts(String challengeId, OnDataLoaded<List<Posts>> onDataLoaded) {
        apiHelper.getChallengePosts(challengeId,onDataLoaded);

    }

    @Override
    public void getUsers(OnDataLoaded<List<DiscoverUsers>> onDataLoaded) {
        apiHelper.getUsers(onDataLoaded);

    }

    @Override
    public void getUserByName(String name, OnDataLoaded<List<DiscoverUsers>> onDataLoaded) {
        apiHelper.getUserByName(name,onDataLoaded);

    }

    @Override
    public void getUserById(String userId, OnDataLoaded<UserProfile> onDataLoaded) {
        apiHelper.getUserById(userId,onDataLoaded);

    }

    @Override
    public void getUserChallengeRanking(String challengeId, OnDataLoaded<List<UserChallengeRanking>> onDataLoaded) {
        apiHelper.getUserChallengeRanking(challengeId,onDataLoaded);

    }

    @Override
    public void getWorldWideChallengeRanking(OnDataLoaded<List<UserChallengeRanking>> onDataLoaded) {
        apiHelper.getWorldWideChallengeRanking(onDataLoaded);

    }

    @Override
    public void SearchForChallenge(String search, OnDataLoaded<List<Challenge>> onDataLoaded) {
        apiHelper.SearchForChallenge(search,onDataLoaded);

    }

    @Override
    public void SearchForUser(String search, OnDataLoaded<List<User>> onDataLoaded) {
        apiHelper.SearchForUser(search,onDataLoaded);

    }

    @Override
    public void getFeed(OnDataLoaded<List<ActionFeed>> onDataLoaded) {
        apiHelper.getFeed(onDataLoaded);

    }

    @Override
    public void getFeedActions(OnDataLoaded<List<Action>> onDataLoaded) {
        dbHelper.getFeedActions(onDataLoaded);

    }
}

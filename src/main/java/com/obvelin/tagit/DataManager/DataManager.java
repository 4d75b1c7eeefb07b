/*
 * Gives the app one injectable data-access object: each method shown here hands its arguments
 * unchanged to one of the injected helpers and adds no logic of its own. The methods from
 * uploadProfilePic through getMyChallenges go to the Firebase helper, the block from
 * getUserChallenge through getFeed goes to the API helper, and getFeedActions goes to the database
 * helper. Every method returns void, so results come back only through listener or view-holder
 * arguments. Calls with no listener give the caller no completion or failure signal. The only
 * state is the helper references set once in the constructor.
 */
package com.obvelin.tagit.DataManager;

import android.graphics.Bitmap;
import android.net.Uri;

import com.obvelin.tagit.DataManager.ApiHelper.IApiHelper;
import com.obvelin.tagit.DataManager.DBHelper.IDBHelper;
import com.obvelin.tagit.DataManager.FireBase.IFireBaseHelper;
import com.obvelin.tagit.DataManager.PreferenceHelper.IPrefHelper;
import com.obvelin.tagit.Model.Action;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Challenges.UserChallenges;
import com.obvelin.tagit.Model.Comment;
import com.obvelin.tagit.Model.Discover.DiscoverUsers;
import com.obvelin.tagit.Model.Invitation;
import com.obvelin.tagit.Model.Message;
import com.obvelin.tagit.Model.Notification;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.Model.Posts.Posts;
import com.obvelin.tagit.Model.TestFeed.ActionFeed;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.Model.UserChallengeRanking;
import com.obvelin.tagit.Model.Users.UserProfile;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.Adapter.InvitePeopleAdapter;
import com.obvelin.tagit.UI.Chat.Adapter.ChatAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Because IDataManager extends all four helper interfaces and this class is not abstract, adding a
 * method to any helper interface means adding a matching forwarding method here, or the class no
 * longer compiles.
 */
public class DataManager implements IDataManager {

    /**
     * Target of most calls, covering the whole run from uploadProfilePic to getMyChallenges.
     */
    private IFireBaseHelper fireBaseHelper;
    /**
     * Target only of the block from getUserChallenge to getFeed. Most of its results arrive as
     * whole lists, such as List<Posts> or List<DiscoverUsers>, rather than one item per callback.
     */
    private IApiHelper apiHelper;
    /**
     * Read only by getFeedActions.
     */
    private IDBHelper dbHelper;
    private IPrefHelper prefHelper;

    @Inject
    public DataManager(IFireBaseHelper fireBaseHelper, IApiHelper apiHelper, IDBHelper dbHelper, IPrefHelper prefHelper) {
        this.fireBaseHelper = fireBaseHelper;
        this.apiHelper = apiHelper;
        this.dbHelper = dbHelper;
        this.prefHelper = prefHelper;

    }

    /**
     * The success side of the listener is typed to Uri, so the upload result reaches the caller as
     * a Uri rather than as a return value.
     */
    @Override
    public void uploadProfilePic(Bitmap bitmap, OnDataLoaded<Uri> OnSuicess) {

        fireBaseHelper.uploadProfilePic(bitmap, OnSuicess);
    }

    /**
     * saveUser and updateUser both forward a User with no listener, so a caller cannot learn here
     * whether the write finished or failed.
     */
    @Override
    public void saveUser(String userId, User user) {
        fireBaseHelper.saveUser(userId, user);
    }

    @Override
    public void saveUserToken() {
        fireBaseHelper.saveUserToken();
    }

    @Override
    public void updateUser(String key, User user) {
        fireBaseHelper.updateUser(key, user);
    }

    @Override
    public void getUser(OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getUser(onDataLoaded);
    }

    /**
     * The boolean flag is forwarded as is. The answer comes back as userHaveEnoughPoints(boolean),
     * and errors come back as onFail(String).
     */
    @Override
    public void checkUserPoints(boolean isWeeklyChallenge, OnUserPointValueListener onUserPointValueListener) {
        fireBaseHelper.checkUserPoints(isWeeklyChallenge, onUserPointValueListener);
    }

    @Override
    public void checkUserPointsForChallengeParticipation(OnUserPointValueListener onUserPointValueListener) {
        fireBaseHelper.checkUserPointsForChallengeParticipation(onUserPointValueListener);
    }

    @Override
    public void checkWeeklyChallenge(OnCheckWeeklyChallengeCreation onCheckWeeklyChallengeCreation) {
        fireBaseHelper.checkWeeklyChallenge(onCheckWeeklyChallengeCreation);
    }

    /**
     * The listener's success value is a String; only the helper decides what that string holds.
     */
    @Override
    public void PostChallenge(boolean isWeeklyChallenge, Bitmap bitmap, Challenge challenge, OnDataLoaded<String> onDataLoaded) {
        fireBaseHelper.PostChallenge(isWeeklyChallenge, bitmap, challenge, onDataLoaded);
    }

    @Override
    public void getMyChallengesAndPosts(OnDataLoaded<Challenge> onDataLoaded) {
        fireBaseHelper.getMyChallengesAndPosts(onDataLoaded);
    }

    /**
     * This method and uploadPostImageMedia both take the challenge key, and their progress is
     * reported to the IAddPostActivity screen object rather than through an OnDataLoaded callback.
     */
    @Override
    public void uploadPostNoMedia(String challengeKey, Post post, IAddPostActivity iAddPostActivity) {
        fireBaseHelper.uploadPostNoMedia(challengeKey,post,iAddPostActivity);
    }

    @Override
    public void uploadPostImageMedia(Bitmap bitmap, String chaellengeKey, Post post, IAddPostActivity iAddPostActivity) {
        fireBaseHelper.uploadPostImageMedia(bitmap,chaellengeKey,post,iAddPostActivity);
    }

    /**
     * Unlike the no-media and image variants, this one takes no challenge key argument, only the
     * Post and the media paths.
     */
    @Override
    public void uploadPostVideoMedia(Bitmap photo, String thumbnail, String videoPath, Post post, IAddPostActivity iAddPostActivity) {
        fireBaseHelper.uploadPostVideoMedia(photo, thumbnail, videoPath, post, iAddPostActivity);
    }

    /**
     * The three proof uploads identify the challenge by name rather than key and take no listener,
     * so the caller gets no completion signal.
     */
    @Override
    public void uploadProofFromGallery(String challengeName, Post post, List<String> mediaPath) {
        fireBaseHelper.uploadProofFromGallery(challengeName, post, mediaPath);
    }

    @Override
    public void uploadProofFromCamera(String challengeName, Post post, List<String> savedMedia) {
        fireBaseHelper.uploadProofFromCamera(challengeName, post, savedMedia);
    }

    @Override
    public void uploadProofFromVideo(String challengeName, Post post) {
        fireBaseHelper.uploadProofFromVideo(challengeName, post);
    }

    /**
     * Note the lowercase c: this Firebase method delivers single Post items, while
     * getChallengePosts further down goes to the API helper and delivers a List<Posts>.
     */
    @Override
    public void getchallengePosts(String challengeKey, OnDataLoaded<Post> onDataLoaded) {
        fireBaseHelper.getchallengePosts(challengeKey, onDataLoaded);
    }

    @Override
    public void followUser(String followingID) {
        fireBaseHelper.followUser(followingID);
    }

    @Override
    public void UnfollowUser(String followingID) {
        fireBaseHelper.UnfollowUser(followingID);
    }

    /**
     * Post likes and unlikes need both the post ID and a history_id, while challenge and action
     * likes need only their own key.
     */
    @Override
    public void likeAPost(String postID, String history_id) {
        fireBaseHelper.likeAPost(postID, history_id);
    }

    @Override
    public void likeChallenge(String challengeKey) {
        fireBaseHelper.likeChallenge(challengeKey);
    }

    @Override
    public void likeAction(String actionKey) {
        fireBaseHelper.likeAction(actionKey);
    }

    @Override
    public void UnlikePost(String postID, String history_id) {
        fireBaseHelper.UnlikePost(postID, history_id);
    }

    @Override
    public void UnlikeChallenge(String challengeKey) {
        fireBaseHelper.UnlikeChallenge(challengeKey);
    }

    @Override
    public void UnlikeAction(String actionKey) {
        fireBaseHelper.UnlikeAction(actionKey);
    }

    /**
     * The date is taken from the caller as a long; no timestamp is created at this layer, so
     * callers must supply it.
     */
    @Override
    public void setComment(String postID, String history_id, String comment, long date) {
        fireBaseHelper.setComment(postID, history_id, comment, date);
    }

    @Override
    public void setChallengeComment(String challengeKey, String comment, long date) {
        fireBaseHelper.setChallengeComment(challengeKey, comment, date);
    }

    @Override
    public void setActionComment(String actionKey, String comment, long date) {
        fireBaseHelper.setActionComment(actionKey, comment, date);
    }

    /**
     * Only the post variant of comment deletion also passes the user's UID. The challenge and
     * action variants pass just the owner key and the comment key.
     */
    @Override
    public void deleteComment(String postID, String commentID, String user_UID) {
        fireBaseHelper.deleteComment(postID, commentID, user_UID);
    }

    @Override
    public void deleteChallengeComment(String challengeKey, String commentKey) {
        fireBaseHelper.deleteChallengeComment(challengeKey, commentKey);
    }

    @Override
    public void deleteActionComment(String actionKey, String commentKey) {
        fireBaseHelper.deleteActionComment(actionKey, commentKey);
    }

    /**
     * Comments arrive as one whole List in a single success value, unlike the follower lookups
     * below, which are typed to one User per callback.
     */
    @Override
    public void getComments(String postID, OnDataLoaded<List<Comment>> onDataLoaded) {
        fireBaseHelper.getComments(postID, onDataLoaded);
    }

    @Override
    public void getFollowers(String id, OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getFollowers(id, onDataLoaded);
    }

    @Override
    public void getFollowings(String id, OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getFollowings(id, onDataLoaded);
    }

    @Override
    public void getChallengeParticipants(String id, OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getChallengeParticipants(id, onDataLoaded);
    }

    @Override
    public void getApprovedChallengers(String id, OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getApprovedChallengers(id, onDataLoaded);
    }

    /**
     * The approved and waiting groups each come in a top-ten part and a remainder part, both
     * delivered as List<User>, alongside a per-User variant of the same lookup.
     */
    @Override
    public void getTopTenApprovedChallengers(String id, OnDataLoaded<List<User>> onDataLoaded) {
        fireBaseHelper.getTopTenApprovedChallengers(id, onDataLoaded);
    }

    @Override
    public void getRestApprovedChallengers(String id, OnDataLoaded<List<User>> onDataLoaded) {
        fireBaseHelper.getRestApprovedChallengers(id, onDataLoaded);
    }

    @Override
    public void getWaitingChallengers(String id, OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getWaitingChallengers(id, onDataLoaded);
    }

    @Override
    public void getTopTenWaiting(String id, OnDataLoaded<List<User>> onDataLoaded) {
        fireBaseHelper.getTopTenWaiting(id, onDataLoaded);
    }

    @Override
    public void getRestWaitingCHallengers(String id, OnDataLoaded<List<User>> onDataLoaded) {
        fireBaseHelper.getRestWaitingCHallengers(id, onDataLoaded);
    }

    @Override
    public void getRejectedChallengers(String id, OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getRejectedChallengers(id, onDataLoaded);
    }

    @Override
    public void getAllChallengers(String id, OnDataLoaded<List<User>> onDataLoaded) {
        fireBaseHelper.getAllChallengers(id, onDataLoaded);
    }

    /**
     * No listener is used here: the helper receives the list row's view holder directly, so it
     * writes the invite status onto that row itself.
     */
    @Override
    public void getInviteStatus(String userID, User friendObject, InvitePeopleAdapter.MyViewHolder inviteHolderObject) {
        fireBaseHelper.getInviteStatus(userID, friendObject, inviteHolderObject);
    }

    @Override
    public void participateToChallenge(String receiverID) {
        fireBaseHelper.participateToChallenge(receiverID);
    }

    /**
     * This Challenge type is fully qualified because it is the Model.Challenges class, not the
     * Model.Challenge imported at the top. Mixing the two up changes which model the listener
     * receives.
     */
    @Override
    public void getChallenge(String challengeID, OnDataLoaded<com.obvelin.tagit.Model.Challenges.Challenge> onDataLoaded) {
        fireBaseHelper.getChallenge(challengeID, onDataLoaded);
    }

    /**
     * The four checks below each answer a single yes/no question through their own listener
     * interface declared in IDataManager.
     */
    @Override
    public void checkChallengeOwner(String userID, onCheckChallengeOwner onMyListener) {
        fireBaseHelper.checkChallengeOwner(userID, onMyListener);
    }

    @Override
    public void getChallengePrivacy(String challengeID, onCheckChallengePrivacy onCheckChallengePrivacy) {
        fireBaseHelper.getChallengePrivacy(challengeID, onCheckChallengePrivacy);
    }

    @Override
    public void checkUserParticipation(String userID, onCheckUserParticipation onMyListener) {
        fireBaseHelper.checkUserParticipation(userID, onMyListener);
    }

    @Override
    public void checkUserChallengeInvitaion(String userID, onCHeckUserChallengeInvitation onMyListener) {
        fireBaseHelper.checkUserChallengeInvitaion(userID, onMyListener);
    }

    /**
     * This is a fire-and-forget write: the sender, the receiver and the Invitation object are
     * forwarded, and no result comes back.
     */
    @Override
    public void inviteFriends(String senderUID, String receiverUID, Invitation invitationObject) {
        fireBaseHelper.inviteFriends(senderUID, receiverUID, invitationObject);
    }

    @Override
    public void getUsersToChatWith(OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getUsersToChatWith(onDataLoaded);
    }

    @Override
    public void getUserFeed(OnDataLoaded<Action> onDataLoaded) {
        fireBaseHelper.getUserFeed(onDataLoaded);
    }

    /**
     * Sending has no listener. Incoming messages are read through getMessages or watched through
     * addNewMessageListner, both keyed by the other user's ID.
     */
    @Override
    public void sendMessage(String recieverUID, Message message) {
        fireBaseHelper.sendMessage(recieverUID,message);
    }

    @Override
    public void getMessages(String recieverUID, OnDataLoaded<Message> onDataLoaded) {
        fireBaseHelper.getMessages(recieverUID,onDataLoaded);
    }

    @Override
    public void addNewMessageListner(String receiverID, OnDataLoaded<Message> onDataLoaded) {
        fireBaseHelper.addNewMessageListner(receiverID,onDataLoaded);
    }

    @Override
    public void getLastMessageWithUsers(OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getLastMessageWithUsers(onDataLoaded);
    }

    /**
     * Like getInviteStatus, this hands a chat row's view holder to the helper instead of a
     * callback, so the last message is written straight onto that row.
     */
    @Override
    public void getLastMessageForUser(String userID, ChatAdapter.MyViewHolder chatAdapterViewHolder) {
        fireBaseHelper.getLastMessageForUser(userID,chatAdapterViewHolder);
    }

    @Override
    public void getNotifications(OnDataLoaded<Notification> onDataLoaded) {
        fireBaseHelper.getNotifications(onDataLoaded);
    }

    @Override
    public void setSeenNotifivation() {
        fireBaseHelper.setSeenNotifivation();
    }

    @Override
    public void getFeaturedChallenge(OnDataLoaded<Challenge> onDataLoaded) {
        fireBaseHelper.getFeaturedChallenge(onDataLoaded);
    }

    @Override
    public void getTrendingChallenge(OnDataLoaded<Challenge> onDataLoaded) {
        fireBaseHelper.getTrendingChallenge(onDataLoaded);
    }

    /**
     * Latitude and longitude are passed through raw; no rounding or range checking happens at this
     * layer.
     */
    @Override
    public void getNearByChallenges(double citylat,double citylng, OnDataLoaded<Challenge> onDataLoaded) {
        fireBaseHelper.getNearByChallenges(citylat,citylng,onDataLoaded);
    }

    @Override
    public void setAccountPrivacy(boolean privacy) {
        fireBaseHelper.setAccountPrivacy(privacy);
    }

    /**
     * The setter takes a boolean, but the getter reports an Integer, so callers must map the
     * number back to a privacy state themselves.
     */
    @Override
    public void getAccountPrivacy(OnDataLoaded<Integer> onDataLoaded) {
        fireBaseHelper.getAccountPrivacy(onDataLoaded);
    }

    @Override
    public void getUserProfileInfo(String userID, OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getUserProfileInfo(userID,onDataLoaded);
    }

    @Override
    public void getChallenges(String otherUserID, OnDataLoaded<Challenge> onDataLoaded) {
        fireBaseHelper.getChallenges(otherUserID,onDataLoaded);
    }

    @Override
    public void isFollowed(String userID, OnDataLoaded<Boolean> onDataLoaded) {
        fireBaseHelper.isFollowed(userID,onDataLoaded);
    }

    /**
     * The success value is typed as Object, so the receiving code must check and cast it before
     * use.
     */
    @Override
    public void checkProfilePrivacy(String userID, OnDataLoaded<Object> onDataLoaded) {
        fireBaseHelper.checkProfilePrivacy(userID,onDataLoaded);
    }

    @Override
    public void SendRequest(String receiverUID) {
        fireBaseHelper.SendRequest(receiverUID);
    }

    @Override
    public void getLastRequestUserImage(OnDataLoaded<String> onDataLoaded) {
        fireBaseHelper.getLastRequestUserImage(onDataLoaded);
    }

    /**
     * The request count is delivered as a String, not a number.
     */
    @Override
    public void getRequestNumber(OnDataLoaded<String> onDataLoaded) {
        fireBaseHelper.getRequestNumber(onDataLoaded);
    }

    @Override
    public void getRequests(OnDataLoaded<User> onDataLoaded) {
        fireBaseHelper.getRequests(onDataLoaded);
    }

    /**
     * Accepting reports a Boolean result, while declineRequest takes no listener.
     */
    @Override
    public void acceptRequest(String senderID, OnDataLoaded<Boolean> onDataLoaded) {
        fireBaseHelper.acceptRequest(senderID,onDataLoaded);
    }

    @Override
    public void declineRequest(String senderID) {
        fireBaseHelper.declineRequest(senderID);
    }

    @Override
    public void checkProfileCompliteness(OnDataLoaded<Boolean> checkListener) {
        fireBaseHelper.checkProfileCompliteness(checkListener);
    }

    @Override
    public void checkFirstChallengeCreation(OnDataLoaded<Boolean> onCHeckFirstChallengeCreation) {
        fireBaseHelper.checkFirstChallengeCreation(onCHeckFirstChallengeCreation);
    }

    @Override
    public void checkFirstChallengeProof(OnDataLoaded<Boolean> postAdded) {
        fireBaseHelper.checkFirstChallengeProof(postAdded);
    }

    @Override
    public void getProofRewards() {
        fireBaseHelper.getProofRewards();
    }

    @Override
    public void claimNewbieBadge() {
        fireBaseHelper.claimNewbieBadge();
    }

    /**
     * Two listeners are passed together, one receiving an Integer and one receiving a String, so
     * both must be ready before this call.
     */
    @Override
    public void getBadges(OnDataLoaded<Integer> onDataLoadedInteger , OnDataLoaded<String> onDataLoadedString) {
        fireBaseHelper.getBadges(onDataLoadedInteger, onDataLoadedString);
    }

    @Override
    public void checkPointChanges(OnDataLoaded<Integer> onDataLoaded) {
        fireBaseHelper.checkPointChanges(onDataLoaded);
    }

    @Override
    public void getChallengeProofType(String challengeID, OnDataLoaded<Integer> onDataLoaded) {
        fireBaseHelper.getChallengeProofType(challengeID,onDataLoaded);
    }

    @Override
    public void getPost(String challengeID, String postID, OnDataLoaded<Post> onDataLoaded) {
        fireBaseHelper.getPost(challengeID,postID,onDataLoaded);
    }

    /**
     * Accept and reject take the same three arguments in the same order: challenge ID, post ID,
     * then the proof owner's ID.
     */
    @Override
    public void acceptProof(String challengeID, String postID, String proofOwner) {
        fireBaseHelper.acceptProof(challengeID,postID,proofOwner);
    }

    @Override
    public void rejectProof(String challengeID,String postID,String proofOwner) {
        fireBaseHelper.rejectProof(challengeID,postID,proofOwner);
    }

    /**
     * This overload has no user ID. The getChallenges(String, ...) overload above takes another
     * user's ID, so both must be kept when changing either.
     */
    @Override
    public void getChallenges(OnDataLoaded<Challenge> onDataLoaded) {
        fireBaseHelper.getChallenges(onDataLoaded);
    }

    @Override
    public void getMyChallenges(OnDataLoaded<Challenge> onDataLoaded) {
        fireBaseHelper.getMyChallenges(onDataLoaded);
    }

    /**
     * From here to getFeed, calls go to the API helper instead of Firebase.
     */
    @Override
    public void getUserChallenge(String user_id, OnDataLoaded<UserChallenges> onDataLoaded) {
        apiHelper.getUserChallenge(user_id, onDataLoaded);
    }

    @Override
    public void getChallengePosts(String challengeID, OnDataLoaded<List<Posts>> onDataLoaded) {
        apiHelper.getChallengePosts(challengeID, onDataLoaded);
    }

    @Override
    public void getUsers(OnDataLoaded<List<DiscoverUsers>> onDataLoaded) {
        apiHelper.getUsers(onDataLoaded);
    }

    @Override
    public void getUserByName(String username, OnDataLoaded<List<DiscoverUsers>> onDataLoaded) {
        apiHelper.getUserByName(username, onDataLoaded);
    }

    @Override
    public void getUserById(String userID, OnDataLoaded<UserProfile> onDataLoaded) {
        apiHelper.getUserById(userID, onDataLoaded);
    }

    @Override
    public void getUserChallengeRanking(String challengeID, OnDataLoaded<List<UserChallengeRanking>> onDataLoaded) {
        apiHelper.getUserChallengeRanking(challengeID, onDataLoaded);
    }

    @Override
    public void getWorldWideChallengeRanking(OnDataLoaded<List<UserChallengeRanking>> onDataLoaded) {
        apiHelper.getWorldWideChallengeRanking(onDataLoaded);
    }

    @Override
    public void SearchForChallenge(String keyWord, OnDataLoaded<List<Challenge>> onDataLoaded) {
        apiHelper.SearchForChallenge(keyWord, onDataLoaded);
    }

    @Override
    public void SearchForUser(String keyWord, OnDataLoaded<List<User>> onDataLoaded) {
        apiHelper.SearchForUser(keyWord, onDataLoaded);
    }

    @Override
    public void getFeed(OnDataLoaded<List<ActionFeed>> onDataLoaded) {
        apiHelper.getFeed(onDataLoaded);
    }

    /**
     * The only call routed to the database helper; it hands over a whole List<Action>.
     */
    @Override
    public void getFeedActions(OnDataLoaded<List<Action>> onDataLoaded) {
        dbHelper.getFeedActions(onDataLoaded);
    }


}

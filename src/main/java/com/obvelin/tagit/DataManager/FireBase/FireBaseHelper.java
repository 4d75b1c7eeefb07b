/*
 * Wraps the Firebase Realtime Database, Storage and GeoFire for a social app built around
 * challenges, proofs (posts), follows, chats, likes, comments, points and badges. The constructor
 * resolves one reference per top-level node in References(), and every method builds its paths as
 * child chains off those fields, keyed to the current user by the uid read at call time. Reads go
 * either through RxFirebaseDatabase single-value Maybes chained with flatMap, or through
 * persistent listeners that keep calling back on every change. Participant entries under
 * challenges/<id>/participants carry a status (0 written on joining, 1 after a proof, 3 on
 * acceptance, 2 on rejection) and a rank that the top-ten and rest queries split at 10. Several
 * list-building methods keep their progress in instance fields, so calls to the same such method
 * need to finish one at a time.
 */
package com.obvelin.tagit.DataManager.FireBase;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.obvelin.tagit.DataManager.ApiHelper.Services.ApiServices;
import com.obvelin.tagit.DataManager.FireBase.Utils.BagdeConst;
import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Action;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Comment;
import com.obvelin.tagit.Model.Invitation;
import com.obvelin.tagit.Model.Message;
import com.obvelin.tagit.Model.Notification;
import com.obvelin.tagit.Model.Participant;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagit.UI.Challenge.InvitePeople.Adapter.InvitePeopleAdapter;
import com.obvelin.tagit.UI.Chat.Adapter.ChatAdapter;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryDataEventListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import durdinapps.rxfirebase2.RxFirebaseChildEvent;
import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Results come back through IDataManager callbacks, or by writing straight into adapter view
 * holders; no method returns data directly, and most do not wait for their own writes to finish
 * before reporting.
 */
public class FireBaseHelper implements IFireBaseHelper {

    /**
     * Injected handles; firebaseAuth is asked for the uid inside nearly every method rather than
     * once, so these methods act for whoever is signed in when they run.
     */
    private FirebaseStorage firebaseStorage;
    private FirebaseDatabase firebaseDatabase;
    private FirebaseAuth firebaseAuth;
    /**
     * Set once in References() to profile-pics/<uid>, using the uid signed in when this helper was
     * built; nothing reassigns it, so every uploadProfilePic call writes to that one storage
     * object.
     */
    private StorageReference UserProfilePicture;
    /**
     * Reassigned to postsMedia/<postId> just before each image or thumbnail upload; it carries no
     * state from one call to the next.
     */
    private StorageReference PostMedia;
    /**
     * Reassigned to post_movies/<postId> by uploadPostVideoMedia before each video upload.
     */
    private StorageReference post_movies;

    /**
     * Retrofit client built once in the constructor with Gson conversion and RxJava2 call
     * adapters.
     */
    private ApiServices apiServices;


    /**
     * Top-level node references; each string here is a database node name, so changing one moves
     * every read and write made through that field.
     */
    private DatabaseReference users;
    private DatabaseReference challenges;
    private DatabaseReference posts;
    private DatabaseReference actions;
    private DatabaseReference feed;
    private DatabaseReference messages;
    private DatabaseReference user_messages;
    private DatabaseReference notifications;
    private DatabaseReference featured;
    private DatabaseReference trendingChallenges;
    private DatabaseReference locationChallenges;
    private DatabaseReference requests;


    /**
     * following/<a>/<b> = 1 means a follows b; followers/<b> uses the same layout but is only read
     * in this class.
     */
    private DatabaseReference followers;
    private DatabaseReference following;
    /**
     * likes/<itemId>/<uid> and comments/<itemId>/<commentId> serve posts, challenges and actions
     * alike, keyed by the item's push id; invites is keyed by challenge id, then by invited user
     * id.
     */
    private DatabaseReference likes, comment, invites;
    /**
     * Scratch Comment that each set*Comment method rebuilds before writing it.
     */
    private Comment comments;
    /**
     * counter, childrenCount and participantList belong to getTopTenWaiting; the fields ending in
     * 2 belong to getRestWaitingCHallengers, so both lists can load at the same time without
     * sharing counters.
     */
    private int counter;
    private List<User> participantList;
    private List<User> approvedTopTen;
    private int childrenCount;
    private List<User> participantList2;
    private List<User> approvedTopTen2;
    private int counter2;
    private int childrenCount2;
    /**
     * The approved* counts, counters and lists play the same role for getTopTenApprovedChallengers
     * and the rest variant ending in 2.
     */
    private int approvedChildrenCount2;
    private int approvedChildrenCount;
    private int approvedChildrenCounter2;
    private int approvedChildrenCounter;
    /**
     * Collects the result of getAllChallengers; reset at the start of each call.
     */
    private List<User> all;
    private int allChildrenCount;
    private int allChildrenCounter;
    /**
     * Assigned fresh by getChallengeParticipants on each call; getFollowers and getFollowings use
     * local variables with the same names instead.
     */
    private List<String> keys;
    private List<Maybe<DataSnapshot>> dataSnapshotMaybe;
    /**
     * tokens/<uid>/<deviceToken> = 1, written by saveUserToken.
     */
    private DatabaseReference userTokens;

    /**
     * Replaced by a new list on every data change in getComments, so a list already handed to a
     * callback is not modified afterwards.
     */
    private List<Comment> commentsList;


    /**
     * GeoFire index stored under locationChallenges; PostChallenge writes a challenge's
     * coordinates under its key and getNearByChallenges searches it.
     */
    GeoFire geoFire;

    /**
     * References() runs last because it reads firebaseAuth and both Firebase handles assigned just
     * above; the profile picture path it builds is fixed to the uid signed in at this moment.
     */
    @Inject
    public FireBaseHelper(FirebaseDatabase firebaseDatabase, FirebaseStorage firebaseStorage, FirebaseAuth firebaseAuth) {
        this.firebaseDatabase = firebaseDatabase;
        this.firebaseStorage = firebaseStorage;
        this.firebaseAuth = firebaseAuth;
        // The service client gets Gson for bodies and RxJava2 for return types, matching the Rx
        // style used by the database calls.
        apiServices = new Retrofit.Builder()
                .baseUrl("https://cloud-functions.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiServices.class);
        References();
    }

    /**
     * getReference only builds paths locally; no data is read or written here, so this cannot fail
     * on network state.
     */
    private void References() {
        users = firebaseDatabase.getReference("users");
        userTokens = firebaseDatabase.getReference("tokens");
        // getUid() returns null when nobody is signed in, and string concatenation then puts the
        // text null into this path segment.
        UserProfilePicture = firebaseStorage.getReference().child("profile-pics/" + firebaseAuth.getUid());
        challenges = firebaseDatabase.getReference("challenges");
        posts = firebaseDatabase.getReference("posts");
        followers = firebaseDatabase.getReference("followers");
        following = firebaseDatabase.getReference("following");
        likes = firebaseDatabase.getReference("likes");
        comment = firebaseDatabase.getReference("comments");
        invites = firebaseDatabase.getReference("invites");
        actions = firebaseDatabase.getReference("actions");
        feed = firebaseDatabase.getReference("feeds");
        messages = firebaseDatabase.getReference("messages");
        user_messages = firebaseDatabase.getReference("user-messages");
        notifications = firebaseDatabase.getReference("notifications");
        featured = firebaseDatabase.getReference("featured");
        trendingChallenges = firebaseDatabase.getReference("trendingChallenges");
        locationChallenges = firebaseDatabase.getReference("locationChallenges");
        requests = firebaseDatabase.getReference("requests");

        // GeoFire keeps one geohash entry per challenge id as a child of locationChallenges.
        geoFire = new GeoFire(locationChallenges);

    }

    /**
     * Uploads the bitmap and hands the download URL from the upload snapshot to onSuccess, or the
     * exception message to onFail.
     */
    @Override
    public void uploadProfilePic(Bitmap profileBitmap, IDataManager.OnDataLoaded<Uri> onDataLoaded) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output bytes.
        profileBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();
        UserProfilePicture.putBytes(data).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                onDataLoaded.onFail(e.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                onDataLoaded.onSuccess(taskSnapshot.getDownloadUrl());
            }
        });
    }

    /**
     * setValue replaces the whole users/<uid> node, so any child the User object does not carry is
     * removed; updateUser changes single fields instead.
     */
    @Override
    public void saveUser(String uid, User user) {
        users.child(uid).setValue(user);

    }

    /**
     * The token is stored as a key, so each device of a user adds its own entry and saving the
     * same token again leaves one entry.
     */
    @Override
    public void saveUserToken() {
        // Both values can be null (signed out, or no token issued yet), and either would break the
        // path, so nothing is written then.
        if (firebaseAuth.getUid() != null && FirebaseInstanceId.getInstance().getToken() != null) {
            userTokens.child(firebaseAuth.getUid()).child(FirebaseInstanceId.getInstance().getToken()).setValue(1);
        }
    }

    /**
     * Five separate single-field writes leave the rest of the user node, such as points and
     * badges, untouched; they are not sent as one atomic update.
     */
    @Override
    public void updateUser(String id, User user) {
        users.child(id).child("userProfileImagePath").setValue(user.getUserProfileImagePath());
        users.child(id).child("city").setValue(user.getCity());
        users.child(id).child("country").setValue(user.getCountry());
        users.child(id).child("fullName").setValue(user.getFullName());
        users.child(id).child("birthdate").setValue(user.getBirthdate());
    }

    /**
     * Attaches a persistent listener, so onDataLoaded runs again on every later change to the user
     * node; no handle is kept here to remove it.
     */
    @Override
    public void getUser(final IDataManager.OnDataLoaded<User> onDataLoaded) {
        users.child(firebaseAuth.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User user = dataSnapshot.getValue(User.class);
                if (user != null) {
                    // challengeCount is derived rather than stored: it is the number of children
                    // under users/<uid>/challenges, e.g. three keys there give 3.
                    if (!dataSnapshot.child("challenges").exists()) {
                        user.setChallengeCount(0);
                    } else {
                        user.setChallengeCount((int) dataSnapshot.child("challenges").getChildrenCount());
                    }
                }
                // A missing user node reaches onSuccess as null, not as a failure.
                onDataLoaded.onSuccess(user);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                onDataLoaded.onFail(databaseError.getMessage());
            }
        });
    }

    /**
     * Compares the stored points with the cost PostChallenge charges: 50 when
     * isWeeklyChallengeCreated is true, otherwise 10. For example 30 points pass the 10 check but
     * fail the 50 check.
     */
    @Override
    public void checkUserPoints(final boolean isWeeklyChallengeCreated, final IDataManager.OnUserPointValueListener OnUserPointValueListener) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Integer points = dataSnapshot.getValue(Integer.class);
                        if (isWeeklyChallengeCreated) {
                            if (points >= 50) {
                                OnUserPointValueListener.userHaveEnoughPoints(true);
                            } else {
                                OnUserPointValueListener.userHaveEnoughPoints(false);
                            }
                        } else {
                            if (points >= 10) {
                                OnUserPointValueListener.userHaveEnoughPoints(true);
                            } else {
                                OnUserPointValueListener.userHaveEnoughPoints(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OnUserPointValueListener.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Uses the fixed 10-point threshold, the same amount participateToChallenge deducts; a missing
     * points value is reported through onFail with a generic message.
     */
    @Override
    public void checkUserPointsForChallengeParticipation(final IDataManager.OnUserPointValueListener onUserPointValueListener) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Integer points = dataSnapshot.getValue(Integer.class);
                        if (points != null) {
                            if (points >= 10) {
                                onUserPointValueListener.userHaveEnoughPoints(true);
                            } else {
                                onUserPointValueListener.userHaveEnoughPoints(false);
                            }
                        } else {
                            onUserPointValueListener.onFail("Oops! Something is wrong, please try again");
                        }
                    }
                });
    }

    /**
     * Reads the whole user node once to pass on weeklyChallengeCreated, the flag PostChallenge
     * sets after charging the 10-point cost.
     */
    @Override
    public void checkWeeklyChallenge(final IDataManager.OnCheckWeeklyChallengeCreation OnCheckWeeklyChallengeCreation) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid())).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        OnCheckWeeklyChallengeCreation.isWeeklyChallengeCreated(user.getWeeklyChallengeCreated());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OnCheckWeeklyChallengeCreation.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * The cover is uploaded first and every database write happens only in the upload's success
     * callback, so a failed upload leaves no challenge, action or point change behind.
     */
    @Override
    public void PostChallenge(final boolean isWeeklyChallengeCreated, @Nullable Bitmap challengeCover, final Challenge challenge, final IDataManager.OnDataLoaded<String> onDataLoaded) {
        // push().getKey() only generates ids locally, so drawing both keys before the null check
        // writes nothing when the method returns early.
        final String key = challenges.push().getKey();
        final String actionKey = actions.push().getKey();
        if (challengeCover == null) {
            onDataLoaded.onFail("Please choose a cover image");
            return;
        }
        // The storage name joins the uid and the current millisecond count with no separator, e.g.
        // uid abc at time 12345 gives challenge_covers/abc12345, so each cover of the same user
        // gets a new object.
        StorageReference ChallengeCovers = firebaseStorage.getReference().child("challenge_covers/" + firebaseAuth.getUid() + String.valueOf(System.currentTimeMillis()));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100 keeps the most detail and produces the largest upload.
        challengeCover.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] data = baos.toByteArray();
        UploadTask uploadTask = ChallengeCovers.putBytes(data);
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                onDataLoaded.onFail(exception.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // The cover's download URL is stored on the challenge so readers can show the
                // image without touching Storage.
                challenge.setPathImg(taskSnapshot.getDownloadUrl().toString());
                challenge.setUserId(firebaseAuth.getUid());
                challenges.child(key).setValue(challenge);
                challenge.setUserId(firebaseAuth.getUid());
                challenges.child(key).setValue(challenge);
                // The owner is entered with the plain value 1 rather than a Participant, so
                // queries ordering or filtering participants by status or rank do not match this
                // entry, while counts of all participants include it.
                challenges.child(key).child("participants").child(firebaseAuth.getUid()).setValue(1);
                // Indexing under the same key lets getNearByChallenges map a GeoFire hit straight
                // back to challenges/<key>; the completion result is only logged.
                geoFire.setLocation(key, new GeoLocation(challenge.getLatitude(), challenge.getLongitude()), new GeoFire.CompletionListener() {
                    @Override
                    public void onComplete(String geoKey, DatabaseError error) {
                        if (error != null) {
                            System.err.println("There was an error saving the location to GeoFire: " + error);
                        } else {
                            System.out.println("Location saved on server successfully!");
                        }
                    }
                });

                // Charges the creator with a fresh read of the user: with the weekly flag already
                // true the cost is 50, e.g. 120 points become 70; otherwise the cost is 10 and the
                // flag is set, so the next creation is charged 50.
                RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()))
                        .toObservable()
                        .subscribe(new Consumer<DataSnapshot>() {
                            @Override
                            public void accept(DataSnapshot dataSnapshot) throws Exception {
                                User user = dataSnapshot.getValue(User.class);
                                if (isWeeklyChallengeCreated) {
                                    int points = user.getPoints() - 50;
                                    dataSnapshot.getRef().child("points").setValue(points);
                                } else {
                                    int points = user.getPoints() - 10;
                                    dataSnapshot.getRef().child("points").setValue(points);
                                    dataSnapshot.getRef().child("weeklyChallengeCreated").setValue(true);
                                }
                            }
                        });


                // getUserFeed resolves feed entries to action records like this one by key; type
                // challenge carries only the challenge id and owner.
                Action action = new Action();
                action.setType("challenge");
                action.setChallengeId(key);
                action.setOwner(firebaseAuth.getUid());
                action.setCreationDate(System.currentTimeMillis());
                actions.child(actionKey).setValue(action);
                // Success is reported with the new key as soon as the writes are issued, without
                // waiting for them or for the points update.
                onDataLoaded.onSuccess(key);
            }
        });
    }

    /**
     * Persistent listener on myChallenges: each change re-reads every listed challenge, so
     * challenges already delivered are delivered again. Unlike getMyChallenges, the Challenge
     * objects here get no id set.
     */
    @Override
    public void getMyChallengesAndPosts(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        users.child(firebaseAuth.getUid()).child("myChallenges").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // One single-value read per listed key, each calling onDataLoaded separately in
                // whatever order the reads complete.
                for (final DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    challenges.child(snapshot.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot3) {

                            Challenge challenge = dataSnapshot3.getValue(Challenge.class);
                            onDataLoaded.onSuccess(challenge);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            onDataLoaded.onFail(databaseError.getMessage());
                        }
                    });
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                onDataLoaded.onFail(databaseError.getMessage());

            }
        });
    }

    /**
     * Writes the post and a post_image action with no upload and closes the screen at once,
     * without waiting for either write.
     */
    @Override
    public void uploadPostNoMedia(final String challengeId, Post post, final IAddPostActivity activity) {
        String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        // Posts live under posts/<challengeId>/<postId>, the layout every post read in this class
        // expects.
        posts.child(challengeId).child(postId).setValue(post);
        String actionsKey = actions.push().getKey();
        Action action = new Action();
        action.setType("post_image");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionsKey).setValue(action);
        activity.finishActivity();
    }

    /**
     * The post is written only after the image upload succeeds; on failure the progress is
     * cancelled, the message shown, and nothing reaches the database.
     */
    @Override
    public void uploadPostImageMedia(Bitmap bitmap, final String challengeId, Post post, final IAddPostActivity view) {
        view.showProgress();
        // The post id is drawn first because it also names the storage object postsMedia/<postId>.
        final String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);

        // Type 0 marks an image post and 1 a video post, as the upload methods here set them.
        post.setType(0);
        PostMedia = firebaseStorage.getReference().child("postsMedia/" + postId);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();
        PostMedia.putBytes(data).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                view.cancelProgress();
                view.showDialog(exception.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                posts.child(challengeId).child(postId).setValue(post);
                // The URL is written after the post because setValue(post) replaces the whole post
                // node; the reverse order would erase postImages. Its key is the post id itself.
                posts.child(challengeId).child(postId).child("postImages").child(postId).setValue(taskSnapshot.getDownloadUrl().toString());

                String actionsKey = actions.push().getKey();
                Action action = new Action();
                action.setType("post_image");
                action.setChallengeId(challengeId);
                action.setPostId(postId);
                action.setOwner(firebaseAuth.getUid());
                action.setCreationDate(System.currentTimeMillis());
                actions.child(actionsKey).setValue(action);
                view.cancelProgress();
                view.finishActivity();
            }
        });
    }

    /**
     * Two uploads run in sequence: the video first, then the thumbnail bitmap; the post, carrying
     * both URLs, is written only after the second succeeds, and either failure cancels progress
     * and shows its message.
     */
    @Override
    public void uploadPostVideoMedia(final Bitmap bitmap, String filePath, final String challengeId, final Post post, final IAddPostActivity view) {
        final String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        post.setType(1);
        post_movies = firebaseStorage.getReference().child("post_movies/" + postId);
        // The explicit mp4 content type is stored as the object's metadata, since putFile is given
        // no type otherwise.
        StorageMetadata metadata = new StorageMetadata.Builder().setContentType("video/mp4").build();

        Uri uriFile = Uri.fromFile(new File(filePath));

        UploadTask uploadTask = post_movies.putFile(uriFile, metadata);
        uploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Handle unsuccessful uploads.
                view.cancelProgress();
                view.showDialog(exception.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                Uri downloadUrl = taskSnapshot.getDownloadUrl();
                post.setVideoUrl(downloadUrl.toString());
                // The thumbnail shares the postsMedia/<postId> naming used for image posts.
                PostMedia = firebaseStorage.getReference().child("postsMedia/" + postId);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] data = baos.toByteArray();
                PostMedia.putBytes(data).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        view.cancelProgress();
                        view.showDialog(exception.getMessage());
                    }
                }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        // The post is written once, with both URLs set, so readers never see a
                        // video post missing its thumbnail URL.
                        post.setVideoThumb(taskSnapshot.getDownloadUrl().toString());
                        posts.child(challengeId).child(postId).setValue(post);
                        view.cancelProgress();
                        view.finishActivity();
                    }
                });
            }
        });

        // This action is written right after the upload starts rather than from its callbacks, so
        // it exists whether or not the uploads later succeed.
        String actionsKey = actions.push().getKey();
        Action action = new Action();
        action.setType("post_video");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionsKey).setValue(action);
    }

    /**
     * Writes the post, the participant entry, a post_image action and finish notifications to the
     * other participants; these run independently and none waits for another. The uriList strings
     * are stored as given, with no upload here.
     */
    @Override
    public void uploadProofFromGallery(final String challengeId, final Post post, final List<String> uriList) {
        final String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        post.setType(0);


        posts.child(challengeId).child(postId).setValue(post)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // Images go in only after the post write succeeds, because writing the
                        // post replaces its node. Keys are the post id plus an index, e.g. post P
                        // with two images gives P0 and P1, which sort in list order for up to ten
                        // images.
                        if (task.isSuccessful()) {
                            int counter = 0;
                            for (String img : uriList) {
                                String key = postId + counter;
                                posts.child(challengeId).child(postId).child("postImages").child(key).setValue(img);
                                counter++;
                            }
                        }
                    }
                });

        // Rank is the participant count minus one, the count including the owner's entry and this
        // user's own entry from joining: owner plus this user gives 2 and rank 1, matching the
        // startAt(1) rank queries; with one earlier participant as well the count is 3 and rank 2.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Participant participant = new Participant();
                        participant.setPostId(postId);
                        participant.setStatus(1);
                        participant.setTimestamp(System.currentTimeMillis());
                        participant.setRank((int) dataSnapshot.getChildrenCount() - 1);
                        // The whole Participant replaces this user's entry, moving status from 0
                        // (joined) to 1 (proof waiting for review).
                        challenges.child(challengeId).child("participants").child(firebaseAuth.getUid()).setValue(participant);
                    }
                });


        String actionsKey = actions.push().getKey();
        Action action = new Action();
        action.setType("post_image");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionsKey).setValue(action);

        // A second, separate read of participants feeds the notification fan-out, one child at a
        // time.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot participantSnapshot) throws Exception {
                        String uid = participantSnapshot.getKey();
                        // Every participant except the sender is notified, which includes the
                        // owner since the owner's entry sits under participants too.
                        if (!uid.equals(firebaseAuth.getUid())) {
                            Notification notification = new Notification();
                            notification.setSender(firebaseAuth.getUid());
                            notification.setTimestamp(System.currentTimeMillis());
                            notification.setSeen(0);
                            notification.setMessage("is now finish this challenge.");
                            notification.setChallengeId(challengeId);
                            notification.setPostId(postId);
                            notification.setType("finish");
                            // notifications.push() only supplies a unique key; the notification
                            // itself is stored one level down under
                            // notifications/<receiver>/<key>.
                            String key = notifications.push().getKey();
                            notifications.child(uid).child(key).setValue(notification);
                        }
                    }
                });
    }

    /**
     * Same steps and order as uploadProofFromGallery; this version also passes an empty error
     * consumer to the notification fan-out, so read errors there are dropped.
     */
    @Override
    public void uploadProofFromCamera(final String challengeId, final Post post, final List<String> uriList) {
        final String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        post.setType(0);


        posts.child(challengeId).child(postId).setValue(post)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            int counter = 0;
                            for (String img : uriList) {
                                String key = postId + counter;
                                posts.child(challengeId).child(postId).child("postImages").child(key).setValue(img);
                                counter++;
                            }
                        }
                    }
                });

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Participant participant = new Participant();
                        participant.setPostId(postId);
                        participant.setStatus(1);
                        participant.setTimestamp(System.currentTimeMillis());
                        participant.setRank((int) dataSnapshot.getChildrenCount() - 1);
                        challenges.child(challengeId).child("participants").child(firebaseAuth.getUid()).setValue(participant);
                    }
                });


        String actionsKey = actions.push().getKey();
        Action action = new Action();
        action.setType("post_image");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionsKey).setValue(action);

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot participantSnapshot) throws Exception {
                        String uid = participantSnapshot.getKey();
                        if (!uid.equals(firebaseAuth.getUid())) {
                            Notification notification = new Notification();
                            notification.setSender(firebaseAuth.getUid());
                            notification.setTimestamp(System.currentTimeMillis());
                            notification.setSeen(0);
                            notification.setMessage("is now finish this challenge.");
                            notification.setChallengeId(challengeId);
                            notification.setPostId(postId);
                            notification.setType("finish");
                            String key = notifications.push().getKey();
                            notifications.child(uid).child(key).setValue(notification);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });


    }

    /**
     * Same steps as the gallery proof, but with post type 1, a post_video action and no image
     * keys; the post is written as passed in, so it carries whatever video fields the caller set.
     */
    @Override
    public void uploadProofFromVideo(final String challengeId, final Post post) {
        final String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        post.setType(1);
        posts.child(challengeId).child(postId).setValue(post);

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Participant participant = new Participant();
                        participant.setPostId(postId);
                        participant.setStatus(1);
                        participant.setTimestamp(System.currentTimeMillis());
                        // Same rank rule as the image proofs: participant count including the
                        // owner's entry, minus one.
                        participant.setRank((int) dataSnapshot.getChildrenCount() - 1);
                        challenges.child(challengeId).child("participants").child(firebaseAuth.getUid()).setValue(participant);
                    }
                });
        String actionsKey = actions.push().getKey();
        Action action = new Action();
        action.setType("post_video");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionsKey).setValue(action);

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot participantSnapshot) throws Exception {
                        String uid = participantSnapshot.getKey();
                        if (!uid.equals(firebaseAuth.getUid())) {
                            Notification notification = new Notification();
                            notification.setSender(firebaseAuth.getUid());
                            notification.setTimestamp(System.currentTimeMillis());
                            notification.setSeen(0);
                            notification.setMessage("is now finish this challenge.");
                            notification.setChallengeId(challengeId);
                            notification.setPostId(postId);
                            notification.setType("finish");
                            String key = notifications.push().getKey();
                            notifications.child(uid).child(key).setValue(notification);
                        }
                    }
                });

    }

    /**
     * Listens to child events under posts/<challengeId>: ADDED fires once for each existing post
     * and then for each new one, while changes and removals are ignored. The subscription is not
     * kept, so it runs until the reference stops emitting.
     */
    @Override
    public void getchallengePosts(String challengeId, final IDataManager.OnDataLoaded<Post> onDataLoaded) {
        RxFirebaseDatabase.observeChildEvent(posts.child(challengeId)).subscribe(new Consumer<RxFirebaseChildEvent<DataSnapshot>>() {
            @Override
            public void accept(RxFirebaseChildEvent<DataSnapshot> dataSnapshotRxFirebaseChildEvent) throws Exception {
                if (dataSnapshotRxFirebaseChildEvent.getEventType() == RxFirebaseChildEvent.EventType.ADDED) {
                    DataSnapshot snapshot = dataSnapshotRxFirebaseChildEvent.getValue();
                    Log.i("*******", snapshot.getKey());
                    // A post that fails to deserialize is skipped by the empty catch, and the
                    // stream carries on with the next event.
                    try {
                        Post post = snapshot.getValue(Post.class);
                        // The key is copied into the post because the stored value does not carry
                        // its own id.
                        post.setId(snapshot.getKey());
                        onDataLoaded.onSuccess(post);
                    } catch (Exception ex) {

                    }
                }
            }
        });
    }

    /**
     * Marks following/<me>/<them> and notifies the followed user; the followers node is not
     * touched.
     */
    @Override
    public void followUser(String userId) {
        following.child(firebaseAuth.getUid()).child(userId).setValue(1);
        Notification notification = new Notification();
        notification.setSender(firebaseAuth.getUid());
        notification.setTimestamp(System.currentTimeMillis());
        notification.setSeen(0);
        notification.setMessage("is now following you.");
        notification.setType("follow");
        String key = notifications.push().getKey();
        notifications.child(userId).child(key).setValue(notification);

    }

    /**
     * Removes only the following entry; the follow notification already sent stays.
     */
    @Override
    public void UnfollowUser(String userId) {
        following.child(firebaseAuth.getUid()).child(userId).removeValue();
    }

    /**
     * Sets the like flag, then reads the post to find its owner for the notification.
     */
    @Override
    public void likeAPost(final String challengeId, final String postId) {
        likes.child(postId).child(firebaseAuth.getUid()).setValue(1);
        posts.child(challengeId).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Post post = dataSnapshot.getValue(Post.class);
                // A transaction retries its function if another client changes the count
                // meanwhile; a missing likesCount counts as 0, e.g. null becomes 1 and 4 becomes
                // 5.
                posts.child(challengeId).child(postId).child("likesCount").runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer count = mutableData.getValue(Integer.class);
                        mutableData.setValue((count == null ? 0 : count) + 1);
                        return Transaction.success(mutableData);
                    }

                    @Override
                    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {

                    }
                });
                // No notification for liking one's own post; the owner's id comes from the post
                // read above.
                if (!post.getUserId().equals(firebaseAuth.getUid())) {
                    Notification notification = new Notification();
                    notification.setSender(firebaseAuth.getUid());
                    notification.setTimestamp(System.currentTimeMillis());
                    notification.setSeen(0);
                    notification.setMessage("You've got a new like.");
                    notification.setType("like");
                    String nKey = notifications.push().getKey();
                    notifications.child(post.getUserId()).child(nKey).setValue(notification);
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Unlike likeAPost, the count comes from reading the whole challenge and is written back as
     * likesCount + 1 in a separate write, e.g. 4 becomes 5.
     */
    @Override
    public void likeChallenge(final String challengeId) {
        likes.child(challengeId).child(firebaseAuth.getUid()).setValue(1);
        challenges.child(challengeId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                int likesCount = challenge.getLikesCount();
                challenges.child(challengeId).child("likesCount").setValue(likesCount + 1);

                if (!challenge.getUserId().equals(firebaseAuth.getUid())) {
                    Notification notification = new Notification();
                    notification.setSender(firebaseAuth.getUid());
                    notification.setTimestamp(System.currentTimeMillis());
                    notification.setSeen(0);
                    notification.setMessage("You've got a new like.");
                    notification.setType("like challenge");
                    String nKey = notifications.push().getKey();
                    notifications.child(challenge.getUserId()).child(nKey).setValue(notification);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Same read-then-write pattern on actions/<actionId>; the action's owner gets a like
     * participate notification.
     */
    @Override
    public void likeAction(final String actionId) {
        likes.child(actionId).child(firebaseAuth.getUid()).setValue(1);
        actions.child(actionId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Action action = dataSnapshot.getValue(Action.class);
                int likesCount = action.getLikesCount();
                actions.child(actionId).child("likesCount").setValue(likesCount + 1);

                if (!action.getOwner().equals(firebaseAuth.getUid())) {
                    Notification notification = new Notification();
                    notification.setSender(firebaseAuth.getUid());
                    notification.setTimestamp(System.currentTimeMillis());
                    notification.setSeen(0);
                    notification.setMessage("You've got a new like.");
                    notification.setType("like participate");
                    String nKey = notifications.push().getKey();
                    notifications.child(action.getOwner()).child(nKey).setValue(notification);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Removes the like flag and writes likesCount - 1 from a fresh read of the post, e.g. 5
     * becomes 4.
     */
    @Override
    public void UnlikePost(final String challengeId, final String postId) {
        likes.child(postId).child(firebaseAuth.getUid()).removeValue();
        posts.child(challengeId).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Post post = dataSnapshot.getValue(Post.class);
                int count = post.getLikesCount();
                posts.child(challengeId).child(postId).child("likesCount").setValue(count - 1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Challenge counterpart of UnlikePost; the count is taken from the whole challenge snapshot.
     */
    @Override
    public void UnlikeChallenge(final String challengeId) {
        likes.child(challengeId).child(firebaseAuth.getUid()).removeValue();
        challenges.child(challengeId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                int likesCount = challenge.getLikesCount();
                challenges.child(challengeId).child("likesCount").setValue(likesCount - 1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Action counterpart of UnlikePost; no notification is sent on unliking.
     */
    @Override
    public void UnlikeAction(final String actionId) {
        likes.child(actionId).child(firebaseAuth.getUid()).removeValue();
        actions.child(actionId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Action action = dataSnapshot.getValue(Action.class);
                int likesCount = action.getLikesCount();
                actions.child(actionId).child("likesCount").setValue(likesCount - 1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Stores the comment under comments/<postId>/<key>, and once that write completes, successful
     * or not, bumps the post's commentsCount and notifies. Receivers are every commenter plus the
     * post owner minus the sender, each once: commenters A, A, B on a post by C, sent by B, notify
     * A and C.
     */
    @Override
    public void setComment(final String challengeId, final String postId, String comment, long timeStamp) {
        this.comments = new Comment();
        this.comments.setComment(comment);
        this.comments.setDate(timeStamp);
        this.comments.setUserId(firebaseAuth.getUid());
        // The key comes from push() on the comments root but is used one level down under the post
        // id; only its uniqueness matters.
        String commentId = this.comment.push().getKey();
        this.comment.child(postId).child(commentId).setValue(this.comments)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        posts.child(challengeId).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Post post = dataSnapshot.getValue(Post.class);
                                // Count is read with the whole post and written back plus one,
                                // e.g. 2 becomes 3.
                                int newCount = post.getCommentsCount() + 1;
                                posts.child(challengeId).child(postId).child("commentsCount").setValue(newCount);
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });

                        // Read after the write completes, so the sender's new comment is in the
                        // snapshot; the sender is removed from the set later.
                        RxFirebaseDatabase.observeSingleValueEvent(FireBaseHelper.this.comment.child(postId)).toObservable()
                                .subscribe(new Consumer<DataSnapshot>() {
                                    @Override
                                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                                        if (dataSnapshot.exists()) {
                                            // A HashSet keeps each receiver once however many
                                            // comments they left.
                                            final HashSet<String> receivers = new HashSet<>();
                                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                                Comment comment2 = snapshot.getValue(Comment.class);
                                                if (comment2 != null) {
                                                    receivers.add(comment2.getUserId());
                                                }
                                            }
                                            RxFirebaseDatabase.observeSingleValueEvent(posts.child(challengeId).child(postId).child("userId")).toObservable()
                                                    .subscribe(new Consumer<DataSnapshot>() {
                                                        @Override
                                                        public void accept(DataSnapshot ownerSnapshot) throws Exception {
                                                            // The owner is added only after the commenters, so
                                                            // removing the sender's uid next also covers a
                                                            // sender who owns the post.
                                                            receivers.add(ownerSnapshot.getValue(String.class));
                                                            receivers.remove(firebaseAuth.getUid());
                                                            for (String receiver : receivers) {
                                                                Notification notification = new Notification();
                                                                notification.setSender(firebaseAuth.getUid());
                                                                notification.setTimestamp(System.currentTimeMillis());
                                                                notification.setSeen(0);
                                                                notification.setMessage("You've got a new comment.");
                                                                notification.setType("comment post");
                                                                String key = notifications.push().getKey();
                                                                notifications.child(receiver).child(key).setValue(notification);
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });

                    }
                });
    }

    /**
     * Unlike setComment, receivers are not deduplicated and the owner is not added: each comment
     * by someone else yields one notification to its author, e.g. two comments by A give A two
     * notifications.
     */
    @Override
    public void setChallengeComment(final String challengeId, String comment, long timeStamp) {
        this.comments = new Comment();
        this.comments.setComment(comment);
        this.comments.setDate(timeStamp);
        this.comments.setUserId(firebaseAuth.getUid());
        String commentId = this.comment.push().getKey();
        this.comment.child(challengeId).child(commentId).setValue(this.comments)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        challenges.child(challengeId).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                                // Count comes from reading the whole challenge, e.g. 0 becomes 1.
                                int newCount = challenge.getCommentsCount() + 1;
                                challenges.child(challengeId).child("commentsCount").setValue(newCount);
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });

                        RxFirebaseDatabase.observeSingleValueEvent(FireBaseHelper.this.comment.child(challengeId)).toObservable()
                                .subscribe(new Consumer<DataSnapshot>() {
                                    @Override
                                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                                        if (dataSnapshot.exists()) {
                                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                                Comment comment2 = snapshot.getValue(Comment.class);
                                                // Comments by the sender, including the one just
                                                // written, are skipped.
                                                if (comment2 != null && !comment2.getUserId().equals(firebaseAuth.getUid())) {
                                                    Notification notification = new Notification();
                                                    notification.setSender(firebaseAuth.getUid());
                                                    notification.setTimestamp(System.currentTimeMillis());
                                                    notification.setSeen(0);
                                                    notification.setMessage("You've got a new comment.");
                                                    notification.setType("comment challenge");
                                                    String key = notifications.push().getKey();
                                                    notifications.child(comment2.getUserId()).child(key).setValue(notification);
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Same flow as setChallengeComment applied to actions/<actionId>, with notification type
     * comment participation.
     */
    @Override
    public void setActionComment(final String actionId, String comment, long timeStamp) {
        this.comments = new Comment();
        this.comments.setComment(comment);
        this.comments.setDate(timeStamp);
        this.comments.setUserId(firebaseAuth.getUid());
        String commentId = this.comment.push().getKey();
        this.comment.child(actionId).child(commentId).setValue(this.comments)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        actions.child(actionId).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Action action = dataSnapshot.getValue(Action.class);
                                int newCount = action.getCommentsCount() + 1;
                                actions.child(actionId).child("commentsCount").setValue(newCount);
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });

                        RxFirebaseDatabase.observeSingleValueEvent(FireBaseHelper.this.comment.child(actionId)).toObservable()
                                .subscribe(new Consumer<DataSnapshot>() {
                                    @Override
                                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                                        if (dataSnapshot.exists()) {
                                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                                Comment comment2 = snapshot.getValue(Comment.class);
                                                if (comment2 != null && !comment2.getUserId().equals(firebaseAuth.getUid())) {
                                                    Notification notification = new Notification();
                                                    notification.setSender(firebaseAuth.getUid());
                                                    notification.setTimestamp(System.currentTimeMillis());
                                                    notification.setSeen(0);
                                                    notification.setMessage("You've got a new comment.");
                                                    notification.setType("comment participation");
                                                    String key = notifications.push().getKey();
                                                    notifications.child(comment2.getUserId()).child(key).setValue(notification);
                                                }
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * The removal and the count update are issued independently; commentsCount is read back with
     * the post and written as one less, e.g. 3 becomes 2.
     */
    @Override
    public void deleteComment(final String challengeId, final String postId, String commentId) {
        this.comment.child(postId).child(commentId).removeValue();
        posts.child(challengeId).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Post post = dataSnapshot.getValue(Post.class);
                int newCount = post.getCommentsCount() - 1;
                posts.child(challengeId).child(postId).child("commentsCount").setValue(newCount);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Challenge counterpart of deleteComment; the comment id is used under comments/<challengeId>.
     */
    @Override
    public void deleteChallengeComment(final String challengeId, String commentId) {
        this.comment.child(challengeId).child(commentId).removeValue();
        challenges.child(challengeId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                int newCount = challenge.getCommentsCount() - 1;
                challenges.child(challengeId).child("commentsCount").setValue(newCount);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Action counterpart of deleteComment, lowering actions/<actionId>/commentsCount by one.
     */
    @Override
    public void deleteActionComment(final String actionId, String commentId) {
        this.comment.child(actionId).child(commentId).removeValue();
        actions.child(actionId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Action action = dataSnapshot.getValue(Action.class);
                int newCount = action.getCommentsCount() - 1;
                actions.child(actionId).child("commentsCount").setValue(newCount);

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Persistent listener on comments/<id>: every change rebuilds the full list in key order,
     * which for push keys is creation order; the Comment objects carry no id.
     */
    @Override
    public void getComments(String id, final IDataManager.OnDataLoaded<List<Comment>> onDataLoaded) {
        comment.child(id).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                commentsList = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Comment comment1 = snapshot.getValue(Comment.class);
                    commentsList.add(comment1);
                }
                onDataLoaded.onSuccess(commentsList);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                onDataLoaded.onFail(databaseError.getMessage());
            }
        });
    }

    /**
     * Reads followers/<userId> once, then fetches each follower's user node and delivers users one
     * by one as reads finish. An empty followers node completes without a snapshot, so neither
     * onSuccess nor onFail is called.
     */
    @Override
    public void getFollowers(String userId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        final List<Maybe<DataSnapshot>> dataSnapshotMaybe = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        final Consumer<Throwable> failed = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDataLoaded.onFail(throwable.getMessage());
            }
        };
        RxFirebaseDatabase.observeSingleValueEvent(followers.child(userId))
                .flatMap(new Function<DataSnapshot, MaybeSource<Observable<String>>>() {
                    @Override
                    public MaybeSource<Observable<String>> apply(DataSnapshot dataSnapshot) throws Exception {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            keys.add(snapshot.getKey());
                        }
                        // The keys are wrapped as one Observable value so the next stage can turn
                        // each into a read.
                        return Maybe.just(Observable.fromIterable(keys));
                    }
                })
                .flatMap(new Function<Observable<String>, MaybeSource<Observable<Maybe<DataSnapshot>>>>() {
                    @Override
                    public MaybeSource<Observable<Maybe<DataSnapshot>>> apply(Observable<String> stringObservable) throws Exception {
                        // fromIterable emits synchronously on subscribe, so dataSnapshotMaybe is
                        // fully built before the next line wraps it; each Maybe reads only when
                        // subscribed below.
                        stringObservable.subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String follower) throws Exception {
                                dataSnapshotMaybe.add(RxFirebaseDatabase.observeSingleValueEvent(users.child(follower)));
                            }
                        });
                        return Maybe.just(Observable.fromIterable(dataSnapshotMaybe));
                    }
                })
                .subscribe(new Consumer<Observable<Maybe<DataSnapshot>>>() {
                    @Override
                    public void accept(Observable<Maybe<DataSnapshot>> maybeObservable) throws Exception {
                        maybeObservable.subscribe(new Consumer<Maybe<DataSnapshot>>() {
                            @Override
                            public void accept(Maybe<DataSnapshot> dataSnapshotMaybe) throws Exception {
                                // A failed user read goes to onFail through failed, while a
                                // missing user node completes empty and is skipped.
                                dataSnapshotMaybe.subscribe(new Consumer<DataSnapshot>() {
                                    @Override
                                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                                        User user = dataSnapshot.getValue(User.class);
                                        // The user record does not hold its own key, so the id is
                                        // copied from the snapshot.
                                        user.setId(dataSnapshot.getKey());
                                        onDataLoaded.onSuccess(user);
                                    }
                                }, failed);

                            }
                        });
                    }
                }, failed);

    }

    /**
     * Same pipeline over following/<userId>; the variable named follower holds a followed user's
     * id.
     */
    @Override
    public void getFollowings(final String userId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        final List<Maybe<DataSnapshot>> dataSnapshotMaybe = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        final Consumer<Throwable> failed = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDataLoaded.onFail(throwable.getMessage());
            }
        };

        RxFirebaseDatabase.observeSingleValueEvent(following.child(userId))
                .flatMap(new Function<DataSnapshot, MaybeSource<Observable<String>>>() {
                    @Override
                    public MaybeSource<Observable<String>> apply(DataSnapshot dataSnapshot) throws Exception {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            keys.add(snapshot.getKey());
                        }
                        return Maybe.just(Observable.fromIterable(keys));
                    }
                })
                .flatMap(new Function<Observable<String>, MaybeSource<Observable<Maybe<DataSnapshot>>>>() {
                    @Override
                    public MaybeSource<Observable<Maybe<DataSnapshot>>> apply(Observable<String> stringObservable) throws Exception {
                        stringObservable.subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String follower) throws Exception {
                                dataSnapshotMaybe.add(RxFirebaseDatabase.observeSingleValueEvent(users.child(follower)));
                            }
                        });
                        return Maybe.just(Observable.fromIterable(dataSnapshotMaybe));
                    }
                })
                .subscribe(new Consumer<Observable<Maybe<DataSnapshot>>>() {
                    @Override
                    public void accept(Observable<Maybe<DataSnapshot>> maybeObservable) throws Exception {
                        maybeObservable.subscribe(new Consumer<Maybe<DataSnapshot>>() {
                            @Override
                            public void accept(Maybe<DataSnapshot> dataSnapshotMaybe) throws Exception {
                                dataSnapshotMaybe.subscribe(new Consumer<DataSnapshot>() {
                                    @Override
                                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                                        User user = dataSnapshot.getValue(User.class);
                                        user.setId(dataSnapshot.getKey());
                                        onDataLoaded.onSuccess(user);
                                    }
                                }, failed);
                            }
                        });
                    }
                }, failed);

    }

    /**
     * Reads the challenge, keeps the participant keys other than the owner's, and delivers each
     * participant's user record separately, in the order the reads finish.
     */
    @Override
    public void getChallengeParticipants(String challengeId, final IDataManager.OnDataLoaded<User> onDataLoaded) {

        // keys and dataSnapshotMaybe are instance fields, reset at the start of each call.
        dataSnapshotMaybe = new ArrayList<>();
        keys = new ArrayList<>();

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(DataSnapshot dataSnapshot) throws Exception {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        for (DataSnapshot snapshot : dataSnapshot.child("participants").getChildren()) {
                            // PostChallenge puts the owner under participants too, so comparing
                            // with the challenge's userId keeps the owner out of this list.
                            if (!snapshot.getKey().equals(challenge.getUserId())) {
                                keys.add(snapshot.getKey());
                            }
                        }
                        return Observable.fromIterable(keys);
                    }
                }).flatMap(new Function<String, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(String key) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(key)).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot participantDataSnapshot) throws Exception {
                User user = participantDataSnapshot.getValue(User.class);
                user.setId(participantDataSnapshot.getKey());
                onDataLoaded.onSuccess(user);
            }
        });

    }

    /**
     * Server-side filter on status 3, the value acceptProof writes; each match becomes a user read
     * and is delivered one by one.
     */
    @Override
    public void getApprovedChallengers(String challengeId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants").orderByChild("status").equalTo(3))
                .toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot participant) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(participant.getKey())).toObservable();
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());
                onDataLoaded.onSuccess(user);
            }
        });


    }

    /**
     * Filters ranks 1 to 10 on the server and status 3 on the client, then delivers one list once
     * the last user read arrives. With four accepted among those ranks, approvedChildrenCount is 4
     * and onSuccess fires on the fourth user.
     */
    @Override
    public void getTopTenApprovedChallengers(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        approvedChildrenCount = 0;
        approvedTopTen = new ArrayList<>();
        approvedChildrenCounter = 0;
        // The range includes both ends, so ranks 1 through 10 match and rank 11 starts the rest
        // list.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants").orderByChild("rank").startAt(1).endAt(10))
                // A query matching nobody completes empty, with no snapshot: the list is empty.
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        onDataLoaded.onSuccess(new ArrayList<User>());
                    }
                }).toObservable()

                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot participantsDataSnapshot) throws Exception {

                        List<DataSnapshot> dataSnapshots = new ArrayList<>();
                        for (DataSnapshot snapshot : participantsDataSnapshot.getChildren()) {
                            // Status is checked here because a database query can order and range
                            // on only one child, and this one uses rank.
                            if (snapshot.getValue(Participant.class).getStatus() == 3) {
                                dataSnapshots.add(snapshot);
                            }
                        }

                        // With ranks in range but none accepted, an empty list goes out here and
                        // no user read follows.
                        if (dataSnapshots.size() == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }
                        approvedChildrenCount = dataSnapshots.size();
                        return Observable.fromIterable(dataSnapshots);
                    }
                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot participant) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(participant.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot userDataSnapShot) throws Exception {
                User user = userDataSnapShot.getValue(User.class);
                user.setId(userDataSnapShot.getKey());
                // Reads finish in any order, so the number of arrivals, not the rank, decides when
                // the list is complete; the list itself is in arrival order.
                approvedChildrenCounter++;
                if (approvedChildrenCounter == approvedChildrenCount) {
                    approvedTopTen.add(user);
                    onDataLoaded.onSuccess(approvedTopTen);
                } else {
                    approvedTopTen.add(user);
                }
            }
        });
    }

    /**
     * Same as the top-ten version for ranks 11 and up, using the fields ending in 2 so both lists
     * can load at once.
     */
    @Override
    public void getRestApprovedChallengers(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        approvedChildrenCount2 = 0;
        approvedTopTen2 = new ArrayList<>();
        approvedChildrenCounter2 = 0;
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants").orderByChild("rank").startAt(11))
                // A query matching nobody completes empty, with no snapshot: the list is empty.
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        onDataLoaded.onSuccess(new ArrayList<User>());
                    }
                }).toObservable()

                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot participantsDataSnapshot) throws Exception {

                        List<DataSnapshot> dataSnapshots = new ArrayList<>();
                        for (DataSnapshot snapshot : participantsDataSnapshot.getChildren()) {
                            if (snapshot.getValue(Participant.class).getStatus() == 3) {
                                dataSnapshots.add(snapshot);
                            }
                        }

                        if (dataSnapshots.size() == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }
                        approvedChildrenCount2 = dataSnapshots.size();
                        return Observable.fromIterable(dataSnapshots);
                    }
                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot participant) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(participant.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot userDataSnapShot) throws Exception {
                User user = userDataSnapShot.getValue(User.class);
                user.setId(userDataSnapShot.getKey());
                approvedChildrenCounter2++;
                if (approvedChildrenCounter2 == approvedChildrenCount2) {
                    approvedTopTen2.add(user);
                    onDataLoaded.onSuccess(approvedTopTen2);
                } else {
                    approvedTopTen2.add(user);
                }
            }
        });

    }

    /**
     * Status 1 is what the uploadProof methods write when a proof is submitted, so these are
     * proofs awaiting review.
     */
    @Override
    public void getWaitingChallengers(String challengeId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants").orderByChild("status").equalTo(1))
                .toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot participant) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(participant.getKey())).toObservable();
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());
                onDataLoaded.onSuccess(user);
            }
        });


    }

    /**
     * Top-ten variant for status 1, counted through counter, childrenCount and participantList.
     */
    @Override
    public void getTopTenWaiting(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        childrenCount = 0;
        participantList = new ArrayList<>();
        counter = 0;
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants").orderByChild("rank").startAt(1).endAt(10))
                // A query matching nobody completes empty, with no snapshot: the list is empty.
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        onDataLoaded.onSuccess(new ArrayList<User>());
                    }
                }).toObservable()

                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot participantsDataSnapshot) throws Exception {

                        List<DataSnapshot> dataSnapshots = new ArrayList<>();
                        for (DataSnapshot snapshot : participantsDataSnapshot.getChildren()) {
                            // Only proofs waiting for review pass; accepted and rejected entries
                            // in the same rank range are dropped.
                            if (snapshot.getValue(Participant.class).getStatus() == 1) {
                                dataSnapshots.add(snapshot);
                            }
                        }

                        if (dataSnapshots.size() == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }
                        childrenCount = dataSnapshots.size();
                        return Observable.fromIterable(dataSnapshots);
                    }
                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot participant) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(participant.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot userDataSnapShot) throws Exception {
                User user = userDataSnapShot.getValue(User.class);
                user.setId(userDataSnapShot.getKey());
                // Example: three waiting entries set childrenCount to 3, so the first two users
                // are only added and the third triggers onSuccess.
                counter++;
                if (counter == childrenCount) {
                    participantList.add(user);
                    onDataLoaded.onSuccess(participantList);
                } else {
                    participantList.add(user);
                }
            }
        });
    }

    /**
     * Ranks 11 and up with status 1, using the fields ending in 2.
     */
    @Override
    public void getRestWaitingCHallengers(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        childrenCount2 = 0;
        participantList2 = new ArrayList<>();
        counter2 = 0;
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants").orderByChild("rank").startAt(11))
                // A query matching nobody completes empty, with no snapshot: the list is empty.
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        onDataLoaded.onSuccess(new ArrayList<User>());
                    }
                }).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot participantsDataSnapshot) throws Exception {

                        List<DataSnapshot> dataSnapshots = new ArrayList<>();
                        for (DataSnapshot snapshot : participantsDataSnapshot.getChildren()) {
                            if (snapshot.getValue(Participant.class).getStatus() == 1) {
                                dataSnapshots.add(snapshot);
                            }
                        }

                        if (dataSnapshots.size() == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }
                        childrenCount2 = dataSnapshots.size();
                        return Observable.fromIterable(dataSnapshots);
                    }
                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot participant) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(participant.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot userDataSnapShot) throws Exception {
                User user = userDataSnapShot.getValue(User.class);
                user.setId(userDataSnapShot.getKey());
                counter2++;
                if (counter2 == childrenCount2) {
                    participantList2.add(user);
                    onDataLoaded.onSuccess(participantList2);
                } else {
                    participantList2.add(user);
                }
            }
        });
    }

    /**
     * Status 2 is the value rejectProof writes.
     */
    @Override
    public void getRejectedChallengers(String challengeId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants").orderByChild("status").equalTo(2))
                .toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot participant) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(participant.getKey())).toObservable();
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());
                onDataLoaded.onSuccess(user);
            }
        });
    }

    /**
     * Takes every participant ranked 1 or higher regardless of status; entries whose rank is
     * missing or below 1, including the owner's plain entry, are left out.
     */
    @Override
    public void getAllChallengers(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        allChildrenCount = 0;
        allChildrenCounter = 0;
        all = new ArrayList<>();
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants").orderByChild("rank").startAt(1))
                // A query matching nobody completes empty, with no snapshot: the list is empty.
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        onDataLoaded.onSuccess(new ArrayList<User>());
                    }
                }).toObservable()

                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot participantsDataSnapshot) throws Exception {

                        // The count comes straight from the snapshot, e.g. five ranked
                        // participants set allChildrenCount to 5 and the list is delivered with
                        // the fifth arriving user.
                        allChildrenCount = (int) participantsDataSnapshot.getChildrenCount();


                        if (allChildrenCount == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }

                        return Observable.fromIterable(participantsDataSnapshot.getChildren());
                    }
                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot participant) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(participant.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot userDataSnapShot) throws Exception {
                User user = userDataSnapShot.getValue(User.class);
                user.setId(userDataSnapShot.getKey());
                allChildrenCounter++;
                if (allChildrenCounter == allChildrenCount) {
                    all.add(user);
                    onDataLoaded.onSuccess(all);
                } else {
                    all.add(user);
                }
            }
        });
    }

    /**
     * Drives one list row directly: a participant gets the participated badge; otherwise
     * invites/<challengeId> decides between a disabled, dimmed invited label and the invite
     * button. The user object is flagged to match.
     */
    @Override
    public void getInviteStatus(String challengeId, final User user, final InvitePeopleAdapter.MyViewHolder holder) {

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants"))
                .flatMap(new Function<DataSnapshot, MaybeSource<Boolean>>() {
                    @Override
                    public MaybeSource<Boolean> apply(DataSnapshot snapshot) throws Exception {
                        if (snapshot.hasChild(user.getId())) {
                            holder.participated.setVisibility(View.VISIBLE);
                            user.setParticiped(true);
                            return Maybe.just(true);
                        } else {
                            return Maybe.just(false);
                        }
                    }
                }).flatMap(new Function<Boolean, MaybeSource<String>>() {
            @Override
            public MaybeSource<String> apply(final Boolean isParticipated) throws Exception {
                if (!isParticipated) {
                    RxFirebaseDatabase.observeSingleValueEvent(invites.child(challengeId)).subscribe(new Consumer<DataSnapshot>() {
                        @Override
                        public void accept(DataSnapshot dataSnapshot) throws Exception {
                            if (dataSnapshot.hasChild(user.getId())) {
                                user.setInvited(true);
                                holder.invited.setVisibility(View.VISIBLE);
                                holder.invited.setEnabled(false);
                                holder.invited.setAlpha(0.7f);
                            } else {
                                holder.invite.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
                // The returned value is ignored; the invite read runs in its own subscription
                // inside this step.
                return Maybe.just("");
            }
        }).subscribe();
    }

    /**
     * Joins with status 0 and an empty postId; only when that write succeeds does it log a
     * participate action and deduct 10 points, the amount checkUserPointsForChallengeParticipation
     * checks for.
     */
    @Override
    public void participateToChallenge(final String challengeId) {
        Participant participant = new Participant();
        participant.setPostId("");
        participant.setStatus(0);
        participant.setTimestamp(System.currentTimeMillis());
        // The entry is keyed by the joiner's uid, so joining again replaces the earlier entry,
        // including any status or rank it had.
        challenges.child(challengeId).child("participants").child(firebaseAuth.getUid()).setValue(participant)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        String actionsKey = actions.push().getKey();
                        Action action = new Action();
                        action.setType("participate");
                        action.setChallengeId(challengeId);
                        action.setOwner(firebaseAuth.getUid());
                        action.setCreationDate(System.currentTimeMillis());
                        actions.child(actionsKey).setValue(action);

                        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points")).toObservable()
                                .subscribe(new Consumer<DataSnapshot>() {
                                    @Override
                                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                                        Integer points = dataSnapshot.getValue(Integer.class);
                                        // Read-then-write deduction, e.g. 35 points become 25.
                                        points -= 10;
                                        dataSnapshot.getRef().setValue(points);
                                    }
                                });

                    }
                });

    }

    /**
     * Uses the Challenges.Challenge model, a different class from the Challenge imported at the
     * top; a missing challenge completes empty and reaches neither callback.
     */
    @Override
    public void getChallenge(String challengeId, final IDataManager.OnDataLoaded<com.obvelin.tagit.Model.Challenges.Challenge> onDataLoaded) {

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)).subscribe(new MaybeObserver<DataSnapshot>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(DataSnapshot dataSnapshot) {
                com.obvelin.tagit.Model.Challenges.Challenge challenge = dataSnapshot.getValue(com.obvelin.tagit.Model.Challenges.Challenge.class);
                onDataLoaded.onSuccess(challenge);
            }

            @Override
            public void onError(Throwable e) {
                onDataLoaded.onFail(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Compares the stored challenges/<id>/userId with the current uid and reports true for the
     * owner.
     */
    @Override
    public void checkChallengeOwner(String challengeId, final IDataManager.onCheckChallengeOwner onCheckChallengeOwner) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("userId")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        String id = dataSnapshot.getValue(String.class);
                        if (id.equals(firebaseAuth.getUid())) {
                            onCheckChallengeOwner.onResponse(true);
                        } else {
                            onCheckChallengeOwner.onResponse(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCheckChallengeOwner.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Reads the visiblity child, spelled as stored, and reports true for 0 and false for any other
     * number; a missing value goes to onFail.
     */
    @Override
    public void getChallengePrivacy(String challengeId, final IDataManager.onCheckChallengePrivacy onCheckChallengePrivacy) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("visiblity")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Integer num = dataSnapshot.getValue(Integer.class);

                        if (num != null) {
                            if (num == 0) {
                                onCheckChallengePrivacy.onResponse(true);
                            } else {
                                onCheckChallengePrivacy.onResponse(false);
                            }
                        } else {
                            onCheckChallengePrivacy.onFail("something is wrong please try again");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCheckChallengePrivacy.onFail(throwable.getMessage());
                    }
                });

    }

    /**
     * The owner counts as a participant, and so does anyone with an entry under participants,
     * whatever its status.
     */
    @Override
    public void checkUserParticipation(String challengeId, final IDataManager.onCheckUserParticipation onCheckUserParticipation) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.child("userId").getValue().toString().equals(firebaseAuth.getUid())) {
                            onCheckUserParticipation.onResponse(true);
                        } else if (dataSnapshot.child("participants").hasChild(firebaseAuth.getUid())) {
                            onCheckUserParticipation.onResponse(true);
                        } else {
                            onCheckUserParticipation.onResponse(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCheckUserParticipation.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Looks for the current user's id under invites/<challengeId>, the layout inviteFriends
     * writes.
     */
    @Override
    public void checkUserChallengeInvitaion(String challengeId, final IDataManager.onCHeckUserChallengeInvitation onCHeckUserChallengeInvitation) {
        RxFirebaseDatabase.observeSingleValueEvent(invites.child(challengeId))
                // A challenge nobody is invited to completes empty, with no snapshot: not invited.
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        onCHeckUserChallengeInvitation.onResponse(false);
                    }
                }).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.hasChild(FirebaseAuth.getInstance().getUid())) {
                            onCHeckUserChallengeInvitation.onResponse(true);
                        } else {
                            onCHeckUserChallengeInvitation.onResponse(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onCHeckUserChallengeInvitation.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * The invitation is keyed by friend id, so a later invite to the same friend replaces the
     * earlier one, while a new notification is added each time.
     */
    @Override
    public void inviteFriends(String challengeId, String friendId, Invitation invitation) {
        invitation.setInvitedBy(firebaseAuth.getUid());
        invites.child(challengeId).child(friendId).setValue(invitation);
        Notification notification = new Notification();
        notification.setSender(firebaseAuth.getUid());
        notification.setTimestamp(System.currentTimeMillis());
        notification.setSeen(0);
        notification.setMessage("invited you to");
        notification.setChallengeId(challengeId);
        notification.setType("invite");
        String key = notifications.push().getKey();
        notifications.child(friendId).child(key).setValue(notification);

    }

    /**
     * Chat partners are the union of followers and followings: followers {a, b} and following {b,
     * c} give keys a, b, b, c, reduced to a, b, c in no set order, then each user is read and
     * delivered as it arrives. With both nodes empty nothing is delivered.
     */
    @Override
    public void getUsersToChatWith(final IDataManager.OnDataLoaded<User> onDataLoaded) {
        final List<String> userKeys = new ArrayList<>();
        RxFirebaseDatabase.observeSingleValueEvent(followers.child(firebaseAuth.getUid()))
                // No followers completes empty, with no snapshot: the followings stand in for them.
                .switchIfEmpty(RxFirebaseDatabase.observeSingleValueEvent(following.child(firebaseAuth.getUid())))
                .flatMap(new Function<DataSnapshot, MaybeSource<DataSnapshot>>() {
                    // When followers are missing, switchIfEmpty passes the followings snapshot in
                    // here, so followings are read twice and the set below removes the repeats.
                    @Override
                    public MaybeSource<DataSnapshot> apply(DataSnapshot followersDataSnapshot) throws Exception {
                        for (DataSnapshot follower : followersDataSnapshot.getChildren()) {
                            /* Add followers uid to userKeys so we can chat with them */
                            userKeys.add(follower.getKey());
                        }
                        // Following nobody completes empty: the followers are listed alone.
                        return RxFirebaseDatabase.observeSingleValueEvent(following.child(firebaseAuth.getUid())).defaultIfEmpty(followersDataSnapshot);
                    }
                }).flatMap(new Function<DataSnapshot, MaybeSource<Observable<String>>>() {
            @Override
            public MaybeSource<Observable<String>> apply(DataSnapshot followingsDataSnapshot) throws Exception {
                for (DataSnapshot following : followingsDataSnapshot.getChildren()) {
                    /* Add to userKeys so we can chat with them */
                    userKeys.add(following.getKey());
                }
                // Copying through a HashSet drops duplicates from the two sources and loses the
                // original order.
                HashSet<String> hashSet = new HashSet<>(userKeys);
                userKeys.clear();
                userKeys.addAll(hashSet);
                return Maybe.just(Observable.fromIterable(userKeys));
            }
        }).flatMap(new Function<Observable<String>, MaybeSource<Object>>() {
            @Override
            public MaybeSource<Object> apply(Observable<String> followerKeyObservable) throws Exception {
                // Each key starts an independent user read; users with no node complete empty and
                // are skipped, and read errors are dropped.
                followerKeyObservable.subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String key) {
                        RxFirebaseDatabase.observeSingleValueEvent(users.child(key))
                                .subscribe(new MaybeObserver<DataSnapshot>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(DataSnapshot dataSnapshot) {
                                        User user = dataSnapshot.getValue(User.class);
                                        user.setId(dataSnapshot.getKey());
                                        onDataLoaded.onSuccess(user);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

                // The placeholder value only lets the outer chain finish; results reach the caller
                // through onDataLoaded.
                return Maybe.just(new Object());
            }
        }).subscribe();

    }

    /* get the action list of the user feed */
    @Override
    public void getUserFeed(final IDataManager.OnDataLoaded<Action> onDataLoaded) {
        // feeds/<uid> holds action ids as keys; each is read from actions and delivered with its
        // key as id, in the order the reads finish.
        RxFirebaseDatabase.observeSingleValueEvent(feed.child(firebaseAuth.getUid()))
                .toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot actionDataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(actions.child(actionDataSnapshot.getKey()))
                                .toObservable();
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot actionDataSnapshot) throws Exception {
                Action action = actionDataSnapshot.getValue(Action.class);
                action.setId(actionDataSnapshot.getKey());
                onDataLoaded.onSuccess(action);

            }
        });

    }

    /**
     * One push key ties the message to both conversation indexes: key K between me and X writes
     * user-messages/me/X/K, user-messages/X/me/K and messages/K, so either side can list it.
     */
    @Override
    public void sendMessage(String id, Message message) {
        String key = messages.push().getKey();
        user_messages.child(firebaseAuth.getUid()).child(id).child(key).setValue(1);
        user_messages.child(id).child(firebaseAuth.getUid()).child(key).setValue(1);
        messages.child(key).setValue(message);

    }

    /**
     * Lists the conversation's keys once and reads each message; flatMap lets the replies
     * interleave, so delivery order need not match send order.
     */
    @Override
    public void getMessages(String userId, final IDataManager.OnDataLoaded<Message> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(user_messages.child(firebaseAuth.getUid()).child(userId))
                .flatMap(new Function<DataSnapshot, MaybeSource<Observable<DataSnapshot>>>() {
                    @Override
                    public MaybeSource<Observable<DataSnapshot>> apply(DataSnapshot messageIds) throws Exception {
                        return Maybe.just(Observable.fromIterable(messageIds.getChildren()));
                    }
                }).subscribe(new MaybeObserver<Observable<DataSnapshot>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Observable<DataSnapshot> messageKeysObservable) {
                messageKeysObservable.flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot messageKeySnapshot) throws Exception {
                        // An index key with no stored message completes empty and is skipped.
                        return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageKeySnapshot.getKey())).toObservable();
                    }
                }).subscribe(new Observer<DataSnapshot>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataSnapshot messageDataSnapshot) {
                        Message message = messageDataSnapshot.getValue(Message.class);
                        onDataLoaded.onSuccess(message);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Child events start with one ADDED per existing key, so existing messages come first, then
     * new ones; both branches read the message, so changed, removed and moved index entries also
     * re-deliver it.
     */
    @Override
    public void addNewMessageListner(String id, final IDataManager.OnDataLoaded<Message> onDataLoaded) {
        RxFirebaseDatabase.observeChildEvent(user_messages.child(firebaseAuth.getUid()).child(id))
                .flatMap(new Function<RxFirebaseChildEvent<DataSnapshot>, Publisher<DataSnapshot>>() {
                    @Override
                    public Publisher<DataSnapshot> apply(RxFirebaseChildEvent<DataSnapshot> messageEventDataSnapshot) throws Exception {
                        String messageId = messageEventDataSnapshot.getKey();
                        if (messageEventDataSnapshot.getEventType().equals(RxFirebaseChildEvent.EventType.ADDED)) {
                            return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageId)).toFlowable();
                        } else {
                            return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageId)).toFlowable();
                        }
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot messageDataSnapshot) throws Exception {
                Message message = messageDataSnapshot.getValue(Message.class);
                onDataLoaded.onSuccess(message);

            }
        });
    }

    /**
     * The children of user-messages/<me> are the ids of everyone this user has exchanged messages
     * with; each is read from users and delivered, without the message itself.
     */
    @Override
    public void getLastMessageWithUsers(final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(user_messages.child(firebaseAuth.getUid()))
                .flatMap(new Function<DataSnapshot, MaybeSource<Observable<DataSnapshot>>>() {
                    @Override
                    public MaybeSource<Observable<DataSnapshot>> apply(DataSnapshot messageIds) throws Exception {
                        return Maybe.just(Observable.fromIterable(messageIds.getChildren()));
                    }
                }).subscribe(new MaybeObserver<Observable<DataSnapshot>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Observable<DataSnapshot> dataSnapshotObservable) {
                dataSnapshotObservable.flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey())).toObservable();
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        user.setId(dataSnapshot.getKey());
                        onDataLoaded.onSuccess(user);
                    }
                });

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // No user-messages node: the user has no conversations.
                onDataLoaded.onFail("no conversations");
            }
        });
    }

    /**
     * Writes each message of the conversation into the row as its read finishes, so the row shows
     * whichever read finished last, and it keeps updating as new messages are indexed.
     */
    @Override
    public void getLastMessageForUser(String userId, final ChatAdapter.MyViewHolder holder) {
        RxFirebaseDatabase.observeChildEvent(user_messages.child(firebaseAuth.getUid()).child(userId))
                .flatMap(new Function<RxFirebaseChildEvent<DataSnapshot>, Publisher<DataSnapshot>>() {
                    @Override
                    public Publisher<DataSnapshot> apply(RxFirebaseChildEvent<DataSnapshot> messageEventDataSnapshot) throws Exception {
                        String messageId = messageEventDataSnapshot.getKey();
                        if (messageEventDataSnapshot.getEventType().equals(RxFirebaseChildEvent.EventType.ADDED)) {
                            return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageId)).toFlowable();
                        } else {
                            return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageId)).toFlowable();
                        }
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot messageDataSnapshot) throws Exception {
                Message message = messageDataSnapshot.getValue(Message.class);
                holder.message_preview.setText(message.getText());
                // The timestamp stored on the message is turned into display text by
                // BaseUtils.getDate.
                holder.date.setText(BaseUtils.getDate(message.getTimestamp()));

            }
        });
    }

    /**
     * Only ADDED events pass: existing notifications first, then new ones; seen flags flipped by
     * setSeenNotifivation arrive as change events and are not re-sent.
     */
    @Override
    public void getNotifications(final IDataManager.OnDataLoaded<Notification> onDataLoaded) {
        RxFirebaseDatabase.observeChildEvent(notifications.child(firebaseAuth.getUid()))
                .toObservable()
                .subscribe(new Observer<RxFirebaseChildEvent<DataSnapshot>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RxFirebaseChildEvent<DataSnapshot> dataSnapshotRxFirebaseChildEvent) {
                        if (dataSnapshotRxFirebaseChildEvent.getEventType().equals(RxFirebaseChildEvent.EventType.ADDED)) {
                            Notification notification = dataSnapshotRxFirebaseChildEvent.getValue().getValue(Notification.class);
                            onDataLoaded.onSuccess(notification);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

    /**
     * Sets seen to 1 on every notification still at 0, one write per notification; the empty-uid
     * check keeps the path from pointing at the whole notifications node.
     */
    @Override
    public void setSeenNotifivation() {
        if (firebaseAuth.getUid() != null && !firebaseAuth.getUid().isEmpty()) {
            RxFirebaseDatabase.observeSingleValueEvent(notifications.child(firebaseAuth.getUid()))
                    .subscribe(new Consumer<DataSnapshot>() {
                        @Override
                        public void accept(DataSnapshot dataSnapshot) throws Exception {
                            for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                                Notification notification = snapshot.getValue(Notification.class);
                                int seen = notification.getSeen();
                                if (seen == 0) {
                                    snapshot.getRef().child("seen").setValue(1);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * featured holds challenge ids as keys; each is resolved to its challenge and delivered with
     * its id set. An error anywhere in the chain goes to onFail once and ends the chain.
     */
    @Override
    public void getFeaturedChallenge(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(featured).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(challenges.child(dataSnapshot.getKey())).toObservable();
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        challenge.setId(dataSnapshot.getKey());
                        onDataLoaded.onSuccess(challenge);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDataLoaded.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Same resolution as the featured list, over trendingChallenges.
     */
    @Override
    public void getTrendingChallenge(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(trendingChallenges).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(challenges.child(dataSnapshot.getKey())).toObservable();
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        challenge.setId(dataSnapshot.getKey());
                        onDataLoaded.onSuccess(challenge);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDataLoaded.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * GeoFire radii are in kilometres, so 100 covers challenges within 100 km of (lat, lang). Each
     * hit is resolved to its challenge and delivered with its id set.
     */
    @Override
    public void getNearByChallenges(double lat, double lang, final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        final GeoQuery geoQuery = geoFire.queryAtLocation(new GeoLocation(lat, lang), 100);
        geoQuery.addGeoQueryDataEventListener((new GeoQueryDataEventListener() {
            @Override
            public void onDataEntered(DataSnapshot dataSnapshot, GeoLocation location) {
                RxFirebaseDatabase.observeSingleValueEvent(challenges.child(dataSnapshot.getKey())).toObservable()
                        .subscribe(new Consumer<DataSnapshot>() {
                            @Override
                            public void accept(DataSnapshot dataSnapshot) throws Exception {
                                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                                challenge.setId(dataSnapshot.getKey());
                                onDataLoaded.onSuccess(challenge);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onDataLoaded.onFail(throwable.getMessage());

                            }
                        });

            }

            @Override
            public void onDataExited(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onDataMoved(DataSnapshot dataSnapshot, GeoLocation location) {

            }

            @Override
            public void onDataChanged(DataSnapshot dataSnapshot, GeoLocation location) {

            }

            @Override
            public void onGeoQueryReady() {
                // Removing the listeners once the initial matches are reported makes this a
                // one-shot search: challenges that enter the area later are not reported.
                geoQuery.removeAllListeners();
            }

            @Override
            public void onGeoQueryError(DatabaseError error) {

            }
        }));

    }

    /**
     * Stores the flag as 1 or 0; checkProfilePrivacy treats 0 and a missing value alike as public.
     */
    @Override
    public void setAccountPrivacy(boolean isPrivate) {
        if (isPrivate) {
            users.child(FirebaseAuth.getInstance().getUid()).child("privateAccount").setValue(1);
        } else {
            users.child(FirebaseAuth.getInstance().getUid()).child("privateAccount").setValue(0);
        }
    }

    /**
     * Delivers the raw flag; a missing node completes empty and reaches no callback.
     */
    @Override
    public void getAccountPrivacy(final IDataManager.OnDataLoaded<Integer> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(FirebaseAuth.getInstance().getUid()).child("privateAccount"))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Integer isPrivate = dataSnapshot.getValue(Integer.class);
                        onDataLoaded.onSuccess(isPrivate);
                    }
                });
    }

    /**
     * Reads any user by id once and delivers the record with its key as id.
     */
    @Override
    public void getUserProfileInfo(final String id, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(id)).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        try {
                            // For a missing or unreadable node, getValue or setId throws and the
                            // catch turns that into onSuccess(null), not a failure.
                            User user = dataSnapshot.getValue(User.class);
                            user.setId(dataSnapshot.getKey());
                            onDataLoaded.onSuccess(user);
                        } catch (Exception ex) {
                            onDataLoaded.onSuccess(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDataLoaded.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Lists the challenges another user created, by resolving users/<id>/myChallenges keys against
     * challenges.
     */
    @Override
    public void getChallenges(String id, final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(id).child("myChallenges")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(challenges.child(dataSnapshot.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                challenge.setId(dataSnapshot.getKey());
                onDataLoaded.onSuccess(challenge);
            }
        });

    }

    /**
     * True when following/<me> lists id, that is when the current user follows that user.
     */
    @Override
    public void isFollowed(final String id, final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(following.child(FirebaseAuth.getInstance().getUid()))
                // Following nobody completes empty, with no snapshot: not followed.
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        onDataLoaded.onSuccess(false);
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.hasChild(id)) {
                            onDataLoaded.onSuccess(true);
                        } else {
                            onDataLoaded.onSuccess(false);
                        }
                    }
                });
    }

    /**
     * Maps the profile's privateAccount flag to event objects: IsNotPrivate for 0 or missing; for
     * a private profile, IsFollowing when the current user follows it, else Pending when this
     * user's request waits under requests/<id>, else IsNotFollowing.
     */
    @Override
    public void checkProfilePrivacy(final String id, final IDataManager.OnDataLoaded<Object> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(id).child("privateAccount")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(DataSnapshot dataSnapshot) throws Exception {

                        Integer isPrivate = dataSnapshot.getValue(Integer.class);
                        if (isPrivate != null) {
                            if (isPrivate == 0) {
                                return Observable.just(new RxEvents.IsNotPrivate());
                            } else
                                return Observable.just(new RxEvents.IsPrivate());
                        } else {
                            return Observable.just(new RxEvents.IsNotPrivate());
                        }
                    }
                }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (object instanceof RxEvents.IsPrivate) {

                    RxFirebaseDatabase.observeSingleValueEvent(following.child(firebaseAuth.getUid()))
                            // Following nobody completes empty, with no snapshot: the request decides.
                            .doOnComplete(new io.reactivex.functions.Action() {
                                @Override
                                public void run() throws Exception {
                                    // isEmpty turns the request read into true when no request
                                    // exists, giving IsNotFollowing, and false when one does,
                                    // giving Pending.
                                    RxFirebaseDatabase.observeSingleValueEvent(requests.child(id).child(firebaseAuth.getUid())).isEmpty()
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean none) throws Exception {
                                                    onDataLoaded.onSuccess(none ? new RxEvents.IsNotFollowing() : new RxEvents.Pending());
                                                }
                                            });
                                }
                            })
                            .subscribe(new Consumer<DataSnapshot>() {
                                @Override
                                public void accept(DataSnapshot dataSnapshot) throws Exception {
                                    if (dataSnapshot.hasChild(id)) {
                                        onDataLoaded.onSuccess(new RxEvents.IsFollowing());
                                    } else {
                                        RxFirebaseDatabase.observeSingleValueEvent(requests.child(id))
                                                // No requests completes empty, with no snapshot: not following.
                                                .doOnComplete(new io.reactivex.functions.Action() {
                                                    @Override
                                                    public void run() throws Exception {
                                                        onDataLoaded.onSuccess(new RxEvents.IsNotFollowing());
                                                    }
                                                })
                                                .subscribe(new Consumer<DataSnapshot>() {
                                                    @Override
                                                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                                                        // The request node is keyed by requester uid,
                                                        // matching what SendRequest writes.
                                                        if (dataSnapshot.hasChild(firebaseAuth.getUid())) {
                                                            onDataLoaded.onSuccess(new RxEvents.Pending());
                                                        } else {
                                                            onDataLoaded.onSuccess(new RxEvents.IsNotFollowing());
                                                        }

                                                    }
                                                });

                                    }

                                }
                            });

                } else if (object instanceof RxEvents.IsNotPrivate) {
                    onDataLoaded.onSuccess(new RxEvents.IsNotPrivate());
                }
            }
        });
    }

    /**
     * Requests are keyed by the recipient: requests/<id>/<me> = 1, which getRequests and
     * acceptRequest read from the recipient's side.
     */
    @Override
    public void SendRequest(String id) {
        requests.child(id).child(firebaseAuth.getUid()).setValue(1);
    }

    /**
     * limitToLast(1) keeps the last requester in key order, which is the greatest uid, not the
     * most recent request; the loop just takes that single child. With no requests the string
     * empty is delivered instead of an image path.
     */
    @Override
    public void getLastRequestUserImage(final IDataManager.OnDataLoaded<String> onDataLoaded) {
        requests.child(firebaseAuth.getUid()).limitToLast(1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(final DataSnapshot dataSnapshot) {

                if (dataSnapshot.getValue() != null && dataSnapshot.hasChildren()) {

                    DataSnapshot lastSnapShot = null;
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        lastSnapShot = snapshot;
                    }
                    if (lastSnapShot != null) {
                        Observable.just(lastSnapShot)
                                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                                    @Override
                                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                                        // Only the userProfileImagePath child is read, not the
                                        // whole user record.
                                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey()).child("userProfileImagePath")).toObservable();
                                    }
                                })
                                .subscribe(new Consumer<DataSnapshot>() {
                                    @Override
                                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                                        String userImage = dataSnapshot.getValue(String.class);
                                        onDataLoaded.onSuccess(userImage);
                                    }
                                });

                    }
                } else {
                    onDataLoaded.onSuccess("empty");
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Delivers the count as a string, e.g. three pending requests give 3; with no requests node
     * the read completes empty and nothing is delivered.
     */
    @Override
    public void getRequestNumber(final IDataManager.OnDataLoaded<String> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(requests.child(firebaseAuth.getUid()))
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        onDataLoaded.onSuccess(String.valueOf(dataSnapshot.getChildrenCount()));
                    }
                });
    }

    /**
     * Each requester uid under requests/<me> is read from users and delivered with its id.
     */
    @Override
    public void getRequests(final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(requests.child(firebaseAuth.getUid())).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey())).toObservable();
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());
                onDataLoaded.onSuccess(user);
            }
        });
    }

    /**
     * Makes the requester follow the current user by writing following/<id>/<me>, notifies them,
     * then removes the request. The callback reports true only if the removal succeeds, whatever
     * happened to the two earlier writes.
     */
    @Override
    public void acceptRequest(final String id, final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {
        following.child(id).child(firebaseAuth.getUid()).setValue(1);
        Notification notification = new Notification();
        notification.setSender(firebaseAuth.getUid());
        notification.setTimestamp(System.currentTimeMillis());
        notification.setSeen(0);
        notification.setMessage("Accepted your follow request");
        notification.setType("accept");
        String key = notifications.push().getKey();
        notifications.child(id).child(key).setValue(notification);

        requests.child(firebaseAuth.getUid()).child(id).removeValue(new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                if (databaseError == null) {
                    onDataLoaded.onSuccess(true);
                } else {
                    onDataLoaded.onSuccess(false);
                }
            }
        });

    }

    /**
     * Removes only the request; no notification or follow entry is written, and the completion
     * result is ignored.
     */
    @Override
    public void declineRequest(final String id) {
        requests.child(firebaseAuth.getUid()).child(id).removeValue(new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {

            }
        });
    }

    /**
     * True only when badges/newbee exists under the user node, the child claimNewbieBadge writes.
     */
    @Override
    public void checkProfileCompliteness(final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid())).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        if (dataSnapshot.exists()) {
                            if (dataSnapshot.hasChild("badges/newbee")) {
                                onDataLoaded.onSuccess(true);
                            } else {
                                onDataLoaded.onSuccess(false);
                            }
                        } else {
                            onDataLoaded.onSuccess(false);
                        }
                    }
                });
    }

    /**
     * Check-and-set: answers whether the challenger badge already existed and writes it when it
     * did not. For badges holding only newbee the answer is false and challenger is added, so the
     * next call answers true.
     */
    @Override
    public void checkFirstChallengeCreation(final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        if (dataSnapshot.exists()) {
                            if (dataSnapshot.hasChild("challenger")) {
                                onDataLoaded.onSuccess(true);
                            } else {
                                onDataLoaded.onSuccess(false);
                                users.child(firebaseAuth.getUid()).child("badges").child("challenger").setValue(1);
                            }
                        } else {

                            onDataLoaded.onSuccess(false);
                            users.child(firebaseAuth.getUid()).child("badges").child("challenger").setValue(1);

                        }
                    }
                });
    }

    /**
     * Same check-and-set for the first badge: the answer is false once, the badge is written then,
     * and later calls answer true.
     */
    @Override
    public void checkFirstChallengeProof(final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {

                        if (dataSnapshot.exists()) {
                            if (dataSnapshot.hasChild("first")) {
                                onDataLoaded.onSuccess(true);
                            } else {
                                onDataLoaded.onSuccess(false);
                                users.child(firebaseAuth.getUid()).child("badges").child("first").setValue(1);
                            }
                        } else {

                            onDataLoaded.onSuccess(false);
                            users.child(firebaseAuth.getUid()).child("badges").child("first").setValue(1);

                        }
                    }
                });
    }

    /**
     * Adds BagdeConst.CHALLENGE_PROOF to the current user's points by a read then a write; a
     * missing points value is left unchanged.
     */
    @Override
    public void getProofRewards() {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Integer point = dataSnapshot.getValue(Integer.class);
                        if (point != null) {
                            dataSnapshot.getRef().setValue(point + BagdeConst.CHALLENGE_PROOF);
                        }
                    }
                });
    }

    /**
     * Writes the newbee badge, then adds BagdeConst.NEWBIE_COIN to points; calling it again adds
     * the coins again, since the badge is not checked first.
     */
    @Override
    public void claimNewbieBadge() {
        users.child(firebaseAuth.getUid()).child("badges").child("newbee").setValue(1);
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Integer point = dataSnapshot.getValue(Integer.class);
                        if (point != null) {
                            dataSnapshot.getRef().setValue(point + BagdeConst.NEWBIE_COIN);
                        }
                    }
                });
    }

    /**
     * Two independent reads: the number of badges to badgesCount, and the first three badge names
     * in key order, delivered one by one to badges.
     */
    @Override
    public void getBadges(final IDataManager.OnDataLoaded<Integer> badgesCount, final IDataManager.OnDataLoaded<String> badges) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        badgesCount.onSuccess((int) dataSnapshot.getChildrenCount());
                    }
                });

        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges").limitToFirst(3)).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                badges.onSuccess(dataSnapshot.getKey());
            }
        });
    }

    /**
     * Persistent listener on the current user's points; when signed out it attaches nothing and
     * never calls back.
     */
    @Override
    public void checkPointChanges(final IDataManager.OnDataLoaded<Integer> onDataLoaded) {
        if (firebaseAuth.getUid() != null) {
            users.child(firebaseAuth.getUid()).child("points").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    Integer points = dataSnapshot.getValue(Integer.class);
                    onDataLoaded.onSuccess(points);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    onDataLoaded.onFail(databaseError.getMessage());
                }
            });
        }
    }

    /**
     * Delivers the challenge's proofType as stored, or null when the child holds no number.
     */
    @Override
    public void getChallengeProofType(String challengeId, final IDataManager.OnDataLoaded<Integer> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("proofType")).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Integer proofType = dataSnapshot.getValue(Integer.class);
                        onDataLoaded.onSuccess(proofType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDataLoaded.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Reads one post and sets its key as id; a missing post makes getValue return null and setId
     * throw, so neither callback runs.
     */
    @Override
    public void getPost(String challengeId, String postId, final IDataManager.OnDataLoaded<Post> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(posts.child(challengeId).child(postId)).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Post post = dataSnapshot.getValue(Post.class);
                        post.setId(dataSnapshot.getKey());
                        onDataLoaded.onSuccess(post);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onDataLoaded.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Three steps in order: set status 3, then the proof notification, then add
     * BagdeConst.CHALLENGE_PROOF to the participant's points, not the reviewer's. The points step
     * runs whenever the notification write completes, successful or not.
     */
    @Override
    public void acceptProof(final String challengeId, final String postId, final String userId) {
        challenges.child(challengeId).child("participants").child(userId).child("status").setValue(3)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Notification notification = new Notification();
                            notification.setSender(firebaseAuth.getUid());
                            notification.setTimestamp(System.currentTimeMillis());
                            notification.setSeen(0);
                            notification.setChallengeId(challengeId);
                            notification.setPostId(postId);
                            notification.setMessage("Your proof has been reviewed by");
                            notification.setType("proof");
                            String key = notifications.push().getKey();
                            notifications.child(userId).child(key).setValue(notification)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(@NonNull Task<Void> task) {

                                            RxFirebaseDatabase.observeSingleValueEvent(users.child(userId).child("points")).toObservable()
                                                    .subscribe(new Consumer<DataSnapshot>() {
                                                        @Override
                                                        public void accept(DataSnapshot dataSnapshot) throws Exception {
                                                            Integer points = dataSnapshot.getValue(Integer.class);
                                                            points += BagdeConst.CHALLENGE_PROOF;
                                                            dataSnapshot.getRef().setValue(points);
                                                        }
                                                    });

                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public void rejectProof(final String challengeId, final String postId, final String userId) {
        // Status 2 moves the proof into the rejected list; the notification uses the same text and
        // type as acceptProof, and no points change.
        challenges.child(challengeId).child("participants").child(userId).child("status").setValue(2)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Notification notification = new Notification();
                            notification.setSender(firebaseAuth.getUid());
                            notification.setTimestamp(System.currentTimeMillis());
                            notification.setSeen(0);
                            notification.setChallengeId(challengeId);
                            notification.setPostId(postId);
                            notification.setMessage("Your proof has been reviewed by");
                            notification.setType("proof");
                            String key = notifications.push().getKey();
                            notifications.child(userId).child(key).setValue(notification);
                        }
                    }
                });

    }

    /**
     * Joined challenges: keys under users/<me>/challenges that are not also under myChallenges.
     * Challenges {a, b, c} and myChallenges {b} yield a and c, each read and delivered with its
     * id.
     */
    @Override
    public void getChallenges(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid())).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(DataSnapshot dataSnapshot) throws Exception {
                        List<String> challengeIdList = new ArrayList<>();
                        DataSnapshot challengesSnapShot = dataSnapshot.child("challenges");
                        if (challengesSnapShot.hasChildren()) {
                            for (DataSnapshot challengeSnapShot : challengesSnapShot.getChildren()) {
                                // Challenges the user created are excluded here; getMyChallenges
                                // lists those separately.
                                if (!dataSnapshot.child("myChallenges").hasChild(challengeSnapShot.getKey())) {
                                    challengeIdList.add(challengeSnapShot.getKey());
                                }
                            }
                        }
                        return Observable.fromIterable(challengeIdList);
                    }
                })
                .flatMap(new Function<String, Observable<DataSnapshot>>() {
                    @Override
                    public Observable<DataSnapshot> apply(String challengeId) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)).toObservable();
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        challenge.setId(dataSnapshot.getKey());
                        onDataLoaded.onSuccess(challenge);
                    }
                });
    }

    /**
     * Resolves each key under users/<me>/myChallenges against challenges and delivers each
     * challenge with its id, in the order the reads finish.
     */
    @Override
    public void getMyChallenges(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("myChallenges")).toObservable()
                .flatMap(new Function<DataSnapshot, Observable<DataSnapshot>>() {
                    @Override
                    public Observable<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, Observable<DataSnapshot>>() {
                    @Override
                    public Observable<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(challenges.child(dataSnapshot.getKey())).toObservable();
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                challenge.setId(dataSnapshot.getKey());
                onDataLoaded.onSuccess(challenge);
            }
        });
    }


}

/*
 * Wraps the Firebase Realtime Database, Storage and Auth behind IFireBaseHelper for a challenge
 * game built from users, challenges, proof posts, likes, comments, follows, chat messages,
 * notifications, badges and points. References() resolves every database node and storage location
 * once, and each public method then builds a path from those roots, usually including the
 * signed-in uid from firebaseAuth. Results go back through callback interfaces or straight into
 * view holders, almost always asynchronously. Many reads use RxFirebase2 chains that read one
 * node, fan its child keys out with fromIterable, and issue one single-value read per key. Storage
 * references and a set of counter and list fields are shared instance state that the upload
 * methods and the ranked-participant loaders reset and reuse on every call.
 */
package com.obvelin.tagitgame.DataManager.FireBase;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.obvelin.tagitgame.DataManager.ApiHelper.Services.ApiServices;
import com.obvelin.tagitgame.DataManager.FireBase.Utils.BagdeConst;
import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Action;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Comment;
import com.obvelin.tagitgame.Model.Invitation;
import com.obvelin.tagitgame.Model.Message;
import com.obvelin.tagitgame.Model.Notification;
import com.obvelin.tagitgame.Model.Participant;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BaseUtils;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.AddChallengeActivities.IAddPostActivity;
import com.obvelin.tagitgame.UI.Challenge.InvitePeople.Adapter.InvitePeopleAdapter;
import com.obvelin.tagitgame.UI.Chat.Adapter.ChatAdapter;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.firebase.geofire.GeoQuery;
import com.firebase.geofire.GeoQueryDataEventListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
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
import java.util.Set;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Writes are issued without waiting unless a completion listener is attached, and every read
 * answers later through the callback it was given. None of the Rx chains below sets a scheduler,
 * so callbacks run on whichever thread the Firebase listener delivers on. Most methods call
 * firebaseAuth.getUid() to build paths, so they need a signed-in user; only saveUserToken,
 * setSeenNotifivation and checkPointChanges check for one first.
 */
public class FireBaseHelper implements IFireBaseHelper {
    /**
     * Top-level database nodes, each resolved once in References(); methods append keys such as a
     * uid, challenge id or push key to these roots to reach a record.
     */
    private DatabaseReference users, invites, actions, messages, notifications, featured, trendingChallenges;
    private DatabaseReference challenges, posts, following, followers, likes, comment, user_messages, feed;
    private DatabaseReference locationChallenges, requests, userTokens;
    private FirebaseDatabase firebaseDatabase;
    /**
     * UserProfilePicture is fixed at construction. ChallengeCovers and PostMedia are reassigned
     * before each upload so that every cover or post image gets its own object path.
     */
    private StorageReference UserProfilePicture, ChallengeCovers, PostMedia;
    /**
     * Reassigned in uploadPostVideoMedia to post_movies/<postId>, so each video is stored under
     * the id of the post it belongs to.
     */
    private StorageReference post_movies;
    private FirebaseStorage firebaseStorage;
    private FirebaseAuth firebaseAuth;
    /**
     * Scratch Comment shared by setComment, setChallengeComment and setActionComment; each call
     * replaces it with a new object before filling it and writing it.
     */
    private Comment comments;
    /**
     * Work lists for getChallengeParticipants, replaced at the start of each call. getFollowers
     * and getFollowings declare locals with the same names and do not touch these fields.
     */
    private List<Maybe<DataSnapshot>> dataSnapshotMaybe;
    private List<String> keys;
    /**
     * Rebuilt on every change in getComments, so each callback receives a new list instance rather
     * than one that keeps growing.
     */
    private List<Comment> commentsList;
    private ApiServices apiServices;
    /**
     * GeoFire index kept under the locationChallenges node; PostChallenge writes challenge
     * coordinates into it, and getNearByChallenges runs radius queries against it.
     */
    GeoFire geoFire;
    /**
     * Counter and count pairs for the methods that return participants as one list. The count is
     * set to the number of matching entries, the counter rises once per user read, and the list is
     * delivered when the two are equal. counter and childrenCount serve getTopTenWaiting, counter2
     * and childrenCount2 serve getRestWaitingCHallengers, and the allChildren pair serves
     * getAllChallengers.
     */
    private int counter, childrenCount, counter2, childrenCount2, allChildrenCounter, allChildrenCount;
    /**
     * Same batching pairs for approved participants: the unsuffixed pair serves
     * getTopTenApprovedChallengers and the 2-suffixed pair serves getRestApprovedChallengers.
     */
    private int approvedChildrenCount2, approvedChildrenCounter2, approvedChildrenCounter, approvedChildrenCount;
    /**
     * Accumulators for those same loaders. Each method resets its own list when it starts, and the
     * callback receives that list object once it holds every expected user.
     */
    private List<User> approvedTopTen2, participantList2, participantList, approvedTopTen, all;

    /**
     * Receives the three Firebase entry points by injection and stores them, builds the HTTP
     * service, and only then calls References(), because References() reads firebaseDatabase,
     * firebaseStorage and firebaseAuth from these fields.
     */
    @Inject
    public FireBaseHelper(FirebaseDatabase firebaseDatabase, FirebaseStorage firebaseStorage, FirebaseAuth firebaseAuth) {
        this.firebaseDatabase = firebaseDatabase;
        this.firebaseStorage = firebaseStorage;
        this.firebaseAuth = firebaseAuth;

        // Gson converts the HTTP bodies, and the RxJava2 call adapter lets methods declared on
        // ApiServices return reactive types instead of Call objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://functions.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiServices = retrofit.create(ApiServices.class);

        References();
    }

    /**
     * Resolves every node and storage location once. Paths that concatenate firebaseAuth.getUid()
     * take the uid signed in at this moment, so UserProfilePicture keeps pointing at that user's
     * file even if the sign-in changes later.
     */
    private void References() {
        users = firebaseDatabase.getReference("users");
        userTokens = firebaseDatabase.getReference("tokens");
        UserProfilePicture = firebaseStorage.getReference().child("profile-pics/" + firebaseAuth.getUid());
        // The first cover path is the uid with the current time in milliseconds appended and no
        // separator; for example, uid "u1" at 1700 ms gives "challenge_covers/u11700".
        // PostChallenge recomputes it before each upload.
        ChallengeCovers = firebaseStorage.getReference().child("challenge_covers/" + firebaseAuth.getUid() + String.valueOf(System.currentTimeMillis()));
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

        // GeoFire stores a geohash and the coordinates for each key under locationChallenges, and
        // this is the data that queryAtLocation scans in getNearByChallenges.
        geoFire = new GeoFire(locationChallenges);
    }

    /**
     * Encodes the bitmap into memory and uploads it to profile-pics/<uid>, replacing whatever
     * picture was stored at that fixed path. The callback gets the download URL on success or the
     * exception message on failure.
     */
    @Override
    public void uploadProfilePic(Bitmap bitmap, IDataManager.OnDataLoaded<Uri> onDataLoaded) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the bytes produced.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapData = baos.toByteArray();
        UserProfilePicture.putBytes(bitmapData).addOnFailureListener(new OnFailureListener() {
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
     * setValue replaces the whole users/<id> node with the serialized User, so any child that the
     * User object does not serialize is removed from that node.
     */
    @Override
    public void saveUser(String _id, User user) {
        users.child(_id).setValue(user);
    }

    /**
     * Registers the current device token under tokens/<uid>/<token> with the value 1. Because the
     * token is a key, one user can hold several device tokens side by side. Nothing is written
     * when no user is signed in or no token has been issued yet.
     */
    @Override
    public void saveUserToken() {
        if (firebaseAuth.getUid() != null) {
            if (FirebaseInstanceId.getInstance().getToken() != null) {
                userTokens.child(firebaseAuth.getUid())
                        .child(FirebaseInstanceId.getInstance().getToken())
                        .setValue(1);
            }

        }
    }

    /**
     * Unlike saveUser, writes only these five fields, each as a separate setValue, so points,
     * badges, challenge lists and every other child are left untouched. Listeners on the user node
     * can see the five writes arrive one at a time.
     */
    @Override
    public void updateUser(String _id, User user) {
        users.child(_id).child("userProfileImagePath").setValue(user.getUserProfileImagePath());
        users.child(_id).child("city").setValue(user.getCity());
        users.child(_id).child("country").setValue(user.getCountry());
        users.child(_id).child("fullName").setValue(user.getFullName());
        users.child(_id).child("birthdate").setValue(user.getBirthdate());
    }

    /**
     * Attaches a persistent listener to the signed-in user's node. The callback fires once with
     * the current data and again on every later change. The listener object is not kept, so this
     * class holds no handle to detach it.
     */
    @Override
    public void getUser(IDataManager.OnDataLoaded<User> onDataLoaded) {
        users.child(firebaseAuth.getUid()).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User user = dataSnapshot.getValue(User.class);
                if (user != null) {
                    // challengeCount is not read from a stored field; it is the number of children
                    // under users/<uid>/challenges. Three keys there give 3, and a missing node
                    // gives 0.
                    if (!dataSnapshot.child("challenges").exists()) {
                        user.setChallengeCount(0);
                    } else {
                        user.setChallengeCount((int) dataSnapshot.child("challenges").getChildrenCount());
                    }
                }
                // A missing user node deserializes to null, and that null is still passed to
                // onSuccess instead of being reported through onFail.
                onDataLoaded.onSuccess(user);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                onDataLoaded.onFail(databaseError.getMessage());
            }
        });
    }

    /**
     * Decides with a single read whether the user can afford to create a challenge. The threshold
     * is 50 points when isWeeklyChallengeCreated is true and 10 otherwise, matching the deductions
     * in PostChallenge. With 30 points, the answer is false in the first case and true in the
     * second.
     */
    @Override
    public void checkUserPoints(boolean isWeeklyChallengeCreated, IDataManager.OnUserPointValueListener OnUserPointValueListener) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                // points is unboxed by the comparisons below, so a missing value throws inside
                // this consumer. RxJava then routes the exception to the error consumer, which
                // reports it through onFail.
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
     * Uses the same 10-point threshold as the non-weekly branch of checkUserPoints, for the
     * participation check. Here a missing points value is caught explicitly and reported as a
     * failure with a fixed message instead of being compared.
     */
    @Override
    public void checkUserPointsForChallengeParticipation(IDataManager.OnUserPointValueListener onUserPointValueListener) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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
     * Reads the whole user node once and forwards its weeklyChallengeCreated flag. PostChallenge
     * sets that flag to true whenever it is called with isWeeklyChallengeCreated false.
     */
    @Override
    public void checkWeeklyChallenge(IDataManager.OnCheckWeeklyChallengeCreation OnCheckWeeklyChallengeCreation) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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
     * Creates a challenge in stages. First the optional cover is uploaded. Once that succeeds, the
     * challenge record, the owner's participant entry, the GeoFire location, the point deduction
     * and an action record are written, and the new id is reported. Both ids come from push(),
     * which generates keys on the client, so they exist before anything is stored.
     */
    @Override
    public void PostChallenge(final boolean isWeeklyChallengeCreated, @Nullable Bitmap bitmap, Challenge challenge, IDataManager.OnDataLoaded<String> onDataLoaded) {
        final String challengeId = challenges.push().getKey();
        final String actionId = actions.push().getKey();

        // unique storage path for each cover
        ChallengeCovers = firebaseStorage.getReference().child("challenge_covers/" + firebaseAuth.getUid() + String.valueOf(System.currentTimeMillis()));

        // With no bitmap, the chain starts from a task that has already completed with a null
        // result. The same success listener therefore runs at once, and the null check below
        // leaves the challenge's image path as the caller set it.
        Task<UploadTask.TaskSnapshot> coverUpload = Tasks.forResult(null);
        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Covers are encoded as JPEG at quality 100, while profile pictures and post images go
            // up as PNG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bitmapData = baos.toByteArray();
            coverUpload = ChallengeCovers.putBytes(bitmapData);
        }

        // If the cover upload fails, only onFail is called: no challenge, location, points or
        // action is written.
        coverUpload.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                onDataLoaded.onFail(e.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                if (taskSnapshot != null) {
                    challenge.setPathImg(taskSnapshot.getDownloadUrl().toString());
                }
                challenge.setUserId(firebaseAuth.getUid());
                challenges.child(challengeId).setValue(challenge);
                challenge.setUserId(firebaseAuth.getUid());
                challenges.child(challengeId).setValue(challenge);
                // The owner is entered in participants with the plain value 1 rather than a
                // Participant object. The participant counts in the proof uploads include this
                // entry, and its lack of a rank child keeps it out of the rank-ordered queries
                // below.
                challenges.child(challengeId).child("participants").child(firebaseAuth.getUid()).setValue(1);
                // The location is indexed under the challenge id, so a GeoFire hit in
                // getNearByChallenges maps straight back to challenges/<id>. The outcome is only
                // printed to the console and does not affect the callback.
                geoFire.setLocation(challengeId, new GeoLocation(challenge.getLatitude(), challenge.getLongitude()), new GeoFire.CompletionListener() {
                    @Override
                    public void onComplete(String key, DatabaseError error) {
                        if (error != null) {
                            System.err.println("There was an error saving the location to GeoFire: " + error);
                        } else {
                            System.out.println("Location saved on server successfully!");
                        }
                    }
                });
                // Mirrors the thresholds in checkUserPoints. With the flag true, 50 points are
                // taken; otherwise 10 are taken and weeklyChallengeCreated is set to true.
                // Starting from 60 points, a call with the flag false leaves 50 and sets the flag,
                // and a call with the flag true leaves 10. The new total is computed from the
                // value read at that moment and written back with a plain set.
                RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()))
                        .toObservable().subscribe(new Consumer<DataSnapshot>() {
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

                Action action = new Action();
                action.setType("challenge");
                action.setChallengeId(challengeId);
                action.setOwner(firebaseAuth.getUid());
                action.setCreationDate(System.currentTimeMillis());
                actions.child(actionId).setValue(action);
                // onSuccess fires as soon as the writes have been issued, not after they are
                // confirmed, and usually before the point read above has returned.
                onDataLoaded.onSuccess(challengeId);


            }
        });

    }

    /**
     * Keeps a persistent listener on users/<uid>/myChallenges and, for every key, reads
     * challenges/<key> once and passes each Challenge on by itself. Every change to myChallenges
     * re-runs the whole loop, so all challenges are delivered again, not only the new one.
     */
    @Override
    public void getMyChallengesAndPosts(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        DatabaseReference myChallenges = users.child(firebaseAuth.getUid()).child("myChallenges");

        myChallenges.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot item : dataSnapshot.getChildren()) {
                    challenges.child(item.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // Unlike getMyChallenges, this path does not copy the snapshot key
                            // into the Challenge's id.
                            Challenge challenge = dataSnapshot.getValue(Challenge.class);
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
     * Writes a post without media under posts/<challengeId>/<postId>, records a post_image action
     * for it, and finishes the screen straight away. None of these writes is waited on.
     */
    @Override
    public void uploadPostNoMedia(final String challengeId, final Post post, IAddPostActivity iAddPostActivity) {
        // The key is generated from the posts root but the post is stored one level down, under
        // its challenge id.
        final String postId = posts.push().getKey();


        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        posts.child(challengeId).child(postId).setValue(post);

        final String actionId = actions.push().getKey();
        final Action action = new Action();
        action.setType("post_image");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionId).setValue(action);
        iAddPostActivity.finishActivity();

    }

    @Override
    public void uploadPostImageMedia(Bitmap bitmap, final String challengeId, final Post post, final IAddPostActivity addPostActivity) {

        // The progress indicator is cancelled in both upload listeners below, so every path out of
        // this method takes it down.
        addPostActivity.showProgress();


        // The same key serves as the post id, the storage object name under postsMedia, and the
        // single key under postImages.
        final String postMediaId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        // Type 0 marks an image post and type 1 a video post, consistent with the other upload
        // methods in this class.
        post.setType(0);


        PostMedia = firebaseStorage.getReference().child("postsMedia/" + postMediaId);


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bitmapData = baos.toByteArray();

        // On failure the post is never written; the progress indicator is cancelled and the error
        // message is shown in a dialog.
        PostMedia.putBytes(bitmapData).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                addPostActivity.cancelProgress();
                addPostActivity.showDialog(e.getMessage());
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                // The post and its image URL are written only after the upload succeeds, so a
                // stored image post always has a download URL under postImages.
                posts.child(challengeId).child(postMediaId).setValue(post);
                posts.child(challengeId).child(postMediaId).child("postImages").child(postMediaId).setValue(taskSnapshot.getDownloadUrl().toString());
                final String actionId = actions.push().getKey();
                final Action action = new Action();
                action.setType("post_image");
                action.setChallengeId(challengeId);
                action.setPostId(postMediaId);
                action.setOwner(firebaseAuth.getUid());
                action.setCreationDate(System.currentTimeMillis());
                actions.child(actionId).setValue(action);
                addPostActivity.cancelProgress();
                addPostActivity.finishActivity();


            }
        });
    }

    /**
     * Uploads the video file first and the thumbnail bitmap second, and writes the post only after
     * both succeed, so it carries both download URLs. The post_video action below is written
     * synchronously once the first upload has been started, so it is stored however the uploads
     * end.
     */
    @Override
    public void uploadPostVideoMedia(final Bitmap bitmap, final String pathMedia, final String challengeId, final Post post, final IAddPostActivity addPostActivity) {


        final String postVideoId = posts.push().getKey();

        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        post.setType(1);


        post_movies = firebaseStorage.getReference().child("post_movies/" + postVideoId);
        // The content type is set explicitly so Storage records the file as video/mp4 rather than
        // inferring it from the local file.
        StorageMetadata metadata = new StorageMetadata.Builder()
                .setContentType("video/mp4")
                .build();
        // pathMedia must be a path on the device; it is wrapped as a file Uri for putFile.
        Uri file = Uri.fromFile(new File(pathMedia));
        post_movies.putFile(file, metadata).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                addPostActivity.cancelProgress();
                addPostActivity.showDialog(e.getMessage());
            }
        })
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                        Uri downloadUrl = taskSnapshot.getDownloadUrl();
                        post.setVideoUrl(downloadUrl.toString());
                        // The thumbnail uses the same id as the video but lives under postsMedia,
                        // next to the image posts, not under post_movies.
                        PostMedia = firebaseStorage.getReference().child("postsMedia/" + postVideoId);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] bitmapData = baos.toByteArray();

                        PostMedia.putBytes(bitmapData).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                addPostActivity.cancelProgress();
                                addPostActivity.showDialog(e.getMessage());
                            }
                        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                post.setVideoThumb(taskSnapshot.getDownloadUrl().toString());

                                // The post is written only in this innermost listener, so a
                                // failure of either upload leaves no post behind; each failure
                                // path cancels progress and shows the error.
                                posts.child(challengeId).child(postVideoId).setValue(post);
                                addPostActivity.cancelProgress();
                                addPostActivity.finishActivity();


                            }
                        });

                    }
                });
        final String actionId = actions.push().getKey();

        final Action action = new Action();
        action.setType("post_video");
        action.setChallengeId(challengeId);
        action.setPostId(postVideoId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionId).setValue(action);


    }

    /**
     * Stores a proof post whose images are already uploaded, with data holding their URLs. It
     * writes the post and then the URLs, marks the current user as a participant with status 1,
     * records an action, and notifies the other participants. Only the URL writes wait for
     * anything; the other steps start at once and run independently.
     */
    @Override
    public void uploadProofFromGallery(final String challengeId, final Post post, final List<String> data) {
        final String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        post.setType(0);
        // The URLs are added only after the post write is confirmed, so no postImages children are
        // written under a post that failed to store.
        posts.child(challengeId).child(postId).setValue(post).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    int counter = 0;
                    for (String url : data) {
                        // Each key is the post id with a running index appended; a post id "p"
                        // with two URLs gives the keys "p0" and "p1".
                        String key = postId + counter;
                        posts.child(challengeId).child(postId).child("postImages").child(key).setValue(url);
                        counter++;
                    }
                }
            }
        });
        // The rank is the participant count minus one, read before this user's entry is replaced.
        // With only the owner's entry and this user's status-0 entry from participateToChallenge,
        // 2 children give rank 1; one more participant already present gives rank 2. The new entry
        // with status 1 overwrites whatever entry this user had.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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

        final String actionId = actions.push().getKey();

        final Action action = new Action();
        action.setType("post_image");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionId).setValue(action);


        // Every key under participants except the current uid gets a notification of type
        // "finish". That includes the challenge owner, because PostChallenge adds the owner there.
        // This read is independent of the participant write above, so the user's own key may or
        // may not be present yet; it is skipped either way.
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot participantSnapshot) throws Exception {
                String approverId = participantSnapshot.getKey();
                if (!approverId.equals(firebaseAuth.getUid())) {
                    Notification notification = new Notification();
                    notification.setSender(firebaseAuth.getUid());
                    notification.setTimestamp(System.currentTimeMillis());
                    notification.setSeen(0);
                    notification.setMessage("is now finish this challenge.");
                    notification.setChallengeId(challengeId);
                    notification.setPostId(postId);
                    notification.setType("finish");
                    String notificationId = notifications.push().getKey();
                    notifications.child(approverId).child(notificationId).setValue(notification);
                }
            }
        });


    }

    /**
     * Follows the same sequence as uploadProofFromGallery: the post, the URLs keyed as post id
     * plus index, the participant entry with status 1 and the rank taken from the count, a
     * post_image action, and notifications to the other participants. Here the notification read
     * has an error consumer with an empty body, so a failed read goes no further.
     */
    @Override
    public void uploadProofFromCamera(final String challengeId, final Post post, final List<String> data) {
        final String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        post.setType(0);
        posts.child(challengeId).child(postId).setValue(post).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    int counter = 0;
                    for (String url : data) {
                        // With three URLs, a post id "q" gets the keys "q0", "q1" and "q2" under
                        // postImages.
                        String key = postId + counter;
                        posts.child(challengeId).child(postId).child("postImages").child(key).setValue(url);
                        counter++;
                    }
                }
            }
        });
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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

        final String actionId = actions.push().getKey();
        final Action action = new Action();
        action.setType("post_image");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionId).setValue(action);


        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot participantSnapshot) throws Exception {
                String approverId = participantSnapshot.getKey();
                if (!approverId.equals(firebaseAuth.getUid())) {
                    Notification notification = new Notification();
                    notification.setSender(firebaseAuth.getUid());
                    notification.setTimestamp(System.currentTimeMillis());
                    notification.setSeen(0);
                    notification.setMessage("is now finish this challenge.");
                    notification.setChallengeId(challengeId);
                    notification.setPostId(postId);
                    notification.setType("finish");
                    String notificationId = notifications.push().getKey();
                    notifications.child(approverId).child(notificationId).setValue(notification);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    /**
     * Video version of the proof flow, with no upload of its own: the post is stored as the caller
     * built it, apart from the user id, the challenge id and type 1. It then writes the
     * participant entry with status 1 and the rank taken from the participant count, records a
     * post_video action, and notifies the other participants.
     */
    @Override
    public void uploadProofFromVideo(final String challengeId, final Post post) {
        final String postId = posts.push().getKey();
        post.setUserId(firebaseAuth.getUid());
        post.setChallengeId(challengeId);
        post.setType(1);
        posts.child(challengeId).child(postId).setValue(post);
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                Participant participant = new Participant();
                participant.setPostId(postId);
                participant.setStatus(1);
                participant.setTimestamp(System.currentTimeMillis());
                // As in the image proof methods, owner plus this user gives 2 children and rank 1,
                // and each extra participant already present raises the rank by one.
                participant.setRank((int) dataSnapshot.getChildrenCount() - 1);
                challenges.child(challengeId).child("participants").child(firebaseAuth.getUid()).setValue(participant);
            }
        });
        final String actionId = actions.push().getKey();
        final Action action = new Action();
        action.setType("post_video");
        action.setChallengeId(challengeId);
        action.setPostId(postId);
        action.setOwner(firebaseAuth.getUid());
        action.setCreationDate(System.currentTimeMillis());
        actions.child(actionId).setValue(action);

        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot participantSnapshot) throws Exception {
                String approverId = participantSnapshot.getKey();
                if (!approverId.equals(firebaseAuth.getUid())) {
                    Notification notification = new Notification();
                    notification.setSender(firebaseAuth.getUid());
                    notification.setTimestamp(System.currentTimeMillis());
                    notification.setSeen(0);
                    notification.setMessage("is now finish this challenge.");
                    notification.setChallengeId(challengeId);
                    notification.setPostId(postId);
                    notification.setType("finish");
                    String notificationId = notifications.push().getKey();
                    notifications.child(approverId).child(notificationId).setValue(notification);
                }
            }
        });


    }

    /**
     * Streams a challenge's posts as child events for as long as the subscription lives. Existing
     * posts arrive first as ADDED events, then new ones as they are created. Changes, removals and
     * moves are not forwarded, so edits after the first delivery do not reach the callback.
     */
    @Override
    public void getchallengePosts(String challengeId, final IDataManager.OnDataLoaded<Post> onDataLoaded) {
        RxFirebaseDatabase.observeChildEvent(posts.child(challengeId))
                .subscribe(new Consumer<RxFirebaseChildEvent<DataSnapshot>>() {
                    @Override
                    public void accept(RxFirebaseChildEvent<DataSnapshot> dataSnapshotRxFirebaseChildEvent) throws Exception {
                        if (dataSnapshotRxFirebaseChildEvent.getEventType() == RxFirebaseChildEvent.EventType.ADDED) {
                            DataSnapshot dataSnapshot = dataSnapshotRxFirebaseChildEvent.getValue();
                            Log.i("*******", dataSnapshot.getKey());
                            // A post that fails to deserialize, or deserializes to null, is
                            // skipped without notice, so one bad child does not end the stream.
                            try {
                                Post post = dataSnapshot.getValue(Post.class);
                                post.setId(dataSnapshot.getKey());
                                onDataLoaded.onSuccess(post);
                            } catch (Exception ex) {
                            }
                        }
                    }
                });
    }

    /**
     * Records the follow under following/<me>/<them> with the value 1 and sends a "follow"
     * notification to the followed user. This method writes no followers entry.
     */
    @Override
    public void followUser(final String userToBeFollowed) {
        following.child(firebaseAuth.getUid()).child(userToBeFollowed).setValue(1);
        Notification notification = new Notification();
        notification.setSender(firebaseAuth.getUid());
        notification.setTimestamp(System.currentTimeMillis());
        notification.setSeen(0);
        notification.setMessage("is now following you.");
        notification.setType("follow");
        String notificationId = notifications.push().getKey();
        notifications.child(userToBeFollowed).child(notificationId).setValue(notification);
    }

    /**
     * Removes only the following entry; no notification is sent and the followers node is not
     * touched.
     */
    @Override
    public void UnfollowUser(String userToBeUnfollowed) {
        following.child(firebaseAuth.getUid()).child(userToBeUnfollowed).removeValue();
    }

    /**
     * Marks the like under likes/<postId>/<uid>, then reads the post to find its owner. The count
     * is increased in a transaction, which reruns on conflicting writes, so each like adds exactly
     * one; a missing count is treated as 0, so the first like stores 1.
     */
    @Override
    public void likeAPost(final String challengeId, final String postId) {
        likes.child(postId).child(firebaseAuth.getUid()).setValue(1);
        posts.child(challengeId).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Post post = dataSnapshot.getValue(Post.class);
                int likesCount = post.getLikesCount();
                posts.child(challengeId).child(postId).child("likesCount").runTransaction(new Transaction.Handler() {
                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Integer current = mutableData.getValue(Integer.class);
                        mutableData.setValue((current == null ? 0 : current) + 1);
                        return Transaction.success(mutableData);
                    }

                    @Override
                    public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {

                    }
                });
                // Owners are not notified about their own likes; everyone else's like creates a
                // "like" notification for the post owner.
                if (!post.getUserId().equals(firebaseAuth.getUid())) {
                    Notification notification = new Notification();
                    notification.setSender(firebaseAuth.getUid());
                    notification.setTimestamp(System.currentTimeMillis());
                    notification.setSeen(0);
                    notification.setMessage("You've got a new like.");
                    notification.setType("like");
                    String notificationId = notifications.push().getKey();
                    notifications.child(post.getUserId()).child(notificationId).setValue(notification);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Same flow for a challenge, with one difference: the count is written as the value just read
     * plus one with a plain set, not a transaction, so a stored 4 becomes 5. Likes for posts,
     * challenges and actions share the likes node, keyed only by the liked item's id.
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
                    String notificationId = notifications.push().getKey();
                    notifications.child(challenge.getUserId()).child(notificationId).setValue(notification);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Same read-then-set count update for an action. The action owner is notified unless they
     * liked their own action, and the notification type is "like participate".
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
                    String notificationId = notifications.push().getKey();
                    notifications.child(action.getOwner()).child(notificationId).setValue(notification);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Removes the like marker and writes the count back as the value read minus one. There is no
     * floor, so a stored 0 becomes -1.
     */
    @Override
    public void UnlikePost(final String challengeId, final String postId) {
        likes.child(postId).child(firebaseAuth.getUid()).removeValue();
        posts.child(challengeId).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Post post = dataSnapshot.getValue(Post.class);
                int likesCount = post.getLikesCount();
                posts.child(challengeId).child(postId).child("likesCount").setValue(likesCount - 1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Challenge version of UnlikePost: removes the marker and writes the read count minus one,
     * with no floor at zero.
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
     * Action version of UnlikePost: removes the marker and writes the read count minus one, with
     * no floor at zero.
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
     * Adds a comment under comments/<postId>/<newKey>. When that write completes, it bumps the
     * post's commentsCount and notifies the post owner and everyone who has commented, except the
     * current user. The completion listener does not check whether the write succeeded, so both
     * follow-up steps run either way and do not wait for each other.
     */
    @Override
    public void setComment(final String challengeId, final String postId, String _comment, long time) {
        comments = new Comment();
        comments.setComment(_comment);
        comments.setDate(time);
        comments.setUserId(firebaseAuth.getUid());
        // Comments of posts, challenges and actions all live in the one comments node, each under
        // its parent's id. A push key generated from the root is then used one level down.
        String id = comment.push().getKey();
        comment.child(postId).child(id).setValue(comments).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

                posts.child(challengeId).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Post post = dataSnapshot.getValue(Post.class);
                        int commentsCount = post.getCommentsCount();
                        // The count is written as the value read plus one with a plain set: a
                        // stored 2 becomes 3.
                        posts.child(challengeId).child(postId).child("commentsCount").setValue(commentsCount + 1);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
                RxFirebaseDatabase.observeSingleValueEvent(comment.child(postId))
                        .toObservable().subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        // The set removes duplicates. Comments by A, B, A and the current user, on
                        // a post owned by C, lead to exactly one notification each for A, B and C
                        // once the current user is removed below.
                        final Set<String> receivers = new HashSet<>();
                        if (dataSnapshot.exists()) {
                            for (DataSnapshot child : dataSnapshot.getChildren()) {
                                Comment comment = child.getValue(Comment.class);
                                if (comment != null) {
                                    receivers.add(comment.getUserId());
                                }

                            }
                        }
                        RxFirebaseDatabase.observeSingleValueEvent(posts.child(challengeId).child(postId).child("userId"))
                                .toObservable().subscribe(new Consumer<DataSnapshot>() {
                            @Override
                            public void accept(DataSnapshot ownerSnapshot) throws Exception {
                                String ownerId = ownerSnapshot.getValue(String.class);
                                if (ownerId != null) {
                                    receivers.add(ownerId);
                                }
                                // Removing the current user after the owner has been added also
                                // skips the owner when they are the one commenting.
                                receivers.remove(firebaseAuth.getUid());
                                for (String receiverId : receivers) {
                                    Notification notification = new Notification();
                                    notification.setSender(firebaseAuth.getUid());
                                    notification.setTimestamp(System.currentTimeMillis());
                                    notification.setSeen(0);
                                    notification.setMessage("You've got a new comment.");
                                    notification.setType("comment post");
                                    String notificationId = notifications.push().getKey();
                                    notifications.child(receiverId).child(notificationId).setValue(notification);
                                }
                            }
                        });
                    }
                });

            }
        });
    }

    /**
     * Challenge version of the comment flow. Notifications are sent once per existing comment
     * whose author is not the current user, with no de-duplication, so someone who left three
     * earlier comments receives three notifications. The challenge owner is notified only if they
     * have commented themselves.
     */
    @Override
    public void setChallengeComment(final String challengeId, String _comment, long time) {
        comments = new Comment();
        comments.setComment(_comment);
        comments.setDate(time);
        comments.setUserId(firebaseAuth.getUid());
        String id = comment.push().getKey();
        comment.child(challengeId).child(id).setValue(comments).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                challenges.child(challengeId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        int commentsCount = challenge.getCommentsCount();
                        // The stored count becomes the value read plus one, with a plain set
                        // rather than a transaction.
                        challenges.child(challengeId).child("commentsCount").setValue(commentsCount + 1);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

                RxFirebaseDatabase.observeSingleValueEvent(comment.child(challengeId))
                        .toObservable().subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.exists()) {
                            for (DataSnapshot child : dataSnapshot.getChildren()) {
                                Comment comment = child.getValue(Comment.class);
                                if (comment != null) {
                                    if (!comment.getUserId().equals(firebaseAuth.getUid())) {
                                        Notification notification = new Notification();
                                        notification.setSender(firebaseAuth.getUid());
                                        notification.setTimestamp(System.currentTimeMillis());
                                        notification.setSeen(0);
                                        notification.setMessage("You've got a new comment.");
                                        notification.setType("comment challenge");
                                        String notificationId = notifications.push().getKey();
                                        notifications.child(comment.getUserId()).child(notificationId).setValue(notification);
                                    }

                                }


                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Action version of setChallengeComment: the action's commentsCount is raised by one from the
     * value read, and one "comment participation" notification is sent per earlier comment by
     * someone other than the current user.
     */
    @Override
    public void setActionComment(final String actionId, String _comment, long time) {
        comments = new Comment();
        comments.setComment(_comment);
        comments.setDate(time);
        comments.setUserId(firebaseAuth.getUid());
        String id = comment.push().getKey();
        comment.child(actionId).child(id).setValue(comments).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                actions.child(actionId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Action action = dataSnapshot.getValue(Action.class);
                        int commentsCount = action.getCommentsCount();
                        actions.child(actionId).child("commentsCount").setValue(commentsCount + 1);
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

                RxFirebaseDatabase.observeSingleValueEvent(comment.child(actionId))
                        .toObservable().subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.exists()) {
                            for (DataSnapshot child : dataSnapshot.getChildren()) {
                                Comment comment = child.getValue(Comment.class);
                                if (comment != null) {
                                    if (!comment.getUserId().equals(firebaseAuth.getUid())) {
                                        Notification notification = new Notification();
                                        notification.setSender(firebaseAuth.getUid());
                                        notification.setTimestamp(System.currentTimeMillis());
                                        notification.setSeen(0);
                                        notification.setMessage("You've got a new comment.");
                                        notification.setType("comment participation");
                                        String notificationId = notifications.push().getKey();
                                        notifications.child(comment.getUserId()).child(notificationId).setValue(notification);
                                    }

                                }


                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Removes the comment and decrements the post's commentsCount from the value read. The removal
     * is not awaited, so the decrement runs whether or not the removal succeeds, and a stored 0
     * becomes -1.
     */
    @Override
    public void deleteComment(final String challengeId, final String postId, String commentId) {
        comment.child(postId).child(commentId).removeValue();
        posts.child(challengeId).child(postId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Post post = dataSnapshot.getValue(Post.class);
                int commentsCount = post.getCommentsCount();
                posts.child(challengeId).child(postId).child("commentsCount").setValue(commentsCount - 1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Challenge version of deleteComment: removes the comment and writes the read commentsCount
     * minus one, without waiting for the removal.
     */
    @Override
    public void deleteChallengeComment(final String challengeId, String commentId) {
        comment.child(challengeId).child(commentId).removeValue();
        challenges.child(challengeId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                int commentsCount = challenge.getCommentsCount();
                challenges.child(challengeId).child("commentsCount").setValue(commentsCount - 1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Action version of deleteComment: removes the comment and writes the read commentsCount minus
     * one, without waiting for the removal.
     */
    @Override
    public void deleteActionComment(final String actionId, String commentId) {
        comment.child(actionId).child(commentId).removeValue();
        actions.child(actionId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Action action = dataSnapshot.getValue(Action.class);
                int commentsCount = action.getCommentsCount();
                actions.child(actionId).child("commentsCount").setValue(commentsCount - 1);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Persistent listener on one parent's comments. Every change rebuilds the full list in key
     * order and delivers it, so the callback always receives the whole current list rather than
     * the change. Push keys sort by creation time, so the list is oldest first. The snapshot keys
     * are not copied onto the Comment objects.
     */
    @Override
    public void getComments(String parentId, final IDataManager.OnDataLoaded<List<Comment>> onDataLoaded) {
        comment.child(parentId).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                commentsList = new ArrayList<>();
                for (DataSnapshot c : dataSnapshot.getChildren()) {
                    Comment comment = c.getValue(Comment.class);
                    commentsList.add(comment);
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
     * Resolves the followers of uid to User objects, one callback per follower. The work happens
     * in three stages: read followers/<uid> and collect its keys, turn each key into a deferred
     * single read of users/<key>, then subscribe to each read. Users arrive in whatever order
     * their reads finish.
     */
    @Override
    public void getFollowers(String uid, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        final List<Maybe<DataSnapshot>> dataSnapshotMaybe = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        final Consumer<Throwable> failed = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDataLoaded.onFail(throwable.getMessage());
            }
        };
        RxFirebaseDatabase.observeSingleValueEvent(followers.child(uid))
                .flatMap(new Function<DataSnapshot, MaybeSource<Observable<String>>>() {
                    @Override
                    public MaybeSource<Observable<String>> apply(DataSnapshot dataSnapshot)
                            throws Exception {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            keys.add(snapshot.getKey());
                        }
                        // The keys are wrapped twice, as an Observable inside a Maybe, so the next
                        // stage receives the whole sequence at once and can build its list of
                        // reads before returning.
                        return Maybe.just(Observable.fromIterable(keys));

                    }

                })
                .flatMap(new Function<Observable<String>, Maybe<Observable<Maybe<DataSnapshot>>>>() {
                    @Override
                    public Maybe<Observable<Maybe<DataSnapshot>>> apply(Observable<String> observable)
                            throws Exception {
                        // fromIterable emits synchronously on subscribe, so dataSnapshotMaybe is
                        // fully built before the next line wraps it.
                        observable.subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String followerId) throws Exception {
                                // The Maybe is only created here; nothing is read from
                                // users/<followerId> until the innermost subscribe below.
                                dataSnapshotMaybe.add(RxFirebaseDatabase.observeSingleValueEvent(users.child(followerId)));

                            }
                        });
                        return Maybe.just(Observable.fromIterable(dataSnapshotMaybe));
                    }

                })

                .subscribe(new Consumer<Observable<Maybe<DataSnapshot>>>() {
                    @Override
                    public void accept(Observable<Maybe<DataSnapshot>> observable) throws Exception {
                        observable.subscribe(new Consumer<Maybe<DataSnapshot>>() {
                            @Override
                            public void accept(Maybe<DataSnapshot> dataSnapshotMaybe)
                                    throws Exception {
                                // Each user read reports its errors to the same failed consumer as
                                // the outer chain, so one missing or failing user produces an
                                // onFail while the other users are still delivered.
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
     * The same three-stage chain as getFollowers, run over following/<uid>, so it yields the users
     * that uid follows.
     */
    @Override
    public void getFollowings(String uid, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        final List<Maybe<DataSnapshot>> dataSnapshotMaybe = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        final Consumer<Throwable> failed = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDataLoaded.onFail(throwable.getMessage());
            }
        };
        RxFirebaseDatabase.observeSingleValueEvent(following.child(uid))
                .flatMap(new Function<DataSnapshot, MaybeSource<Observable<String>>>() {
                    @Override
                    public MaybeSource<Observable<String>> apply(DataSnapshot dataSnapshot)
                            throws Exception {
                        for (DataSnapshot child : dataSnapshot.getChildren()) {
                            keys.add(child.getKey());
                        }
                        return Maybe.just(Observable.fromIterable(keys));

                    }

                })
                .flatMap(new Function<Observable<String>, Maybe<Observable<Maybe<DataSnapshot>>>>() {
                    @Override
                    public Maybe<Observable<Maybe<DataSnapshot>>> apply(Observable<String> observable)
                            throws Exception {
                        observable.subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String followingId) throws Exception {
                                dataSnapshotMaybe.add(RxFirebaseDatabase.observeSingleValueEvent(users.child(followingId)));

                            }
                        });
                        return Maybe.just(Observable.fromIterable(dataSnapshotMaybe));
                    }
                })
                .subscribe(new Consumer<Observable<Maybe<DataSnapshot>>>() {
                    @Override
                    public void accept(Observable<Maybe<DataSnapshot>> observable) throws Exception {
                        observable.subscribe(new Consumer<Maybe<DataSnapshot>>() {
                            @Override
                            public void accept(Maybe<DataSnapshot> dataSnapshotMaybe)
                                    throws Exception {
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
     * Reads the challenge, collects every participant key except the owner's, then reads each user
     * and delivers them one at a time. The key list lives in the shared keys field, which is reset
     * at the start of each call.
     */
    @Override
    public void getChallengeParticipants(String challengeId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        dataSnapshotMaybe = new ArrayList<>();
        keys = new ArrayList<>();
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(DataSnapshot dataSnapshot) throws Exception {
                Challenge challenge = dataSnapshot.getValue(Challenge.class);
                for (DataSnapshot child : dataSnapshot.child("participants").getChildren()) {
                    // The owner's key is compared against the challenge's userId, so the owner's
                    // value-1 entry written by PostChallenge is left out.
                    if (!child.getKey().equals(challenge.getUserId())) {
                        keys.add(child.getKey());
                    }
                }
                return Observable.fromIterable(keys);
            }
        })
                .flatMap(new Function<String, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(String id) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(id)).toObservable();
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
     * Queries participants whose status equals 3, the value acceptProof writes, and delivers each
     * matching user separately, in arrival order, with no final signal.
     */
    @Override
    public void getApprovedChallengers(String challengeId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)
                .child("participants").orderByChild("status").equalTo(3)).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(final DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey()))
                                .toObservable();
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        user.setId(dataSnapshot.getKey());
                        onDataLoaded.onSuccess(user);
                    }
                });

    }

    /**
     * Collects the users with a rank from 1 to 10 inclusive and a status of 3, and delivers them
     * as one list after the last user read arrives. With no match, onSuccess receives an empty
     * list at once, and the subscriber below never fires.
     */
    @Override
    public void getTopTenApprovedChallengers(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {

        approvedChildrenCount = 0;
        approvedTopTen = new ArrayList<>();
        approvedChildrenCounter = 0;
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")
                .orderByChild("rank").startAt(1).endAt(10))
                .toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        List<DataSnapshot> list = new ArrayList<>();
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            Participant participant = data.getValue(Participant.class);
                            // Status is checked on the client because this query already orders by
                            // rank, and a Realtime Database query can order by only one child.
                            if (participant.getStatus() == 3) {
                                list.add(data);
                            }
                        }
                        if (list.size() == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }
                        // The count is set before the first entry is emitted, so the subscriber
                        // compares against the final total. Three approved entries give a count of
                        // 3, and the third user read to complete triggers delivery of the
                        // three-element list.
                        approvedChildrenCount = list.size();
                        return Observable.fromIterable(list);
                    }

                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());

                // Users are appended in the order their reads complete, not in rank order, because
                // flatMap merges the parallel reads.
                approvedChildrenCounter = approvedChildrenCounter + 1;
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
     * The same batching as getTopTenApprovedChallengers for ranks 11 and above, using the
     * 2-suffixed counter, count and list so the two loads can run side by side.
     */
    @Override
    public void getRestApprovedChallengers(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        approvedChildrenCount2 = 0;
        approvedTopTen2 = new ArrayList<>();
        approvedChildrenCounter2 = 0;
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")
                .orderByChild("rank").startAt(11))
                .toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        List<DataSnapshot> list = new ArrayList<>();
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            Participant participant = data.getValue(Participant.class);
                            if (participant.getStatus() == 3) {
                                list.add(data);
                            }
                        }
                        if (list.size() == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }
                        approvedChildrenCount2 = list.size();
                        return Observable.fromIterable(list);
                    }

                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());

                approvedChildrenCounter2 = approvedChildrenCounter2 + 1;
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
     * Status 1 is what the proof upload methods write, so this returns, one user at a time, the
     * participants whose proofs have not yet been accepted or rejected.
     */
    @Override
    public void getWaitingChallengers(String challengeId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)
                .child("participants").orderByChild("status").equalTo(1))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(final DataSnapshot dataSnapshot) throws Exception {
                return Observable.fromIterable(dataSnapshot.getChildren());
            }
        })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey()))
                                .toObservable();
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        user.setId(dataSnapshot.getKey());

                        onDataLoaded.onSuccess(user);
                    }
                });
    }

    /**
     * Top-ten batch for status 1: the users ranked 1 to 10 whose proofs await review, delivered as
     * one list through counter, childrenCount and participantList. If none match, an empty list is
     * delivered right away.
     */
    @Override
    public void getTopTenWaiting(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        childrenCount = 0;
        participantList = new ArrayList<>();
        counter = 0;
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")
                .orderByChild("rank").startAt(1).endAt(10))
                .toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        List<DataSnapshot> list = new ArrayList<>();
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            Participant participant = data.getValue(Participant.class);
                            if (participant.getStatus() == 1) {
                                list.add(data);
                            }
                        }
                        if (list.size() == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }
                        // For example, two waiting entries among ranks 1 to 10 set childrenCount
                        // to 2, and the second user read to complete triggers the callback.
                        childrenCount = list.size();
                        return Observable.fromIterable(list);
                    }

                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());

                counter = counter + 1;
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
     * The rank 11 and above counterpart of getTopTenWaiting, using counter2, childrenCount2 and
     * participantList2, with the same empty-list rule.
     */
    @Override
    public void getRestWaitingCHallengers(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        childrenCount2 = 0;
        participantList2 = new ArrayList<>();
        counter2 = 0;
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants")
                .orderByChild("rank").startAt(11))
                .toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        List<DataSnapshot> list = new ArrayList<>();
                        for (DataSnapshot data : dataSnapshot.getChildren()) {
                            Participant participant = data.getValue(Participant.class);
                            if (participant.getStatus() == 1) {
                                list.add(data);
                            }
                        }
                        if (list.size() == 0) {
                            onDataLoaded.onSuccess(new ArrayList<User>());
                        }
                        childrenCount2 = list.size();
                        return Observable.fromIterable(list);
                    }

                }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());

                counter2 = counter2 + 1;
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
     * Status 2 is what rejectProof writes; matching users are delivered one at a time, as in
     * getApprovedChallengers.
     */
    @Override
    public void getRejectedChallengers(String challengeId, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)
                .child("participants").orderByChild("status").equalTo(2))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(final DataSnapshot dataSnapshot) throws Exception {
                return Observable.fromIterable(dataSnapshot.getChildren());
            }
        })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey()))
                                .toObservable();
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        user.setId(dataSnapshot.getKey());

                        onDataLoaded.onSuccess(user);
                    }
                });

    }

    /**
     * Loads every participant with a rank of at least 1, whatever its status, as one list. The
     * owner's value-1 entry has no rank child, so it sorts as null and falls outside startAt(1).
     */
    @Override
    public void getAllChallengers(String challengeId, final IDataManager.OnDataLoaded<List<User>> onDataLoaded) {
        allChildrenCount = 0;
        allChildrenCounter = 0;
        all = new ArrayList<>();
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId)
                .child("participants").orderByChild("rank").startAt(1))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(final DataSnapshot dataSnapshot) throws Exception {
                // The count comes straight from the query result, so four ranked entries mean the
                // fourth completed user read delivers the list; zero entries deliver an empty list
                // here, and no user read follows.
                allChildrenCount = (int) dataSnapshot.getChildrenCount();
                if (allChildrenCount == 0) {
                    onDataLoaded.onSuccess(new ArrayList<User>());
                }
                return Observable.fromIterable(dataSnapshot.getChildren());
            }
        })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey()))
                                .toObservable();
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        user.setId(dataSnapshot.getKey());
                        allChildrenCounter = allChildrenCounter + 1;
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
     * Decides which marker the invite row shows. If the user is in participants, the participated
     * marker is shown. Otherwise, if invites holds an entry for them, the invited marker is shown,
     * disabled and at 70% opacity. In every other case the invite button is shown. The matching
     * flag is also set on the User object.
     */
    @Override
    public void getInviteStatus(String challengeId, final User user, final InvitePeopleAdapter.MyViewHolder holder) {


        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("participants"))
                .flatMap(new Function<DataSnapshot, MaybeSource<Boolean>>() {
                    @Override
                    public MaybeSource<Boolean> apply(DataSnapshot dataSnapshot) throws Exception {
                        if (dataSnapshot.hasChild(user.getId())) {
                            holder.participated.setVisibility(View.VISIBLE);
                            user.setParticiped(true);
                            return Maybe.just(true);
                        }
                        return Maybe.just(false);
                    }

                }).flatMap(new Function<Boolean, MaybeSource<String>>() {
            @Override
            public MaybeSource<String> apply(Boolean isParticipant) throws Exception {
                // The invite lookup runs only for users who are not participants, in its own
                // nested subscription.
                if (!isParticipant) {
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
                // The empty string only completes the chain; the row update happens inside the
                // nested subscription above.
                return Maybe.just("");
            }
        }).subscribe();


    }

    /**
     * Joins the current user with a status 0 entry. Only after that write succeeds does it record
     * a participate action and deduct 10 points, so a failed join costs nothing. No rank is set
     * here; the proof upload methods assign it later.
     */
    @Override
    public void participateToChallenge(final String challengeId) {
        final Participant participant = new Participant();
        participant.setPostId("");
        participant.setStatus(0);
        participant.setTimestamp(System.currentTimeMillis());
        challenges.child(challengeId).child("participants").child(firebaseAuth.getUid()).setValue(participant).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                final String actionId = actions.push().getKey();

                final Action action = new Action();
                action.setType("participate");
                action.setChallengeId(challengeId);
                action.setOwner(firebaseAuth.getUid());
                action.setCreationDate(System.currentTimeMillis());
                actions.child(actionId).setValue(action);

                RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points"))
                        .toObservable().subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        // The deduction is computed from the value read and written with a plain
                        // set, so 25 points become 15.
                        Integer points = dataSnapshot.getValue(Integer.class) - 10;
                        dataSnapshot.getRef().setValue(points);
                    }
                });

            }
        });


    }

    /**
     * Deserializes into the Challenges.Challenge model, not the Model.Challenge used by the other
     * challenge reads, and does not set its id.
     */
    @Override
    public void getChallenge(String challengeId, final IDataManager.OnDataLoaded<com.obvelin.tagitgame.Model.Challenges.Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId))
                .subscribe(new MaybeObserver<DataSnapshot>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(DataSnapshot dataSnapshot) {
                        com.obvelin.tagitgame.Model.Challenges.Challenge challenge = dataSnapshot.getValue(com.obvelin.tagitgame.Model.Challenges.Challenge.class);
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
     * Answers true only when challenges/<id>/userId equals the signed-in uid; a read error goes to
     * onFail.
     */
    @Override
    public void checkChallengeOwner(String challengeId, final IDataManager.onCheckChallengeOwner onCheckChallengeOwner) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("userId"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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
     * Reads the child spelled "visiblity". A value of 0 answers true, any other number answers
     * false, and a missing value is reported through onFail with a fixed message.
     */
    @Override
    public void getChallengePrivacy(String challengeId, final IDataManager.onCheckChallengePrivacy onCheckChallengePrivacy) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("visiblity"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                Integer visibility = dataSnapshot.getValue(Integer.class);
                if (visibility != null) {
                    if (visibility == 0) {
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
     * Answers true when the user owns the challenge or has any entry under participants, whatever
     * its status, so status 0, 1, 2 and 3 all count.
     */
    @Override
    public void checkUserParticipation(String challengeId, final IDataManager.onCheckUserParticipation onCheckUserParticipation) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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
     * Uses FirebaseAuth.getInstance() rather than the injected instance, and answers whether
     * invites/<challengeId> has a child for the current uid.
     */
    @Override
    public void checkUserChallengeInvitaion(String challengeId, final IDataManager.onCHeckUserChallengeInvitation onCHeckUserChallengeInvitation) {
        RxFirebaseDatabase.observeSingleValueEvent(invites.child(challengeId))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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
     * Stores the invitation under invites/<challengeId>/<userId>, so a second invitation of the
     * same user to the same challenge replaces the first. Each call also sends an "invite"
     * notification to the invitee.
     */
    @Override
    public void inviteFriends(final String challengeId, final String userId, final Invitation invitation) {
        invitation.setInvitedBy(firebaseAuth.getUid());
        invites.child(challengeId).child(userId).setValue(invitation);
        Notification notification = new Notification();
        notification.setSender(firebaseAuth.getUid());
        notification.setTimestamp(System.currentTimeMillis());
        notification.setSeen(0);
        notification.setMessage("invited you to");
        notification.setChallengeId(challengeId);
        notification.setType("invite");
        String notificationId = notifications.push().getKey();
        notifications.child(userId).child(notificationId).setValue(notification);
    }

    /**
     * Builds the set of people to chat with from both followers and following of the current user.
     * Each of them is read from users and delivered separately. Errors in the per-user reads are
     * ignored.
     */
    @Override
    public void getUsersToChatWith(final IDataManager.OnDataLoaded<User> onDataLoaded) {
        final List<String> userKeys = new ArrayList<>();
        RxFirebaseDatabase.observeSingleValueEvent(followers.child(firebaseAuth.getUid()))
                .flatMap(new Function<DataSnapshot, MaybeSource<DataSnapshot>>() {
                    @Override
                    public MaybeSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            userKeys.add(snapshot.getKey());
                        }
                        // The followers keys are kept in userKeys while this stage moves on to
                        // read the following node.
                        return RxFirebaseDatabase.observeSingleValueEvent(following.child(firebaseAuth.getUid()));
                    }
                }).flatMap(new Function<DataSnapshot, MaybeSource<Observable<String>>>() {
            @Override
            public MaybeSource<Observable<String>> apply(DataSnapshot dataSnapshot) throws Exception {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    userKeys.add(snapshot.getKey());
                }
                // The HashSet removes anyone present in both lists: followers A and B with
                // following B and C give A, B and C once each, in no defined order.
                Set<String> set = new HashSet<>(userKeys);
                userKeys.clear();
                userKeys.addAll(set);
                return Maybe.just(Observable.fromIterable(userKeys));
            }
        }).flatMap(new Function<Observable<String>, MaybeSource<Object>>() {
            @Override
            public MaybeSource<Object> apply(Observable<String> observable) throws Exception {
                observable.subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String userId) {
                        RxFirebaseDatabase.observeSingleValueEvent(users.child(userId))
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
                // The returned object only completes the chain; the users are delivered by the
                // inner observer above.
                return Maybe.just(new Object());
            }
        }).subscribe();

    }

    /**
     * feeds/<uid> holds action ids as keys; each is read from actions and delivered with its id
     * set, in the order the reads complete.
     */
    @Override
    public void getUserFeed(final IDataManager.OnDataLoaded<Action> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(feed.child(firebaseAuth.getUid()))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return Observable.fromIterable(dataSnapshot.getChildren());
            }
        }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(actions.child(dataSnapshot.getKey())).toObservable();
            }
        }).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                Action action = dataSnapshot.getValue(Action.class);
                action.setId(dataSnapshot.getKey());
                onDataLoaded.onSuccess(action);
            }
        });

    }


    /**
     * One push key identifies the message. Both users' user-messages index gets a marker under it,
     * so each side can list the conversation, and the body itself is stored once under messages.
     * The three writes are independent of each other.
     */
    @Override
    public void sendMessage(String friendId, Message message) {
        String pushKey = messages.push().getKey();
        user_messages.child(firebaseAuth.getUid()).child(friendId).child(pushKey).setValue(1);
        user_messages.child(friendId).child(firebaseAuth.getUid()).child(pushKey).setValue(1);
        messages.child(pushKey).setValue(message);

    }

    /**
     * Reads the conversation index once and then loads every message body in parallel. Delivery
     * follows the order the reads complete, not the order the messages were sent, and errors are
     * ignored.
     */
    @Override
    public void getMessages(String uid, final IDataManager.OnDataLoaded<Message> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(user_messages.child(firebaseAuth.getUid()).child(uid))
                .flatMap(new Function<DataSnapshot, MaybeSource<Observable<DataSnapshot>>>() {
                    @Override
                    public MaybeSource<Observable<DataSnapshot>> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Maybe.just(Observable.fromIterable(dataSnapshot.getChildren()));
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
                        return RxFirebaseDatabase.observeSingleValueEvent(messages.child(dataSnapshot.getKey())).toObservable();
                    }
                }).subscribe(new Observer<DataSnapshot>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DataSnapshot dataSnapshot) {
                        Message message = dataSnapshot.getValue(Message.class);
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
     * Listens on the conversation index and, for each child event, rereads the message body at
     * that key once and passes it on. Both branches perform the same read, so added, changed,
     * removed and moved events each lead to a delivery. Existing entries arrive first as added
     * events.
     */
    @Override
    public void addNewMessageListner(String uid, final IDataManager.OnDataLoaded<Message> onDataLoaded) {
        RxFirebaseDatabase.observeChildEvent(user_messages.child(firebaseAuth.getUid()).child(uid))
                .flatMap(new Function<RxFirebaseChildEvent<DataSnapshot>, Publisher<DataSnapshot>>() {
                    @Override
                    public Publisher<DataSnapshot> apply(
                            RxFirebaseChildEvent<DataSnapshot> dataSnapshotRxFirebaseChildEvent)
                            throws Exception {
                        String messageId = dataSnapshotRxFirebaseChildEvent.getKey();
                        if (dataSnapshotRxFirebaseChildEvent.getEventType().equals(RxFirebaseChildEvent.EventType.ADDED)) {
                            return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageId))
                                    .toFlowable();

                        } else {
                            return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageId))
                                    .toFlowable();
                        }
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Message message = dataSnapshot.getValue(Message.class);
                        onDataLoaded.onSuccess(message);
                    }
                });

    }

    /**
     * The keys under user-messages/<uid> are the other parties' uids, so each becomes a read of
     * users/<key>. No message is read here; only the users are delivered.
     */
    @Override
    public void getLastMessageWithUsers(final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(user_messages.child(firebaseAuth.getUid()))
                .flatMap(new Function<DataSnapshot, MaybeSource<Observable<DataSnapshot>>>() {
                    @Override
                    public MaybeSource<Observable<DataSnapshot>> apply(
                            DataSnapshot dataSnapshot) throws Exception {
                        return Maybe.just(Observable.fromIterable(dataSnapshot.getChildren()));
                    }
                }).subscribe(new MaybeObserver<Observable<DataSnapshot>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(Observable<DataSnapshot> dataSnapshotObservable) {
                dataSnapshotObservable.flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot)
                            throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey()))
                                .toObservable();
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

            }
        });
    }

    /**
     * Writes each event's message into the row's preview text and date. The row ends up showing
     * whichever message read completes last.
     */
    @Override
    public void getLastMessageForUser(String uid, final ChatAdapter.MyViewHolder holder) {
        RxFirebaseDatabase.observeChildEvent(user_messages.child(firebaseAuth.getUid()).child(uid))
                .flatMap(new Function<RxFirebaseChildEvent<DataSnapshot>, Publisher<DataSnapshot>>() {
                    @Override
                    public Publisher<DataSnapshot> apply(
                            RxFirebaseChildEvent<DataSnapshot> dataSnapshotRxFirebaseChildEvent)
                            throws Exception {
                        String messageId = dataSnapshotRxFirebaseChildEvent.getKey();
                        if (dataSnapshotRxFirebaseChildEvent.getEventType().equals(RxFirebaseChildEvent.EventType.ADDED)) {
                            return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageId))
                                    .toFlowable();

                        } else {
                            return RxFirebaseDatabase.observeSingleValueEvent(messages.child(messageId))
                                    .toFlowable();
                        }
                    }
                })
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Message message = dataSnapshot.getValue(Message.class);
                        holder.message_preview.setText(message.getText());
                        holder.date.setText(BaseUtils.getDate(message.getTimestamp()));
                    }
                });
    }


    /**
     * Child listener on notifications/<uid>. Existing notifications arrive first as ADDED events,
     * then new ones; changes and removals are not forwarded.
     */
    @Override
    public void getNotifications(final IDataManager.OnDataLoaded<Notification> onDataLoaded) {
        RxFirebaseDatabase.observeChildEvent(notifications.child(firebaseAuth.getUid()))
                .toObservable().subscribe(new Observer<RxFirebaseChildEvent<DataSnapshot>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(
                    RxFirebaseChildEvent<DataSnapshot> dataSnapshotRxFirebaseChildEvent) {
                if (dataSnapshotRxFirebaseChildEvent.getEventType()
                        .equals(RxFirebaseChildEvent.EventType.ADDED)) {
                    Notification notification = dataSnapshotRxFirebaseChildEvent.getValue()
                            .getValue(Notification.class);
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
     * Reads the user's notifications once and writes seen=1 on each one still at 0, one write per
     * unseen notification. Nothing happens when no user is signed in or the uid is empty.
     */
    @Override
    public void setSeenNotifivation() {
        if (firebaseAuth.getUid() != null) {
            if (!firebaseAuth.getUid().isEmpty()) {
                RxFirebaseDatabase.observeSingleValueEvent(notifications.child(firebaseAuth.getUid()))
                        .subscribe(new Consumer<DataSnapshot>() {
                            @Override
                            public void accept(DataSnapshot dataSnapshot) throws Exception {
                                for (DataSnapshot child : dataSnapshot.getChildren()) {
                                    Notification notification = child.getValue(Notification.class);
                                    if (notification.getSeen() == 0) {
                                        child.getRef().child("seen").setValue(1);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * The keys under featured are challenge ids; each one is resolved to its challenge, and the
     * challenge is delivered with its id set.
     */
    @Override
    public void getFeaturedChallenge(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(featured).toObservable()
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
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDataLoaded.onFail(throwable.getMessage());
            }
        });

    }

    /**
     * Same resolution as getFeaturedChallenge, over the trendingChallenges node.
     */
    @Override
    public void getTrendingChallenge(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(trendingChallenges).toObservable()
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
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onDataLoaded.onFail(throwable.getMessage());
            }
        });
    }

    /**
     * Runs a GeoFire query with a radius of 100 kilometres around the given point and reads the
     * challenge behind each key that enters the area.
     */
    @Override
    public void getNearByChallenges(double lat, double lng, final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {


        final GeoQuery geoQuery = geoFire.queryAtLocation(new GeoLocation(lat, lng), 100);
        geoQuery.addGeoQueryDataEventListener(new GeoQueryDataEventListener() {
            @Override
            public void onDataEntered(final DataSnapshot dataSnapshot, GeoLocation location) {


                RxFirebaseDatabase.observeSingleValueEvent(challenges.child(dataSnapshot.getKey()))
                        .toObservable().subscribe(new Consumer<DataSnapshot>() {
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
                // Removing the listeners once the initial result set is complete means only
                // challenges in range when the query started are reported; later movements are not
                // followed.
                geoQuery.removeAllListeners();
            }

            @Override
            public void onGeoQueryError(DatabaseError error) {

            }
        });
    }

    /**
     * Privacy is stored as an integer under privateAccount: 1 for private, 0 for public.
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
     * Delivers null when privateAccount has never been set; checkProfilePrivacy treats that case
     * as public.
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
     * A missing user deserializes to null, so setId throws; the catch turns that, and any other
     * deserialization failure, into onSuccess(null) rather than onFail.
     */
    @Override
    public void getUserProfileInfo(final String id, final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(id)).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        try {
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
     * Loads another user's own challenges by resolving the keys under users/<id>/myChallenges, and
     * delivers each with its id set.
     */
    @Override
    public void getChallenges(String id, final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(id).child("myChallenges")).toObservable()
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return Observable.fromIterable(dataSnapshot.getChildren());
                    }
                })
                .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                    @Override
                    public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                        return RxFirebaseDatabase.observeSingleValueEvent(challenges.child(dataSnapshot.getKey()))
                                .toObservable();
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
     * Answers whether the current user follows id, by checking following/<me> for that key.
     */
    @Override
    public void isFollowed(final String id, final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(following.child(FirebaseAuth.getInstance().getUid()))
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
     * Sorts the current user's relation to a profile into one of four RxEvents. If the profile is
     * public, or privateAccount is unset, the result is IsNotPrivate. Otherwise it is IsFollowing
     * when a following entry exists, Pending when requests/<id> holds the current uid, and
     * IsNotFollowing in every other case.
     */
    @Override
    public void checkProfilePrivacy(final String id, final IDataManager.OnDataLoaded<Object> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(id).child("privateAccount"))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(DataSnapshot dataSnapshot) throws Exception {
                Integer isPrivate = dataSnapshot.getValue(Integer.class);
                if (isPrivate != null) {
                    if (isPrivate == 0) {
                        return Observable.just(new RxEvents.IsNotPrivate());
                    } else {
                        return Observable.just(new RxEvents.IsPrivate());
                    }
                } else {
                    // A missing privateAccount value is treated the same as 0, so profiles that
                    // never set privacy count as public.
                    return Observable.just(new RxEvents.IsNotPrivate());
                }
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof RxEvents.IsPrivate) {
                    RxFirebaseDatabase.observeSingleValueEvent(following.child(firebaseAuth.getUid()))
                            .subscribe(new Consumer<DataSnapshot>() {
                                @Override
                                public void accept(DataSnapshot dataSnapshot) throws Exception {
                                    if (dataSnapshot.hasChild(id)) {
                                        onDataLoaded.onSuccess(new RxEvents.IsFollowing());
                                    } else {
                                        RxFirebaseDatabase.observeSingleValueEvent(requests.child(id))
                                                .subscribe(new Consumer<DataSnapshot>() {
                                                    @Override
                                                    public void accept(DataSnapshot dataSnapshot) throws Exception {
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
                } else if (o instanceof RxEvents.IsNotPrivate) {
                    onDataLoaded.onSuccess(new RxEvents.IsNotPrivate());
                }

            }
        });
    }

    /**
     * The request is stored under the target's id with the requester's uid as key; acceptRequest
     * and declineRequest remove it again.
     */
    @Override
    public void SendRequest(String id) {
        requests.child(id).child(firebaseAuth.getUid()).setValue(1);
    }

    /**
     * limitToLast(1) in the default key order returns the entry with the highest key, and the loop
     * keeps its last child. That requester's profile image path is then read and delivered. With
     * no requests at all, the literal "empty" is delivered instead.
     */
    @Override
    public void getLastRequestUserImage(final IDataManager.OnDataLoaded<String> onDataLoaded) {
        requests.child(firebaseAuth.getUid()).limitToLast(1)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        if (dataSnapshot.getValue() != null && dataSnapshot.hasChildren()) {
                            DataSnapshot last = null;
                            for (DataSnapshot child : dataSnapshot.getChildren()) {
                                last = child;
                            }
                            if (last != null) {
                                Observable.just(last)
                                        .flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
                                            @Override
                                            public ObservableSource<DataSnapshot> apply(
                                                    DataSnapshot dataSnapshot) throws Exception {
                                                return RxFirebaseDatabase.observeSingleValueEvent(users.child(dataSnapshot.getKey()).child("userProfileImagePath")).toObservable();
                                            }
                                        }).subscribe(new Consumer<DataSnapshot>() {
                                    @Override
                                    public void accept(DataSnapshot dataSnapshot)
                                            throws Exception {
                                        String imagePath = dataSnapshot.getValue(String.class);
                                        onDataLoaded.onSuccess(imagePath);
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
     * Delivers the number of pending requests as a decimal string: three requesters give "3".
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
     * Resolves each requester uid under requests/<me> to a User and delivers each one separately,
     * with its id set.
     */
    @Override
    public void getRequests(final IDataManager.OnDataLoaded<User> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(requests.child(firebaseAuth.getUid()))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return Observable.fromIterable(dataSnapshot.getChildren());
            }
        }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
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
     * Accepting makes the requester follow the current user, by writing following/<id>/<me>. It
     * then sends an "accept" notification and removes the request. The callback reports only
     * whether that removal succeeded: true with no error, false otherwise.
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
        String notificationId = notifications.push().getKey();
        notifications.child(id).child(notificationId).setValue(notification);
        requests.child(firebaseAuth.getUid()).child(id).removeValue(new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError error, DatabaseReference ref) {
                if (error == null) {
                    onDataLoaded.onSuccess(true);
                } else {
                    onDataLoaded.onSuccess(false);
                }
            }
        });

    }

    /**
     * Removes the request without notifying the requester; the completion listener ignores the
     * outcome.
     */
    @Override
    public void declineRequest(final String id) {
        requests.child(firebaseAuth.getUid()).child(id).removeValue(new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(DatabaseError error, DatabaseReference ref) {

            }
        });
    }

    /**
     * Answers true only when the badges node exists and has a newbee child, which claimNewbieBadge
     * writes.
     */
    @Override
    public void checkProfileCompliteness(final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.hasChild("newbee")) {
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
     * Reports whether the challenger badge already existed and writes it when it did not. The
     * first check therefore answers false and later checks answer true once the write has landed.
     */
    @Override
    public void checkFirstChallengeCreation(final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {

        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.hasChild("challenger")) {
                        onDataLoaded.onSuccess(true);
                    } else {
                        onDataLoaded.onSuccess(false);
                        users.child(firebaseAuth.getUid()).child("badges")
                                .child("challenger").setValue(1);
                    }
                } else {
                    onDataLoaded.onSuccess(false);
                    users.child(firebaseAuth.getUid()).child("badges")
                            .child("challenger").setValue(1);
                }
            }
        });
    }

    /**
     * Same check-then-award rule as checkFirstChallengeCreation, for the first badge: false on the
     * first call, true afterwards.
     */
    @Override
    public void checkFirstChallengeProof(final IDataManager.OnDataLoaded<Boolean> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                if (dataSnapshot.exists()) {
                    if (dataSnapshot.hasChild("first")) {
                        onDataLoaded.onSuccess(true);
                    } else {
                        onDataLoaded.onSuccess(false);
                        users.child(firebaseAuth.getUid()).child("badges")
                                .child("first").setValue(1);
                    }
                } else {
                    onDataLoaded.onSuccess(false);
                    users.child(firebaseAuth.getUid()).child("badges")
                            .child("first").setValue(1);
                }
            }
        });
    }

    /**
     * Adds BagdeConst.CHALLENGE_PROOF to the value read and writes the sum back; if no points
     * value is stored, nothing is written.
     */
    @Override
    public void getProofRewards() {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                Integer points = dataSnapshot.getValue(Integer.class);
                if (points != null) {
                    dataSnapshot.getRef().setValue(points + BagdeConst.CHALLENGE_PROOF);
                }
            }
        });
    }

    /**
     * Writes the newbee badge first, which checkProfileCompliteness looks for, then adds
     * BagdeConst.NEWBIE_COIN to the stored points if a points value exists.
     */
    @Override
    public void claimNewbieBadge() {
        users.child(firebaseAuth.getUid()).child("badges").child("newbee").setValue(1);
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("points"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                Integer points = dataSnapshot.getValue(Integer.class);
                if (points != null) {
                    dataSnapshot.getRef().setValue(points + BagdeConst.NEWBIE_COIN);
                }
            }
        });
    }

    /**
     * Makes two independent reads: the first delivers the total number of badges, and the second
     * delivers the keys of the first three badges in key order, through one callback per key.
     */
    @Override
    public void getBadges(final IDataManager.OnDataLoaded<Integer> badgesCount, final IDataManager.OnDataLoaded<String> badges) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                badgesCount.onSuccess((int) dataSnapshot.getChildrenCount());
            }
        });

        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("badges").limitToFirst(3))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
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
     * Persistent listener that reports every change to the user's points, including the deductions
     * and rewards written by the methods above. It is attached only when a user is signed in.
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
     * Delivers the proofType child as stored, or null when the challenge has none.
     */
    @Override
    public void getChallengeProofType(String challengeId, final IDataManager.OnDataLoaded<Integer> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(challenges.child(challengeId).child("proofType"))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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
     * Reads one post, copies its key into the id, and delivers it; a read error goes to onFail.
     */
    @Override
    public void getPost(String challengeId, String postId, final IDataManager.OnDataLoaded<Post> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(posts.child(challengeId).child(postId))
                .toObservable().subscribe(new Consumer<DataSnapshot>() {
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
     * Sets the proof author's status to 3, the value the approved queries filter on. After that
     * succeeds, it notifies the author, and once the notification write completes, successfully or
     * not, it adds BagdeConst.CHALLENGE_PROOF to the author's points from the value read.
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
                            String notificationId = notifications.push().getKey();
                            notifications.child(userId).child(notificationId)
                                    .setValue(notification).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    RxFirebaseDatabase.observeSingleValueEvent(users.child(userId)
                                            .child("points")).toObservable().subscribe(new Consumer<DataSnapshot>() {
                                        @Override
                                        public void accept(DataSnapshot dataSnapshot) throws Exception {
                                            Integer points = dataSnapshot.getValue(Integer.class) + BagdeConst.CHALLENGE_PROOF;
                                            dataSnapshot.getRef().setValue(points);
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sets status 2, the value getRejectedChallengers filters on, and notifies the author with the
     * same message and type as acceptProof, but awards no points.
     */
    @Override
    public void rejectProof(final String challengeId, final String postId, final String userId) {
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
                            String notificationId = notifications.push().getKey();
                            notifications.child(userId).child(notificationId)
                                    .setValue(notification);
                        }
                    }
                });
    }

    /**
     * Lists the challenges under users/<uid>/challenges that are not also in myChallenges, so the
     * user's own challenges are left out. Each is delivered separately with its id set.
     */
    @Override
    public void getChallenges(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(DataSnapshot dataSnapshot) throws Exception {
                List<String> ids = new ArrayList<>();
                DataSnapshot challengeInvited = dataSnapshot.child("challenges");
                if (challengeInvited.hasChildren()) {
                    for (DataSnapshot child : challengeInvited.getChildren()) {
                        if (!dataSnapshot.child("myChallenges").hasChild(child.getKey())) {
                            ids.add(child.getKey());
                        }
                    }
                }
                return Observable.fromIterable(ids);
            }
        }).flatMap(new Function<String, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(String id) throws Exception {
                return RxFirebaseDatabase.observeSingleValueEvent(challenges.child(id)).toObservable();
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
     * Resolves every key under users/<uid>/myChallenges with a single read and delivers each
     * challenge with its id set. Unlike getMyChallengesAndPosts, there is no persistent listener,
     * so later changes are not pushed.
     */
    @Override
    public void getMyChallenges(final IDataManager.OnDataLoaded<Challenge> onDataLoaded) {
        RxFirebaseDatabase.observeSingleValueEvent(users.child(firebaseAuth.getUid()).child("myChallenges"))
                .toObservable().flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
            @Override
            public ObservableSource<DataSnapshot> apply(DataSnapshot dataSnapshot) throws Exception {
                return Observable.fromIterable(dataSnapshot.getChildren());
            }
        }).flatMap(new Function<DataSnapshot, ObservableSource<DataSnapshot>>() {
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
                });
    }


}

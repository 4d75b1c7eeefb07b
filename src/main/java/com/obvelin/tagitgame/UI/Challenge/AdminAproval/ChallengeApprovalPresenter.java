/*
 * Loads and displays everything on the proof review screen through the view contract
 * IChallengeApprovalActivity. The challenge record with the participant status, the user profile
 * and the post's image list are each read once from Firebase Realtime Database under the
 * challenges, users and posts nodes. The post itself, and the accept or reject writes, go through
 * the data manager instead. Each result is pushed to the view through its setters or by toggling
 * the widgets it exposes. setPostImageData runs only after the view has received an image post.
 */
package com.obvelin.tagitgame.UI.Challenge.AdminAproval;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.obvelin.tagitgame.DataManager.IDataManager;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Participant;
import com.obvelin.tagitgame.Model.Post;
import com.obvelin.tagitgame.Model.User;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BasePresenter;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeActivities.Adapter.ImagePager;
import com.obvelin.tagitgame.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;
import com.obvelin.tagitgame.UI.ImagePlayer.ImagePlayerActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeApprovalPresenter<v extends IChallengeApprovalActivity>
        extends BasePresenter<v> implements IChallengeApprovalPresenter {
    /**
     * Root references for the three database nodes read here; each load appends ids as child
     * paths, so challengesRef.child(id) addresses challenges/id.
     */
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference challengesRef = firebaseDatabase.getReference("challenges");
    private DatabaseReference usersRef = firebaseDatabase.getReference("users");
    private DatabaseReference postsRef = firebaseDatabase.getReference("posts");
    /**
     * Holds the adapter from the latest image load; a second load replaces it.
     */
    ImagePager pagerAdapter;


    @Inject
    public ChallengeApprovalPresenter(IDataManager iDataManager) {
        super(iDataManager);
    }

    @Override
    public void getPost(String challengeId, String postId) {
        // A failure is dropped, which leaves the post views as the layout set them.
        getDataManager().getPost(challengeId, postId, new IDataManager.OnDataLoaded<Post>() {
            @Override
            public void onSuccess(Post object) {
                getView().setPost(object);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void setChallengeData(String challengeId, final String userId, final int from) {
        DatabaseReference ref = challengesRef.child(challengeId);
        // Reads the challenge node once. The participant entry lives inside it under
        // participants/userId, so one snapshot yields both the challenge and the status.
        RxFirebaseDatabase.observeSingleValueEvent(ref)
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        Challenge challenge = dataSnapshot.getValue(Challenge.class);
                        // The node key is set as the challenge id before the view receives the
                        // object.
                        challenge.setId(dataSnapshot.getKey());
                        getView().setChallenge(challenge);
                        Participant participant = dataSnapshot.child("participants").child(userId).getValue(Participant.class);
                        // A user with no participant entry gets no status dot or panel at all.
                        if (participant == null) {
                            return;
                        }
                        // from == ADMIN shows the approve buttons for a pending proof, otherwise only a pending notice
                        if(from==ChallengeParticipants.ADMIN){
                            // Status 1 gives a yellow dot with the approve panel, 2 a red dot with
                            // the rejection notice, and 3 a green dot with the acceptance notice;
                            // any other value changes nothing. For example, an admin opening a
                            // status 1 proof sees the accept and reject buttons.
                            switch (participant.getStatus()) {
                                case 1:
                                    getView().getProofState().setImageResource(R.drawable.ic_yellow_dot);
                                    getView().approveLayout().setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    getView().getProofState().setImageResource(R.drawable.ic_red_dot);
                                    getView().rejectLayout().setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    getView().getProofState().setImageResource(R.drawable.ic_green_dot);
                                    getView().acceptLayout().setVisibility(View.VISIBLE);
                                    break;
                            }
                        }else {
                            // Same mapping for non-admins, except that status 1 reveals the
                            // pending panel instead of the buttons.
                            switch (participant.getStatus()) {
                                case 1:
                                    getView().getProofState().setImageResource(R.drawable.ic_yellow_dot);
                                    getView().pendingLayout().setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    getView().getProofState().setImageResource(R.drawable.ic_red_dot);
                                    getView().rejectLayout().setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    getView().getProofState().setImageResource(R.drawable.ic_green_dot);
                                    getView().acceptLayout().setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed or cancelled read leaves the challenge fields unset.
                    }
                });
    }

    @Override
    public void getUserData(String userId) {
        // Reads users/userId once and sets the snapshot key as the user id before handing the user
        // to the view.
        DatabaseReference ref = usersRef.child(userId);
        RxFirebaseDatabase.observeSingleValueEvent(ref)
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) throws Exception {
                        User user = dataSnapshot.getValue(User.class);
                        user.setId(dataSnapshot.getKey());
                        getView().setUser(user);
                    }
                });
    }

    @Override
    public void setPostImageData(String challengeId, String postId) {
        // Image paths are stored as children of posts/challengeId/postId/postImages, and each
        // child is read as a String in snapshot order.
        DatabaseReference ref = postsRef.child(challengeId).child(postId).child("postImages");
        RxFirebaseDatabase.observeSingleValueEvent(ref).toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) {
                        final List<String> images = new ArrayList<>();
                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            images.add(postSnapshot.getValue(String.class));
                        }
                        // The adapter is rebuilt from the collected list and attached to the
                        // view's pager, replacing any earlier adapter.
                        pagerAdapter = new ImagePager(getView().getContext(), images);
                        getView().getViewPager().setAdapter(pagerAdapter);

                        // Arrows appear only when there is more than one image. Three images show
                        // both arrows; a single image leaves them as the layout set them.
                        if (dataSnapshot.getChildrenCount() > 1) {
                            getView().getLeftArrow().setVisibility(View.VISIBLE);
                            getView().getRightArrow().setVisibility(View.VISIBLE);
                        }
                        // Tapping an image opens ImagePlayerActivity with the whole list and the
                        // tapped position, animating the tapped view as a shared element under its
                        // transition name.
                        pagerAdapter.setImageClickListener(new ImagePager.ImageClickListener() {
                            @Override
                            public void onImageClickListener(View view, int position) {
                                android.content.Intent intent = new android.content.Intent(getView().getContext(), ImagePlayerActivity.class);
                                // The cast holds because images was created as an ArrayList.
                                intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                                intent.putExtra("position", position);
                                android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.
                                        makeSceneTransitionAnimation(getView().activity(),
                                                view, ViewCompat.getTransitionName(view));
                                getView().getContext().startActivity(intent, options.toBundle());
                            }
                        });
                    }
                });
    }

    @Override
    public void acceptProof(String challengeId, String postId,String userId) {
        // Accept and reject only forward to the data manager; the activity itself changes the
        // screen's state.
        getDataManager().acceptProof(challengeId,postId,userId);
    }

    @Override
    public void rejectProof(String challengeId, String postId,String userId) {
        getDataManager().rejectProof(challengeId,postId,userId);
    }
}

/*
 * Loads the approval screen's data and pushes it into the view interface. The challenge, its
 * participant status and the user are each read once from fixed Firebase roots through
 * RxFirebaseDatabase. The post itself, and the accept and reject decisions, go through the
 * IDataManager. All results reach the screen through getView(), so the view must be attached
 * before any load is called. setPostImageData is started by the activity's setPost, and only for
 * image posts.
 */
package com.obvelin.tagit.UI.Challenge.AdminAproval;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Participant;
import com.obvelin.tagit.Model.Post;
import com.obvelin.tagit.Model.User;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BasePresenter;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivities.Adapter.ImagePager;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeParticipants.ChallengeParticipants;
import com.obvelin.tagit.UI.ImagePlayer.ImagePlayerActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

public class ChallengeApprovalPresenter<v extends IChallengeApprovalActivity>
        extends BasePresenter<v>
        implements IChallengeApprovalPresenter<v>{

    /**
     * References are built once per presenter. Per-call child paths are appended to them.
     */
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private DatabaseReference challengesRef = firebaseDatabase.getReference("challenges");
    private DatabaseReference usersRef = firebaseDatabase.getReference("users");
    private DatabaseReference postsRef =  firebaseDatabase.getReference("posts") ;
    /**
     * Replaced each time setPostImageData receives its images.
     */
    ImagePager pagerAdapter ;

    @Inject
    public ChallengeApprovalPresenter(IDataManager mDataManager) {
        super(mDataManager);
    }

    @Override
    public void getPost(String challengeId, String postId) {
        // The onFail handler does nothing, so on failure the post section stays as laid out.
        getDataManager().getPost(challengeId, postId, new IDataManager.OnDataLoaded<Post>() {
            @Override
            public void onSuccess(Post data) {
                getView().setPost(data);
            }

            @Override
            public void onFail(String errMsg) {

            }
        });
    }

    /**
     * Does a single read of the challenge node and takes the participant's status from
     * participants/userId under it. Only status 1 depends on from: ADMIN shows the approve buttons,
     * anything else shows pending. Statuses 2 and 3 are handled the same way in both branches. Any
     * other status leaves the proof dot and layouts unchanged.
     */
    @Override
    public void setChallengeData(String challengeId , final String userId , int from) {
      RxFirebaseDatabase.observeSingleValueEvent(challengesRef.child(challengeId))
              .subscribe(new Consumer<DataSnapshot>() {
                  @Override
                  public void accept(DataSnapshot dataSnapshot) throws Exception {

                      // The id is not part of the stored value, so it is copied from the snapshot
                      // key before the challenge reaches the view.
                      Challenge challenge = dataSnapshot.getValue(Challenge.class);
                      challenge.setId(dataSnapshot.getKey());
                      getView().setChallenge(challenge);

                      //setState

                      Participant participant = dataSnapshot.child("participants").child(userId).getValue(Participant.class) ;
                      if (participant == null) {
                          return;
                      }

                      if (from == ChallengeParticipants.ADMIN){
                          switch (participant.getStatus()){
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
                      }
                      else {

                          switch (participant.getStatus()){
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
                  // An empty error handler: if the read fails, the screen shows no challenge data
                  // or status.
                  @Override
                  public void accept(Throwable throwable) throws Exception {

                  }
              });
    }

    @Override
    public void getUserData(String userId) {
        // Reads users/{userId} once and takes the User id from the snapshot key before handing it
        // to the view.
        RxFirebaseDatabase.observeSingleValueEvent(usersRef.child(userId)).subscribe(new Consumer<DataSnapshot>() {
            @Override
            public void accept(DataSnapshot dataSnapshot) throws Exception {
                User user = dataSnapshot.getValue(User.class);
                user.setId(dataSnapshot.getKey());
                getView().setUser(user);
            }
        });
    }

    @Override
    public void setPostImageData(String challengeId , String postId) {
        // Reads posts/{challengeId}/{postId}/postImages once. Each child's value is collected as a
        // string in the order Firebase returns the children.
        RxFirebaseDatabase
                .observeSingleValueEvent(postsRef.child(challengeId).child(postId).child("postImages"))
                .toObservable()
                .subscribe(new Consumer<DataSnapshot>() {
                    @Override
                    public void accept(DataSnapshot dataSnapshot) {
                        final ArrayList<String> images = new ArrayList<>();
                        for(DataSnapshot ds : dataSnapshot.getChildren())
                            images.add(ds.getValue(String.class));

                        // A new ImagePager is built with the collected URLs and set on the
                        // screen's pager.
                        pagerAdapter = new ImagePager(getView().getContext(),images);
                        getView().getViewPager().setAdapter(pagerAdapter);

                        // Arrows appear only for more than one image. With 3 images both arrows
                        // become visible; with 1 they keep the layout's visibility.
                        if(dataSnapshot.getChildrenCount()>1){
                            getView().getLeftArrow().setVisibility(View.VISIBLE);
                            getView().getRightArrow().setVisibility(View.VISIBLE);
                        }

                        pagerAdapter.setImageClickListener(new ImagePager.ImageClickListener() {
                            @Override
                            public void onImageClickListener(View v, int pos) {
                                // A tap opens ImagePlayerActivity with the full image list and the
                                // tapped position. The tapped view's transition name drives the
                                // shared-element animation.
                                Intent intent = new Intent(getView().getContext(),ImagePlayerActivity.class);
                                intent.putStringArrayListExtra("images",images);
                                intent.putExtra("position",pos);
                                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getView().activity(), v, ViewCompat.getTransitionName(v));
                                getView().getContext().startActivity(intent,options.toBundle());
                            }
                        });
                    }
                });
    }

    @Override
    public void acceptProof(String challengeId, String postId, String userId) {
            // Both decisions are forwarded unchanged, and nothing comes back to the view. The
            // activity updates its own state after calling these.
            getDataManager().acceptProof(challengeId,postId,userId);
    }

    @Override
    public void rejectProof(String challengeId, String postId, String userId) {
           getDataManager().rejectProof(challengeId,postId,userId);
    }
}

/*
 * Decides where the app opens. While the logo shakes, it checks whether a signed-in Firebase user
 * also has a record under "users". If so, it opens the main screen at once; if not, it waits four
 * seconds and opens the intro. Both paths call finish(), so Back from the next screen does not
 * return here. The intro timer's handle is kept in introTimer so onDestroy can cancel it, and a
 * separate helper reads a pending dynamic link from the launching intent and toasts its URL or the
 * error.
 */
package com.obvelin.tagit.UI.SplachScreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.Intro.IntroActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import durdinapps.rxfirebase2.RxFirebaseDatabase;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplachScreenActivity extends BaseActivity {

    ImageView logo;
    /**
     * Handle of whichever 4-second intro timer is running; stays null when the user goes straight
     * to the main screen.
     */
    Disposable introTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach_screen);

        logo=findViewById(R.id.logo);
        // The animation runs on the logo alongside the routing below and does not delay either
        // branch.
        Animation anim= AnimationUtils.loadAnimation(this, R.anim.shake);
        logo.startAnimation(anim);



        FirebaseAuth mAuth=FirebaseAuth.getInstance();
        final DatabaseReference mUserRef= FirebaseDatabase.getInstance().getReference("users");

        // A user counts as signed in only with a non-null, non-empty uid; anyone else takes the
        // else branch and reaches the intro after 4 seconds.
        if (mAuth.getUid()!=null && !mAuth.getUid().isEmpty()){
          // Reads users/<uid> once; isEmpty turns the result into true when the read yields no
          // snapshot and false when a record is found, so noRecord is false for an existing
          // profile.
          RxFirebaseDatabase.observeSingleValueEvent(mUserRef.child(mAuth.getUid()))
                  .isEmpty()
                  .toObservable()
                  .subscribe(new Consumer<Boolean>() {
                      @Override
                      public void accept(Boolean noRecord) throws Exception {
                          // A signed-in user with a stored record skips the intro entirely.
                          if (!noRecord){
                              Intent intent=new Intent(SplachScreenActivity.this,MainActivity.class);
                              startActivity(intent);
                              finish();
                          }
                          else{
                              // A signed-in account without a record is treated like a new user
                              // and sent to the intro after the same 4-second delay.
                              Observable.timer(4, TimeUnit.SECONDS)
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(new Observer<Long>() {
                                          // Keeping the handle lets onDestroy dispose the timer
                                          // before onComplete fires.
                                          @Override
                                          public void onSubscribe(Disposable d) { introTimer = d; }

                                          @Override
                                          public void onNext(Long value) {}

                                          @Override
                                          public void onError(Throwable e) {}

                                          // The timer emits a single tick, which onNext ignores;
                                          // only completion, after the 4 seconds, triggers
                                          // navigation.
                                          @Override
                                          public void onComplete() {
                                              Intent intent=new Intent(SplachScreenActivity.this, IntroActivity.class);
                                              startActivity(intent);
                                              finish();
                                          }
                                      });
                          }
                      }
                  });
        }
        else {
            // observeOn moves the timer's callbacks to the main thread, so onComplete starts the
            // intro from the UI thread.
            Observable.timer(4, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) { introTimer = d; }

                        @Override
                        public void onNext(Long value) {}

                        @Override
                        public void onError(Throwable e) {}

                        @Override
                        public void onComplete() {
                            Intent intent=new Intent(SplachScreenActivity.this, IntroActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // A splash left before its 4 seconds, by Back or a rotation, starts no intro.
        if (introTimer != null) {
            introTimer.dispose();
        }
        super.onDestroy();
    }
    
    /**
     * Fetches the dynamic link carried by the launching intent. On success with link data it
     * toasts the link's URL; a null result, meaning no link, shows nothing. On failure it toasts
     * the exception message.
     */
    private void setLinkListner() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // Get deep link from result (may be null if no link is found)
                        Uri deepLink = null;
                        if (pendingDynamicLinkData != null) {
                            deepLink = pendingDynamicLinkData.getLink();
                            Toast.makeText(SplachScreenActivity.this, deepLink.toString(), Toast.LENGTH_SHORT).show();

                        }
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(SplachScreenActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();


                    }
                });
    }

}

/*
 * Decides which screen follows launch while a shake animation plays on the logo. With a signed-in
 * user it reads that user's record under users once. An existing record opens the main screen at
 * once, while a missing record or no signed-in user waits four seconds and then opens the intro.
 * Every delay stores its subscription in introTimer so onDestroy can dispose it, and each path
 * that opens a screen finishes this activity so back does not return to it. A separate method
 * toasts an incoming dynamic link or its failure.
 */
package com.obvelin.tagitgame.UI.SplachScreen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.Intro.IntroActivity;
import com.obvelin.tagitgame.UI.MainActivity.MainActivity;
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
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplachScreenActivity extends BaseActivity {

    ImageView logo;
    /**
     * Handle of whichever four-second delay is pending. Each of the three delay paths overwrites
     * it, and onDestroy disposes it so a late timer cannot start the intro after the activity is
     * gone.
     */
    Disposable introTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach_screen);

        logo = (ImageView) findViewById(R.id.logo);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        logo.startAnimation(animation);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        DatabaseReference db = FirebaseDatabase.getInstance().getReference("users");
        // A non-null, non-empty uid means a user is signed in; only then is the users/<uid> record
        // read.
        if (mAuth.getUid() != null && !mAuth.getUid().isEmpty()) {
            // observeSingleValueEvent reads the record once; doOnComplete covers the empty
            // completion, so a missing record still leads to the intro after the delay.
            RxFirebaseDatabase.observeSingleValueEvent(db.child(mAuth.getUid())).doOnComplete(new Action() {
                @Override
                public void run() throws Exception {
                    // The read completes empty when the record is missing.
                    startIntroTimer();
                }
            }).toObservable().subscribe(new Consumer<DataSnapshot>() {
                @Override
                public void accept(DataSnapshot dataSnapshot) throws Exception {
                    // An existing record sends the user straight to the main screen with no delay,
                    // and finish removes the splash from the back stack.
                    if (dataSnapshot.exists()) {
                        Intent i = new Intent(SplachScreenActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        // Same four-second fallback as the signed-out branch, observed on the main
                        // thread so the activity is started there.
                        Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                introTimer = d;
                            }

                            @Override
                            public void onNext(Long aLong) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                Intent i = new Intent(SplachScreenActivity.this, IntroActivity.class);
                                startActivity(i);
                                finish();
                            }
                        });

                    }
                }
            });

        } else {
            // No signed-in user: hold the splash for four seconds, then open the intro.
            Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    introTimer = d;
                }

                @Override
                public void onNext(Long aLong) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                    Intent i = new Intent(SplachScreenActivity.this, IntroActivity.class);
                    startActivity(i);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a pending delay, so no intro launch fires against a destroyed
        // activity; null means no delay was ever started.
        if (introTimer != null) {
            introTimer.dispose();
        }
        super.onDestroy();
    }

    /**
     * Same four-second delay as the inline observers, written with a Consumer, so subscribe
     * returns the Disposable directly instead of handing it over in onSubscribe.
     */
    private void startIntroTimer() {
        introTimer = Observable.timer(4, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                Intent i = new Intent(SplachScreenActivity.this, IntroActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Reads any dynamic link attached to the launching intent and toasts its URI; a null result
     * means no link was present, and a failure toasts the exception message. Both listeners are
     * bound to this activity, so they are removed when it stops.
     */
    private void setLinkListner() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null) {
                            Uri deepLink = pendingDynamicLinkData.getLink();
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

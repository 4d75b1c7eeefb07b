/*
 * Runs the main screen: three tab fragments (feed, explore, notifications) share one container and
 * are switched by hiding the visible one and showing the next, so none is destroyed on a switch.
 * Bottom-bar icons pick a tab, open chat, or ask the injected presenter to start a challenge; the
 * presenter answers through the IMainActivity methods, which show dialogs or open
 * PostChallengeActivity. Each switch reads the static page field to know which fragment and icon
 * to reset. An intent whose "to" extra is "MainActivity" opens the notifications tab, and RxBus
 * scroll events hide or show the bottom bar.
 */
package com.obvelin.tagit.UI.MainActivity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvelin.tagit.Dialogs.NoPointsDialog;
import com.obvelin.tagit.Dialogs.ProfileComplitnessDialog;
import com.obvelin.tagit.Dialogs.SecondChallengeInWeekDialog;
import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxBus;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.Services.TagitPointService;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.BaseActivity.Utils.BottomBarScrollAnimation;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengeActivity;
import com.obvelin.tagit.UI.Chat.ChatActivity;
import com.obvelin.tagit.UI.MainActivity.Explore.ExploreFragment;
import com.obvelin.tagit.UI.MainActivity.Home.Home;
import com.obvelin.tagit.UI.MainActivity.Notifications.Notification;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements IMainActivity,View.OnClickListener{
    RelativeLayout bottom_bar;
    ImageView new_challenge_page;
    ImageView explore_page;
    ImageView chat,feed_page;
    ImageView notification_page;
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    private DatabaseReference notifications = firebaseDatabase.getReference("notifications");
    /**
     * Tab ids kept in page; the switches in onNewIntent and onClick compare page against them to
     * find the fragment to hide.
     */
    public static final int FEED = 0 , EXPLORE = 1 , NOTIFICATION = 2;
    /**
     * Static, so it is shared by every instance of this activity. It must always name the tab
     * whose fragment is currently shown, so setFragment sets it to FEED, the tab it shows first.
     */
    static int page;
    /**
     * Fresh instances used only on a first start; setFragment replaces them with the fragments the
     * manager already holds under tags "1" to "3", so after a recreation these fields point at the
     * attached fragments.
     */
    Fragment feed = new Home(),explore = new ExploreFragment(),notification = new Notification();
    /**
     * Assigned in setFragment; onNewIntent and onClick use it, so setFragment must run before
     * either.
     */
    FragmentManager fm;
    /**
     * Package-private so MainActivity_MembersInjector can assign it; it stays null until the
     * Inject call in onCreate.
     */
    @Inject
    MainPresenter<IMainActivity> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must precede Attach, which would otherwise be called on a null mPresenter.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        TagitPointService.start(this);
        // setFragment sets feed_page's image, so the views must be looked up first.
        Initialize();
        setFragment();
        // A push notification's tap may start this activity, with its "to" extra.
        onNewIntent(getIntent());
        bottomBarAnimation();
        // Asks the data layer whether the profile is complete; a false answer comes back as
        // showProfileComplitnessDialog.
        mPresenter.checkProfileCompleteness();


    }


    /**
     * Looks up the bottom-bar views in activity_main, so it needs setContentView first, and routes
     * every icon's clicks to onClick; bottom_bar itself gets no listener.
     */
    private void Initialize(){
        bottom_bar = findViewById(R.id.bottom_bar);
        explore_page = findViewById(R.id.explore_page);
        explore_page.setOnClickListener(this);
        new_challenge_page = findViewById(R.id.new_challenge_page);
        new_challenge_page.setOnClickListener(this);
        notification_page = findViewById(R.id.notification_page);
        notification_page.setOnClickListener(this);
        chat = findViewById(R.id.chat);
        chat.setOnClickListener(this);
        feed_page = findViewById(R.id.feed);
        feed_page.setOnClickListener(this);
    }


    /**
     * Subscribes to RxBus: a scroll-up event hides the bottom bar and a scroll-down event shows it
     * again; any other event object is ignored.
     */
    private void bottomBarAnimation() {
        RxBus.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(o instanceof RxEvents.RecyclerScrollUpEvent){
                    BottomBarScrollAnimation.hideViews(bottom_bar);
                }else if(o instanceof RxEvents.RecyclerScrollDownEvent){
                    BottomBarScrollAnimation.showViews(bottom_bar);
                }
            }
        });
    }

    /**
     * Puts the three fragments into R.id.fragments and shows only the feed, setting page and the
     * feed icon to match.
     */
    private void setFragment() {

        fm = getSupportFragmentManager();
        // Tag "1" present means the manager restored the fragments, so they are looked up rather
        // than added again, which would stack duplicates in the container; the branch assumes tags
        // "2" and "3" came back with it.
        if (fm.findFragmentByTag("1") != null) {
            feed = fm.findFragmentByTag("1");
            explore = fm.findFragmentByTag("2");
            notification = fm.findFragmentByTag("3");
        } else {
            // Each fragment is added in its own transaction, notification first and feed last,
            // under the tags the lookup above expects.
            fm.beginTransaction()
                    .add(R.id.fragments, notification,"3")
                    .commit();
            fm.beginTransaction()
                    .add(R.id.fragments, explore,"2")
                    .commit();
            fm.beginTransaction()
                    .add(R.id.fragments, feed,"1")
                    .commit();
        }
        // Only the feed stays visible at start, and page is set to FEED to match.
        fm.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .hide(explore)
                .hide(notification)
                .show(feed)
                .commit();
        page = FEED;
        // The feed icon marks its active state by swapping drawables, while explore and
        // notification are tinted colorAccent when active and reset to white.
        feed_page.setImageResource(R.drawable.new_challenge_button_active);
    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // A missing extra leaves the tab unchanged; only the value "MainActivity" switches to
        // notifications, and any other value is ignored.
        if (data.getStringExtra("to") != null) {
            String from = data.getStringExtra("to");
            if (from.equals("MainActivity")) {
                // Hides the tab that page names; if page is already NOTIFICATION neither case
                // applies and the notification fragment is simply shown again.
                switch (page) {
                    case FEED:
                        feed_page.setImageResource(R.drawable.new_challenge_button);
                        fm.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                .hide(feed)
                                .commit();
                        break;
                    case EXPLORE:
                        explore_page.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                        fm.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                .hide(explore)
                                .commit();
                        break;
                }
                page = NOTIFICATION;
                notification_page.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                fm.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .show(notification)
                        .commit();
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.new_challenge_page:
                // Only starts the presenter's weekly-challenge and points checks; the result
                // arrives through the dialog methods or switchToCreateChallengeActivity.
                mPresenter.createChallenge();
                break;

            case R.id.explore_page:

                if (page != EXPLORE) {
                    switch (page) {
                        case FEED:
                            feed_page.setImageResource(R.drawable.new_challenge_button);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(feed)
                                    .commit();
                            break;
                        case NOTIFICATION:
                            notification_page.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(notification)
                                    .commit();
                            break;
                    }
                    page = EXPLORE;
                    explore_page.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    fm.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .show(explore)
                            .commit();
                }
                break;
            case R.id.notification_page:
                if (page != NOTIFICATION) {
                    switch (page) {
                        case FEED:
                            feed_page.setImageResource(R.drawable.new_challenge_button);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(feed)
                                    .commit();
                            break;
                        case EXPLORE:
                            explore_page.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(explore)
                                    .commit();
                            break;
                    }
                    page = NOTIFICATION;
                    notification_page.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                    fm.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .show(notification)
                            .commit();

                }
                break;
            case R.id.feed:
                if (page != FEED) {
                    switch (page) {
                        case EXPLORE:
                            explore_page.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(explore)
                                    .commit();
                            break;
                        case NOTIFICATION:
                            notification_page.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(notification)
                                    .commit();
                            break;
                    }
                    page = FEED;
                    feed_page.setImageResource(R.drawable.new_challenge_button_active);
                    fm.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .show(feed)
                            .commit();
                }
                break;

            // Opens chat as a separate activity; page and the visible fragment stay as they are.
            case R.id.chat:
                Intent i = new Intent(MainActivity.this,ChatActivity.class);
                startActivity(i);
                break;
        }
    }

    @Override
    public void showProfileComplitnessDialog() {
        ProfileComplitnessDialog profileComplitnessDialog = new ProfileComplitnessDialog();
        profileComplitnessDialog.setCancelable(false);
        profileComplitnessDialog.show(getSupportFragmentManager(),"completeness");
    }

    @Override
    public void showSecondWeeklyChallengeDialog() {
        SecondChallengeInWeekDialog dialog = new SecondChallengeInWeekDialog();
        dialog.show(getSupportFragmentManager(),"second challenge");
        dialog.addOnUnderstandClickListner(new SecondChallengeInWeekDialog.OnUnderstandClickListner() {
            @Override
            public void onClick(View view) {
                mPresenter.checkUserPoints(true);
            }
        });

    }

    @Override
    public void showNoPointDialog() {
        NoPointsDialog dialog = new NoPointsDialog();
        dialog.show(getSupportFragmentManager(),"no points");
    }

    @Override
    public void switchToCreateChallengeActivity() {
        Intent intent = new Intent(this, PostChallengeActivity.class);
        startActivity(intent);
    }
}

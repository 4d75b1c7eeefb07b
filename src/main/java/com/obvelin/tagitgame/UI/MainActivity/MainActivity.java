/*
 * Hosts the main screen, where a bottom bar switches among three fragments (feed, explore,
 * notifications) kept in one container. Switching hides the current fragment and shows the chosen
 * one rather than replacing it, so each keeps its state. The static page field records which tab
 * is visible and drives every switch, both from taps in onClick and from an incoming intent in
 * onNewIntent. The new-challenge button and the dialogs are driven by MainPresenter, which calls
 * back into the IMainActivity methods here once data-manager checks finish. Bottom-bar visibility
 * follows scroll events received through RxBus.
 */
package com.obvelin.tagitgame.UI.MainActivity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvelin.tagitgame.Dialogs.NoPointsDialog;
import com.obvelin.tagitgame.Dialogs.ProfileComplitnessDialog;
import com.obvelin.tagitgame.Dialogs.SecondChallengeInWeekDialog;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.RxBus.RxBus;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.Services.TagitPointService;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.BottomBarScrollAnimation;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengeActivity;
import com.obvelin.tagitgame.UI.Chat.ChatActivity;
import com.obvelin.tagitgame.UI.MainActivity.Explore.ExploreFragment;
import com.obvelin.tagitgame.UI.MainActivity.Home.Home;
import com.obvelin.tagitgame.UI.MainActivity.Notifications.Notification;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements IMainActivity ,View.OnClickListener{
    /**
     * Bar holding the tab icons; it is hidden and shown by the scroll subscription set up in
     * bottomBarAnimation.
     */
    RelativeLayout bottom_bar;

    ImageView explore_page,new_challenge_page,notification_page,chat,feed_page;
    private FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
    private FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    private DatabaseReference notifications = firebaseDatabase.getReference("notifications");
    FragmentManager fm;

    /**
     * Values stored in page; every tab switch compares against these, so each tab needs its own
     * distinct value.
     */
    public static final int FEED = 0,
            EXPLORE = 1,
            NOTIFICATION = 2;

    /**
     * Static, so the current tab is shared by every MainActivity instance in the process; it
     * is set to FEED by setFragment, the tab it shows first.
     */
    static int page ;

    /**
     * Fresh instances used only on a first launch; when the fragment manager already holds tagged
     * fragments, setFragment swaps these for the restored ones.
     */
    Fragment feed = new Home();
    Fragment explore = new ExploreFragment();
    Fragment notification = new Notification();

    /**
     * Filled by the injector in onCreate, and null until getActivityComponent().Inject(this) runs.
     */
    @Inject MainPresenter<IMainActivity> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection must come before Attach, since mPresenter is null until then. The presenter
        // must also be attached before checkProfileCompleteness, whose callback calls back into
        // this view.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        // Starts the point service with this activity as its context.
        TagitPointService.start(this);


        // Runs after setContentView so findViewById can find the views, and before setFragment,
        // which sets the feed icon's image.
        Initialize();
        setFragment();
        bottomBarAnimation();
        mPresenter.checkProfileCompleteness();
    }
    /**
     * Looks up the bottom-bar views and routes all their clicks to onClick in this activity.
     */
    private void Initialize() {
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
     * Subscribes to RxBus: an up-scroll event hides the bottom bar, a down-scroll event shows it,
     * and any other event is ignored.
     */
    private void bottomBarAnimation(){
        RxBus.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (o instanceof RxEvents.RecyclerScrollUpEvent){
                    BottomBarScrollAnimation.hideViews(bottom_bar);
                }else if (o instanceof RxEvents.RecyclerScrollDownEvent){
                    BottomBarScrollAnimation.showViews(bottom_bar);
                }
            }
        });
    }
    /**
     * Adds the three tab fragments on a first launch, or reuses the ones the fragment manager
     * restored, and then leaves only feed visible.
     */
    private void setFragment(){
        fm = getSupportFragmentManager();
        // The three fragments are always added together, so finding tag 1 is taken to mean tags 2
        // and 3 exist too. Reusing them keeps duplicate fragments out of the same container after
        // a restore.
        if (fm.findFragmentByTag("1") != null) {
            feed = fm.findFragmentByTag("1");
            explore = fm.findFragmentByTag("2");
            notification = fm.findFragmentByTag("3");
        } else {
            // Each add is its own commit; all three share the R.id.fragments container and are
            // told apart by the tags 1, 2 and 3 that later lookups use.
            fm.beginTransaction().add(R.id.fragments,notification,"3").commit();
            fm.beginTransaction().add(R.id.fragments,explore,"2").commit();
            fm.beginTransaction().add(R.id.fragments,feed,"1").commit();
        }

        // Shows only feed, and page is set to FEED to match.
        fm.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .hide(explore)
                .hide(notification)
                .show(feed)
                .commit();
        // The active drawable marks feed as the selected tab. The other tabs use a color filter
        // instead, so the feed icon is swapped between two drawables wherever it is selected or
        // deselected.
        feed_page.setImageResource(R.drawable.new_challenge_button_active);
        page = FEED;

    }

    /**
     * Receives intents delivered to this already-running activity; an extra "to" equal to
     * MainActivity switches to the notifications tab the same way tapping its icon does.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra or any other value leaves the visible tab unchanged.
        if (intent.getStringExtra("to")!=null) {
            if (intent.getStringExtra("to").equals("MainActivity")) {
                // Hides whichever tab is showing and resets its icon. When page is already
                // NOTIFICATION no case matches, nothing is hidden, and notifications is simply
                // shown again.
                switch (page) {
                    case FEED:
                        feed_page.setImageResource(R.drawable.new_challenge_button);
                        fm.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                .hide(feed)
                                .commit();
                        break;
                    case EXPLORE:
                        explore_page.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        fm.beginTransaction()
                                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                .hide(explore)
                                .commit();
                        break;
                }
                page = NOTIFICATION;
                notification_page.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);
                fm.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .show(notification)
                        .commit();
            }
        }

    }

    /**
     * Each tab case does nothing if that tab is already current. Otherwise it hides the current
     * fragment, resets its icon, updates page, marks the new icon and shows the new fragment.
     * Example: page is FEED and explore is tapped, so feed reverts to the inactive drawable and is
     * hidden, page becomes EXPLORE, and explore is tinted with colorAccent and shown.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            //Go for Explore page
            case R.id.explore_page:
                if( page != EXPLORE){
                    // Only FEED or NOTIFICATION reaches here, since EXPLORE is excluded by the
                    // check above.
                    switch (page){
                        case FEED:
                            feed_page.setImageResource(R.drawable.new_challenge_button);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(feed)
                                    .commit();
                            break;
                        case NOTIFICATION:
                            // A white filter marks a tab as not selected; colorAccent marks the
                            // selected one.
                            notification_page.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(notification)
                                    .commit();
                            break;
                    }
                    page = EXPLORE;
                    explore_page.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);
                    fm.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .show(explore)
                            .commit();
                }
                break;
            //Go for Feed page
            case R.id.feed:
                if( page != FEED){
                    switch (page){
                        case EXPLORE:
                            explore_page.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(explore)
                                    .commit();
                            break;
                        case NOTIFICATION:
                            notification_page.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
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
            //Make New challenge
            case R.id.new_challenge_page:
            // Starts the creation checks; the presenter answers through
            // showSecondWeeklyChallengeDialog, showNoPointDialog or
            // switchToCreateChallengeActivity.
            mPresenter.createChallenge();
                break;
            //Go for Notifications page
            case R.id.notification_page:
                if( page != NOTIFICATION){
                    switch (page){
                        case FEED:
                            feed_page.setImageResource(R.drawable.new_challenge_button);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(feed)
                                    .commit();
                            break;
                        case EXPLORE:
                            explore_page.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                            fm.beginTransaction()
                                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                                    .hide(explore)
                                    .commit();
                            break;
                    }
                    page = NOTIFICATION;
                    notification_page.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), android.graphics.PorterDuff.Mode.SRC_IN);
                    fm.beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .show(notification)
                            .commit();
                }
                break;
            //Go to chat
            case R.id.chat:
                // Chat opens as a separate activity and changes neither page nor the visible
                // fragment.
                startActivity(new Intent(this, ChatActivity.class));
                break;
        }
    }

    @Override
    public void showProfileComplitnessDialog() {
        DialogFragment df = new ProfileComplitnessDialog();
        // Not cancelable, so pressing back or tapping outside the dialog does not dismiss it.
        df.setCancelable(false);
        df.show(getSupportFragmentManager(), "completeness");
    }

    @Override
    public void showSecondWeeklyChallengeDialog() {
        SecondChallengeInWeekDialog df = new SecondChallengeInWeekDialog();
        df.show(getSupportFragmentManager(), "second challenge");
        // The listener is attached right after show. Pressing understand continues creation by
        // checking points with the second-challenge flag set; no other path here continues the
        // flow.
        df.addOnUnderstandClickListner(new SecondChallengeInWeekDialog.OnUnderstandClickListner() {
            @Override
            public void onClick(View v) {
                mPresenter.checkUserPoints(true);
            }
        });
    }

    @Override
    public void showNoPointDialog() {
        // Shown when the presenter finds too few points; creation stops here.
        new NoPointsDialog().show(getSupportFragmentManager(), "no points");
    }

    @Override
    public void switchToCreateChallengeActivity() {
        // Final step of the creation flow, reached only after the points check succeeds.
        startActivity(new Intent(this, PostChallengeActivity.class));
    }
}

/*
 * Shows the home feed screen: on view creation it injects and attaches its presenter, binds its
 * views and click handlers, asks the presenter for the profile picture and points, and after a
 * three-second timer asks it for the feed. The fragment implements IHome so the presenter reaches
 * its widgets through getters and fills them from data callbacks, and swipe-to-refresh reruns the
 * same feed load. Scrolling of the feed list is republished as bus events, and taps on the header
 * buttons open other activities. Injection must precede Attach, and Initialize must precede any
 * presenter load, because the callbacks write into the bound views.
 */
package com.obvelin.tagit.UI.MainActivity.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.Model.Action;
import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxBus;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.BaseActivity.Utils.HidingScrollListener;
import com.obvelin.tagit.UI.Profile.LeaderBoard.LeaderBoardActivity;
import com.obvelin.tagit.UI.Profile.ProfileActivity;
import com.obvelin.tagit.UI.Settings.ShowMoreActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Home extends BaseFragment implements IHome, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set during onCreateView by the component's Inject call; null before that point.
     */
    @Inject
    HomePresenter<IHome> mPresenter;

    View rootView;
    ImageView profile_pic;
    TextView points;
    RecyclerView feedList;
    RelativeLayout empty_state;
    ImageButton more, tagboard;
    Action action;
    SwipeRefreshLayout refresh;
    TextView empty_state_title;
    TextView msg;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.home_screen, container, false);
        getFragmentComponent().Inject(this); //DO THIS BEFORE INITIALIZE VIEWS
        // Attach comes before any load so that getView() in the presenter's callbacks returns this
        // fragment.
        mPresenter.Attach(this);
        Initialize();
        handleRecyclerScroll();
        // Loads asynchronously; its callback writes into profile_pic and points, which Initialize
        // has already bound.
        mPresenter.setProfilePic();
        // The spinner starts at once and is stopped only by one of setFeed's success or failure
        // callbacks.
        refresh.setRefreshing(true);
        // The first feed load waits three seconds; the timer emits once and then completes, and
        // completion is observed on the main thread, so setFeed is always called from the UI
        // thread.
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Only completion matters here; the subscription handle, the emitted value and
                    // any error are ignored.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mPresenter.setFeed();
                    }
                });
        return rootView;
    }

    /**
     * Binds every view from the inflated rootView and wires the listeners; the getters below
     * return null until this has run.
     */
    private void Initialize() {
        profile_pic = (ImageView) rootView.findViewById(R.id.profile_pic);
        profile_pic.setOnClickListener(this);

        points = (TextView) rootView.findViewById(R.id.points);
        feedList = (RecyclerView) rootView.findViewById(R.id.feedList);
        empty_state = (RelativeLayout) rootView.findViewById(R.id.empty_state);

        more = (ImageButton) rootView.findViewById(R.id.more);
        more.setOnClickListener(this);

        tagboard = (ImageButton) rootView.findViewById(R.id.tagboard);
        tagboard.setOnClickListener(this);

        refresh = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        // Colours the refresh spinner cycles through while it is showing.
        refresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent, R.color.blueGrey);
        empty_state_title = (TextView) rootView.findViewById(R.id.empty_state_title);
        msg = (TextView) rootView.findViewById(R.id.msg);

        //set locale
        if (Locale.getDefault().getLanguage().equals("ar")) {
            LocaleHelper.setLocale(getActivity(), "ar").getResources();
            empty_state_title.setText("\u0642\u0627\u064a\u0645\u0629 \u0646\u0634\u0627\u0637\u0627\u062a\u0643 \u0641\u0627\u0631\u063a\u0629");
            msg.setText("\u0643\u0644 \u0627\u0644\u0646\u0634\u0627\u0637\u0627\u062a \u0648 \u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a \u0627\u0644\u0645\u062a\u0639\u0644\u0642\u0629 \u0628\u0627\u0635\u062f\u0642\u0627\u0626\u0643 \u0648\u0627\u0644\u062a\u062d\u062f\u064a\u0627\u062a \u062a\u062c\u062f\u0647\u0627 \u0647\u0646\u0627.");
        } else {
            empty_state_title.setText("Your activity feed is empty");
            msg.setText("Activities and updates of your friendsand challenges will show here.");
        }
    }

    //publish scroll events when the list hides or shows
    private void handleRecyclerScroll() {
        // onHide publishes the scroll-up event and onShow the scroll-down event, so RxBus
        // subscribers elsewhere can react to the list's scroll direction.
        feedList.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                RxBus.publish(new RxEvents.RecyclerScrollUpEvent());
            }

            @Override
            public void onShow() {
                RxBus.publish(new RxEvents.RecyclerScrollDownEvent());
            }
        });
    }

    /**
     * The getters expose the views bound in Initialize so the presenter can fill them from its
     * callbacks.
     */
    @Override
    public TextView getpoints() {
        return points;
    }

    @Override
    public ImageView getProfile_pic() {
        return profile_pic;
    }

    /**
     * Returns the fragment's context, which the presenter uses for image loading and for building
     * the feed adapter.
     */
    @Override
    public Context getContext2Presenter() {
        return getContext();
    }

    @Override
    public Activity activity() {
        return getActivity();
    }

    @Override
    public RecyclerView getRecycler() {
        return feedList;
    }

    @Override
    public RelativeLayout getEmptyStateLayout() {
        return empty_state;
    }

    @Override
    public SwipeRefreshLayout getSwipe() {
        return refresh;
    }

    /**
     * Dispatches by view id; each of the three header buttons starts one activity with a plain
     * intent, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.profile_pic:
                intent = new Intent(getContext(), ProfileActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.tagboard:
                intent = new Intent(getContext(), LeaderBoardActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.more:
                intent = new Intent(getContext(), ShowMoreActivity.class);
                getContext().startActivity(intent);
                break;
        }

    }

    public void func(){

    }
    /**
     * A swipe-down reruns the feed load, and setFeed's callbacks stop the spinner again.
     */
    @Override
    public void onRefresh() {
        mPresenter.setFeed();
    }
}

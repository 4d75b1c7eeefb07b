/*
 * Shows the home screen's activity feed as a fragment that hands all data work to an injected
 * presenter. onCreateView inflates the layout, injects and attaches the presenter, binds the
 * widgets, then asks for the profile picture and, after a three-second timer, the feed. The
 * widgets must be bound before those calls, because the presenter reaches them back through the
 * IHome getters. Pull-to-refresh reloads the feed, scroll direction is broadcast on RxBus, and the
 * three header buttons each open another activity.
 */
package com.obvelin.tagitgame.UI.MainActivity.Home;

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

import com.obvelin.tagitgame.LocaleHelper;
import com.obvelin.tagitgame.Model.Action;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.RxBus.RxBus;
import com.obvelin.tagitgame.RxBus.RxEvents;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;
import com.obvelin.tagitgame.UI.BaseActivity.Utils.HidingScrollListener;
import com.obvelin.tagitgame.UI.Profile.LeaderBoard.LeaderBoardActivity;
import com.obvelin.tagitgame.UI.Profile.ProfileActivity;
import com.obvelin.tagitgame.UI.Settings.ShowMoreActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class Home extends BaseFragment implements IHome ,View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Filled by the component's Inject call in onCreateView, so it is null before that call.
     */
    @Inject
    HomePresenter<IHome> mPresenter;

    ImageView profile_pic;
    TextView points;
    View rootView;
    TextView msg;
    TextView empty_state_title;
    RecyclerView feedList;
    RelativeLayout empty_state;
    ImageButton more;
    ImageButton tagboard;
    SwipeRefreshLayout refresh;
    Action action;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.home_screen, container, false);
        // Must run before Attach and the other presenter calls, because mPresenter is null until
        // it returns.
        getFragmentComponent().Inject(this);

        mPresenter.Attach(this);

        // Binds every widget the presenter calls below reach through the getters, so it has to
        // come before setProfilePic and setFeed.
        Initialize();

        handleRecyclerScroll();

        mPresenter.setProfilePic();

        // The spinner shows from the start; both the success and failure paths of setFeed turn it
        // off again.
        refresh.setRefreshing(true);

        // Load the feed after a short delay
        Observable.timer(3,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    @Override
                    public void onNext(Long aLong) {}

                    @Override
                    public void onError(Throwable e) {}

                    // The timer emits one value and then completes, so the feed is requested once,
                    // on the main thread, three seconds after the view is created.
                    @Override
                    public void onComplete() {
                        mPresenter.setFeed();
                    }
                });

        return rootView;


    }




    /**
     * Looks every widget up in rootView, so onCreateView must inflate it first. Registers this
     * fragment as click listener for the picture, more and tagboard buttons, and as refresh
     * listener.
     */
    private void Initialize() {

        profile_pic = rootView.findViewById(R.id.profile_pic);
        profile_pic.setOnClickListener(this);

        points = rootView.findViewById(R.id.points);
        feedList = rootView.findViewById(R.id.feedList);
        empty_state = rootView.findViewById(R.id.empty_state);
        more = rootView.findViewById(R.id.more);
        more.setOnClickListener(this);
        tagboard = rootView.findViewById(R.id.tagboard);
        tagboard.setOnClickListener(this);
        refresh = rootView.findViewById(R.id.refresh);
        refresh.setOnRefreshListener(this);
        refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.blueGrey);
        empty_state_title = rootView.findViewById(R.id.empty_state_title);
        msg = rootView.findViewById(R.id.msg);

        // Picks the empty-state texts by the device's default language: for Arabic it also applies
        // the Arabic locale through LocaleHelper and sets Arabic text on both views, otherwise it
        // sets English text.
        if (Locale.getDefault().getLanguage().equals("ar")) {

            LocaleHelper.setLocale(getActivity(), "ar").getResources();
            empty_state_title.setText("قايمة نشاطاتك فارغة");
            msg.setText("كل النشاطات و التحديثات المتعلقة باصدقائك والتحديات تجدها هنا.");

        } else {

            empty_state_title.setText("Your activity feed is empty");
            msg.setText("Activities and updates of your friends " + "and challenges will show here.");

        }

    }


    /**
     * HidingScrollListener decides when onHide and onShow fire; each only publishes an event on
     * RxBus for other subscribers, and nothing here changes the list itself.
     */
    private void handleRecyclerScroll() {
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


    @Override
    public TextView getpoints() {
        return points;
    }

    @Override
    public ImageView getProfile_pic() {
        return profile_pic;
    }

    /**
     * Hands the presenter the fragment's context, which Android returns as null while the fragment
     * is not attached.
     */
    @Override
    public Context getContext2Presenter() {
        return getContext();
    }

    public void func(){}

    @Override
    public Activity activity() {
        return getActivity();
    }


    @Override
    public RecyclerView getRecycler() {
        return feedList;
    }

    @Override
    public RelativeLayout getEmptyStateLayout(){
        return empty_state;
    }

    @Override
    public SwipeRefreshLayout getSwipe() {
        return refresh;
    }

    /**
     * Each known id starts a different activity from the fragment's context; clicks on any other
     * id do nothing.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.profile_pic:
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.tagboard:
                Intent intent1 = new Intent(getContext(), LeaderBoardActivity.class);
                getContext().startActivity(intent1);
                break;
            case R.id.more:
                Intent intent2 = new Intent(getContext(), ShowMoreActivity.class);
                getContext().startActivity(intent2);
                break;

        }
    }

    /**
     * The swipe gesture runs the same load as the initial timer, so each refresh builds a new
     * adapter.
     */
    @Override
    public void onRefresh() {
        mPresenter.setFeed();
    }
}

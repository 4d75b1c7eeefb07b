/*
 * Shows the details of one challenge in a fragment and leaves all data loading and decisions to an
 * injected presenter. On view creation it inflates the layout, gets the presenter injected and
 * attached, and looks up the widgets. It then reads the challenge id from the arguments and asks
 * the presenter to load the challenge and to decide which buttons to show. The presenter reaches
 * back through the IAboutChallenge getters to fill and hide widgets directly, and it calls
 * showNoPointDialog when the user lacks coins. Two static helpers turn epoch milliseconds into the
 * month-day text and the year text that the presenter displays.
 */
package com.obvelin.tagit.UI.Challenge.Challenge.AboutChallenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelin.tagit.Dialogs.NoPointsDialog;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class AboutChallenge extends BaseFragment implements IAboutChallenge, View.OnClickListener {
    /**
     * Inflated layout. Initialize and every getter read widgets out of it, so it must be set
     * before Initialize runs.
     */
    View rootView;
    TextView challenge_goals , country;
    ImageView owner_picture;
    TextView owner_name , owner_location;
    TextView visibility_Text;
    ImageView visibility_Image;
    TextView start_date , start_date_year ;
    TextView end_date , end_date_year;
    TextView start_time , end_time;
    Button report , edit , cancel;
    ImageView participate;
    /**
     * Id read from the "c_id" argument. It is passed to every presenter call, including the
     * participation request made on click.
     */
    String challengeId;


    /**
     * Filled by the component's Inject call in onCreateView and null until then.
     */
    @Inject
    AboutChallengePresenter<IAboutChallenge> mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.about_challenge, container, false);
        // Injection must come before Attach and the presenter calls, because mPresenter is null
        // until this line runs.
        getFragmentComponent().Inject(this);
        // Attach happens before any request, because the presenter's callbacks fill and hide
        // widgets through the attached view.
        mPresenter.Attach(this);
        Initialize();
        Bundle bundle = getArguments();
        if (bundle != null) challengeId = bundle.getString("c_id");
        // Widgets are looked up before these calls because both results reach them through the
        // getters when they arrive.
        mPresenter.getChallenge(challengeId);
        mPresenter.checkChallengePublisher(challengeId);
        return rootView;
    }

    private void Initialize() {
        challenge_goals = rootView.findViewById(R.id.challenge_goals);
        country = rootView.findViewById(R.id.country);
        owner_picture = rootView.findViewById(R.id.owner_picture);
        owner_name = rootView.findViewById(R.id.owner_name);
        owner_location = rootView.findViewById(R.id.owner_location);
        visibility_Text = rootView.findViewById(R.id.visibility_Text);
        visibility_Image = rootView.findViewById(R.id.visibility_Image);
        start_date = rootView.findViewById(R.id.start_date);
        start_date_year = rootView.findViewById(R.id.start_date_year);
        start_time = rootView.findViewById(R.id.start_time);
        end_time = rootView.findViewById(R.id.end_time);
        end_date = rootView.findViewById(R.id.end_date);
        end_date_year = rootView.findViewById(R.id.end_date_year);
        participate = rootView.findViewById(R.id.participate);
        participate.setOnClickListener(this);
        report = rootView.findViewById(R.id.report);
        report.setOnClickListener(this);
        edit = rootView.findViewById(R.id.edit);
        edit.setOnClickListener(this);
        cancel = rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as an abbreviated month, a
     * literal dot and a two-digit day, so a date on March 5 comes out like "Mar. 05". It is static
     * so the presenter can call it without a fragment instance.
     */
    public static String getDate(long milliSeconds) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds);
        String date = DateFormat.format("MMM. dd", calendar).toString();
        return date;
    }

    /**
     * Same conversion as getDate but keeps only the four-digit year, so each date fills two
     * separate text views.
     */
    public static String getYearDate(long milliSeconds) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds);
        String date = DateFormat.format("yyyy", calendar).toString();

        return date;
    }

    @Override
    public void onClick(View view) {
        // The participation request goes through the presenter, which checks the user's coins
        // before joining.
        if(view.getId() == R.id.participate){
            mPresenter.participateToChallenge(challengeId);
        }
    }

    @Override
    public Context getContextForPresenter() {
        return getContext();
    }

    @Override
    public ImageView getParticipateButton() {
        return participate;
    }

    @Override
    public Button getreportButton() {
        return report;
    }

    @Override
    public Button getCancelButton() {
        return cancel;
    }

    @Override
    public Button getEditButton() {
        return edit;
    }

    @Override
    public ImageView OwnerPicture() {
        return owner_picture;
    }

    @Override
    public TextView OwnerName() {
        return owner_name;
    }

    @Override
    public TextView OwnerLocation() {
        return owner_location;
    }

    @Override
    public TextView ChallengeGoal() {
        return challenge_goals;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public TextView start_time() {
        return start_time;
    }

    @Override
    public TextView end_time() {
        return end_time;
    }

    @Override
    public TextView ChallengeStartDate() {
        return start_date;
    }

    @Override
    public TextView ChallengeStartDateYear() {
        return start_date_year;
    }

    @Override
    public TextView ChallengeEndDate() {
        return end_date;
    }

    @Override
    public TextView ChallengeEndDateYear() {
        return end_date_year;
    }

    @Override
    public TextView ChallengVisibiltyText() {
        return visibility_Text;
    }

    @Override
    public TextView challengeLocation() {
        return country;
    }

    @Override
    public ImageView ChallengeVisibiltyImage() {
        return visibility_Image;
    }

    /**
     * Called by the presenter when the coin check fails. The three bundle keys are the arguments
     * NoPointsDialog receives, and the child fragment manager shows the dialog under this fragment
     * with the tag "no points".
     */
    @Override
    public void showNoPointDialog() {
        NoPointsDialog noPointsDialog = new NoPointsDialog();
        Bundle bundles = new Bundle();
        bundles.putString("title", "You don’t have enough coins to participate in this challenges");
        bundles.putString("first_section", "We have a monthly reward of 100 coin for everyone.");
        bundles.putString("second_section", "");
        noPointsDialog.setArguments(bundles);
        noPointsDialog.show(getChildFragmentManager(), "no points");
    }
}

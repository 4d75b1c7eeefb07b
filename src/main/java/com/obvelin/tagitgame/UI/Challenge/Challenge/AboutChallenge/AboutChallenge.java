/*
 * A fragment that shows a single challenge's details and lets the user join it. onCreateView
 * injects and attaches the presenter, binds every view, and reads the challenge id from the "c_id"
 * argument. It then asks the presenter to load the challenge and to check who published it. The
 * presenter fills and hides views through the getters declared in IAboutChallenge, so the fragment
 * holds no display logic itself. Taps on the participate image go back to the presenter, which
 * formats dates with the two static helpers here.
 */
package com.obvelin.tagitgame.UI.Challenge.Challenge.AboutChallenge;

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

import com.obvelin.tagitgame.Dialogs.NoPointsDialog;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as both the view the presenter writes into and the click listener for its own buttons.
 */
public class AboutChallenge extends BaseFragment implements IAboutChallenge ,View.OnClickListener  {

    View rootView;

    TextView challenge_goals ,country;
    ImageView owner_picture ;
    TextView owner_name ,owner_location ;
    TextView visibility_Text;
    ImageView visibility_Image;
    TextView start_date ,start_date_year ,start_time ,end_time ,end_date,end_date_year;
    ImageView participate;
    Button cancel , edit ,report;

    /**
     * Holds the value of the "c_id" argument and stays null when the fragment was created without
     * arguments.
     */
    String challengeId;

    /**
     * Filled by the Inject call in onCreateView, so it is null until that call has run.
     */
    @Inject
    AboutChallengePresenter<IAboutChallenge> mPresenter;




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.about_challenge, container, false);

        // Injection must come before Attach, otherwise mPresenter is still null; Attach must come
        // before the presenter calls below so that their callbacks reach this fragment.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // Views have to be bound before the presenter requests start, because their callbacks
        // write into these fields through the getters.
        Initialize();

        Bundle bundle = getArguments();
        if (bundle != null) {
            challengeId = bundle.getString("c_id");
        }
        // Both requests answer through callbacks, so the views fill in after this method has
        // returned.
        mPresenter.getChallenge(challengeId);
        mPresenter.checkChallengePublisher(challengeId);
        return rootView;
    }


    /**
     * Looks up each view in rootView, which must already be inflated, and registers this fragment
     * as listener on all four buttons, although onClick acts only on participate.
     */
    private void Initialize (){

        challenge_goals=(TextView)rootView.findViewById(R.id.challenge_goals);
        country=(TextView)rootView.findViewById(R.id.country);
        owner_picture=(ImageView)rootView.findViewById(R.id.owner_picture);
        owner_name=(TextView)rootView.findViewById(R.id.owner_name);
        owner_location=(TextView)rootView.findViewById(R.id.owner_location);
        visibility_Text =(TextView)rootView.findViewById(R.id.visibility_Text);
        visibility_Image=(ImageView)rootView.findViewById(R.id.visibility_Image);
        start_date=(TextView)rootView.findViewById(R.id.start_date);
        start_date_year=(TextView)rootView.findViewById(R.id.start_date_year);
        start_time=(TextView)rootView.findViewById(R.id.start_time);
        end_time=(TextView)rootView.findViewById(R.id.end_time);
        end_date=(TextView)rootView.findViewById(R.id.end_date);
        end_date_year=(TextView)rootView.findViewById(R.id.end_date_year);


        participate = (ImageView)rootView.findViewById(R.id.participate);
        participate.setOnClickListener(this);

        report =(Button) rootView.findViewById(R.id.report);
        report.setOnClickListener(this);

        // only the owner of the challenge can see and activate these buttons //
        edit =(Button) rootView.findViewById(R.id.edit);
        edit.setOnClickListener(this);

        cancel = (Button)rootView.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);

    }

    /**
     * Converts epoch milliseconds in the default time zone into a month abbreviation, a dot and a
     * two-digit day; for example, the 5th of a month gives "05" after the month and dot.
     */
    public static String getDate(long milliSeconds) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds);
        String date = DateFormat.format("MMM. dd", calendar).toString();
        return date;
    }

    /**
     * Returns only the four-digit year of the same instant, shown in a separate view from
     * getDate's day text.
     */
    public static String getYearDate(long milliSeconds) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds);
        String date = DateFormat.format("yyyy", calendar).toString();
        return date;
    }

    /**
     * Taps on report, edit and cancel also arrive here but match no branch, so nothing happens for
     * them.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.participate) {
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

    /**
     * Passes the intent unchanged to the fragment's own startActivity.
     */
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
     * Called by the presenter when the points check fails; the dialog reads its text from the
     * bundle keys "title", "first_section" and "second_section".
     */
    @Override
    public void showNoPointDialog() {
        NoPointsDialog dialog = new NoPointsDialog();

        Bundle bundle = new Bundle();
        bundle.putString("title","You don’t have enough coins to participate in this challenges");
        bundle.putString("first_section","We have a monthly reward of 100 coin for everyone.");
        bundle.putString("second_section","");

        dialog.setArguments(bundle);
        // The child fragment manager ties the dialog to this fragment, and "no points" is its tag.
        dialog.show(getChildFragmentManager(),"no points");
    }
}

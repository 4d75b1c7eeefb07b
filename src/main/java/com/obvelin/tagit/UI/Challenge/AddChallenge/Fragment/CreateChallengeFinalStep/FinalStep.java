/*
 * Last step of creating a challenge. The user picks a proof type, start and end dates and times,
 * and a cover, then taps a create button that copies these choices into
 * PostChallengeActivity.challenge and calls back into that activity. onCreateView injects and
 * attaches the presenter, binds the views with this fragment as their one click listener, then
 * lets the presenter set the create button's image and tag. onClick routes every tap by view id.
 * All four pickers share myCalendar, and the chosen instants are kept as epoch milliseconds in
 * startDate and expirationDate. onResume redraws the cover from CustomChallenge statics.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.Model.Challenges.CustomChallenge;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.Challenge.AddChallenge.Customize_Challenge.CustomizeChallengeActivity;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * this fragment is responsible for choosing the type of the proof which
 * the person have to take to complete the challenge.
 * also, it handles creating the challenge by initializing the <b>challenge object</b>.
 * <p>
 * extends {@link BaseFragment}
 */

public class FinalStep extends BaseFragment implements IFinalStep, View.OnClickListener {

    /**
     * Assigned through FinalStep_MembersInjector during getFragmentComponent().Inject(this) in
     * onCreateView; it is null before that call. It must stay package-visible so the injector, in
     * the same package, can set it.
     */
    @Inject
    FinalStepPresenter<IFinalStep> mPresenter;
    /**
     * The tag stays null until the presenter's weekly check answers. onClick only hands off for
     * the tags "50" or "10", so a tap before then stores the fields but starts nothing.
     */
    ImageView create;// its tag, set by mPresenter.displayCreateChallengeButton(),
    // decides how the challenge is created

    View rootView, overlay;

    //proof type views
    LinearLayout video, camera_roll, gallery;
    /**
     * Each proof tile has its container, icon and label kept separately, because switching
     * selection restyles all three: background box, icon drawable and text color.
     */
    ImageView video_icon, camera_roll_icon, gallery_icon;
    TextView video_text, camera_roll_text, gallery_text;
    TextView type_chlg, body_chlg, custom_chlg;

    //challenge starting date and ending date views
    EditText StartingDate, EndingDate, startingTime, endingTime;

    //challenge cover views
    RelativeLayout select_cover_color;
    /**
     * Shows the cover image; its drawing cache becomes the challenge header bitmap when create is
     * tapped.
     */
    ImageView media_image;

    //date picker
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Epoch milliseconds read from myCalendar; both stay 0 until their date pickers are confirmed,
     * and the time pickers later rewrite them with a new hour and minute.
     */
    long startDate, expirationDate;
    /**
     * Year, zero-based month (as Calendar and DatePicker use it) and day of the chosen start date,
     * kept so setEndingDatePicker can put its minimum on the day after the start.
     */
    int year, month, day;

    /**
     * Picking the camera tile stores PROOF_TYPE_NONE, so 0 is both the initial value and the
     * camera choice.
     */
    int proofType = PROOF_TYPE_NONE;// selected proof type, stored in the challenge on create
    /**
     * -1 marks an hour or minute not yet picked. Once set, the time dialogs reopen on these
     * values, and the start date listener reapplies startHour and startMinute.
     */
    int startHour = -1, startMinute = -1, endMinute = -1, endHour = -1;
    long endtime;
    //proof types
    private static final int PROOF_TYPE_NONE = 0;
    private static final int PROOF_TYPE_VIDEO = 1;
    private static final int PROOF_TYPE_GALLERY = 2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.challenge_creation_second_step, container, false);

        // Injection has to come before Attach, since mPresenter is null until the component fills
        // it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        // Initialize must run before displayCreateChallengeButton, because the presenter's
        // callback reaches the button through createButton(), which returns the create field
        // assigned here. In the reverse order the callback would get null.
        Initialize();
        mPresenter.displayCreateChallengeButton();// sets the create button's image and tag
        return rootView;
    }

    private void Initialize() {


        create = rootView.findViewById(R.id.create);
        create.setOnClickListener(this);

        //proofType Views
        camera_roll = rootView.findViewById(R.id.camera_roll);
        // Every tappable view uses this fragment as its listener, and onClick tells them apart by
        // id. A new tappable view needs both a listener here and a case there.
        camera_roll.setOnClickListener(this);
        camera_roll_icon = rootView.findViewById(R.id.camera_roll_icon);
        camera_roll_text = rootView.findViewById(R.id.camera_roll_text);

        video = rootView.findViewById(R.id.video);
        video.setOnClickListener(this);
        video_icon = rootView.findViewById(R.id.video_icon);
        video_text = rootView.findViewById(R.id.video_text);

        gallery = rootView.findViewById(R.id.gallery);
        gallery.setOnClickListener(this);
        gallery_icon = rootView.findViewById(R.id.gallery_icon);
        gallery_text = rootView.findViewById(R.id.gallery_text);

        //setupChallenges Date Views
        StartingDate = rootView.findViewById(R.id.StartingDate);
        // The four date and time boxes open dialogs on click. Their text is what the validators
        // and the ending pickers check to decide whether a value was chosen.
        StartingDate.setOnClickListener(this);
        EndingDate = rootView.findViewById(R.id.EndingDate);
        EndingDate.setOnClickListener(this);
        startingTime = rootView.findViewById(R.id.startingTime);
        startingTime.setOnClickListener(this);
        endingTime = rootView.findViewById(R.id.endingTime);
        endingTime.setOnClickListener(this);

        //cover view
        select_cover_color = rootView.findViewById(R.id.select_cover_color);
        select_cover_color.setOnClickListener(this);
        media_image = rootView.findViewById(R.id.media_image);
        // Enabling the cache here lets the create tap call buildDrawingCache and read media_image
        // back as a bitmap.
        media_image.setDrawingCacheEnabled(true);
        overlay = rootView.findViewById(R.id.overlay);
        // Initialize the text views
        type_chlg = rootView.findViewById(R.id.type_chlg);
        custom_chlg = rootView.findViewById(R.id.custom_chlg);
        body_chlg = rootView.findViewById(R.id.body_chlg);


        //check the user language and handle it;
        if (Locale.getDefault().getLanguage().equals("ar")) {
            LocaleHelper.setLocale(getContext(), "ar").getResources();
            type_chlg.setText("نوع الاثبات");
            camera_roll_text.setText("صورة فورية");
            video_text.setText("فيديو");
            gallery_text.setText("البوم الصور");
            custom_chlg.setText("تخصيص التحدي");
            body_chlg.setText("خصص مضهر التحدي");
            StartingDate.setHint("تاريخ البدء");
            startingTime.setHint("ساعة البدء");
            EndingDate.setHint("تاريخ الانتهاء");
            endingTime.setHint("ساعة الانتهاء");
        } else {
            type_chlg.setText("Proof type");
            camera_roll_text.setText("Snap\na picture");
            video_text.setText("Video");
            gallery_text.setText("Gallery");
            custom_chlg.setText("Customize Challenge");
            body_chlg.setText("Customize the challenge theme");
            StartingDate.setHint("Starting date");
            startingTime.setHint("Starting time");
            EndingDate.setHint("Ending date");
            endingTime.setHint("Ending time");
        }
    }

    private void setStartingDatePicker() {
        // Saves the picked year, month and day for the end picker, and moves myCalendar to that
        // date. It keeps any start time already chosen, shows the date as MM/dd/yyyy and stores
        // the result in startDate.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                FinalStep.this.day = dayOfMonth;
                FinalStep.this.month = monthOfYear;
                FinalStep.this.year = year;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Without reapplying the chosen start time, changing the date after picking a time
                // would give startDate whatever hour and minute myCalendar last held.
                if (startHour != -1 && startMinute != -1) {
                    myCalendar.set(Calendar.HOUR_OF_DAY, startHour);
                    myCalendar.set(Calendar.MINUTE, startMinute);
                }
                // Locale.US keeps the digits and the MM/dd/yyyy layout fixed whatever the device
                // language.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                StartingDate.setText(sdf.format(myCalendar.getTime()));

                startDate = myCalendar.getTimeInMillis();
            }

        };

        // The dialog opens on myCalendar's current date, which is the last date any picker set, or
        // now on first use.
        DatePickerDialog dpd = new DatePickerDialog(getContext(), date,
                myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar
                .get(Calendar.DAY_OF_MONTH));
        dpd.getDatePicker().setMinDate(System.currentTimeMillis());//disallow past selection
        dpd.show();
    }

    private void setEndingDatePicker() {
        // Only the year, month and day of myCalendar change here, so expirationDate carries the
        // hour and minute myCalendar held at that moment.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                EndingDate.setText(sdf.format(myCalendar.getTime()));

                expirationDate = myCalendar.getTimeInMillis();
            }
        };
        // The dialog is built from myCalendar before the lines below move it, so it opens on the
        // last picked date while its minimum uses the moved value.
        DatePickerDialog dpd = new DatePickerDialog(getContext(), date,
                myCalendar.get(Calendar.YEAR), myCalendar
                .get(Calendar.MONTH), myCalendar
                .get(Calendar.DAY_OF_MONTH));
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        // Calendar is lenient by default, so day + 1 past the month's end rolls over. Start day 31
        // of a 31-day month gives day 32, which normalizes to the 1st of the next month.
        // myCalendar is left on that day afterwards.
        myCalendar.set(Calendar.DAY_OF_MONTH, day + 1);
        dpd.getDatePicker().setMinDate(myCalendar.getTimeInMillis());//disallow dates before the day after the start
        dpd.show();
    }

    private void setStartingTime() {
        // Rebuilds myCalendar from startDate so the chosen date is kept and only the hour and
        // minute change. It then records startHour and startMinute and writes the new instant back
        // to startDate.
        TimePickerDialog.OnTimeSetListener t = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // "HH:mm a" prints a 24-hour hour followed by an AM/PM marker. Picking 14:05 shows
                // "14:05 PM", and 9:30 shows "09:30 AM".
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm a", Locale.US);
                Date date = new Date(startDate);
                myCalendar.setTime(date);
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                startHour = hourOfDay;
                startMinute = minute;

                startDate = myCalendar.getTimeInMillis();

                startingTime.setText(sdf.format(myCalendar.getTime()));
            }
        };
        TimePickerDialog tpd;
        //used to initialize the TimePicker based on the user current selection.
        if (startHour == -1 && startMinute == -1) {
            tpd = new TimePickerDialog(getContext(), t, myCalendar
                    .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false);
        } else {
            tpd = new TimePickerDialog(getContext(), t, startHour, startMinute, false);
        }
        tpd.show();
    }

    private void setEndingTime() {
        // Mirrors setStartingTime for the end: starts from expirationDate, replaces the hour and
        // minute, and stores the result back along with endHour and endMinute.
        TimePickerDialog.OnTimeSetListener t = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {

                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm a", Locale.US);

                // If no ending date was confirmed, expirationDate is 0 and this starts from the
                // epoch. onClick prevents that by opening this only when EndingDate has text.
                Date date = new Date(expirationDate);

                myCalendar.setTime(date);
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                expirationDate = myCalendar.getTimeInMillis();
                endHour = hourOfDay;
                endMinute = minute;
                endingTime.setText(sdf.format(myCalendar.getTime()));
            }
        };
        TimePickerDialog tpd;
        //used to initialize the TimePicker based on the user current selection.
        if (endHour == -1 && endMinute == -1) {
            tpd = new TimePickerDialog(getContext(), t, myCalendar
                    .get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false);
        } else {
            tpd = new TimePickerDialog(getContext(), t, endHour, endMinute, false);
        }
        tpd.show();
    }

    //proof type Views
    private void handleCameraType() {
        // Runs only when another type is selected, so tapping the camera tile again changes
        // nothing. It fills the camera tile, restores the previous tile to its bordered look and
        // sets proofType to PROOF_TYPE_NONE.
        if (proofType != PROOF_TYPE_NONE) {
            //change camera view
            camera_roll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_full_box));//filled box
            camera_roll_icon.setImageResource(R.drawable.proof_camera_selected);//filled camera
            camera_roll_text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));//filled text color
            //return the other view to original looking
            switch (proofType) {
                case PROOF_TYPE_VIDEO:
                    video.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_border_box));//border box
                    video_icon.setImageResource(R.drawable.proof_video);//video
                    video_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));//blueGrey text color
                    break;
                case PROOF_TYPE_GALLERY:
                    gallery.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_border_box));//border box
                    gallery_icon.setImageResource(R.drawable.proof_image);//gallery picture
                    gallery_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));//blueGrey text color
                    break;
            }
            // proofType must be updated after the switch, since the switch reads the old value to
            // know which tile to restore.
            proofType = PROOF_TYPE_NONE;//update the type value
        }
        //if already Camera, do nothing
    }

    /**
     * Same pattern for video: fill the video tile, restore whichever tile proofType named before
     * (camera for NONE, or gallery), then store PROOF_TYPE_VIDEO.
     */
    private void handleVideoType() {
        if (proofType != PROOF_TYPE_VIDEO) {
            //change video view
            video.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_full_box));//filled box
            video_icon.setImageResource(R.drawable.proof_video_selected);//filled video
            video_text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));//filled text color
            //return the other view to original looking
            switch (proofType) {
                case PROOF_TYPE_NONE:
                    camera_roll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_border_box));//border box
                    camera_roll_icon.setImageResource(R.drawable.add_picture);//camera
                    camera_roll_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));//blueGrey text color
                    break;
                case PROOF_TYPE_GALLERY:
                    gallery.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_border_box));//border box
                    gallery_icon.setImageResource(R.drawable.proof_image);//gallery picture
                    gallery_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));//blueGrey text color
                    break;
            }
            proofType = PROOF_TYPE_VIDEO;//update the type value
        }//if already video, do nothing
    }

    /**
     * Same pattern for gallery: fill the gallery tile, restore the camera or video tile according
     * to the previous proofType, then store PROOF_TYPE_GALLERY.
     */
    private void handleGalleryType() {
        if (proofType != PROOF_TYPE_GALLERY) {
            //change gallery view
            gallery.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_full_box));//filled box
            gallery_icon.setImageResource(R.drawable.proof_image_selected);//filled gallery picture
            gallery_text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));//filled text color
            //return the other view to original looking
            switch (proofType) {
                case PROOF_TYPE_NONE:
                    camera_roll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_border_box));//border box
                    camera_roll_icon.setImageResource(R.drawable.add_picture);//camera
                    camera_roll_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));//blueGrey text color
                    break;
                case PROOF_TYPE_VIDEO:
                    video.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_border_box));//border box
                    video_icon.setImageResource(R.drawable.proof_video);//video
                    video_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));//blueGrey text color
                    break;
            }
            proofType = PROOF_TYPE_GALLERY;//update the type value
        }//if already gallery, do nothing
    }

    //challenge cover views
    private void setBackground(int colorIndex) {
        // Maps color indexes 1 to 10 to overlay gradients. Any other value, including 0, leaves
        // the overlay as it was.
        switch (colorIndex) {
            case 1:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_purple));
                break;
            case 2:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_blue));
                break;
            case 3:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_light_blue));
                break;
            case 4:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_green));
                break;
            case 5:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_light_green));
                break;
            case 6:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_yellow));
                break;
            case 7:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_red));
                break;
            case 8:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_pink));
                break;
            case 9:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_gray));
                break;
            case 10:
                overlay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.gradient_black));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns, including after CustomizeChallengeActivity started
        // from select_cover_color closes. The cover then shows whatever image and color
        // CustomChallenge holds at that point.
        if (CustomChallenge.image != null) {
            media_image.setImageBitmap(CustomChallenge.image);
        }
        // Values of -1 and below are skipped. 0 passes this check but matches no case in
        // setBackground.
        if (CustomChallenge.color > -1) {
            setBackground(CustomChallenge.color);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //proof type
            case R.id.camera_roll:
                handleCameraType();
                break;
            case R.id.video:
                handleVideoType();
                break;
            case R.id.gallery:
                handleGalleryType();
                break;
            //challenge date
            case R.id.StartingDate:
                setStartingDatePicker();
                break;
            case R.id.EndingDate:
                if (StartingDate.getText().toString().isEmpty() && startingTime.getText().toString().isEmpty()) {
                    showToast("please pick the starting date and time first");
                } else {
                    setEndingDatePicker();
                }
                break;
            case R.id.startingTime:
                // Picking a start time needs a start date first, because setStartingTime rebuilds
                // the instant from startDate.
                if (StartingDate.getText().toString().isEmpty()) {
                    showToast("please pick the starting date first");
                } else {
                    setStartingTime();
                }
                break;

            case R.id.endingTime:
                // The end time likewise needs an ending date, since setEndingTime starts from
                // expirationDate.
                if (EndingDate.getText().toString().isEmpty()) {
                    showToast("please pick the ending date first");
                } else {
                    setEndingTime();
                }
                break;
            // Setup Background
            case R.id.select_cover_color:
                startActivity(new Intent(getContext(), CustomizeChallengeActivity.class));
                break;
            //create button
            case R.id.create:
                // The && chain stops at the first empty box. The user sees one toast, for the
                // first empty field in the order starting date, starting time, ending date, ending
                // time.
                if (isStartingDateValid()
                        && isStartingTimeValid()
                        && isEndingDateValid()
                        && isEndingTimeValid()
                ) {
                    // Choices are written into the static challenge object that
                    // PostChallengeActivity holds, not into a copy, so they are in place before
                    // onCreateChallengeClicked is called below.
                    Challenge mChallenge = PostChallengeActivity.challenge;
                    mChallenge.setProofType(proofType);
                    mChallenge.setThemeColor(CustomChallenge.color);
                    mChallenge.setStartDate(startDate);
                    mChallenge.setExpirationDate(expirationDate);
                    // The times are stored as the displayed text, such as "14:05 PM", and any
                    // exception from these two setters is dropped so the hand-off still runs.
                    try {
                        mChallenge.setStarttime(startingTime.getText().toString());
                        mChallenge.setendTime(endingTime.getText().toString());
                    } catch (Exception e) {
                    }
                    // Builds the cache enabled in Initialize, so the current cover, including any
                    // image set in onResume, becomes PostChallengeActivity.challengeHeader.
                    media_image.buildDrawingCache();
                    PostChallengeActivity.challengeHeader = media_image.getDrawingCache();
                    // Tag "50" passes true and "10" passes false to onCreateChallengeClicked. Any
                    // other tag, including null before the presenter answers, leaves the tap with
                    // the fields stored but no hand-off.
                    if ("50".equals(create.getTag()))
                        ((PostChallengeActivity) getActivity()).onCreateChallengeClicked(true);
                    else if ("10".equals(create.getTag()))
                        ((PostChallengeActivity) getActivity()).onCreateChallengeClicked(false);
                }
                break;
        }

    }

    /**
     * Each of the four validators shows a toast naming its field and returns false when its box is
     * empty; otherwise it returns true. onClick chains them to gate creation.
     */
    private Boolean isStartingDateValid() {
        if (StartingDate.getText().toString().isEmpty()) {
            showToast("please pick a starting date");
            return false;
        } else {
            return true;
        }
    }

    private Boolean isEndingDateValid() {
        if (EndingDate.getText().toString().isEmpty()) {
            showToast("please pick a ending date");
            return false;
        } else {
            return true;
        }
    }

    private Boolean isStartingTimeValid() {
        if (startingTime.getText().toString().isEmpty()) {
            showToast("please pick a starting time");
            return false;
        } else {
            return true;
        }
    }

    private Boolean isEndingTimeValid() {
        if (endingTime.getText().toString().isEmpty()) {
            showToast("please pick a ending time");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives the presenter the create ImageView so it can set the button's image and the tag that
     * onClick reads.
     */
    @Override
    public ImageView createButton() {
        // button the user taps to create the challenge
        return create;
    }


}

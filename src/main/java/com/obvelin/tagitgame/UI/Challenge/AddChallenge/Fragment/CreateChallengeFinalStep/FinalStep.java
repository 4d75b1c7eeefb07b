/*
 * Collects the last settings of a new challenge and writes them into the challenge object shared
 * through PostChallengeActivity: proof type, start and end date and time, and the cover image with
 * its theme color. onCreateView injects and attaches the presenter, binds the views, sets labels
 * by device language, then has the presenter set the create button's image and tag. Every click
 * goes through onClick. The proof boxes change proofType and the highlight, and the four date and
 * time fields open pickers that all read and write one shared Calendar. Create checks the four
 * fields, copies the values and calls the activity. onResume reapplies the image and color held in
 * CustomChallenge.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment.CreateChallengeFinalStep;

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

import com.obvelin.tagitgame.LocaleHelper;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.Model.Challenges.CustomChallenge;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.Customize_Challenge.CustomizeChallengeActivity;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class FinalStep extends BaseFragment implements IFinalStep, View.OnClickListener {
    View rootView;

    @Inject
    FinalStepPresenter<IFinalStep> mPresenter;
    EditText StartingDate, EndingDate, startingTime, endingTime;
    LinearLayout camera_roll, video, gallery;
    ImageView camera_roll_icon, video_icon, gallery_icon, media_image;
    TextView camera_roll_text, video_text, gallery_text, type_chlg, custom_chlg, body_chlg;
    RelativeLayout select_cover_color;
    /**
     * One calendar shared by all four pickers. Each dialog takes its initial value from it and
     * each listener writes into it, so what a dialog opens with depends on which picker ran last.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Selected proof kind: 0 camera, 1 video, 2 gallery. It starts at 0, so handleCameraType
     * treats the camera box as already selected until another box is tapped.
     */
    int proofType = 0;
    ImageView create;
    View overlay;
    /**
     * The last picked starting date, with a zero-based month as Calendar uses. It is kept so the
     * ending date picker can work out its minimum, and it stays 0 until a start date is picked.
     */
    int year;
    int month;
    int day;

    /**
     * Start and end as epoch milliseconds. The date listener sets the day and the time listener
     * then sets hour and minute on that day. Create copies both values into the challenge.
     */
    long startDate;
    long expirationDate;

    /**
     * -1 means no time picked yet. Once a time is set, the time dialogs open at it, and the
     * starting date listener reapplies startHour and startMinute.
     */
    int startHour = -1;
    int startMinute = -1;
    int endHour = -1;
    int endMinute = -1;
    long endtime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.challenge_creation_second_step, container, false);

        // Injection has to come first, because mPresenter is null until it runs and the next two
        // lines use it.
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();
        // Runs after Initialize because the presenter's callback reaches the create view through
        // createButton(), so that view must already be bound.
        mPresenter.displayCreateChallengeButton();

        return rootView;
    }

    /**
     * Looks up each view and registers this fragment as the click listener on create, the three
     * proof boxes, the four date and time fields and the cover color box. It then sets label text
     * and hints for the device language.
     */
    private void Initialize() {
        create = rootView.findViewById(R.id.create);
        create.setOnClickListener(this);

        camera_roll = rootView.findViewById(R.id.camera_roll);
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

        StartingDate = rootView.findViewById(R.id.StartingDate);
        StartingDate.setOnClickListener(this);

        EndingDate = rootView.findViewById(R.id.EndingDate);
        EndingDate.setOnClickListener(this);

        startingTime = rootView.findViewById(R.id.startingTime);
        startingTime.setOnClickListener(this);

        endingTime = rootView.findViewById(R.id.endingTime);
        endingTime.setOnClickListener(this);

        select_cover_color = rootView.findViewById(R.id.select_cover_color);
        select_cover_color.setOnClickListener(this);

        media_image = rootView.findViewById(R.id.media_image);
        // Lets create read the image the view shows as a bitmap through getDrawingCache.
        media_image.setDrawingCacheEnabled(true);

        overlay = rootView.findViewById(R.id.overlay);

        type_chlg = rootView.findViewById(R.id.type_chlg);
        custom_chlg = rootView.findViewById(R.id.custom_chlg);
        body_chlg = rootView.findViewById(R.id.body_chlg);

        // Only the language code "ar" gets Arabic labels and hints plus the LocaleHelper.setLocale
        // call. Every other language gets the English text.
        Locale locale = Locale.getDefault();
        String current_lang = locale.getLanguage();

        if (current_lang.equals("ar")) {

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


    /**
     * Opens a date dialog at myCalendar's current date. On a pick it records year, month and day
     * for the ending picker, shows the date as MM/dd/yyyy and stores the full instant in
     * startDate.
     */
    private void setStartingDatePicker() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                day = dayOfMonth;
                // monthOfYear is zero-based, so it is stored as is and fed straight back into
                // Calendar.MONTH by the ending picker.
                month = monthOfYear;
                FinalStep.this.year = year;

                // Only the date fields change. The time of day is the picked start time if there
                // is one, otherwise whatever myCalendar last held.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (startHour != -1 && startMinute != -1) {
                    myCalendar.set(Calendar.HOUR_OF_DAY, startHour);
                    myCalendar.set(Calendar.MINUTE, startMinute);
                }
                String myFormat = "MM/dd/yyyy";
                // Locale.US keeps the digits and order fixed whatever language the device uses.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                StartingDate.setText(sdf.format(myCalendar.getTime()));
                // If a start time was already chosen, this value already carries it. Otherwise it
                // carries whatever time of day myCalendar last held.
                startDate = myCalendar.getTimeInMillis();
            }

        };

        DatePickerDialog dialog = new DatePickerDialog(getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // The minimum is the current moment, so today can still be picked but earlier days cannot.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Opens a date dialog at myCalendar's current value, with days up to the picked start day
     * disabled. On a pick it shows the date and stores it in expirationDate, keeping the time of
     * day myCalendar held.
     */
    private void setEndingDatePicker() {
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "MM/dd/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                EndingDate.setText(sdf.format(myCalendar.getTime()));
                expirationDate = myCalendar.getTimeInMillis();
            }

        };

        // The dialog is built before myCalendar is moved below, so it opens at the calendar's
        // previous date and not at the day after the start.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // the ending date must be at least one day after the starting date
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        // The lenient Calendar normalizes overflow. Day 31 plus one gives day 32, which becomes
        // the first of the next month when getTimeInMillis runs. myCalendar keeps this value after
        // the dialog opens.
        myCalendar.set(Calendar.DAY_OF_MONTH, day + 1);

        // The minimum also carries myCalendar's time of day along with the date.
        dialog.getDatePicker().setMinDate(myCalendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Opens a 12-hour time dialog at the last picked start time, or at myCalendar's time if none
     * has been picked. The chosen hour and minute are put on the day held in startDate, so
     * startDate becomes the full start instant.
     */
    private void setStartingTime() {
        TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // HH gives 24-hour hours with an AM/PM marker after them. A pick of 14:05 shows
                // "14:05 PM", and this text is what create stores as the start time.
                String myFormat = "HH:mm a";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                // Starting from startDate keeps the start day even if the ending pickers moved
                // myCalendar in between.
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

        TimePickerDialog dialog;
        // The dialog opens at myCalendar's time only when both fields are still -1.
        if ((startHour == -1 && startMinute == -1)) {
            dialog = new TimePickerDialog(getContext(), time, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false);
        } else {
            dialog = new TimePickerDialog(getContext(), time, startHour, startMinute, false);
        }

        dialog.show();
    }

    /**
     * Mirrors setStartingTime for the end: the chosen hour and minute go onto the day held in
     * expirationDate, and endHour and endMinute are recorded so later dialogs open at them.
     */
    private void setEndingTime() {
        TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String myFormat = "HH:mm a";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                // Starting from expirationDate keeps the day picked in the ending date dialog and
                // changes only hour and minute.
                Date date = new Date(expirationDate);
                myCalendar.setTime(date);
                myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalendar.set(Calendar.MINUTE, minute);
                endHour = hourOfDay;
                endMinute = minute;
                expirationDate = myCalendar.getTimeInMillis();
                endingTime.setText(sdf.format(myCalendar.getTime()));
            }

        };

        TimePickerDialog dialog;
        if ((endHour == -1 && endMinute == -1)) {
            dialog = new TimePickerDialog(getContext(), time, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false);
        } else {
            dialog = new TimePickerDialog(getContext(), time, endHour, endMinute, false);
        }

        dialog.show();

    }


    /**
     * Selects the camera box. It returns at once if the box is already selected, otherwise it
     * fills the camera box, resets the previously selected box to the bordered style and records
     * the new type.
     */
    private void handleCameraType() {
        if (proofType == 0)
            return;

        camera_roll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_full_box));
        camera_roll_icon.setImageResource(R.drawable.proof_camera_selected);
        camera_roll_text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        // Only the box selected before is reset. The other two handle methods follow the same
        // pattern, so the old highlight is cleared on every switch.
        switch (proofType) {
            case 1:
                video.setBackground(ContextCompat.getDrawable
                        (getContext(), R.drawable.challenge_creation_border_box));
                video_icon.setImageResource(R.drawable.proof_video);
                video_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));
                break;

            case 2:
                gallery.setBackground(ContextCompat.getDrawable
                        (getContext(), R.drawable.challenge_creation_border_box));
                gallery_icon.setImageResource(R.drawable.proof_image);
                gallery_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));
                break;
        }

        // Set last, because the switch above needs the previous value to know which box to reset.
        proofType = 0;

    }

    /**
     * Same pattern as handleCameraType, making video (1) the selected box.
     */
    private void handleVideoType() {
        if (proofType == 1)
            return;

        video.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_full_box));
        video_icon.setImageResource(R.drawable.proof_video_selected);
        video_text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        switch (proofType) {
            case 0:
                camera_roll.setBackground(ContextCompat.getDrawable
                        (getContext(), R.drawable.challenge_creation_border_box));
                camera_roll_icon.setImageResource(R.drawable.add_picture);
                camera_roll_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));
                break;

            case 2:
                gallery.setBackground(ContextCompat.getDrawable
                        (getContext(), R.drawable.challenge_creation_border_box));
                gallery_icon.setImageResource(R.drawable.proof_image);
                gallery_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));
                break;
        }

        proofType = 1;

    }

    /**
     * Same pattern as handleCameraType, making gallery (2) the selected box.
     */
    private void handleGalleryType() {
        if (proofType == 2)
            return;

        gallery.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.challenge_creation_full_box));
        gallery_icon.setImageResource(R.drawable.proof_image_selected);
        gallery_text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        switch (proofType) {
            case 0:
                camera_roll.setBackground(ContextCompat.getDrawable
                        (getContext(), R.drawable.challenge_creation_border_box));
                camera_roll_icon.setImageResource(R.drawable.add_picture);
                camera_roll_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));
                break;

            case 1:
                video.setBackground(ContextCompat.getDrawable
                        (getContext(), R.drawable.challenge_creation_border_box));
                video_icon.setImageResource(R.drawable.proof_video);
                video_text.setTextColor(ContextCompat.getColor(getContext(), R.color.blueGrey));
                break;
        }

        proofType = 2;
    }

    /**
     * Maps theme color codes 1 to 10 to gradient drawables on the overlay view. Any other code
     * matches no case and leaves the overlay as it was.
     */
    private void setBackground(int color) {

        switch (color) {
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

    /**
     * Also runs when the fragment comes back from CustomizeChallengeActivity, so picks made there
     * show up here. The values are read from static fields in CustomChallenge.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (CustomChallenge.image != null)
            media_image.setImageBitmap(CustomChallenge.image);

        // Only codes above -1 are applied. A 0 passes this check but matches no case in
        // setBackground.
        if (CustomChallenge.color > -1) {
            setBackground(CustomChallenge.color);
        }

    }


    @Override
    public void onClick(View v) {
        // Routes each registered click by view id. Each date or time field needs its date field
        // filled first, because the time listeners build on startDate or expirationDate.
        switch (v.getId()) {
            case R.id.camera_roll:
                handleCameraType();
                break;

            case R.id.video:
                handleVideoType();
                break;

            case R.id.gallery:
                handleGalleryType();
                break;

            case R.id.StartingDate:
                setStartingDatePicker();
                break;

            case R.id.EndingDate:
                // Blocks the ending date picker only while both the starting date and the starting
                // time are still empty.
                if (StartingDate.getText().toString().isEmpty() && startingTime.getText().toString().isEmpty()) {
                    showToast("please pick the starting date and time first");
                    break;
                }

                setEndingDatePicker();
                break;

            case R.id.startingTime:
                if (StartingDate.getText().toString().isEmpty()) {
                    showToast("please pick the starting date first");
                    break;
                }
                setStartingTime();
                break;

            case R.id.endingTime:
                if (EndingDate.getText().toString().isEmpty()) {
                    showToast("please pick the ending date first");
                    break;
                }
                setEndingTime();
                break;

            // Opens the customize screen. onResume then applies whatever image or color
            // CustomChallenge holds.
            case R.id.select_cover_color:
                startActivity(new Intent(getContext(), CustomizeChallengeActivity.class));
                break;

            case R.id.create:

                // The checks run in order and stop at the first failure, so only one toast shows
                // per tap.
                if (!isStartingDateValid() || !isStartingTimeValid()
                        || !isEndingDateValid() || !isEndingTimeValid())
                    break;

                // Writes into the challenge object that PostChallengeActivity holds in a static
                // field, not into a copy. proofType 0, 1 or 2 and the raw CustomChallenge color
                // code are stored as they are.
                Challenge challenge = PostChallengeActivity.challenge;
                challenge.setProofType(proofType);
                challenge.setThemeColor(CustomChallenge.color);
                challenge.setStartDate(startDate);
                challenge.setExpirationDate(expirationDate);
                // Any exception from the two time setters is caught and ignored, so the header
                // capture and the activity call still happen.
                try {
                    challenge.setStarttime(startingTime.getText().toString());
                    challenge.setendTime(endingTime.getText().toString());
                } catch (Exception e) {

                }

                // Builds the drawing cache so getDrawingCache returns the image view's current
                // rendering, which is handed over through the static challengeHeader field.
                media_image.buildDrawingCache();
                PostChallengeActivity.challengeHeader = media_image.getDrawingCache();

                // The tag set by the presenter picks the argument: "50" passes true and "10"
                // passes false. Any other tag makes no call.
                if (create.getTag().equals("50")) {
                    ((PostChallengeActivity) getActivity()).onCreateChallengeClicked(true);

                } else if (create.getTag().equals("10")) {
                    ((PostChallengeActivity) getActivity()).onCreateChallengeClicked(false);
                }

                break;
        }
    }

    /**
     * Each of the four validators shows a toast and returns false when its field's text is empty.
     * The text is set only by the picker listeners.
     */
    private Boolean isStartingDateValid() {
        if (StartingDate.getText().toString().isEmpty()) {
            showToast("please pick a starting date");
            return false;
        }

        return true;
    }

    private Boolean isEndingDateValid() {
        if (EndingDate.getText().toString().isEmpty()) {
            showToast("please pick a ending date");
            return false;
        }

        return true;
    }

    private Boolean isStartingTimeValid() {
        if (startingTime.getText().toString().isEmpty()) {
            showToast("please pick a starting time");
            return false;
        }

        return true;
    }

    private Boolean isEndingTimeValid() {
        if (endingTime.getText().toString().isEmpty()) {
            showToast("please pick a ending time");
            return false;
        }

        return true;
    }

    /**
     * Gives the presenter the create button so it can set the button's image and tag.
     */
    @Override
    public ImageView createButton() {
        return create;
    }
}

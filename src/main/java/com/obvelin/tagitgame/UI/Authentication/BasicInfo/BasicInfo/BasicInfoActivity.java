/*
 * Collects a signed-in user's basic profile (email, full name, birthday, gender and profile
 * picture) before opening the location step. On create it attaches the injected presenter and
 * binds the views. The presenter then prefills fields from the current account. Clicks open a
 * birthday picker capped at 13 years ago, start a pick-then-square-crop image flow, or reset the
 * picture to a gender-based default. Save validates the three text fields, writes them and the
 * displayed picture into static UserInfo fields, and opens LocationActivity. Back signs the user
 * out through the presenter.
 */
package com.obvelin.tagitgame.UI.Authentication.BasicInfo.BasicInfo;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelin.tagitgame.Model.UserInfo;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.Authentication.BasicInfo.Location.LocationActivity;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class BasicInfoActivity extends BaseActivity implements IBasicInfoActivity , View.OnClickListener, CompoundButton.OnCheckedChangeListener{


    /**
     * Filled by the activity component's Inject call in onCreate, and null until then.
     */
    @Inject
    BasicInfoPresenter<IBasicInfoActivity> mPresenter;

    private ImageView profile_pic, picture_to_upload, change_profile_pic, remove_profile_pic;
    private EditText email;
    private EditText birthday;
    /**
     * Holds the date the picker opens on and receives the chosen date. setDatePicker replaces it
     * with a calendar 13 years before now after building each dialog.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private RadioButton male, female;
    private EditText fullName;
    private Button confirm;
    private TextView empty_email;
    /**
     * The label's original text, kept so an empty-email error can restore it after a format error
     * has overwritten it.
     */
    private CharSequence empty_email_text;
    private TextView empty_birthday;
    private TextView empty_full_name;
    /**
     * Set once the user resets the picture. From then on, checking a gender button reloads the
     * matching default into profile_pic.
     */
    private boolean isImageRemoved = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);


        //Cancel progressbar of Base Activity
        this.cancelProgress();

        //Inject the instance of this class through the activity component
        this.getActivityComponent().Inject(this);

        // Attach must follow injection, because mPresenter is null before it, and precede
        // setUserInfo, which reaches the views through the presenter.
        this.mPresenter.Attach(this);

        // Views must be bound before setUserInfo, since the presenter writes into the email, name
        // and picture views bound here.
        this.Initialize();
        this.mPresenter.setUserInfo();



    }

    private void Initialize(){
        //Initializing Profile Pic
        profile_pic = (ImageView) findViewById(R.id.profile_pic);
        //Initializing temp profile pic that contain the selected Picture if user does select one
        picture_to_upload = (ImageView) findViewById(R.id.picture_to_upload);
        // Lets the save step capture the shown bitmap through buildDrawingCache and
        // getDrawingCache.
        picture_to_upload.setDrawingCacheEnabled(true);

        //Initializing Change Profile Pic Button
        change_profile_pic = (ImageView) findViewById(R.id.change_profile_pic);
        change_profile_pic.setOnClickListener(this);

        //Initializing Remove Profile Pic Button
        remove_profile_pic = (ImageView) findViewById(R.id.remove_profile_pic);
        remove_profile_pic.setOnClickListener(this);

        //Initializing Input Email
        email = (EditText) findViewById(R.id.email);

        //Initializing Input FullName
        fullName = (EditText) findViewById(R.id.fullName);

        //Initializing Input Birthday
        birthday = (EditText) findViewById(R.id.birthday);
        birthday.setOnClickListener(this);

        //Initializing Male RadioButton
        male = (RadioButton) findViewById(R.id.male);
        male.setOnCheckedChangeListener(this);

        //Initializing Female RadioButton
        female = (RadioButton) findViewById(R.id.female);
        female.setOnCheckedChangeListener(this);

        //Initializing Confirm Button
        confirm = (Button) findViewById(R.id.save);
        confirm.setOnClickListener(this);

        //Initiallizing all Empty TextViews
        empty_email = findViewById(R.id.empty_email);
        empty_email_text = empty_email.getText();
        empty_full_name = findViewById(R.id.empty_full_name);
        empty_birthday = findViewById(R.id.empty_birthday);

    }

    @Override
    public ImageView getProfile_pic() {
        return profile_pic;
    }

    @Override
    public ImageView getPicture_to_upload() {
        return picture_to_upload;
    }

    @Override
    public EditText getEmail() {
        return email;
    }

    @Override
    public EditText getFullName(){return fullName;}

    /**
     * Results are handled in two stages: a successful pick starts a crop, and the crop result then
     * updates the pictures.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A pick that does not return RESULT_OK is ignored.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // Every crop writes to the same "cropped" file in the cache directory, replacing the
        // previous one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(BasicInfoActivity.this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // Both views show the crop output, and picture_to_upload is the one saved as
            // UserInfo.ProfilePic.
            profile_pic.setImageURI(Crop.getOutput(result));
            picture_to_upload.setImageURI(Crop.getOutput(result));
        } else if (resultCode == 404) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setDatePicker(){

        // Writes the chosen date into myCalendar and shows it as month/day/year. The month arrives
        // zero-based, as Calendar.MONTH also expects, so month 2, day 7 is shown as 03/07 followed
        // by the four-digit year.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                String myFormat = "MM/dd/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                birthday.setText(sdf.format(myCalendar.getTime()));
            }

        };
        // The dialog opens on myCalendar as it stands now. On first use that is the activity's
        // creation time; later it is 13 years before the previous opening, or the date last
        // chosen.
        DatePickerDialog datePickerDialog = new DatePickerDialog(BasicInfoActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Restrict Age Under 13
        myCalendar = Calendar.getInstance();
        // myCalendar was just replaced with the current time, so a previously picked date cannot
        // shift the cap, and onDateSet writes into this new instance.
        myCalendar.add(Calendar.YEAR, -13);
        long timeInMilliSec = myCalendar.getTimeInMillis();

        //Latest selectable date is 13 years ago
        DatePicker dp = datePickerDialog.getDatePicker();
        // If the picker is opened on a given day, the latest selectable birthday is that same day
        // and month 13 years earlier.
        dp.setMaxDate(timeInMilliSec);

        datePickerDialog.show();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.birthday:
                setDatePicker();
                break;
            case R.id.change_profile_pic:
                // Launches the image picker with Crop.REQUEST_PICK, and the result comes back
                // through onActivityResult.
                Crop.pickImage(this);
                break;
            case R.id.remove_profile_pic:
                this.isImageRemoved = true;
                // The value "male" in the static UserInfo.Gendre loads the male default, and any
                // other value loads the female one.
                if(UserInfo.Gendre.equals("male")){
                    Picasso.with(getApplicationContext())
                            .load("https://media.example/default-pic/default-profile-pic.jpg")
                            .into(profile_pic);
                    Picasso.with(getApplicationContext())
                            .load("https://media.example/default-pic/default-profile-pic.jpg")
                            .into(picture_to_upload);
                }else{
                    Picasso.with(getApplicationContext())
                            .load("https://media.example/default-pic/female.jpg")
                            .into(profile_pic);
                    Picasso.with(getApplicationContext())
                            .load("https://media.example/default-pic/female.jpg")
                            .into(picture_to_upload);
                }
                break;
            case R.id.save:
            {
                // Because of &&, the checks stop at the first failure in the order email, full
                // name, birthday, so only that field's error label is updated.
                Boolean verifCompleted = true;
                if(!(this.verifEmail() && this.verifFullName() && this.verifBirthday()))
                    verifCompleted = false;

                if(verifCompleted){

                    this.showProgress();
                    // The values are kept in static UserInfo fields rather than passed in the
                    // intent.
                    UserInfo.Email = email.getText().toString();
                    UserInfo.Username = fullName.getText().toString();
                    UserInfo.Birthday = birthday.getText().toString();
                    // Captures whatever picture_to_upload currently shows: the account photo, a
                    // cropped image or a default.
                    picture_to_upload.buildDrawingCache();
                    UserInfo.ProfilePic = picture_to_upload.getDrawingCache();

                    Intent intent = new Intent(BasicInfoActivity.this , LocationActivity.class);
                    startActivity(intent);

                    // startActivity returns before the next screen appears, so the progress shown
                    // above is hidden almost at once.
                    this.cancelProgress();
                }
                break;
            }

        }
    }

    /**
     * A callback with isChecked false does nothing, so only the newly checked button updates the
     * gender.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.male:
                if(isChecked){
                    UserInfo.Gendre = "male";
                    // Only profile_pic is reloaded here; picture_to_upload keeps the default
                    // loaded when the picture was removed.
                    if(isImageRemoved){
                        Picasso.with(getApplicationContext())
                                .load("https://media.example/default-pic/default-profile-pic.jpg")
                                .into(profile_pic);
                    }
                }
                break;
            case R.id.female:
                if(isChecked){
                    UserInfo.Gendre = "female";
                    if(isImageRemoved){
                        Picasso.with(getApplicationContext())
                                .load("https://media.example/default-pic/female.jpg")
                                .into(profile_pic);
                    }
                }
                break;
        }
    }

    /**
     * Hides the label first so that a passing check leaves no stale error. Returns false for empty
     * text or a format mismatch.
     */
    private Boolean verifEmail(){
        empty_email.setAlpha(0);

        if(this.email.getText().toString().isEmpty()){
            // Restores the original wording, since an earlier format error may have replaced it.
            empty_email.setText(empty_email_text);
            empty_email.setAlpha(1);
            return false;
        }else{
            Pattern p = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(this.email.getText().toString());

            if(!m.matches()){
                empty_email.setText("Please type a correct email !");
                empty_email.setAlpha(1);
                return false;
            }else{
                return true;
            }
        }


    }

    /**
     * Any non-empty text passes, including text of only spaces.
     */
    private Boolean verifFullName(){
        empty_full_name.setAlpha(0);

        if(this.fullName.getText().toString().isEmpty()){
            empty_full_name.setAlpha(1);
            return false;
        }
        return true;
    }

    /**
     * Any non-empty text passes; no date format is checked here.
     */
    private Boolean verifBirthday(){
        empty_birthday.setAlpha(0);

        if(this.birthday.getText().toString().isEmpty()){
            empty_birthday.setAlpha(1);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first, and then the presenter signs out of the account's linked
        // providers.
        super.onBackPressed();
        this.mPresenter.DestroySession();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself as the Context that IBasicInfoActivity requires.
        return this;
    }
}

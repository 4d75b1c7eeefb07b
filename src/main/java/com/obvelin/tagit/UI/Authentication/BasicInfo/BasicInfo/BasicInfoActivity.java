/*
 * Collects the signed-in user's email, full name, birthday, gender and profile picture before the
 * next sign-up step. onCreate injects and attaches the presenter, binds the widgets, then has the
 * presenter prefill the form by writing through the IBasicInfoActivity getters. Picking a picture
 * goes through the Crop pick and crop screens, and their results come back in onActivityResult. On
 * save, the checks must pass before the values are copied into the static UserInfo fields and
 * LocationActivity is started. Pressing back also ends the sign-in session through the presenter.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.BasicInfo;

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

import com.obvelin.tagit.Model.UserInfo;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.Authentication.BasicInfo.Location.LocationActivity;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class BasicInfoActivity extends BaseActivity implements IBasicInfoActivity,View.OnClickListener,RadioButton.OnCheckedChangeListener {

    @Inject
    BasicInfoPresenter<IBasicInfoActivity> mPresenter;
    private ImageView profile_pic,change_profile_pic,remove_profile_pic,picture_to_upload;
    private EditText email,fullName,birthday;
    private RadioButton male,female;
    private Button confirm;
    /**
     * Holds the date the picker opens on and receives the picked birthday; setDatePicker replaces
     * it after building each dialog.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private TextView empty_email,empty_full_name,empty_birthday;
    /**
     * Captured once in Initialize, before any validation can overwrite the label's text.
     */
    private CharSequence empty_email_text;
    /**
     * Set by the remove action and not cleared anywhere in this class; while true, switching
     * gender reloads the matching default picture into profile_pic.
     */
    private boolean isImageRemoved=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_basic_info);
        cancelProgress();
        // Injection must run before Attach, and Initialize before setUserInfo, because the
        // presenter writes into widgets returned by the getters below, which are null until
        // findViewById has run.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        mPresenter.setUserInfo();
    }

    private void Initialize() {
        profile_pic=(ImageView) findViewById(R.id.profile_pic);
        picture_to_upload=(ImageView) findViewById(R.id.picture_to_upload);
        // Needed so the save handler can read the displayed image back as a Bitmap through
        // getDrawingCache.
        picture_to_upload.setDrawingCacheEnabled(true);
        change_profile_pic=(ImageView) findViewById(R.id.change_profile_pic);
        change_profile_pic.setOnClickListener(this);
        remove_profile_pic=(ImageView) findViewById(R.id.remove_profile_pic);
        remove_profile_pic.setOnClickListener(this);

        email=(EditText) findViewById(R.id.email);
        fullName=(EditText) findViewById(R.id.fullName);
        birthday=(EditText) findViewById(R.id.birthday);
        birthday.setOnClickListener(this);
        male=(RadioButton) findViewById(R.id.male);
        male.setOnCheckedChangeListener(this);
        female=(RadioButton) findViewById(R.id.female);
        female.setOnCheckedChangeListener(this);
        confirm=(Button) findViewById(R.id.save);
        confirm.setOnClickListener(this);

        empty_email=(TextView) findViewById(R.id.empty_email);
        empty_email_text=empty_email.getText();
        empty_full_name=(TextView) findViewById(R.id.empty_full_name);
        empty_birthday=(TextView) findViewById(R.id.empty_birthday);
    }

    /**
     * These getters let the presenter fill the form without holding the widgets itself.
     */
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
    public EditText getFullName() {
        return fullName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, result);
        }
    }

    private void beginCrop(Uri source) {
        // Every crop writes to the same cache file, so each new crop overwrites the previous one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // Both views get the cropped image; picture_to_upload is the one the save handler
            // reads.
            profile_pic.setImageURI(Crop.getOutput(result));
            picture_to_upload.setImageURI(Crop.getOutput(result));
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setDatePicker(){
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Picking year 2000, monthOfYear 2, day 5 gives "03/05/2000". monthOfYear is
                // zero-based like Calendar.MONTH, so it is stored unchanged. Locale.US keeps the
                // digits ASCII.
                String myFormat = "MM/dd/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                birthday.setText(sdf.format(myCalendar.getTime()));

            }

        };
        // The dialog opens on the date myCalendar holds now, before the reset below: today on the
        // first open, then the last picked date or the earlier limit date.
        DatePickerDialog dialog=new DatePickerDialog(this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));



        // The latest selectable birthday is 13 years before today
        myCalendar = Calendar.getInstance();
        myCalendar.add(Calendar.YEAR, -13);
        dialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the clicked view. Each case matches a widget that Initialize
        // gave this listener.
        switch (view.getId()){
            case R.id.change_profile_pic:
                Crop.pickImage(BasicInfoActivity.this);
                break;
            case R.id.remove_profile_pic:
                isImageRemoved=true;
                // Any Gendre other than "male" gets the female default. Both views are loaded so a
                // later save captures the default rather than the removed picture.
                if(UserInfo.Gendre.equals("male")){
                    Picasso.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_MALE_PIC_TOKEN")
                            .into(profile_pic);
                    Picasso.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_MALE_PIC_TOKEN")
                            .into(picture_to_upload);
                }else{
                    Picasso.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Ffemale.jpg?alt=media&token=YOUR_FEMALE_PIC_TOKEN")
                            .into(profile_pic);
                    Picasso.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Ffemale.jpg?alt=media&token=YOUR_FEMALE_PIC_TOKEN")
                            .into(picture_to_upload);
                }
                break;
            case R.id.save:
                // Because && short-circuits, a failing email check skips the name and birthday
                // checks, so their labels keep their earlier state. With an empty email and an
                // empty name, only the email label shows.
                Boolean sucess = verifEmail() && verifFullName() && verifBirthday();
                if(sucess){
                    showProgress();
                    // The static UserInfo fields carry the values to the following screens.
                    UserInfo.Email=email.getText().toString();
                    UserInfo.Username=fullName.getText().toString();
                    UserInfo.Birthday=birthday.getText().toString();
                    // Captures whatever picture_to_upload is displaying at this moment as a
                    // Bitmap.
                    picture_to_upload.buildDrawingCache();
                    UserInfo.ProfilePic=picture_to_upload.getDrawingCache();

                    // startActivity returns at once, so the progress is cancelled right away. This
                    // activity stays on the back stack.
                    startActivity(new Intent(BasicInfoActivity.this,LocationActivity.class));
                    cancelProgress();
                }
                break;
            case R.id.birthday:
                setDatePicker();
                break;
            default:
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (button.getId()){
            case R.id.male:
                if(checked){
                    UserInfo.Gendre="male";
                    if(isImageRemoved)
                        Picasso.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_MALE_PIC_TOKEN")
                                .into(profile_pic);
                }
                break;
            case R.id.female:
                if(checked){
                    UserInfo.Gendre="female";
                    if(isImageRemoved)
                        Picasso.with(getApplicationContext()).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Ffemale.jpg?alt=media&token=YOUR_FEMALE_PIC_TOKEN")
                                .into(profile_pic);
                }
                break;
            default:
                break;
        }
    }

    private Boolean verifEmail(){
        empty_email.setAlpha(0.0f);
        if (email.getText().toString().isEmpty()){
            empty_email.setText(empty_email_text);
            empty_email.setAlpha(1.0f);
            return false;
        }else{
            Pattern emailPattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
            Matcher mathEmail = emailPattern.matcher(email.getText().toString());
            if(!mathEmail.matches()){
                // This replaces the label text; the empty check puts the layout's text back.
                empty_email.setText("Please type a correct email !");
                empty_email.setAlpha(1.0f);
                return false;
            }
        }
        return true;
    }
    /**
     * Only emptiness is checked; any non-empty name passes.
     */
    private Boolean verifFullName(){
        empty_full_name.setAlpha(0.0f);
        if (fullName.getText().toString().isEmpty()){
            empty_full_name.setAlpha(1.0f);
            return false;
        }
        return true;
    }
    /**
     * Only emptiness is checked; the date text itself is not parsed.
     */
    private Boolean verifBirthday(){
        empty_birthday.setAlpha(0.0f);
        if (birthday.getText().toString().isEmpty()){
            empty_birthday.setAlpha(1.0f);
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        mPresenter.DestroySession();
    }

    @Override
    public Context getContext() {
        return this;
    }
}

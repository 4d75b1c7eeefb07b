/*
 * Screen for editing the user's profile. It wires click handlers for back, birthday, location,
 * picture change, picture removal and save, and hands loading and saving to the injected
 * presenter. The picture flow runs pick image, square crop, then show the bitmap in both
 * profile_pic and picture_to_upload; the location flow runs place picker, reverse geocode, then
 * fill City and Country. Save captures picture_to_upload as a bitmap through its drawing cache,
 * and the presenter reads the text fields back through the getters. onCreate must inject and
 * attach before Initialize and setUserInfo, because the presenter writes into these views.
 */
package com.obvelin.tagitgame.UI.Profile.EditProfileActivity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EditProfileActivity extends BaseActivity implements IEditProfileActivity,View.OnClickListener {
    @Inject
    EditProfilePresenter<IEditProfileActivity> mPresenter;

    ImageButton back;
    private ImageView change_profile_pic;
    private ImageView remove_profile_pic;
    private ImageView profile_pic;
    private ImageView picture_to_upload;
    private EditText fullName;
    private EditText birthday;
    private EditText Country;
    private EditText City;
    private TextView empty_full_name;
    private TextView empty_birthday;
    private TextView empty_country;
    private TextView empty_city;
    /**
     * Holds the birthday being picked; setDatePicker replaces it with a calendar set 13 years
     * back, and onDateSet then writes the chosen day into that replacement.
     */
    private Calendar myCalendar = Calendar.getInstance();
    ImageButton select_location;
    /**
     * Request code for the place picker, checked in onActivityResult alongside the Crop library's
     * own request codes.
     */
    int PLACE_PICKER_REQUEST = 1;
    Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Injection fills mPresenter; Attach must follow so the presenter's getView() returns this
        // activity.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        // Runs after Initialize, since the presenter writes the loaded user into the views found
        // there.
        mPresenter.setUserInfo();
    }
    private void Initialize() {
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        select_location = (ImageButton) findViewById(R.id.select_location);
        select_location.setOnClickListener(this);
        picture_to_upload = (ImageView)findViewById(R.id.picture_to_upload);
        // Enables the drawing cache so save can read the displayed image back as a bitmap with
        // getDrawingCache.
        picture_to_upload.setDrawingCacheEnabled(true);
        profile_pic = (ImageView)findViewById(R.id.profile_pic);
        change_profile_pic = (ImageView)findViewById(R.id.change_profile_pic);
        change_profile_pic.setOnClickListener(this);
        remove_profile_pic = (ImageView)findViewById(R.id.remove_profile_pic);
        remove_profile_pic.setOnClickListener(this);
        fullName = (EditText)findViewById(R.id.fullName);
        birthday = (EditText)findViewById(R.id.birthday);
        birthday.setOnClickListener(this);
        Country = (EditText)findViewById(R.id.Country);
        City = (EditText)findViewById(R.id.City);
        empty_full_name = (TextView)findViewById(R.id.empty_full_name);
        empty_birthday = (TextView)findViewById(R.id.empty_birthday);
        empty_country = (TextView)findViewById(R.id.empty_country);
        empty_city = (TextView)findViewById(R.id.empty_city);
        save = (Button)findViewById(R.id.save);
        save.setOnClickListener(this);






    }
    private void setPlacePicker() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        // When Play services are missing or need repair, the exception is only printed and no
        // picker opens.
        try {
            startActivityForResult(builder.build(EditProfileActivity.this), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }

    }
    private void beginCrop(Uri source) {
        // Every crop writes to the same cache file, overwriting the previous result.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        // asSquare locks the crop to a 1:1 shape; the result comes back to onActivityResult under
        // Crop.REQUEST_CROP.
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // A cancelled crop matches neither branch and leaves both images unchanged.
        if (resultCode == RESULT_OK) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), Crop.getOutput(result));
                profile_pic.setImageBitmap(bitmap);
                // Both views get the bitmap: profile_pic for display, picture_to_upload as the
                // source that save uploads.
                picture_to_upload.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not read the cropped image", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    private void setDatePicker()
    {

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Months are zero-based in both DatePicker and Calendar, so they pass straight
                // through; monthOfYear 0 with dayOfMonth 5 renders as 01/05/ followed by the
                // four-digit year.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "MM/dd/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                birthday.setText(sdf.format(myCalendar.getTime()));
            }

        };
        // The dialog opens on the date myCalendar holds before the reassignment below: today on
        // first use, later the last picked date, or the 13-year limit if none was picked.
        DatePickerDialog datePickerDialog =  new DatePickerDialog(EditProfileActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Replacing the field here means the pick is written into this new calendar, not the one
        // the dialog was built from.
        myCalendar = Calendar.getInstance();
        myCalendar.add(Calendar.YEAR, -13);
        // The latest selectable day is exactly 13 years before today, so anyone younger cannot
        // enter their real birth date.
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());

        datePickerDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each view id triggers one action; ids not listed do nothing.
        switch (view.getId())
        {

            case R.id.back:
                finish();
                break;
            case R.id.birthday:
                setDatePicker();
                break;
            case R.id.change_profile_pic:
                // Opens the image chooser; the pick returns under Crop.REQUEST_PICK and leads into
                // beginCrop.
                Crop.pickImage(this);
                break;
            case  R.id.remove_profile_pic:
                    // Both profile_pic and picture_to_upload, which save uploads, get the default
                    // image.
                    Picasso.with(getApplicationContext())
                            .load("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                            .into(profile_pic);
                    Picasso.with(getApplicationContext())
                            .load("https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN")
                            .into(picture_to_upload);

                break;
            case R.id.save:
                // Builds the cache from what picture_to_upload currently draws, whether the
                // loaded, cropped or default image.
                picture_to_upload.buildDrawingCache();
               mPresenter.saveUser(picture_to_upload.getDrawingCache());
                break;
            case R.id.select_location:
                setPlacePicker();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For a place result, asks the Geocoder for at most one address at the chosen coordinates.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == RESULT_OK) {
            Place place = PlacePicker.getPlace(this, data);
            Geocoder gcd = new Geocoder(this, Locale.getDefault());
            List<Address> addresses = null;
            try {
                addresses = gcd.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && addresses.size() > 0)
            {
                City.setText(addresses.get(0).getLocality());
                Country.setText(addresses.get(0).getCountryName());
            }
        }

        // This check is separate from the place picker one, so each result is tested against both.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }
    }
    @Override
    public ImageView getPicture_to_upload() {
        return picture_to_upload;
    }

    @Override
    public ImageView getProfile_pic() {
        return profile_pic;
    }

    @Override
    public EditText getFullName() {
        return fullName;
    }

    @Override
    public EditText getBirthday() {
        return birthday;
    }

    @Override
    public EditText getCountry() {
        return Country;
    }

    @Override
    public EditText getCity() {
        return City;
    }

    @Override
    public void backToProfile() {
        finish();

    }

    @Override
    public Context getContext() {
        return this;
    }
}

/*
 * Screen for editing the profile. It shows the name, birthday, country, city and picture that the
 * presenter loads. The user can pick a city and country through the Places picker and reverse
 * geocoding, choose and square-crop a new picture, reset to a default picture, or pick a birthday
 * at least 13 years back. onActivityResult routes the results of the place picker, the image
 * picker and the cropper by request code. On save, the drawing cache of picture_to_upload becomes
 * the bitmap the presenter uploads, so whatever that view shows is what gets saved.
 */
package com.obvelin.tagit.UI.Profile.EditProfileActivity;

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

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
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

public class EditProfileActivity extends BaseActivity implements IEditProfileActivity, View.OnClickListener {

    @Inject
    EditProfilePresenter<IEditProfileActivity> mPresenter;
    /**
     * picture_to_upload is kept in step with profile_pic and has its drawing cache enabled, so
     * save can read its pixels as a bitmap.
     */
    private ImageView picture_to_upload, profile_pic, change_profile_pic, remove_profile_pic;
    private EditText fullName, birthday, Country, City;
    /**
     * Holds the chosen birthday for the date listener to format, and setDatePicker also reuses it
     * for the dialog's upper bound. Each later dialog therefore opens on the last chosen date, or
     * on that bound if the previous dialog was dismissed without a choice.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private TextView empty_full_name, empty_birthday, empty_country, empty_city;
    Button save;
    ImageButton select_location, back;
    /**
     * Request code that onActivityResult matches to tell place-picker results apart from the Crop
     * library's pick and crop codes.
     */
    int PLACE_PICKER_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // Inject before Attach, and Initialize before setUserInfo, because the presenter's
        // callback writes into the views that Initialize looks up.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
        mPresenter.setUserInfo();
    }

    private void Initialize() {
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        select_location = findViewById(R.id.select_location);
        select_location.setOnClickListener(this);
        picture_to_upload = findViewById(R.id.picture_to_upload);
        // Enabled here so the save click can build the cache and read it as the upload bitmap.
        picture_to_upload.setDrawingCacheEnabled(true);
        profile_pic = findViewById(R.id.profile_pic);
        change_profile_pic = findViewById(R.id.change_profile_pic);
        change_profile_pic.setOnClickListener(this);
        remove_profile_pic = findViewById(R.id.remove_profile_pic);
        remove_profile_pic.setOnClickListener(this);
        fullName = findViewById(R.id.fullName);
        birthday = findViewById(R.id.birthday);
        birthday.setOnClickListener(this);
        Country = findViewById(R.id.Country);
        City = findViewById(R.id.City);
        empty_full_name = findViewById(R.id.empty_full_name);
        empty_birthday = findViewById(R.id.empty_birthday);
        empty_country = findViewById(R.id.empty_country);
        empty_city = findViewById(R.id.empty_city);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
    }


    private void setPlacePicker() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            // The chosen place comes back in onActivityResult under PLACE_PICKER_REQUEST.
            startActivityForResult(builder.build(EditProfileActivity.this), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void beginCrop(Uri source) {
        // Always the same cache file named cropped, so each crop overwrites the previous one.
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
        // asSquare forces a 1:1 crop, and the result returns to onActivityResult under
        // Crop.REQUEST_CROP.
        Crop.of(source, destination).asSquare().start(this);
    }

    /**
     * On success both images show the cropped bitmap, and picture_to_upload is the one save sends.
     * A read IOException shows a toast and changes neither image. Crop.RESULT_ERROR shows a toast, and any other code,
     * such as a cancel, leaves both images untouched.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            try {
                // Crop.getOutput yields the destination URI set in beginCrop, and the bitmap is
                // decoded from it through the content resolver.
                Bitmap bitmapOfImage = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), Crop.getOutput(result));
                profile_pic.setImageBitmap(bitmapOfImage);
                picture_to_upload.setImageBitmap(bitmapOfImage);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Could not read the cropped image", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setDatePicker() {
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored as is and the
                // formatter prints it one higher; for example, 0 becomes 01.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "MM/dd/yyyy";
                // Locale.US keeps the output independent of the device locale. For example, year
                // 2000, month 2, day 5 is shown as 03/05/2000.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                birthday.setText(sdf.format(myCalendar.getTime()));

            }

        };
        // The dialog opens on whatever myCalendar holds at this point, before the field is
        // replaced below.
        DatePickerDialog dialog = new DatePickerDialog(EditProfileActivity.this, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        // Latest selectable birthday is 13 years before today
        myCalendar = Calendar.getInstance();
        myCalendar.add(Calendar.YEAR, -13);

        // Only the latest date is limited; no earliest date is set.
        dialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        dialog.show();

    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id, and each of these six ids has this as its click listener from
        // Initialize.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_location:
                setPlacePicker();
                break;
            case R.id.change_profile_pic:
                // The picked image comes back under Crop.REQUEST_PICK and is passed on to
                // beginCrop.
                Crop.pickImage(this);
                break;
            case R.id.remove_profile_pic:
                // Both profile_pic and picture_to_upload are reset, so save uploads the default
                // picture.
                String defaultPic = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/Default-pic%2Fdefault-profile-pic.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
                // Picasso loads asynchronously, so both views change only when the download
                // completes.
                Picasso.with(getApplicationContext())
                        .load(defaultPic)
                        .into(profile_pic);
                Picasso.with(getApplicationContext())
                        .load(defaultPic)
                        .into(picture_to_upload);
                break;
            case R.id.birthday:
                setDatePicker();
                break;
            case R.id.save:
                // Captures what picture_to_upload displays at this moment, whether that is the
                // loaded picture, a crop or the default.
                picture_to_upload.buildDrawingCache();
                mPresenter.saveUser(picture_to_upload.getDrawingCache());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Only the place's coordinates are used, and they are reverse geocoded to at most
                // one address.
                Place place = PlacePicker.getPlace(EditProfileActivity.this, data);
                Geocoder geocoder;
                List<Address> addresses = null;
                geocoder = new Geocoder(EditProfileActivity.this, Locale.getDefault());

                try {
                    addresses = geocoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // An IOException leaves addresses null, and an empty list fails the size check.
                // Either way City and Country keep their previous text.
                if (addresses != null && addresses.size() > 0) {
                    // getLocality or getCountryName can be null for some places, and setText then
                    // shows an empty field.
                    City.setText(addresses.get(0).getLocality());
                    Country.setText(addresses.get(0).getCountryName());
                }
            }

        }
        // Checked separately from the place request code. A cancelled or failed pick starts no
        // crop.
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            beginCrop(data.getData());
        } else if (requestCode == Crop.REQUEST_CROP) {
            // Every crop result, including cancel and error, goes to handleCrop, which sorts them
            // by resultCode.
            handleCrop(resultCode, data);
        }
    }

    /**
     * These accessors hand the presenter the views it fills in setUserInfo and reads in saveUser.
     */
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
    public Context getContext() {
        // Returns the activity itself rather than the application context.
        return EditProfileActivity.this;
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
        // Called by the presenter once the picture upload succeeds.
        finish();
    }
}

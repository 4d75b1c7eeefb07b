/*
 * Collects country and city for a new user, either typed in or filled by reverse-geocoding a place
 * from the place picker. Save checks that both fields are non-empty and only then hands over to
 * LocationPresenter. The presenter reads the fields back through getCountry and getCity. The
 * presenter is injected and attached in onCreate before any click can reach it, and SwitchToMain
 * is the exit once the profile is stored.
 */
package com.obvelin.tagit.UI.Authentication.BasicInfo.Location;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseActivity;
import com.obvelin.tagit.UI.MainActivity.MainActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Second registration step, after BasicInfoActivity: the user picks a place (or types country and
 * city), and save creates the profile through the presenter.
 */
public class LocationActivity extends BaseActivity implements ILocationActivty, View.OnClickListener {

    @Inject
    LocationPresenter<ILocationActivty> mPresenter;
    /**
     * Read by the presenter when saving, so their text at save time is what gets stored.
     */
    private EditText Country, City;
    /**
     * Hint labels kept in the layout and shown or hidden by alpha rather than by visibility.
     */
    private TextView empty_country, empty_city;
    Button save;
    ImageButton select_location;
    /**
     * Request code for the place picker.
     */
    int PLACE_PICKER_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // The component sets mPresenter here; if the order were swapped, the Attach call on the
        // next line would fail on a null presenter.
        getActivityComponent().Inject(this);
        mPresenter.Attach(this);
        Initialize();
    }

    private void Initialize() {
        select_location = findViewById(R.id.select_location);
        select_location.setOnClickListener(this);
        Country = findViewById(R.id.Country);
        City = findViewById(R.id.City);
        empty_country = findViewById(R.id.empty_country);
        empty_city = findViewById(R.id.empty_city);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
    }

    /**
     * If Play services are missing or need repair, the exception is only printed: no picker opens,
     * and the user must type the place.
     */
    private void setPlacePicker() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            startActivityForResult(builder.build(LocationActivity.this), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_location:
                setPlacePicker();
                break;
            case R.id.save:
                // && stops at the first failing check, so the label of the later field is neither
                // cleared nor shown.
                Boolean sucess = verifCountry() && verifCity();
                if (sucess) {
                    mPresenter.saveUser();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so the fields keep their text.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == RESULT_OK) {
            Place place = PlacePicker.getPlace(LocationActivity.this, data);
            Geocoder geocoder = new Geocoder(LocationActivity.this, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // On IOException, addresses stays null and City and Country keep their text.
                addresses = geocoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Only the first of at most one address is used. getLocality or getCountryName can be
            // null, which a TextView shows as empty, so saving then stops at the empty hint. For
            // example, a place with no locality leaves City blank.
            if (addresses != null && addresses.size() > 0) {
                City.setText(addresses.get(0).getLocality());
                Country.setText(addresses.get(0).getCountryName());
            }
        }
    }

    /**
     * The hint is hidden first, so a fixed field clears an earlier error. isEmpty rejects only
     * zero length, so a field of spaces passes.
     */
    private Boolean verifCountry() {
        empty_country.setAlpha(0.0f);
        if (Country.getText().toString().isEmpty()) {
            empty_country.setAlpha(1.0f);
            return false;
        }
        return true;
    }

    private Boolean verifCity() {
        empty_city.setAlpha(0.0f);
        if (City.getText().toString().isEmpty()) {
            empty_city.setAlpha(1.0f);
            return false;
        }
        return true;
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
    public void SwitchToMain() {
        Intent i = new Intent(LocationActivity.this, MainActivity.class);
        // The registration screens are cleared, so Back from main does not return to them.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }
}

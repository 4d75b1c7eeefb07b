/*
 * Builds the first screen of a multi-step challenge-creation flow. It inflates the form, sets
 * Arabic or English hints and labels from the device locale, fills the category spinner and wires
 * the listeners. Tapping the location field checks the device location mode, may show a dialog,
 * then opens the Places picker. onActivityResult stores the picked coordinates in Lat/Lng and
 * reverse-geocodes them into readable text. Tapping next runs four validators and, only if all
 * pass, copies the form into the static challenge held by PostChallengeActivity and asks that
 * activity to advance; the privacy checkbox feeds privateChallenge along the way.
 */
package com.obvelin.tagitgame.UI.Challenge.AddChallenge.Fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvelin.tagitgame.LocaleHelper;
import com.obvelin.tagitgame.Model.Challenge;
import com.obvelin.tagitgame.R;
import com.obvelin.tagitgame.UI.BaseActivity.BaseFragment;
import com.obvelin.tagitgame.UI.Challenge.AddChallenge.PostChallengeActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is its own click and checked-change listener; both callbacks switch on view id, so
 * any widget registered with this needs a matching case or its events are silently ignored.
 */
public class FistStep extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    View rootView;
    EditText challenge_name, challenge_description, challenge_link, challenge_location;
    Spinner categories;
    CheckBox challenge_privacy;
    Button next;
    /**
     * The same value is passed to startActivityForResult and compared in onActivityResult, so the
     * picker result is recognised only while both use this field.
     */
    int PLACE_PICKER_REQUEST = 1;
    /**
     * Starts false, so a checkbox the user never touches gives a public challenge (visibility 1).
     */
    Boolean privateChallenge = false;
    /**
     * Assigned only when the picker returns a place; until then both stay 0.0 and are still copied
     * into the challenge.
     */
    double Lat, Lng;

    TextView private_ch, description_chlg_private;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.challenge_creation_first_step, container, false);

        // Must run first: the link, spinner and name setup below all dereference views looked up
        // here.
        Initialize();

        highlightChallengeLink();

        InitializeSpinner();

        handleChallengeNameSpaceButton();

        return rootView;
    }

    private void Initialize() {

        challenge_name = rootView.findViewById(R.id.challenge_name);
        challenge_description = rootView.findViewById(R.id.Challenge_description);
        challenge_link = rootView.findViewById(R.id.challenge_link);
        categories = rootView.findViewById(R.id.category);
        challenge_location = rootView.findViewById(R.id.challenge_location);
        challenge_location.setOnClickListener(this);

        challenge_privacy=rootView.findViewById(R.id.challenge_privacy);
        challenge_privacy.setOnCheckedChangeListener(this);

        next = rootView.findViewById(R.id.next);
        next.setOnClickListener(this);

        private_ch = rootView.findViewById(R.id.private_ch);
        description_chlg_private = rootView.findViewById(R.id.description_chlg_private);

        // Only a default language of exactly "ar" gets the Arabic texts; every other locale falls
        // through to English.
        if (Locale.getDefault().getLanguage().equals("ar")) {

            // The Resources returned here are not used; the hints and labels below are literal
            // strings.
            LocaleHelper.setLocale(getContext(), "ar").getResources();

            challenge_name.setHint("اسم التحدي");
            challenge_description.setHint("وصف التحدي");
            challenge_link.setHint("رابط(لاكثر معلومات)");
            challenge_location.setHint("مكان التحدي");

            private_ch.setText("هل هذا التحدي خاص؟");
            description_chlg_private.setText("فقط اصدقائك الذين تصلهم دعوة يمكنهم المشاركة في التحديات الخاصةالمرحلة الموالية");
            next.setText("المرحلة الموالية");

        } else {

            challenge_name.setHint("Challenge_name");
            challenge_description.setHint("Challenge description");
            challenge_link.setHint("Link (more information)");
            challenge_location.setHint("Challenge location");

            private_ch.setText("Private challenge ?");
            description_chlg_private.setText("Only people you invite can join private challengeChes");
            next.setText("Next");
        }

    }

    private void highlightChallengeLink() {

        // The auto-link mask plus the one-off addLinks turns web URLs already in the field into
        // clickable spans.
        challenge_link.setLinksClickable(true);
        challenge_link.setAutoLinkMask(Linkify.WEB_URLS);
        Linkify.addLinks(challenge_link, Linkify.WEB_URLS);
        challenge_link.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rescans the whole text after every edit, because typing can add a URL that has
                // no span yet.
                Linkify.addLinks(s, Linkify.WEB_URLS);
            }
        });

    }

    private void InitializeSpinner() {
        ArrayAdapter<CharSequence> adapter;
        if (Locale.getDefault().getLanguage().equals("ar")) {

            LocaleHelper.setLocale(getContext(), "ar").getResources();

            // Arabic uses its own string array and item layout, while both branches share the
            // dropdown layout.
            adapter =
                    ArrayAdapter.createFromResource(getContext(), R.array.category_ar, R.layout.spinner_item_ar);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            categories.setAdapter(adapter);
        } else {
            adapter =
                    ArrayAdapter.createFromResource(getContext(), R.array.category, R.layout.spinner_item);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            categories.setAdapter(adapter);
        }
    }

    private void setPlacePicker() {

        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            // If Play services are missing or need repair the exception is only printed, no picker
            // opens, and the field disabled in onClick stays disabled until the next onResume.
            startActivityForResult(builder.build(getActivity()), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void HandleLocationSelection() {

        int status = 0;

        try {
            // A mode of 0 means location is off; if the setting cannot be read, status keeps its
            // initial 0 and is treated the same way.
            status = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (status == 0) {

            // Enable opens the system location settings, and Ignore opens the picker without
            // location.
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Tag it")
                    .setMessage("Please activate your gps to determinate your current location");
            builder.setPositiveButton("Enable", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int id) {
                    Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(callGPSSettingIntent);
                    // cancel() also fires the cancel listener below, so closing the dialog with
                    // either button re-enables the location field.
                    dialog.cancel();
                }
            });

            builder.setNegativeButton("Ignore", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    setPlacePicker();
                    dialog.cancel();
                }
            });

            // Also runs on back press or a tap outside the dialog, which keeps the field from
            // staying disabled.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    challenge_location.setEnabled(true);
                }
            });

            AlertDialog locationDialog = builder.create();
            locationDialog.show();

        } else
            setPlacePicker();
    }

    private void handleChallengeNameSpaceButton() {

        // Replace any typed spaces in the challenge name with underscores
        challenge_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rewriting the editable calls this watcher again, but the second pass finds no
                // spaces and stops, so it does not loop. For example, "my run" becomes "my_run".
                if (editable.toString().contains(" ")) {
                    SpannableStringBuilder sbs = new SpannableStringBuilder(editable.toString().replace(" ", "_"));
                    editable.replace(0, editable.length(), sbs);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PLACE_PICKER_REQUEST) {
            // Any other result, such as the user backing out of the picker, leaves Lat, Lng and
            // the field text unchanged.
            if (resultCode == Activity.RESULT_OK) {
                Place place = PlacePicker.getPlace(getContext(), data);
                Lat = place.getLatLng().latitude;
                Lng = place.getLatLng().longitude;
                Geocoder geocoder;
                List<Address> addresses = null;
                geocoder = new Geocoder(getContext(), Locale.getDefault());

                try {
                    // Asks for at most one address; on an IOException addresses stays null and the
                    // check below skips the text update, leaving the field empty if nothing was
                    // there before.
                    addresses = geocoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (addresses != null && addresses.size() > 0) {

                    // With locality "Paris" and country "France" the field reads "Paris, France";
                    // with a null locality it shows only the country name.
                    challenge_location.setText(addresses.get(0).getLocality() != null ? String.format("%s, %s", addresses.get(0).getLocality(), addresses.get(0).getCountryName()) : addresses.get(0).getCountryName());
                    challenge_location.setEnabled(true);
                }

            }
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.next:

                // The && chain stops at the first invalid field, so only that field is marked red;
                // later fields are checked only once it passes.
                if (isChallengeNameValid() && isChallengeDescriptionValid() && isChallengeCategoryValid() && isChallengeLocationValid()) {

                    // A static object shared with the activity and changed in place, so it must
                    // already exist when next is tapped.
                    Challenge challenge = PostChallengeActivity.challenge;
                    challenge.setName(challenge_name.getText().toString());
                    challenge.setCaption(challenge_description.getText().toString());
                    challenge.setLink(challenge_link.getText().toString());
                    challenge.setCategory(categories.getSelectedItem().toString());
                    challenge.setLocation(challenge_location.getText().toString());
                    challenge.setLatitude(Lat);
                    challenge.setLongitude(Lng);

                    // Visibility 0 marks a private challenge and 1 a public one.
                    if (privateChallenge)
                        challenge.setVisiblity(0);
                    else
                        challenge.setVisiblity(1);

                    ((PostChallengeActivity) getActivity()).onNextClicked();
                }
                break;

            case R.id.challenge_location:
                HandleLocationSelection();
                // The field is disabled after the tap so a second tap can't open another dialog or
                // picker. onResume, a successful geocode and a cancelled dialog re-enable it.
                challenge_location.setEnabled(false);
                break;

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        switch (compoundButton.getId()) {

            case R.id.challenge_privacy:
                // b is the checkbox's new checked state, kept so onClick can read it when next is
                // tapped.
                privateChallenge = b;
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again when the user returns from the settings screen or the picker, so the location
        // field can be tapped again.
        challenge_location.setEnabled(true);
    }

    private Boolean isChallengeNameValid() {

        // Only empty text fails; typed spaces have already become underscores, so a name of spaces
        // passes as "_".
        if (challenge_name.getText().toString().isEmpty()) {
            challenge_name.setHint("Please type your challenge name");
            // The hint and its red colour show only while the field is empty, which is exactly the
            // case that fails.
            challenge_name.setHintTextColor(getResources().getColor(R.color.red));
            return false;
        }
        return true;
    }

    private Boolean isChallengeDescriptionValid() {

        if (challenge_description.getText().toString().isEmpty()) {
            challenge_description.setHint("Please type your challenge description");
            challenge_description.setHintTextColor(getResources().getColor(R.color.red));
            return false;
        }
        return true;
    }

    private Boolean isChallengeCategoryValid() {

        // Fails only when the selected array entry is an empty string; the hint goes on the
        // spinner's first child view, which is cast to TextView.
        if (categories.getSelectedItem().toString().isEmpty()) {
            ((TextView) categories.getChildAt(0)).setHint("Please select a category");
            ((TextView) categories.getChildAt(0)).setHintTextColor(getResources().getColor(R.color.red));
            return false;
        }
        return true;
    }

    private Boolean isChallengeLocationValid() {

        // This text comes from reverse geocoding, so a pick the geocoder could not resolve leaves
        // the field empty and blocks the step.
        if (challenge_location.getText().toString().isEmpty()) {
            challenge_location.setHint("Please select a category");
            challenge_location.setHintTextColor(getResources().getColor(R.color.red));
            return false;
        }
        return true;
    }
}

/*
 * Runs the first step of the challenge-creation form. onCreateView inflates the layout and then
 * calls the setup helpers, which set localized hints, make links in the link field clickable, fill
 * the category spinner and force underscores into the name. Tapping the location field checks the
 * device location mode, may offer to open the location settings, and then launches a place picker.
 * The picked place's coordinates are kept in fields and turned into a readable place name.
 * Pressing next runs the validators and, only if all of them pass, copies the form onto the
 * challenge object shared by PostChallengeActivity and asks that activity to move on.
 */
package com.obvelin.tagit.UI.Challenge.AddChallenge.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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

import com.obvelin.tagit.LocaleHelper;
import com.obvelin.tagit.Model.Challenge;
import com.obvelin.tagit.R;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.Challenge.AddChallenge.PostChallengeActivity;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own click and checked-change listener, so onClick and onCheckedChanged dispatch on
 * the id of the view that fired.
 */
public class FistStep extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    EditText challenge_name, challenge_description, challenge_link, challenge_location;
    Button next;
    Spinner categories;
    CheckBox challenge_privacy;
    TextView private_ch, description_chlg_private;
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult, so that only
     * the picker's result is handled there.
     */
    int PLACE_PICKER_REQUEST = 1;
    /**
     * Coordinates of the last successfully picked place; both stay 0.0 until a pick returns
     * RESULT_OK, and those are the values next writes to the challenge.
     */
    double Lat, Lng;
    View rootView;
    /**
     * Starts false to match an unchecked box; onCheckedChanged is its only writer.
     */
    Boolean privateChallenge = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.challenge_creation_first_step, container, false);
        // Initialize must run first, because every helper after it dereferences the view fields it
        // assigns.
        Initialize();
        highlightChallengeLink();
        InitializeSpinner();
        handleChallengeNameSpaceButton();
        return rootView;
    }

    private void Initialize() {
        challenge_name = (EditText) rootView.findViewById(R.id.challenge_name);
        challenge_description = (EditText) rootView.findViewById(R.id.Challenge_description);
        challenge_link = (EditText) rootView.findViewById(R.id.challenge_link);
        categories = (Spinner) rootView.findViewById(R.id.category);
        challenge_location = (EditText) rootView.findViewById(R.id.challenge_location);
        challenge_location.setOnClickListener(this);
        challenge_privacy = (CheckBox) rootView.findViewById(R.id.challenge_privacy);
        challenge_privacy.setOnCheckedChangeListener(this);
        next = (Button) rootView.findViewById(R.id.next);
        next.setOnClickListener(this);
        private_ch = (TextView) rootView.findViewById(R.id.private_ch);
        description_chlg_private = (TextView) rootView.findViewById(R.id.description_chlg_private);


        Locale current = Locale.getDefault();

        // Chooses by the default locale's language code: "ar" gets Arabic hints and labels set in
        // code, and every other language gets the English strings in the else branch.
        if (current.getLanguage().equals("ar")) {
            Context con = LocaleHelper.setLocale(getContext(), "ar");
            Resources resources = con.getResources();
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

    /**
     * Keeps URLs in the link field highlighted and clickable, both for the text present at
     * creation and for later edits.
     */
    private void highlightChallengeLink() {
        // This will help making links to highlight as hyper link
        challenge_link.setLinksClickable(true);
        // The auto-link mask covers text set through setText, while the addLinks call linkifies
        // whatever the field already holds.
        challenge_link.setAutoLinkMask(Linkify.WEB_URLS);
        Linkify.addLinks(challenge_link, Linkify.WEB_URLS);
        challenge_link.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // re-apply link highlighting on every edit
                Linkify.addLinks(s, Linkify.WEB_URLS);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    private void InitializeSpinner() {
        Locale current = Locale.getDefault();

        // Uses the same language test as Initialize to pick the Arabic category array and item
        // layout; both branches share the dropdown layout.
        if (current.getLanguage().equals("ar")) {
            Context con = LocaleHelper.setLocale(getContext(), "ar");
            Resources resources = con.getResources();
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.category_ar, R.layout.spinner_item_ar);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            categories.setAdapter(adapter);

        } else {
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                    R.array.category, R.layout.spinner_item);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            categories.setAdapter(adapter);
        }
    }

    /**
     * If Play services are missing or need repair, building the intent throws, the stack trace is
     * printed and no picker opens; the location field then stays disabled until onResume enables
     * it again.
     */
    private void setPlacePicker() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            startActivityForResult(builder.build(getActivity()), PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    private void HandleLocationSelection() {
        // Stays 0 if the setting cannot be read, so a missing setting is treated the same as
        // location being switched off (LOCATION_MODE_OFF is 0).
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (locationMode == 0) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setTitle("Tag it").setMessage("Please activate your gps to determinate your current location");
            // Enable opens the system location settings instead of the picker; when the user
            // returns, onResume enables the field again so it can be tapped.
            alert.setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(i);
                    dialog.cancel();
                }
            });
            // Ignore goes straight to the picker; the place can still be chosen by hand without a
            // location fix.
            alert.setNegativeButton("Ignore", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setPlacePicker();
                    dialog.cancel();
                }
            });
            // Both buttons call dialog.cancel(), so this listener runs after either choice and
            // also on back or outside taps, enabling the field that onClick disabled.
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    challenge_location.setEnabled(true);
                }
            });
            AlertDialog alertDialog = alert.create();
            alertDialog.show();
        } else setPlacePicker();
    }

    /**
     * Swaps every space in the name for an underscore as it is typed, for example "my run" becomes
     * "my_run". The replace inside afterTextChanged fires the watcher once more, but the new text
     * has no spaces, so it stops there.
     */
    private void handleChallengeNameSpaceButton() {
        challenge_name.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.toString().contains(" ")) {
                    SpannableStringBuilder udpatedText = new SpannableStringBuilder(s.toString().replace(" ", "_"));
                    s.replace(0, s.length(), udpatedText);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker or any other request code leaves the coordinates and the field
        // unchanged.
        if (requestCode == PLACE_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            Place place = PlacePicker.getPlace(getContext(), data);
            // The coordinates are stored before geocoding, so they are updated even when no
            // address is found below.
            Lat = place.getLatLng().latitude;
            Lng = place.getLatLng().longitude;
            Geocoder gcd = new Geocoder(getContext(), Locale.getDefault());
            List<Address> addresses = null;
            try {
                // Asks for at most one address. An IOException leaves addresses null, so the field
                // text stays as it was even though Lat and Lng are already set.
                addresses = gcd.getFromLocation(place.getLatLng().latitude,
                        place.getLatLng().longitude, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addresses != null && addresses.size() > 0) {
                // With a locality the text is "locality, country", for example "Paris, France";
                // with a null locality it is the country name alone.
                challenge_location.setText(addresses.get(0).getLocality() != null ? String.format("%s, %s",
                        addresses.get(0).getLocality(), addresses.get(0).getCountryName()) : addresses.get(0).getCountryName());
                challenge_location.setEnabled(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Enables the location field again after returning from the settings screen or the picker,
        // since onClick disabled it.
        challenge_location.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.challenge_location:
                HandleLocationSelection();
                // Disabled after the handler starts, so repeated taps cannot open a second dialog
                // or picker while one is showing.
                challenge_location.setEnabled(false);

                break;
            // The && chain short-circuits, so only the first failing validator shows its red
            // prompt; with both name and description empty, only the name is flagged until it is
            // filled in.
            case R.id.next:
                //Challenge Validation:
                if (isChallengeNameValid() && isChallengeDescriptionValid() && isChallengeCategoryValid()
                        && isChallengeLocationValid()) {
                    // A static object shared with PostChallengeActivity; this step writes its
                    // fields, and the activity's later steps presumably read them.
                    Challenge challenge = PostChallengeActivity.challenge;
                    //setting data to the shared Challenge object
                    challenge.setName(challenge_name.getText().toString());
                    challenge.setCaption(challenge_description.getText().toString());
                    challenge.setLink(challenge_link.getText().toString());
                    // Stores the displayed label, so under the Arabic locale the category saved is
                    // the Arabic text from category_ar.
                    challenge.setCategory((categories.getSelectedItem().toString()));
                    challenge.setLocation(challenge_location.getText().toString());
                    challenge.setLatitude(Lat);
                    challenge.setLongitude(Lng);
                    //0:private 1: public
                    if (privateChallenge) {
                        challenge.setVisiblity(0);
                    } else {
                        challenge.setVisiblity(1);
                    }
                    ((PostChallengeActivity) getActivity()).onNextClicked();
                }
                break;
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the privacy checkbox has this listener, so that case is the only one handled.
        switch (buttonView.getId()) {
            case R.id.challenge_privacy:
                //form: false (public), if checked it will be true (private)
                privateChallenge = isChecked;
                break;
        }
    }

    //Challenge Validation Methods:

    private Boolean isChallengeNameValid() {
        // Each validator follows the same rule: an empty field gets its hint replaced by a red
        // prompt and returns false. The prompt is visible right away because a hint shows only
        // while the field is empty.
        Boolean challengeNameIsValid = true;
        if (challenge_name.getText().toString().isEmpty()) {
            challenge_name.setHint("Please type your challenge name");
            challenge_name.setHintTextColor(getResources().getColor(R.color.red));
            challengeNameIsValid = false;
        }
        return challengeNameIsValid;
    }

    private Boolean isChallengeDescriptionValid() {
        Boolean challengeDescriptionIsValid = true;
        if (challenge_description.getText().toString().isEmpty()) {
            challenge_description.setHint("Please type your challenge description");
            challenge_description.setHintTextColor(getResources().getColor(R.color.red));
            challengeDescriptionIsValid = false;
        }
        return challengeDescriptionIsValid;
    }

    private Boolean isChallengeCategoryValid() {
        Boolean challengeCategoryIsValid = true;
        // Tests the text of the selected spinner item, and shows the prompt on the spinner's first
        // child view rather than on the spinner itself.
        if (categories.getSelectedItem().toString().isEmpty()) {
            ((TextView) categories.getChildAt(0)).setHint("Please select a category");
            ((TextView) categories.getChildAt(0)).setHintTextColor(getResources().getColor(R.color.red));
            challengeCategoryIsValid = false;
        }
        return challengeCategoryIsValid;
    }

    private Boolean isChallengeLocationValid() {
        Boolean challengeLocationIsValid = true;
        // The field is empty only when no geocoded name has been written and nothing has been
        // typed, so a pick whose geocoding failed still fails this check.
        if (challenge_location.getText().toString().isEmpty()) {
            challenge_location.setHint("Please select a location");
            challenge_location.setHintTextColor(getResources().getColor(R.color.red));
            challengeLocationIsValid = false;
        }
        return challengeLocationIsValid;
    }
}

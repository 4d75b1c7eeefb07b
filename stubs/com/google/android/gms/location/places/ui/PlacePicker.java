// Stands in for the Places API's PlacePicker (com.google.android.gms.location.places.ui), which is
// not served. There is no map screen here: IntentBuilder.build gives an Intent with the action
// "com.google.android.gms.location.places.ui.PICK_PLACE" that the caller starts for a result, and
// whoever answers it (a test, or a try by hand) puts the picked point into the result Intent as
// double extras:
//   "latitude"   the place's latitude in degrees
//   "longitude"  the place's longitude in degrees
// getPlace reads them back (0.0 where one is missing).
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    public static Place getPlace(Context context, Intent intent) {
        return new Place(new LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0)));
    }

    public static class IntentBuilder {

        public IntentBuilder() {
        }

        /**
         * Never throws here; the exceptions are those the real picker declares, which the callers
         * catch.
         */
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent("com.google.android.gms.location.places.ui.PICK_PLACE");
        }
    }
}

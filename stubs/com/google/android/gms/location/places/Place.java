// Stands in for the Places API's Place (com.google.android.gms.location.places), which is not
// served: the place the picker stand-in (PlacePicker) hands back.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    private final LatLng latLng;

    public Place(LatLng latLng) {
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}

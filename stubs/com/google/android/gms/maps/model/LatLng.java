// Stands in for the Maps SDK's LatLng (com.google.android.gms.maps.model), which is not served
// (play-services-maps is not a dependency): a point in degrees, as Place.getLatLng answers it.
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

/*
 * Builds the near by list through injection, the fragment's own location lookup and the presenter.
 * onCreateView injects the presenter, attaches itself, finds the recycler and hooks the scroll
 * listener. It then reads a location at once, or asks for permission and goes on in
 * onRequestPermissionsResult. The presenter gets a latitude and longitude and fills getRecycler().
 * A pending one-shot location listener is kept in a field so onDestroyView can cancel it.
 */
package com.obvelin.tagit.UI.MainActivity.Explore.Fragments.nearby;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvelin.tagit.R;
import com.obvelin.tagit.RxBus.RxBus;
import com.obvelin.tagit.RxBus.RxEvents;
import com.obvelin.tagit.UI.BaseActivity.BaseFragment;
import com.obvelin.tagit.UI.BaseActivity.Utils.HidingScrollListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Near by tab: asks for the location permission, reads the device location and lists the
 * challenges around it. Scroll direction is published on RxBus like the other explore tabs.
 */
public class NearByFragment extends BaseFragment implements INearByFragment {

    /**
     * Request code of the location permission request, checked in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_CODE = 4121;

    /**
     * Set by Initialize and handed to the presenter through getRecycler; it must exist before any
     * location is passed on, since the presenter puts its adapter on it.
     */
    RecyclerView recycler;
    View rootView;
    /**
     * Null until getFragmentComponent().Inject(this) runs in onCreateView.
     */
    @Inject NearByPresenter<INearByFragment> mPresenter;
    /**
     * Set only when a single update is pending, so onDestroyView can remove it; it stays null when
     * a last known location was used.
     */
    private LocationListener locationListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Initialize looks the recycler up inside rootView, so inflating has to come first.
        rootView = inflater.inflate(R.layout.nearby_fragment, container, false);

        // Inject must come before Attach, which is called on the injected field. Attach must come
        // before any location is delivered, because the presenter calls getView().
        getFragmentComponent().Inject(this);
        mPresenter.Attach(this);

        Initialize();

        // Needs the recycler that Initialize just found.
        handleRecyclerScroll();

        // The list is filled once a location is known.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            setNearByChallenges();
        } else {
            // Two permissions are asked for, but only grantResults[0], the fine location result,
            // decides whether loading starts.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_CODE);
        }

        return rootView;
    }

    private void Initialize() {
        recycler = (RecyclerView) rootView.findViewById(R.id.recycler);
    }

    private void handleRecyclerScroll() {

        recycler.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                // With a threshold of 20, downward dy values of 15 then 10 add up to 25; the next
                // scroll callback hides the bar and publishes this event.
                RxBus.publish(new RxEvents.RecyclerScrollUpEvent());
            }

            @Override
            public void onShow() {
                RxBus.publish(new RxEvents.RecyclerScrollDownEvent());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial leaves the list empty.
        if (requestCode == LOCATION_PERMISSION_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setNearByChallenges();
        }
    }

    /**
     * Uses the last known location of the first enabled provider that has one. When none has, it
     * waits for one update of the first enabled provider.
     */
    @SuppressLint("MissingPermission")
    private void setNearByChallenges() {
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed; if none are enabled, neither path below runs and the
        // recycler gets no adapter.
        List<String> providers = locationManager.getProviders(true);

        for (String provider : providers) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                mPresenter.setNearByChallenges(location.getLatitude(), location.getLongitude());
                // Returning here keeps the single update from being requested as well.
                return;
            }
        }

        if (!providers.isEmpty()) {
            // Assigning inside the call keeps a handle for removal. A null looper means the
            // callback runs on the calling thread's looper.
            locationManager.requestSingleUpdate(providers.get(0), locationListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // The view may be gone by the time the fix arrives.
                    if (isAdded()) {
                        mPresenter.setNearByChallenges(location.getLatitude(), location.getLongitude());
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            }, null);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a fix that comes after the view is gone from reaching the presenter.
        if (locationListener != null) {
            ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
            locationListener = null;
        }
        // Cleanup runs before super, while getContext() can still reach the location service.
        super.onDestroyView();
    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    @Override
    public RecyclerView getRecycler() {
        return recycler;
    }
}

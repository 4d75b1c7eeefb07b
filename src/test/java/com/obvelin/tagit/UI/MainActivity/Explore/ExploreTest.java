/*
 * Tests the Explore tab's featured, trending and nearby challenge lists. data seeds two
 * challenges, each with a participant count, a featured or trending flag and a geohashed location,
 * plus a signed-in user u1. explore goes from the splash screen to the main screen and opens
 * Explore, idling the main looper so posted work runs. page selects a pager page and returns its
 * list, rows reads each laid-out row, and assertOpens taps the first row and checks the challenge
 * id sent. The nearby tests place the device with a simulated GPS fix and control the location
 * permission.
 */
package com.obvelin.tagit.UI.MainActivity.Explore;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.firebase.geofire.core.GeoHash;
import com.obvelin.tagit.AppStart;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TestData;
import com.obvelin.tagit.UI.Challenge.Challenge.ChallengeActivity;
import com.obvelin.tagit.UI.SplachScreen.SplachScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    @Before
    public void data() {
        // Each location stores a g string built by GeoFire's GeoHash and an l pair of latitude and
        // longitude. c1 is at 48.86, 2.34 and c2 at 40.7, -74.0, far enough apart that a radius
        // query picks only one.
        TestData.use("{'database': {"
                + "'users': {'u1': {'fullName': 'Ann Lee', 'points': 100, 'badges': {'newbee': 1}}},"
                + "'challenges': {'c1': {'name': 'run', 'userId': 'u1', 'participantCount': 3},"
                + "  'c2': {'name': 'swim', 'userId': 'u1', 'participantCount': 7}},"
                + "'featured': {'c1': true}, 'trendingChallenges': {'c2': true},"
                + "'locationChallenges': {"
                + "  'c1': {'g': '" + new GeoHash(48.86, 2.34).getGeoHashString() + "', 'l': [48.86, 2.34]},"
                + "  'c2': {'g': '" + new GeoHash(40.7, -74.0).getGeoHashString() + "', 'l': [40.7, -74.0]}}},"
                + "'auth': {'u1': {'email': 'ann@example.com', 'password': 'secret1', 'providers': ['password']}},"
                + "'currentUser': 'u1'}");
    }

    /** The signed-in user's start: the splash hands over to the main screen, then Explore. */
    private static Activity explore() {
        // The looper is idled so that whatever the splash posts has run before its started intent
        // is read.
        Activity splash = Robolectric.buildActivity(SplachScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Activity main = AppStart.open(shadowOf(splash).getNextStartedActivity());
        main.findViewById(R.id.explore_page).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static RecyclerView page(Activity main, int position) {
        ViewPager pager = main.findViewById(R.id.tabanim_viewpager);
        // Selecting the page and idling lets its fragment build and load before the list is read.
        pager.setCurrentItem(position);
        ShadowLooper.idleMainLooper();
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return fragment.getView().findViewById(R.id.recycler);
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached children are read. Each entry is the name text, a space, then the
        // participant text, for example "# run 3" for c1 with participantCount 3.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.challenge_name)).getText()
                    + " " + ((TextView) list.getChildAt(i).findViewById(R.id.participants)).getText());
        }
        return names;
    }

    private static void assertOpens(Activity main, RecyclerView list, String challengeId) {
        // Only the first row is tapped; every list in these tests holds a single row.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChallengeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(challengeId, intent.getStringExtra("id"));
    }

    @Test
    public void featuredListsTheFeaturedChallengesAndOpensOne() {
        Activity main = explore();
        RecyclerView list = page(main, 0);
        // Only c1 is flagged featured, so there is one row.
        assertEquals(Collections.singletonList("# run 3"), rows(list));
        assertOpens(main, list, "c1");
    }

    @Test
    public void exploreOpensOnAMainScreenStartedAgain() {
        // The main screen is reached twice. After the second Explore tap, the test expects the
        // fragment tagged 2 shown and the one tagged 1 hidden.
        explore();
        Activity again = explore();
        assertFalse(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("2").isHidden());
        assertTrue(((FragmentActivity) again).getSupportFragmentManager().findFragmentByTag("1").isHidden());
    }

    @Test
    public void trendingListsTheTrendingChallengesAndOpensOne() {
        Activity main = explore();
        RecyclerView list = page(main, 1);
        assertEquals(Collections.singletonList("# swim 7"), rows(list));
        assertOpens(main, list, "c2");
    }

    private static void deviceAt(double latitude, double longitude) {
        // Enables the GPS provider on the shadow LocationManager and feeds it one fix, so location
        // requests receive this point.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
    }

    @Test
    public void nearbyListsTheChallengesWithin100KmOfTheDevice() {
        // Permission is granted before the screen opens, so no request is needed. A device at
        // 48.85, 2.35 is about 1.3 km from c1 and thousands of km from c2, so only run lies within
        // 100 km.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        deviceAt(48.85, 2.35);
        Activity main = explore();
        RecyclerView list = page(main, 2);
        assertEquals(Collections.singletonList("# run 3"), rows(list));
        assertOpens(main, list, "c1");
    }

    @Test
    public void nearbyAsksForTheLocationPermissionAndListsOnceGranted() {
        // No permission is granted here, so opening the nearby page requests ACCESS_FINE_LOCATION
        // and the list stays empty. The device sits near c2 this time.
        deviceAt(40.71, -74.01);
        Activity main = explore();
        RecyclerView list = page(main, 2);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        assertEquals(0, list.getChildCount());

        // The grant is set on the application shadow and the result callback is called directly
        // with the request's code. The looper is then idled so the list fills, now with swim only.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("# swim 7"), rows(list));
    }
}

/*
 * Sets a fixed location on Robolectric's LocationManager shadow, so the app finds both providers
 * on and a fresh fix at the given coordinates.
 */
package com.wl.engine.powerful.camerax;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import static org.robolectric.Shadows.shadowOf;

/** The phone's location: GPS and network providers enabled, with a fix at the given place. */
public final class PhoneLocation {
    private PhoneLocation() {
    }

    /** Enables location and both providers, and gives each the fix: last known, and delivered to listeners. */
    public static void set(double latitude, double longitude) {
        ShadowLocationManager manager = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        manager.setLocationEnabled(true);
        // Both providers get the same fix, so whichever provider the app asks for agrees.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            manager.setProviderEnabled(provider, true);
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10f);
            fix.setTime(System.currentTimeMillis());
            // Both time and elapsed realtime are stamped now, so age checks treat the fix as
            // fresh.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            manager.simulateLocation(fix);
        }
    }
}

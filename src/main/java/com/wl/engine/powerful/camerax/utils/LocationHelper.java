/*
 * Requests a single device location and reports it to a LocationCallback on the main thread, or
 * reports one failure reason instead. requestLocation first cancels any earlier request. It then
 * checks the manager and permissions, registers one shared listener with the GPS and network
 * providers, and tries a cached last-known fix straight away. The first fix to arrive from a
 * provider, the cache or the 20-second timeout check wins. That fix is recorded in the finished
 * flag, which tears down all listeners and pending handler work through stopUpdates. Every result
 * is posted through one main-looper Handler, so a later stopUpdates or requestLocation also
 * cancels results that were queued but have not run yet.
 */
package com.wl.engine.powerful.camerax.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {
    /**
     * Results are always posted to the main looper, never run inside requestLocation itself; a
     * null callback is allowed and simply receives nothing.
     */
    public interface LocationCallback {
        void onLocation(Location location);

        void onFail(String reason);
    }

    private final Context context;
    private final LocationManager locationManager;
    /**
     * Carries every dispatch and the timeout; stopUpdates clears all its messages at once, so
     * anything posted here can still be cancelled until it runs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the providers whose update registration succeeded, and is used to decide whether
     * a request can ever produce a fix.
     */
    private final List<String> activeProviders = new ArrayList<>();
    private LocationListener listener;
    /**
     * Set by the first delivered fix, so later fixes from other providers or the timeout are
     * ignored; reset at the start of each request.
     */
    private boolean finished;

    public LocationHelper(Context context) {
        // With a null context both fields stay null and every requestLocation call ends in the
        // "LocationManager unavailable" failure.
        this.context = context == null ? null : context.getApplicationContext();
        this.locationManager = this.context == null ? null
                : (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocation(LocationCallback callback) {
        // Cancels the previous request's listener, timeout and any queued callbacks before
        // starting over, so only one request is live per helper.
        stopUpdates();
        finished = false;
        if (context == null || locationManager == null) {
            postFailure(callback, "LocationManager unavailable");
            return;
        }

        if (!hasLocationPermission()) {
            postFailure(callback, "Location permission denied");
            return;
        }

        listener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                // Both providers share this listener, so whichever delivers first wins and
                // deliverOnce unregisters it from both.
                deliverOnce(callback, location);
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };

        // GPS is registered before network; either is silently skipped if disabled or if
        // registration throws.
        requestProvider(LocationManager.GPS_PROVIDER);
        requestProvider(LocationManager.NETWORK_PROVIDER);

        // A cached fix is delivered immediately. This sets finished and calls stopUpdates, which
        // unregisters the providers just registered and empties activeProviders.
        Location lastKnown = getBestLastKnownLocation();
        if (lastKnown != null) {
            deliverOnce(callback, lastKnown);
        }

        // activeProviders may be empty only because the cached fix already finished the request,
        // so the failure is raised only when there is also no cached fix.
        if (activeProviders.isEmpty() && lastKnown == null) {
            postFailure(callback, "No enabled location provider");
            return;
        }

        // Still posted after a cached-fix delivery; checkTimeout then returns at once because
        // finished is true.
        handler.postDelayed(() -> checkTimeout(callback), 20000);
    }

    public void stopUpdates() {
        // A null token removes every pending message, including queued onLocation or onFail
        // dispatches, not just the timeout.
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null && listener != null) {
            try {
                locationManager.removeUpdates(listener);
            } catch (Exception e) {
                // removal failure is ignored
            }
        }
        activeProviders.clear();
        listener = null;
    }

    /**
     * Runs 20000 ms after the request; before failing it retries the cache, since a provider may
     * have updated it without calling the listener.
     */
    private void checkTimeout(LocationCallback callback) {
        if (finished) return;
        Location lastKnown = getBestLastKnownLocation();
        if (lastKnown != null) {
            deliverOnce(callback, lastKnown);
            return;
        }
        stopUpdates();
        postFailure(callback, "Location timeout");
    }

    private void deliverOnce(LocationCallback callback, Location location) {
        if (finished || location == null) return;
        finished = true;
        // stopUpdates must run before the post below, because it removes every pending handler
        // message and would otherwise cancel this dispatch too.
        stopUpdates();
        handler.post(() -> dispatchLocation(callback, location));
    }

    private void postFailure(LocationCallback callback, String reason) {
        handler.post(() -> dispatchFailure(callback, reason));
    }

    private static void dispatchLocation(LocationCallback callback, Location location) {
        if (callback != null) callback.onLocation(location);
    }

    private static void dispatchFailure(LocationCallback callback, String reason) {
        if (callback != null) callback.onFail(reason);
    }

    private void requestProvider(String provider) {
        try {
            if (!TextUtils.isEmpty(provider) && locationManager.isProviderEnabled(provider)) {
                // Asks for updates at least 1000 ms apart with no minimum distance, delivered on
                // the main looper; the provider is recorded only if this call does not throw.
                locationManager.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper());
                activeProviders.add(provider);
            }
        } catch (Exception e) {
            // a provider that cannot be requested is skipped
        }
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse permission is enough to proceed.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns null when permission is missing or the lookup throws, so callers treat it as "no
     * cached fix".
     */
    private Location getBestLastKnownLocation() {
        if (!hasLocationPermission() || locationManager == null) {
            return null;
        }
        try {
            Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            Location network = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return newerLocation(gps, network);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 返回时间更晚的定位（不比较精度）。
     */
    private Location newerLocation(Location a, Location b) {
        if (a == null) return b;
        if (b == null) return a;
        // Ties keep a, so with equal times the GPS fix is chosen; for example gps time 1000 and
        // network time 2000 returns network.
        return b.getTime() > a.getTime() ? b : a;
    }
}

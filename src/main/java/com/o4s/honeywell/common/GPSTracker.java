/*
 * Everything happens in the constructor: it checks location permission, then keeps the most recent
 * last-known fix among the enabled providers. The getters return those stored values and are never
 * updated, so a new tracker is needed for a newer position.
 */
package com.o4s.honeywell.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The device's last known position, read when the tracker is made; 0.0 for each coordinate when
 * there is no fix or no location permission.
 */
public class GPSTracker {

    /**
     * Left at the default 0.0 when permission is missing or no provider has a fix.
     */
    private double latitude;
    private double longitude;

    public GPSTracker(Context context) {
        // Either fine or coarse permission is enough; only when both are missing does the
        // constructor return early.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are asked, and each may have no stored fix (null).
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // The newest fix wins. Example: a network fix at time 1000 and a GPS fix at 2000 give
            // the GPS position. On equal times the first one seen is kept.
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            latitude = best.getLatitude();
            longitude = best.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

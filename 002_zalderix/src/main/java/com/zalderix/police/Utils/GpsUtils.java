package com.zalderix.police.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.zalderix.police.App;

/**
 * The device's last known position in Baidu coordinates (BD-09), kept in {@link #longitudeBd} and
 * {@link #latitudeBd} for the web pages that ask for it; 0 until a position is known.
 */
public class GpsUtils {

    public static double longitudeBd = 0;
    public static double latitudeBd = 0;

    /** Reads the newest last-known fix of the system's providers and stores it as BD-09. */
    public void getBdCurrentLocationLatLng() {
        Context context = App.getInstance();
        if (context == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return;
        }
        if (best != null) {
            double[] gcj = CoordinateUtil.wgs84togcj02(best.getLongitude(), best.getLatitude());
            double[] bd = CoordinateUtil.gcj02tobd09(gcj[0], gcj[1]);
            longitudeBd = bd[0];
            latitudeBd = bd[1];
        }
    }
}

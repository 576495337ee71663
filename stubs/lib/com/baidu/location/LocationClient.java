// Stand-in for Baidu location SDK LocationClient (not served): delivers a fix built from System properties (location.lat, location.lng, ...) to its listeners on the main thread, or a no-fix result when none is set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Settings read at every fix: location.lat and location.lng (in the option's coordinate type; without both
 * there is no fix), location.radius, location.direction, and, when the option asks for an address,
 * location.addr, location.country, location.province, location.city, location.district, location.town,
 * location.street, location.adcode, location.citycode, plus location.describe when it asks for a description.
 */
public final class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable deliverTask = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    /** Privacy consent: nothing here sends data anywhere, so there is nothing to gate. */
    public static void setAgreePrivacy(boolean agree) {
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
        handler.removeCallbacks(deliverTask);
        handler.post(deliverTask);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliverTask);
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks for a fix now; only a started client answers. */
    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(deliverTask);
            handler.post(deliverTask);
        }
    }

    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation location = currentLocation();
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
            if (location.getLocType() == BDLocation.TypeCriteriaException) {
                listener.onLocDiagnosticMessage(BDLocation.TypeCriteriaException, 4, "no location.lat/location.lng setting");
            }
        }
        if (option.isOnceLocation()) {
            started = false;
        } else if (started && option.getScanSpan() >= 1000) {
            handler.postDelayed(deliverTask, option.getScanSpan());
        }
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        String lat = System.getProperty("location.lat");
        String lng = System.getProperty("location.lng");
        if (lat == null || lng == null) {
            return location;
        }
        location.setLocType(option.isOpenGps() ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lng));
        location.setRadius(Float.parseFloat(System.getProperty("location.radius", "0")));
        location.setDirection(Float.parseFloat(System.getProperty("location.direction", "0")));
        location.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        if (option.isIsNeedAddress()) {
            location.setAddress(new Address(setting("addr"), setting("country"), setting("province"),
                    setting("city"), setting("district"), setting("town"), setting("street")));
            location.setAdCode(setting("adcode"));
            location.setCityCode(setting("citycode"));
        }
        if (option.isNeedLocationDescribe()) {
            location.setLocationDescribe(setting("describe"));
        }
        return location;
    }

    private static String setting(String name) {
        return System.getProperty("location." + name, "");
    }
}

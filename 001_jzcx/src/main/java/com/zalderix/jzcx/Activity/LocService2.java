package com.zalderix.jzcx.Activity;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zalderix.police.Utils.EventBusConfig;
import com.zalderix.police.Utils.EventBusModel;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base-station screens' location client. jzmListener posts each fix on the EventBus as JZDATA
 * with JSON text {jd, wd, address, dwtype, radius, time, height}: the "本机路测" page stamps its
 * collected cells with it and the query map shows it.
 */
public class LocService2 {
    private final LocationClient client;

    public final BDAbstractLocationListener jzmListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation)) {
                return;//无定位结果
            }
            JSONObject data = new JSONObject();
            try {
                data.put("jd", String.valueOf(location.getLongitude()));
                data.put("wd", String.valueOf(location.getLatitude()));
                data.put("address", location.getAddrStr() == null ? "" : location.getAddrStr());
                data.put("dwtype", location.getLocType() == BDLocation.TypeGpsLocation ? "GPS定位" : "网络定位");
                data.put("radius", String.valueOf((int) location.getRadius()));
                data.put("time", location.getTime());
                data.put("height", "0");
            } catch (JSONException e) {
                return;
            }
            EventBus.getDefault().post(new EventBusModel(EventBusConfig.JZDATA, data.toString()));
        }
    };

    public LocService2(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    /**
     * High accuracy with GPS, bd09ll (the map's coordinates), address, a fix every 5 s while started.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5 * 1000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        return option;
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void requestLocation() {
        client.requestLocation();
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}

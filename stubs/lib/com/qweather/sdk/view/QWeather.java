// Stand-in for QWeather SDK QWeather (not served): answers current weather from System properties (weather.now.text, .temp, .windDir, .humidity) on the main thread, or reports an error when none is set.
package com.qweather.sdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;

public class QWeather {

    public interface OnResultWeatherNowListener {
        void onError(Throwable e);

        void onSuccess(WeatherNowBean weatherNowBean);
    }

    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit,
                                     OnResultWeatherNowListener listener) {
        String text = System.getProperty("weather.now.text");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (text == null) {
                listener.onError(new IllegalStateException("no weather for " + location));
                return;
            }
            listener.onSuccess(new WeatherNowBean(Code.OK.getCode(), new WeatherNowBean.NowBaseBean(text,
                    System.getProperty("weather.now.temp", ""), System.getProperty("weather.now.windDir", ""),
                    System.getProperty("weather.now.humidity", ""))));
        });
    }
}

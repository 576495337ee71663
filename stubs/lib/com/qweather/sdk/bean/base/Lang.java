// Stand-in for QWeather SDK Lang (not served): the answer language the app asks for.
package com.qweather.sdk.bean.base;

public enum Lang {
    ZH_HANS
}

// Stand-in for QWeather SDK Unit (not served): the measuring units the app asks for.
package com.qweather.sdk.bean.base;

public enum Unit {
    METRIC
}

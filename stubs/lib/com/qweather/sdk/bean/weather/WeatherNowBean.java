// Stand-in for QWeather SDK WeatherNowBean (not served): a current-weather answer with its status code.
package com.qweather.sdk.bean.weather;

public class WeatherNowBean {
    private final String code;
    private final NowBaseBean now;

    public WeatherNowBean(String code, NowBaseBean now) {
        this.code = code;
        this.now = now;
    }

    public String getCode() {
        return code;
    }

    public NowBaseBean getNow() {
        return now;
    }

    public static class NowBaseBean {
        private final String text;
        private final String temp;
        private final String windDir;
        private final String humidity;

        public NowBaseBean(String text, String temp, String windDir, String humidity) {
            this.text = text;
            this.temp = temp;
            this.windDir = windDir;
            this.humidity = humidity;
        }

        public String getText() {
            return text;
        }

        public String getTemp() {
            return temp;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getHumidity() {
            return humidity;
        }
    }
}

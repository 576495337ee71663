// Stand-in for QWeather SDK HeConfig (not served): keeps the account id, key and chosen service.
package com.qweather.sdk.view;

public class HeConfig {
    private static String publicId;
    private static String key;
    private static boolean devService;

    public static void init(String publicId, String key) {
        HeConfig.publicId = publicId;
        HeConfig.key = key;
    }

    public static void switchToDevService() {
        devService = true;
    }
}

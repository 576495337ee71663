package com.zalderix.police.Moudle.cellz;

/**
 * Wi-Fi radio helpers.
 */
public class WifiTools {

    /**
     * The channel number of a frequency in MHz (2.4, 5 and 6 GHz bands); 0 when it is in none.
     */
    public static int frequencyToChannel(int frequency) {
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 2412 && frequency < 2484) {
            return (frequency - 2407) / 5;
        }
        if (frequency >= 5160 && frequency <= 5885) {
            return (frequency - 5000) / 5;
        }
        if (frequency >= 5955 && frequency <= 7115) {
            return (frequency - 5950) / 5;
        }
        return 0;
    }
}

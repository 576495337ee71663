package com.zalderix.police.demon.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.zalderix.police.R;

/**
 * Keeps the last battery broadcast (Intent.ACTION_BATTERY_CHANGED) in statics for the device-info
 * page. Until one arrives the texts are null, the numbers 0 and the temperature -1000 (unknown).
 */
public class BatteryReceiver extends BroadcastReceiver {
    public static String status;
    public static String technology;
    public static String health;
    public static String powerSource;
    /** Charge in %. */
    public static float percent;
    /** In volts. */
    public static float voltage;
    /** In ℃. */
    public static float temperature = -1000F;
    /** Full charge in mAh, from the charge counter and the level; 0 when the device gives none. */
    public static double capacity;

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= 0 && scale > 0) {
            percent = level * 100F / scale;
        }
        voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000F;
        if (intent.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10F;
        }
        technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
        status = context.getString(statusText(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)));
        health = context.getString(healthText(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1)));
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        powerSource = plugged == BatteryManager.BATTERY_PLUGGED_AC ? context.getString(R.string.AC)
                : plugged == BatteryManager.BATTERY_PLUGGED_USB ? context.getString(R.string.USB)
                : plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS ? context.getString(R.string.WIRELESS)
                : context.getString(R.string.BATTERY);
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (manager != null && percent > 0) {
            // The charge counter is in µAh.
            int counter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
            if (counter > 0) {
                capacity = counter / 1000.0 * 100 / percent;
            }
        }
    }

    private static int statusText(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return R.string.CHARGING;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return R.string.DISCHARGING;
            case BatteryManager.BATTERY_STATUS_FULL:
                return R.string.FULL;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return R.string.NOT_CHARGING;
            default:
                return R.string.UNKNOWN;
        }
    }

    private static int healthText(int health) {
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return R.string.GOOD;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return R.string.DEAD;
            case BatteryManager.BATTERY_HEALTH_COLD:
                return R.string.COLD;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return R.string.OVERHEAT;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return R.string.OVER_VOLTAGE;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return R.string.UNSPECIFIED_FAILURE;
            default:
                return R.string.UNKNOWN;
        }
    }
}

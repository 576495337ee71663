package com.zalderix.police.Utils;

import android.content.pm.PackageManager;

import com.zalderix.police.App;

/**
 * The app's plugin checks. A plugin (e.g. the base-station query) is a separate package; this says
 * whether it is installed on the device.
 */
public class Mmcplugin {

    private static final Mmcplugin instance = new Mmcplugin();

    public static Mmcplugin getInstance() {
        return instance;
    }

    /** Whether a package named {@code pluginName} is installed. */
    public boolean checkapp(String pluginName) {
        if (pluginName == null || pluginName.isEmpty()) {
            return false;
        }
        try {
            App.getInstance().getPackageManager().getPackageInfo(pluginName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

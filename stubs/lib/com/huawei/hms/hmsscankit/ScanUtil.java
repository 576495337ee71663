// Stand-in for Huawei scan kit ScanUtil (not served): starts the stand-in scan screen for a result; the scanned text comes from a setting or the user's input there.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    /** Opens the scan screen; its answer reaches {@code activity}'s onActivityResult under {@code requestCode}. */
    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
        return 0;
    }
}

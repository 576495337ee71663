/*
 * Shows battery, hardware and system details in three key-value tables and keeps them current on a
 * timer. onCreateView binds the tables and schedules a runnable on a Handler. The runnable first
 * calls onAutoRefresh two seconds later, then every thirty seconds, and onDestroyView cancels it.
 * Each refresh rebuilds three flat lists of alternating label and value strings. The values come
 * from BatteryReceiver's static fields, Build constants, display metrics, StateUtil memory and
 * storage figures, and JVM system properties. Each list is then handed to its table.
 */
package com.zalderix.police.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalderix.police.Moudle.cellz.R2D2Reflect;
import com.zalderix.police.Moudle.cellz.StateUtil;
import com.zalderix.police.R;
import com.zalderix.police.View.cellzview.KeyValueFormView;
import com.zalderix.police.demon.receiver.BatteryReceiver;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DirversInfoFragment extends Fragment {

    /**
     * The three tables are assigned in onCreateView and stay null until then, so onAutoRefresh
     * must not run before the view exists.
     */
    KeyValueFormView keyValueBattery;
    KeyValueFormView keyValueHardware;
    KeyValueFormView keyValueSystem;
    Handler handler = new Handler();
    /**
     * Self-rescheduling refresh loop that runs on the Handler's thread.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                onAutoRefresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The repost comes after the catch, so a refresh that throws still gets another
            // attempt thirty seconds later.
            handler.postDelayed(this, 30 * 1000);
        }
    };

    public static DirversInfoFragment newInstance() {
        return new DirversInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_device, container, false);
        this.keyValueBattery = root.findViewById(R.id.key_value_battery);
        this.keyValueHardware = root.findViewById(R.id.key_value_hardware);
        this.keyValueSystem = root.findViewById(R.id.key_value_system);
        // Each table gets two column weights, 1 and 2, matching the label/value pairs that
        // onAutoRefresh appends.
        this.keyValueBattery.setColumnWeights(new int[]{1, 2});
        this.keyValueHardware.setColumnWeights(new int[]{1, 2});
        this.keyValueSystem.setColumnWeights(new int[]{1, 2});
        // The first refresh waits two seconds instead of running immediately.
        handler.postDelayed(runnable, 2000);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Stops pending refreshes so onAutoRefresh never touches views or getActivity() after the
        // view is torn down.
        handler.removeCallbacks(runnable);
        super.onDestroyView();
    }

    /**
     * Each list is built by appending a localized label and then its value, so pair order is row
     * order. Missing or unset values become "-".
     */
    public void onAutoRefresh() {
        ArrayList<String> batteryList = new ArrayList<>();
        batteryList.add(getString(R.string.state));
        batteryList.add(BatteryReceiver.status != null ? BatteryReceiver.status : "-");
        batteryList.add(getString(R.string.technology));
        batteryList.add(BatteryReceiver.technology != null ? BatteryReceiver.technology : "-");
        batteryList.add(getString(R.string.health));
        batteryList.add(BatteryReceiver.health != null ? BatteryReceiver.health : "-");
        batteryList.add(getString(R.string.power_source));
        batteryList.add(BatteryReceiver.powerSource != null ? BatteryReceiver.powerSource : "-");
        batteryList.add(getString(R.string.percent));
        // A percent or voltage of zero or below counts as unknown.
        batteryList.add(BatteryReceiver.percent > 0.0F ? (String.valueOf(BatteryReceiver.percent) + " %") : "-");
        batteryList.add(getString(R.string.voltage));
        batteryList.add(BatteryReceiver.voltage > 0.0F ? (String.valueOf(BatteryReceiver.voltage) + " V") : "-");
        batteryList.add(getString(R.string.temperature));
        // Temperature uses -100 as its cutoff, because zero and negative readings are valid. Only
        // values at or below -100 show "-".
        batteryList.add(BatteryReceiver.temperature > -100.0F ? (String.valueOf(BatteryReceiver.temperature) + " ℃") : "-");

        batteryList.add(getString(R.string.battery_capacity));
        // The int cast truncates, so a capacity of 3999.7 shows as "3999 mAh".
        batteryList.add(BatteryReceiver.capacity > 0.0 ? ((int) (BatteryReceiver.capacity) + " mAh") : "-");
        this.keyValueBattery.setContent(batteryList);

        ArrayList<String> hardwareList = new ArrayList<>();
        hardwareList.add(getString(R.string.brand));
        hardwareList.add(Build.BRAND != null ? Build.BRAND : "-");
        hardwareList.add(getString(R.string.baseModel));
        hardwareList.add(Build.MODEL != null ? Build.MODEL : "-");
        hardwareList.add(getString(R.string.hardware));
        hardwareList.add(Build.HARDWARE != null ? Build.HARDWARE : "-");
        hardwareList.add(getString(R.string.board));
        hardwareList.add(Build.BOARD != null ? Build.BOARD : "-");
        hardwareList.add(getString(R.string.supported_abis));
        final StringBuilder abisBuilder = new StringBuilder();
        // The ABIs are joined with commas and no spaces. For example, {"arm64-v8a","armeabi-v7a"}
        // becomes "arm64-v8a,armeabi-v7a".
        if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0) {
            abisBuilder.append(Build.SUPPORTED_ABIS[0]);
            for (int i = 1; i < Build.SUPPORTED_ABIS.length; i++) {
                abisBuilder.append(",");
                abisBuilder.append(Build.SUPPORTED_ABIS[i]);
            }
        } else {
            abisBuilder.append("-");
        }
        hardwareList.add(abisBuilder.toString());
        // When ID and DISPLAY hold the same string, one combined row replaces two identical ones.
        // PRODUCT and DEVICE below follow the same rule.
        if (Build.ID != null && Build.ID.equals(Build.DISPLAY)) {
            hardwareList.add(getString(R.string.id) + "/" + getString(R.string.display));
            hardwareList.add(Build.ID);
        } else {
            hardwareList.add(getString(R.string.id));
            hardwareList.add(Build.ID != null ? Build.ID : "-");

            hardwareList.add(getString(R.string.display));
            hardwareList.add(Build.DISPLAY != null ? Build.DISPLAY : "-");
        }
        if (Build.PRODUCT != null && Build.PRODUCT.equals(Build.DEVICE)) {
            hardwareList.add(getString(R.string.product) + "/" + getString(R.string.device));
            hardwareList.add(Build.PRODUCT);
        } else {
            hardwareList.add(getString(R.string.product));
            hardwareList.add(Build.PRODUCT != null ? Build.PRODUCT : "-");

            hardwareList.add(getString(R.string.device));
            hardwareList.add(Build.DEVICE != null ? Build.DEVICE : "-");
        }
        hardwareList.add(getString(R.string.radio));
        String radio = Build.getRadioVersion();
        hardwareList.add(radio != null ? radio : "-");
        hardwareList.add(getString(R.string.serial));
        hardwareList.add(Build.SERIAL != null ? Build.SERIAL : "-");

        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics is called reflectively to fill dm with the full physical display size,
        // including areas such as system bars.
        R2D2Reflect.invokeMethod(getActivity().getWindowManager().getDefaultDisplay(), "getRealMetrics", dm);
        // The diagonal in inches is derived from pixels per inch on each axis. For example,
        // 1080x2160 at 400 dpi gives 2.7 and 5.4 inches, and sqrt(7.29+29.16) ≈ 6.04. The pixel
        // diagonal of about 2414.9 divided by 6.04 gives a density of about 400.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        double pixels = Math.sqrt(Math.pow(dm.widthPixels, 2) + Math.pow(dm.heightPixels, 2));
        double density = pixels / screenInches;

        // Shows at most two decimals and drops trailing zeros, so 6.0374 becomes "6.04" and
        // 59.6045 becomes "59.6".
        DecimalFormat df = new DecimalFormat("0.##");

        hardwareList.add(getString(R.string.screen_size));
        hardwareList.add(df.format(screenInches) + " inches");

        hardwareList.add(getString(R.string.screen_resolution));
        hardwareList.add(dm.widthPixels + " X " + dm.heightPixels + " pixels");

        hardwareList.add(getString(R.string.screen_density));
        hardwareList.add((int) density + " dpi");

        // Shown as used/total, where used is total minus available memory, both converted to GB.
        float ram = StateUtil.getTotalMemory(getActivity()) / 1024 / 1024 / 1024f;
        hardwareList.add(getString(R.string.ram));
        hardwareList.add(df.format(ram - (StateUtil.getAvailableMemory(getActivity()) / 1024 / 1024 / 1024f)) + "/" + df.format(ram) + " GB");

        long[] romSizes = StateUtil.getRomSizes();
        // Index 0 is treated as total and index 1 as available. The long divisions truncate to
        // whole MiB before the float division. For example, 64,000,000,000 bytes → 61035 MiB →
        // about 59.6 GB.
        float rom = romSizes[0] / 1024 / 1024 / 1024f;
        hardwareList.add(getString(R.string.rom));
        hardwareList.add(df.format(rom - romSizes[1] / 1024 / 1024 / 1024f) + "/" + df.format(rom) + " GB");
        this.keyValueHardware.setContent(hardwareList);

        ArrayList<String> systemList = new ArrayList<>();
        systemList.add(getString(R.string.SDK_INT));
        systemList.add(String.valueOf(Build.VERSION.SDK_INT));
        systemList.add(getString(R.string.RELEASE));
        systemList.add(Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "-");
        try {
            // Every field of VERSION_CODES whose value equals SDK_INT adds a version-name row, so
            // several matching names produce several rows. Any exception ends the scan and keeps
            // the rows already added.
            Field[] fields = Build.VERSION_CODES.class.getDeclaredFields();
            for (Field field : fields) {
                int fieldValue = ((Number) field.get(null)).intValue();
                if (fieldValue == Build.VERSION.SDK_INT) {
                    systemList.add(getString(R.string.version_name));
                    systemList.add(field.getName());
                }
            }
        } catch (Exception e) {
        }
        systemList.add(getString(R.string.bootloader));
        systemList.add(Build.BOOTLOADER != null ? Build.BOOTLOADER : "-");
        systemList.add(getString(R.string.java_vm));
        String vmVersion = System.getProperty("java.vm.version");
        // The major number before the first dot picks the runtime. "2.1.0" gives 2, shown as ART;
        // "1.6.0" gives 1, shown as Dalvik.
        if (Integer.valueOf(vmVersion.substring(0, vmVersion.indexOf("."))) >= 2) {
            systemList.add("ART " + vmVersion);
        } else {
            systemList.add("Dalvik " + vmVersion);
        }
        systemList.add(getString(R.string.os_architecture));
        // These properties fall back to "-" when unset, unlike java.vm.version above, which is
        // read without a default.
        systemList.add(System.getProperty("os.arch", "-"));
        systemList.add(getString(R.string.os_version));
        systemList.add(System.getProperty("os.version", "-"));
        systemList.add(getString(R.string.runtime_version));
        systemList.add(System.getProperty("java.vm.specification.version", "-"));

        this.keyValueSystem.setContent(systemList);

    }

}

package com.zalderix.police;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.telephony.CellInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The README's start command: starts the server stand-in and the app under Robolectric from its
 * launcher, prints what each screen shows, and plays the steps given in -Dstart.steps, separated
 * by ";": a text taps the view showing it, "id=text" types into the field with that id, "swipe"
 * turns the pager on screen to its next page, "wait" lets network answers arrive; in "id=text",
 * the text "{sms}" stands for the SMS code the server stand-in issued last (the one it printed);
 * "restart" ends the process and starts the launcher again. It does the host's part too: it runs the
 * services the app starts, gives the phone the cells of the setting phone.cells, and prints what the
 * app played on its AudioTrack. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    /** The services the app started, one running instance a class, as Android runs them. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Bytes the app wrote to its AudioTrack, their sum of squared samples and their sign changes, since the last print. */
    private final long[] played = new long[3];
    private int starts;

    @Test
    public void run() {
        Screens.freshProcess();
        phone();
        // media players behave as on a device: out-of-order use is an error, not a crash; any sound lasts a second
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            synchronized (played) {
                played[0] += data.length;
                for (int i = 0; i + 3 < data.length; i += 2) {
                    long sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
                    played[1] += sample * sample;
                    played[2] += (sample < 0) != (data[i + 3] < 0) ? 1 : 0;
                }
            }
        });
        runServices();
        Activity screen = Screens.launch();
        runServices();
        System.out.println(Screens.describe(screen));
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.equals("wait")) {
                // 1.5 s pass, on the clock of the screens' own timers (delayed posts, animations) too
                for (int ms = 0; ms < 1500; ms += 20) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                    runServices();
                }
            } else if (step.equals("restart")) {
                // the app is closed and its process ends (screens and services go); stored data stays, and it starts again
                Screens.close();
                services.values().forEach(ServiceController::destroy);
                services.clear();
                Screens.freshProcess();
                RuntimeEnvironment.getApplication().onCreate(); // a new process creates the App again
                runServices();
                screen = Screens.launch();
            } else if (step.equals("allow")) {
                // what a user allows in the system's permission dialogs: the permissions the app asks for
                try {
                    String[] asked = screen.getPackageManager().getPackageInfo(screen.getPackageName(),
                            android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
                    org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(asked);
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    throw new AssertionError(e);
                }
            } else if (step.equals("swipe")) {
                ViewPager pager = pager(screen.getWindow().getDecorView());
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                Screens.idle();
            } else if (step.contains("=")) {
                String id = step.substring(0, step.indexOf('='));
                View field = screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
                String text = step.substring(step.indexOf('=') + 1);
                ((EditText) field).setText(text.equals("{sms}") ? lastSmsCode() : text);
            } else {
                Screens.tap(screen, step);
            }
            Activity next = Screens.next(screen);
            if (next != null) {
                screen = next;
            }
            runServices();
            System.out.println(Screens.describe(screen));
            synchronized (played) {
                if (played[0] > 0) {
                    // the app writes 16 kHz mono 16-bit PCM; a tone's pitch is half its sign changes a second
                    System.out.printf("[the app played %d ms of sound on its AudioTrack: loudness (RMS) %d, pitch about %d Hz]%n",
                            played[0] / 32, Math.round(Math.sqrt(played[1] / (played[0] / 2.0))), played[2] * 16000 / played[0]);
                    played[0] = played[1] = played[2] = 0;
                }
            }
        }
    }

    /** Creates each service the app started once and hands it each start; a stopped one is destroyed. */
    private void runServices() {
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent stop; (stop = host.getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> running = stop.getComponent() == null ? null : services.remove(stop.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        }
        for (Intent start; (start = host.getNextStartedService()) != null; ) {
            if (start.getComponent() == null) {
                continue;
            }
            ServiceController<? extends Service> running = services.get(start.getComponent().getClassName());
            if (running == null) {
                try {
                    running = Robolectric.buildService(Class.forName(start.getComponent().getClassName()).asSubclass(Service.class), start).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError("no such service: " + start.getComponent(), e);
                }
                services.put(start.getComponent().getClassName(), running);
            }
            running.withIntent(start).startCommand(0, ++starts);
        }
        Screens.idle();
    }

    /**
     * The phone's SIM and the cells it sees, from the setting phone.cells: cells separated by ";",
     * each "MCC+MNC,TAC,CI,PCI,EARFCN" of an LTE cell (the band follows from the EARFCN); the first
     * is the serving cell, and the SIM is of its operator (phone.sim names the carrier).
     */
    private static void phone() {
        String setting = System.getProperty("phone.cells", "").trim();
        if (setting.isEmpty()) {
            return;
        }
        List<CellInfo> cells = new ArrayList<>();
        for (String cell : setting.split(";")) {
            String[] v = cell.trim().split(",");
            cells.add(CellInfoLteBuilder.newBuilder().setRegistered(cells.isEmpty()).setCellIdentity(CellIdentityLteBuilder.newBuilder()
                    .setMcc(v[0].substring(0, 3)).setMnc(v[0].substring(3)).setTac(Integer.parseInt(v[1])).setCi(Integer.parseInt(v[2]))
                    .setPci(Integer.parseInt(v[3])).setEarfcn(Integer.parseInt(v[4])).build()).build());
        }
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = setting.substring(0, 5);
        shadowOf(tm).setAllCellInfo(cells);
        shadowOf(tm).setNetworkOperator(operator);
        shadowOf(tm).setSimOperator(operator);
        shadowOf(tm).setTelephonyManagerForSubscriptionId(1, tm);
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfoList(
                Collections.singletonList(SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0)
                        .setCarrierName(System.getProperty("phone.sim", operator)).setMcc(operator.substring(0, 3))
                        .setMnc(operator.substring(3)).buildSubscriptionInfo()));
    }

    private static String lastSmsCode() {
        State state = ServerStandIn.get().state;
        synchronized (state) {
            return state.smsLog.isEmpty() ? "" : state.smsLog.get(state.smsLog.size() - 1).code;
        }
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

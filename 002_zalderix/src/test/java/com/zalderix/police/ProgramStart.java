package com.zalderix.police;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the server stand-in and the app under Robolectric from its
 * launcher, prints what each screen shows, and plays the steps given in -Dstart.steps, separated
 * by ";": a text taps the view showing it, "id=text" types into the field with that id, "swipe"
 * turns the pager on screen to its next page, "wait" lets network answers arrive; in "id=text",
 * the text "{sms}" stands for the SMS code the server stand-in issued last (the one it printed).
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void run() {
        Screens.freshProcess();
        Activity screen = Screens.launch();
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
                }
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
            System.out.println(Screens.describe(screen));
        }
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

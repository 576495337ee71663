package com.zalderix.police;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does under Robolectric: starts the server stand-in, launches the
 * launcher activity from the manifest, follows the screens it starts, taps what shows a text,
 * and describes what a screen shows.
 */
public final class Screens {
    /** The screens started, for {@link #close}. */
    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    private Screens() {
    }

    /**
     * What a new start of the program has, for a test's @Before: the JVM keeps statics from the
     * tests before (Utils.isFastClick's last click while Robolectric's clock starts anew; EventBus's
     * default instance with the earlier tests' screens subscribed, and a main-thread delivery that
     * the looper reset at a test's end cut off, holding up later ones; FileProvider's roots in the
     * earlier tests' files dirs), and utilcode reads
     * /proc/<pid>/cmdline, which Robolectric's pid 0 lacks.
     */
    public static void freshProcess() {
        STARTED.clear(); // an earlier test's screens, if it did not close them
        try {
            Field last = com.zalderix.police.Utils.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // FileProvider keeps the roots of the files dirs it saw first, the last test's
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
    }

    /** Starts the server stand-in and the launcher activity named in the manifest. */
    public static Activity launch() {
        ServerStandIn.start();
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /**
     * Creates, starts and resumes the activity {@code intent} names. The server stand-in's answers
     * wait meanwhile: here the first start of a screen takes seconds that a device doesn't spend, and
     * an answer would overtake the screen's own parts (the "more" page, subscribed after the home
     * page asked the certification state).
     */
    public static Activity start(Intent intent) {
        return controller(intent).get();
    }

    /**
     * Ends the screens started since the test began, the last first, as the system does when the
     * program ends (a test's @After: the JVM keeps the app-wide view models, and a screen left open
     * would still answer the next test's loading and log-in events).
     */
    public static void close() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).close();
        }
        STARTED.clear();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> controller(Intent intent) {
        ServerStandIn.HOLD.lock();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no such activity: " + intent.getComponent(), e);
        } finally {
            ServerStandIn.HOLD.unlock();
        }
    }

    /**
     * The program's first start on this phone, as a user takes it: agrees to the privacy terms, goes
     * through the guide to its last page and taps 立即体验; returns the log-in screen it leads to.
     */
    public static Activity firstStart() {
        Activity welcome = launch();
        tap(welcome, "同意");
        Activity guide = next(welcome);
        ViewPager pages = guide.findViewById(R.id.guide_pager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        tap(guide, "立即体验");
        Activity again = next(guide);
        waitFor(() -> nextName(again) != null, 20000);
        return next(again);
    }

    /**
     * Logs {@code phone} in as a user does after the first start ({@link #firstStart}): agrees to the
     * terms, asks for an SMS code, types the one the server stand-in sent and taps 登录; returns the
     * main screen that opens.
     */
    public static Activity logIn(String phone) {
        return logIn(firstStart(), phone);
    }

    /** Logs {@code phone} in the same way on the log-in screen {@code login}; returns the main screen that opens. */
    public static Activity logIn(Activity login, String phone) {
        State state = ServerStandIn.start().state;
        ((TextView) login.findViewById(R.id.phoneNum)).setText(phone);
        if (!((android.widget.CompoundButton) login.findViewById(R.id.chexkbox)).isChecked()) {
            tap(login, "我已阅读并同意");
        }
        int sent;
        synchronized (state) {
            sent = state.smsLog.size();
        }
        tap(login, "获取验证码");
        waitFor(() -> {
            synchronized (state) {
                return state.smsLog.size() > sent;
            }
        }, 15000);
        ((TextView) login.findViewById(R.id.code)).setText(state.smsCode(phone));
        tap(login, "登录");
        waitFor(() -> nextName(login) != null, 15000);
        Activity main = next(login);
        // it finished itself; the system ends it (its observers of the app-wide log-in events go)
        ActivityController<? extends Activity> screen = controllerOf(login);
        screen.close();
        STARTED.remove(screen);
        return main;
    }

    /**
     * Ends the program's process (its screens close; stored data stays) and starts it again from
     * the launcher; returns the launcher screen.
     */
    public static Activity restart() {
        close();
        freshProcess();
        RuntimeEnvironment.getApplication().onCreate(); // a new process creates the App again
        return launch();
    }

    /** The next start after a log-in: the launcher logs the stored account in by itself; returns the screen it opens. */
    public static Activity startAgain() {
        Activity welcome = restart();
        waitFor(() -> nextName(welcome) != null, 20000);
        return next(welcome);
    }

    /** The controller of the screen {@code activity}, started since the test began. */
    public static ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : STARTED) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new AssertionError("not started here: " + activity);
    }

    /** The next activity {@code from} started, started in turn; null when it started none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // an intent for another app (the system's permission dialog, a camera) is not this app's screen
        while (intent != null && intent.getComponent() == null) {
            System.out.println("[asks another app: " + intent.getAction() + "]");
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent == null ? null : start(intent);
    }

    /** Class name of the next activity {@code from} started, without starting it (null if none). */
    public static String nextName(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? null : component.getClassName();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until {@code done} holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The dialog showing last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Taps the visible view showing exactly {@code text} (one that takes taps first, as a button
     * under a title of the same text; else the nearest view around it that takes taps) on the
     * dialog in front, else on the activity.
     */
    public static void tap(Activity activity, String text) {
        Dialog dialog = dialog();
        View view = dialog != null ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) {
            view = find(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"\n" + describe(activity));
        }
        // a text on a tile: the tile around it takes the tap
        View tile = view;
        while (!tile.hasOnClickListeners() && tile.getParent() instanceof View) {
            tile = (View) tile.getParent();
        }
        (tile.hasOnClickListeners() ? tile : view).performClick();
        idle();
    }

    private static View find(View root, String text) {
        View tappable = find(root, text, true);
        return tappable != null ? tappable : find(root, text, false);
    }

    private static View find(View root, String text, boolean tappable) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && (!tappable || root.isClickable())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text, tappable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The latest toast's text; a toast that shows a view of its own (AndroidUtilCode's) gives the
     * texts of that view.
     */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return String.join("", texts(toast.getView()));
    }

    /** The texts the activity (and the dialog in front of it) show, one per line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("[screen " + activity.getClass().getSimpleName() + "]\n");
        texts(activity.getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("[dialog]\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out.toString();
    }

    /** All the texts one view tree shows. */
    public static List<String> texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        List<String> list = new ArrayList<>();
        for (String line : out.toString().split("\n")) {
            if (!line.isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(view.isClickable() ? "  [" + text + "]\n" : "  " + text + "\n");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}

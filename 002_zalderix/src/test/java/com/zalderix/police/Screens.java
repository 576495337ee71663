package com.zalderix.police;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
     * earlier tests' files dirs; the walkie-talkie services' handlers), and utilcode reads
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
            // the walkie-talkie's services give their handler to all (getHandler()): one of the last process's would still take messages
            for (Class<?> service : new Class<?>[] {com.zalderix.police.walkietalkie.service.VolumeChangeService.class,
                    com.zalderix.walkietalkie.base.service.VolumeChangeService.class, com.zalderix.police.walkietalkie.service.WalkieTalkieService.class,
                    com.zalderix.police.walkietalkie.floatinwindow.widgets.VoiceFloatingservices.class}) {
                Field hand = service.getDeclaredField("hand");
                hand.setAccessible(true);
                hand.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        ShadowDialog.reset(); // the dialogs of the process before
    }

    /** Starts the server stand-in and the launcher activity named in the manifest. */
    public static Activity launch() {
        ServerStandIn.start();
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Creates, starts and resumes the activity {@code intent} names. */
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

    /**
     * The same as {@link #start}, giving the activity's controller (to pause, stop, resume and
     * destroy it). The server stand-in's answers wait meanwhile: here the first start of a screen
     * takes seconds that a device doesn't spend, and an answer would overtake the screen's own parts
     * (the "more" page, subscribed after the home page asked the certification state).
     */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> controller(Intent intent) {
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

    /** The popup window showing last, or null. */
    public static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The dialog showing last over {@code screen}: its own or the app's (of no screen), or null. */
    public static Dialog dialog(Activity screen) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && over(screen, shown.get(i).getContext())) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The popup window showing last, if it shows over {@code screen} (the screen's or the app's), or null. */
    public static PopupWindow popup(Activity screen) {
        PopupWindow popup = popup();
        return popup != null && over(screen, popup.getContentView().getContext()) ? popup : null;
    }

    /** Whether a window of {@code context} shows over {@code screen}: it is that screen's or of no screen (no screen given: any). */
    private static boolean over(Activity screen, Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return screen == null || context == screen || !(context instanceof Activity);
    }

    /** The windows in front, the front one first: the popup window and the dialog that show over the activity, then the activity's. */
    public static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        if (popup(activity) != null) {
            windows.add(popup(activity).getContentView().getRootView());
        }
        if (dialog(activity) != null) {
            windows.add(dialog(activity).getWindow().getDecorView());
        }
        if (activity != null) {
            windows.add(activity.getWindow().getDecorView());
        }
        return windows;
    }

    /**
     * The app's windows over other apps that take touches (a floating button), the newest first; a
     * toast shown as such a window takes none.
     */
    public static List<View> overlays() {
        List<View> overlays = new ArrayList<>();
        ShadowWindowManagerImpl manager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        for (View window : manager.getViews()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            if (params.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY && (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
                overlays.add(0, window);
            }
        }
        return overlays;
    }

    /**
     * Taps the visible view showing exactly {@code text} (or the nearest view around it that takes
     * taps) on the window in front that shows it; of two views showing it, the one that takes taps.
     */
    public static void tap(Activity activity, String text) {
        click(view(activity, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()), "\"" + text + "\""));
    }

    /** The view on screen that {@code wanted} picks, the front window first (overlays above all), one that takes taps first. */
    public static View view(Activity activity, Predicate<View> wanted, String what) {
        List<View> windows = overlays();
        windows.addAll(windows(activity));
        for (View window : windows) {
            List<View> found = new ArrayList<>();
            find(window, wanted, found, false);
            if (!found.isEmpty()) {
                return found.stream().filter(Screens::takesTaps).findFirst().orElse(found.get(0));
            }
        }
        throw new AssertionError("nothing shows " + what + "\n" + describe(activity));
    }

    /** Taps {@code view}: the tile around it that takes taps, or the list row it is in. */
    public static void click(View view) {
        View tile = view;
        while (!takesTaps(tile) && tile.getParent() instanceof View && !(tile.getParent() instanceof AdapterView)) {
            tile = (View) tile.getParent();
        }
        if (!takesTaps(tile) && tile.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) tile.getParent();
            int position = list.getPositionForView(tile);
            list.performItemClick(tile, position, list.getItemIdAtPosition(position));
        } else {
            (takesTaps(tile) ? tile : view).performClick();
        }
        idle();
    }

    /** The first visible view under {@code root} that {@code wanted} picks, on the pages on screen; null if none. */
    public static View find(View root, Predicate<View> wanted) {
        List<View> found = new ArrayList<>();
        find(root, wanted, found, false);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A view a finger's tap goes to: one with a click listener or one that is clickable. */
    private static boolean takesTaps(View view) {
        return view.hasOnClickListeners() || view.isClickable();
    }

    /** The views under {@code root} that {@code wanted} picks, on the pages on screen only (of the pagers in it), visible ones unless {@code hidden}. */
    static void find(View root, Predicate<View> wanted, List<View> found, boolean hidden) {
        if (!hidden && root.getVisibility() != View.VISIBLE) {
            return;
        }
        if (wanted.test(root)) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (!offPage(((ViewGroup) root).getChildAt(i))) {
                find(((ViewGroup) root).getChildAt(i), wanted, found, hidden);
            }
        }
    }

    /** A page of a pager that is not its current page. */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof ViewPager) || ((ViewPager.LayoutParams) view.getLayoutParams()).isDecor) {
            return false;
        }
        int position = ReflectionHelpers.getField(view.getLayoutParams(), "position");
        return position != ((ViewPager) view.getParent()).getCurrentItem();
    }

    /**
     * The latest toast's text; a toast that shows a view of its own (AndroidUtilCode's) gives the
     * texts of that view.
     */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast(toast);
    }

    /** The text of {@code toast}, the same way. */
    public static String toast(Toast toast) {
        String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
        return text != null || toast.getView() == null ? text : String.join("", texts(toast.getView()));
    }

    /** The texts the activity (and the dialog, popup and overlay windows in front of it) show, one per line. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("[screen " + activity.getClass().getSimpleName() + "]\n");
        texts(activity.getWindow().getDecorView(), out, true);
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            out.append("[dialog]\n");
            texts(dialog.getWindow().getDecorView(), out, true);
        }
        if (popup(activity) != null) {
            out.append("[popup]\n");
            texts(popup(activity).getContentView(), out, true);
        }
        for (View overlay : overlays()) {
            out.append("[overlay]\n");
            texts(overlay, out, true);
        }
        return out.toString();
    }

    /** All the texts one view tree shows. */
    public static List<String> texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out, false);
        List<String> list = new ArrayList<>();
        for (String line : out.toString().split("\n")) {
            if (!line.isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }

    /**
     * With {@code ids}, a view that takes taps and shows no text (an image button) shows as [#its id],
     * a switch without a text as [#its id: on] or off.
     */
    private static void texts(View view, StringBuilder out, boolean ids) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof CompoundButton && ((TextView) view).length() == 0)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(view.isClickable() ? "  [" + text + "]\n" : "  " + text + "\n");
            }
        } else if (ids && (view.hasOnClickListeners() || view instanceof CompoundButton) && texts(view).isEmpty()) {
            // a pager's page (a banner's picture) goes by the id of the nearest view around the pager, a switch by the nearest around it
            View named = view.getParent() instanceof ViewPager || view instanceof CompoundButton ? (View) view.getParent() : view;
            while (named != view && named.getId() <= 0 && named.getParent() instanceof View) {
                named = (View) named.getParent();
            }
            try {
                out.append("  [#" + view.getResources().getResourceEntryName(named.getId())
                        + (view instanceof CompoundButton ? ((CompoundButton) view).isChecked() ? ": on" : ": off" : "") + "]\n");
            } catch (android.content.res.Resources.NotFoundException e) {
                // no id or a generated one: nothing to name it by
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!offPage(group.getChildAt(i))) {
                    texts(group.getChildAt(i), out, ids);
                }
            }
        }
    }
}

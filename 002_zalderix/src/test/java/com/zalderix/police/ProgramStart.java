package com.zalderix.police;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.CellInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.server.ServerStandIn;
import com.zalderix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The README's start command: starts the server stand-in and the app under Robolectric from its
 * launcher, prints what each screen shows, and plays the steps given in -Dstart.steps, separated
 * by ";" (the README lists them). It is the host here as Android is on a phone: it keeps the
 * app's screens on a back stack (a screen started for a result gives it back to its starter when
 * it finishes), answers picture requests to other apps with the file -Dpicture.file names, runs the
 * services the app starts, gives the app's microphone reads the time speaking takes, gives the
 * phone the cells of the setting phone.cells, and prints the toasts the app shows and the sound it
 * played on its AudioTrack. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The app's screens, the one in front last. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For a screen started for a result: its starter and the request. */
    private final Map<Activity, Object[]> requests = new HashMap<>();
    /** The permission requests the system's dialogs have not answered yet: the screen that asked and its request. */
    private final List<Object[]> waiting = new ArrayList<>();
    /** The services the app started, one running instance a class, as Android runs them. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** Bytes the app wrote to its AudioTrack, their sum of squared samples and their sign changes, since the last print. */
    private final long[] played = new long[3];
    private int starts;
    private View held;
    private int toasts;
    /** AndroidUtilCode's toast windows printed already. */
    private final Set<View> toastWindows = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The address each web view on the screens has loaded last. */
    private final Map<WebView, String> loaded = new IdentityHashMap<>();

    @Test
    public void run() throws Exception {
        Screens.freshProcess();
        phone();
        ShadowEnvironment.addExternalDir("storage/emulated/0"); // the phone's shared storage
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
        // the microphone gives its samples as they are spoken: a read waits for them (silence here)
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                return heard(record, size / 2) * 2;
            }

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                return heard(record, size);
            }
        });
        ServerStandIn.start();
        runServices();
        launch();
        settle();
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty() || top() == null && !step.equals("restart")) {
                continue;
            }
            System.out.println("> " + step);
            play(step, top());
            settle();
        }
    }

    private void play(String step, Activity screen) throws Exception {
        if (step.equals("wait")) {
            // 1.5 s pass, on the clock of the screens' own timers (delayed posts, animations) too
            for (int ms = 0; ms < 1500; ms += 20) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                runServices();
                toastWindows();
            }
        } else if (step.equals("restart")) {
            // the app is closed and its process ends (screens and services go); stored data stays, and it starts again
            for (int i = stack.size() - 1; i >= 0; i--) {
                stack.get(i).close();
            }
            stack.clear();
            requests.clear();
            services.values().forEach(ServiceController::destroy);
            services.clear();
            // nothing the old process queued on its main thread runs in the new one
            ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
            Screens.freshProcess();
            app.onCreate(); // a new process creates the App again
            runServices();
            launch();
        } else if (step.equals("allow")) {
            // what a user allows in the system's permission dialogs: the permissions the app asks for,
            // drawing over other apps among them (a switch in the system's settings)
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
            ShadowSettings.setCanDrawOverlays(java.util.Arrays.asList(asked).contains(android.Manifest.permission.SYSTEM_ALERT_WINDOW));
            // the requests the app made meanwhile get their answers (a screen that has gone gets none)
            for (Object[] request : waiting) {
                String[] names = ((Intent) request[1]).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                int[] results = java.util.Arrays.stream(names).mapToInt(app::checkSelfPermission).toArray();
                if (stack.stream().anyMatch(c -> c.get() == request[0])) {
                    shadowOf((Activity) request[0]).receiveResult((Intent) request[1], Activity.RESULT_OK, new Intent()
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
                }
            }
            waiting.clear();
        } else if (step.equals("swipe")) {
            ViewPager pager = (ViewPager) Screens.view(screen, v -> v instanceof ViewPager, "a pager");
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else if (step.equals("back")) {
            // the back key goes to the window in front: a popup window, a dialog, else the screen
            View front = Screens.windows(screen).get(0);
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("key:")) {
            key(KeyEvent.class.getField("KEYCODE_" + step.substring(4)).getInt(null));
        } else if (step.startsWith("js:")) {
            js(screen, step.substring(3));
        } else if (step.startsWith("long:")) {
            View view = view(screen, step.substring(5));
            while (!view.isLongClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performLongClick();
        } else if (step.startsWith("hold:")) {
            // a finger goes down on the middle of the view and stays there past the long-press time
            held = view(screen, step.substring(5));
            touch(held, MotionEvent.ACTION_DOWN);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        } else if (step.equals("release")) {
            touch(held, MotionEvent.ACTION_UP);
        } else if (step.contains("=")) {
            String id = step.substring(0, step.indexOf('='));
            String text = step.substring(step.indexOf('=') + 1);
            ((EditText) view(screen, "#" + id)).setText(text.equals("{sms}") ? lastSmsCode() : text);
        } else {
            tap(view(screen, step));
        }
        Screens.idle();
    }

    /**
     * A finger's tap, down and up on the middle of {@code view} (touch listeners see it too), scrolled to
     * first as a user does; a view still not on the screen, or a list's row (its list clicks it once its
     * pressed state has shown), is clicked.
     */
    private static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect shown = new Rect();
        boolean row = false;
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            row |= parent instanceof AdapterView;
        }
        if (!row && view.getGlobalVisibleRect(shown) && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2)) {
            // its middle, else a point of its edge that no view in it taking taps covers (a panel's own tap)
            int[] point = {view.getWidth() / 2, view.getHeight() / 2};
            if (covered(view, point)) {
                for (int[] edge : new int[][] {{view.getWidth() / 2, 1}, {1, view.getHeight() / 2}}) {
                    if (!covered(view, edge)) {
                        point = edge;
                        break;
                    }
                }
            }
            touch(view, MotionEvent.ACTION_DOWN, point);
            touch(view, MotionEvent.ACTION_UP, point);
        } else {
            Screens.click(view);
        }
    }

    /** Whether a view inside {@code view} that takes taps covers {@code point} of it. */
    private static boolean covered(View view, int[] point) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect rect = new Rect();
        return Screens.find(view, v -> v != view && v.isClickable() && v.getGlobalVisibleRect(rect) && rect.contains(at[0] + point[0], at[1] + point[1])) != null;
    }

    /**
     * The view on screen that {@code what} names: "#id" by its resource id (a pager in it: its current
     * page; a switch in it: the switch), else the text it shows.
     */
    private static View view(Activity screen, String what) {
        if (!what.startsWith("#")) {
            return Screens.view(screen, v -> v instanceof TextView && what.contentEquals(((TextView) v).getText()), what);
        }
        int id = screen.getResources().getIdentifier(what.substring(1), "id", screen.getPackageName());
        View view = Screens.view(screen, v -> v.getId() == id, what);
        View box = view.hasOnClickListeners() ? null : Screens.find(view, v -> v instanceof CompoundButton);
        if (box != null) {
            return box;
        }
        ViewPager pager = view.hasOnClickListeners() ? null : (ViewPager) Screens.find(view, v -> v instanceof ViewPager);
        return pager == null ? view : Screens.find(pager, v -> v.getParent() == pager && !((ViewPager.LayoutParams) v.getLayoutParams()).isDecor);
    }

    /**
     * A press of the phone's key {@code code} as the system takes it: the power key turns the screen off
     * or on (the screen in front stops or starts again); the volume keys change the media volume (no
     * screen of the app takes them); a media key goes to the media button receiver the app set up
     * (enabled), as the system hands a broadcast to a receiver of the manifest.
     */
    private void key(int code) throws ReflectiveOperationException {
        if (code == KeyEvent.KEYCODE_POWER) {
            PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
            boolean on = !power.isInteractive();
            shadowOf(power).setIsInteractive(on);
            if (!stack.isEmpty() && on) {
                stack.get(stack.size() - 1).restart().resume();
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            app.sendBroadcast(new Intent(on ? Intent.ACTION_SCREEN_ON : Intent.ACTION_SCREEN_OFF));
        } else if (code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    code == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        } else {
            PackageManager manager = app.getPackageManager();
            for (ResolveInfo info : manager.queryBroadcastReceivers(new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName()), 0)) {
                if (manager.getComponentEnabledSetting(new ComponentName(app, info.activityInfo.name)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    BroadcastReceiver receiver = Class.forName(info.activityInfo.name).asSubclass(BroadcastReceiver.class).getConstructor().newInstance();
                    for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                        receiver.onReceive(app, new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code)));
                    }
                }
            }
        }
    }

    /** A touch at the middle of {@code view}, given to its window as the screen gives it. */
    private static void touch(View view, int action) {
        touch(view, action, new int[] {view.getWidth() / 2, view.getHeight() / 2});
    }

    /** A touch at {@code point} of {@code view}, given to its window as the screen gives it. */
    private static void touch(View view, int action, int[] point) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + point[0], at[1] + point[1], 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A page's script calls Name.method(args) of a bridge the web page in front registered, on the bridge's thread. */
    private static void js(Activity screen, String call) throws Exception {
        Matcher parts = Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)").matcher(call);
        if (!parts.matches()) {
            throw new AssertionError("not Name.method(args): " + call);
        }
        // the page runs its script whether or not the app shows its view (the stand-in serves no page)
        List<View> pages = new ArrayList<>();
        for (View window : Screens.windows(screen)) {
            Screens.find(window, v -> v instanceof WebView && shadowOf((WebView) v).getJavascriptInterface(parts.group(1)) != null, pages, true);
        }
        if (pages.isEmpty()) {
            throw new AssertionError("no page in front registered " + parts.group(1) + "\n" + Screens.describe(screen));
        }
        Object bridge = shadowOf((WebView) pages.get(0)).getJavascriptInterface(parts.group(1));
        List<String> args = new ArrayList<>();
        Matcher arg = Pattern.compile("'([^']*)'|\"([^\"]*)\"|([^,\\s]+)").matcher(parts.group(3));
        while (arg.find()) {
            args.add(arg.group(1) != null ? arg.group(1) : arg.group(2) != null ? arg.group(2) : arg.group(3));
        }
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(parts.group(2)) && method.getParameterCount() == args.size()
                    && method.isAnnotationPresent(JavascriptInterface.class)) {
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    String value = args.get(i);
                    values[i] = type == int.class ? Integer.valueOf(value) : type == long.class ? Long.valueOf(value)
                            : type == boolean.class ? Boolean.valueOf(value) : type == double.class ? Double.valueOf(value) : value;
                }
                Throwable[] thrown = new Throwable[1];
                Object[] returned = new Object[1];
                Thread thread = new Thread(() -> {
                    try {
                        returned[0] = method.invoke(bridge, values);
                    } catch (ReflectiveOperationException e) {
                        thrown[0] = e.getCause() != null ? e.getCause() : e;
                    }
                }, "JavaBridge");
                thread.start();
                thread.join();
                if (thrown[0] != null) {
                    throw new AssertionError("the bridge threw", thrown[0]);
                }
                if (method.getReturnType() != void.class) {
                    System.out.println("[the bridge returns: " + returned[0] + "]");
                }
                return;
            }
        }
        throw new AssertionError(parts.group(1) + " has no bridge method " + parts.group(2) + " for " + args.size() + " arguments");
    }

    /** The launcher starts the app's launcher activity. */
    private void launch() {
        stack.add(Screens.controller(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * What Android does after a user's step: the screens started come to the front, the finished
     * ones leave (their results going to their starters); then the screen in front and the new
     * toasts are printed.
     */
    private void settle() {
        boolean changed = true;
        while (changed) {
            runServices();
            loadPages();
            changed = false;
            Intent intent;
            // Robolectric gives the screens started, the last first; they come to the front in the order started
            List<Object[]> started = new ArrayList<>();
            while (top() != null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
                ShadowActivity.IntentForResult request = shadowOf(top()).getNextStartedActivityForResult();
                started.add(0, new Object[] {top(), intent, request == null ? -1 : request.requestCode});
            }
            for (Object[] start : started) {
                open((Activity) start[0], (Intent) start[1], (int) start[2]);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
        }
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("[toast] " + Screens.toast(shown.get(toasts)));
        }
        toastWindows();
        System.out.println(top() == null ? "[no screen: the app has ended]" : Screens.describe(top()));
        synchronized (played) {
            if (played[0] > 0) {
                // the app writes 16 kHz mono 16-bit PCM; a tone's pitch is half its sign changes a second
                System.out.printf("[the app played %d ms of sound on its AudioTrack: loudness (RMS) %d, pitch about %d Hz]%n",
                        played[0] / 32, Math.round(Math.sqrt(played[1] / (played[0] / 2.0))), played[2] * 16000 / played[0]);
                played[0] = played[1] = played[2] = 0;
            }
        }
    }

    /** Prints the new toasts that AndroidUtilCode shows as windows once the app may draw over other apps (they go after 2 s). */
    private void toastWindows() {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if ("ToastWithoutNotification".contentEquals(((WindowManager.LayoutParams) window.getLayoutParams()).getTitle()) && toastWindows.add(window)) {
                System.out.println("[toast] " + String.join("", Screens.texts(window)));
            }
        }
    }

    /**
     * A web view of the screen in front loads the address it was given last, as a device's does: a page
     * the server doesn't serve fails (its client hears the error), one it serves finishes loading.
     */
    private void loadPages() {
        List<View> pages = new ArrayList<>();
        for (View window : top() == null ? new ArrayList<View>() : Screens.windows(top())) {
            Screens.find(window, v -> v instanceof WebView, pages, true);
        }
        for (View view : pages) {
            WebView page = (WebView) view;
            String url = shadowOf(page).getLastLoadedUrl();
            WebViewClient client = shadowOf(page).getWebViewClient();
            if (url == null || !url.startsWith("http") || url.equals(loaded.put(page, url)) || client == null) {
                continue;
            }
            int status;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                status = connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                client.onReceivedError(page, WebViewClient.ERROR_CONNECT, e.toString(), url);
                continue;
            }
            if (status >= 400) {
                client.onReceivedHttpError(page, new WebResourceRequest() {
                    public Uri getUrl() { return Uri.parse(url); }
                    public boolean isForMainFrame() { return true; }
                    public boolean isRedirect() { return false; }
                    public boolean hasGesture() { return false; }
                    public String getMethod() { return "GET"; }
                    public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
                }, new WebResourceResponse("text/html", "utf-8", status, "error", null, null));
            } else {
                client.onPageFinished(page, url);
            }
        }
    }

    /** Waits while the microphone of {@code record} hears {@code samples} 16-bit samples; their count. */
    private static int heard(AudioRecord record, int samples) {
        try {
            Thread.sleep(samples * 1000L / (record.getSampleRate() * record.getChannelCount()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return samples;
    }

    /** Creates each service the app started once and hands it each start; a stopped one is destroyed. */
    private void runServices() {
        ShadowApplication host = shadowOf(app);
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
     * is the serving cell, and the SIM is of its operator (phone.sim names the carrier). The other
     * apps it has: phone.apps, package names separated by ",".
     */
    private void phone() {
        for (String name : System.getProperty("phone.apps", "").split(",")) {
            if (!name.isBlank()) { // another app the phone has (WeChat: com.tencent.mm), signed
                PackageInfo other = new PackageInfo();
                other.packageName = name.trim();
                other.signatures = new Signature[] {new Signature("0a0b0c")};
                shadowOf(app.getPackageManager()).installPackage(other);
            }
        }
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

    /** Brings the screen {@code intent} of {@code from} names to the front: a new one, or one in the stack that the intent reorders or clears to. */
    private void open(Activity from, Intent intent, int requestCode) {
        if (intent.getComponent() == null) {
            answer(from, intent, requestCode);
            return;
        }
        int at = stack.size() - 1;
        while (at >= 0 && !stack.get(at).get().getClass().getName().equals(intent.getComponent().getClassName())) {
            at--;
        }
        int mode;
        try {
            mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        boolean reorder = (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
        boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                || mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP;
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        if (at >= 0 && reorder && at < stack.size() - 1) {
            ActivityController<? extends Activity> found = stack.remove(at);
            below.pause();
            stack.add(found);
            found.newIntent(intent).restart().resume();
            below.stop();
        } else if (at >= 0 && (reorder || clear || singleTop && at == stack.size() - 1)) {
            // the screens above it finish; it gets the intent
            while (stack.size() - 1 > at) {
                top().finish();
                close(stack.size() - 1);
            }
            stack.get(at).pause().newIntent(intent).resume();
        } else {
            below.pause();
            stack.add(Screens.controller(intent));
            if (requestCode >= 0) {
                requests.put(top(), new Object[] {from, intent});
            }
            if (!below.get().isFinishing()) {
                below.stop();
            }
        }
    }

    /** The screen at {@code index} has finished: it leaves, the one under it comes back with its result. */
    private void close(int index) {
        ActivityController<? extends Activity> gone = stack.remove(index);
        Object[] request = requests.remove(gone.get());
        boolean front = index == stack.size();
        if (front) {
            gone.pause();
        }
        if (front && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart();
        }
        if (request != null && stack.stream().anyMatch(c -> c.get() == request[0])) {
            shadowOf((Activity) request[0]).receiveResult((Intent) request[1],
                    shadowOf(gone.get()).getResultCode(), shadowOf(gone.get()).getResultIntent());
        }
        if (front && !stack.isEmpty()) {
            stack.get(stack.size() - 1).resume();
        }
        gone.stop().destroy();
    }

    /**
     * What another app answers: a camera writes the picture -Dpicture.file names where the app
     * asked, a gallery picks that file; a permission request waits for allow; other requests are only shown.
     */
    private void answer(Activity from, Intent intent, int requestCode) {
        System.out.println("[asks another app: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getData()) + "]");
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            waiting.add(new Object[] {from, intent}); // the system's dialogs wait for the user (allow)
            return;
        }
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        String picture = System.getProperty("picture.file");
        if (requestCode < 0 || picture == null || asked == null) {
            return;
        }
        Intent data;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = from.getContentResolver().openOutputStream(output)) {
                Files.copy(Paths.get(picture), out);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            data = null;
        } else if ((Intent.ACTION_PICK.equals(asked.getAction()) || Intent.ACTION_GET_CONTENT.equals(asked.getAction()))
                && asked.getType() != null && asked.getType().startsWith("image/")) {
            data = new Intent().setData(Uri.fromFile(new java.io.File(picture).getAbsoluteFile()));
        } else {
            return;
        }
        System.out.println("[the other app answers with " + picture + "]");
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, data);
    }

    private static String lastSmsCode() {
        State state = ServerStandIn.get().state;
        synchronized (state) {
            return state.smsLog.isEmpty() ? "" : state.smsLog.get(state.smsLog.size() - 1).code;
        }
    }
}

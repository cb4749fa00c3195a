package com.fennovo.xplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennovo.xplan.backend.Backend;
import com.fennovo.xplan.base.ApplicationDelegate;
import com.fennovo.xplan.ui.main.MainActivity;
import com.fennovo.xplan.ui.main.SplashActivity;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.fennovo.xplan.base.StackActivity;
import com.fennovo.xplan.cilu.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the backend replacement on this machine, and the app driven as a user drives it.
 */
public class AppRun {
    private static Backend backend;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the backend once per test run and clears what an earlier test stored. */
    public static void begin() throws IOException {
        if (backend == null && !started(8090)) {
            backend = Backend.start();
        }
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // Already finished and destroyed by the app.
            }
        }
        started.clear();
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        ApplicationDelegate.getInstance().setToken("");
        ApplicationDelegate.getInstance().setLoginData("", "");
        ApplicationDelegate.getInstance().setWechatId("");
        ApplicationDelegate.getInstance().mCity = "";
        ApplicationDelegate.getInstance().setUserData(null);
    }

    /** Whether a backend already answers on the port (started by another sandbox of this run). */
    private static boolean started(int port) {
        try (java.net.Socket ignored = new java.net.Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            do {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            } while (!condition.call());
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    /** Runs the main looper until the activity's screen shows the text; returns the screen. */
    public static String waitForText(final Activity activity, final String text) {
        final String[] shown = {""};
        try {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    shown[0] = texts(activity);
                    return shown[0].contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in:" + shown[0]);
        }
        return shown[0];
    }

    /** Runs the main looper until the image view shows the image it loaded. */
    public static void waitForImage(View image) {
        waitFor(() -> ((android.widget.ImageView) image).getDrawable() != null);
    }

    /** Starts the activity that the given one started, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Starts an activity as Android does; it is destroyed when the next test begins. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** The StackActivity the given activity started, and its fragment. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F pushed(Activity from, Class<F> type) {
        StackActivity stack = next(from, StackActivity.class);
        idle();
        Fragment fragment = stack.getSupportFragmentManager().findFragmentByTag(StackActivity.TAG_PRIMARY_FRAGMENT);
        if (!type.isInstance(fragment)) {
            throw new AssertionError("expected " + type.getSimpleName() + ", got " + fragment);
        }
        return (F) fragment;
    }

    /** Holds the app's requests, as a slow network does, until they are released. */
    public static io.reactivex.schedulers.TestScheduler holdRequests() {
        final io.reactivex.schedulers.TestScheduler held = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        return held;
    }

    public static void release(io.reactivex.schedulers.TestScheduler held) {
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
        held.triggerActions();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The last SMS code the backend sent to the phone for the act, read from its outbox. */
    public static String smsCode(String mobile, String act) throws IOException {
        String code = null;
        for (JsonElement e : (JsonArray) get("outbox")) {
            JsonObject sms = e.getAsJsonObject();
            if (sms.get("mobile").getAsString().equals(mobile) && sms.get("act").getAsString().equals(act)) {
                code = sms.get("code").getAsString();
            }
        }
        return code;
    }

    /** A call to the backend as any client makes it; returns its answer. */
    public static JsonElement call(String path, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8090/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return read(c.getInputStream());
    }

    private static JsonElement get(String path) throws IOException {
        return read(new URL("http://127.0.0.1:8090/" + path).openStream());
    }

    private static JsonElement read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(scanner.next());
        }
    }

    private static int phones = 0;

    /** A phone number no other test uses. */
    public static String newPhone() {
        return String.format("139%04d%04d", (int) (System.nanoTime() % 10000), ++phones);
    }

    /** Signs in through the splash with stored credentials and waits for the token. */
    public static MainActivity signIn(String mobile, String password) {
        ApplicationDelegate.getInstance().setLoginData(mobile, password);
        MainActivity main = launch();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ApplicationDelegate.getInstance().isLogin();
            }
        });
        return main;
    }

    /** From the launcher to the home tab: splash, then MainActivity with location allowed, until home shows the city. */
    public static MainActivity launch() {
        SplashActivity splash = start(SplashActivity.class, null);
        screen("splash", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        final MainActivity main = next(splash, MainActivity.class);
        allowPermissions(main);
        // Home has stopped waiting for the city once it shows it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String city = ApplicationDelegate.getInstance().mCity;
                return !city.isEmpty() && city.equals(((TextView) main.findViewById(R.id.tv_city)).getText().toString());
            }
        });
        return main;
    }

    /** Answers the activity's last permission request, if any, as a user tapping "allow". */
    public static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(activity).getNextStartedActivity();
    }

    /** Prints the texts of the visible views of the activity's screen. */
    public static String screen(String title, Activity activity) {
        String shown = texts(activity);
        System.out.println("== " + title + " ==" + shown);
        return shown;
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        return out.toString();
    }

    /** Taps the row (the nearest tappable view) that shows the text. */
    public static void clickRow(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the item of the latest dialog's list that shows the label. */
    public static void chooseItem(String label) {
        View item = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        while (!(item.getParent() instanceof android.widget.ListView)) {
            item = (View) item.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) item.getParent();
        int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** The visible view under root showing exactly this text. */
    public static View find(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

}

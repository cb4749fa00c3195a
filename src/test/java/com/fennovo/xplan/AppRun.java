package com.fennovo.xplan;

import android.Manifest;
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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the backend replacement on this machine, and the app driven as a user drives it.
 */
public class AppRun {
    private static Backend backend;

    /** Starts the backend once per test run and clears what an earlier test stored. */
    public static void begin() throws IOException {
        if (backend == null) {
            backend = Backend.start();
        }
        ApplicationDelegate.getInstance().setToken("");
        ApplicationDelegate.getInstance().setLoginData("", "");
        ApplicationDelegate.getInstance().setWechatId("");
        ApplicationDelegate.getInstance().mCity = "";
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

    /** Starts the activity that the given one started, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the launcher to the home tab: splash, then MainActivity with location allowed. */
    public static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screen("splash", splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = next(splash, MainActivity.class);
        allowPermissions(main);
        return main;
    }

    /** Answers the activity's last permission request as a user tapping "allow". */
    public static void allowPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Prints the texts of the visible views of the activity's screen. */
    public static String screen(String title, Activity activity) {
        String shown = texts(activity);
        System.out.println("== " + title + " ==" + shown);
        return shown;
    }

    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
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

    static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}

package com.fennovo.xplan.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fennovo.xplan.base.ApplicationDelegate;

public class AndroidUtil {

    /**
     * The app's cache folder.
     */
    public static String getDiskCachePath(Context context) {
        return context.getCacheDir().getPath();
    }

    /**
     * Wraps an HTML body in a page that fits its images to the screen width.
     */
    public static String getHtmlData(String bodyHTML) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + bodyHTML + "</body></html>";
    }

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True when a session token is stored.
     */
    public static boolean checkIfLogin(Context context) {
        return ApplicationDelegate.getInstance().isLogin();
    }

    /**
     * Opens the dialler with the number; a null number does nothing.
     */
    public static void diallPhone(Context context, String number) {
        if (number == null) {
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Both entry points build the same intent through buildIntent, carrying the fragment class name
 * and, when given, its Bundle as StackActivity extras; showAdaptiveUI starts it from any context,
 * showAdaptiveUIForResult from a fragment so the result returns there.
 */
package com.fennovo.xplan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fennovo.xplan.base.StackActivity;

/**
 * Starts a new activity (StackActivity) holding the named fragment with its arguments.
 */
public class UIDevice {

    public static void showAdaptiveUI(Context context, Class<?> activityClass, String fragmentClassName, Bundle args) {
        Intent intent = buildIntent(context, activityClass, fragmentClassName, args);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result comes back to the fragment's onActivityResult. The last argument is not used.
     */
    public static void showAdaptiveUIForResult(Fragment fragment, int requestCode, Class<?> activityClass,
                                               String fragmentClassName, Bundle args, String unused) {
        fragment.startActivityForResult(buildIntent(fragment.getActivity(), activityClass, fragmentClassName, args), requestCode);
    }

    private static Intent buildIntent(Context context, Class<?> activityClass, String fragmentClassName, Bundle args) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(StackActivity.EXTRA_PRIMARY_FRAGMENT_CLAZZ, fragmentClassName);
        // A null Bundle leaves the args extra out entirely rather than storing an empty one.
        if (args != null) {
            intent.putExtra(StackActivity.EXTRA_PRIMARY_FRAGMENT_ARGS, args);
        }
        return intent;
    }
}

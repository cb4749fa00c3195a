/*
 * Three static wrappers that look up the application's logger on every call and forward debug,
 * info or error messages to it; while getLogger returns null the message is dropped, not queued.
 */
package com.fennovo.xplan.util;

import com.fennovo.xplan.base.MyApplication;
import com.jiongbull.jlog.Logger;

/**
 * Logs through the application's logger once it exists.
 */
public class LoggerUtil {

    public static void d(String msg) {
        Logger logger = MyApplication.getLogger();
        if (logger != null) {
            logger.d(msg);
        }
    }

    public static void i(String tag, String msg) {
        Logger logger = MyApplication.getLogger();
        if (logger != null) {
            logger.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Logger logger = MyApplication.getLogger();
        if (logger != null) {
            logger.e(tag, msg);
        }
    }
}

package com.always.library.Utils;

import android.util.Log;

/**
 * Stand-in for com.always.library's LogUtils: writes to the Android log.
 */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

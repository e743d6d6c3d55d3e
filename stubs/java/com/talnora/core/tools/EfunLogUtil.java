// Stand-in for the publisher's log helper: writes to android.util.Log.
package com.talnora.core.tools;

import android.util.Log;

public class EfunLogUtil {

    private static final String TAG = "efun";

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logE(String msg) {
        Log.e(TAG, msg);
    }

    public static void logE(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static void logI(String tag, String msg) {
        Log.i(tag, msg);
    }
}

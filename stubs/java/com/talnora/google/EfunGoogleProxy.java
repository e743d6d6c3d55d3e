// Stand-in for the publisher's Google services module: logs the analytics events.
package com.talnora.google;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class EfunGoogleProxy {

    public static class EfunFirebaseAnalytics {

        public static void logEvent(Activity activity, String event, Bundle params) {
            Log.d("EfunFirebaseAnalytics", "logEvent " + event + " " + params);
        }
    }
}

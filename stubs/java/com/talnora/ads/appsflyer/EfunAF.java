// Stand-in for the publisher's AppsFlyer module: logs the events.
package com.talnora.ads.appsflyer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EfunAF {

    private static final String TAG = "EfunAF";
    private static final EfunAF INSTANCE = new EfunAF();

    public static EfunAF getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs; no event is sent anywhere.
     */
    public void addGameTrackingEvent(Activity activity, String event) {
        Log.d(TAG, "addGameTrackingEvent " + event);
    }

    public void sendPurchaseEvent(Context context, String sku, String price) {
        Log.d(TAG, "sendPurchaseEvent sku=" + sku + " price=" + price);
    }
}

// Stand-in for the publisher's influencer-tracking helper: logs the role sync.
package com.talnora.os.sdk.util;

import android.app.Activity;
import android.util.Log;

public class RedPersonHelper {

    public static void synchronizeRole(Activity activity, String userId, String serverCode) {
        Log.d("RedPersonHelper", "synchronizeRole userId=" + userId + " serverCode=" + serverCode);
    }
}

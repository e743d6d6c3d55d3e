// Stand-in for the publisher's Korean ads module: logs the events.
package com.talnora.kr.adsutil;

import android.app.Activity;
import android.util.Log;

public class EfunKrAdsUtils {

    private static final EfunKrAdsUtils INSTANCE = new EfunKrAdsUtils();

    public static EfunKrAdsUtils getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Activity activity, String parentEvent, String childEvent, String userId,
                           String serverCode, String roleId, String roleName, String roleLevel) {
        // Only logs the event and role fields; nothing is sent.
        Log.d("EfunKrAdsUtils", "trackEvent " + parentEvent + "/" + childEvent + " userId=" + userId + " serverCode="
                + serverCode + " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel);
    }
}

// Stand-in for the publisher's configuration reader: reads the SDK's string resources.
package com.talnora.core.res;

import android.app.Activity;

import com.talnora.core.tools.EfunResourceUtil;

public class EfunResConfiguration {

    public static String getSDKLanguage(Activity activity) {
        return EfunResourceUtil.findStringByName(activity, "efunLanguage");
    }

    public static String getGameCode(Activity activity) {
        return EfunResourceUtil.findStringByName(activity, "efunGameCode");
    }

    public static String getGamePreferredUrl(Activity activity) {
        return EfunResourceUtil.findStringByName(activity, "efunPreferredUrl");
    }
}

// Stand-in for the publisher's Taiwan helper: reads the Firebase flag from the string resources.
package com.talnora.tc.util;

import android.app.Activity;

import com.talnora.core.tools.EfunResourceUtil;

public class EfunHelper {

    public static boolean isFirebase(Activity activity) {
        return "Y".equals(EfunResourceUtil.findStringByName(activity, "efunFirebase").trim().toUpperCase());
    }
}

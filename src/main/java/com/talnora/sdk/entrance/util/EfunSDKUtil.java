package com.talnora.sdk.entrance.util;

import android.content.Context;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * Which optional SDK parts this build integrates: string resources set to "Y" (any case, trimmed).
 */
public class EfunSDKUtil {

    public static boolean isBluemobileImp(Context cxt) {
        return isY(cxt, "efunBluemobileImp");
    }

    public static boolean isTHPlusImp(Context cxt) {
        return isY(cxt, "efunTHPlusImp");
    }

    public static boolean isVKImp(Context cxt) {
        return isY(cxt, "efunVKImp");
    }

    private static boolean isY(Context cxt, String key) {
        return "Y".equals(EfunResourceUtil.findStringByName(cxt, key).trim().toUpperCase());
    }
}

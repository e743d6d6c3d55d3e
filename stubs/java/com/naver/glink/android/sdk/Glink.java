// Stand-in for the game-cafe SDK: logs each call.
package com.naver.glink.android.sdk;

import android.app.Activity;
import android.util.Log;

public class Glink {

    private static final String TAG = "Glink";

    public interface OnRecordFinishListener {
        void onRecordFinished(String uri);
    }

    public interface OnWidgetScreenshotClickListener {
        void onScreenshotClick();
    }

    public static void init(Activity activity, String clientId, String clientSecret, int cafeId) {
        Log.d(TAG, "init clientId=" + clientId + " cafeId=" + cafeId);
    }

    public static void syncGameUserId(Activity activity, String gameUserId) {
        Log.d(TAG, "syncGameUserId " + gameUserId);
    }

    public static void setUseVideoRecord(Activity activity, boolean use) {
        Log.d(TAG, "setUseVideoRecord " + use);
    }

    /**
     * The listener is dropped, so neither recording nor widget screenshot callbacks ever fire,
     * unlike in the Naver Cafe SDK.
     */
    public static void setOnRecordFinishListener(OnRecordFinishListener listener) {
        Log.d(TAG, "setOnRecordFinishListener");
    }

    public static void setOnWidgetScreenshotClickListener(OnWidgetScreenshotClickListener listener) {
        Log.d(TAG, "setOnWidgetScreenshotClickListener");
    }

    public static void startHome(Activity activity) {
        Log.d(TAG, "startHome");
    }

    public static void startImageWrite(Activity activity, String imageUri) {
        Log.d(TAG, "startImageWrite " + imageUri);
    }

    public static void startVideoWrite(Activity activity, String videoUri) {
        Log.d(TAG, "startVideoWrite " + videoUri);
    }

    public static void startWrite(Activity activity) {
        Log.d(TAG, "startWrite");
    }
}

// Stand-in for the publisher's Facebook module: logs the events, and each share finishes at once.
package com.facebook.efun;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;

public class EfunFacebookProxy {

    private static final String TAG = "EfunFacebookProxy";

    public interface EfunFbShareCallBack {
        void onSuccess();

        void onError(String error);

        void onCancel();
    }

    public EfunFacebookProxy(Activity activity) {
        Log.d(TAG, "new proxy");
    }

    public static void activateApp(Activity activity) {
        Log.d(TAG, "activateApp");
    }

    public static void deactivateApp(Activity activity) {
        Log.d(TAG, "deactivateApp");
    }

    public static void trackingEvent(Activity activity, String event) {
        Log.d(TAG, "trackingEvent " + event);
    }

    public void fbShare(Activity activity, EfunFbShareCallBack callBack, String caption, String description,
                        String linkUrl, String pictureUrl) {
        Log.d(TAG, "fbShare caption=" + caption + " description=" + description + " linkUrl=" + linkUrl
                + " pictureUrl=" + pictureUrl);
        // Success is reported synchronously, before fbShare returns, and nothing is posted to
        // Facebook.
        callBack.onSuccess();
    }

    public void shareLocalPhotos(Activity activity, EfunFbShareCallBack callBack, List<Bitmap> bitmaps) {
        Log.d(TAG, "shareLocalPhotos " + bitmaps);
        callBack.onSuccess();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }
}

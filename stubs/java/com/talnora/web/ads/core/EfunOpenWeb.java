// Stand-in for the publisher's notice wall: logs what it is given, and the wall closes at once.
package com.talnora.web.ads.core;

import android.app.Activity;
import android.util.Log;

import com.talnora.web.ads.inter.EfunAdsWeb;

public class EfunOpenWeb implements EfunAdsWeb {

    private static final String TAG = "EfunOpenWeb";

    public static void ininUrlBean(Activity activity, String userId, String timestamp, String sign) {
        Log.d(TAG, "ininUrlBean userId=" + userId + " timestamp=" + timestamp + " sign=" + sign);
    }

    @Override
    public void setWebViewWidth(float beforeLoginRatio, float afterLoginRatio) {
        Log.d(TAG, "setWebViewWidth " + beforeLoginRatio + " " + afterLoginRatio);
    }

    @Override
    public void setKoreaUnauthorized(boolean unauthorized) {
        Log.d(TAG, "setKoreaUnauthorized " + unauthorized);
    }

    @Override
    public void efunStartNoticeWall(Activity activity, CloseCallBack closeCallBack, String param) {
        Log.d(TAG, "efunStartNoticeWall " + param);
        closeCallBack.webViewClosed();
    }
}

// Stand-in for the publisher's notice-wall module interface.
package com.talnora.web.ads.inter;

import android.app.Activity;

public interface EfunAdsWeb {

    interface CloseCallBack {
        void webViewClosed();
    }

    void setWebViewWidth(float beforeLoginRatio, float afterLoginRatio);

    void setKoreaUnauthorized(boolean unauthorized);

    void efunStartNoticeWall(Activity activity, CloseCallBack closeCallBack, String param);
}

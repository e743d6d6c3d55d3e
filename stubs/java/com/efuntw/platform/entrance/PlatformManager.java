// Stand-in for the publisher's Taiwan platform: logs the page request.
package com.efuntw.platform.entrance;

import android.app.Activity;
import android.util.Log;

import com.efuntw.platform.entrance.impl.OnEfunPageCloseCallBack;

public class PlatformManager {

    private static final PlatformManager INSTANCE = new PlatformManager();

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callback is ignored, so no page close is ever reported.
     */
    public void startPersionPage(Activity activity, OnEfunPageCloseCallBack callBack) {
        Log.d("PlatformManager", "startPersionPage");
    }
}

// Stand-in for the publisher's platform service: records the last status report.
package com.eee.plat;

import android.app.Activity;
import android.util.Log;

import com.talnora.sdk.entrance.entity.EfunPlatformEntity;

public class PlatformManager {

    private static final String TAG = "PlatformManager";
    private static final PlatformManager INSTANCE = new PlatformManager();

    private EfunPlatformEntity last;

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    public void destory(Activity activity) {
        Log.d(TAG, "destory");
    }

    public void platformByStatu(Activity activity, EfunPlatformEntity entity) {
        last = entity;
        Log.d(TAG, "platformByStatu status=" + entity.getStatus() + " userId=" + entity.getUserId()
                + " serverCode=" + entity.getServerCode() + " roleId=" + entity.getRoleId());
    }

    /**
     * Status of the last report, -1 before any.
     */
    public int getStatus() {
        return last == null ? -1 : last.getStatus();
    }

    /**
     * Role id of the last report, null before any.
     */
    public String getRoleId() {
        return last == null ? null : last.getRoleId();
    }
}

// Stand-in for the publisher's Google billing module: answers unpaid.
package com.talnora.googlepay;

import android.app.Activity;
import android.util.Log;

import com.talnora.pay.channel.EfunChannelPay;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunGooglePay {

    public static void setUpGooglePay(Activity activity, String userId, String gameCode, String serverCode,
                                      String roleId, String roleName, String roleLevel) {
        Log.d("EfunGooglePay", "setUpGooglePay userId=" + userId + " gameCode=" + gameCode + " serverCode="
                + serverCode + " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel);
    }

    /**
     * No Play billing flow runs; the order goes to EfunChannelPay with the channel google.
     */
    public static void pay(Activity activity, EfunPayEntity entity) {
        EfunChannelPay.pay(activity, entity, "google");
    }
}

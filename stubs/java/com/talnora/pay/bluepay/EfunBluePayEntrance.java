// Stand-in for the publisher's BluePay billing module: answers unpaid.
package com.talnora.pay.bluepay;

import android.app.Activity;
import android.util.Log;

import com.talnora.pay.channel.EfunChannelPay;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunBluePayEntrance {

    private static final String TAG = "EfunBluePayEntrance";
    private static final EfunBluePayEntrance INSTANCE = new EfunBluePayEntrance();

    public static EfunBluePayEntrance getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        Log.d(TAG, "init");
    }

    public void blueExit() {
        Log.d(TAG, "blueExit");
    }

    public void pay(Activity activity, EfunPayEntity entity) {
        EfunChannelPay.pay(activity, entity, "bluepay");
    }
}

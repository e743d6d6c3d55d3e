// Stand-in for the publisher's MOL SEA Plus billing module: answers unpaid.
package com.talnora.pay.molseaplus;

import android.app.Activity;
import android.util.Log;

import com.talnora.pay.channel.EfunChannelPay;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunMOLSEAPlusEntrance {

    private static final String TAG = "EfunMOLSEAPlusEntrance";
    private static final EfunMOLSEAPlusEntrance INSTANCE = new EfunMOLSEAPlusEntrance();

    public static EfunMOLSEAPlusEntrance getInstance() {
        return INSTANCE;
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void pay(Activity activity, EfunPayEntity entity) {
        EfunChannelPay.pay(activity, entity, "molseaplus");
    }
}

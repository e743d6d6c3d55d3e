// Stand-in for the publisher's Google purchase plugin (named by the string resource efungooglepruch_clsname): answers unpaid.
package com.talnora.os.extra;

import android.app.Activity;
import android.util.Log;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.pay.channel.EfunChannelPay;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunGooglePruch implements IGoolgePruch {

    @Override
    public void initGooglePurchPlugBean(EfunCommandCallBack callBack, Activity activity, String gameCode,
                                        String preferredUrl, String userName) {
        Log.d("EfunGooglePruch", "initGooglePurchPlugBean gameCode=" + gameCode + " preferredUrl=" + preferredUrl
                + " userName=" + userName);
    }

    @Override
    public void pay(Activity activity, EfunPayEntity entity) {
        EfunChannelPay.pay(activity, entity, "google_purchase");
    }
}

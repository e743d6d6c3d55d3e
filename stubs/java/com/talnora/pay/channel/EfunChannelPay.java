// Stand-in for the publisher's billing channels: every order is answered unpaid.
package com.talnora.pay.channel;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunChannelPay {

    /**
     * Reports the order as not paid, with a Bundle naming the channel and the order number.
     */
    public static void pay(Activity activity, EfunPayEntity entity, String channel) {
        Log.d("EfunChannelPay", "pay channel=" + channel + " orderId=" + entity.getRemark() + " userId="
                + entity.getUserId() + " productId=" + entity.getProductId() + " payMoney=" + entity.getPayMoney());
        Bundle result = new Bundle();
        result.putString("channel", channel);
        result.putString("orderId", entity.getRemark());
        entity.getEfunPayCallBack().onPayFailure(result);
    }
}

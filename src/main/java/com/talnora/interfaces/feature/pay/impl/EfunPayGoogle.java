package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;

import com.talnora.googlepay.EfunGooglePay;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunPayGoogle extends EfunBaseProduct implements IEfunPay {

    /**
     * The Google purchase plugin, when EfunPay made one, takes the order instead of Google Pay.
     */
    @Override
    public void pay(Activity activity, EfunPayEntity efunPayEntity) {
        if (efunPayEntity.getGoolgePruch() != null) {
            efunPayEntity.getGoolgePruch().pay(activity, efunPayEntity);
        } else {
            EfunGooglePay.pay(activity, efunPayEntity);
        }
    }
}

/*
 * Pay implementation that sends every order to the one object from
 * EfunBluePayEntrance.getInstance(), keeping the empty lifecycle methods it inherits from
 * EfunBaseProduct.
 */
package com.talnora.interfaces.feature.pay.impl;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.pay.IEfunPay;
import com.talnora.pay.bluepay.EfunBluePayEntrance;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunPayBM extends EfunBaseProduct implements IEfunPay {

    @Override
    public void pay(Activity activity, EfunPayEntity efunPayEntity) {
        EfunBluePayEntrance.getInstance().pay(activity, efunPayEntity);
    }
}

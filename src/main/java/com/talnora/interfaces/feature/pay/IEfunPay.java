/*
 * Payment contract: one pay call per purchase, plus the lifecycle hooks inherited from
 * ILifeCircle.
 */
package com.talnora.interfaces.feature.pay;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

/**
 * @ClassName IEfunPay
 * @Description 支付接口
 */
public interface IEfunPay extends ILifeCircle {
    void pay(Activity activity, EfunPayEntity efunPayEntity);
}

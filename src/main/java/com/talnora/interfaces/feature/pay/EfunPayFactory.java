/*
 * Shared factory that turns a pay entity into a payment implementation by class name, so a pay
 * class is loaded only when a pay type names it.
 */
package com.talnora.interfaces.feature.pay;

import android.app.Activity;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public class EfunPayFactory extends BaseFactory {

    private static EfunPayFactory instance;

    /**
     * Creates the factory lazily on the first call and returns it afterwards.
     */
    public static EfunPayFactory getInstance() {

        if (instance == null) {
            instance = new EfunPayFactory();
        }

        return instance;
    }

    /**
     * Returns a new instance of the class PayConfig names for the entity's pay type.
     */
    public IEfunPay create(Activity act, EfunPayEntity entity) {

        String clazzName = PayConfig.getPayClassName(entity.getPayType());
        Object obj = invoke(clazzName);
        // invoke returns null when the class cannot be loaded or built; that fails this check and
        // ends in the exception naming the class.
        if (!(obj instanceof IEfunPay)) {
            throw new RuntimeException("Class not found!!" + "ClassName:" + clazzName);
        }
        return (IEfunPay) obj;
    }
}

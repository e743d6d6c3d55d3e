/*
 * Shared factory that loads the single default cafe implementation reflectively by class name,
 * building a fresh object on each create call.
 */
package com.talnora.interfaces.feature.cafe;

import android.app.Activity;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;

public class EfunCafeFactory extends BaseFactory {

    private static final String CLASS_NAME_CAFE_DEFAULT = "com.talnora.interfaces.feature.cafe.impl.EfunCafeDefault";

    private static EfunCafeFactory instance;

    /**
     * Creates the factory lazily on the first call and returns that same object afterwards.
     */
    public static EfunCafeFactory getInstance() {

        if (instance == null) {
            instance = new EfunCafeFactory();
        }

        return instance;
    }

    /**
     * Every market uses the default cafe; a new instance is returned on every call.
     */
    public IEfunCafe create(Activity act, EfunCafeEntity entity) {

        Object obj = invoke(CLASS_NAME_CAFE_DEFAULT);
        // A null from invoke, meaning loading or construction failed, fails this test just as a
        // non-IEfunCafe object does, and both throw with the class name.
        if (!(obj instanceof IEfunCafe)) {
            throw new RuntimeException("Class not found!!" + "ClassName:" + CLASS_NAME_CAFE_DEFAULT);
        }
        return (IEfunCafe) obj;
    }
}

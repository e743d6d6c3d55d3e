/*
 * Front door for the cafe feature: on the main thread it asks EfunCafeFactory for an
 * implementation and forwards cafeHome to it; off it, showMsg is called and nothing else runs.
 */
package com.talnora.interfaces.feature.cafe;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;

public class EfunCafe extends EfunBaseDelegate implements IEfunCafe {
    IEfunCafe iEfunCafe;


    @Override
    public void init(Activity act) {
    }

    @Override
    public void cafeHome(Activity activity, EfunCafeEntity entity) {
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        iEfunCafe = EfunCafeFactory.getInstance().create(activity,entity);
        iEfunCafe.cafeHome(activity, entity);
    }
}

/*
 * Cafe feature contract: the ILifeCircle lifecycle plus one call that opens the cafe.
 */
package com.talnora.interfaces.feature.cafe;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;

public interface IEfunCafe extends ILifeCircle {

    void cafeHome(Activity activity, EfunCafeEntity entity);
}

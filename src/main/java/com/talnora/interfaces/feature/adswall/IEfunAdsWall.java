/*
 * Ads-wall feature contract: the ILifeCircle lifecycle plus one call that opens the wall.
 */
package com.talnora.interfaces.feature.adswall;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;

public interface IEfunAdsWall extends ILifeCircle {

    void openAdsWall(Activity activity, EfunAdsWallEntity entity);
}

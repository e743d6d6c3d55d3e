/*
 * Sends every tracking event to both EfunKrAdsUtils and Firebase Analytics, with no filtering by
 * event name and no setup in init. The ads tracker receives the parent and child event names plus
 * the user, server and role details. Firebase receives only the parent event name and the entity's
 * Bundle.
 */
package com.talnora.interfaces.feature.track.impl;

import android.app.Activity;
import android.os.Bundle;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.interfaces.feature.track.IEfunTrack;
import com.talnora.kr.adsutil.EfunKrAdsUtils;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

public class EfunTrackKR extends EfunBaseDelegate
    implements IEfunTrack {

  @Override
  public void init(Activity act) {
  }

  @Override
  public void trackingEvent(Activity activity, EfunTrackingEventEntity trackingEventEntity) {
    // The entity must be non-null, because it is dereferenced here without a guard.
    EfunLogUtil.logI("efuntracking --> " + trackingEventEntity.toString());
    EfunKrAdsUtils.getInstance()
        .trackEvent(activity, trackingEventEntity.getParentEvent(), trackingEventEntity.getChildEvent(), trackingEventEntity.getUserId(),
            trackingEventEntity.getServerCode(), trackingEventEntity.getRoleId(), trackingEventEntity.getRoleName(),
            trackingEventEntity.getRoleLevel());
    Bundle b = trackingEventEntity.getBundle();
    // A missing Bundle is replaced by an empty one, so Firebase still logs the parent event
    // without parameters.
    if (b == null) {
      b = new Bundle();
    }

    EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(activity, trackingEventEntity.getParentEvent(), b);
  }
}

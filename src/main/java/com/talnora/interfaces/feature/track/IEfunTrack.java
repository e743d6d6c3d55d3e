/*
 * Tracking feature contract: the ILifeCircle lifecycle plus one call that reports a tracking
 * event.
 */
package com.talnora.interfaces.feature.track;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

public interface IEfunTrack extends ILifeCircle {

  void trackingEvent(Activity activity, EfunTrackingEventEntity trackingEventEntity);
}

/*
 * Entry point for tracking: each main-thread trackingEvent call gets a delegate from
 * EfunTrackFactory, keeps it and forwards the event, while a call from any other thread only
 * triggers showMsg. On resume and pause the base class handles the lifecycle event first, and then
 * the Facebook proxy is told that the app was activated or deactivated.
 */
package com.talnora.interfaces.feature.track;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.facebook.efun.EfunFacebookProxy;

/**
 * 统一打点接口
 */
public class EfunTrack extends EfunBaseDelegate implements IEfunTrack {

  private IEfunTrack mEfunTrackDelegate;

  @Override
  public void init(Activity act) {
  }

  @Override
  public void trackingEvent(Activity activity, EfunTrackingEventEntity entity) {
    if (!isMainThread()) {
      showMsg(activity);
    } else {
      mEfunTrackDelegate = EfunTrackFactory.getInstance().create(activity, entity);
      mEfunTrackDelegate.trackingEvent(activity, entity);
    }
  }

  @Override
  public void onResume(Activity activity) {
    super.onResume(activity);
    //FB打点
    EfunFacebookProxy.activateApp(activity);
  }

  @Override
  public void onPause(Activity activity) {
    super.onPause(activity);
    //FB打点
    EfunFacebookProxy.deactivateApp(activity);
  }
}

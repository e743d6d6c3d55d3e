/*
 * Handles tracking events keyed on the entity's parent event name. A parent event of
 * RedPeople_Event calls RedPersonHelper.synchronizeRole with the user ID and server code. Any
 * event, that one included, then reaches Firebase Analytics when EfunHelper.isFirebase is true.
 */
package com.talnora.interfaces.feature.track.impl;

import android.app.Activity;
import android.os.Bundle;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.track.IEfunTrack;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.tc.util.EfunHelper;
import com.talnora.tc.util.RedPersonHelper;

public class EfunTrackTW extends EfunBaseProduct
    implements IEfunTrack {

  @Override
  public void trackingEvent(Activity activity, EfunTrackingEventEntity trackingEventEntity) {
    EfunLogUtil.logI("EfunTrackingEventEntity--> " + trackingEventEntity.toString());
    String parentEvent = trackingEventEntity.getParentEvent();
    //红人
    if ("RedPeople_Event".equals(parentEvent)) {
      String userID = trackingEventEntity.getUserId();
      String serverCode = trackingEventEntity.getServerCode();
      RedPersonHelper.synchronizeRole(activity, userID, serverCode);
    }
    if (EfunHelper.isFirebase(activity)) { // 使用firebase
      Bundle b = trackingEventEntity.getBundle();
      // An empty Bundle is used when the entity carries none, so Firebase still logs the parent
      // event.
      if (b == null) {
        b = new Bundle();
      }
      EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(activity, trackingEventEntity.getParentEvent(), b);

    }
  }
}

/*
 * Forwards one tracking event from an Activity to whichever analytics hooks the build enables. An
 * entity that is null or has an empty event name is dropped. The name RedPeople_Event goes only to
 * RedPersonHelper.synchronizeRole with the user ID and server code. Every other name goes to
 * EfunAF, then to EfunFacebookProxy when the efunFbEvent string resource allows it, then to
 * Firebase Analytics when EfunHelper.isFirebase is true.
 */
package com.talnora.interfaces.feature.track.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.google.EfunGoogleProxy;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.track.IEfunTrack;
import com.talnora.os.sdk.util.RedPersonHelper;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.tc.util.EfunHelper;
import com.facebook.efun.EfunFacebookProxy;

public class EfunTrackDefault extends EfunBaseProduct
    implements IEfunTrack {

  @Override
  public void trackingEvent(Activity activity, EfunTrackingEventEntity trackingEventEntity) {
    if (!(trackingEventEntity == null || TextUtils.isEmpty(trackingEventEntity.getEvent()))) {
      EfunLogUtil.logD("efunTrackingEvent:" + trackingEventEntity.getEvent());
      //红人
      if ("RedPeople_Event".equals(trackingEventEntity.getEvent())) {
        String userID = trackingEventEntity.getUserId();
        String serverCode = trackingEventEntity.getServerCode();
        RedPersonHelper.synchronizeRole(activity, userID, serverCode);
      } else {
        EfunAF.getInstance().addGameTrackingEvent(activity, trackingEventEntity.getEvent());
        String fbEvent = EfunResourceUtil.findStringByName(activity, "efunFbEvent");
        // Only the exact string "Y" turns Facebook tracking on, so "y" or "YES" leave it off,
        // unlike the EfunConfigUtil flags, which are upper-cased before comparison.
        if (!TextUtils.isEmpty(fbEvent) && fbEvent.equals("Y")) {
          EfunFacebookProxy.trackingEvent(activity, trackingEventEntity.getEvent());
        }
        if (EfunHelper.isFirebase(activity)) { // 使用firebase
          EfunLogUtil.logD("=============firebase事件统计=================");
          Bundle b = trackingEventEntity.getBundle();
          // Firebase gets an empty Bundle when the entity has none, so the event is still logged,
          // just without parameters.
          if (b == null) {
            b = new Bundle();
          }
          EfunGoogleProxy.EfunFirebaseAnalytics.logEvent(activity, trackingEventEntity.getEvent(), b);
        }
      }
    }
  }
}

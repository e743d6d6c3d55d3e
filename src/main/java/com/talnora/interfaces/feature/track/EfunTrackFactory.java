/*
 * Lazily created singleton that turns the configured market code into a TrackType and builds the
 * matching tracking delegate by class name through TrackConfig and invoke. The track type is
 * resolved on the first create call and cached for the life of the instance, so later changes to
 * the market code config are not picked up.
 */
package com.talnora.interfaces.feature.track;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;

public class EfunTrackFactory extends BaseFactory {

  public enum TrackType {
    AE,
    KR,
    TW
  }

  private TrackType mTrackType;
  private static EfunTrackFactory instance;

  private EfunTrackFactory() {

  }

  public static EfunTrackFactory getInstance() {
    if (instance == null) {
      instance = new EfunTrackFactory();
    }
    return instance;
  }

  public IEfunTrack create(Activity activity, EfunTrackingEventEntity entity) {
    initTrackType(activity);
    String className = TrackConfig.getTrackingClassName(mTrackType);
    Object delegate = invoke(className);
    if (delegate instanceof IEfunTrack) {
      return (IEfunTrack) delegate;
    }
    // Reached when invoke yields null or an object that does not implement IEfunTrack.
    throw new RuntimeException("Class not found!!ClassName:" + className);
  }

  private void initTrackType(Context cxt) {
    // HT maps to TW; any code other than HT, KR or AE leaves mTrackType null, which makes
    // TrackConfig throw.
    if (null == mTrackType) {
      String marketCode = EfunConfigUtil.getMarketCodeConfig(cxt);
      switch (marketCode) {
        case "HT":
          mTrackType = TrackType.TW;
          break;
        case "KR":
          mTrackType = TrackType.KR;
          break;
        case "AE":
          mTrackType = TrackType.AE;
          break;
      }
    }
  }

}

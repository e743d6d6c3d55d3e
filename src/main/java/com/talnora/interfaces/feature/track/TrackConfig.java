/*
 * Maps each TrackType to the fully qualified name of its tracking implementation in the track.impl
 * package, and EfunTrackFactory then instantiates that class.
 */
package com.talnora.interfaces.feature.track;

import com.talnora.core.tools.EfunLogUtil;

public class TrackConfig {

  private static final String TAG = TrackConfig.class.getSimpleName();

  private static final String CLASS_PACKAGE_NAME =
      "com.talnora.interfaces.feature.track.impl.";
  private static final String CLASS_NAME_TRACK_DEFAULT =
      CLASS_PACKAGE_NAME + "EfunTrackDefault";
  private static final String CLASS_NAME_TW =
      CLASS_PACKAGE_NAME + "EfunTrackTW";
  private static final String CLASS_NAME_KR =
      CLASS_PACKAGE_NAME + "EfunTrackKR";

  public static String getTrackingClassName(EfunTrackFactory.TrackType trackType) {
    String className = null;

    // A null type means the market code matched none of the known values; the error is logged and
    // then raised as a RuntimeException.
    if (null == trackType) {
      EfunLogUtil.logE(TAG + ":trackType 没有初始化！！！");
      throw new RuntimeException("配置有误！！");
    }
    switch (trackType) {
      // AE has no class of its own and uses the default implementation.
      case AE:
        className = CLASS_NAME_TRACK_DEFAULT;
        break;
      case TW:
        className = CLASS_NAME_TW;
        break;
      case KR:
        className = CLASS_NAME_KR;
        break;
      default:
        throw new RuntimeException("配置有误！！");
    }
    return className;
  }
}

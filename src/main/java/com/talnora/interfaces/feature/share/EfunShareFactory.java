/*
 * Shared factory that maps each share type to an implementation class name and then creates that
 * class reflectively. An unmapped type and a class that fails to load both end in a
 * RuntimeException.
 */
package com.talnora.interfaces.feature.share;

import android.app.Activity;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunShareFactory extends BaseFactory {

  private static final String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.share.impl.";

  private static EfunShareFactory instance;

  public static EfunShareFactory getInstance() {
    if (instance == null) {
      instance = new EfunShareFactory();
    }
    return instance;
  }

  /**
   * Returns a new implementation for the entity's share type.
   */
  public IEfunShare create(Activity activity, EfunShareEntity entity) {
    String className;
    // Each case appends a suffix to the package prefix, so EFUN_SHARE_KAKAO gives
    // com.talnora.interfaces.feature.share.impl.EfunShareKakao; a null type throws
    // NullPointerException at the switch.
    switch (entity.getShareType()) {
      case EFUN_SHARE_FACEBOOK:
        className = CLASS_PACKAGE_NAME + "EfunShareFacebook";
        break;
      case EFUN_SHARE_KAKAO:
        className = CLASS_PACKAGE_NAME + "EfunShareKakao";
        break;
      case EFUN_SHARE_LINE:
        className = CLASS_PACKAGE_NAME + "EfunShareLine";
        break;
      default:
        throw new RuntimeException("配置有误！！");
    }
    Object delegate = invoke(className);
    // invoke yields null on any failure, which fails instanceof and falls through to the throw
    // below.
    if (delegate instanceof IEfunShare) {
      return (IEfunShare) delegate;
    }
    throw new RuntimeException("Class not found!!ClassName:" + className);
  }
}

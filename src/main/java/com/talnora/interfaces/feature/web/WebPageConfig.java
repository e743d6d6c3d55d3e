/*
 * Maps a web type to the implementation class name that gets loaded, and KR is the only type given
 * a class of its own.
 */
package com.talnora.interfaces.feature.web;

import com.talnora.core.tools.EfunLogUtil;

public class WebPageConfig {

  private static final String TAG = WebPageConfig.class.getSimpleName();

  private static final String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.web.impl.";
  private static final String CLASS_NAME_WEB_DEFAULT = CLASS_PACKAGE_NAME + "EfunWebPageDefault";
  private static final String CLASS_NAME_WEB_KR = CLASS_PACKAGE_NAME + "EfunWebPageKr";

  public static String getWebClassName(EfunWebPageFactory.WebType webType) {
    // A null type means the market code was not AE, HT or KR.
    if (webType == null) {
      EfunLogUtil.logE(TAG + ":WebType 没有初始化！！！");
      throw new RuntimeException("配置有误！！");
    }
    // For example, WebType.KR yields the EfunWebPageKr name, while any other non-null type yields
    // the EfunWebPageDefault name.
    return webType == EfunWebPageFactory.WebType.KR ? CLASS_NAME_WEB_KR : CLASS_NAME_WEB_DEFAULT;
  }
}

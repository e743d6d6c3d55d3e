/*
 * Web page feature contract: the ILifeCircle lifecycle, a call that opens a page, and a switch-URL
 * request that returns nothing, so its answer comes back through the entity's callback.
 */
package com.talnora.interfaces.feature.web;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunGetURLBySwitchEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

public interface IEfunWebPage extends ILifeCircle {

  void openWebView(Activity activity, EfunWebPageEntity efunWebPageEntity);

  void getUrlWidthSwitch(Activity activity, EfunGetURLBySwitchEntity entity);
}

/*
 * Front for web-page features: on each call it asks EfunWebPageFactory for the market-specific
 * implementation and forwards the call to it. The created delegate is stored in mEfunWebDelegate
 * but replaced on every call, so no state carries from one call to the next.
 */
package com.talnora.interfaces.feature.web;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.entity.EfunGetURLBySwitchEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

public class EfunWebPage extends EfunBaseDelegate
    implements IEfunWebPage {

  private IEfunWebPage mEfunWebDelegate;

  @Override
  public void init(Activity act) {
  }

  @Override
  public void openWebView(Activity activity, EfunWebPageEntity efunWebPageEntity) {
    // A web view is opened only from the main thread; on any other thread showMsg is called with
    // the activity and nothing opens.
    if (!isMainThread()) {
      showMsg(activity);
    } else {
      mEfunWebDelegate = EfunWebPageFactory.getInstance().create(activity, efunWebPageEntity);
      mEfunWebDelegate.openWebView(activity, efunWebPageEntity);
    }
  }

  @Override
  public void getUrlWidthSwitch(Activity activity, EfunGetURLBySwitchEntity entity) {
    // Unlike openWebView, this path has no main-thread check.
    mEfunWebDelegate = EfunWebPageFactory.getInstance().create(activity, entity);
    mEfunWebDelegate.getUrlWidthSwitch(activity, entity);
  }

}

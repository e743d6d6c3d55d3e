/*
 * Implements web-page features for the KR market through EfunManager, or through PermissionDialog
 * when no URL is given. openWebView opens a web view for the entity's URL with its server code and
 * role ID. With an empty URL it only shows the permission popup, and only for the POP_WINDOW page
 * type.
 */
package com.talnora.interfaces.feature.web.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.web.IEfunWebPage;
import com.talnora.krui.inter.EfunManager;
import com.talnora.permission.popup.PermissionDialog;
import com.talnora.permission.popup.callback.EfunPermissionPopupCallback;
import com.talnora.sdk.callback.EfunWebviewCallback;
import com.talnora.sdk.entrance.entity.EfunGetURLBySwitchEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

public class EfunWebPageKr extends EfunBaseProduct
    implements IEfunWebPage {

  @Override
  public void openWebView(Activity activity, EfunWebPageEntity efunWebPageEntity) {
    // A null or empty URL falls through to the popup branch; for any page type other than
    // POP_WINDOW that branch does nothing.
    if (!TextUtils.isEmpty(efunWebPageEntity.getWebUrl())) {
      EfunManager.init(activity)
          .efunOpenWebViewWithOtherUrl(activity, efunWebPageEntity.getServerCode(), efunWebPageEntity.getRoleId(),
              efunWebPageEntity.getWebUrl());
    } else {
      if (EfunWebPageEntity.EfunWebPageType.POP_WINDOW == efunWebPageEntity.getWebPageType()) {
        // Held in a final local so the anonymous callback can reach it; a null callback means the
        // popup finishes without notifying anyone.
        final EfunWebviewCallback callback = efunWebPageEntity.getCallback();
        PermissionDialog.popupPermissionDialog(activity, new EfunPermissionPopupCallback() {
          @Override
          public void onFinish() {
            if (callback != null) {
              callback.onFinish();
            }
          }
        });
      }
    }

  }

  @Override
  public void getUrlWidthSwitch(Activity activity, EfunGetURLBySwitchEntity entity) {
    // Passes the type name and the entity's callback straight to EfunManager; this method itself
    // returns nothing.
    EfunManager.init(activity).efunGetUrlWidthTypeName(activity, entity.getTypeName(), entity.getCallback());
  }

}

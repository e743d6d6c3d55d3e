package com.talnora.interfaces.feature.web.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.web.IEfunWebPage;
import com.talnora.sdk.callback.EfunWebviewCallback;
import com.talnora.sdk.entrance.entity.EfunGetURLBySwitchEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

/**
 * Shows the page full screen in a WebView dialog; closing it reports onFinish to the entity's
 * callback.
 */
public class EfunWebPageDefault extends EfunBaseProduct
    implements IEfunWebPage {

  @Override
  public void openWebView(Activity activity, EfunWebPageEntity efunWebPageEntity) {
    // Without a URL there is nothing to show.
    if (TextUtils.isEmpty(efunWebPageEntity.getWebUrl())) {
      return;
    }
    final EfunWebviewCallback callback = efunWebPageEntity.getCallback();
    WebView webView = new WebView(activity);
    // Links open in the same view rather than in a browser.
    webView.setWebViewClient(new WebViewClient());
    webView.loadUrl(efunWebPageEntity.getWebUrl());
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.setContentView(webView);
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
          callback.onFinish();
        }
      }
    });
    dialog.show();
  }

  @Override
  public void getUrlWidthSwitch(Activity activity, EfunGetURLBySwitchEntity entity) {
    // This market has no URL switch.
  }

}

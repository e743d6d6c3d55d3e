/*
 * Shares to Facebook through EfunFacebookProxy: a new proxy is made on every share and kept so
 * onActivityResult and onDestroy can be forwarded to it. An entity flagged as a local picture
 * shares its bitmaps; any other entity shares its caption, description, link and picture URL. Both
 * paths report success through the entity's callback, and both map error and cancel alike to
 * onShareFail(null), so a caller cannot tell a cancel from an error. When the SDK language is
 * ko_KR, a Korean tracking event is logged before the share.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.res.EfunResConfiguration;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.kr.adsutil.EfunKrAdsUtils;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.facebook.efun.EfunFacebookProxy;

/**
 * 脸书分享
 */
public class EfunShareFacebook extends EfunBaseProduct implements IEfunShare {

  /**
   * Replaced on each share call; it is null before the first share, which makes the two lifecycle
   * forwards do nothing.
   */
  private EfunFacebookProxy efunFacebookProxy;

  @Override
  public void share(final Activity activity, final EfunShareEntity entity) {
    if ("ko_KR".equals(EfunResConfiguration.getSDKLanguage(activity))) {
      //韩国打点
      EfunKrAdsUtils.getInstance().trackEvent(activity, "fb_share", "fb_share", "", "", "", "", "");
    }
    efunFacebookProxy = new EfunFacebookProxy(activity);
    // The local-picture flag alone picks the path, so a local-picture entity never sends its link
    // or caption.
    if (entity.isLocalPicture()) {
      //分享本地图片
      efunFacebookProxy.shareLocalPhotos(activity, new EfunFacebookProxy.EfunFbShareCallBack() {
        @Override
        public void onSuccess() {
          entity.getEfunShareCallback().onShareSuccess(null);
        }

        @Override
        public void onError(String error) {
          entity.getEfunShareCallback().onShareFail(null);
        }

        @Override
        public void onCancel() {
          entity.getEfunShareCallback().onShareFail(null);
        }
      }, entity.getLocalPictureBitmaps());
    } else {
      efunFacebookProxy.fbShare(activity, new EfunFacebookProxy.EfunFbShareCallBack() {
        @Override
        public void onSuccess() {
          entity.getEfunShareCallback().onShareSuccess(null);
        }

        @Override
        public void onError(String error) {
          entity.getEfunShareCallback().onShareFail(null);
        }

        @Override
        public void onCancel() {
          entity.getEfunShareCallback().onShareFail(null);
        }
      }, entity.getShareCaption(), entity.getShareDescription(), entity.getShareLinkUrl(),
          entity.getSharePictureUrl());
    }

  }

  @Override
  public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
    // Facebook is reported as available for every share type, without checking the device.
    return true;
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (efunFacebookProxy != null) {
      efunFacebookProxy.onActivityResult(activity, requestCode, resultCode, data);

    }
  }

  @Override
  public void onDestroy(Activity activity) {
    if (efunFacebookProxy != null) {
      efunFacebookProxy.onDestroy(activity);

    }
  }
}

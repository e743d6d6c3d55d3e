/*
 * Shares to Kakao through EfunManager, passing the description, link URL and download text. A
 * Korean tracking event is always logged before the share, and this class reports no result
 * through the entity's callback.
 */
package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.kr.adsutil.EfunKrAdsUtils;
import com.talnora.krui.inter.EfunManager;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * Kakao分享  包含下载地址
 */
public class EfunShareKakao extends EfunBaseProduct implements IEfunShare {

  @Override
  public void share(final Activity activity, final EfunShareEntity entity) {
    //韩国打点
    EfunKrAdsUtils.getInstance().trackEvent(activity, "kakao_share", "kakao_share", "", "", "", "", "");
    EfunManager.init(activity)
        .efunKakaoShareWidthDownload(activity, entity.getShareDescription(), entity.getShareLinkUrl(),
            entity.getShareDownloadTxt());
  }

  @Override
  public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
    // Always reports Kakao as unavailable, so callers get false whatever share type they ask
    // about.
    return false;
  }
}

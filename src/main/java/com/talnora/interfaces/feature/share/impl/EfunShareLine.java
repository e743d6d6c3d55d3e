package com.talnora.interfaces.feature.share.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talnora.core.tools.ApkUtil;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunToast;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.share.EfunShare;
import com.talnora.interfaces.feature.share.IEfunShare;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * line分享
 */
public class EfunShareLine extends EfunBaseProduct implements IEfunShare {

  /**
   * Request code used only for picture shares.
   */
  private static final int SHARE_LINE = 1116;

  private EfunShareCallback efunShareLineCallback = null;

  @Override
  public void share(final Activity activity, final EfunShareEntity entity) {
    String shareLineContent = entity.getShareDescription();
    String shareLineUrl = entity.getShareLinkUrl();
    String shareLinePicturePath = entity.getShareLocalPictureUrl();


    Uri uri;
    if (ApkUtil.isInstallApp(activity, "jp.naver.line.android")) {
      // Stored before any intent starts and only when LINE is installed; if there is neither a
      // picture path nor a description, no intent starts but the stored callback is still
      // replaced.
      efunShareLineCallback = entity.getEfunShareCallback();
      if (!TextUtils.isEmpty(shareLinePicturePath)) {
        String uriOfFile = "line://msg/image/" + entity.getShareLocalPictureUrl();
        uri = Uri.parse(uriOfFile);
        Intent sharePic = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivityForResult(sharePic, SHARE_LINE);

      } else if (!TextUtils.isEmpty(shareLineContent)) {
        String uriOfContent = "line://msg/text/";
        if (!TextUtils.isEmpty(shareLineUrl)) {
          shareLineContent += " " + shareLineUrl;
        }
        uriOfContent += shareLineContent;
        uri = Uri.parse(uriOfContent);
        Intent shareContent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivityForResult(shareContent, EfunShare.SHARE_LINE);
      }

    } else {
      EfunToast.showS(activity, "The app is not installed");
      EfunLogUtil.logD("没有安装line");
    }
  }

  @Override
  public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
    return ApkUtil.isInstallApp(activity, "jp.naver.line.android");
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    // Only the text share's request code reports success, and it does so whatever resultCode holds.
    if (requestCode == EfunShare.SHARE_LINE) {
      efunShareLineCallback.onShareSuccess(null);
    }
  }


}

/*
 * Entry point for sharing: each main-thread share call asks EfunShareFactory for a delegate built
 * from the activity and entity, keeps it, and hands the call to it. Because the delegate is kept,
 * later onActivityResult calls reach the delegate of the most recent share. A share requested from
 * any other thread is not dispatched; showMsg is called instead. onApplicationCreate sets up VK
 * only when EfunSDKUtil reports VK as integrated.
 */
package com.talnora.interfaces.feature.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.util.EfunSDKUtil;
import com.talnora.vk.sdk.entrance.VkManager;

/**
 * 分享接口暴露
 */
public class EfunShare extends EfunBaseDelegate implements IEfunShare {

  public static final int SHARE_GPLUS = 3680;

  public static final int SHARE_TWITTER = 3681;

  public static final int SHARE_WECHAT = 3682;
  public static final int SHARE_WHATSAPP = 3683;
  public static final int SHARE_LINE = 3684;
  public static final int SHARE_INSTARRAM = 3685;

  /**
   * Set only by share, so it is null until the first main-thread share, and onActivityResult does
   * nothing before then.
   */
  private IEfunShare mEfunShareDelegate;

  @Override
  public void init(Activity act) {

  }

  @Override
  public void onApplicationCreate(Context applicationContext) {
    if (EfunSDKUtil.isVKImp(applicationContext)) {
      VkManager.getInstance().vkInit(applicationContext);
    }

  }

  @Override
  public void share(final Activity activity, final EfunShareEntity entity) {
    if (!isMainThread()) {
      showMsg(activity);
    } else {
      mEfunShareDelegate = EfunShareFactory.getInstance().create(activity, entity);
      mEfunShareDelegate.share(activity, entity);
    }
  }

  @Override
  public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
    // Placeholder entity that carries only the share type, so the factory can pick a delegate; the
    // delegate built here is not stored, which leaves mEfunShareDelegate untouched.
    EfunShareEntity entity = new EfunShareEntity(shareType, null, null, null, null, null, null,
        false, null, null, null, null);
    IEfunShare delegate = EfunShareFactory.getInstance().create(activity, entity);
    return delegate.shouldShareWithType(activity, shareType);
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (null != mEfunShareDelegate) {
      mEfunShareDelegate.onActivityResult(activity, requestCode, resultCode, data);
    }
  }
}

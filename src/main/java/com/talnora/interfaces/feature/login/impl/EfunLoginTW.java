/*
 * Account flow for a third region built on the static EfunUIFunction calls for login, logout and
 * the account manager. Phone binding splits in two: it either opens the integrated platform's
 * personal page or checks the bind state. The personal page opens only when the integrate_platform
 * resource is Y. User center and restart do nothing, and activity results go to the base class.
 */
package com.talnora.interfaces.feature.login.impl;

import android.app.Activity;
import android.content.Intent;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.login.IEfunLogin;
import com.talnora.os.sdk.phone.EfunCheckBindPhone;
import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;
import com.talnora.tc.entrance.EfunUIFunction;
import com.efuntw.platform.entrance.PlatformManager;

/**
 * @ClassName EfunLoginTW
 * @Description 台湾账号体现
 */
public class EfunLoginTW extends EfunBaseProduct implements IEfunLogin {
    @Override
    public void login(Activity activity, EfunLoginEntity entity) {
        // The entity's show-notice flag controls the notice shown with login; the login callback
        // is passed on unchanged.
        EfunUIFunction.efunLogin(activity, entity.getShowNotice(), entity.getEfunLoginCallback());
    }

    @Override
    public void logout(Activity activity, EfunLogoutEntity entity) {
        // Only the activity is passed, so a logout callback set on the entity is never called from
        // here.
        EfunUIFunction.efunLogout(activity);
    }

    @Override
    public void userCenter(Activity activity, EfunUserCenterEntity entity) {

    }

    @Override
    public void bindPhone(Activity activity, EfunBindPhoneEntity entity) {
        // The bind type selects the branch; a type that matches neither constant does nothing.
        if (entity.getBindPhoneType() == EfunBindPhoneEntity.BIND_PHONE_TYPE_BIND) {
            // A missing close callback is only logged, and the call still goes ahead with null.
            if (entity.getOnEfunPageCloseCallBack() == null) {
                EfunLogUtil.logE("efun", "绑定手机功能传入的OnEfunPageCloseCallBack参数为空!!!");
            }
            //判断是否对接平台
            String integratePlatform = EfunResourceUtil.findStringByName(activity, "integrate_platform").toUpperCase();
            // The check ignores case; when the value is not Y, the bind request ends silently with
            // no page shown.
            if ("Y".equals(integratePlatform)) {
                //平台显示个人中心
                PlatformManager.getInstance().startPersionPage(activity, entity.getOnEfunPageCloseCallBack());
            }
        } else if (entity.getBindPhoneType() == EfunBindPhoneEntity.BIND_PHONE_TYPE_CHECK) {
            if (entity.getOnEfunBindPhoneStateCallback() == null) {
                EfunLogUtil.logE("efun", "绑定手机功能传入的OnEfunBindPhoneStateCallback参数为空!!!");
            }
            // Checks the bind state for the entity's user id and reports it through the state
            // callback, which may be null as logged above.
            EfunCheckBindPhone.checkBainPhone(activity, entity.getUserId(), entity.getOnEfunBindPhoneStateCallback());
        }
    }

    @Override
    public void restartGame(Activity activity, EfunLoginEntity entity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void systemSetting(Activity activity, EfunSettingEntity entity) {
        EfunSystemSettingCallback listener = entity.getEfunSettingCallBack();
        // The entity's settings callback goes straight to the account manager, which reports back
        // through it.
        EfunUIFunction.startAccountManager(activity, listener);
    }
}

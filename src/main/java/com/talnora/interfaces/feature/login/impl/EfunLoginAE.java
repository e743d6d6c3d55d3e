/*
 * Account flow for one region that hands login, logout and account settings to the
 * EfunLoginPlatform singleton; user center, phone binding and game restart do nothing. Login first
 * writes the recommend flag and SDK language into the Controls singleton, so they are set before
 * the platform login starts. Logout and settings end the same way: when the platform reports it is
 * done, the integrated platform is destroyed if the integrate_platform resource says Y, and then
 * the caller's callback, if one is set, is notified.
 */
package com.talnora.interfaces.feature.login.impl;

import android.app.Activity;

import com.eee.plat.PlatformManager;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.login.IEfunLogin;
import com.talnora.os.control.Controls;
import com.talnora.os.login.entrance.EfunLoginPlatform;
import com.talnora.os.uicallback.EfunUICallBack;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;

/**
 * @ClassName EfunLoginAE
 * @Description 阿联酋、中东账号体系
 */
public class EfunLoginAE extends EfunBaseProduct implements IEfunLogin {
    @Override
    public void login(final Activity activity, EfunLoginEntity entity) {
        // Only an exact, case-sensitive "Y" turns the recommend flag on; any other value leaves
        // Controls untouched, so a true set earlier is never reset here.
        String isShowGoogleRecommend = EfunResourceUtil.findStringByName(activity, "efunGoogleRecommend");
        if (isShowGoogleRecommend.equals("Y")) {
            Controls.instance().setShowGoogleRecommend(true);
        }
        Controls.instance().setAssignLanguage(EfunResConfiguration.getSDKLanguage(activity));
        // The entity's auto-login type and callback are passed through unchanged, so the login
        // result reaches the caller without going through this class.
        EfunLoginPlatform.getInstance().login(activity, entity.getAutoLoginType(), entity.getEfunLoginCallback());
    }

    @Override
    public void logout(final Activity activity, final EfunLogoutEntity entity) {
        EfunLoginPlatform.getInstance().logout(activity, new EfunUICallBack.EfunUiLogoutCallBack() {
            @Override
            public void callback() {
                // The value is upper-cased first, so both "y" and "Y" trigger the teardown, unlike
                // the case-sensitive check in login.
                String platform = EfunResourceUtil.findStringByName(activity, "integrate_platform").toUpperCase();
                if ("Y".equals(platform)) {//对接平台时销毁平台
                    PlatformManager.getInstance().destory(activity);
                }
                // The teardown runs before afterLogout, so the caller's callback runs after the
                // platform has been destroyed.
                if(entity.getEfunLogoutCallBack()!=null){
                    entity.getEfunLogoutCallBack().afterLogout();
                }
            }
        });
    }

    /**
     * Calls here return without any action, as do bindPhone and restartGame.
     */
    @Override
    public void userCenter(Activity activity, EfunUserCenterEntity entity) {
    }

    @Override
    public void bindPhone(Activity activity, EfunBindPhoneEntity entity) {
    }

    @Override
    public void systemSetting(final Activity activity, final EfunSettingEntity entity) {
        EfunLoginPlatform.getInstance().accountSetting(activity, new EfunUICallBack.EfunUiLogoutCallBack() {
            @Override
            public void callback() {
                String platform = EfunResourceUtil.findStringByName(activity, "integrate_platform").toUpperCase();
                if ("Y".equals(platform)) {
                    PlatformManager.getInstance().destory(activity);
                }
                if (entity.getEfunSettingCallBack() != null) {
                    // Once the settings page finishes and the same teardown as logout has run, the
                    // caller gets onProcessFinished with 1 and a null second argument.
                    entity.getEfunSettingCallBack().onProcessFinished(1, null);
                }
            }
        });
    }

    @Override
    public void restartGame(Activity activity, EfunLoginEntity entity) {
    }
}

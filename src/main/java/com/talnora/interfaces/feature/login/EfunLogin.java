/*
 * Entry point for account features: each public call checks that it runs on the main thread, asks
 * EfunLoginFactory for the market's IEfunLogin and forwards to it. The instance created last is
 * kept so that onActivityResult can reach it.
 */
package com.talnora.interfaces.feature.login;

import android.app.Activity;
import android.content.Intent;

import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;

public class EfunLogin extends EfunBaseDelegate implements IEfunLogin {

    /**
     * Replaced on every call that passes the thread check, so activity results go to the
     * implementation created most recently.
     */
    private IEfunLogin mEfunLogin;

    @Override
    public void init(Activity act) {
    }

    @Override
    public void login(Activity activity, EfunLoginEntity entity) {

        // Off the main thread, showMsg is called and the request is dropped; no factory call or
        // forwarding happens.
        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        // login and logout pass their entity to create; the other calls use the overload that
        // takes only the activity.
        mEfunLogin = EfunLoginFactory.getInstance().create(activity,entity);
        mEfunLogin.login(activity, entity);
    }

    @Override
    public void logout(Activity activity, EfunLogoutEntity entity) {

        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity,entity);
        mEfunLogin.logout(activity, entity);
    }

    @Override
    public void userCenter(Activity activity, EfunUserCenterEntity entity) {

        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity);
        mEfunLogin.userCenter(activity, entity);
    }

    @Override
    public void bindPhone(Activity activity, EfunBindPhoneEntity entity) {

        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity);
        mEfunLogin.bindPhone(activity, entity);
    }

    @Override
    public void systemSetting(Activity activity, EfunSettingEntity entity) {

        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity);
        mEfunLogin.systemSetting(activity, entity);
    }

    @Override
    public void restartGame(Activity activity, EfunLoginEntity entity) {

        if (!isMainThread()) {
            showMsg(activity);
            return;
        }
        mEfunLogin = EfunLoginFactory.getInstance().create(activity);
        mEfunLogin.restartGame(activity, entity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // If no feature call has created an implementation yet, the result is ignored.
        if (mEfunLogin != null) {
            mEfunLogin.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}

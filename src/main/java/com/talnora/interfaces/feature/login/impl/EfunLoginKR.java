/*
 * Account flow for another region that forwards each request to the EfunManager returned by
 * init(activity), fetched again on every call, so this class stores no manager. Login, logout,
 * user center, phone binding and restart pass the entity's callbacks and fields straight through;
 * system settings does nothing.
 */
package com.talnora.interfaces.feature.login.impl;

import android.app.Activity;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.login.IEfunLogin;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.krui.inter.EfunManager;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;

/**
 * @ClassName EfunLoginKR
 * @Description 韩国账号体现
 */
public class EfunLoginKR extends EfunBaseProduct implements IEfunLogin {
    @Override
    public void login(Activity activity, EfunLoginEntity entity) {
        // The auto-login choice comes from EfunConfigUtil and not from the login entity, so the
        // entity's own auto-login type has no effect here.
        EfunManager.init(activity).efunBaseLogin(entity.getEfunLoginCallback(), EfunConfigUtil.isAutoLogin(activity));
    }

    @Override
    public void logout(Activity activity, EfunLogoutEntity entity) {
        EfunManager.init(activity).efunLoginOut(activity, entity.getEfunLogoutCallBack());
    }

    @Override
    public void userCenter(Activity activity, EfunUserCenterEntity entity) {
        // The role id, role name, server code and VIP level from the entity go along with the
        // callback, so the user center works with the current role.
        EfunManager.init(activity).efunUserCenter(
                activity,
                entity.getCallback(),
                entity.getRoleId(),
                entity.getRoleName(),
                entity.getServerCode(),
                entity.getVipLevel()
        );
    }

    @Override
    public void bindPhone(Activity activity, EfunBindPhoneEntity entity) {
        // Only the server code and role id are passed; the entity's callbacks are not used for
        // this page.
        EfunManager.init(activity).efunStartBindPhoneNumberActivityWebView(activity, entity.getServerCode(), entity.getRoleId());
    }

    @Override
    public void systemSetting(Activity activity, EfunSettingEntity entity) {

    }

    @Override
    public void restartGame(Activity activity, EfunLoginEntity entity) {
        // Restart reuses the entity's login callback, so the caller learns the result through the
        // same callback as in login.
        EfunManager.init(activity).efunRestarGame(entity.getEfunLoginCallback());
    }
}

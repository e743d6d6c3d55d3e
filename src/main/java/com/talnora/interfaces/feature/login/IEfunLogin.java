/*
 * Contract for a market's login implementation, created by EfunLoginFactory from the class name
 * that LoginConfig returns; EfunLogin forwards each call here and also calls onActivityResult,
 * inherited from ILifeCircle.
 */
package com.talnora.interfaces.feature.login;

import android.app.Activity;

import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.sdk.entrance.entity.EfunBindPhoneEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunUserCenterEntity;

public interface IEfunLogin extends ILifeCircle {

    void login(Activity activity,EfunLoginEntity entity);

    void logout(Activity activity,EfunLogoutEntity entity);

    void userCenter(Activity activity,EfunUserCenterEntity entity);

    void bindPhone(Activity activity,EfunBindPhoneEntity entity);

    void systemSetting(Activity activity,EfunSettingEntity entity);

    /**
     * restartGame reuses the login entity type.
     */
    void restartGame(Activity activity,EfunLoginEntity entity);
}

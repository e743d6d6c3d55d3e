/*
 * Settings request carrying only the EfunSystemSettingCallback given to its constructor; its user
 * id is always null.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;

public class EfunSettingEntity extends EfunEntity {

    private static final long serialVersionUID = 1L;

    private EfunSystemSettingCallback efunSettingCallBack;

    public EfunSettingEntity(EfunSystemSettingCallback efunSettingCallBack) {
        super(null);
        this.efunSettingCallBack = efunSettingCallBack;
    }

    public EfunSystemSettingCallback getEfunSettingCallBack() {
        return efunSettingCallBack;
    }
}

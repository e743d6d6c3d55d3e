/*
 * Carries a phone-binding request in one of two modes kept in bindPhoneType: BIND_PHONE_TYPE_BIND
 * (1) for the interactive binding page and BIND_PHONE_TYPE_CHECK (2) for returning the binding
 * state directly. The constructor chosen sets the mode and the one callback that fits it, leaving
 * the other callback null.
 */
package com.talnora.sdk.entrance.entity;

import android.support.annotation.NonNull;

import com.talnora.os.sdk.phone.OnEfunBindPhoneStateCallback;
import com.efuntw.platform.entrance.impl.OnEfunPageCloseCallBack;

/**
 * 绑定手机实体
 */

public class EfunBindPhoneEntity extends EfunBaseEntity {

    public static final int BIND_PHONE_TYPE_BIND = 1;
    public static final int BIND_PHONE_TYPE_CHECK = 2;

    // 1 默认，界面绑定手机; 2 直接返回结果
    private int bindPhoneType = BIND_PHONE_TYPE_BIND;

    private OnEfunPageCloseCallBack onEfunPageCloseCallBack;
    private OnEfunBindPhoneStateCallback onEfunBindPhoneStateCallback;

    public EfunBindPhoneEntity(@NonNull OnEfunPageCloseCallBack onEfunPageCloseCallBack) {
        super(null);
        bindPhoneType = BIND_PHONE_TYPE_BIND;
        this.onEfunPageCloseCallBack = onEfunPageCloseCallBack;
    }

    /**
     * The only constructor that passes a user id to the base entity and the only one that selects
     * check mode, with results going to onEfunBindPhoneStateCallback.
     */
    public EfunBindPhoneEntity(String userId, @NonNull OnEfunBindPhoneStateCallback onEfunBindPhoneStateCallback) {
        super(userId);
        bindPhoneType = BIND_PHONE_TYPE_CHECK;
        this.onEfunBindPhoneStateCallback = onEfunBindPhoneStateCallback;
    }

    /**
     * Binds by role and server code instead of by callback, so both callbacks stay null unless
     * they are set later.
     */
    public EfunBindPhoneEntity(String roleId, String serverCode) {
        super(null);
        bindPhoneType = BIND_PHONE_TYPE_BIND;
        setRoleId(roleId);
        setServerCode(serverCode);
    }

    public int getBindPhoneType() {
        return bindPhoneType;
    }

    /**
     * Any int is stored as given; nothing here checks it against the two constants.
     */
    public void setBindPhoneType(int bindPhoneType) {
        this.bindPhoneType = bindPhoneType;
    }

    public OnEfunPageCloseCallBack getOnEfunPageCloseCallBack() {
        return onEfunPageCloseCallBack;
    }

    public void setOnEfunPageCloseCallBack(OnEfunPageCloseCallBack onEfunPageCloseCallBack) {
        this.onEfunPageCloseCallBack = onEfunPageCloseCallBack;
    }

    public OnEfunBindPhoneStateCallback getOnEfunBindPhoneStateCallback() {
        return onEfunBindPhoneStateCallback;
    }

    public void setOnEfunBindPhoneStateCallback(OnEfunBindPhoneStateCallback onEfunBindPhoneStateCallback) {
        this.onEfunBindPhoneStateCallback = onEfunBindPhoneStateCallback;
    }
}

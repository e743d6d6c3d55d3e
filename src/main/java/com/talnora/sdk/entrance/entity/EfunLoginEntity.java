/*
 * Bundles the login options with the OnEfunLoginListener that receives the login result. The
 * notice switch starts on, auto login starts off unless the two-argument constructor turns it on,
 * and autoLoginType stays null until it is set.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

/**
 * 登录实体
 */

public final class EfunLoginEntity extends EfunEntity {

    private static final long serialVersionUID = 1L;
    // 是否显示登录公告的开关
    private boolean isShowNotice = true;
    // 是否自动登录,点击自动登录后，在启动页面界面显示
    private boolean isAutoLogin = false;
    // 自动登录的类型（包括快速游戏，三方账号和fb账号）
    private String autoLoginType;

    private OnEfunLoginListener efunLoginCallback;

    public EfunLoginEntity(boolean isAutoLogin, OnEfunLoginListener callback) {
        super(null);
        this.isAutoLogin = isAutoLogin;
        this.efunLoginCallback = callback;
    }

    /**
     * Delegates with isAutoLogin false, so a caller who wants auto login must use the other
     * constructor or setAutoLogin.
     */
    public EfunLoginEntity(OnEfunLoginListener callback) {
        this(false, callback);
    }

    public OnEfunLoginListener getEfunLoginCallback() {
        return efunLoginCallback;
    }

    public void setEfunLoginCallback(OnEfunLoginListener efunLoginCallback) {
        this.efunLoginCallback = efunLoginCallback;
    }

    /**
     * The getter names drop the is prefix of the fields, so these pair with setShowNotice and
     * setAutoLogin.
     */
    public boolean getShowNotice() {
        return isShowNotice;
    }

    public void setShowNotice(boolean isShow) {
        this.isShowNotice = isShow;
    }

    public boolean getAutoLogin() {
        return isAutoLogin;
    }

    public void setAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public String getAutoLoginType() {
        return autoLoginType;
    }

    public void setAutoLoginType(String autoLoginType) {
        this.autoLoginType = autoLoginType;
    }
}

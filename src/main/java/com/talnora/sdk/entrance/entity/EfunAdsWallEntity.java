/*
 * Holds the settings for showing an ads wall: whether it may be called before login, a scale ratio
 * for before and for after login, a language, and an EfunAdsWeb close callback. The constructor is
 * protected, so code outside the package gets instances from the two static factories, which
 * differ only in the language they pass. After that, any field can be changed through its setter.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.web.ads.inter.EfunAdsWeb;

public class EfunAdsWallEntity extends EfunBaseEntity{
    
	private static final long serialVersionUID = 1L;
	
	private boolean callBeforeLogin = true;
	private EfunAdsWeb.CloseCallBack closeCallBack;
	
	private float beforeLoginRatio=1;
	private float afterLoginRatio=1;

    /**
     * Passes null as the base entity's single constructor argument and assigns every field here,
     * so the values declared on the fields are always replaced at construction.
     */
    protected EfunAdsWallEntity(boolean callBeforeLogin,float beforeLoginRatio,float afterLoginRatio, String language, EfunAdsWeb.CloseCallBack closeCallBack) {
		super(null);
		this.callBeforeLogin = callBeforeLogin;
		this.closeCallBack = closeCallBack;
		this.beforeLoginRatio=beforeLoginRatio;
		this.afterLoginRatio = afterLoginRatio;
		this.setLanguage(language);
	}

	public float getBeforeLoginRatio() {
		return beforeLoginRatio;
	}

	public void setBeforeLoginRatio(float beforeLoginRatio) {
		this.beforeLoginRatio = beforeLoginRatio;
	}

	public float getAfterLoginRatio() {
		return afterLoginRatio;
	}

	public void setAfterLoginRatio(float afterLoginRatio) {
		this.afterLoginRatio = afterLoginRatio;
	}

	/**
	 * 默认语言的广告墙
	 */
	public static EfunAdsWallEntity getAdsWallDefault(boolean callBeforeLogin,float beforeLoginRatio,float afterLoginRatio ,EfunAdsWeb.CloseCallBack closeCallBack) {
		// Passes an empty string as the language; use getAdsWallOfLanguage to supply one.
		return new EfunAdsWallEntity(callBeforeLogin,beforeLoginRatio,afterLoginRatio,"", closeCallBack);
	}

	/**如果需要传入游戏语言 特殊处理的话 直接使用以下signature 调用**/
	public static EfunAdsWallEntity getAdsWallOfLanguage(boolean callBeforeLogin, float beforeLoginRatio, float afterLoginRatio, String language, EfunAdsWeb.CloseCallBack closeCallBack) {
		return new EfunAdsWallEntity(callBeforeLogin,beforeLoginRatio,afterLoginRatio,language, closeCallBack);
	}

	public EfunAdsWeb.CloseCallBack getCloseCallBack() {
		return closeCallBack;
	}

	public void setCloseCallBack(EfunAdsWeb.CloseCallBack closeCallBack) {
		this.closeCallBack = closeCallBack;
	}

	public boolean isCallBeforeLogin() {
		return callBeforeLogin;
	}

	public void setCallBeforeLogin(boolean callBeforeLogin) {
		this.callBeforeLogin = callBeforeLogin;
	}

}

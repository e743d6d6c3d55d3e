/*
 * Opens a web-based ads or notice wall. It first stores the entity's before-login flag in private
 * preferences, then configures an EfunOpenWeb with the width ratios and the violation flag. It
 * seeds the URL data with the current user's id, timestamp and sign, and finally starts the wall
 * with the entity's close callback or a no-op one.
 */
package com.talnora.interfaces.feature.adswall.impl;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talnora.interfaces.common.EfunBaseProduct;
import com.talnora.interfaces.feature.adswall.IEfunAdsWall;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.krui.callback.EfunRestarGameCallback;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.web.ads.core.EfunOpenWeb;
import com.talnora.web.ads.inter.EfunAdsWeb;

public class EfunAdsWallKR extends EfunBaseProduct implements IEfunAdsWall{

    @Override
    public void openAdsWall(Activity activity, EfunAdsWallEntity entity) {
        // The flag is stored before anything else; commit in setSharedPre writes synchronously, so
        // the value is saved before the wall is started below.
        setSharedPre(activity,entity.isCallBeforeLogin());
        //将初始化获得的数据设置到adsweb中去
        EfunAdsWeb adsWeb = new EfunOpenWeb();
        adsWeb.setWebViewWidth(entity.getBeforeLoginRatio(),entity.getAfterLoginRatio());
        adsWeb.setKoreaUnauthorized(EfunConfigUtil.isViolation(activity));
        LoginParameters user= EfunRestarGameCallback.getUser(activity);
        if (user!=null){
            // The empty-string concatenation turns the id and timestamp into strings whatever
            // their types.
            EfunOpenWeb.ininUrlBean(activity, ""+user.getUserId(), ""+user.getTimestamp(), user.getSign());
        }else {
            // With no user, empty strings are passed so the URL data is still initialised.
            EfunOpenWeb.ininUrlBean(activity,"","","");
        }

        if(entity.getCloseCallBack()==null){
            // An empty callback is supplied so efunStartNoticeWall never receives a null close
            // callback.
            adsWeb.efunStartNoticeWall(activity, new EfunAdsWeb.CloseCallBack() {
                @Override
                public void webViewClosed() {

                }
            },"");
        }else{
            adsWeb.efunStartNoticeWall(activity,entity.getCloseCallBack(),"");
        }
    }

    private void setSharedPre(Activity context, boolean isSystemNotice){
        SharedPreferences prefs= context.getSharedPreferences("Efun.web.show", Context.MODE_PRIVATE); //私有数据
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isSystemNotice", isSystemNotice);
        editor.commit();
    }
}

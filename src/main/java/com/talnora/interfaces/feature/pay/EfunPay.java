/*
 * Payment entry point that picks a concrete payment implementation for each request and forwards
 * activity lifecycle events to channel SDKs. init must run before pay: it starts the blue-mobile
 * channel when configured and loads an optional purchase plug-in by reflection, which pay then
 * attaches to each entity. Each pay call builds a new delegate through EfunPayFactory and keeps it
 * in mEfunPay, so onActivityResult reaches the delegate of the latest purchase. Pause, resume and
 * destroy go to the TH-plus or blue-mobile entrance, as the EfunSDKUtil checks decide.
 */
package com.talnora.interfaces.feature.pay;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talnora.core.cipher.EfunCipher;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.talnora.googlepay.EfunGooglePay;
import com.talnora.interfaces.common.EfunBaseDelegate;
import com.talnora.os.extra.IGoolgePruch;
import com.talnora.pay.bluepay.EfunBluePayEntrance;
import com.talnora.pay.molseaplus.EfunMOLSEAPlusEntrance;
import com.talnora.sdk.entrance.entity.EfunBaseEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.util.EfunSDKUtil;

/**
 * @ClassName EfunPay
 * @Description 支付功能入口
 */
public class EfunPay extends EfunBaseDelegate implements IEfunPay {
    /**
     * Delegate from the most recent pay call; it is null until the first pay and replaced on each
     * later one.
     */
    private IEfunPay mEfunPay;
    /**
     * Optional plug-in set up in initGooglePurchase; it stays null when the class name resource is
     * empty or loading fails.
     */
    private IGoolgePruch googlePruch = null;

    private void initGooglePurchase(Activity act) {
        //初始化GooglePurchase谷歌支付

        String googlePruchClassName = EfunResourceUtil.findStringByName(act, "efungooglepruch_clsname");
        // An empty class name means no plug-in is configured, so googlePruch stays null.
        if (!TextUtils.isEmpty(googlePruchClassName)) {
            try {
                Class clazz = Class.forName(googlePruchClassName);

                if (clazz != null) {
                    // newInstance needs an accessible no-argument constructor; a missing class, a
                    // failed construction or a class that does not implement IGoolgePruch throws
                    // and ends in the catch below.
                    googlePruch = (IGoolgePruch) clazz.newInstance();
                    if (googlePruch != null) {
                        // The plug-in receives the configured game code, the preferred URL and the
                        // login user name decrypted from the LOGIN_USERNAME entry of the local
                        // database.
                        googlePruch.initGooglePurchPlugBean(new EfunCommandCallBack() {
                            @Override
                            public void cmdCallBack(EfunCommand command) {

                            }
                        }, act, EfunResConfiguration.getGameCode(act), EfunResConfiguration.getGamePreferredUrl(act), EfunCipher.decryptEfunData(EfunDatabase.getSimpleString(act, "Efun.db", "LOGIN_USERNAME")));
                    }
                }
            } catch (Exception e) {
                // Failures are only printed, so init still completes and pay runs without the
                // plug-in.
                e.printStackTrace();
            }
        }


    }

    @Override
    public void init(Activity act) {
        if (EfunSDKUtil.isBluemobileImp(act)) {
            //如果是bluemobile的初始化支付平台
            EfunBluePayEntrance.getInstance().init(act);
        }
        initGooglePurchase(act);
    }

    @Override
    public void pay(Activity activity, EfunPayEntity entity) {
        // Without a user id the request is logged and dropped, and the caller gets no callback.
        if (EfunStringUtil.isEmpty(entity.getUserId())) {
            EfunLogUtil.logE("efun", "请先进行登录操作");
            return;
        }

        // Attaching happens on every call, so only a pay that follows init carries the plug-in.
        if (googlePruch != null)
            entity.setGoolgePruch(googlePruch);

        // The factory picks the implementation from the entity; keeping it in the field lets
        // onActivityResult pass back results of a flow that leaves the activity.
        mEfunPay = EfunPayFactory.getInstance().create(activity, entity);

        mEfunPay.pay(activity, entity);
    }

    public void setRoleInfo(Activity activity, EfunBaseEntity entity) {
        String gamecode = EfunResConfiguration.getGameCode(activity);
        EfunGooglePay.setUpGooglePay(activity, entity.getUserId(), gamecode, entity.getServerCode(), entity.getRoleId(), entity.getRoleName(), entity.getRoleLevel());
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only the blue-mobile channel gets an exit call; no other channel is released here.
        if (EfunSDKUtil.isBluemobileImp(activity)) {
            //如果是bluemobile的支付平台，退出调用blueExit方法
            EfunBluePayEntrance.getInstance().blueExit();
        }
    }

    @Override
    public void onPause(Activity activity) {
        // Pause and resume reach the MOL SEA plus entrance only when the TH-plus check passes.
        if (EfunSDKUtil.isTHPlusImp(activity)) {
            EfunMOLSEAPlusEntrance.getInstance().onPause();
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (EfunSDKUtil.isTHPlusImp(activity)) {
            EfunMOLSEAPlusEntrance.getInstance().onResume();
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Before the first pay there is no delegate, so results that arrive then are dropped.
        if (mEfunPay != null) {
            mEfunPay.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}

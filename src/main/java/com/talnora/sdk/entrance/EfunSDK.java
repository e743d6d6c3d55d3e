/*
 * Holds one eagerly built instance. Its initial call creates the login, pay, track and web
 * objects, calls init on each, and keeps them in a list. Feature calls go straight to the matching
 * object, while each lifecycle method walks the list so that every feature sees the same activity
 * event.
 */
package com.talnora.sdk.entrance;

import android.app.Activity;
import android.content.Intent;

import com.eee.plat.PlatformManager;
import com.talnora.interfaces.common.ILifeCircle;
import com.talnora.interfaces.feature.login.EfunLogin;
import com.talnora.interfaces.feature.pay.EfunPay;
import com.talnora.interfaces.feature.track.EfunTrack;
import com.talnora.interfaces.feature.web.EfunWebPage;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;

import java.util.Arrays;
import java.util.List;

/**
 * SDK entrance for the game: routes each call to its feature and forwards the activity
 * lifecycle to all of them. initial must run before any other call.
 */
public class EfunSDK {

    /**
     * Built when the class loads, so getInstance needs no null check and always returns this
     * object.
     */
    private static final EfunSDK instance = new EfunSDK();

    private EfunLogin mEfunLogin;
    private EfunPay mEfunPay;
    private EfunTrack mEfunTrack;
    private EfunWebPage mEfunWebPage;
    /**
     * A fixed-size list from Arrays.asList in the order login, pay, track, web, and lifecycle
     * events reach the features in that order.
     */
    private List<ILifeCircle> mDelegates;

    public static EfunSDK getInstance() {
        return instance;
    }

    private EfunSDK() {
    }

    /**
     * Calling this again replaces all four features with new objects and runs init on each; the
     * old objects get no further lifecycle calls.
     */
    public void initial(Activity activity) {
        mEfunLogin = new EfunLogin();
        mEfunPay = new EfunPay();
        mEfunTrack = new EfunTrack();
        mEfunWebPage = new EfunWebPage();
        mDelegates = Arrays.<ILifeCircle>asList(mEfunLogin, mEfunPay, mEfunTrack, mEfunWebPage);
        for (ILifeCircle delegate : mDelegates) {
            delegate.init(activity);
        }
    }

    public void efunLogin(Activity activity, EfunLoginEntity entity) {
        mEfunLogin.login(activity, entity);
    }

    public void efunLogout(Activity activity, EfunLogoutEntity entity) {
        mEfunLogin.logout(activity, entity);
    }

    public void efunPay(Activity activity, EfunPayEntity entity) {
        mEfunPay.pay(activity, entity);
    }

    public void efunTrackingEvent(Activity activity, EfunTrackingEventEntity entity) {
        mEfunTrack.trackingEvent(activity, entity);
    }

    public void efunOpenWebPage(Activity activity, EfunWebPageEntity entity) {
        mEfunWebPage.openWebView(activity, entity);
    }

    /**
     * Goes to PlatformManager rather than to a feature object, so it uses none of the fields set
     * by initial and gets no lifecycle forwarding.
     */
    public void efunPlatformByStatu(Activity activity, EfunPlatformEntity entity) {
        PlatformManager.getInstance().platformByStatu(activity, entity);
    }

    /**
     * These loops dereference mDelegates, which stays null until initial runs, so calling them
     * earlier throws NullPointerException.
     */
    public void onStart(Activity activity) {
        for (ILifeCircle delegate : mDelegates) {
            delegate.onStart(activity);
        }
    }

    public void onResume(Activity activity) {
        for (ILifeCircle delegate : mDelegates) {
            delegate.onResume(activity);
        }
    }

    public void onPause(Activity activity) {
        for (ILifeCircle delegate : mDelegates) {
            delegate.onPause(activity);
        }
    }

    public void onDestroy(Activity activity) {
        for (ILifeCircle delegate : mDelegates) {
            delegate.onDestroy(activity);
        }
    }

    /**
     * The same requestCode, resultCode and data reach all four features unfiltered, so each
     * feature has to tell results apart itself.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ILifeCircle delegate : mDelegates) {
            delegate.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}

// Stand-in for the publisher's overseas sign-in SDK: signs the local account in and out.
package com.talnora.os.login.entrance;

import android.app.Activity;
import android.util.Log;

import com.talnora.os.uicallback.EfunUICallBack;
import com.talnora.platform.login.comm.LocalAccount;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginPlatform {

    private static final String TAG = "EfunLoginPlatform";
    private static final EfunLoginPlatform INSTANCE = new EfunLoginPlatform();

    public static EfunLoginPlatform getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity, String autoLoginType, OnEfunLoginListener listener) {
        Log.d(TAG, "login autoLoginType=" + autoLoginType);
        listener.onFinishLoginProcess(LocalAccount.signIn(activity));
    }

    public void logout(Activity activity, EfunUICallBack.EfunUiLogoutCallBack callBack) {
        Log.d(TAG, "logout");
        LocalAccount.signOut(activity);
        callBack.callback();
    }

    /**
     * No account screen here: it counts as closed at once.
     */
    public void accountSetting(Activity activity, EfunUICallBack.EfunUiLogoutCallBack callBack) {
        Log.d(TAG, "accountSetting");
        callBack.callback();
    }
}

// Stand-in for the publisher's Taiwan sign-in SDK: signs the local account in and out.
package com.talnora.tc.entrance;

import android.app.Activity;
import android.util.Log;

import com.talnora.platform.login.comm.LocalAccount;
import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;

public class EfunUIFunction {

    private static final String TAG = "EfunUIFunction";

    public static void efunLogin(Activity activity, boolean showNotice, OnEfunLoginListener listener) {
        Log.d(TAG, "efunLogin showNotice=" + showNotice);
        listener.onFinishLoginProcess(LocalAccount.signIn(activity));
    }

    public static void efunLogout(Activity activity) {
        Log.d(TAG, "efunLogout");
        LocalAccount.signOut(activity);
    }

    /**
     * No account manager here: it counts as closed at once.
     */
    public static void startAccountManager(Activity activity, EfunSystemSettingCallback callback) {
        Log.d(TAG, "startAccountManager");
        if (callback != null) {
            callback.onProcessFinished(1, null);
        }
    }
}

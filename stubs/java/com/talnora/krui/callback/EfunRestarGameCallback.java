// Stand-in for the publisher's Korean sign-in SDK: hands out the signed-in local account.
package com.talnora.krui.callback;

import android.app.Activity;

import com.talnora.platform.login.comm.LocalAccount;
import com.talnora.platform.login.comm.bean.LoginParameters;

public class EfunRestarGameCallback {

    /**
     * The signed-in user, or null.
     */
    public static LoginParameters getUser(Activity activity) {
        return LocalAccount.current(activity);
    }
}

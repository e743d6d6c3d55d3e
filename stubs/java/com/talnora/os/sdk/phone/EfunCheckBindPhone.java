// Stand-in for the publisher's phone-binding check: logs the request.
package com.talnora.os.sdk.phone;

import android.app.Activity;
import android.util.Log;

public class EfunCheckBindPhone {

    public static void checkBainPhone(Activity activity, String userId, OnEfunBindPhoneStateCallback callback) {
        Log.d("EfunCheckBindPhone", "checkBainPhone userId=" + userId);
    }
}

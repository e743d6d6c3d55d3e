// Stand-in for the publisher's permission pop-up: logs it, and it finishes at once.
package com.talnora.permission.popup;

import android.app.Activity;
import android.util.Log;

import com.talnora.permission.popup.callback.EfunPermissionPopupCallback;

public class PermissionDialog {

    public static void popupPermissionDialog(Activity activity, EfunPermissionPopupCallback callback) {
        Log.d("PermissionDialog", "popupPermissionDialog");
        callback.onFinish();
    }
}

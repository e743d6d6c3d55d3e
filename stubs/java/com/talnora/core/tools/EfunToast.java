// Stand-in for the publisher's toast helper: shows a short Toast.
package com.talnora.core.tools;

import android.app.Activity;
import android.widget.Toast;

public class EfunToast {

    public static void showS(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}

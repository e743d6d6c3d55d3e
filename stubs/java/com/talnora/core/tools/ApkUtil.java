// Stand-in for the publisher's package helper: asks the PackageManager whether an app is installed.
package com.talnora.core.tools;

import android.app.Activity;
import android.content.pm.PackageManager;

public class ApkUtil {

    public static boolean isInstallApp(Activity activity, String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

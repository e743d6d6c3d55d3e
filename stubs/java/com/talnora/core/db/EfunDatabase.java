// Stand-in for the publisher's key-value store: reads SharedPreferences.
package com.talnora.core.db;

import android.app.Activity;
import android.content.Context;

public class EfunDatabase {

    public static String getSimpleString(Activity activity, String dbName, String key) {
        return activity.getSharedPreferences(dbName, Context.MODE_PRIVATE).getString(key, "");
    }
}

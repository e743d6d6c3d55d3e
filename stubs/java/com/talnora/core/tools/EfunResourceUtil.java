// Stand-in for the publisher's resource helper: looks string resources up by name.
package com.talnora.core.tools;

import android.content.Context;

public class EfunResourceUtil {

    /**
     * The string resource called name, or "" when the app has none.
     */
    public static String findStringByName(Context context, String name) {
        int id = findStringIdByName(context, name);
        return id == 0 ? "" : context.getString(id);
    }

    public static int findStringIdByName(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}

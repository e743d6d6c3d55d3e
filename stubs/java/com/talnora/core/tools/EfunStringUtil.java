// Stand-in for the publisher's string helper.
package com.talnora.core.tools;

import android.text.TextUtils;

public class EfunStringUtil {

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }
}

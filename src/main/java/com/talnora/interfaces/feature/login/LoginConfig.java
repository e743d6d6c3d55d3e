/*
 * Maps a LoginType to the fully qualified class name that EfunLoginFactory instantiates, and
 * throws when the type is missing.
 */
package com.talnora.interfaces.feature.login;

import com.talnora.core.tools.EfunLogUtil;

public class LoginConfig {

    private static final  String TAG = LoginConfig.class.getSimpleName();
    private static final String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.login.impl.";
    private static final String CLASS_NAME_LOGIN_KR = CLASS_PACKAGE_NAME + "EfunLoginKR";
    private static final String CLASS_NAME_LOGIN_TW = CLASS_PACKAGE_NAME + "EfunLoginTW";
    private static final String CLASS_NAME_LOGIN_AE = CLASS_PACKAGE_NAME + "EfunLoginAE";
    public static String getLoginClassName(EfunLoginFactory.LoginType loginType) {

        // A null type means the market code was not recognised; the error is logged before
        // throwing.
        if (loginType == null) {
            EfunLogUtil.logE(TAG + ":LoginType 没有初始化！！！");
            throw new RuntimeException("配置有误！！");
        } else {
            switch (loginType) {
                case AE:
                    return CLASS_NAME_LOGIN_AE;
                case KR:
                    return CLASS_NAME_LOGIN_KR;
                case HT:
                    // HT maps to the class whose name ends in TW.
                    return CLASS_NAME_LOGIN_TW;
                default:
                    // Reached only if a new LoginType is added without a matching case here.
                    throw new RuntimeException("配置有误！！");
            }
        }
    }

}

/*
 * Maps each payment type to the fully qualified name of its handler class in the pay.impl package,
 * returned as a string. Several types share one handler. A null type and a type with no case both
 * end in a RuntimeException, so each new EfunPayType value needs a matching case here.
 */
package com.talnora.interfaces.feature.pay;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.sdk.entrance.constant.EfunPayType;

public class PayConfig {

    private static final String TAG = PayConfig.class.getSimpleName();

    /**
     * The names are plain strings, so moving or renaming a handler class must be matched here;
     * nothing in this class checks that the class exists.
     */
    private static final String CLASS_PACKAGE_NAME = "com.talnora.interfaces.feature.pay.impl.";
    private static final String CLASS_NAME_GOOGLE_PAY = CLASS_PACKAGE_NAME + "EfunPayGoogle";
    private static final String CLASS_NAME_THIRD_PLATFORM = CLASS_PACKAGE_NAME + "EfunPayThirdPlatform";
    private static final String CLASS_NAME_TSTORE = CLASS_PACKAGE_NAME + "EfunPayTstore";

    private static final String CLASS_NAME_CULTURELAND = CLASS_PACKAGE_NAME + "EfunPayCulstore";

    private static final String CLASS_NAME_MIMO_PAY = CLASS_PACKAGE_NAME + "EfunPayMP";
    private static final String CLASS_NAME_FORTUMO = CLASS_PACKAGE_NAME + "EfunPayFTM";

    private static final String CLASS_NAME_BLUE_MOBILE = CLASS_PACKAGE_NAME + "EfunPayBM";
    private static final String CLASS_NAME_TH_PLUS = CLASS_PACKAGE_NAME + "EfunPayThPlus";


    /**
     * Example: PAY_MP_UPOINT falls through to the MP group and returns
     * com.talnora.interfaces.feature.pay.impl.EfunPayMP.
     */
    public static String getPayClassName(EfunPayType payType) {
        // A null type is logged and then thrown, so callers get an exception, never a null name.
        if (payType == null) {
            EfunLogUtil.logE(TAG + ":payType 没有初始化！！！");
            throw new RuntimeException("配置有误！！");
        }
        String className;
        switch (payType) {
            // Both Google types share one handler class.
            case PAY_GOOGLE:
            case PAY_GOOGLE_WEB:
                className = CLASS_NAME_GOOGLE_PAY;
                break;
            case PAY_TSTROE:
                className = CLASS_NAME_TSTORE;
                break;
            case PAY_CULTURELAND:
                className = CLASS_NAME_CULTURELAND;
                break;
            case PAY_MP_ATM_BCA:
            case PAY_MP_UPOINT:
            case PAY_MP_ATM_BERSAMA:
            case PAY_MP_XL_AIRTIME:
                className = CLASS_NAME_MIMO_PAY;
                break;
            case PAY_FTM:
                className = CLASS_NAME_FORTUMO;
                break;
            case PAY_THIRD_PLATFORM:
                className = CLASS_NAME_THIRD_PLATFORM;
                break;
            // All sixteen blue-mobile card, SMS and offline types fall through to one handler.
            case PAY_BM_12CALL:
            case PAY_BM_TRUEMONEY:
            case PAY_BM_SMS:
            case PAY_BM_HAPPY:
            case PAY_BM_SMS_XL:
            case PAY_BM_SMS_TELKOMSEL:
            case PAY_BM_CARD_MOGPLAY:
            case PAY_BM_CARD_TELKOMSEL:
            case PAY_BM_OFFLINE_ATM:
            case PAY_BM_OFFLINE_OTC:
            case PAY_BM_SMS_VN:
            case PAY_BM_CARD_HOPE:
            case PAY_BM_CARD_MOBIFONE:
            case PAY_BM_CARD_VIETTEL:
            case PAY_BM_CARD_VINAFONE:
            case PAY_BM_CARD_VTC:
                className = CLASS_NAME_BLUE_MOBILE;
                break;
            // The six TH-plus card and SMS types likewise share one handler.
            case PAY_THPLUS_CARD_12CALL:
            case PAY_THPLUS_CARD_HAPPY:
            case PAY_THPLUS_CARD_MOLPOINTS:
            case PAY_THPLUS_CARD_TRUEMONEY:
            case PAY_THPLUS_CARDS:
            case PAY_THPLUS_SMS:
                className = CLASS_NAME_TH_PLUS;
                break;
            default:
                // A type with no case, including one added to the enum later, fails here at
                // runtime and not at compile time.
                throw new RuntimeException("配置有误！！");
        }
        return className;
    }
}

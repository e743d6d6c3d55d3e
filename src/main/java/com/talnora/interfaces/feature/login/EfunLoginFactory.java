/*
 * Resolves the market's IEfunLogin by reflection. The market code from config is mapped to a
 * LoginType, LoginConfig turns that into a class name, and BaseFactory.invoke builds the object,
 * which must implement IEfunLogin. The three create overloads differ only in their parameters and
 * run the same steps.
 */
package com.talnora.interfaces.feature.login;

import android.app.Activity;
import android.content.Context;

import com.talnora.interfaces.common.BaseFactory;
import com.talnora.interfaces.util.EfunConfigUtil;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;

public class EfunLoginFactory extends BaseFactory {

    /**
     * A lazily created singleton; getInstance does no locking.
     */
    private static EfunLoginFactory instance;
    private LoginType mLoginType;


    public static EfunLoginFactory getInstance(){

        if (instance==null){
            instance = new EfunLoginFactory();
        }

        return instance ;
    }

    /**
     * The entity parameter is not used here.
     */
    public IEfunLogin create(Activity act, EfunLoginEntity entity) {

        initLoginType(act);
        String clazzName = LoginConfig.getLoginClassName(mLoginType);
        Object obj = invoke(clazzName);
        // instanceof is also false for null, so a failed invoke ends in this same exception.
        if (!(obj instanceof IEfunLogin)) {
            throw new RuntimeException("Class not found!!" + "ClassName:" + clazzName);
        }
        return (IEfunLogin) obj;
    }

    private void initLoginType(Context cxt) {
        // The type is cached after the first match, so later config changes are ignored; an
        // unmatched code leaves it null, and the check runs again on the next call.
        if (mLoginType == null) {

            String marketCode = EfunConfigUtil.getMarketCodeConfig(cxt);

            switch (marketCode) {
                case "KR":
                    mLoginType = LoginType.KR;
                    break;
                // HT is later resolved to the EfunLoginTW class name.
                case "HT":
                    mLoginType = LoginType.HT;
                    break;
                case "AE":
                    mLoginType = LoginType.AE;
                    break;
                // Any other code, such as "US", leaves mLoginType null, and LoginConfig then
                // throws.
                default:
                    break;
            }
        }
    }

    public IEfunLogin create(Activity act, EfunLogoutEntity entity) {
        initLoginType(act);

        String clazzName = LoginConfig.getLoginClassName(mLoginType);
        Object obj = invoke(clazzName);
        if (!(obj instanceof IEfunLogin)) {
            throw new RuntimeException("Class not found!!" + "ClassName:" + clazzName);
        }
        return (IEfunLogin) obj;
    }

    public IEfunLogin create(Activity act) {

        initLoginType(act);


        String clazzName = LoginConfig.getLoginClassName(mLoginType);
        Object obj = invoke(clazzName);
        if (!(obj instanceof IEfunLogin)) {
            throw new RuntimeException("Class not found!!" + "ClassName:" + clazzName);
        }
        return (IEfunLogin) obj;
    }



    public enum LoginType {
        AE, KR, HT
    }
}

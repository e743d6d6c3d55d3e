// Stand-in for the publisher's Google purchase plugin interface.
package com.talnora.os.extra;

import android.app.Activity;

import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.sdk.entrance.entity.EfunPayEntity;

public interface IGoolgePruch {

    void initGooglePurchPlugBean(EfunCommandCallBack callBack, Activity activity, String gameCode,
                                 String preferredUrl, String userName);

    void pay(Activity activity, EfunPayEntity entity);
}

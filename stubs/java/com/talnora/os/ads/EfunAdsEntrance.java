// Stand-in for the publisher's ads module: logs the purchase events.
package com.talnora.os.ads;

import android.content.Context;
import android.util.Log;

public class EfunAdsEntrance {

    private static final EfunAdsEntrance INSTANCE = new EfunAdsEntrance();

    public static EfunAdsEntrance getInstance(Context context) {
        return INSTANCE;
    }

    public void efunFbLogPurchase(Context context, String sku, String price) {
        Log.d("EfunAdsEntrance", "efunFbLogPurchase sku=" + sku + " price=" + price);
    }
}

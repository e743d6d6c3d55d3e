/*
 * Static helpers for payment settings read from app resources. One lookup turns a product id into
 * its price, stone count and picture name through parallel string arrays. Switches gate induced
 * pay, the payment dialog and purchase events for ad tracking. Each switch reads a string
 * resource, trims it, upper-cases it and compares it with a fixed word, and the two tracking
 * methods send an event only when their switch is on.
 */
package com.talnora.interfaces.feature.pay;

import android.content.Context;

import com.talnora.ads.appsflyer.EfunAF;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.os.ads.EfunAdsEntrance;

import java.util.Arrays;
import java.util.List;

public class EfunPayUtil {

    public static final String KEY_EFUN_INDUCE_PAY = "efun_induce_pay";
    public static final String KEY_EFUN_PAY_DIALOG = "isShowPayDialog";
    public static final String KEY_EFUN_FB_PURCHASE_TRACK = "efunFbPurchase";
    public static final String KEY_EFUN_AF_PURCHASE_TRACK = "efunAppsflyerPurchase";

    /**
     * Length and slot indexes of the array returned by getPayItemKr: price at 0, stone count at 1,
     * picture name at 2.
     */
    public static final int PAY_CONFIG_ARRAY_LENGTH_KR = 3;
    public static final int INDEX_PAY_MONEY = 0;
    public static final int INDEX_PAY_STONE = 1;
    public static final int INDEX_PIC_RES_ID = 2;

    /**
     * Returns null for a null or empty id, an id not in the list, a short parallel array or an
     * unsupported picture extension. payItemIds must name a string-array resource; otherwise
     * getIdentifier gives 0 and getStringArray throws outside the try.
     */
    public static String[] getPayItemKr(Context cxt, String payId, String payItemIds) {
        String[] payItem;
        if (payId == null || "".equals(payId)) {
            EfunLogUtil.logE("efun", "原厂输入储值品项为null或空字符串");
            return null;
        } else {
            int index = -1;
            String[] ids = cxt.getResources().getStringArray(cxt.getResources().getIdentifier(payItemIds, "array", cxt.getPackageName()));
            List<String> idList = Arrays.asList(ids);
            // indexOf returns the first match, so with duplicate ids the first entry wins; for ids
            // {"p1","p2"} and payId "p2", the index is 1 and the result is element 1 of the money,
            // stone and picture arrays.
            if (idList.contains(payId)) {
                index = idList.indexOf(payId);
            } else {
                EfunLogUtil.logE("efun", "储值项没找到:" + payId + "  储值品项列表:" + Arrays.toString(ids));
                return null;
            }
            String[] payPrice = cxt.getResources().getStringArray(cxt.getResources().getIdentifier("efun_payMoneys", "array", cxt.getPackageName()));
            String[] payAmount = cxt.getResources().getStringArray(cxt.getResources().getIdentifier("efun_payStones", "array", cxt.getPackageName()));
            String[] payPictures = cxt.getResources().getStringArray(cxt.getResources().getIdentifier("efun_payPictures", "array", cxt.getPackageName()));
            try {
                // Catches price, stone or picture arrays that are shorter than the id list.
                String pictureName = payPictures[index];
                // A name without a dot is used as it is. A dotted name must end in a known image
                // extension, compared without case, which is then cut off: "gem_01.PNG" loses four
                // characters and becomes "gem_01", and "gem.jpeg" loses five and becomes "gem".
                if (pictureName.contains(".")) {
                    if (pictureName.toLowerCase().endsWith(".png") || pictureName.toLowerCase().endsWith(".jpg") || pictureName.toLowerCase().endsWith(".bmp")) {
                        pictureName = pictureName.substring(0, pictureName.length() - 4);
                    } else if (pictureName.toLowerCase().endsWith(".jpeg")) {
                        pictureName = pictureName.substring(0, pictureName.length() - 5);
                    } else {
                        // Any other ending, such as ".gif", or a dot in the middle of a name like
                        // "a.b", rejects the item with this log and a null result.
                        EfunLogUtil.logE("efun", "请在String.xml的efun_payPictures数组中写入储值品项的图片名，不要后缀；例如aa.png应该写成aa");
                        return null;
                    }
                }
                payItem = new String[]{payPrice[index],
                        payAmount[index], pictureName};
            } catch (Exception e) {
                payItem = null;
                // The log counts items from 1, so index 0 is reported as item 1.
                EfunLogUtil.logI("efun", "创建储值品项出错在第:" + (index + 1) + "项(从1到leng+1)" + e.getMessage());
                e.printStackTrace();
                return null;
            }

        }
        return payItem;
    }

    public static boolean isInducePay(Context cxt) {
        // Induced pay is on only when the value is Y, ignoring case and surrounding spaces.
        return "Y".equals(EfunResourceUtil.findStringByName(cxt, KEY_EFUN_INDUCE_PAY).trim().toUpperCase());
    }

    public static boolean isShowPayDialog(Context cxt) {
        // Unlike the other switches, the dialog needs the full word YES; a plain Y leaves it off.
        return "YES".equals(EfunResourceUtil.findStringByName(cxt, KEY_EFUN_PAY_DIALOG).trim().toUpperCase());
    }

    public static boolean isFBPurchaseTrack(Context cxt) {
        return "Y".equals(EfunResourceUtil.findStringByName(cxt, KEY_EFUN_FB_PURCHASE_TRACK).trim().toUpperCase());
    }

    /**
     * Passes the sku and price to the ads entrance for a Facebook purchase event only when the
     * efunFbPurchase switch is Y; otherwise the call does nothing.
     */
    public static void facebookPurchaseTrack(Context cxt, String sku, String skuPrice) {
        if (isFBPurchaseTrack(cxt)) {
            EfunAdsEntrance.getInstance(cxt).efunFbLogPurchase(cxt, sku, skuPrice);
        }
    }

    public static boolean isAFPurchaseTrack(Context cxt) {
        return "Y".equals(EfunResourceUtil.findStringByName(cxt, KEY_EFUN_AF_PURCHASE_TRACK).trim().toUpperCase());
    }

    /**
     * Sends the sku and price to AppsFlyer only when the efunAppsflyerPurchase switch is Y;
     * otherwise the call does nothing.
     */
    public static void appsflyerPurchaseTrack(Context cxt, String sku, String skuPrice) {
        if (isAFPurchaseTrack(cxt)) {
            EfunAF.getInstance().sendPurchaseEvent(cxt, sku, skuPrice);
        }
    }
}

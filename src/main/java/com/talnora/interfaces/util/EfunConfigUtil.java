/*
 * Static helpers that read build configuration from Android string resources and build a shareable
 * Uri for a file. The market code and the auto-login and violation flags are looked up by resource
 * name through EfunResourceUtil and normalized before comparison. The channel settings are read by
 * resource ID instead. getContentUri chooses between a plain file Uri and a FileProvider Uri
 * depending on the Android version.
 */
package com.talnora.interfaces.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;

import java.io.File;

public class EfunConfigUtil {

  private static final String TAG = "EfunConfigUtil";

  public static final String KEY_EFUN_VIOLATION = "EFUN_VIOLATION";//是否违规配置
  public static final String KEY_EFUN_IS_AUTO_LOGIN = "isFastLogin";//是否自动登录配置

  public static final String NAME_RESOURCE_MARKET_CODE = "efun_market_code";//市场号名称

  public static final String CONFIG_YES = "YES";
  public static final String CONFIG_Y = "Y";

    /**
     * 功能 获取市场号
     * @param cxt 上下文
     */
    public static String getMarketCodeConfig(Context cxt) {
        // Upper-cased then trimmed, so " kr" comes back as "KR"; the resource value must be
        // non-null, since it is dereferenced without a check.
        String marketCode = EfunResourceUtil.findStringByName(cxt, NAME_RESOURCE_MARKET_CODE);
        return marketCode.toUpperCase().trim();
    }

    /**
     * 功能: 获取自动登录配置
     *
     * @param act act
     */
  public static boolean isAutoLogin(Activity act){
     // Only "YES" counts as true, in any letter case and with surrounding spaces, so "Y" or "true"
     // give false.
     String autoLogin = EfunResourceUtil.findStringByName(act,KEY_EFUN_IS_AUTO_LOGIN).trim().toUpperCase();
    if (CONFIG_YES.equals(autoLogin)){
      return true;
    }
    return false;
  }

  /**
   * 功能: 获取是否违规
   * @param act act
   */
  public static boolean isViolation(Activity act){
    // Same rule as isAutoLogin: only a trimmed, case-insensitive "YES" returns true.
    String isViolation = EfunResourceUtil.findStringByName(act,KEY_EFUN_VIOLATION).trim().toUpperCase();
    if (CONFIG_YES.equals(isViolation)){
      return true;
    }
    return false;
  }

  /**
   * 功能:  生成Uri，兼容7.0以上
   * @param context 上下文
   * @param picPath uri路径
   * @return uri
   */
  public static Uri getContentUri(Activity context, String picPath){
    Uri picUri;
    // A null or empty path returns null without touching the file system.
    if (TextUtils.isEmpty(picPath)) {
      EfunLogUtil.logE(TAG, "picPath is null, return");
      picUri = null;
    } else {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        picUri = Uri.fromFile(new File(picPath));
      } else {
        String providerName = context.getPackageName() + ".fileprovider";
        picUri = FileProvider.getUriForFile(context, providerName, new File(picPath));
      }

      if(picUri != null){
        EfunLogUtil.logD(TAG,"uriForFile --> "+picUri);
      }else{
        EfunLogUtil.logD(TAG,"uriForFile --> null");
      }
    }
    return picUri;
  }

    /**
     * 功能: 获取当前版本是否是用的渠道SDK
     *
     * @param context 上下文
     * @return true ： 使用渠道SDK
     *         false ：不使用渠道SDK
     */
  public static boolean getChannelEnable(Context context) {
        // Any non-empty value enables the channel SDK, so even "N" or "false" counts as enabled;
        // getString throws if findStringIdByName does not return a valid resource ID.
        String data = context.getResources().getString(EfunResourceUtil.findStringIdByName(context,"efunChannelEnable"));
        return !TextUtils.isEmpty(data);
    }

  /**
   * 功能:获取channelPayForm
   * @param context 上下文
   * @return payForm
   */
    public static String getChannelPayFrom(Context context) {
        String payFrom = context.getResources().getString(EfunResourceUtil.findStringIdByName(context,"efunChannelPayForm"));
        // An empty resource value falls back to the default "efun".
        if (TextUtils.isEmpty(payFrom)) {
            payFrom = "efun";
        }
        return payFrom;
    }
}

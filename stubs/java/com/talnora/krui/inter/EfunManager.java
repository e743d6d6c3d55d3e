// Stand-in for the publisher's Korean sign-in SDK: signs the local account in and out, logs the rest.
package com.talnora.krui.inter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.talnora.platform.login.comm.LocalAccount;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunWebviewCallback;
import com.talnora.sdk.entrance.entity.EfunGetURLBySwitchEntity;

public class EfunManager {

    private static final String TAG = "EfunManager";

    private final Activity activity;

    private EfunManager(Activity activity) {
        this.activity = activity;
    }

    public static EfunManager init(Activity activity) {
        return new EfunManager(activity);
    }

    public void efunBaseLogin(OnEfunLoginListener listener, boolean autoLogin) {
        Log.d(TAG, "efunBaseLogin autoLogin=" + autoLogin);
        listener.onFinishLoginProcess(LocalAccount.signIn(activity));
    }

    public void efunLoginOut(Activity activity, EfunLogoutListener listener) {
        Log.d(TAG, "efunLoginOut");
        LocalAccount.signOut(activity);
        if (listener != null) {
            listener.afterLogout();
        }
    }

    /**
     * No user center here: the page counts as closed at once.
     */
    public void efunUserCenter(Activity activity, EfunWebviewCallback callback, String roleId, String roleName,
                               String serverCode, String vipLevel) {
        Log.d(TAG, "efunUserCenter roleId=" + roleId + " roleName=" + roleName + " serverCode=" + serverCode
                + " vipLevel=" + vipLevel);
        callback.onFinish();
    }

    public void efunStartBindPhoneNumberActivityWebView(Activity activity, String serverCode, String roleId) {
        Log.d(TAG, "efunStartBindPhoneNumberActivityWebView serverCode=" + serverCode + " roleId=" + roleId);
    }

    public void efunRestarGame(OnEfunLoginListener listener) {
        Log.d(TAG, "efunRestarGame");
        LocalAccount.signOut(activity);
        listener.onFinishLoginProcess(LocalAccount.signIn(activity));
    }

    public void efunKakaoShareWidthDownload(Activity activity, String desc, String url, String downloadTxt) {
        Log.d(TAG, "efunKakaoShareWidthDownload desc=" + desc + " url=" + url + " downloadTxt=" + downloadTxt);
    }

    public void efunOpenWebViewWithOtherUrl(Activity activity, String serverCode, String roleId, String url) {
        Log.d(TAG, "efunOpenWebViewWithOtherUrl serverCode=" + serverCode + " roleId=" + roleId + " url=" + url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * No server to ask here, so the answer is an empty URL.
     */
    public void efunGetUrlWidthTypeName(Activity activity, String typeName,
                                        EfunGetURLBySwitchEntity.EfunGetURLCallback callback) {
        Log.d(TAG, "efunGetUrlWidthTypeName typeName=" + typeName);
        callback.onGetURL("");
    }
}
